/*
 * Exercises SecurityModule's licence, trial, locale, usage, OEM, uninstall and ovLic entry points
 * on a copy of the sample product file. No password added here is accepted, so the licence checks
 * fail. The class shares one SecurityModule and one data directory. Each check gets a new Err, and
 * assertErr compares its number and message. Trial dates and day counts are stored through
 * setDateKey and getDateKey under the product key FileNameEncrypt("SAMPLE1"), with values encoded
 * by Encrypt and read back with Decrypt.
 */
package com.hp.ov.lic.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.ov.lic.TestTree;
import com.hp.ov.lic.config.ConfigSection;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.util.Decrypt;
import com.hp.ov.lic.util.Encrypt;
import com.hp.ov.lic.util.FileNameEncrypt;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The licence calls of SecurityModule on the sample product. The native stand-in refuses every
 * password, so the product never holds a valid licence: the checks answer "no licence" (830).
 */
public class LicenceApiTest {

    static SecurityModule sm;
    static String pdf;

    @BeforeClass
    public static void tree() throws Exception {
        sm = TestTree.start();
        pdf = TestTree.sample();
    }

    /**
     * The number assertion carries err.toString() as its message, so a failure shows the whole
     * error.
     */
    static void assertErr(int code, String msg, Err err) {
        assertEquals(err.toString(), code, err.getErrorNum());
        assertEquals(msg, err.getErrorMsg());
    }

