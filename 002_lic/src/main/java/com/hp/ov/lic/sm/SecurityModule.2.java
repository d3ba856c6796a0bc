package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.InvalidHPOrderException;
import com.hp.ov.lic.exception.NoProductsException;
import com.hp.ov.lic.exception.PDSException;
import com.hp.ov.lic.exception.ProdListFileException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.exception.XMLException;
import com.hp.ov.lic.pds.PDSLocal;
import com.hp.ov.lic.pim.Customer;
import com.hp.ov.lic.pim.Machine;
import com.hp.ov.lic.util.PPPData;
import com.hp.ov.lic.util.XMLString;
import java.awt.event.WindowAdapter;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds the customer, machine and PDS state, builds the pppXMLIn requests and turns each reply
 * into tables for the screens.
 */
public class SecurityModule extends WindowAdapter {
    private XMLString resultObj = null;
    private Customer theCustomer = null;
    private Machine theMachine = null;
    private PDSLocal thePDSLocal = null;
    private Hashtable productTable;
    private Vector vecCatalogInfo;
    private Vector vecLTUFlag;
    private int intPDFID;
    /**
     * Static, so this mode is shared by every SecurityModule instance.
     */
    private static boolean blnGeneratePasswords=false;
    private boolean blnProxyExists;
    private String strSVIOrderFlag;
    private boolean blnSupportIDReqired;
    private boolean blnSameSupportID;
    private boolean blnSVIOrder;
    private boolean blnPreviousSuportID;

    /**
     * getTableValues(),returns the productTable as Object [][],for the MasterScreen class
     */
    public Object[][] getTableValues() {
        DebugManager.debug("SAI", "** Entered SM.getTableValues() **");
        // Each key is "|"-delimited with at least three tokens, the third being the LTU flag; its
        // value is the Integer quantity. A key with fewer tokens throws NoSuchElementException.
        Object[][] myTableData = new Object[productTable.size()][4];
        int j = 0;
        // Rebuilt on every call, so it only describes the array this call returns.
        vecLTUFlag = new Vector(); // holds the positions of the entries whose LTU flag is "N"

        String[] arrFlagEntry = new String[productTable.size()]; // holds the LTU flag of each entry

        Enumeration en = productTable.keys();
        while (en.hasMoreElements()) {
            String str = (String) en.nextElement();
            DebugManager.debug("SAI", "key in SM.getTableValues() " + str);
            StringTokenizer theStringToknizer = new StringTokenizer(str, "|");

            myTableData[j][0] = new Boolean(false);
            myTableData[j][1] = productTable.get(str); // the Integer quantity, not trimmed
            myTableData[j][2] = theStringToknizer.nextToken().trim();
            myTableData[j][3] = theStringToknizer.nextToken().trim();

            arrFlagEntry[j] = theStringToknizer.nextToken().trim();
            j++;
        }
        // Row indexes match myTableData, because both arrays are filled in the same pass over the
        // keys. Hashtable order is unspecified, so positions from one call must not be reused
        // against another call's array.
        int intPos = 0;
        for (int i = 0; i < arrFlagEntry.length; i++) {
            // The comparison is exact after trimming: "n" is not counted.
            if (arrFlagEntry[i].equals("N")) {
                vecLTUFlag.addElement(new Integer(intPos));
            }
            intPos++;
        }

        DebugManager.debug("SAI", "** Exiting SM.getTableValues() **\n");
        return myTableData;
    }

