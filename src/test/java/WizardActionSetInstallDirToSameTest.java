/*
 * Tests the install-dir action against one wizard and one product service per test method. Each
 * run sets the productUid variable, executes an action whose uid is "$V(productUid)" and whose
 * root bean is "root", and then reads the installLocation retained for that bean. The register
 * helper adds three entries, two of them with the same UID, to check which location wins. The
 * build test checks that the build cancels when either setting is missing or empty, and lists the
 * services the action requires.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class WizardActionSetInstallDirToSameTest {
	private final Wizard wizard = new Wizard();
	/**
	 * Shared across runs within one test, so a value retained by an earlier run would still be
	 * read by a later one.
	 */
	private final ProductService productService = new ProductService("");

	/**
	 * Runs the action for the UID and returns the root bean's installLocation.
	 */
	private Object run(String uid) {
		wizard.services.put("productService", productService);
		wizard.variables.put("productUid", uid);
		// Passing the UID as a variable reference also exercises resolveString.
		WizardActionSetInstallDirToSame action = action("$V(productUid)", "root");
		action.setWizard(wizard);
		action.execute(new WizardBeanEvent(wizard));
		return productService.getRetainedProductBeanProperty("/product.xml", "root", "installLocation");
	}

	private WizardActionSetInstallDirToSame action(String uid, String productRootBean) {
		WizardActionSetInstallDirToSame action = new WizardActionSetInstallDirToSame();
		action.setUid(uid);
		action.setProductRootBean(productRootBean);
		return action;
	}

	private void register() {
		RegistryService registryService = new RegistryService();
		registryService.register(new SoftwareObject("OTHER", "/opt/other"));
		registryService.register(new SoftwareObject("VOICE", "/opt/first"));
		// Registered after /opt/first, so getSoftwareObjects("VOICE") returns /opt/first, then
		// /opt/second.
		registryService.register(new SoftwareObject("VOICE", "/opt/second"));
		wizard.services.put("registryService", registryService);
	}

	@Test
	public void setsTheFirstInstalledLocationWithTheUid() {
		register();
		assertEquals("/opt/first", run("VOICE"));
	}

	@Test
	public void setsNothingWithoutAMatchOrARegistry() {
		// No registryService is present yet, so the lookup fails and nothing is retained.
		assertNull(run("VOICE"));
		register();
		// "NONE" matches no entry, so the array is empty.
		assertNull(run("NONE"));
	}

	@Test
	public void buildIsCanceledUnlessUidAndProductRootBeanAreSet() {
		WizardBuilderSupport support = new WizardBuilderSupport();
		action("VOICE", null).build(support);
		assertTrue(support.isBuildCanceled());
		support = new WizardBuilderSupport();
		// An empty UID cancels just as a null root bean does.
		action("", "root").build(support);
		assertTrue(support.isBuildCanceled());
		support = new WizardBuilderSupport();
		action("VOICE", "root").build(support);
		assertFalse(support.isBuildCanceled());
		// Set equality compares contents only, so the order in which build declared the services
		// doesn't matter.
		assertEquals(new HashSet<String>(Arrays.asList("registryService", "productService")),
				support.getRequiredServices());
	}
}
