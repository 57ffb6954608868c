import com.installshield.product.SoftwareObject;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

/**
 *
 * This class is a Wizard Action that sets the install location of the current
 * installation to that of an already installed product with the given UID.
 *
 */
public class WizardActionSetInstallDirToSame extends WizardAction {
	private static final String PRODUCT_URL = "/product.xml";
	// //////////////////////////////////
	// Script Variables //
	private String uid = "";
	private String productRootBean;

	/**
	 * Sets the install location to that of the installed product with the UID,
	 * if one is found.
	 */
	public void execute(WizardBeanEvent evt) {
		logEvent(this, "dbg",
				"Entering Execute Method Of WizardActionSetInstallDirToSame");

		try {
			// Check to see if uid already on machine
			String resolvedUid = resolveString(uid);
			ProductService prodServ = (ProductService) getService("productService");
			RegistryService regServ = (RegistryService) getService(
					"registryService");

			logEvent(this, "dbg", "Checking existence of UID " + uid + " as "
					+ resolvedUid);
			SoftwareObject[] installedSoftware = regServ
					.getSoftwareObjects(resolvedUid);

			// If several installed objects share the UID, the first one returned supplies the
			// location. With none, the current install location is left unchanged.
			if (installedSoftware.length >= 1) {
				logEvent(this, "dbg",
						"Found Instance and Setting Install Location to "
								+ installedSoftware[0].getInstallLocation());

				// Install Dir Location found, set Install Location of
				// current
				// installation
				prodServ.setRetainedProductBeanProperty(PRODUCT_URL,
						productRootBean, "installLocation",
						installedSoftware[0].getInstallLocation());
			}

		} catch (ServiceException ex) {
			// On a service failure, the install location stays as it was and the wizard carries
			// on.
			ex.printStackTrace();
		}
	}

	public String defaultName() {
		return "Set Install Dir To Same Product Action";
	}

	public String describe() {
		return "Modifies the current installation to be installed to the same directory as the product with UID on the machine.";
	}

	public String getuid() {
		return uid;
	}

	public void setUid(String newuid) {
		uid = newuid;
	}

	public String getProductRootBean() {
		return productRootBean;
	}

	public void setProductRootBean(String newProductRootBean) {
		productRootBean = newProductRootBean;
	}

	/**
	 * Wizard Builder method for Wizard. Declares required services
	 */
	public void build(WizardBuilderSupport support) {
		// Both checks run before the build stops, so every missing setting is logged. uid starts
		// as "" and productRootBean as null, so leaving either unset fails here.
		if (uid.equals("")) {
			support.logEvent(this, "err", "UID must be specified");
			support.setBuildCanceled(true);
		}

		if (productRootBean == null || productRootBean.equals("")) {
			support.logEvent(this, "err",
					"Product Root Bean must be specified");
			support.setBuildCanceled(true);
		}

		support.putRequiredService("registryService");
		support.putRequiredService("productService");
	}

}
