import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class WizardActionRecordReasonIfFailure extends WizardAction {

	/*
	 * This class is a Wizard Action that checks the product summary for an
	 * installation failure message and, if one is found, writes the summary
	 * text out to the response file specified.
	 * 
	 * This also contains debug methods/setting that can be used to track the
	 * variation of different variables/components. These are initialised to permit
	 * easy switching on/off of debugging without having to remove the code.
	 */

	// //////////////////////////////////
	// Constants//
	private static final String PRODUCT_RESOURCES_BUNDLE = "com.installshield.product.i18n.ProductResources";

	// //////////////////////////////////
	// Script Variables //
	private String prereqResponse = "Enter Absolute Response File Name";

	// //////////////////////////////////
	// Other Variables //
	int iAmIDebugging = 0; // set to 1 to permit debugging, 0 for not.

	/**
	 * The dialog appears only when iAmIDebugging is exactly 1; any other value keeps it silent.
	 */
	public void ShowDebugMessage(String text) {
		if (iAmIDebugging == 1) {
			JOptionPane.showMessageDialog(null, text);
		}
	}

	/**
	 * Writes the product summary to the response file if it contains the
	 * installation failed message.
	 */
	public void execute(WizardBeanEvent evt) {
		logEvent(this, "dbg", "Entering Execute Method Of WizardActionRecordReasonIfFailure");

		boolean foundFailureMessage = false;
		// This is the localized failure text, so the search below matches the displayed wording
		// rather than a resource key.
		String FailureMessage = LocalizedStringResolver.resolve(PRODUCT_RESOURCES_BUNDLE, "PureJavaProductServiceImpl.installationFailed");
		Properties summary = null;

		ProductService productService = null;
		try {
			productService = (ProductService) getService("productService");
			summary = productService.getProductSummary("/product.xml", 2, "text");

		} catch (ServiceException e) // Catch Service Exception
		{
			logEvent(this, "err", "ProductService or product summary not available");
			logEvent(this, "err", e);
			// Without a summary there is nothing to scan, so no response file is written.
			return;
		}

		// Each summary line is searched on its own, so a failure text split across a newline is
		// not found.
		StringTokenizer messageTokens = new StringTokenizer(summary.getProperty("summary.msg"), "\n");
		token: while (messageTokens.hasMoreTokens()) {
			String messageStr = messageTokens.nextToken();
			// Every start position where the whole text still fits is tried. For example, a
			// 10-character line and a 4-character message give positions 0 to 6. A message longer
			// than the line runs no iterations.
			for (int i = 0; i <= messageStr.length() - FailureMessage.length(); i++) {
				if (messageStr.regionMatches(i, FailureMessage, 0, FailureMessage.length())) {
					foundFailureMessage = true;
					// The labelled break leaves both loops at the first match.
					break token;
				}
			} // for

		} // token

		if (foundFailureMessage == true) {
			FileWriter myFile = null;
			try {
				logEvent(this, "dbg", "Found a failure message in summary text ");

				int count = 0;
				// Delete the file if it exists, we are going to create the
				// entire file.
				File responseFile = new File(resolveString(prereqResponse));
				// The result of delete is ignored, because the FileWriter below creates or
				// truncates the file either way.
				responseFile.delete();

				myFile = new FileWriter(resolveString(prereqResponse));

				// Write out Data

				// WriteHeader

				myFile.write("#Contoso Voice Installer" + "\nReturnCode = 400");
				myFile.write("\nMessage = Error Occured During Install " + "\n");

				// Write Out each line 1 by 1 of ResultText

				logEvent(this, "dbg", "#Contoso Voice Installer" + "\nReturnCode = 400");
				logEvent(this, "dbg", "\nMessage = Error Occured During Install " + "\n");

				StringTokenizer summaryLines = new StringTokenizer(summary.getProperty("summary.msg"), "\n");
				while (summaryLines.hasMoreTokens()) {
					String tempString = summaryLines.nextToken();

					// Numbering starts at Message0, so three lines give Message0 to Message2. The
					// tokenizer skips empty lines, so blank lines take no number.
					myFile.write("\nMessage" + count + "= " + tempString + "\n");
					logEvent(this, "dbg", "\nMessage" + count + "= " + tempString + "\n");
					count++;
				} // token

				// Close File

				myFile.close();
			}

			// Catch all Exceptions
			catch (Exception e) {
				logEvent(this, "err", "Failure reason not recorded in the response file");
				logEvent(this, "err", e);
			} finally {
				try {
					if (myFile != null) {
						myFile.close();
					}
				} catch (Exception e) {
					logEvent(this, "err", e);
				}
			}

		}

	}

	public String defaultName() {
		return "Record Reason For Failure Wizard Action";
	}

	public String describe() {
		return "Wizard which records the reason for an installation falure.";
	}

	public String getPrereqResponse() {
		return prereqResponse;
	}

	public void setPrereqResponse(String newPrereqResponse) {
		prereqResponse = newPrereqResponse;
	}

	/**
	 * Wizard Builder method for Wizard. Declares required services
	 */
	public void build(WizardBuilderSupport support) {

		support.putRequiredService("registryService");
		support.putRequiredService("productService");
	}

}
