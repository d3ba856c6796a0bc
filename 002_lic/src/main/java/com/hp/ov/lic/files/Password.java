package com.hp.ov.lic.files;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.pim.Machine;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.util.DateHelper;
import com.hp.ov.lic.util.DecryptPassword;
import com.hp.ov.lic.util.PPPData;

import java.net.InetAddress;
import java.util.Date;
import java.util.StringTokenizer;

/*****************************************************************************************
@(#) Purpose:

     This Password class validates several fields of the password and availability
     of the following parameters in the password
 *****************************************************************************************/
public class Password
{

	// ---------------------------------------
	// Attributes section
	// ---------------------------------------
	private int 	intProductID 			= -1;
	/**
	 * -1 and "" mean a field not yet filled by initPwd. A false return can leave the fields parsed
	 * before the failure already set.
	 */
	private int 	intNumOfLicenses 		= -1;
	private long 	lngExpirationDate        = -1;
	private String 	strIpRange 				= "";
	private long 	lngCreationTime 			= -1;
	private String 	strProductVersion 	= "";
	private int 	intCapacity 			= -1;
	private long 	lngFutureStartDate					= -1;
	private String 	strClusteringInfo		= "";
	private String 	strMacAddress 			= "";
	private String 	strHostID 				= "";
	private String 	strDiskID 		 		= "";
	private String 	strProductBundleInfo		= "";
	private int 	intInstantOnDuration 	= -1;
	private byte 	bytStartDateIOFlag		= -1;
	private String    strCatalogNumber		= "";
	private byte    bytPasswordType=-1;
	private String    strPasswordAnnotation=""; 
    
    private LicenseFile theLicenseFile;
    
    
    /**
     * Only the text before the first '.' is compared when the full host names differ.
     */
    public final static char HOST_NAME_SEPTR = '.'; 
    // ---------------------------------------
    // Public Methods Section
    // ---------------------------------------

