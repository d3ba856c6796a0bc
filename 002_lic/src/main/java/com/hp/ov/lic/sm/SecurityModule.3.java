package com.hp.ov.lic.sm;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.EmptySurveyException;
import com.hp.ov.lic.exception.ExistingMemberException;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUIMailingError;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.InvalidMemIDException;
import com.hp.ov.lic.exception.LTUExceededException;
import com.hp.ov.lic.exception.LTUValidationException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.pim.Customer;
import com.hp.ov.lic.util.CountryList;
import com.hp.ov.lic.util.XMLString;
import java.awt.event.WindowAdapter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Description: This class takes care of all server communication handled for
 * Portal module. The communication between the Registration GUI and the PDS
 * server goes through this class. This module sends debug
 * statements to the debug module and throws exceptions which got from PDS
 * module to GUI application. This module also acts as interface to PDS for
 * fetching and updating customer information like billing addr, corporate
 * addr,etc. This evoked by GUI module.
 **/
public class SecurityModule extends WindowAdapter {

	/**
	 * Holds the parsed reply of the latest PDS request. Each request method sets it to null before
	 * sending and reads it right after.
	 */
	private XMLString 			resultObj;
	private Customer			theCustomer;
	private CountryList		country;
	private Hashtable			productTable;
	/**
	 * Catalog numbers the server returned when LTU limits were exceeded. validateLTULimit adds to
	 * this list or replaces it.
	 */
	private Vector				vecLTUSuccess;
	private String 				strSurveyURL;

	/**
	 * Sent as the pdfId of the survey request.
	 */
	private int				   intPDFID;
	private boolean 			blnHasQuestions;
	private boolean 			blnSurveyRequired;



