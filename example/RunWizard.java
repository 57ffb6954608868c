/*
 * Loads the properties file named by the first argument, fills a wizard and its product and
 * registry services from it, and configures both actions. The actions share one builder support:
 * both are built before either is executed, and a cancel from either build ends the run with
 * status 1 before any execute. If the build is not canceled, the actions execute in array order
 * and the install location retained for the root bean is printed.
 */
import com.installshield.product.SoftwareObject;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.FileReader;
import java.util.Properties;

/**
 * Does the installer host's part: reads the wizard variables (var.NAME), the installed products
 * (installed.UID), the install summary and the actions' bean properties from the properties file
 * given, builds both actions and runs them.
 */
public class RunWizard {
	public static void main(String[] args) throws Exception {
		Properties input = new Properties();
		input.load(new FileReader(args[0]));
		Wizard wizard = new Wizard();
		RegistryService registryService = new RegistryService();
		for (String name : input.stringPropertyNames()) {
			if (name.startsWith("var.")) {
				// Strips the four-character "var." prefix, so "var.productUid" becomes the
				// variable "productUid".
				wizard.variables.put(name.substring(4), input.getProperty(name));
			} else if (name.startsWith("installed.")) {
				// Strips "installed.", so "installed.VOICE=/opt/first" registers UID VOICE at
				// /opt/first; property keys are unique, so each UID gets at most one location
				// here.
				registryService.register(new SoftwareObject(name.substring(10), input.getProperty(name)));
			}
		}
		// A missing summary gives an empty string rather than null.
		ProductService productService = new ProductService(input.getProperty("summary", ""));
		wizard.services.put("productService", productService);
		wizard.services.put("registryService", registryService);

		WizardActionSetInstallDirToSame setInstallDir = new WizardActionSetInstallDirToSame();
		setInstallDir.setUid(input.getProperty("uid", ""));
		setInstallDir.setProductRootBean(input.getProperty("productRootBean"));
		WizardActionRecordReasonIfFailure recordReason = new WizardActionRecordReasonIfFailure();
		recordReason.setPrereqResponse(input.getProperty("prereqResponse"));
		WizardAction[] actions = { setInstallDir, recordReason };

		WizardBuilderSupport support = new WizardBuilderSupport();
		for (WizardAction action : actions) {
			action.setWizard(wizard);
			action.build(support);
		}
		// The support is shared, so this reflects a cancel from either action.
		if (support.isBuildCanceled()) {
			System.out.println("Build canceled");
			System.exit(1);
		}
		for (WizardAction action : actions) {
			action.execute(new WizardBeanEvent(wizard));
		}
		// Prints null when the first action retained nothing for that bean.
		System.out.println("installLocation of " + setInstallDir.getProductRootBean() + " = "
				+ productService.getRetainedProductBeanProperty("/product.xml", setInstallDir.getProductRootBean(), "installLocation"));
	}
}
