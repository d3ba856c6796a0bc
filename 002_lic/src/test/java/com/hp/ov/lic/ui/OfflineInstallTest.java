package com.hp.ov.lic.ui;

import static com.hp.ov.lic.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.ov.lic.TestTree;
import com.hp.ov.lic.sm.Err;
import com.hp.ov.lic.sm.OvLicMain;
import com.hp.ov.lic.util.GUILabels;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.swing.JDialog;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The full install without a connection (install entry, "no connection" chosen), one install
 * after another in this JVM. ProfileInfo needs a non-loopback address for the host name: the
 * JVM is given a hosts file of its own mapping it to 10.0.0.5 (no traffic goes there). The
 * timeouts end a test that a dialog left open by a fault would otherwise hold.
 */
public class OfflineInstallTest {

    static final String QUIT = "Do you really want to quit?";
    static final Class<?>[] FLOW = {InitialScreen.class, CommuniScreen.class, InstallScreen.class,
            ProfileInfo.class, CustomerProfile.class, InfoSummary.class, ContactInfo.class};
    static String pdf;
    static Err err;
    static Entry entry;

    @BeforeClass
    public static void start() throws Exception {
        File hosts = new File(System.getProperty("ovlic.root"), "../hosts");
        String name = new String(Files.readAllBytes(new File("/proc/sys/kernel/hostname").toPath())).trim();
        Files.write(hosts.toPath(), ("127.0.0.1 localhost\n10.0.0.5 " + name + "\n").getBytes());
        System.setProperty("jdk.net.hosts.file", hosts.getPath());
        TestTree.start();
        pdf = TestTree.sample();
    }

    /** Starts an install and walks it with good input up to the screen of the class. */
    static Window walkTo(Class<?> last) throws Exception {
        final Err e = err = new Err();
        entry = new Entry(() -> OvLicMain.run(new String[] {"install", pdf}, e));
        for (Class<?> c : FLOW) {
            Window w = window(c.asSubclass(Window.class));
            if (c == last)
                return w;
            next(w);
        }
        return null;
    }

    /** Fills the screen with good input and goes on. */
    static void next(Window w) throws Exception {
        if (w instanceof InitialScreen) {
            press(w, "OK");
            return;
        }
        fill(w);
        press(w, "Next >");
        if (w instanceof CustomerProfile)
            press(window(PrivacyPolicy.class), "OK");
    }

    static void fill(Window w) throws Exception {
        if (w instanceof CommuniScreen)
            press(w, "No connection to the password server");
        if (w instanceof InstallScreen)
            type(w, 1, "ORD12345");
        if (w instanceof ProfileInfo) {
            cell(w, 0, 0, true);
            cell(w, 0, 1, 2);
            cell(w, 0, 2, "PRD-100");
            cell(w, 0, 3, "Sample licence");
        }
        if (w instanceof CustomerProfile) {
            String[] fields = {"Jane", "", "Doe", "Acme Corp", "1 Main Street", "", "Springfield", "94105", "555-0100"};
            for (int i = 0; i < fields.length; i++)
                type(w, i, fields[i]);
            choose(w, 2, "U.S.A.");
            choose(w, 3, "California");
        }
    }

    /** Expects the screen to refuse its input with the message, and to stay. */
    static void refused(Window w, String message) throws Exception {
        press(w, w instanceof ContactInfo ? "Save" : "Next >");
        assertEquals(message, dialog());
        settle();
        assertTrue(w.isShowing());
    }

    @Test(timeout = 60000)
    public void savesTheRequestFormWithTheDataEntered() throws Exception {
        Window contact = walkTo(ContactInfo.class);
        type(contact, 0, "jane@acme.example");
        press(contact, "Save");
        JDialog chooser = window(JDialog.class);
        File form = new File(TestTree.DATA, "request.txt");
        type(chooser, 1, form.getPath()); // the file name field
        press(chooser, "Save");
        assertEquals("The file was saved.", dialog());
        settle();
        press(contact, "End");
        assertEquals(0, entry.result());
        assertEquals(903, err.getErrorNum());

        List<String> lines = Files.readAllLines(form.toPath());
        for (String line : new String[] {"Name                :Mr.Jane Doe", "CompanyName         :Acme Corp",
                "Address             :1 Main Street", "City                :Springfield",
                "State               :California", "Country             :U.S.A.", "PostalCode          :94105",
                "Phone               :555-0100", "Email               :jane@acme.example",
                "HP Order Number     :ORD12345", "IP Address          :10.0.0.5",
                "PRD-100      Sample licence                           2"})
            assertTrue(line, lines.contains(line));
    }

    @Test(timeout = 60000)
    public void eachScreenOpensHelpAndRefusesEmptyOrNonEnglishInput() throws Exception {
        walkTo(CommuniScreen.class);
        for (int i = 1; i < FLOW.length; i++) {
            Window w = window(FLOW[i].asSubclass(Window.class));
            assertEquals(((Frame) w).getTitle() + " Help", help(w));
            if (w instanceof InstallScreen) {
                refused(w, "Please enter the order number.");
                type(w, 1, "ORDé1");
                refused(w, GUILabels.ENGLISH_ONLY);
            } else if (w instanceof ProfileInfo) {
                refused(w, "Please select at least one product.");
                cell(w, 0, 0, true);
                cell(w, 0, 1, 2);
                cell(w, 0, 3, "Licénce");
                refused(w, GUILabels.ENGLISH_ONLY);
            } else if (w instanceof CustomerProfile) {
                refused(w, "Please enter your first name.");
                fill(w);
                type(w, 0, "  Jane#"); // a special character behind leading spaces
                refused(w, "The first name may not hold special characters.");
                type(w, 0, "Jane");
                type(w, 6, "Münster"); // the city
                refused(w, GUILabels.ENGLISH_ONLY);
            } else if (w instanceof ContactInfo) {
                type(w, 0, "j@acme.example"); // one letter before the @ is a valid address
                press(w, "Save");
                press(window(JDialog.class), "Cancel"); // the file chooser: the address passed
                settle();
                type(w, 0, "jané@acme.example");
                refused(w, GUILabels.ENGLISH_ONLY);
                close(w);
                assertEquals(QUIT, dialog());
                assertEquals(0, entry.result());
                assertEquals(904, err.getErrorNum());
                return;
            }
            next(w);
        }
    }

    @Test(timeout = 60000)
    public void cancelOrCloseOnEachScreenEndsTheCall() throws Exception {
        // InitialScreen has no Cancel: it is closed; ContactInfo's close is in the test above.
        // CustomerProfile's Cancel sets 904, the others 903.
        int[] codes = {904, 903, 903, 903, 904, 903};
        for (int i = 0; i < codes.length; i++) {
            Window w = walkTo(FLOW[i]);
            if (i == 0)
                close(w);
            else
                press(w, "Cancel");
            assertEquals(QUIT, dialog());
            assertEquals(FLOW[i].getSimpleName(), 0, entry.result());
            assertEquals(FLOW[i].getSimpleName(), codes[i], err.getErrorNum());
        }
    }
}
