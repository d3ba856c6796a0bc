package com.hp.ov.lic.ui;

import static com.hp.ov.lic.ui.Screens.*;
import static org.junit.Assert.assertEquals;

import com.hp.ov.lic.TestTree;
import com.hp.ov.lic.sm.Err;
import com.hp.ov.lic.sm.OvLicMain;
import com.hp.ov.lic.sm.SecurityModule;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import stub.pds.PDSStandIn;

/**
 * The connected flows against the licence-server stand-in, which refuses every request: minimal
 * mode, then the full install, through the start in one JVM. The mode flags are static and only
 * the full install clears another's (the minimal flag), so generate has a JVM of its own.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConnectedFlowTest {

    static HttpServer pds;
    static String pdf;
    static Err err;

    @BeforeClass
    public static void start() throws Exception {
        TestTree.start();
        pdf = TestTree.sample();
        pds = PDSStandIn.start(18777); // conf/URLAddressFile.ini points here
    }

    @AfterClass
    public static void stop() {
        pds.stop(0);
    }

    static Entry run(final String... args) {
        final Err e = err = new Err();
        return new Entry(() -> OvLicMain.run(args, e));
    }

    static String refusal(String action) {
        return "The licence server stand-in refuses this request (" + action + ").";
    }

    @Test
    public void a_minimalShowsOrderRefusal() throws Exception {
        Entry entry = run("minimal", "42", new File(TestTree.DATA, "minimal.txt").getPath());
        press(window(CommuniScreen.class), "Next >");
        InstallScreen install = window(InstallScreen.class);
        settle();
        type(install, 1, "ORDER-1"); // field 0 is the header text, left editable
        press(install, "Next >");
        assertEquals(refusal("ValidateOrder"), dialog());
        press(install, "Cancel");
        assertEquals("Do you really want to quit?", dialog());
        assertEquals(0, entry.result());
        assertEquals(903, err.getErrorNum());
    }

    @Test
    public void b_installShowsCatalogRefusalAndCustomerProfileAsksForSurvey() throws Exception {
        Entry entry = run("install", pdf);
        press(window(InitialScreen.class), "OK");
        final CommuniScreen c = window(CommuniScreen.class);
        assertEquals("Server Connection Help", help(c));
        press(c, "Next >"); // direct connection is preselected
        assertEquals(refusal("GetCatalog"), dialog());

        // The refusal stops the flow before CustomerProfile. Reach it as PasswordProfile does once
        // the member is known: the address it keeps, then showNextScreen (a CustomerProfile(pp)).
        // The SecurityModule stays as the flow left it: connected, product file read.
        SecurityModule sm = SecurityModule.getSM();
        sm.getCustomer().strEmail = "jo@example.com";
        sm.getCustomer().strHQCountryCode = "Canada"; // a saved head office outside the first country
        sm.getCustomer().strHQPostalCode = "K1A 0B1";
        onEDT(() -> {
            c.setVisible(false);
            new PasswordProfile().showNextScreen();
            return null;
        });
        CustomerProfile cp = window(CustomerProfile.class);
        assertEquals("Customer Profile Help", help(cp));
        assertEquals("K1A 0B1", onEDT(() -> cp.jtxtHQPostal.getText()));
        choose(cp, 4, "U.S.A."); // the head office country, for the fields below
        String[] fields = {"Jo", "", "Doe", "Acme", "1 Main St", "", "Springfield", "12345", "5551234", "", "",
            "1 Main St", "", "Springfield", "12345"};
        for (int i = 0; i < fields.length; i++)
            type(cp, i, fields[i]);
        press(cp, "Next >");
        press(window(PrivacyPolicy.class), "OK");
        // Next sends GetSurvey; the refusal carries no survey URL, which the code takes as an
        // empty survey (SecurityModule.getSurveyInfo): SurveyInfoLoader goes on to InfoSummary.
        InfoSummary summary = window(InfoSummary.class);
        assertEquals(refusal("GetSurvey"), sm.getXMLString().strpppErrDesc);
        press(summary, "Cancel");
        assertEquals("Do you really want to quit?", dialog());
        assertEquals(0, entry.result());
        assertEquals(903, err.getErrorNum());
    }
}
