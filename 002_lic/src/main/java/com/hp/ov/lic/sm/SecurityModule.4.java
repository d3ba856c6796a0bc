package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUIErrorGeneratingPwds;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.LTUExceededException;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.LicenseFilePermissionsException;
import com.hp.ov.lic.exception.LocalFileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.exception.PasswordException;
import com.hp.ov.lic.exception.ReadOnlyException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.pim.Customer;
import com.hp.ov.lic.pim.Machine;
import com.hp.ov.lic.util.CountryList;
import com.hp.ov.lic.util.DateHelper;
import com.hp.ov.lic.util.Encrypt;
import com.hp.ov.lic.util.FileNameEncrypt;
import com.hp.ov.lic.util.FollowMagnifier;
import com.hp.ov.lic.util.XMLString;
import com.sun.java.accessibility.util.AccessibilityEventMonitor;
import com.sun.java.accessibility.util.SwingEventMonitor;
import java.awt.event.WindowAdapter;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

// This part of the SecurityModule class handles password generation and storage,
// the installation date records, and the local license file.
// Members used here but declared elsewhere in the class:
//   public native int setDateKey(int p0, String p1, String p2)
//   public native int getDateKey(int p0, String p1, Vector p2)
//   public void communicateToPDS(String s) throws URLIniFileException, GUINoServerException, GUICommunicationException
//   public boolean writePSDFile(Hashtable hashtable) throws PSDException, PDFException
//   public boolean writeLocalFile(Hashtable hashtable) throws LocalFileException
//   public Hashtable readLocalFile() throws LocalFileException
//   public synchronized void storePwdStrings(String[] ss) throws LicenseFileNotFoundException, PasswordException, LicenseFilePermissionsException
//   public String getProdVersion() throws PDFFormatException
//   public String getProdCode() throws PDFFormatException
//   public Locale getDefaultLocale() throws PDFFormatException
public class SecurityModule extends WindowAdapter {
    
    private FileNameEncrypt fEnc;
    
    private XMLString resultObj;
    
    private Customer theCustomer;
    private Machine theMachine;
    private CountryList country;
    private Hashtable productTable;
       
    private String strLicFilePath;
    private String strProdNum;
 
	private boolean blnEmptySupportID;
    private boolean blnSVIOrder;

