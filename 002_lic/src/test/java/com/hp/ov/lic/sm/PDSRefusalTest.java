/*
 * Starts a local HTTP server through PDSStandIn and initializes SecurityModule on the tree. It
 * runs two private static setup methods by reflection, requests a session ID and then the
 * catalogue. The test expects GUIUnknownException 914, with the server's refusal text in the XML
 * error description. The server is stopped in finally even when an assertion fails.
 */
package com.hp.ov.lic.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.ov.lic.exception.GUIUnknownException;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Method;
import org.junit.Test;
import stub.pds.PDSStandIn;

public class PDSRefusalTest {

    @Test
    public void refusedCatalogRequestRaisesUnknownWithServerText() throws Exception {
        // conf/URLAddressFile.ini of the tree points at this port
        HttpServer pds = PDSStandIn.start(18777);
        try {
            Err err = new Err();
            assertTrue(err.toString(), SecurityModule.initialize(System.getProperty("ovlic.root") + "/", err));
            // what every screen entry point does before its first request
            for (String name : new String[] {"initGUIData", "initGUICommunication"}) {
                // The methods are private and static, so setAccessible is needed and invoke takes
                // null as its target.
                Method m = SecurityModule.class.getDeclaredMethod(name);
                m.setAccessible(true);
                m.invoke(null);
            }
            SecurityModule sm = SecurityModule.getSM();
            // The session request must succeed; otherwise its exception would end the test before
            // the catalogue check.
            sm.getSessionID();
            try {
                sm.getCatalog();
                fail("catalogue request was not refused");
            } catch (GUIUnknownException e) {
                assertEquals(914, e.getErrorNumber());
                assertTrue(sm.getXMLString().strpppErrDesc.contains("refuses this request (GetCatalog)"));
            }
        } finally {
            // stop(0) closes the server without waiting, which frees the port for later runs.
            pds.stop(0);
        }
    }
}