	/**
	 *<p>
	 * Method initiliazes all the PWD values and validates it.
	 * @param strPwd String
	 * @param _allowExpired boolean
	 * @param _licFileExists boolean
	 * @param licFile LicenseFile
	 * @return boolean
	 * @exception PDFFormatException
	 * @exception PDFKeyNotFoundException
	 */
	public boolean initPwd(String strPwd,boolean _allowExpired, boolean _licFileExists,  LicenseFile licFile)
	throws PDFFormatException,PDFKeyNotFoundException
	{    
    
		String expirationDate = new String();
        StringTokenizer tokens ;
		try
		{    
    			 DebugManager.debug("AC","Password.initPwd(): The Decrypted String is "+strPwd);
		     // "~" is for extracting the fields from the ppp password string
		     tokens = new StringTokenizer(strPwd,"~");
		     
		     // Exactly 18 fields are required. StringTokenizer merges adjacent "~", so a blank
		     // field must hold at least a space or the count drops.
		     if(tokens.countTokens() != 18){
		     	
		      	DebugManager.debug("AC", "Password.initPwd()Insufficient fields");
		         return false;
		     }	
			this.theLicenseFile = licFile;
			boolean IPlocked = false,MACIDlocked = false,hostIDlocked =false, diskIDlocked = false;
			if(_licFileExists){
					// Node type 1 locks on IP, 2 on host id and 4 on disk id. With a license file
					// present, a password that has none of them is rejected.
					int nodeTypes[] = this.theLicenseFile.getNodeType();
		            for(int i=0;nodeTypes != null && i < nodeTypes.length;i++){
						if(nodeTypes[i]==1){
							IPlocked = true;
						}	
						if(nodeTypes[i]==2){
							hostIDlocked = true;
						}
						if(nodeTypes[i]==4){
							diskIDlocked = true;
						}
					}
					if(!(IPlocked || MACIDlocked || hostIDlocked || diskIDlocked)){
						DebugManager.debug("AC","Password.initPwd():No entries in getNodeType");
						return false;
					}	
					
			}	// if(_licFileExists)
			
		    //Product id
		   String strIntVal = tokens.nextToken().trim();
		   if(strIntVal.trim().length() == 0){
		       DebugManager.debug("AC","Password.initPwd():The productid/featureid is empty");
		   	  return false;
		   }
		         
		    // A non-numeric value throws NumberFormatException, which the catch below turns into a
		    // false return.
		    intProductID =   Integer.parseInt(strIntVal);

		    // Num of licenses
		    strIntVal = tokens.nextToken().trim();
		    if(strIntVal.trim().length() == 0){  
		       DebugManager.debug("AC","Password.initPwd():The Number of Licenses(LTU) is empty");
		   	  return false;
		   }
		    intNumOfLicenses = Integer.parseInt(strIntVal);
		    // At least one license is required.
		    if(intNumOfLicenses < 1){
		       DebugManager.debug("AC","Password.initPwd():The LTU value is less than 1");
			   return false;
		    } // if(intNumOfLicenses)
	
		    // Expiration date
		    strIntVal = tokens.nextToken().trim();
		    if(strIntVal.length()==0)
		    {
		    	// 0 means no expiration date. Later this is accepted only when the password type
		    	// is 0.
		    	lngExpirationDate = 0;
		    }
		    else
		    {
			    lngExpirationDate = Long.parseLong(strIntVal);
			    // The value is in seconds since the epoch; 900703 converts to "Forever".
			    expirationDate = convertLongToStringDate(lngExpirationDate);
			    DateHelper dtHelper = new DateHelper();
			    
			    DebugManager.debug("AC", " The long value for the exp. date from Password is :"+lngExpirationDate);
			    
	    		boolean result = dtHelper.compareDate(expirationDate);
	    		DebugManager.debug("AC", " The password is :"+result);
			    // An expiration date is only enforced when _allowExpired is false.
			    if(!_allowExpired && !result)
			    {
			    	DebugManager.debug("AC", " The password has expired: "+expirationDate);
			    	return false;
			    }
		    } //if - else 
			    //ipRange
		    strIpRange = tokens.nextToken().trim();
		    if(strIpRange.length() == 0 ){
		       DebugManager.debug("AC","Password.initPwd():The iprange is empty");
			   return false;
		    } // if(strIPRange)
	    	// The IP range is checked against this machine only when a license file exists and IP
	    	// locking is on.
	    	if(_licFileExists && IPlocked && !validateIP(strIpRange))
	    	{
		    	 	
		    	 	DebugManager.debug("AC", "Password.initPwd()Invalid machine");
		        
		     	return false;
		    }
		    //creation time
		    strIntVal = tokens.nextToken().trim(); 	
		    if(strIntVal.length() == 0){
		       DebugManager.debug("AC","Password.initPwd():The creation time is empty");
			   return false;
		    } // if(strIntVal)
		    lngCreationTime =   Long.parseLong(strIntVal);
	
		    //product version
		     strProductVersion = tokens.nextToken().trim();
	
		    //capacity
		    strIntVal = tokens.nextToken().trim();
		    if(strIntVal.trim().length() == 0){  
		        // A blank capacity is stored as 0.
		        intCapacity =0;
		    }
		    else{
			     intCapacity = Integer.parseInt(strIntVal);
		    }
		     
		     // future start date 
		      strIntVal = 	tokens.nextToken().trim();
		    if(strIntVal.length() == 0){  
		        // A blank start date is stored as 0, which getLongFutureStartDate reports as -1.
		        lngFutureStartDate =0;	
		    }
		    else
		    {
		    	lngFutureStartDate= Long.parseLong(strIntVal);
		    	
		    	//convert the long value for the future start date into date string 
		    	String futureStartDate = convertLongToStringDate(lngFutureStartDate);
		    	
		    	// check for the future start date
		    	boolean bResultFutureStartDate = validateFutureStartDate(futureStartDate);
		    	// A start date not yet reached rejects the password unless _allowExpired is set.
		    	if(!bResultFutureStartDate && !_allowExpired){
		    		DebugManager.debug("AC","Password.initPwd(): The Password valid only from: "+futureStartDate);
					return false;
		    	}
		    }
		     // clustering info
		     strClusteringInfo = tokens.nextToken().trim();
	
		      // MAC ID 
		      strMacAddress = 	tokens.nextToken().trim();
	
		      // hostID 
		      strHostID = tokens.nextToken().trim();
				// Host checks apply only with a license file and host-id locking. A blank host id
				// then fails.
				if(_licFileExists && hostIDlocked){
					 if( strHostID.length() == 0 ){
       					   DebugManager.debug("AC","Password.initPwd(): The HostId is empty" );
                          return false;
        			}

		            if(!validateHostName(strHostID)){
		    	      		DebugManager.debug("AC","Password.initPwd()Invalid HostName : " + strHostID);
							return false;
					}
		      	}	

		      //disk id 
		      strDiskID =tokens.nextToken().trim();
		      if(_licFileExists && diskIDlocked ){
					if( strDiskID.length() == 0 ){
       					   DebugManager.debug("AC","Password.initPwd(): The DiskId is empty" );
                          return false;
        			}

					// Unlike the IP and host checks, no local lookup is made when the lock
					// parameter is missing; the check just fails.
					String strMachineID = SecurityModule.getLockParam();
					if(strMachineID ==PPPData.STR_NULL || strMachineID.equals("")){
						DebugManager.debug("AC","Password.initPwd(): Device ID Passed is :"+ strMachineID);
						return false;
					}

		            // "any" on either side, in any case, matches every disk id. Otherwise the ids
		            // must be equal ignoring case.
		            if(!strDiskID.equalsIgnoreCase("any")){  //'Any' is applicable for disk id also
		    	      		if(!strMachineID.equalsIgnoreCase("any") && !strMachineID.equalsIgnoreCase(strDiskID)){
		    	      			DebugManager.debug("AC","Password.initPwd()Invalid Disk ID : "+ strDiskID);
								return false;
		    	      		}
		    	      		
		    	      }
		      	}	
		      
		      //bundle info
		      strProductBundleInfo = tokens.nextToken().trim();
		      //instande on duration
		      strIntVal = tokens.nextToken().trim();
		      if(strIntVal.trim().length() == 0){ 
		         // A blank instant-on duration defaults to 9999.
		         intInstantOnDuration = 9999;
		      }	
		      else
		      { 
		      	 intInstantOnDuration = Integer.parseInt(strIntVal);
		      }
		      
		      // A duration of 0 repeats the expiration check on the already converted
		      // expirationDate string.
		      if((!_allowExpired) && (intInstantOnDuration == 0))   {
		    		DateHelper dtHelper = new DateHelper();
		    		convertLongToStringDate(lngExpirationDate);
		    		if(!dtHelper.compareDate(expirationDate))
		    		{
		    			DebugManager.debug("AC","Password.initPwd()Expired password" );
		    			DebugManager.debug("AC","Password.initPwd() Expiration Date :"+expirationDate);
		    			return false;
		    		}
		    	}
  
			    
			// start date flag for instant on
		   strIntVal = tokens.nextToken().trim();
		 	 if(strIntVal.length() == 0){ 
		    	bytStartDateIOFlag =0;	
		 	 }	
		 	 else 
		 	 	bytStartDateIOFlag =Byte.parseByte(strIntVal);
		 	
			//catalog number 
			strCatalogNumber = tokens.nextToken().trim();	 	  
			
			//Password Type            
			strIntVal = tokens.nextToken().trim();
	    	if(strIntVal.length()==0) 
	    	{ 
	    		DebugManager.debug("AC","Password.initPwd():The password type is empty");
				return false;
		   	}
		   	else
		   	{
		   		bytPasswordType = Byte.parseByte(strIntVal);	    	
		   	}				
			
			// Only password type 0 may omit the expiration date.
			if(lngExpirationDate==0 && bytPasswordType!=0)
			{
				DebugManager.debug("AC","Password.initPwd():The expiration date is empty");
				return false;
			}
			// For types 2 and 3, the expiration date is first shifted with modifyDate(-1) and then
			// compared with today.
			if (bytPasswordType == 3  || bytPasswordType == 2)
	    		{	
	    			DateHelper dtHelper = new DateHelper(expirationDate, false);
	    			String expDateStr = dtHelper.modifyDate(-1);
	    			DateHelper dtHelper1= new DateHelper();
	    			
	    			DebugManager.debug("AC", " The long value for the exp. date from Password is :"+lngExpirationDate);
		    		
		    		boolean result = dtHelper1.compareDate(expDateStr);
		    		DebugManager.debug("AC", " The password is :"+result);
		    		if (!_allowExpired && !result)
		    		{
		    			DebugManager.debug("AC"," The password has expired.");
		    			return false;
		    		}	
	    		}	
	    		
	    		// Password Annotation		
				strPasswordAnnotation = tokens.nextToken().trim();
			
	    	
		      DebugManager.debug("AC", "Password.initPwd(): The Password object is created successfully.");
		      return true;	   
		}catch(NumberFormatException nfe)
		{  
			 DebugManager.debug("AC", "Password.initPwd():"+nfe.toString());
			 return false;
		}
	}

	
	private boolean validateIP(String _strRange) {

		
		DebugManager.debug("AC","Entered Password.validateIP()");
		boolean bResult = false;
		try
		{
			String strIPUsed = SecurityModule.getLockParam();
			if(strIPUsed ==PPPData.STR_NULL || strIPUsed.equals("") ){  
				strIPUsed = Machine.getLocalIPAddress();
				// The looked-up address is stored as the lock parameter, so later checks reuse it.
				SecurityModule.setLockParam(strIPUsed);
			}
				
			DebugManager.debug("AC","Password.validateIP().IP Used for Validation:"+strIPUsed);

			//	this is for the aggregation of range
			StringTokenizer range = new StringTokenizer(_strRange,".");

			StringTokenizer localIP = new StringTokenizer(strIPUsed,".");

			if(range.countTokens() != 4){
				DebugManager.debug("AC","Password.validateIP()Invalid format of IP:"+_strRange);
				return false;
			}

			while(range.hasMoreTokens()){
				// Each range part is compared with the local part at the same position. The local
				// address must therefore have at least 4 numeric parts.
				int j = (Integer.parseInt(localIP.nextToken().trim()));

				String temp = range.nextToken().trim();
				// for validating the lower & upper limit of the value present in the ip range of the Pwd

					if(temp.indexOf("-")!=-1){
						StringTokenizer k = new StringTokenizer(temp,"-");

						if(k.countTokens() != 2){
							DebugManager.debug("AC","Password.validateIP()Invalid range specified within IP");
							return false;
						}else{
							int lowerlimit = Integer.parseInt(k.nextToken().trim());
							int higherlimit = Integer.parseInt(k.nextToken().trim());

							// Both limits are inclusive.
							if( j > higherlimit || j < lowerlimit )
						  					return false;
	
						} //if(k.countTokens)
					}// if(temp.indexOf("-")
					else{

						if(temp.indexOf("*")!=-1){
							continue;
						}
						else if(j != Integer.parseInt(temp) ){
							return false;
						}
					}
			} //while(range.hasMoreTokens())
		// Reached only when all 4 parts matched.
		bResult = true;
	     }catch(PPPException pe)
	     {
		   DebugManager.debug("AC","Password.validateIP()"+pe.getMessage());		
	     }
	    DebugManager.debug("AC","END of Password.validateIP(): Retruns :"+bResult);
	    return bResult ;
		
}
	/**
	 * "any" in the license or as the machine name matches every host. Otherwise the full names are
	 * compared first, then the text before the first '.'. For example, "srv1.a.b" matches "SRV1"
	 * or "srv1.c.d".
	 */
	private boolean validateHostName(String licenseHostName) 
	{
		if(licenseHostName.equalsIgnoreCase("any")){
			DebugManager.debug("AC","Password.validateHostName() Wildcard host name in License :"+licenseHostName);
			return true;
		}
		
		try
		{
			String machineHostName = SecurityModule.getLockParam();
			if(machineHostName ==PPPData.STR_NULL || machineHostName.equals("") ){  
				machineHostName = InetAddress.getLocalHost().getHostName();
				// The looked-up host name is kept as the lock parameter for later checks.
				SecurityModule.setLockParam(machineHostName);
			}
			if(machineHostName.equalsIgnoreCase("any")){
				return true;
			}	
			DebugManager.debug("AC","Password.validateHostName()  Local Host name :"+machineHostName);
			
			if(licenseHostName.equalsIgnoreCase(machineHostName)){
				DebugManager.debug("AC", "Password.validateHostName() Returns true ");
				return true;
			}	
			
			// check for the short host name
			int dotLocation =machineHostName.indexOf(HOST_NAME_SEPTR);
			// Checking > 0 means a name starting with '.' is left unshortened.
			if(dotLocation > 0){
				machineHostName = machineHostName.substring(0,dotLocation);
				DebugManager.debug("AC","Password.validateHostName() Short name  for Local Host :" + machineHostName);
			}
			
			dotLocation =licenseHostName.indexOf(HOST_NAME_SEPTR);
			if(dotLocation > 0){
				licenseHostName = licenseHostName.substring(0,dotLocation);
				DebugManager.debug("AC","Password.validateHostName() Short name for the Host Name in Lic :" + licenseHostName);
			}
			
			if(licenseHostName.equalsIgnoreCase(machineHostName)){
				DebugManager.debug("AC", "Password.validateHostName() Returns true for short host name");
				return true;
			}
				
		} // try
		catch(Exception ex) 
		{
			// Any failure, including a host lookup error, counts as no match.
			DebugManager.debug("AC","Password.validateHostName() Exception in getting host name. :"+ ex.toString());
			return false;
		}
			
		DebugManager.debug("AC", "Password.validateHostName() return false ");
		return false;
	}	

