/*
 * Parses an XML reply string into a DOM tree and copies selected element text into a fresh
 * XMLString, which getXML hands back. doParse reads the root's version attribute and returns -1
 * early when pppError carries an error number. Otherwise it dispatches on the text of the first
 * action element to a helper that fills the product, LTU, member, license or survey fields. Each
 * helper returns 0 or -1 and records an error code and description on the shared xmlStr field
 * before doParse returns -1, while parser failures are recorded and rethrown as XMLException.
 * getXML is meaningful only after doParse, since xmlStr is created there.
 */
package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.XMLException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLParse {

    /**
     * The parsed tree and the parser objects below are replaced on each doParse call; being
     * public, they expose the DOM and parser of the last parse to callers.
     */
    public Document doc;
    public String strOut = "";
    public DocumentBuilderFactory docBuilderFactory;
    public DocumentBuilder docBuilder;
    public StringReader srdXMLStr;
    public InputSource iscXMLStr;
    public Node nodFirstChild;
    /**
     * Result holder for the most recent doParse; null until the first call and replaced by a new,
     * empty instance at the start of each call.
     */
    public XMLString xmlStr;
    /**
     * Scratch list reused by doParse as it looks up one tag name after another, so its contents
     * depend on the last lookup made.
     */
    NodeList nlsList;
    /**
     * Version threshold: member privacy preferences are read only when the root version attribute
     * is numerically above 2.0.
     */
    private static final Float _XML_BASE_VERSION = new Float(2.0);


    /**
     * Returns 0 when the reply was read, or -1 when it carries a server error (strpppErrNum and
     * strpppErrDesc filled) or lacks expected content (strParseErrNum filled); callers read the
     * details through getXML. The logged length is 0 for a null input.
     */
    public int doParse(String XMLString) throws XMLException {
        DebugManager.debug("XMLParse.doParse", "The XML parse string length in doParse() : "
                + (XMLString == null ? 0 : XMLString.length()));

        try {
            // A new holder per call, so fields and vectors from an earlier parse never carry over
            // into this one.
            xmlStr = new XMLString();

            docBuilderFactory = DocumentBuilderFactory.newInstance();
            // external entities are not resolved
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The builder takes its settings from the factory when it is created, so the features
            // above must be set first; a factory that does not support one throws
            // ParserConfigurationException, handled below as 1027.
            docBuilder = docBuilderFactory.newDocumentBuilder();

            // The string is wrapped in a reader and an InputSource so the parser reads the
            // characters directly rather than resolving a system id.
            srdXMLStr = new StringReader(XMLString);
            iscXMLStr = new InputSource(srdXMLStr);
            doc = docBuilder.parse(iscXMLStr);

            // normalize text representation
            doc.getDocumentElement().normalize();

            // getAttribute yields an empty string, not null, when the root has no version
            // attribute; MemberParse relies on that by checking the length.
            Element root = doc.getDocumentElement();
            // get XML version
            xmlStr.strXMLVersion = root.getAttribute("version");
            DebugManager.debug("TF", "Get XML version: " + xmlStr.strXMLVersion);

            // getElementsByTagName searches all descendants of the root in document order, so
            // item(0) is the first pppError anywhere in the reply; an empty pppError means no
            // server error and parsing continues with action.
            nlsList = root.getElementsByTagName("pppError");
            if (nlsList.item(0).hasChildNodes()) {
                // Then error has occured
                nlsList=root.getElementsByTagName("pppErrNum") ;
                // An error is reported only when pppErrNum has text; with an empty pppErrNum,
                // execution falls through to the action handling below.
                if (nlsList.item(0).hasChildNodes()) {
                    nodFirstChild=nlsList.item(0).getFirstChild();
                    xmlStr.strpppErrNum = nodFirstChild.getNodeValue();
                    nlsList=root.getElementsByTagName("pppErrDesc");
                    // pppErrDesc is read without a content check, so it must have a text child
                    // whenever pppErrNum does.
                    nodFirstChild=nlsList.item(0).getFirstChild() ;
                    xmlStr.strpppErrDesc = nodFirstChild.getNodeValue();
                    // Server errors leave strParseErrNum null, which lets a caller tell them apart
                    // from local parse errors.
                    return -1;
                }

            }
            // The action text selects which helper runs; an action not matched by any branch below
            // still returns 0 with only the version filled.
            nlsList = root.getElementsByTagName("action");
            if (nlsList.item(0).hasChildNodes()) {
                nodFirstChild = nlsList.item(0).getFirstChild();

                // For GetSession the session id is required; an empty SessionId is reported as
                // 1029, the same code as a missing action.
                if(nodFirstChild.getNodeValue().equals("GetSession")) {
                    nlsList = root.getElementsByTagName("SessionId");
                    if (nlsList.item(0).hasChildNodes()) {
                        nodFirstChild = nlsList.item(0).getFirstChild();
                        xmlStr.strSessionId = nodFirstChild.getNodeValue();
                    } else {
                        // Invalid XML file
                        xmlStr.strParseErrNum = "1029";
                        xmlStr.strParseErrDesc = "Action not found";
                        return -1;
                    }
                }

                if (nodFirstChild.getNodeValue().equals("GetCatalog")) {
                    // false asks ProductParse for catalogNum|prodDesc pairs without the fixedLTU
                    // column.
                    if (ProductParse(root, false) != 0) {
                        // Something has gone wrong
                        xmlStr.strParseErrNum = "1030";
                        xmlStr.strpppErrDesc = "Root Tag not found";
                        return -1;
                    }
                }

                if (nodFirstChild.getNodeValue().equals("ValidateOrder")) {
                    // true adds the fixedLTU column, so each entry reads
                    // catalogNum|prodDesc|fixedLTU.
                    if (ProductParse(root, true) != 0) {
                        // Something has gone wrong
                        xmlStr.strParseErrNum = "1030";
                        xmlStr.strpppErrDesc = "Root Tag not found";
                        return -1;
                    }

                    // parse the SVI order flag
                    NodeList sviOrderFlagList = root.getElementsByTagName("SVIOrderFlag");
                    // An empty SVIOrderFlag is stored as null rather than an empty string, so
                    // callers see null both when it was empty and for other actions.
                    if (sviOrderFlagList.item(0).hasChildNodes()) {
                        Node sviOrderFlagNode = sviOrderFlagList.item(0).getFirstChild();
                        xmlStr.strSVIOrderFlag = sviOrderFlagNode.getNodeValue();
                    } else {
                        xmlStr.strSVIOrderFlag = null;
                    }

                }

                if (nodFirstChild.getNodeValue().equals("ValidateLTU")) {
                    // Collects catalogNum values into vecLTUSuccess; on failure LTUSuccessParse
                    // has already set code 1031 before this line overwrites it.
                    if (LTUSuccessParse(root) != 0) {
                        xmlStr.strParseErrNum = "1030";
                        xmlStr.strpppErrDesc = "Root Tag not found";
                        return -1;
                    }
                }

                if (nodFirstChild.getNodeValue().equals("ValidateMember")) {
                    if (MemberParse(root) != 0) {
                        xmlStr.strParseErrNum = "1030";
                        xmlStr.strpppErrDesc = "Root Tag not found";
                        return -1;
                    }
                }

                if (nodFirstChild.getNodeValue().equals("GenerateLicense")) {
                    // Fills vecLicenses with one pipe-joined entry per productLicense.
                    if (PasswordParse(root) != 0) {
                        xmlStr.strParseErrNum = "1030";
                        xmlStr.strpppErrDesc = "Root Tag not found";
                        return -1;
                    }
                }

                DebugManager.debug("VS", "Before getsurvey check in doParse");

                if (nodFirstChild.getNodeValue().equals("GetSurvey")) {
                    DebugManager.debug("VS", "Before calling getsurvey in doParse()");
               
                    if (SurveyParse(root) != 0) {
                        xmlStr.strParseErrNum = "1030";
                        xmlStr.strpppErrDesc = "Root Tag not found";
                        return -1;
                    }
                }

                // Reached once the branch for the action has succeeded, or when no branch matched
                // the action text.
                return 0;

            } else {
                // Invalid XML file
                xmlStr.strParseErrNum = "1029";
                xmlStr.strParseErrDesc = "Action not found";
                return -1;
            }

        } catch (SAXParseException err) {
            // SAXParseException is caught ahead of SAXException because it is a subclass;
            // malformed input lands here with the parser's own message as code 1025.
            xmlStr.strParseErrNum = "1025";
            xmlStr.strParseErrDesc = err.getMessage();
            // Each handler records the code on xmlStr before throwing, so getXML still shows the
            // failure after the exception is caught.
            throw new XMLException("XMLParse.doParse", 1025, err.getMessage());
        } catch (SAXException e) {
            // Other SAX failures get code 1026 with a fixed description on xmlStr, while the
            // thrown exception carries the parser message.
            xmlStr.strParseErrNum = "1026";
            xmlStr.strParseErrDesc = "Parse Error in SAXException";
            throw new XMLException("XMLParse.doParse", 1026, e.getMessage());
        } catch (ParserConfigurationException parseConf) {
            xmlStr.strParseErrNum = "1027";
            xmlStr.strParseErrDesc = parseConf.getMessage();
            throw new XMLException("XMLParse.doParse", 1027, parseConf.getMessage());
        } catch (IOException ioexcept) {
            // Read errors from the string reader are reported as 1028.
            xmlStr.strParseErrNum = "1028";
            xmlStr.strParseErrDesc = ioexcept.getMessage();
            throw new XMLException("XMLParse.doParse", 1028, ioexcept.getMessage());
        }
    }

    /**
     * Pairs catalogNum, prodDesc and, when addFixedLtu is set, fixedLTU by position: the cnt-th
     * catalogNum anywhere under the root goes with the cnt-th prodDesc. For example catalogNum A1,
     * prodDesc Widget and fixedLTU 5 give the entry A1|Widget|5, appended to vecProducts. Returns
     * -1 with code 1031 when there is no product element or the first one has no children.
     */
    private int ProductParse(org.w3c.dom.Element doc, boolean addFixedLtu) {
        NodeList nodelist = doc.getElementsByTagName("product");
        if (nodelist.getLength() != 0) {
            // If no Product tag is present then return with null
            if (nodelist.item(0).hasChildNodes()) {
                String strCatNum, strProdDesc, strFixedLTU;
                Node nodInner;
                String strOut = "";
                nodInner = nodelist.item(0).getFirstChild();
                strOut = nodelist.item(0).getNodeName() + "  ";

                for (int cnt = 0; cnt <= nodelist.getLength() - 1; cnt++) {
                    // Each catalogNum and prodDesc at this position must have a text child, as
                    // getFirstChild is read directly.
                    strCatNum = doc.getElementsByTagName("catalogNum").item(cnt).getFirstChild().getNodeValue() ; 
                    nodelist = doc.getElementsByTagName("prodDesc");
                    strProdDesc= nodelist.item(cnt).getFirstChild().getNodeValue() ;
                    // Entries are appended in document order, one per pass, so earlier entries are
                    // never replaced.
                    if ( addFixedLtu ) {
                        nodelist = doc.getElementsByTagName("fixedLTU");
                        strFixedLTU=nodelist.item(cnt).getFirstChild().getNodeValue() ;
                        xmlStr.vecProducts.addElement(strCatNum + "|" + strProdDesc + "|" + strFixedLTU);
                    } else {
                        xmlStr.vecProducts.addElement(strCatNum + "|" + strProdDesc);
                    }
                }
            } else {
                // Product tag is present but no value is present
                xmlStr.strParseErrNum = "1031";
                xmlStr.strParseErrDesc = "Cannot find product information";
                return -1;
            }
        } else {
            // Product tag is not present
            xmlStr.strParseErrNum = "1031";
            xmlStr.strParseErrDesc = "Cannot find product information";
            return -1;
        }
        return 0;
    }


    /**
     * Collects the text of catalogNum elements, in document order, into vecLTUSuccess, one plain
     * string per pass. A missing or childless first product element yields -1 with code 1031 and
     * leaves the vector empty.
     */
    private int LTUSuccessParse(org.w3c.dom.Element doc) {
        NodeList nodelist = doc.getElementsByTagName("product");
        if (nodelist.getLength() != 0) {
            // If no Product tag is present then return with null
            if (nodelist.item(0).hasChildNodes()) {

                String strCatNum;
                String strOut = "";
                Node nodInner = nodelist.item(0).getFirstChild();


                strOut = nodelist.item(0).getNodeName() + "  ";

                for (int cnt = 0; cnt <= nodelist.getLength() - 1; cnt++) {
                  nodelist = doc.getElementsByTagName("catalogNum");
                  strCatNum = nodelist.item(cnt).getFirstChild().getNodeValue() ; 
                  xmlStr.vecLTUSuccess.addElement(strCatNum);
                }
            } else {
                // Product tag is present but no value is present
                xmlStr.strParseErrNum = "1031";
                xmlStr.strParseErrDesc = "Cannot find product information";
                return -1;
            }
        } else {
            // Product tag is not present
            xmlStr.strParseErrNum = "1031";
            xmlStr.strParseErrDesc = "Cannot find product information";
            return -1;
        }
        return 0;
    }


    /**
     * Copies contact, company headquarters and, for versions above 2.0, privacy preference text
     * into single fields of xmlStr. Each field is set only when the first element of that name has
     * content, so empty tags leave the field null. Because the fields are scalars, with several
     * memberInfo elements the values from the last pass remain. Returns -1 with code 1032 when the
     * first memberInfo has no children.
     */
    private int MemberParse(org.w3c.dom.Element doc) {
        NodeList nodelist = doc.getElementsByTagName("memberInfo");
        if (nodelist.item(0).hasChildNodes()) {
            nodelist.item(0).getFirstChild();


            for (int cnt = 0; cnt <= nodelist.getLength() - 1; cnt++) {
                NodeList prefixElement = doc.getElementsByTagName("prefix");
                if (prefixElement.item(0).hasChildNodes()) {
                  Node contentNode = prefixElement.item(cnt).getFirstChild();
                  xmlStr.strPrefix = contentNode.getNodeValue();
                }

                NodeList fNameElement = doc.getElementsByTagName("fName");
                if (fNameElement.item(0).hasChildNodes()) {
                  Node contentNode = fNameElement.item(cnt).getFirstChild();
                  xmlStr.strFname = contentNode.getNodeValue();
                }

                NodeList mNameElement = doc.getElementsByTagName("mName");
                if (mNameElement.item(0).hasChildNodes()) {
                  Node contentNode = mNameElement.item(cnt).getFirstChild();
                  xmlStr.strMname = contentNode.getNodeValue();
                }

                NodeList lNameElement = doc.getElementsByTagName("lName");
                if (lNameElement.item(0).hasChildNodes()) {
                  Node contentNode = lNameElement.item(cnt).getFirstChild();
                  xmlStr.strLname = contentNode.getNodeValue();
                }

                NodeList titleElement = doc.getElementsByTagName("title");
                if (titleElement.item(0).hasChildNodes()) {
                  Node contentNode = titleElement.item(cnt).getFirstChild();
                  xmlStr.strTitle = contentNode.getNodeValue();
                }

                NodeList companyElement = doc.getElementsByTagName("company");
                if (companyElement.item(0).hasChildNodes()) {
                  Node contentNode = companyElement.item(cnt).getFirstChild();
                  xmlStr.strCompany = contentNode.getNodeValue();
                }

                NodeList addr1Element = doc.getElementsByTagName("addr1");
                if (addr1Element.item(0).hasChildNodes()) {
                   Node contentNode = addr1Element.item(cnt).getFirstChild();
                   xmlStr.strAddr1 = contentNode.getNodeValue();
                }

                NodeList addr2Element = doc.getElementsByTagName("addr2");
                if (addr2Element.item(0).hasChildNodes()) {
                  Node contentNode = addr2Element.item(cnt).getFirstChild();
                  xmlStr.strAddr2 = contentNode.getNodeValue();
                }

                NodeList cityElement = doc.getElementsByTagName("city");
                if (cityElement.item(0).hasChildNodes()) {
                  Node contentNode = cityElement.item(cnt).getFirstChild();
                  xmlStr.strCity = contentNode.getNodeValue();
                }

                NodeList stateElement = doc.getElementsByTagName("state");
                if (stateElement.item(0).hasChildNodes()) {
                  Node contentNode = stateElement.item(cnt).getFirstChild();
                  xmlStr.strState = contentNode.getNodeValue();
                }

                NodeList postalCodeElement = doc.getElementsByTagName("postalCode");
                if (postalCodeElement.item(0).hasChildNodes()) {
                   Node contentNode = postalCodeElement.item(cnt).getFirstChild();
                   xmlStr.strPostalCode = contentNode.getNodeValue();
                }

                NodeList countryElement = doc.getElementsByTagName("country");
                if (countryElement.item(0).hasChildNodes()) {
                   Node contentNode = countryElement.item(cnt).getFirstChild();
                   xmlStr.strCountry = contentNode.getNodeValue();
                }

                NodeList phoneElement = doc.getElementsByTagName("phone");
                if (phoneElement.item(0).hasChildNodes()) {
                  Node contentNode = phoneElement.item(cnt).getFirstChild();
                  xmlStr.strPhone = contentNode.getNodeValue();
                }

                NodeList extnElement = doc.getElementsByTagName("extn");
                if (extnElement.item(0).hasChildNodes()) {
                  Node contentNode = extnElement.item(cnt).getFirstChild();
                  xmlStr.strExtn = contentNode.getNodeValue();
                }

                NodeList faxElement = doc.getElementsByTagName("fax");
                if (faxElement.item(0).hasChildNodes()) {
                  Node contentNode = faxElement.item(cnt).getFirstChild();
                  xmlStr.strFax = contentNode.getNodeValue();
                }

                NodeList emailElement = doc.getElementsByTagName("email");
                if (emailElement.item(0).hasChildNodes()) {
                   Node contentNode = emailElement.item(cnt).getFirstChild();
                   xmlStr.strEmail = contentNode.getNodeValue();
                }

                //HQ Address fields
                NodeList hQAddr = doc.getElementsByTagName("companyAddr");
                if (hQAddr.item(0).hasChildNodes()) {
                   Node contentNode = hQAddr.item(cnt).getFirstChild();
                   xmlStr.strHQAddr = contentNode.getNodeValue();
                }

                NodeList hQAddr2 = doc.getElementsByTagName("companyAddr2");
                if (hQAddr2.item(0).hasChildNodes()) {
                   Node contentNode = hQAddr2.item(cnt).getFirstChild();
                   xmlStr.strHQAddr2 = contentNode.getNodeValue();
                }

                NodeList hQCity = doc.getElementsByTagName("companyCity");
                if (hQCity.item(0).hasChildNodes()) {
                   Node contentNode = hQCity.item(cnt).getFirstChild();
                   xmlStr.strHQCity = contentNode.getNodeValue();
                }

                NodeList hQState = doc.getElementsByTagName("companyState");
                if (hQState.item(0).hasChildNodes()) {
                   Node contentNode = hQState.item(cnt).getFirstChild();
                   xmlStr.strHQState = contentNode.getNodeValue();
                }

                NodeList hQPostalCode = doc.getElementsByTagName("companyPostalCode");
                if (hQPostalCode.item(0).hasChildNodes()) {
                  Node contentNode = hQPostalCode.item(cnt).getFirstChild();
                  xmlStr.strHQPostalCode = contentNode.getNodeValue();
                }

                nodelist = doc.getElementsByTagName("companyCountry");
                if (nodelist.item(0).hasChildNodes()) {
                  Node contentNode = nodelist.item(cnt).getFirstChild();
                  xmlStr.strHQCountry = contentNode.getNodeValue();
                }

                // Parse XML version
                if( xmlStr.strXMLVersion.length() != 0 ) {
                    try {
                        // Parsed as a Float, so 2.1 passes the check below, 2.0 equals the base
                        // and is skipped, and non-numeric text such as abc throws
                        // NumberFormatException, which is logged and ignored.
                        Float iVersion = new Float( xmlStr.strXMLVersion );
                        // The text NaN parses without an exception, so it is caught here and only
                        // logged.
                        if ( !iVersion.isNaN() ) {
                            DebugManager.debug("XMLParse.MemberParse", "XMLversion : " + xmlStr.strXMLVersion);

                            // compareTo above 0 means strictly greater than 2.0, so a reply at
                            // exactly version 2.0 carries no privacy preferences.
                            if ( iVersion.compareTo( _XML_BASE_VERSION ) > 0 ) {
                                // Parse Privacy Policy Preference
                                nodelist = doc.getElementsByTagName("privacy_email_pref");
                                if (nodelist.item(0).hasChildNodes()) {
                                  Node contentNode = nodelist.item(cnt).getFirstChild();
                                  xmlStr.strPrivacy_email_pref = contentNode.getNodeValue();
                                }

                                nodelist = doc.getElementsByTagName("privacy_mail_pref");
                                if (nodelist.item(0).hasChildNodes()) {
                                  Node contentNode = nodelist.item(cnt).getFirstChild();
                                  xmlStr.strPrivacy_mail_pref = contentNode.getNodeValue();
                                }

                                nodelist = doc.getElementsByTagName("privacy_phone_pref");
                                if (nodelist.item(0).hasChildNodes()) {
                                  Node contentNode = nodelist.item(cnt).getFirstChild();
                                  xmlStr.strPrivacy_phone_pref = contentNode.getNodeValue();
                                }
                                DebugManager.debug("XMLParse.MemberParse", "PrivacyPolicy Preference: " + "Privacy_email_pref=" + xmlStr.strPrivacy_email_pref + ",Privacy_mail_pref=" + xmlStr.strPrivacy_mail_pref + ",Privacy_phone_pref=" + xmlStr.strPrivacy_phone_pref);
                            }
                        } else {
                            DebugManager.debug("VS", "XMLParse::MemberParse: Version Number is NaN)");
                        }
                    } catch (java.lang.NumberFormatException nfe) {
                        DebugManager.debug("VS", "XMLParse::MemberParse: NumberFormatException in XML Version Number)");
                    }

                }
            }
        } else {
            // memberInfo field not present in <root> </root>
            xmlStr.strParseErrNum = "1032";
            xmlStr.strParseErrDesc = "Cannot find member Tag";
            return -1;
        }
        return 0;
    }



    /*******************************************************************
    Parse the productLicense entries from the XML string and add them to
    vecLicenses in the format catalogNum|license|annotation
    ********************************************************************/
    private int PasswordParse(org.w3c.dom.Element doc) {
        // Each entry takes the catalogNum, license and annotation at the same position under the
        // root; an empty first productLicense gives -1 with code 1033.
        NodeList nodelist = doc.getElementsByTagName("productLicense");
        if (nodelist.item(0).hasChildNodes()) {
            String strCatalogNum, strLicense;
            Node nodInner;

            nodInner = nodelist.item(0).getFirstChild();

            for (int cnt = 0; cnt < nodelist.getLength(); cnt++) {
              // Matching catalogNum, license and annotation text must exist at this position,
              // since getFirstChild is read without a check.
              strCatalogNum = doc.getElementsByTagName("catalogNum").item(cnt).getFirstChild().getNodeValue() ;
              strLicense = doc.getElementsByTagName("license").item(cnt).getFirstChild().getNodeValue() ;
              nodelist = doc.getElementsByTagName("annotation");
              String strAnnotation=nodelist.item(cnt).getFirstChild().getNodeValue() ;
              xmlStr.vecLicenses.addElement(strCatalogNum +"|"+ strLicense+ "|"+ strAnnotation);
            }

        } else {
            // productLicense field not present in XML
            xmlStr.strParseErrNum = "1033";
            xmlStr.strParseErrDesc = "Cannot find password information";
            return -1;
        }
        return 0;
    }


    /**
     * Requires both surveyURL and surveyRequired to have text; either empty gives -1 with code
     * 1041. strSurveyURL is set before surveyRequired is checked, so it stays filled even on that
     * failure. Only the first element of each name is read.
     */
    private int SurveyParse(org.w3c.dom.Element doc) {
        DebugManager.debug("VS", "XMLParse Enter method SurveyParse");
        NodeList nodeList = doc.getElementsByTagName("surveyURL");
        if (nodeList.item(0).hasChildNodes()) {
           DebugManager.debug("VS", "Inside rooitem");
           Node nodeInner = nodeList.item(0).getFirstChild();
           DebugManager.debug("VS", "AFter getfirstchild");
            xmlStr.strSurveyURL = nodeInner.getNodeValue() ;
            DebugManager.debug("VS", "AFter getvalue");
            NodeList nodelist1 = doc.getElementsByTagName("surveyRequired");
            if (nodelist1.item(0).hasChildNodes()) {
               xmlStr.strSurveyRequired = nodelist1.item(0).getFirstChild().getNodeValue() ;
               DebugManager.debug("VS", "XMLParse Exit SurveyParse");
            } else {
               xmlStr.strParseErrNum = "1041";
               xmlStr.strParseErrDesc = "Cannot find survey URL information";
               DebugManager.debug("VS", "XMLParse Exit with surveyRequired not found errormethod SurveyParse");
               return -1;
            }
        } else {
            // Survey URL not present in XML
            xmlStr.strParseErrNum = "1041";
            xmlStr.strParseErrDesc = "Cannot find survey URL information";
            DebugManager.debug("VS", "XMLParse Exit with URL not found errormethod SurveyParse");
            return -1;
        }
        return 0;
    }

    /**
     * Returns the holder filled by the last doParse, including its error fields; null before
     * doParse has run.
     */
    public XMLString getXML() {
        return xmlStr;
    }
}
