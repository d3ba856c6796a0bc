package com.hp.ov.lic.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.ov.lic.TestTree;
import com.hp.ov.lic.util.PPPData;
import java.io.File;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start's canrun and silent entries. Nothing initializes the SecurityModule before them: the
 * start finds the install tree from the OvLic.jar entry of the classpath.
 */
public class OvLicMainTest {

    static String pdf;

    @BeforeClass
    public static void emptyDataDir() throws Exception {
        TestTree.emptyData();
        pdf = TestTree.sample();
    }

    @Test
    public void canrunFindsNoLicence() {
        Err err = new Err();
        assertEquals(-1, OvLicMain.run(new String[] {"canrun", pdf, "1.0"}, err));
        assertEquals(TestTree.ROOT, PPPData.ROOT);
        assertEquals(830, err.getErrorNum());
        assertEquals("No valid licence was found", err.getErrorMsg());
    }

    @Test
    public void silentInstallStoresInstantOnPasswordAndDates() throws Exception {
        Err err = new Err();
        assertEquals(0, OvLicMain.run(new String[] {"silent", pdf}, err));
        assertEquals(err.toString(), 0, err.getErrorNum());
        SecurityModule sm = SecurityModule.getSM();
        assertTrue(Files.readAllLines(new File(sm.getLicenseFilePath()).toPath()).contains("SAMPLEINSTANTONPASSWORD"));
        assertEquals("en~US", sm.readLocalFile().get("SAMPLE"));
        // install day: 1 day used of the 60-day trial, ending in 59 days
        IntValue days = new IntValue();
        StringBuffer end = new StringBuffer();
        assertTrue(sm.validateIODate(end, days));
        assertEquals(60, days.getIntValue());
        assertEquals(LicenceApiTest.date(59), end.toString());
    }
}
