/*
 * Drives the report, import and export entries through OvLicMain.run, each starting from the same
 * two-line licence file that run writes. Each test answers the dialogs and screens in turn and
 * then checks return code 0 and the Err number. The number is 903 when the entry ends by its own
 * OK or closes by itself, and 904 after Cancel and the quit confirmation.
 */
package com.hp.ov.lic.ui;

import static com.hp.ov.lic.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hp.ov.lic.TestTree;
import com.hp.ov.lic.sm.Err;
import com.hp.ov.lic.sm.OvLicMain;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The report, import and export entries through the start, one after another in this JVM. The
 * password stand-in refuses every password, so the code treats each licence line as invalid.
 */
public class PasswordFilesScreensTest {

    /**
     * Written to the licence file before every entry; the import test also expects the file to
     * hold exactly these lines after it cancels.
     */
    static final List<String> LINES = Arrays.asList("SAMPLEINSTANTONPASSWORD", "ABCDEFGHIJKL\"order 1\"");
    static final String NONE_VALID = "The file holds no valid passwords.";
    static String pdf;
    static File licFile;
    static Err err;

    @BeforeClass
    public static void start() throws Exception {
        // TestTree.start gives the setup whose licence file path the entries read; it is taken
        // once for all tests.
        licFile = new File(TestTree.start().getLicenseFilePath());
        pdf = TestTree.sample();
    }

    /**
     * The licence file is rewritten and err is replaced on each call, so no test sees another's
     * changes or error number.
     */
    static Entry run(final String... args) throws Exception {
        Files.write(licFile.toPath(), LINES);
        final Err e = err = new Err();
        return new Entry(() -> OvLicMain.run(args, e));
    }

    @Test
    public void reportListsNoValidPasswords() throws Exception {
        Entry entry = run("report", pdf);
        assertEquals(NONE_VALID, dialog());
        ReportScreen report = window(ReportScreen.class);
        assertEquals("Password Report Help", help(report));
        press(report, "OK");
        assertEquals(0, entry.result());
        assertEquals(903, err.getErrorNum());
    }

    @Test
    public void importRefusesFileWithNoValidPasswords() throws Exception {
        File source = new File(TestTree.DATA, "import.txt");
        Files.write(source.toPath(), Arrays.asList("IMPORTEDPASSWORD"));
        Entry entry = run("import", pdf);
        ImExportScreen screen = window(ImExportScreen.class);
        assertEquals("Import Passwords Help", help(screen));
        press(screen, "View Contents");
        assertEquals("Please enter a file name.", dialog());
        settle();
        // The licence file's own path must be refused as an import source.
        type(screen, 1, licFile.getPath()); // field 0 is the heading text, left editable
        press(screen, "View Contents");
        assertEquals("Please choose a file other than the licence file to import from.", dialog());
        settle();
        type(screen, 1, source.getPath());
        press(screen, "View Contents");
        assertEquals(NONE_VALID, dialog());
        // The button is looked up on the event dispatching thread; Import stays disabled because
        // nothing valid was read.
        assertFalse(onEDT(() -> find(screen, javax.swing.AbstractButton.class, "Import").isEnabled()));
        press(screen, "Cancel");
        assertEquals("Do you really want to quit?", dialog());
        assertEquals(0, entry.result());
        assertEquals(904, err.getErrorNum());
        // The cancelled import left the licence file as run wrote it.
        assertEquals(LINES, Files.readAllLines(licFile.toPath()));
    }

    @Test
    public void exportClosesWithNoValidPasswords() throws Exception {
        // Export shows only the dialog and then returns, with no screen to press.
        Entry entry = run("export", pdf);
        assertEquals(NONE_VALID, dialog());
        assertEquals(0, entry.result());
        assertEquals(903, err.getErrorNum());
    }
}
