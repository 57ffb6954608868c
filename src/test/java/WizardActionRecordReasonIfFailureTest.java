/*
 * Tests the failure-reason action. Each run builds a fresh wizard whose responseDir variable
 * points at a temporary folder, adds a product service only for a non-null summary, and captures
 * log lines by overriding logEvent. The tests check the exact response text when a summary line
 * holds the failure text, check that no file appears otherwise or without the service, and check
 * that an unwritable path is logged as an error.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WizardActionRecordReasonIfFailureTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * JUnit makes a new instance per test method, so the log only gathers runs from one test.
	 */
	private final List<String> log = new ArrayList<String>();

	/**
	 * Runs the action with the summary, or with no productService where it is null, and returns
	 * the response file it is set to write.
	 */
	private File run(String summary) {
		Wizard wizard = new Wizard();
		wizard.variables.put("responseDir", folder.getRoot().getPath());
		if (summary != null) {
			wizard.services.put("productService", new ProductService(summary));
		}
		WizardActionRecordReasonIfFailure action = new WizardActionRecordReasonIfFailure() {
			public void logEvent(Object source, String type, Object message) {
				log.add(type + ": " + message);
			}
		};
		// resolveString replaces $V(responseDir) with the folder path, so the file lands in the
		// temporary folder.
		action.setPrereqResponse("$V(responseDir)/response.txt");
		action.setWizard(wizard);
		action.execute(new WizardBeanEvent(wizard));
		return new File(folder.getRoot(), "response.txt");
	}

	@Test
	public void writesTheSummaryWhenALineHoldsTheFailureText() throws Exception {
		File response = run("Installing\n\nStep 2: The installation failed\nDisk full");
		// The empty second line of the summary yields no entry and takes no number: the three
		// non-empty lines become Message0, Message1 and Message2, each followed by a blank line.
		assertEquals("#Contoso Voice Installer\nReturnCode = 400\nMessage = Error Occured During Install \n"
				+ "\nMessage0= Installing\n\nMessage1= Step 2: The installation failed\n\nMessage2= Disk full\n",
				new String(Files.readAllBytes(response.toPath()), "UTF-8"));
	}

	@Test
	public void writesNothingWithoutTheFailureTextOrTheProductService() {
		assertFalse(run("Installing\nThe installation succeeded").exists());
		// Without a productService, getService throws a ServiceException in the stub, and the
		// action must still write nothing.
		assertFalse(run(null).exists());
	}

	@Test
	public void logsAnErrorWhenTheResponseFileCannotBeWritten() throws Exception {
		// Makes response.txt a non-empty directory, so writing a file at that path fails.
		folder.newFolder("response.txt", "kept");
		run("The installation failed");
		assertTrue(log.toString(), log.contains("err: Failure reason not recorded in the response file"));
	}
}