    /**
    * getNonZeroTableValues(),returns the productTable with+ve values as Object [][],for the OrderDetails class
    *
    */
    public Object[][] getNonZeroTableValues() {
        DebugManager.debug("SAI", "** Entered SM.getNonZeroTableValues() **");
        int i = 0;
        Vector vecOrderDetails = new Vector();
        Enumeration en = productTable.keys();
        while (en.hasMoreElements()) {
            String str = (String) en.nextElement();
            Integer intVal = (Integer) productTable.get(str);
            // Only entries with a quantity above zero are listed. Each row is quantity, first key
            // token, second key token.
            if (intVal.intValue() > 0) {
                StringTokenizer theStringToknizer =
                    new StringTokenizer(str, "|");
                Object[] arrEntry = new Object[3];
                arrEntry[0] = intVal;
                arrEntry[1] = theStringToknizer.nextToken().trim();
                arrEntry[2] = theStringToknizer.nextToken().trim();
                vecOrderDetails.addElement(arrEntry);
            }
            i++;
        }
        Object[][] myTableData = new Object[vecOrderDetails.size()][3];
        for (int j = 0; j < vecOrderDetails.size(); j++) {
            myTableData[j] = (Object[]) vecOrderDetails.elementAt(j);
        }

        DebugManager.debug("SAI", "** Exiting SM.getNonZeroTableValues() **\n");
        return myTableData;
    }

    public Object[][] getInstalledTableValues() {
        DebugManager.debug("SAI", "** Entered SM.getInstalledTableValues() **");
        int i = 0;
        Vector vecOrderDetails = new Vector();
        Enumeration en = productTable.keys();
        while (en.hasMoreElements()) {
            String str = (String) en.nextElement();
            Integer intVal = (Integer) productTable.get(str);
            // Like getNonZeroTableValues(), but each row holds only the first two key tokens.
            if (intVal.intValue() > 0) {
                StringTokenizer theStringToknizer =
                    new StringTokenizer(str, "|");
                Object[] arrEntry = new Object[3];
                arrEntry[0] = theStringToknizer.nextToken().trim();
                arrEntry[1] = theStringToknizer.nextToken().trim();
                vecOrderDetails.addElement(arrEntry);
            }
            i++;
        }
        Object[][] myTableData = new Object[vecOrderDetails.size()][2];
        for (int j = 0; j < vecOrderDetails.size(); j++) {
            myTableData[j] = (Object[]) vecOrderDetails.elementAt(j);
        }

        DebugManager.debug("SAI",
            "** Exiting SM.getInstalledTableValues() **\n");
        return myTableData;
    }

    /**
    * getProdList(),returns the productTable as Object [][],for the  ProdList class
    */
    public Object[][] getProdList() throws ProdListFileException {
        DebugManager.debug("SAI",
            "Entered SM.getProdList() , the File is " +
            PPPData.STR_PRODLIST_FILE_PATH);
        // The product table is rebuilt from the file on every call, so edits to the file show up
        // on the next call.
        initProductTable(
            readProdList(PPPData.STR_PRODLIST_FILE_PATH));
        Object[][] myTableData = new Object[productTable.size()][4];
        int j = 0;
        DebugManager.debug("SAI",
            "Before entering for loop  in SM.getProdList()");
        Enumeration en = productTable.keys();
        while (en.hasMoreElements()) {

            String str = (String) en.nextElement();
            DebugManager.debug("SAI",
                "Element from productTable in SM.getProdList() " + str);

            StringTokenizer theStringToknizer = new StringTokenizer(str, "|");

            myTableData[j][0] = new Boolean(false);
            myTableData[j][1] = productTable.get(str);
            // Unlike getTableValues(), these tokens are not trimmed, and only two tokens are
            // needed per key.
            myTableData[j][2] = theStringToknizer.nextToken();
            myTableData[j][3] = theStringToknizer.nextToken();

            j++;
        }
        DebugManager.debug("SAI",
            "Exiting SM.getProdList() and length of array is " +
            myTableData.length);
        return myTableData;
    }