	/**
	 * Validates the LTU Limit with the server side. The check LTU use case
	 * specification is been satisfied by calling this. This compares the LTU
	 * limit with the server side limits. This throws the GUI exception for
	 * invalid LTU limit.
	 * <br>
	 * @param blnSkipSucceeded boolean value to tell is LTU already validated
	 * or not
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws LTUValidationException Exception which is raised with PDS
	 * @throws LTUExceededException Exception which is raised with PDS
	 * @throws GUIUnknownException Exception which is raised with PDS
	 **/
	public void validateLTULimit(boolean blnSkipSucceeded) throws URLIniFileException, GUINoServerException,
											GUICommunicationException, LTUValidationException,
											LTUExceededException, GUIUnknownException {
		DebugManager.debug("SAI", "** Entered SM.validateLTULimit() **");

		// The list is cleared before the empty-table check, so a call with false and an empty
		// table still leaves the list empty.
		if(blnSkipSucceeded==false) vecLTUSuccess.removeAllElements();

		String						sendingString="";
		String						sProductsXML = "<pppXMLIn version=\"2.1\"><action>ValidateLTU</action>" +
														  " <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
														  "<hporder>" + escapeXml(theCustomer.strHPOrderNum) + "</hporder>" +

														  "<products>";
		Integer						intLTUCount;
		int 						iCount=0;

		if(productTable.size() <= 0) {
			DebugManager.debug("SAI", "Invalid keyVector in SM.getPwds()");
			return;
		}
		for (Enumeration e= productTable.keys(); e.hasMoreElements(); iCount++) {

			String strTemp = (String)e.nextElement();

			// Each table key must hold at least two "|"-separated tokens, or nextToken throws
			// NoSuchElementException. Only the first token, the catalog number, is sent.
			StringTokenizer st= new StringTokenizer(strTemp,"|");
			String sCatalog = st.nextToken().trim();
			st.nextToken().trim();

			// When true, catalog numbers already in vecLTUSuccess are left out of the request, so
			// only the rest are checked again.
			if(blnSkipSucceeded == true) {
				// Check the catalog number against the vector elements.
				// If the product is present, choose the next node
				boolean blnFound = false;
				for(int i=0;i<vecLTUSuccess.size();i++){
					if(sCatalog.equals(vecLTUSuccess.elementAt(i))){
						blnFound = true;
						break;
					}
				}
				if(blnFound == true) continue;
			}
			// Table values must be Integer objects, or this cast throws ClassCastException.
			intLTUCount = (Integer)productTable.get(strTemp);
			sProductsXML	+="<product>" +
								"<catalogNum>" + escapeXml(sCatalog) + "</catalogNum>" +
								"<numLTU>" + intLTUCount.intValue() + "</numLTU>" +
									"</product>";

		}

		sendingString=	sProductsXML +

							"</products>" +
						"</pppXMLIn>";

		DebugManager.debug("SAI", "send string in SM.getProducts() : " + sendingString);

		// Cleared before each request so that a reply left by an earlier request is never read as
		// this one. Null afterwards means no reply, and the method returns without an exception.
		resultObj = null;
		communicateToPDS(sendingString);
		if(resultObj==null) {
			DebugManager.debug("SAI", "No connection to PDS in SM.getProducts()");
			return;
		}

		DebugManager.debug("SAI", " ErrNo from PDS in SM.validateLTULimit()  " + resultObj.strpppErrNum);
		DebugManager.debug("SAI", " ErrDescription from PDS in SM.validateLTULimit()  " + resultObj.strpppErrDesc);
		DebugManager.debug("SAI", " Products vector  from PDS in SM.validateLTULimit()  " + resultObj.vecLTUSuccess + (resultObj.vecLTUSuccess).size());

		// An error number must be a decimal integer, or parseInt throws NumberFormatException.
		// Error 120 maps to LTUValidationException and any other number to GUIUnknownException.
		// With no error, a non-empty list means some products exceeded their limit.
		if(resultObj.strpppErrNum!=null) {
			if(Integer.parseInt(resultObj.strpppErrNum)==120){
				DebugManager.debug("SAI", "Eror validating LTU limit in  SM.validateLTULimit()");
				throw new LTUValidationException("Eror validating LTU limit in SM.validateLTULimit()", 853);
			}else {
				DebugManager.debug("SAI", "Unknown exception in  SM.validateLTULimit() ");
				throw new GUIUnknownException("Unknown exception in  SM.validateLTULimit()", 914,resultObj.strpppErrDesc);
			}
		} else if(resultObj.vecLTUSuccess.size()!=0) {
			//it set the vector for products exceeding LTU count to vecLTUSuccess vector
			DebugManager.debug("SAI", "LTU exceeded  SM.validateLTULimit()");
			// When true, the server's catalog numbers are appended to the ones already held.
			// Otherwise the field is replaced and then refers to the result's own vector.
			if(blnSkipSucceeded==true) {

				Vector vecTemp = resultObj.vecLTUSuccess;

				for(int i=0;i<vecTemp.size();i++) vecLTUSuccess.addElement(vecTemp.elementAt(i));

			}else vecLTUSuccess = resultObj.vecLTUSuccess;
			throw new LTUExceededException("SM.validateLTULimit(bln)", 852);
		}else {
			DebugManager.debug("SAI", "** Exiting SM.validateLTULimit() **\n");
			return ;
		}

	}//validateLTULimit()