	 /**
	  *<p>
      *Validates the date of the Password so that the actual starting date
	  *will be after the user entered start date
	  *@param _strDate String
	  *@return boolean
	  */	
	private boolean validateFutureStartDate(String _strDate){ 
		
		DebugManager.debug("AC","Entered Password.validateFutureStartDate()");
		boolean bResult = false;

		DateHelper dtHlpIn = new DateHelper(_strDate, false);
		Integer intDateDay = new Integer(dtHlpIn.getDay());
		Integer intDateMonth = new Integer(dtHlpIn.getMonth());
		Integer intDateYear = new Integer(dtHlpIn.getYear());
		String strInputDate = intDateMonth + "/" + intDateDay + "/" + intDateYear;  
		DebugManager.debug("AC", "Password.validateFutureStartDate(): Input's Date is :" + strInputDate);

		
		DateHelper dtHlp1 = new DateHelper();
		Integer intDay1 = new Integer(dtHlp1.getDay());
		Integer intMonth1 = new Integer(dtHlp1.getMonth());
		Integer intYear1 = new Integer(dtHlp1.getYear());
		String strCurDate = intMonth1 + "/" + intDay1 + "/" + intYear1;  
		DebugManager.debug("AC", "Password.validateFutureStartDate(): Currennt Date is :" + strCurDate);

		if(strInputDate.equalsIgnoreCase(strCurDate))
		{
		   bResult = true;		
		}
	
		DateHelper dtHlp = new DateHelper();
		if(!bResult)
		{
			boolean bRetValue = dtHlp.compareDate(_strDate);
			DebugManager.debug("AC","The return value from dtHelper.compareDate is :" +bRetValue+" for the future start date "+_strDate);
			if(!bRetValue)
			   bResult = true;
		}
		DebugManager.debug("AC","END of Password.validateFutureStartDate() Retruns :"+bResult);
		return bResult;
	}	

