package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.LocalFileException;
import com.hp.ov.lic.exception.LocaleFileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.files.ReportNewPassword;
import com.hp.ov.lic.files.ReportOldPassword;
import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.util.DateHelper;
import com.hp.ov.lic.util.Decrypt;
import com.hp.ov.lic.util.Encrypt;
import com.hp.ov.lic.util.FileNameEncrypt;
import com.hp.ov.lic.util.GUILabels;
import java.awt.event.WindowAdapter;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Extends WindowAdapter so an instance can serve as a window listener. It also passes itself to
 * LicenseFile.init.
 */
public class SecurityModule extends WindowAdapter {
	private Vector thePDF;
	private FileNameEncrypt fEnc;

	/**
	 * A locale counts as supported when any PDF lists its language. Country and variant are
	 * ignored, and a PDF that throws is skipped.
	 */
	public boolean isLocaleSupported (Locale loc) {

		DebugManager.debug("SU", "Entered SecurityModule.isLocaleSupported");
		boolean toRet = false;

		for (int i = 0; i < thePDF.size(); ++i) {
			try {
				Hashtable hashT = ((PDF)thePDF.elementAt(i)).getSupportedLocales();
				if (hashT!=null) {
					if (hashT.get(loc.getLanguage().trim()) != null) {
						toRet = true;
						break;
					}
				}
			}
			catch (PDFException ex) {
			}
		}
		DebugManager.debug("SU", "Exiting SecurityModule.isLocaleSupported");

		return toRet;
	}

	/**
	**
	**	Interface getPwdDetails method. Returns details for all passwords from
	**  program license file
	**	@param fileName		file name (program license file with path)
	**	@param bIncludeAdminPwds include admin passwords in the report
	**  @return Vector of TreeValues, one per password, each with a description
	**		('password type' for 'catalog ID' / 'feature ID') and its detail strings
	**  @exception LicenseFileNotFoundException 	license file exception
	**  @exception PDFException 		PDF file exception
	**  @exception CryptException 			decryption exception
	**  @see TreeValues
	**/

	public Vector getPwdDetails(String fileName, boolean bIncludeAdminPwds) throws LicenseFileNotFoundException,
				PDFException, CryptException {

		DebugManager.debug("SU", "Entered SecurityModule.getPwdDetails");

		Vector vecNewPass=new Vector();
		Vector vecOldPass=new Vector();
		Vector vec=new Vector();

		LicenseFile lic=new LicenseFile();
		// A license file that cannot be initialised is reported as error 301.
		if(!lic.init(fileName, this)) {
			DebugManager.debug("SU", "Exiting with error, SecurityModule.getPwdDetails");
			throw new LicenseFileNotFoundException("SecurityModule.getPwdDetails", 301);
		}

		lic.reportPasswords(vecNewPass, vecOldPass, bIncludeAdminPwds);

	 // report new
		ReportNewPassword rep;
		// New-format passwords are added before old-format ones. This order is kept only when the
		// sort below fails.
		for(int i=0; i<vecNewPass.size(); i++) {
			rep=(ReportNewPassword)vecNewPass.elementAt(i);
			String[] array=new String[5];
			// Each new-format entry holds five detail lines; old-format entries below hold four
			// and have no capacity line.
			array[0]="LTU: "+ String.valueOf(rep.getNumOfLicenses());
			array[1]="Capacity: "+ String.valueOf(rep.getCapacity());
			array[2]= "Expiration date: "+ rep.getExpirationDate();
			array[3]="Password type: "+ rep.getPasswordType();
			array[4]= "Password: "+ rep.getPassword();

			vec.addElement(new TreeValues(rep.getPasswordType()
              + " for Product Number: " + rep.getCatalogID(), array, rep.getColor()));
		}

	// report old
		ReportOldPassword rep1;
		for(int i=0; i<vecOldPass.size(); i++) {
			rep1=(ReportOldPassword)vecOldPass.elementAt(i);
			String[] array=new String[4];
			array[0]="LTU: " + String.valueOf(rep1.getLTU());
			array[1]= "Expiration date: "+ rep1.getExpirationDate();
			array[2]="Password type: "+ rep1.getPasswordType();
			array[3]= "Password: " + rep1.getPassword();

			vec.addElement(new TreeValues(rep1.getPasswordType()
              + " for Feature ID: " + rep1.getProductID(), array, rep1.getColor()));
		}

		// Sorting is attempted only with two or more entries. If it fails, the failure is logged
		// and the list is returned unsorted rather than thrown.
		if (vec.size()>1) {
			try {
				Collections.sort(vec);
			}
			catch(ClassCastException ex){
			 DebugManager.debug("SU", "Unable to sort vector " + ex.getMessage());
			}
			catch(UnsupportedOperationException ex){
			 DebugManager.debug("SU", "Unable to sort vector " + ex.getMessage());
			}
		}

		DebugManager.debug("SU", "SM.getPwdDetails: returning vec size="+vec.size());
		DebugManager.debug("SU", "Exiting normally SecurityModule.getPwdDetails");
		return vec;
	}