    /**
    * readProdList(String strFilePath): reads the Product List file, one entry per line
    */
    public Vector readProdList(String strFilePath)
        throws ProdListFileException {

        DebugManager.debug("SAI",
            "** Entered  SM.readProdList(String strFilePath) **");
        Vector myVector = new Vector();

        try {
            File theFileObj = new File(strFilePath);
            // A missing file reports 843 and any read failure reports 842, so the two cases can be
            // told apart.
            if (!theFileObj.exists()) {
                throw new ProdListFileException(
                    "SecurityModule.readProdList",
                    843);
            }
            FileReader fr = new FileReader(theFileObj);

            BufferedReader br = new BufferedReader(fr);
            String strLineRead = "";
            while ((strLineRead = br.readLine()) != null) {

                // Lines are kept exactly as read, blank lines included.
                myVector.addElement(strLineRead);
            }
            br.close();
            fr.close();
        }

        catch (IOException IOE) {
            DebugManager.debug("SAI",
                "Exception in SM.readProdList()" +
                IOE.toString());
            throw new ProdListFileException(
                "SecurityModule.readProdList",
                842);
        }

        DebugManager.debug("SAI",
            "** Exiting  SM.readProdList(String strFilePath) **\n");
        return myVector;
    }

    public void communicateToPDS(String strXMLSend)
        throws
            URLIniFileException,
            GUINoServerException,
            GUICommunicationException {
        DebugManager.debug("SAI",
            "** Entered SM.communicateToPDS(String strXMLSend): **");
        String strResult = "";
        // The address is looked up on every send, before any request goes out.
        String strURLAddress =
            readURLAddress(
                PPPData.STR_URL_FILE_PATH);

        DebugManager.debug("SAI",
            "communicateToPDS: strXMLSend in communicate: " + strXMLSend);
        // check for proxy server here
        String proxyServ

        =
            "";
        // With a proxy, the host and port come from theMachine. Either path maps a PDSException to
        // 909 and a CryptException to 910.
        if (blnProxyExists) {
            try {
                // if proxy is set.send host and port
                strResult =
                    thePDSLocal.send(
                        strURLAddress,
                        strXMLSend,
                        theMachine.strProxyHost,
                        theMachine.strProxyPort);
                DebugManager.debug("SAI",
                    "proxy exists: the strResult from PDS in SM.communicateToPDS() : " +
                    strResult);

            } catch (PDSException PDSE) {
                DebugManager.debug("SAI",
                    "if no connection exists , catch exception and display to user :in SM.communicateToPDS() " +
                    PDSE.toString());
                throw new GUINoServerException("No server connection from PDSLocal.send()in SM.CommunicateTPDS()", 909);
            } catch (CryptException CE) {
                DebugManager.debug("SAI",
                    "crypt exception occurred in SM.communicateToPDS()" +
                    CE.toString());

                throw new GUICommunicationException("CryptException from PDSLocal.send() in SM.communicateToPDS()", 910);
            }
        } else {
            try {

                // if direct connection exists
                strResult =
                    thePDSLocal.send(strURLAddress, strXMLSend);
                DebugManager.debug("SAI",
                    "if direct connection exists , the strResult from PDS in SM.communicateToPDS() : " +
                    strResult);

            } catch (PDSException PDSE) {
                DebugManager.debug("SAI",
                    "if no connection exists catch exception and display to user : in SM.communicateToPDS()" +
                    PDSE.toString());

                throw new GUINoServerException("No server connection ,SM.CommunicateTPDS()", 909);
            } catch (CryptException CE) {
                DebugManager.debug("SAI",
                    "if no connection exists catch exception and display to user : in SM.communicateToPDS()" +
                    CE.toString());

                throw new GUICommunicationException("CryptException from PDSLocal.send() in SM.communicateToPDS()", 910);
            }
        }

        DebugManager.debug("SAI",
            "strXMLSend received from PDS in SM.communicateToPDS() : " +
            strResult);

        try {
            // The returned code is only logged; errors are read from the object that getXML()
            // returns.
            int nCode = thePDSLocal.doParse(strResult);
            DebugManager.debug("SAI",
                "check value in SM.communicateToPDS(): " + nCode);
        } catch (XMLException XMLE) {
            DebugManager.debug("SAI",
                "Exception in PDSLOCAL.getXML(); in SM.communicateToPds() " +
                XMLE.toString());
            throw new GUICommunicationException("XMLException from PDSLocal.doParse() in SM.communicateToPDS()", 911);
        }

        // Every reply that gets past the 999 check below ends up here. Other error numbers are
        // left to the caller to interpret.
        resultObj = thePDSLocal.getXML();
            DebugManager.debug("SAI",
                "the result object after call to PDS is " + resultObj);
        if (resultObj != null) {
            DebugManager.debug("SAI",
                " ErrNo from PDS in SM.communicateToPDS()  " +
                resultObj.strpppErrNum);
            DebugManager.debug("SAI",
                " ErrDescription from PDS in SM.communicateToPDS()  " +
                resultObj.strpppErrDesc);
            if (resultObj.strpppErrNum != null) {
                // The error number must be numeric; any other text makes parseInt throw an
                // unchecked NumberFormatException.
                if (Integer.parseInt(resultObj.strpppErrNum) == 999) {

                    DebugManager.debug("SAI",
                        "Unknown Communication Error  , from  SM.communicateToPDS() : ");
                    throw new GUICommunicationException("999 Communication Error from PDSLocal.doParse() in SM.communicateToPDS()", 913);
                }
            }
        }

        DebugManager.debug("SAI",
            "** Exiting SM.communicateToPDS(String strXMLSend): **\n");
    }