	/**
	 * Multiplies seconds by 1000 for Date and formats as MM/DD/YYYY with a zero-padded month and
	 * day. For example, month 3 and day 7 give "03/07/" followed by the year.
	 */
	private String convertLongToStringDate(long _longDate)
	{
		DebugManager.debug("AC","Entered Password.convertLongToStringDate()");
		// This value always maps to "Forever" and is never converted to a date.
		if(_longDate == 900703L)
			return "Forever";
		
		
		Date inputDate = new Date(_longDate * 1000);
		DateHelper dtHlpIn = new DateHelper();
		dtHlpIn.setTime(inputDate);
		
		String strExpDate = "";
		Integer intDateDay = new Integer(dtHlpIn.getDay());
		Integer intDateMonth = new Integer(dtHlpIn.getMonth());
		Integer intDateYear = new Integer(dtHlpIn.getYear());
		
		if (intDateMonth.intValue() < 10)
			strExpDate = "0" + intDateMonth + "/";
		else
			strExpDate = intDateMonth + "/";
		if (intDateDay.intValue() < 10)
			strExpDate = strExpDate + "0" + intDateDay + "/";
		else
			strExpDate = strExpDate + intDateDay + "/";
		strExpDate = strExpDate + intDateYear.intValue();
		
		DebugManager.debug("AC","EXIT Password.convertLongToStringDate()");

		return strExpDate;

	} // end of convertLongToStringDate()
	
	
	public boolean isBundlePwd() 
	{
		boolean boolValue = false; 

		if(strProductBundleInfo.trim().length() != 0)
			boolValue = true;

		return boolValue;
	}