    /**
     * Gives the local date moved by days, in the MM/dd/yyyy form of the stored dates; date(0) is
     * today.
     */
    static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("MM/dd/yyyy").format(c.getTime());
    }

    @Test
    public void licenceChecksAnswerNoLicenceAndRecordFirstUse() throws Exception {
        Err err = new Err();
        assertEquals(-1, sm.smCanRun(pdf, "1.0", err));
        assertErr(830, "No valid licence was found", err);

        err = new Err();
        FeatureInfo fi = new FeatureInfo();
        assertEquals(-1, sm.smGetLicenseFeature(pdf, "1.0", 1, fi, err));
        assertErr(830, "No valid licence was found", err);

        err = new Err();
        FeatureInfoVector set = new FeatureInfoVector();
        IntValue n = new IntValue();
        assertEquals(-1, sm.smGetLicenseFeatureSet(pdf, 1, set, n, err));
        assertErr(830, "No valid licence was found", err);
        // A failed set call leaves the output vector empty.
        assertTrue(set.isEmpty());

        // the calls record today as the product's first-use date (key type 1, "SAMPLE" + major 1)
        Vector v = new Vector();
        assertEquals(1, sm.getDateKey(1, new FileNameEncrypt().doFEncrypt("SAMPLE1"), v));
        // The key-type-1 value decrypts to today in MM/dd/yyyy.
        assertEquals(date(0), new Decrypt().doDecrypt((String) v.get(0)));
    }

    @Test
    public void debugFileThatCannotBeOpenedTurnsDebugOff() throws Exception {
        ConfigSection cs = new ConfigSection("DEBUGINFORMATION");
        // The debug path is a directory under DATA that does not exist, so the debug file cannot
        // be opened.
        String[][] values = {{"DEBUG", "Y"}, {"DEBUGITEMS", "SU"}, {"MAXFILESIZEINKB", "500"}, {"RECYCLE", "NO"},
            {"DEBUGFILEPATH", new File(TestTree.DATA, "missing").getPath() + "/"}, {"DEBUGFILENAME", "ovlic"}, {"DEBUGFILEEXT", ".log"}};
        for (String[] v : values)
            cs.addVariable(v[0], v[1]);
        // DebugManager is killed before initialize and again in finally, so this section is only
        // in effect inside the test.
        DebugManager.kill();
        DebugManager.initialize(cs);
        try {
            Err err = new Err();
            // With debug unusable, smCanRun still answers 830 rather than failing on the log.
            assertEquals(-1, sm.smCanRun(pdf, "1.0", err));
            assertErr(830, "No valid licence was found", err);
        } finally {
            DebugManager.kill();
        }
    }

    @Test
    public void instantOnStatusAndTrialDays() throws Exception {
        Err err = new Err();
        IntValue state = new IntValue(), days = new IntValue();
        // state starts at 1, so the check that it is 0 shows the call wrote it.
        state.setIntValue(1);
        StringBuffer ioDate = new StringBuffer();
        assertEquals(-1, sm.smGetInstantOnStatus(pdf, state, days, ioDate, err));
        assertErr(830, "No valid licence was found", err);
        assertEquals(0, state.getIntValue());

        // the trial rule on stored dates: 10 days used, last use 5 days ago, 60-day trial
        String key = new FileNameEncrypt().doFEncrypt("SAMPLE1");
        sm.setDateKey(2, key, new Encrypt().doEncrypt(date(-5)));
        sm.setDateKey(3, key, new Encrypt().doEncrypt("10"));
        StringBuffer end = new StringBuffer();
        // 10 stored days plus 5 days since the last use gives 15 used. The 60-day trial leaves 45
        // days after today, so end is date(45); days is 46 because it counts today too.
        assertTrue(sm.validateIODate(end, days));
        assertEquals(46, days.getIntValue());
        assertEquals(date(45), end.toString());
        Vector used = new Vector();
        sm.getDateKey(3, key, used);
        // validateIODate writes the new used count back: 10 + 5 = 15.
        assertEquals("15", new Decrypt().doDecrypt((String) used.get(0)));

        // 61 used days are more than the 60-day trial, so the check fails and days is set to 0.
        sm.setDateKey(3, key, new Encrypt().doEncrypt("61"));
        assertFalse(sm.validateIODate(new StringBuffer(), days));
        assertEquals(0, days.getIntValue());
    }

    @Test
    public void licenceInfoQueries() throws Exception {
        Err err = new Err();
        LicenseInfo info = new LicenseInfo();
        assertEquals(-1, sm.smGetLicenseFeatureInfo(pdf, 1, "1", 0, info, err));
        // The message ends with the feature id given.
        assertErr(829, "The feature is not licensed 1", err);

        err = new Err();
        LicenseInfoVector infos = new LicenseInfoVector();
        IntValue n = new IntValue();
        // n starts at 7, so the check that it becomes 0 shows the call wrote it; an empty set
        // returns 0, not an error.
        n.setIntValue(7);
        assertEquals(0, sm.smGetLicenseFeatureInfoSet(pdf, 0, infos, n, err));
        assertEquals(0, n.getIntValue());
        assertTrue(infos.isEmpty());
    }

    @Test
    public void refusedPasswordsAreAddedButNotValid() throws Exception {
        File pw = new File(TestTree.DATA, "passwords.txt");
        try (FileWriter w = new FileWriter(pw)) {
            w.write("ABCDEFGHIJKLMNOP\"an annotation\"\n");
        }
        Err err = new Err();
        // The add returns 0 with no error, and the line is written to the licence file exactly as
        // read.
        assertEquals(0, sm.smAddPasswordsFromFile(pdf, pw.getPath(), err));
        assertEquals(0, err.getErrorNum());
        assertTrue(Files.readAllLines(new File(sm.getLicenseFilePath()).toPath()).contains("ABCDEFGHIJKLMNOP\"an annotation\""));
        // the stand-in refuses it, so the product is still unlicensed
        assertEquals(-1, sm.smCanRun(pdf, "1.0", err));
        assertErr(830, "No valid licence was found", err);

        err = new Err();
        // A blank file name gives 828, and the message ends with the name given.
        assertEquals(-1, sm.smAddPasswordsFromFile(pdf, " ", err));
        assertErr(828, "The passwords could not be added from the file; given file: ", err);
    }

    @Test
    public void productLocale() {
        Err err = new Err();
        StringBuffer lang = new StringBuffer(), country = new StringBuffer(), name = new StringBuffer();
        assertEquals(0, sm.smGetProductDefaultLocale(pdf, lang, country, name, err));
        // The display name comes from Locale in the JVM's default locale, so the test does not
        // depend on that setting.
        assertEquals("en US " + new Locale("en", "US").getDisplayName(), lang + " " + country + " " + name);

        err = new Err();
        // Before any locale is set, reading the product locale fails with 825.
        assertEquals(-1, sm.smGetProductLocale(pdf, new StringBuffer(), new StringBuffer(), new StringBuffer(), err));
        assertErr(825, "The product locale could not be found", err);

        assertEquals(0, sm.smSetProductLocale(pdf, "fr", "FR", err = new Err()));
        // lang is emptied, and country and name are replaced, so the comparison sees only what
        // this get writes.
        lang.setLength(0);
        assertEquals(0, sm.smGetProductLocale(pdf, lang, country = new StringBuffer(), name = new StringBuffer(), err));
        assertEquals("fr FR " + new Locale("fr", "FR").getDisplayName(), lang + " " + country + " " + name);

        // An empty country is refused with 848.
        assertEquals(-1, sm.smSetProductLocale(pdf, "en", "", err = new Err()));
        assertEquals(848, err.getErrorNum());
    }

    @Test
    public void usageCallsAreNotSupported() {
        IntValue cap = new IntValue();
        cap.setIntValue(3);
        Err[] errs = {new Err(), new Err(), new Err(), new Err()};
        assertEquals(-1, sm.smCheckOutFeature("1", "1", 1, 0, cap, errs[0]));
        assertEquals(-1, sm.smCheckInFeature("1", "1", 1, 0, cap, errs[1]));
        assertEquals(-1, sm.smClearAllUsage("1", "1", errs[2]));
        assertEquals(-1, sm.smGetAvailableCapacityOfFeature("1", "1", 1, cap, errs[3]));
        for (Err err : errs)
            assertErr(819, "This function is not supported", err);
        // None of the four unsupported calls changes cap, which stays at 3.
        assertEquals(3, cap.getIntValue());
    }

    @Test
    public void oemProductType() throws Exception {
        Err err = new Err();
        assertFalse(sm.isOEM(pdf, err));
        assertEquals(0, err.getErrorNum());
        String oem = TestTree.encoded("oem.txt", "PDF:CurrentVersion,1.0;", "PDF:Bundle,false;", "PDF:ProductType,OEM;");
        assertTrue(sm.isOEM(oem, err));
        // A missing product file gives false, with the same 505 that the PDF constructor raises.
        assertFalse(sm.isOEM(TestTree.DATA + "/missing.txt", err));
        assertEquals(505, err.getErrorNum());
    }

    @Test
    public void uninstallCountsProductsDown() throws Exception {
        Hashtable local = sm.readLocalFile();
        local.put("Count", "2");
        sm.writeLocalFile(local);
        // While other products remain (Count 2 to 1), uninstall returns -1; the last one (1 to 0)
        // returns 0.
        assertEquals(-1, sm.smUninstall());
        assertEquals("1", sm.readLocalFile().get("Count"));
        assertEquals(0, sm.smUninstall());
        assertEquals("0", sm.readLocalFile().get("Count"));
    }

    @Test
    public void ovLicCallsReportNoLicence() throws Exception {
        OvLicLock lock = new OvLicLock();
        Err[] none = {new Err(), new Err(), new Err()};
        assertNull(sm.ovLicGetLicenseStatus(pdf, lock, none[0]));
        assertNull(sm.ovLicGetLicenseDetail(pdf, 1, null, lock, none[1]));
        assertNull(sm.ovLicGetLicensesDetailSet(pdf, lock, none[2]));
        for (Err err : none)
            assertErr(830, "No valid licence was found", err);

        // lines that can't be parsed stay in the licence file like every other line not removed
        File lic = new File(sm.getLicenseFilePath());
        List<String> lines = Arrays.asList("QRSTUVWXYZABCDEF\"a\"", "KKKK LLLL MMMM\"a\"b\"", "NNNN OOOO PPPP\" \"");
        // These lines replace the whole licence file.
        Files.write(lic.toPath(), lines);
        Err[] found = {new Err(), new Err(), new Err(), new Err()};
        assertNull(sm.ovLicReportLicense(pdf, 1, null, false, lock, found[0]));
        assertNull(sm.ovLicReportLicenseSet(pdf, false, lock, found[1]));
        assertNull(sm.ovLicRemoveLicense(pdf, 1, null, lock, found[2]));
        assertNull(sm.ovLicRemoveLicenseSet(pdf, lock, found[3]));
        for (Err err : found)
            assertErr(OvLicException.NO_LICS_FOUND_EXCEPTION, "No Licenses Found.", err);
        // Neither report nor remove changes the file when nothing matches.
        assertEquals(lines, Files.readAllLines(lic.toPath()));

        // The overloads without an Err throw OvLicException with the same codes that the Err
        // versions set.
        try {
            sm.ovLicGetLicenseStatus(pdf, lock);
            fail("no licence, no status");
        } catch (OvLicException e) {
            assertEquals(830, e.getCode());
        }
        try {
            sm.ovLicRemoveLicenseSet(pdf, lock);
            fail("no licence to remove");
        } catch (OvLicException e) {
            assertEquals(OvLicException.NO_LICS_FOUND_EXCEPTION, e.getCode());
        }
    }
}