    private static boolean blnMinimalIntegration;
    private static boolean blnGeneratePasswords;
  
    
    /** This function gets passwords from PDS for all the products to be licensed.
     * @return void
     * @exception URLIniFileException, FileException, PasswordException, GUINoServerException, GUICommunicationException,
     * ReadOnlyException, GUIErrorGeneratingPwds, LTUExceededException, GUIUnknownException
     */ 
    public void getPwds() throws URLIniFileException, FileException, PasswordException, GUINoServerException, GUICommunicationException, ReadOnlyException, GUIErrorGeneratingPwds, LTUExceededException,GUIUnknownException{
        
        DebugManager.debug("SAI", "** Entered SM.getPwds() **");
                        
        String strProduct;
        int produCount = 0;
        String catalogNum;
		Integer ltuValue;
        
		// New format for XML
		String strXMLText = 	"<pppXMLIn version=\"2.1\">" +
			"<action>GenerateLicense</action> " +
		 													"<SessionId>" + theCustomer.strSessionID + "</SessionId>" +
		 													"<hporder>" + theCustomer.strHPOrderNum + "</hporder>" +
		 													"<ipAddress>" + theMachine.strSelectedIp + "</ipAddress>" +
		 													"<hostname><![CDATA[" + theMachine.strHostName + "]]></hostname>" +
		 													"<platform><![CDATA[" + theMachine.strOSName + "]]></platform>" +
		 													"<SVIOrderFlag>" + String.valueOf(blnSVIOrder) + "</SVIOrderFlag>" +
		 													"<EmptySupportIDFlag>" + String.valueOf(blnEmptySupportID) + "</EmptySupportIDFlag>" +
		 													"<SupportID><![CDATA[" + theCustomer.strSupportID + "]]></SupportID>" +
		 													"<products>";
                                    
        // if productTable has not been built, return without sending anything. this should not happen
        if(productTable.size() <= 0){
        	DebugManager.debug("SAI", "Invalid keyVector in SM.getPwds()");
        	return;
        }else{
            // Hashtable key order is unspecified, so the order of products in the request can
            // differ between runs.
            Enumeration enum1 = productTable.keys(); 
            
            while (enum1.hasMoreElements()) {
                strProduct = (String)(enum1.nextElement());
                
                StringTokenizer strtStringTokenizer1 = new StringTokenizer(strProduct, "|");                
                                    
                // Each key must have the form "catalog|description", or nextToken throws
                // NoSuchElementException. The value stored for the key must be an Integer LTU
                // count.
                catalogNum = ((String)strtStringTokenizer1.nextToken()).trim();
                strtStringTokenizer1.nextToken(); // description, not used
                ltuValue = (Integer)productTable.get(strProduct);
                
 		 			strXMLText += "<product>" +
									"<catalogNum>" + catalogNum + "</catalogNum>" +
									"<numLTU>" + ltuValue.intValue() + "</numLTU>" + "</product>"; 
                
                ++produCount;   
            }
        }
		strXMLText += "</products>" +
 																"<memberInfo>" +
 																"<memid>" + theCustomer.strEmail + "</memid>" +
 																"<passwd><![CDATA[" + theCustomer.strPassword + "]]></passwd>" +
 																"<prefix>" + theCustomer.strSalutation + "</prefix>" +
 																"<fName><![CDATA[" + theCustomer.strFirstName + "]]></fName>" +
 																"<mName>" + theCustomer.strMI + "</mName>" +
 																"<lName><![CDATA[" + theCustomer.strLastName + "]]></lName>" +
 																"<title><![CDATA[" + theCustomer.strTitle + "]]></title>" +
 																"<company><![CDATA[" + theCustomer.strCompanyName + "]]></company>" +
 																"<addr1><![CDATA[" + theCustomer.strAddress + "]]></addr1>" +
 																"<addr2><![CDATA[" + theCustomer.strAddress1 + "]]></addr2>" +
 																"<city><![CDATA[" + theCustomer.strCity + "]]></city>" +
 																"<state><![CDATA[" + theCustomer.strStateCode + "]]></state>" +
 																"<postalCode><![CDATA[" + theCustomer.strPostalCode + "]]></postalCode>" +
 																"<country>" + country.getKey(theCustomer.strCountryCode) + "</country>" +
 																"<phone>" + theCustomer.strPhone + "</phone>" +
 																"<extn>" + theCustomer.strExtn + "</extn>" +
 																"<fax> " + theCustomer.strFax + "</fax>" +
 																"<email> " + theCustomer.strEmail + "</email>" +
																"<companyAddr1><![CDATA[" + theCustomer.strHQAddress + "]]></companyAddr1>" +
 																"<companyAddr2><![CDATA[" + theCustomer.strHQAddress1 + "]]></companyAddr2>" +
 																"<companyCity><![CDATA[" + theCustomer.strHQCity + "]]></companyCity>" +
 																"<companyState><![CDATA[" + theCustomer.strHQStateCode + "]]></companyState>" +
 																"<companyPostalCode><![CDATA[" + theCustomer.strHQPostalCode + "]]></companyPostalCode>" + 
 																"<privacy_email_pref> <![CDATA[" + theCustomer.strPrivacy_email_pref + "]]></privacy_email_pref>" +
 																"<privacy_mail_pref> <![CDATA[" + theCustomer.strPrivacy_mail_pref + "]]></privacy_mail_pref>" +
 																"<privacy_phone_pref> <![CDATA[" + theCustomer.strPrivacy_phone_pref + "]]></privacy_phone_pref>" +
 																"<companyCountry>" + country.getKey(theCustomer.strHQCountryCode) + "</companyCountry>" +
																"</memberInfo>" +
 																"</pppXMLIn>";
		
        // the password is masked in the log
        DebugManager.debug("SAI", "send string in SM.getPwds() : "
        		+ strXMLText.replace("<passwd><![CDATA[" + theCustomer.strPassword + "]]>", "<passwd><![CDATA[****]]>"));
		DebugManager.debug("SAI", "The order num in SM.getPwds() : " + theCustomer.strHPOrderNum);
        
        //Communicate to PDS.
        resultObj = null;
        communicateToPDS(strXMLText);		
        DebugManager.debug("SAI", "Returned to getPwds() from communicateToPDS()"); 
              
        
        // Checking is done in the resultObj to know
        // whether the response is XML / Error String
        
        if(resultObj != null){    
        	
			DebugManager.debug("SAI", " ErrNo from PDS in SM.getPwds()  "+resultObj.strpppErrNum);
			DebugManager.debug("SAI", " ErrDescription from PDS in SM.getPwds()  "+resultObj.strpppErrDesc);
			
			if(resultObj.strpppErrNum != null){
				// 70 means there was a problem generating the licenses
				if( Integer.parseInt(resultObj.strpppErrNum) == 70 ){
					DebugManager.debug("SAI", " Error generating passwords from PDS in SM.getPwds()  "+resultObj.strpppErrDesc);
					throw new GUIErrorGeneratingPwds("SM.getPwds()", 905);
				}else if(Integer.parseInt(resultObj.strpppErrNum) == 130){// LTU Exceeded
						DebugManager.debug("SAI", " LTU value excceede for a product from PDS in SM.getPwds()  "+resultObj.strpppErrDesc);
						String str1 = resultObj.strpppErrDesc.trim();
						// keep the part of the error description from the first '-' on
						strProdNum = str1.substring(str1.indexOf("-"),str1.length());
						throw new LTUExceededException("LTUValue exceeded available limit in SM.validateLTULimit()", 852);
				}else{
						DebugManager.debug("SAI", "Unknown exception in  SM.getPwds()");
						throw new GUIUnknownException("Unknown exception in  SM.getPwds()",914,resultObj.strpppErrDesc);			
				}
		}else if(resultObj.vecLicenses != null && 
				          resultObj.vecLicenses.size() != 0){
                
				// The static flags choose the format. Minimal integration or password generation
				// writes lines straight to the license file; otherwise storePwdStrings is used.
				if(blnMinimalIntegration || blnGeneratePasswords){
					DebugManager.debug("SAI", "Writing pwds for minimal integration/for smGen. utility in SM.getPwds() ");
					storePwdsMI(resultObj.vecLicenses);	// write passwds to license file.		
				}else{					
					DebugManager.debug("SAI", "Writing pwds for full integration in SM.getPwds() ");
					storePwds(resultObj.vecLicenses); 	// write passwds to license file.
				}
            
				DebugManager.debug("SAI", "** Exiting  SM.getPwds() **\n ");
            
		}else{
				DebugManager.debug("SAI", "No Passwords from PDS in SM.getPwds() ");
				return;
			}            
        }else{
        	DebugManager.debug("SAI", "No connection to PDS in SM.getPwds()  ");
			DebugManager.debug("SAI", "** Exiting from else in  SM.getPwds() **\n");
                       
        }          
    }  
    
    
    /** This function splits the pwds into catalog numbers and passwords and stores them
     * through storePwdStrings.
     * @param vecPwds this vector has the encoded passwords of all the products to be licensed
     * indexed by the catalog No.
     * @return void 
     * @exception PasswordException, LicenseFileNotFoundException, LicenseFilePermissionsException
     */ 
    public void storePwds(Vector vecPwds) throws LicenseFileNotFoundException, PasswordException,LicenseFilePermissionsException{
        
        DebugManager.debug("SAI", "** Entered  in SM.storePwds() **");
        
        String[] pwds = null;
        String[] displayPwds = new String[vecPwds.size()];
        String[] catalogNumbers = new String[vecPwds.size()];
        
        if(vecPwds != null && vecPwds.size() > 0){
            pwds = new String[vecPwds.size()];
            vecPwds.copyInto(pwds);
        }
                
        String pwd;
        String str1;
         
        //split each entry into catalog number and password
        for(int i = 0; i < pwds.length; i++){
            StringTokenizer strtToken = 
                new StringTokenizer(pwds[i], "|");
            // Entries have the form "catalog|text" or "catalog|text|pwd". With a password,
            // "C1|KEY|abc" becomes KEY"abc"; without one, only KEY is kept.
            catalogNumbers[i] = strtToken.nextToken().trim(); 
            str1 = strtToken.nextToken().trim();
                
            if(strtToken.hasMoreTokens()){
                pwd = strtToken.nextToken().trim();
                displayPwds[i] = str1 + "\"" + pwd + "\"";                   
            }else{
                displayPwds[i] = str1;
            }                           
        }
        
        
        // Write the pwds to the License file txt.
        try{
			// Both exceptions are logged and rethrown unchanged. LicenseFilePermissionsException
			// passes through without logging.
			storePwdStrings(displayPwds);
        }catch(LicenseFileNotFoundException fileE){
            DebugManager.debug("SAI ", "Error in writing to a file in in SM.storePwds()");
            throw fileE;
            
		}catch(PasswordException pwdE){
			DebugManager.debug("SAI", " Error in storing Passwords to LicFile.txt in SM.storePwds()"
											+pwdE.getMessage());
            
			throw pwdE;
		}
        DebugManager.debug("SAI", "** Exiting SM.storePwds() **\n");
    }
    
   
	/** This function stores passwords in minimal integration format to the license file.
	* The new passwords are written first, followed by any passwords already in the file.
	* @param vecPwds this vector has the encoded passwords of all the products to be licensed
	* indexed by the product catalog No.
	* @return void
	* @exception FileException, ReadOnlyException
	*/
	public void storePwdsMI(Vector vecPwds) throws FileException, ReadOnlyException{
        
		DebugManager.debug("SAI", "** Entered  SM.storePwdsMI() **");
              
		String[] pwds = null;
		String[] displayPwds = new String[vecPwds.size()];
		String[] catalogNumbers =  new String[vecPwds.size()];
				
		if(vecPwds != null && vecPwds.size() > 0){
			pwds = new String[vecPwds.size()];
			vecPwds.copyInto(pwds);
			String pwd;
			String str1;
		
			// Same entry format and result as in storePwds.
			for(int i = 0; i < pwds.length; i++){
				DebugManager.debug("SAI", "entered for loop successfully in SM.storePwdsMI()"+pwds[i]);
				DebugManager.debug("SAI", "after key in SM.storePwdsMI()");
				StringTokenizer strtToken = 
					new StringTokenizer(pwds[i], "|");
				catalogNumbers[i] = strtToken.nextToken().trim();
				str1 = strtToken.nextToken().trim();
					
				if(strtToken.hasMoreTokens()){
					pwd = strtToken.nextToken().trim();
					displayPwds[i] = str1 + "\"" + pwd + "\"";
				}else{
					displayPwds[i] = str1;
					}
			}
		
			// write the passwords to licFile.txt.
			// if Licfile.txt exists, write the new passwords followed by the existing ones.
            
			File file1 = new File(strLicFilePath);
                        
			if(file1.exists()){
            
			try{
					// The read-only check comes before any read or write, so a read-only file is
					// left untouched. ReadOnlyException is not an IOException and passes the catch
					// below.
					if(!file1.canWrite()){
						DebugManager.debug("SAI", file1 + "," + " file is readOnly");
						throw new ReadOnlyException("SM.storePwdsMI()", 847);
				
			}
            
					String token;
	
					// The whole existing file is read first. The new passwords go on top and the
					// old lines follow unchanged, so duplicates of a catalog number are kept.
					BufferedReader in = new BufferedReader(new FileReader(strLicFilePath));

					Vector ltempPwdVector = new Vector();
	
					// store the list of passwords into a vector.
					while((token = in.readLine()) != null){
						ltempPwdVector.addElement(token);
					}
	
					in.close();
	
					// store the new password list in the Licfile.txt.
					BufferedWriter out = new BufferedWriter(new FileWriter(strLicFilePath));
						
					for(int i = 0; i < displayPwds.length; i++){
						out.write(displayPwds[i]);
						out.newLine();
						out.flush();					
					}
					
					DebugManager.debug("SAI", "Finished writing new pawds in SM.storePwdsMI");
	
					String[] otherPwds;
	
					// An empty existing file leaves only the new lines. The writer is closed on
					// this path as well.
					if(ltempPwdVector == null || ltempPwdVector.size() == 0){
						DebugManager.debug("SAI", "Invalid old password vector in SM.storePwdsMI()");
						out.close();
						return;
					}else{
						otherPwds = new String[ltempPwdVector.size()];
						ltempPwdVector.copyInto(otherPwds);
	
						for(int i = 0; i < ltempPwdVector.size(); i++){
						
							out.write(otherPwds[i]);
							out.newLine();
							out.flush();
						}
						
						DebugManager.debug("SAI", "SM.storePwdsMI() Done with looping"); 
						
						out.close();
					}
				} catch(IOException e){
					DebugManager.debug("SAI", "File IO error in SM.storePwdsMI()"+e.getMessage());
					throw new FileException("SecurityModule.storePwdsMI",844);
			}
			}else{
				// Without an existing file, only the new lines are written.
				DebugManager.debug("SAI", "Creating a new License file SM.storePwdsMI()");
				BufferedWriter out = null;
				try{
					out = new BufferedWriter(new FileWriter(file1));
					for(int i = 0; i < displayPwds.length; i++){
						out.write(displayPwds[i]);
						out.newLine();
						out.flush();					
					}
					
					out.close();
				}catch(IOException io){
					DebugManager.debug("SAI", "result object is not null , in SM.storePwdsMI()");
					throw new FileException("SecurityModule.storePwdsMI",844);
				}
			}				
			DebugManager.debug("SAI", "** Exiting  SM.storePwdsMI() **\n");
		}else{
			DebugManager.debug("SAI", "Vector is empty in SM.storePwdsMI()");
		}
	}
	
   
    /** This function stores the install date, last use date and days used of the
     * licensed SW in the date keys, or restores the install date from the existing keys.
     * @return void
     * @exception PDFException, PSDException
     */     
     public void saveInstallDate()throws PSDException, PDFException{ 
      	DebugManager.debug("SAI", "** Entered SM.saveInstallDate() **");
		
        int intRet = 0;

		// Only the major version goes into the key. Product code "XYZ" with version "2.10" gives
		// "XYZ2" before encryption, so all minor versions share one set of date keys.
		StringTokenizer strtToken = new StringTokenizer(getProdVersion(),".");

        String strMajorVersionNumber = strtToken.nextToken().trim();
		String strRegKey = getProdCode() + strMajorVersionNumber;

		strRegKey = fEnc.doFEncrypt(strRegKey);

		Vector regValues_v = new Vector();        
		// A negative result is an access error and 0 means no keys exist yet. For 1, the stored
		// values are placed in regValues_v.
		intRet = getDateKey(0, strRegKey, regValues_v);
        
		if (intRet < 0)
		{
			DebugManager.debug("SU", "SM.saveInstallDate: Error accessing registry entries for install date");
			throw new PSDException("SecurityModule.saveInstallDate",849);
		}
		else if (intRet == 0)
		{
			DebugManager.debug("SAI","Install Date regkeys is not existing , SM.saveInstallDateTofile()");
			
			DateHelper theDateHelper = new DateHelper();
			// Built in month/day/year order from DateHelper and encrypted before it is stored.
			String strInstallDate = theDateHelper.getMonth() +"/"+ theDateHelper.getDay() +"/"+ theDateHelper.getYear();
			
			String strEncryptDate=""; 
			Encrypt ec = new Encrypt();
			try{
				strEncryptDate = ec.doEncrypt(strInstallDate);
      			DebugManager.debug("SAI", "Date in SM.saveInstallDate is :" + strInstallDate);
			}catch(CryptException ce){   
    	  		DebugManager.debug("SAI", "CryptException in SM.saveInstallDate ");
        		throw new PSDException("CryptException in SM.saveInstallDate() "+ce.getExceptionSource(),ce.getErrorNumber());        
   		 	}
            
			// complete psd file with parameters for new entries
			Hashtable ltempPwdHashtable = new Hashtable();		 
			// The PSD file is written with an empty table before any date key is set. A PSD
			// failure therefore leaves the date keys unwritten.
			writePSDFile(ltempPwdHashtable);
            
			// write install date to registry regkey
			intRet = setDateKey(0, strRegKey, strEncryptDate);
			        
			if (intRet < 0)
			{
				DebugManager.debug("TF","Failed to set the InstallDate in registry. intRet: "+ intRet);
				throw new PSDException("SecurityModule.saveInstallDate",849);
			}

			// Save this as last use date as well.
			intRet = setDateKey(2, strRegKey, strEncryptDate);
			
			if (intRet < 0)
			{
				DebugManager.debug("TF","Failed to set the last use date in registry. intRet: "+ intRet);
				throw new PSDException("SecurityModule.saveInstallDate",849);
			}
			// Set the number of days used to 1.
			String strEncrypt1 = "";
			try{
				strEncrypt1 = ec.doEncrypt("1");
				DebugManager.debug("SAI", "Encrypted number of days in SM.saveInstallDate is :" + strEncrypt1);
			}catch(CryptException ce){   
				DebugManager.debug("SAI", "CryptException in SM.saveInstallDate ");
				throw new PSDException("CryptException in SM.saveInstallDate() "+ce.getExceptionSource(),ce.getErrorNumber());        
			}
			
			// Slot 3 starts at an encrypted "1". Any earlier failure throws before this, so the
			// key sequence can stop partway.
			intRet = setDateKey(3, strRegKey, strEncrypt1);    
        
			if (intRet < 0)
			{
				DebugManager.debug("TF","Failed to set the days used in registry. intRet: "+ intRet);
				throw new PSDException("SecurityModule.saveInstallDate",849);
			}
            
			DebugManager.debug("SAI","InstallDate is saved  ,SM.saveInstallDate()");
		
		}
		else if (intRet == 1)
		{		
			int iRetValue = -1;
		
			int iCount = 0;
			boolean bFound = false;			
		
			// Picks the first non-empty value that follows an empty one. If no empty value comes
			// before a non-empty one, the last non-empty value is picked. Examples: ["", "a", "b"]
			// picks index 1; ["a", "", "b"] picks index 2; ["a", "b"] picks index 1 with bFound
			// false.
			Enumeration enum1 = regValues_v.elements();
			while (enum1.hasMoreElements())
			{									
				String strElement = (String) enum1.nextElement();
				if (strElement.trim().length() == 0){
					bFound = true;
				} else{
					if (bFound){
						iRetValue = iCount;
						break;										
					}
					else{
						iRetValue = iCount;
						// Don't break here, make sure if all items are non-empty then take the last one.	
						}			
				}			
				++iCount;
			} 
			
			// All values empty, or no values at all: there is no install date to restore.
			if (iRetValue == -1)
			{
				DebugManager.debug("SU", "SM.saveInstallDate: Failed to get the InstallDate in registry");
				throw new PSDException("SecurityModule.saveInstallDate",849);
			}
			// Slot 0 is rewritten only when an empty value came before the pick. When every value
			// is non-empty, nothing is written. Return values above 1 from getDateKey also fall
			// through with no change.
			if (bFound)
			{  
				intRet = setDateKey(0, strRegKey, (String) regValues_v.elementAt( iRetValue));
				if (intRet < 0)
				{
					DebugManager.debug("TF","Failed to set the install date in registry.");
					throw new PSDException("SecurityModule.saveInstallDate",849);
				}
			}
		}
    
		
        DebugManager.debug("SAI", "** Exiting SM.saveInstallDate() **\n");      
	}
	 
	 
     /** This function adds the current product with its default locale to the local
	  * licensing file and increments the product count stored there.
     * @return void
     */ 
     public void updateLocalFile(){
     	
       	DebugManager.debug("SAI", "** Entered  SM.updateLocalFile() **");
       	      
		DebugManager.debug("SAI", "LocalFile is to beUpdated in SM.updateLocalFile()");
       
		Hashtable LocalFileTable = null;
     	//read the local file
       
		try{
    	 	// Every failure in this method is logged and swallowed; callers get no error.
    	 	LocalFileTable = readLocalFile();
		}catch(LocalFileException e){
			DebugManager.debug("SAI", "SM."+"updateLocalFile "+e.toString());
		  	return;
		}
       
		if(LocalFileTable == null){
    	   	DebugManager.debug("SAI", "Error in SM.updateLocalFile()");
		}else{
       
        	try{  
            	String str1 = getProdCode();
        		DebugManager.debug("SAI", " if Hashtable is not null ,in SM.updateLocalFile() prodCode is  :" + str1);
                      
		            // A product already in the table leaves the file and the count unchanged.
		            if(LocalFileTable.containsKey(str1) == true){
                		DebugManager.debug("SAI", "The product already exists.,SM.updateLocalFile()");
					}else{
		                try{
		                	Locale loc = getDefaultLocale();
        		    		String str = loc.getLanguage();
							String str2 = loc.getCountry();
							// Stored as language~country, e.g. "en~US" for an English US locale.
							String strLocale = str + "~" + str2;
		                    
		                    LocalFileTable.put(str1, strLocale);
		                    String str3 = "Count";
		                    String strCount = (String)LocalFileTable.get(str3);                    
		                    // The "Count" entry must exist and hold a decimal string, or parseInt
		                    // throws an unchecked NumberFormatException. Example: "3" becomes "4".
		                    int iCount = Integer.parseInt(strCount);
		                    iCount++;		                    
		                    strCount = "" + iCount;
		                    LocalFileTable.put(str3, strCount);                    
		        			// The table changes are written once here. If getDefaultLocale fails,
		        			// nothing has been changed or written.
		        			writeLocalFile(LocalFileTable);
                    
		        			DebugManager.debug("SAI", "The after Writing to local file,SM.updateLocalFile()"); 
                           
		        		}catch(PDFFormatException pdfE){
		        			DebugManager.debug("SAI", "Error in reading infor,mation from SM PDf");
    	    			}catch(LocalFileException localFileE){
			                
		        			DebugManager.debug("SAI", "SM."+"updateLocalFile "+localFileE.toString());
		        		}       
		    		}
    	 		}catch(PDFFormatException pdfE){
    	 			DebugManager.debug("SAI", "Error in reading prodCode form SM by SM.upDateLocalFile()" +
													pdfE.getMessage());
				}
		    }
        	DebugManager.debug("SAI", "** Exiting SM.updateLocalFile() **\n");
		}
		
		/** This function removes the follow magnifier from the accessibility property change
		 * listeners and the Swing focus listeners.
		 * @param fmag the magnifier to remove
		 * @return void
		 */  
	public void reinitAccessibility(FollowMagnifier fmag){
		// Removes the magnifier from both monitors so it stops receiving property change and focus
		// events.
		AccessibilityEventMonitor.removePropertyChangeListener(fmag);
		SwingEventMonitor.removeFocusListener(fmag);    	
	}
}