	/**
	**
	**	Interface initGUILables method. Initialize GUILabels class to toOtherLNG
	**	method
	**  @exception LocaleFileException 	exception while loading resource files
	**  @see GUILabels::toOtherLNG
	**/

	public void initGUILables() throws LocaleFileException{
		DebugManager.debug("IS", "Entered SecurityModule.initGUILables");
		GUILabels.toOtherLNG();
	}


	/**
	**	Interface method. Check io password validity.
    **  @return true if password is valid
    **  @param ioPrdID IO product ID
	**	@param password password
	**  @exception PSDException 	private storage exception
	**  @exception PDFException 	PDF exception
	**/

	public boolean validateIOPwd(int ioPrdID, String password, int IODuration)
	                          throws PSDException, PDFException{
		// Same check, with the expiration date discarded.
		return validateIOPwd(ioPrdID, password, IODuration, new StringBuffer());
	}


	/**
	**	Interface method. Check io password validity.
    **  @return true if password is valid
    **  @param ioPrdID IO product ID
	**	@param password password
	**  @param IODate receives the IO expiration date
	**	@exception PSDException 	private storage exception
    **  @exception PDFException 		PDF file exception
	**/

	public boolean validateIOPwd(int ioPrdID, String password, int IODuration,
		StringBuffer IODate) throws PSDException, PDFException{

		DebugManager.debug("SU", "Entered SM.validateIOPwd");

		Hashtable IODaysLeftVec;

		if(password==null || password.trim().length()==0)
		{
			DebugManager.debug("SU", "Exiting with false in SM.validateIOPwd");
			return false;
		}

		// Only the text before the first '.' is matched. Example: "ABC.5" becomes "ABC".
		StringTokenizer tLTU=new StringTokenizer(password, ".");
		password=tLTU.nextToken().trim();

		try {
			IODaysLeftVec = readLocalFile();
		}
		catch(LocalFileException ex) {
			DebugManager.debug("SU", "SM.validateIOPwd(1,2,3); " + ex.toString());
			throw new PSDException("SecurityModule.validateIOPwd"
				+ ex.getExceptionSource(), 824);
		}

		String strIOPrdID=""+ioPrdID;
		// The lookup key is "<product ID>:<password>". Example: 42 and "ABC" give "42:ABC". The
		// stored value is then used as the product code, so each password keeps its own day
		// counters.
		String k=strIOPrdID + ":" + password;
		String tmp_val=(String)IODaysLeftVec.get(k);


		if (tmp_val==null) {
			DebugManager.debug("SU", "SM.validateIOPwd; " + k + " does not exist");
			return false;
		}

		DebugManager.debug("SU", "Exiting in SM.validateIOPwd");
		// The remaining-day count is discarded; only the validity result and IODate reach the
		// caller.
		return validateIODate(IODate, new IntValue(), tmp_val, IODuration);
	}


	/**
	**	Interface method. Check IO expiration for the current product.
    **  @return true if products active status
    **  @exception PSDException 	private storage exception
    **  @exception PDFException 	PDF exception
	**/

	public boolean validateIODate( StringBuffer IODate, IntValue iRemainDays )
	 throws PSDException, PDFException
	{
		DebugManager.debug("SU", "SecurityModule.validateIODate(1,2). Call getProdCode()");

		// Only the major version joins the product code. Example: code "X" with version "7.5"
		// gives "X7".
		String prodVersion = (new StringTokenizer (getProdVersion(), ".")).nextToken().trim();

		String prodCode = getProdCode() + prodVersion;

		DebugManager.debug("SU", " Exiting SecurityModule.validateIODate(1,2); Product code is :" + prodCode);

		return validateIODate( IODate, iRemainDays, prodCode, getIODuration());
	}