	/**
	 * Gets the customer profile from server side. The profile is populated
	 * only after the successful validation of Member and password. This calls
	 * the PDS to do profile retrieval. This fetches the data of billing,
	 * corporate and contact information addresses.
	 * <br>
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws InvalidMemIDException Exception which is raised with PDS
	 **/
	public void getCustomerProfile() throws URLIniFileException, GUINoServerException,
									GUICommunicationException, InvalidMemIDException, GUIUnknownException{
		DebugManager.debug("SAI", "** Entered SM. getCustomerProfile() **");

		String sRequest="<pppXMLIn version=\"2.1\"><action>ValidateMember</action>" +
							" <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
							"<memid>" + escapeXml(theCustomer.strEmail) + "</memid>" +
							"<passwd><![CDATA[" + escapeCData(theCustomer.strPassword) + "]]></passwd>" +
							"</pppXMLIn>";


		// the password is masked in the log
		DebugManager.debug("SAI", "send string in SM. getCustomerProfile() : " + sRequest.substring(0, sRequest.indexOf("<passwd>")) + "<passwd>****</passwd></pppXMLIn>");
		resultObj = null;
		communicateToPDS(sRequest);
		if(resultObj!=null){

			DebugManager.debug("SAI", " ErrNo from PDS in SM.getCustomerProfile()  " + resultObj.strpppErrNum);
			DebugManager.debug("SAI", " ErrDescription from PDS in SM.getCustomerProfile()  " + resultObj.strpppErrDesc);
			if(resultObj.strpppErrNum!=null){
				// Error 40 maps to InvalidMemIDException and any other number to
				// GUIUnknownException. If there is no reply at all, the customer is left
				// unchanged.
				if(Integer.parseInt(resultObj.strpppErrNum)== 40){
					DebugManager.debug("SAI", "Unknown exception in  SM.getCustomerProfile() ");
					throw new InvalidMemIDException("Unknown exception in  SM.getCustomerProfile()", 914);
				}else {
					DebugManager.debug("SAI", "Unknown exception in  SM.getCustomerProfile()");
					throw new GUIUnknownException("Unknown exception in  SM.getCustomerProfile()", 914, resultObj.strpppErrDesc);
				}
			} else if (resultObj.strFname == null || resultObj.strLname == null) {
					DebugManager.debug("SAI", " Did not receive valid Customer from PDS : in SM in getCustomerProfile()");
					theCustomer.strSalutation			="";
					theCustomer.strFirstName			="";
					theCustomer.strLastName				="";
					theCustomer.strMI					="";
					theCustomer.strTitle				="";
					theCustomer.strHQAddress			="";
					theCustomer.strHQAddress1			="";
					theCustomer.strHQCity				="";
					theCustomer.strHQStateCode			="";
					theCustomer.strHQPostalCode			="";
					theCustomer.strHQCountryCode		="";
					theCustomer.strAddress				="";
					theCustomer.strAddress1				="";
					theCustomer.strCity					="";
					theCustomer.strStateCode			="";
					theCustomer.strPostalCode			="";
					theCustomer.strCountryCode			="";
					theCustomer.strPhone				="";
					theCustomer.strExtn					="";
					theCustomer.strFax					="";
					theCustomer.strCompanyName			="";
					theCustomer.strPrivacy_email_pref	="";
					theCustomer.strPrivacy_mail_pref	="";
					theCustomer.strPrivacy_phone_pref	="";
					DebugManager.debug("SAI", "Customer is refreshed in SM in getCustomerProfile()");
				}else {
					DebugManager.debug("SAI", "HP Order in SM.getCustomerProfile() : " + theCustomer.strHPOrderNum);
					DebugManager.debug("SAI", "Member id in SM.getCustomerProfile() : " + theCustomer.strEmail);

					theCustomer.strSalutation			=resultObj.strPrefix;
					theCustomer.strFirstName			=resultObj.strFname;
					theCustomer.strLastName				=resultObj.strLname;
					theCustomer.strMI					=resultObj.strMname;
					theCustomer.strTitle				=resultObj.strTitle;
					theCustomer.strHQAddress			=resultObj.strHQAddr;
					theCustomer.strHQAddress1			=resultObj.strHQAddr2;
					theCustomer.strHQCity				=resultObj.strHQCity;
					theCustomer.strHQStateCode			=resultObj.strHQState;
					theCustomer.strHQPostalCode			=resultObj.strHQPostalCode;
					// The server's country value is turned into a key through the country list,
					// and the same is done for the contact address below.
					theCustomer.strHQCountryCode		=country.getKey(resultObj.strHQCountry);
					theCustomer.strAddress				=resultObj.strAddr1;
					theCustomer.strAddress1				=resultObj.strAddr2;
					theCustomer.strCity					=resultObj.strCity;
					theCustomer.strStateCode			=resultObj.strState;
					theCustomer.strPostalCode			=resultObj.strPostalCode;
					theCustomer.strCountryCode			=country.getKey(resultObj.strCountry);
					theCustomer.strPhone				=resultObj.strPhone;
					theCustomer.strExtn					=resultObj.strExtn;
					theCustomer.strFax					=resultObj.strFax;
					// The member id is replaced by the one the server returns, and later requests
					// send this value as memid.
					theCustomer.strEmail				=resultObj.strEmail;
					theCustomer.strCompanyName			=resultObj.strCompany;
					theCustomer.strPrivacy_email_pref	=resultObj.strPrivacy_email_pref;
					theCustomer.strPrivacy_mail_pref	=resultObj.strPrivacy_mail_pref;
					theCustomer.strPrivacy_phone_pref	=resultObj.strPrivacy_phone_pref;

						DebugManager.debug("SAI", "Customer Last Name received from PDS : in SM in getCustomerProfile()"+ resultObj.strLname);
				}
		}//if NULL
			DebugManager.debug("SAI", "** Exiting SM. getCustomerProfile() **\n");

	}//getCustomerProfile()

