/*
 * Wraps a PDSSend, which sends an XML request to a URL either directly or through a proxy host and
 * port, and an XMLParse, which parses the reply. Each public method is a thin delegation that logs
 * under the VS debug key. doParse and getXML both go to the single XMLParse instance created in
 * the constructor, so they work on the same parser state.
 */
package com.hp.ov.lic.pds;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.PDSException;
import com.hp.ov.lic.exception.XMLException;
import com.hp.ov.lic.util.PDSSend;
import com.hp.ov.lic.util.XMLParse;
import com.hp.ov.lic.util.XMLString;

/**
 * <p>Title: PDSLocal</p>
 * <p>Description: Sends requests through PDSSend and parses the XML replies. </p>
 */

public class PDSLocal
{

    XMLParse xmlParse;
    XMLString xmlString;
    PDSSend pdsSend;

    public PDSLocal ()
            throws PDSException

    {
        DebugManager.debug ("VS",
                            "PDSLocal : Entered default constructor");

        xmlParse = new XMLParse ();
        xmlString = new XMLString ();
        pdsSend = new PDSSend ();

        DebugManager.debug ("VS",
                            "PDSLocal : Exit default constructor");

    }

    public String send (String strXML, String strURL)
            throws CryptException, PDSException

    {
        DebugManager.debug ("VS",
                            "PDSLocal : Enter/Exit Send non-proxy");

        return (pdsSend.send (strXML, strURL));
    }

    /**
     * Host and port pass through unchanged as strings, and PDSSend decides how they are used.
     */
    public String send (String strXML, String strURL, String host,
                        String port)
            throws CryptException, PDSException

    {
        DebugManager.debug ("VS",
                            "PDSLocal : Enter/Exit Send with proxy parameter");

        return (pdsSend.send (strXML, strURL, host, port));
    }

    /**
     * Returns the int result of XMLParse.doParse unchanged, and any XMLException propagates to the
     * caller.
     */
    public int doParse (String str)
            throws XMLException
    {
        DebugManager.debug ("VS",
                            "PDSLocal : Enter/Exit doParse");

        return (xmlParse.doParse (str));

    }

    public XMLString getXML ()
    {
        DebugManager.debug ("VS",
                            "PDSLocal : Enter/Exit getXML");

        return (xmlParse.getXML ());
    }

}