	/**
	**	Interface method. Check IO expiration for the given product code.
    **  @return true if products active status
	**	@param prodCode product code
	**	@param IODuration IO duration in days
    **  @exception PSDException 	private storage exception
    **  @exception PDFException 	PDF exception
	**/

	public boolean validateIODate( StringBuffer IODate, IntValue iRemainDays, String prodCode,
	int IODuration) throws PSDException, PDFException
	{

		DebugManager.debug("AC", "ENTERED SecurityModule.validateIODate()");

		StringBuffer finalDate = new StringBuffer();

		int intDaysUsed = 0; // the first time set it 0

		boolean bRet = true ;
		String strEncProdCode = "";

		// encrypt the product code
		strEncProdCode = fEnc.doFEncrypt(prodCode) ;
		DebugManager.debug("AC", "SecurityModule.validateIODate(). Encrypted product code is :" + strEncProdCode);

		Vector vDaysUsed = new Vector() ;
		Vector vLastDates = new Vector() ;
		int intRet = 0 ;

		// Both stored values are read before anything is written; a result of zero or less from
		// either read is treated as failure.
		intRet = getDateKey(2, strEncProdCode, vLastDates); // 2 stands for last date
		if(intRet <= 0)
		{
			DebugManager.debug("SU", "SM.validateIODate; failed to get last use date");
			throw new PSDException("SecurityModule.validateIODate",
				850);
		}

 		intRet = getDateKey (3, strEncProdCode, vDaysUsed ); // 3 stands for DaysUsed
 		if (intRet <= 0)
 		{
			DebugManager.debug("SU", "SM.validateIODate; failed to get days used");
			throw new PSDException("SecurityModule.validateIODate",
				850);
 		}

		Enumeration portEnumeration = vDaysUsed.elements();
		String EncDaysUsed = "" ;// The encrypted string for DaysUsed
		boolean bFound = false;

		//The first time intDaysUsed = 0;
		while(portEnumeration.hasMoreElements())
		{
			EncDaysUsed = (String)portEnumeration.nextElement() ;
			if (EncDaysUsed.trim().length()==0)
			{
				continue;
			}

			Decrypt DecryptDaysUsed = new Decrypt(); // Used for decrypting DaysUsed
			String DecryptedDaysUsed = "" ;

			try
			{
				DebugManager.debug("AC",
					"Decrypt the Days Used: " + EncDaysUsed);
				DecryptedDaysUsed = DecryptDaysUsed.doDecrypt(EncDaysUsed);
				DebugManager.debug("AC",
					"SecurityModule.validateIODate(). String value of DaysUsed: " + DecryptedDaysUsed);
				intDaysUsed = Integer.parseInt(DecryptedDaysUsed);
				DebugManager.debug("AC","SecurityModule.validateIODate(). int value of DaysUsed: "+ intDaysUsed) ;
				bFound = true ;
				break ;
			}
			catch (CryptException ce)
			{
				DebugManager.debug("SU", "SecurityModule.validateIODate() - caught crypt exception: " + ce.toString());
			}
			catch(NumberFormatException nfe)
			{
				DebugManager.debug("SU", "SecurityModule.validateIODate() - caught number format exception: " + nfe.toString());
			}
		}
		if(!bFound)
		{
			DebugManager.debug("SU", "SM.validateIODate; failed to get days used");
			throw new PSDException("SecurityModule.validateIODate",
				850);
		}


		// Get the last use date to calculate the difference with current date
		String EncLastUseDate = "";	// The encrypted string for LastUseDate
		String DecryptedDate = "" ;

		int iter = 0;
		DecryptedDate = "";
		bFound = false;
		portEnumeration = vLastDates.elements();

		// Same rule as for days used, but the entry only has to decrypt. iter is used only for
		// logging.
		while(portEnumeration.hasMoreElements())
		{
			EncLastUseDate = (String)portEnumeration.nextElement();
			DebugManager.debug("AC",
				"ITERATION " + iter + ". String is :" + EncLastUseDate);
			if (EncLastUseDate.trim().length()==0)
			{
				++iter ;
				continue;
			}
			Decrypt DecryptLastUseDate = new Decrypt();
			try
			{
				DebugManager.debug("AC",
					"Decrypt the Last Use Date which is : " + EncLastUseDate);
				DecryptedDate = DecryptLastUseDate.doDecrypt(EncLastUseDate) ;
				DebugManager.debug("AC",
					 "SecurityModule.validateIODate(); last use date: " + DecryptedDate);
				bFound = true;
				break;
			}
			catch (CryptException ce)
			{
				DebugManager.debug("SU", "SecurityModule.validateIODate() - caught crypt exception: " + ce.toString());
			}

			++iter ;
		}
		if(!bFound)
		{
			DebugManager.debug("SU", "SM.validateIODate; failed to get last use date");
			throw new PSDException("SecurityModule.validateIODate",
				850);
		}

		StringBuffer strCurrentDate = new StringBuffer();
		// Besides the day count, this appends today's date to strCurrentDate. That date becomes
		// the new last use date, so this call must come before that value is encrypted.
		int intDiff = differenceInDates(DecryptedDate, strCurrentDate); //difference
		// between todays date and the last use date

		int intTotal = intDaysUsed + intDiff; // sum of previously used days and the days used since the last use
		String NewDaysUsed = "";

		NewDaysUsed = intTotal + "";

		Encrypt EncryptNewDaysUsed = new Encrypt(); // For encrypting NewDaysUsed

		String EncryptedNewDaysUsed = "";
		try
		{
			DebugManager.debug("AC",
				"SecurityModule.validateIODate The difference in days used is :" + intDiff);
			DebugManager.debug("AC",
				"The total number of days used is :" + intTotal );
			EncryptedNewDaysUsed = EncryptNewDaysUsed.doEncrypt(NewDaysUsed) ;
		}
		catch (CryptException ce)
		{
			DebugManager.debug("AC", "CryptException in SecurityModule.validateIODate ");
			throw new PSDException("CryptException in SecurityModule.validateIODate() " + ce.getExceptionSource(), ce.getErrorNumber());
		}

		// Add the new value for DaysUsed to the registry
		intRet = setDateKey(3, strEncProdCode, EncryptedNewDaysUsed);

		// For writes only a negative result counts as failure, unlike the reads above, which also
		// reject zero.
		if(intRet < 0)
		{
			DebugManager.debug("AC",
				"SecurityModule.validateIODate:Failed to set the DaysUsed in registry. intRet: " + intRet );
			throw new PSDException ("SecurityModule.validateIODate", 849 );
		}

		// Set the new Last Use date in registry

		String EncryptedCurrentDate = "" ;
		Encrypt EncryptLastUseDate = new Encrypt(); // For encrypting the last use date
		try
		{
			DebugManager.debug("AC",
				"SecurityModule.validateIODate() Last Use Date is :" + strCurrentDate.toString());
			EncryptedCurrentDate = EncryptLastUseDate.doEncrypt(strCurrentDate.toString());
		}
		catch(CryptException ce)
		{
			DebugManager.debug("AC", "CryptException in SecurityModule.validateIODate() ");
			throw new PSDException("CryptException in SecurityModule.validateIODate() " + ce.getExceptionSource(), ce.getErrorNumber());
		}

		intRet = -1;
		// Add the last use date to the registry
		intRet = setDateKey(2, strEncProdCode, EncryptedCurrentDate) ;
		if(intRet < 0)
		{
			DebugManager.debug("AC",
				"Failed to set the LastUseDate in registry. intRet: " + intRet);
			throw new PSDException("SecurityModule.validateIODate",
				849);
		}

		// Days are counted inclusively, so on the day the total reaches IODuration one day
		// remains. Example: IODuration 60 and intTotal 13 give 48; intTotal 60 gives 1; intTotal
		// 61 gives 0 and the method returns false.
		int intRemain = IODuration - intTotal + 1;
		bRet = true;


		if(intRemain <= 0)
		{
			bRet = false;
		}

		DebugManager.debug("AC",
		"The number of days left for IO is : " + intRemain);
		DebugManager.debug("AC",
		"The date to be modified is  : " + strCurrentDate.toString());

		// need to add remDays to the current day
		DateHelper d = new DateHelper();
		// intRemain is not yet clamped here, so a negative count still moves this date.
		String strRet = d.modifyDate(intRemain);
		DebugManager.debug("AC",
			"The current expiration date of IO is : " + strRet);

		finalDate.append(strRet);

		/* clamp the remaining days at 0 */
		if (intRemain < 0)
			intRemain = 0;	//just in case
		iRemainDays.setIntValue(intRemain);

		DebugManager.debug("AC", "SecurityModule.validateIODate(): IO expiration date is : " + finalDate.toString());

		// step the expiration date back by one day
		d = new DateHelper(finalDate.toString(), false);
		// The reported date is one day before finalDate. It is appended, so the caller should pass
		// an empty buffer.
		IODate.append(d.modifyDate(-1));



		DebugManager.debug("AC", "SecurityModule.validateIODate(): Corrected IO expiration date is : " + IODate.toString());
		DebugManager.debug("AC", "END of SecurityModule.validateIODate() returns " + bRet);

		return bRet;
	}