	/**
	 *<p>
	 * Method returns the product id
	 * @return int
	 */
	public int getProductID(){
		return intProductID;
	} //getProductID()

	/**
	 *<p>
	 * Method returns the number of licenses
	 * @return int
	 */
	public int getNumOfLicenses(){
		return intNumOfLicenses;
    	} //end of getNumOfLicenses()

	/**
	 *<p>
	 * Method returns a string date for the expiration date
	 * @return String
	 */
	public String getExpirationDate() 
	{
		String stringDate = convertLongToStringDate(lngExpirationDate);
		
		return stringDate;
	} //end of getExpirationDate()
	
	public long getLongExpirationDate(){
		
		return lngExpirationDate;
	}	

	/**
	 *<p>
	 * Method returns the ip range of the password
	 * @return String
	 */
	public String getIpRange() 
	{
		return strIpRange;
	} // end of getIpRange()

	/**
	 *<p>
	 * Method returns the creation time
	 * @return long
	 */
	public long getCreationTime() 
	{
		return lngCreationTime;
	} // end of getCreationTime();
  
	/**
	 *<p>
	 * Method returns the product version RLID
	 * @return String
	 */
	public String getProductVersion() 
	{
		return strProductVersion;
	} // end of getProductVersion()


	/**
	 *<p>
	 * Method returns the capacity
	 * @return int
	 */
	public int getCapacity() 
	{
		return intCapacity;
	} // end of getCapacity()