    public void getSessionID()
        throws
            URLIniFileException,
            GUINoServerException,
            GUICommunicationException {
        DebugManager.debug("SAI", "** Entered SM.getSessionID() **");
        String strXMLSend =
            "<pppXMLIn version=\"2.1\">"
                + "<action>GetSession</action>"
                + " </pppXMLIn>";
        DebugManager.debug("SAI",
            "send string in SM.getSession() : " + strXMLSend);
        // Cleared first so that when communicateToPDS throws, no reply from an earlier request is
        // left behind in resultObj.
        resultObj = null;
        communicateToPDS(strXMLSend);
        DebugManager.debug("SAI", "Result obj is null");
        if (resultObj != null) {
            DebugManager.debug("SAI",
                " ErrNo from PDS in SM.getSessionID()  "
                    + resultObj.strpppErrNum);
            DebugManager.debug("SAI",
                " ErrDescription from PDS in SM.getSessionID()  "
                    + resultObj.strpppErrDesc);
            DebugManager.debug("SAI",
                " connection to PDS in SM.getSessionID()  "
                    + resultObj.strSessionId);
            // This session ID is sent in the SessionId element by getCatalog() and getProducts(),
            // so this call has to succeed before either of them.
            theCustomer.strSessionID = resultObj.strSessionId;
        }

        DebugManager.debug("SAI", "**Exiting SM.getSessionID() **\n");
    }

