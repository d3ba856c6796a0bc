package com.hp.ov.lic.ui;

import static com.hp.ov.lic.ui.Screens.*;
import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Generate mode through the start against the refusing licence-server stand-in, in a JVM of its own. */
public class GenerateFlowTest {

    @BeforeClass
    public static void start() throws Exception {
        // ConnectedFlowTest.start sets its static pds, which stop needs.
        ConnectedFlowTest.start();
    }

    @AfterClass
    public static void stop() {
        ConnectedFlowTest.stop();
    }

    @Test
    public void generateShowsOrderRefusal() throws Exception {
        // run stores a new Err in ConnectedFlowTest.err, which is read after the entry returns.
        Entry entry = ConnectedFlowTest.run("generate");
        press(window(CommuniScreen.class), "Next >");
        InstallScreen install = window(InstallScreen.class);
        assertEquals("Password Installation Help", help(install));
        press(install, "Next >");
        assertEquals("Please enter the order number.", dialog());
        settle();
        type(install, 1, "ORDER-1"); // field 0 is the header text, left editable
        press(install, "Next >");
        assertEquals(ConnectedFlowTest.refusal("ValidateOrder"), dialog());
        // The close box, not Cancel, ends this flow, and the test expects 904.
        close(install);
        assertEquals("Do you really want to quit?", dialog());
        assertEquals(0, entry.result());
        assertEquals(904, ConnectedFlowTest.err.getErrorNum());
    }
}