	public String getFutureStartDate() {
		
		if(lngFutureStartDate!=0)
		{
			String stringDate = convertLongToStringDate(lngFutureStartDate);
			return stringDate;
		}
		else 	
			return "";
	} // end of getFutureStartDate()
	
		public long getLongFutureStartDate(){
			
			// 0, meaning no start date, is reported as -1.
			if(lngFutureStartDate == 0)
				return -1;
			else 	
				return lngFutureStartDate;
		}	
	// end of getLongFutureStartDate()

	
	/**
	 *<p>
	 * Method returns the clustering info
	 * @return String
	 */
	public String getClusteringInfo(){
		return strClusteringInfo;
	} // end of getClusteringInfo()
		

	/**
	 *<p>
	 * Method returns the mac ip address
	 * @return String
	 */
	public String getMACAddress() 
	{
		return strMacAddress;
	} // end of getMACAddress ()


	/**
	 *<p>
	 * Method returns the host ID
	 * @return String
	 */
	public String getHostID(){
		return strHostID;
	
	} // end of getHostID()
		 
		 
	/**
	 *<p>
	 * Method returns the disk ID
	 * @return String
	 */
	public String getDiskID() 
	{
		return strDiskID;
	} // end of getDiskID()


	/**
	 *<p>
	 * Method returns the product bundle info
	 * @return String
	 */
	public String getProductBundleInfo()
	{
		return strProductBundleInfo;


	} // end of getProductBundleInfo()


	/**
	 *<p>
	 * Method returns the instant on duration
	 * @return int
	 */
	public int getInstantOnDuration(){
		return intInstantOnDuration;
	} // end of getInstantOnDuration()


	/**
	 *<p>
	 * Method returns the start date flag of instant on
	 * @return byte
	 */
	public byte getStartDateIOFlag() 
	{
		return bytStartDateIOFlag;
	} // end of getStartDateIOFlag()


	/**
	 *<p>
	 * Method returns the catalog number
	 * @return String
	 */
	public String getCatalogNumber() 
	{
		return strCatalogNumber;
	} // end of getCatalogNumber()

	/**
	 *<p>
	 * Method returns the Password Type
	 * @return byte
	 */
	public byte getPasswordType() 
	{
		return bytPasswordType;
	} // end of getPasswordType()
	