    public void getCatalog()
        throws
            URLIniFileException,
            GUINoServerException,
            GUICommunicationException,
            NoProductsException,
            GUIUnknownException {
        DebugManager.debug("SAI", "** Entered SM.getCatalog() **");
        // The session ID and intPDFID are concatenated into the request as they are.
        String strXMLSend =

            "<pppXMLIn version=\"2.1\"><action>GetCatalog</action> <SessionId>"
                + theCustomer.strSessionID
                + "</SessionId>"
                + "<pdfId>"
                + intPDFID
                + "</pdfId>"
                + "</pppXMLIn>";

        DebugManager.debug("SAI",
            "send string in SM.getCatalog() : " + strXMLSend);
        resultObj = null;
        communicateToPDS(strXMLSend);
        if (resultObj != null) {
            DebugManager.debug("SAI",
                " ErrNo from PDS in SM.getCatalog()  "
                    + resultObj.strpppErrNum);
            DebugManager.debug("SAI",
                " ErrDescription from PDS in SM.getCatalog()  "
                    + resultObj.strpppErrDesc);

            // Any error number at all ends the call: 20 means no products for intPDFID (846), and
            // every other number raises 914 carrying the PDS description.
            if(resultObj.strpppErrNum != null) {

                if (Integer.parseInt(resultObj.strpppErrNum) == 20) {
                    DebugManager.debug("SAI",
                        "no products in  SM.getCatalog() for: " + intPDFID);
                    throw new NoProductsException("No products in SM.getCatalog() for the PDFID", 846);

                } else

                    {
                    DebugManager.debug("SAI", "Unknown exception in  SM.getCatalog() ");

                    /* pass the error message from PDS on to the user */
                    throw new GUIUnknownException("Unknown exception in  SM.getCatalog() " , 914 , resultObj.strpppErrDesc);
                }
            }
            // When the reply has no product vector, vecCatalogInfo keeps its previous contents.
            if (resultObj.vecProducts != null) {
                vecCatalogInfo = resultObj.vecProducts;
            }

            DebugManager.debug("SAI", "** Exiting SM.getCatalog() **\n");
            return;
        } else {
            DebugManager.debug("SAI", "No connection to PDS in SM.getCatalog()");
        }
        DebugManager.debug("SAI",
                           "** Exiting from else in  SM.getCatalog() **\n");
    }

    /**
     * Sends nothing; it only reads whichever reply the last request left in resultObj.
     */
    public void getCatalogInfo() {
        DebugManager.debug("SAI", "** Entered SM.getCatalogInfo() **");

        if (resultObj == null) {
            DebugManager.debug("SAI",
                "No connection to PDS in SM.getCatalogInfo()orderNum"
                    + theCustomer.strHPOrderNum);
        } else if (resultObj.vecProducts != null) {
            vecCatalogInfo = resultObj.vecProducts;
        } else
            {
            DebugManager.debug("SAI",
                " invalid Product info from PDS in SM.getCatalogInfo()orderNum"
                    + theCustomer.strHPOrderNum);
            DebugManager.debug("SAI",
                (resultObj.strParseErrDesc) + "in SM.getCatalogInfo()");
            DebugManager.debug("SAI",
                (resultObj.strpppErrDesc) + "in SM.getCatalogInfo()");

        }

        DebugManager.debug("SAI", "** Exiting SM.getCatalogInfo() **\n");
    }