	// Function to determine number of days between current date
	// and the given date; appends the current date to strCurrentDate
	private int differenceInDates (String strInstallDate, StringBuffer strCurrentDate)
	{
		DebugManager.debug("AC", "Entered of SecurityModule.differenceInDates() method");

		int intDays = 0 ;

		// parse the given date string
		DateHelper InstallD = new DateHelper(strInstallDate, false);

		// Get todays date
		DateHelper TodaysDate = new DateHelper(); // By default, it constructs the current date

     		// The factor for number of milliseconds in a day. Since we need the diff in days, dividing by this factor
     	// will give the diff in days.
		final long FACTOR = 24 * 60 * 60 * 1000 ;

		long i1,i2;

		// Get the time from the Install Date
        i1 = InstallD.getTime().getTime();

        // Get the time from todays date
        i2 = TodaysDate.getTime().getTime();

		DebugManager.debug("AC","The time from DateHelper " + InstallD.getTime());
		DebugManager.debug("AC","The time from DateHelper in milliseconds" + i1);

		DebugManager.debug("AC", "Todays time " + TodaysDate.getTime());
		DebugManager.debug("AC", "Todays time in milliseconds " + i2);
		if (i2 > i1) // We should have already set a date which is less than todays date
		{
            long diff = i2 - i1;
			DebugManager.debug("AC", " The DIFF value is : " + diff);

			// Spans of half a day or more round up. Example: 36 hours gives 1.5, which rounds to 2
			// days; 11 hours gives 0.
			float fval = diff/((float)FACTOR) ;
			intDays = Math.round(fval) ;
			DebugManager.debug("AC", " The FLOAT value is : " + fval);
			DebugManager.debug("AC", " The converted float to INT is : " + intDays);
		}
		else if (i2 < i1) // The current date is less than the date already set.
		{
			// date was changed; count it as one day
			intDays = 1;
		}

		// Converted to seconds here and back to milliseconds in convertLongToStringDate, so the
		// sub-second part is dropped.
		long seconds  = i2 / 1000;  // seconds since 1/1/1970

	    strCurrentDate.append(convertLongToStringDate(seconds));

	    DebugManager.debug("AC", "End of SecurityModule.differenceInDates() method; returning "  + intDays);

		//The number of days to add to the input date to get the current date
		return intDays ;
	}