	/**
	 * Creates the new member. This will inner call the PDS to do the job.
	 * This throws the GUI exceptions for existing member or other unknown
	 * exception.
	 * <br>
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws ExistingMemberException Exception which is raised with PDS
	 **/
	public void createMember() throws URLIniFileException, GUINoServerException,
									GUICommunicationException, ExistingMemberException, GUIUnknownException{
		DebugManager.debug("SAI", "** Entered SM.createMember() **\n");

		String sRequest =	"<pppXMLIn version=\"2.1\"><action>CreateMember</action>" +
							" <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
							"<memid>" + escapeXml(theCustomer.strEmail) + "</memid>" +
							"<passwd><![CDATA[" + escapeCData(theCustomer.strPassword) + "]]></passwd>" +
							"</pppXMLIn>";
		// the password is masked in the log
		DebugManager.debug("SAI", "send string in SM.createMember() : " + sRequest.substring(0, sRequest.indexOf("<passwd>")) + "<passwd>****</passwd></pppXMLIn>");

		resultObj = null;
		communicateToPDS(sRequest);

		if(resultObj.strpppErrNum!=null) {
			// Error 60 is only logged, and the method returns normally. Error 50 maps to
			// ExistingMemberException.
			if(Integer.parseInt(resultObj.strpppErrNum)==60)
					DebugManager.debug("SAI", "Error in Creating new member in SM.createMember()");
			else if(Integer.parseInt(resultObj.strpppErrNum)==50){
					DebugManager.debug("SAI", "Unknown exception in  SM.createMember() ");
					throw new ExistingMemberException("Unknown exception in  SM.createMember()", 916);
				  }else {
				  	DebugManager.debug("SAI", "Unknown exception in  SM.createMember()");
				  	throw new GUIUnknownException("Unknown exception in  SM.createMember()", 914,resultObj.strpppErrDesc);
				  }
		}
		DebugManager.debug("SAI", "** Exiting SM.createMember() **\n");
	}//createMember()

	/**
	 * Emails the customer the password. This will inner call the PDS to do
	 * the job of sending an email.
	 * <br>
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws GUIMailingError Exception which is raised with PDS
	 **/

	public void emailPassword() throws URLIniFileException, GUINoServerException,
									GUICommunicationException, GUIMailingError, GUIUnknownException{
		DebugManager.debug("SAI", "** Entered SM.emailPassword() **");

		String sRequest =	"<pppXMLIn version=\"2.1\"><action>EmailPassword</action>" +
							" <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
							"<memid>" + escapeXml(theCustomer.strEmail) + "</memid>" +
							"</pppXMLIn>";
		DebugManager.debug("SAI", "send string in SM.emailPassword() : " + sRequest);

		resultObj = null;
		communicateToPDS(sRequest);
		if(resultObj.strpppErrNum!=null) {
			// Error 80 maps to GUIMailingError and any other error number to GUIUnknownException.
			if(Integer.parseInt(resultObj.strpppErrNum)==80){
				DebugManager.debug("SAI", " ErrNo from PDS in SM.emailPassword()  " + resultObj.strpppErrNum);
				DebugManager.debug("SAI", " ErrDescription from PDS in SM.emailPassword()  " + resultObj.strpppErrDesc);

				DebugManager.debug("SAI", "error in  PDS in SM.in SM.emailPassword() ");
				throw new GUIMailingError("SM.emailPassword()", 905);
			} else {
				DebugManager.debug("SAI", "Unknown exception in  SM.emailPassword()");
				throw new GUIUnknownException("Unknown exception in  SM.emailPassword()", 914,resultObj.strpppErrDesc);
			}
		}
		DebugManager.debug("SAI", "** Exiting SM.emailPassword() **\n");
	}// emailPassword()