	/**
	 *<p>
	 * Method returns the Password Annotation
	 * @return String
	 */
	public String getPasswordAnnotation()
	{
		return strPasswordAnnotation;
	} // end of getPasswordAnnotation()	
		
		/**
		 * The key is split on double quotes. 1 part is a plain password; 2 parts are the password
		 * then an annotation. Any other count throws.
		 */
		public static String decryptKey(String _strSeedKey)
	    throws Exception
	    {
	    String strPWD="";
	    String strAnnotation="";
	    String strDecryptedPassword ="";
	    String str1="";
	 
	     
	       StringTokenizer strTokenize =  new StringTokenizer(_strSeedKey,"\"");
	      
	      
	      int numberOfTokens = strTokenize.countTokens();
	     
	      switch(numberOfTokens)
	      {
	    	  case 2://For BundlePassword
	    	  {
	    		  
	    		   strPWD = (strTokenize.nextToken()).trim();
	    		  strPWD = removeExtraSpaces(strPWD);
	    		   strAnnotation = strTokenize.nextToken();
	    		  
	    		 strDecryptedPassword=getDecryptedString(strPWD,strAnnotation);
	    		 // With 2 parts, the annotation must not be blank. It is appended to the decrypted
	    		 // text only when that text has 18 fields and the 16th, the bundle info, is not
	    		 // blank.
	    		 if(strAnnotation.trim().length() != 0)
		    		{
		    			// append the annotation when the bundle info field (16th) is present
		    			StringTokenizer strTokenizePwd =  new StringTokenizer(strDecryptedPassword,"~");
		    			if(strTokenizePwd.countTokens() == 18)
		    			{
		    				for(int intCounter=1;intCounter<=18;intCounter++)
			    			{
		    					str1=(strTokenizePwd.nextToken()).trim();
		    					if(intCounter == 16)
		    					{
		    						if(str1.trim().length() != 0)
		    						{
		    							strDecryptedPassword = strDecryptedPassword.trim()+strAnnotation;
		    						}
		    					}
		    					
			    			}
		    			}	
		    		} 
	    		 	else
	    		 		throw new Exception("Inside decryptKey(): No Annotation ");
	    		  break;
	    	  } //end of case 2
	    	  case 1: //For non bundle password
	    	  {
	    		  strPWD = (strTokenize.nextToken()).trim();
	    		  strPWD = removeExtraSpaces(strPWD);
	    		  strAnnotation ="";
	    		  // If decryption fails this is "", which later fails initPwd's 18-field check.
	    		  strDecryptedPassword=getDecryptedString(strPWD,strAnnotation);
	    		   break;
	    		
	    	  } //end of case 1
	    	  default:
	    	  {
	    	  	throw new Exception("Inside decryptKey():Invalid Password");  
	    	  }
	    	
	   } // end of switch (numberOfTokens) 
	   	
	   return strDecryptedPassword;
		}
		
		/**
		 * Removes all whitespace and regroups the characters in blocks of 4. For example, "ab
		 * cdefg hi" becomes "abcd efgh i".
		 */
		private static String removeExtraSpaces(String _strInput)
		{
		    StringBuffer str = new StringBuffer(_strInput.trim());
		    StringBuffer strModified = new StringBuffer();
		    int iCounter = 0;
		    for (int i=0;i < str.length(); i++)
		    {
		      if (!Character.isWhitespace(str.charAt(i)))
		      {  
			      strModified.append(str.charAt(i));
			      iCounter++;
			      if(iCounter%4 ==0)
			      	strModified.append(" ");
		     } //end if
		   } //end for
		   return strModified.toString().trim(); 
		}

	   private static String  getDecryptedString(String _strPwd, String _strAnnotation)
	   {
	    DecryptPassword decryptPwd = new DecryptPassword();
	   	String strDecrPwd ="";
	   	int retVal = -1;
	   	// -1 from doDecryptPassword means failure, and "" is then returned.
	   	if((retVal = decryptPwd.doDecryptPassword(_strPwd,_strAnnotation)) != -1)
	   	{
	   		strDecrPwd = decryptPwd.getDecryptedPassword();
	   	}
	   	return strDecrPwd;
	   }  
	 
	   
}  // end of Password