	private String addDate (String strInputDate, int numOfDaysToAdd)
	{
		DebugManager.debug("AC", "Entered SecurityModule.addDate() method");
  		DebugManager.debug("AC",  "Inside SecurityModule.addDate strInputDate: "+strInputDate);

	 // Get the input date
  		DateHelper d = new DateHelper(strInputDate, false);

		 // Add numOfDaysToAdd to the input date
  		d.add(Calendar.DATE, numOfDaysToAdd);

		// Built as month/day/year joined by '/'; numOfDaysToAdd may be negative.
		String IOExpDate = d.getMonth()+"/"+ d.getDay()+"/"+d.getYear() ; // To be displayed in IO tab

		DebugManager.debug("AC",
		 	"Inside SecurityModule.addDate IOExpDate: " + IOExpDate);
		DebugManager.debug("AC", "EXIT SecurityModule.addDate() method");

		return IOExpDate;
	}

	// Function to convert seconds since 1/1/1970 to a date string in American notation
	private String convertLongToStringDate (long l)
	{
		DebugManager.debug("AC", "Entered of SecurityModule.convertLongToStringDate() method");
		String strRet=null;
		Date       d = new Date(l * 1000);

		DateHelper dh = new DateHelper();
		dh.setTime(d);
		strRet = dh.getAmericanNotation("/".charAt(0));

		DebugManager.debug("AC", "End of SecurityModule.convertLongToStringDate() method");

		return strRet;
	}

  public String toString(){
    return super.toString();
  }

}