	/**
	 * Gets the Survey information for the given PDF id. This calls PDS to get
	 * the info about Survey URL and No questions or not. If there are no
	 * questions an exception is thrown, which means the survey is an empty
	 * one and has no questions to answer.
	 * <br>
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws EmptySurveyException Exception which is raised with PDS
	 **/
	public void getSurveyInfo() throws URLIniFileException, GUINoServerException,
									GUICommunicationException, EmptySurveyException, GUIUnknownException{

	   	DebugManager.debug("SAI", "** Entered SM.getSurveyInfo() **");

	    String sRequest="<pppXMLIn version=\"2.1\"><action>GetSurvey</action>" +
						" <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
						"<pdfId>" + intPDFID + "</pdfId>" +
						"<memId>" + escapeXml(theCustomer.strEmail) + "</memId>" +
						"</pppXMLIn>";
	    DebugManager.debug("SAI", "send string in SM.getSurveyInfo() : " + sRequest);
		resultObj = null;
		communicateToPDS(sRequest);
	    if(resultObj==null){
			DebugManager.debug("SAI", "No connection to PDS in SM.getSurveyInfo()");
			return;
		}
	    DebugManager.debug("SAI", " ErrNo from PDS in SM.getSurveyInfo()  " + resultObj.strpppErrNum);
	    DebugManager.debug("SAI", " ErrDescription from PDS in SM.getSurveyInfo()  " + resultObj.strpppErrDesc);

	    if(resultObj.strpppErrNum!=null){
	    	// A missing survey URL counts as an empty survey only when an error number is also
	    	// present. With no error, the URL is stored even if null.
	    	if(Integer.parseInt(resultObj.strpppErrNum)==90 || Integer.parseInt(resultObj.strpppErrNum) == 100 || resultObj.strSurveyURL == null){
				DebugManager.debug("SAI", " No survey URL or No questions in SurveyInfo in SM.getSurveyInfo()"+blnHasQuestions);
				throw new EmptySurveyException("No questions in SurveyInfo in SM.getSurveyInfo()", 917);
			}else {
				DebugManager.debug("SAI", "Unknown exception in  SM.emailPassword()");
				throw new GUIUnknownException("Unknown exception in  SM.emailPassword()", 914,resultObj.strpppErrDesc);
			}
	    }
	    DebugManager.debug("SAI", "The URL for Survey questions is " + resultObj.strSurveyURL);
		strSurveyURL = resultObj.strSurveyURL;
		// The flag is only ever set to true here and never reset, so a later survey that is not
		// required keeps an earlier true. strSurveyRequired must be non-null.
		if(resultObj.strSurveyRequired.equals("Y")) blnSurveyRequired = true;
		DebugManager.debug("SAI", "** Exiting SM.getSurveyInfo() **\n");
	    return;

	}//getSurveyInfo()

	/**
	 * Replaces the five characters XML predefines as entities, so a value cannot close or open a
	 * tag in the request. Null is returned as null, and string concatenation then puts the text
	 * "null" into the request.
	 */
	private static String escapeXml(String s) {
		if (s == null) return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Makes a value safe to place inside a CDATA section. Null stays null, and a value without
	 * "]]>" is returned as it is.
	 */
	private static String escapeCData(String s) {
		if (s == null) return null;
		int idx = s.indexOf("]]>");
		if (idx < 0) return s;
		StringBuffer sb = new StringBuffer(s.length() + 16);
		int start = 0;
		while (idx >= 0) {
			// Each "]]>" is split across two CDATA sections so the section is not closed early.
			// For example, "a]]>b" becomes "a]]]]><![CDATA[>b", which an XML parser reads back as
			// "a]]>b".
			sb.append(s.substring(start, idx)).append("]]]]><![CDATA[>");
			start = idx + 3;
			idx = s.indexOf("]]>", start);
		}
		sb.append(s.substring(start));
		return sb.toString();
	}

}