    public void getProducts()
        throws
            URLIniFileException,
            NoProductsException,
            GUINoServerException,
            GUICommunicationException,
            GUIUnknownException,
            InvalidHPOrderException {
        DebugManager.debug("SAI", "** Entered SM.getProducts() **");
        String strXMLSend = "";
        // In password-generation mode the literal "x" is sent as pdfId in place of intPDFID.
        if(blnGeneratePasswords==true){
             strXMLSend =

                "<pppXMLIn version=\"2.1\"><action>ValidateOrder</action> <SessionId>"
                    + theCustomer.strSessionID
                    + "</SessionId>"
                    + "<hporder>"
                    + theCustomer.strHPOrderNum
                    + "</hporder>"
                    + "<pdfId>"
                    + "x"
                    + "</pdfId>"
                    + "</pppXMLIn>";
        }

        else
        {
             strXMLSend =

                "<pppXMLIn version=\"2.1\"><action>ValidateOrder</action> <SessionId>"
                    + theCustomer.strSessionID
                    + "</SessionId>"
                    + "<hporder>"
                    + theCustomer.strHPOrderNum
                    + "</hporder>"
                    + "<pdfId>"
                    + intPDFID
                    + "</pdfId>"
                    + "</pppXMLIn>";
        }


        DebugManager.debug("SAI",
            "send string in SM.getProducts() : " + strXMLSend);

        resultObj = null;
        communicateToPDS(strXMLSend);
        if (resultObj == null) {
            DebugManager.debug("SAI",
                "No connection to PDS in SM.getProducts()");
            return;
        } else

            DebugManager.debug("SAI",
                " ErrNo from PDS in SM.getProducts()  "
                    + resultObj.strpppErrNum);
        DebugManager.debug("SAI",
            " ErrDescription from PDS in SM.getProducts()  "
                + resultObj.strpppErrDesc);
        DebugManager.debug("SAI",
            " Products vector  from PDS in SM.getProducts()  "
                + resultObj.vecProducts
                + resultObj.vecProducts.size());

        // Error 30 means an invalid order number (920); any other error number raises 914 with the
        // PDS text.
        if (resultObj.strpppErrNum != null) {
            if (Integer.parseInt(resultObj.strpppErrNum) == 30) {
                DebugManager.debug("SAI",
                    "Invalid order number in  SM.getProducts()");
                throw new InvalidHPOrderException("Invalid order number in SM.getProducts()", 920);
            } else {
                DebugManager.debug("SAI", "Unknown exception in  SM.getCatalog() ");
                /* pass the error message from PDS on to the user */
                throw new GUIUnknownException("Unknown exception in  SM.getCatalog() " , 914 , resultObj.strpppErrDesc);
            }
        }
        // A reply without errors but with an empty product list raises 846.
        if (resultObj.vecProducts.size() == 0) {
            DebugManager.debug("SAI", "No product details in SM.getProducts()");
            throw new NoProductsException("No products in SM.getProducts()", 846 , resultObj.strpppErrDesc );
        } else

            DebugManager.debug("SAI", "Got the prduct details in SM.getProducts()");
            // Cleared first so entries from an earlier order do not remain beside the new ones.
            productTable.clear();
            initProductTable(resultObj.vecProducts);
  // Only the debug line above belongs to the else; these lines run after any reply that reached
  // this point, because every error path above has already thrown. They must follow the size check
  // so an empty product list never clears the current table.
  if(!isGeneratePasswords() && !isMinimalIntegration()){
                                // The reply must carry an SVI flag whenever this block runs, since
                                // it is trimmed without a null check; only "Y", in any case, marks
                                // an SVI order.
                                strSVIOrderFlag = (resultObj.strSVIOrderFlag).trim();
                                if(strSVIOrderFlag.equalsIgnoreCase("Y")){
                                        // blnPreviousSuportID is true after a non-SVI order and
                                        // false after an SVI one, so blnSameSupportID ends up true
                                        // only when this order is the same kind as the last. It
                                        // starts false, so the first order counts as following an
                                        // SVI order: a first SVI order gets true, a first non-SVI
                                        // order gets false.
                                        if(blnPreviousSuportID == true){
                                              // this is SVI order and previous order is non SVI
                                              // supportId to be disabled but there is no support id typed.
                                              blnSameSupportID = false;
                                        }else{
                                              //SVI order and previous order is SVI
                                              //supportID to be disabled but need to use previous support id
                                              blnSameSupportID = true;
                                             }
                                        // this is SVI order
                                        blnSVIOrder=true;
                                        blnSupportIDReqired= false;
                                        blnPreviousSuportID = false;
                                }
                                else{
                                        if(blnPreviousSuportID ==false){
                                             // this is Non SVI and previous order is SVI
                                             // support ID need to be disabled but there is no support id
                                             blnSameSupportID=false;
                                  }
                                  else{
                                             // this is Non SVI and previous is Non SVI
                                             // same support ID to be used for non SVI
                                             blnSameSupportID=true;
                             }
                            // this is Non SVI
                            blnSVIOrder = false;
                            // A support ID is required only for non-SVI orders.
                            blnSupportIDReqired = true;
                            blnPreviousSuportID = true;

                    }

              }

        DebugManager.debug("SAI", "** Exiting SM.getProducts() **\n");
    }

}
