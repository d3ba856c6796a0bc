package com.hp.ov.lic.sm;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.ErrorFile;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.LicenseFilePermissionsException;
import com.hp.ov.lic.exception.LocalFileException;
import com.hp.ov.lic.exception.LocaleFileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.exception.PDSException;
import com.hp.ov.lic.pdf.Feature;
import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.util.PPPData;
import java.awt.event.WindowAdapter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * SecurityModule.java This is the root class for the Generate Passwords GUI and PPP Integration API.<BR>
 * The functions are implemented in this class. <BR>
 */
public class SecurityModule extends WindowAdapter 
{           

// Static fields
private static SecurityModule instance_ = null;

/** Member variables */
private int intCountOfProducts;
private Vector thePDF; // holds the loaded PDF objects
private Err theError;

private static String strDataDir;
/**
 * Static, so one lock parameter is shared by all instances and copied into every license status
 * these methods build.
 */
private static String strLockParam = PPPData.STR_NULL;
private static String strSMPath;
private static boolean blnGeneratePasswords; //set to true if called from generate passwords utility

private static boolean blnUseDefaultLang;

private boolean blnHasConnection;
private boolean blnProxyExists;
private boolean blnHasQuestions;
private boolean blnCatalogExists;
private boolean blnSurveyRequired;
private boolean blnNoProdList;
private String  strSVIOrderFlag;
private boolean blnSupportIDReqired;
private boolean blnSameSupportID;
private boolean blnSVIOrder;
private boolean blnPreviousSuportID;
private boolean blnEmptySupportID;

private static String strStdErrFileName = "StdErrFile.dat";
/**
 * Runs the generate passwords utility.
 * @param naPath Storage Path. Absolute Path to the directory that contains the lic. files.
 * @param TheError Standard Err Object.
 * @return int status:
 *      -1 for Failure ; 0 for success
 */
public static int smGeneratePasswords(String naPath, Err TheError)
{
  try
  {
    if( !SecurityModule.initialize( naPath, TheError ) )
    {
            DebugManager.debug("SAI", "Error initializing SM ,Exiting with error, SM.smGeneratePasswords(); " + TheError.toString());
            blnUseDefaultLang = false;
            return -1;
    }
    /*
     * Create the GUIData. It will load the properties file.
     */
    SecurityModule.initGUIData();
    try
    {
        initGUICommunication();
    }
    catch( PDSException pdsex )
    {
       TheError.copyValue( pdsex );
       DebugManager.debug("SU","Leaving SM.smGeneratePasswords with error: "+TheError.toString());
       return -1;
    }
    // Set UseDefaultLang value to true if classes are created
    blnGeneratePasswords = true;
    // Set only after initialization and GUI communication succeed. On initialization failure the
    // flag is reset to false before returning.
    blnUseDefaultLang = true;
    DebugManager.debug("SAI","** Entered for generating passwords utility in SM.smGeneratePasswords() **");
    // instance_ must be non-null here. Its error is cleared just before the GUI runs, so only GUI
    // errors are returned at the end.
    instance_.theError.copyValue( new Err() );	// Start with no error.
    /*
     * Display GUI now.
     */
    try
    {

       instance_.displayGUI();
    }catch(LocaleFileException le)
    {
        DebugManager.debug("SAI"," Error from instance_.displayGUI(),In SM.smGeneratePasswords()" +le.toString());
        TheError.copyValue(le);
        return -1;
    }catch(LicenseFilePermissionsException le)
    {
        DebugManager.debug("SAI","In SM.smGemeratePasswords()" +le.toString());
        TheError.copyValue(le);
        return -1;
    }catch(LicenseFileNotFoundException le)
    {
        DebugManager.debug("SAI","In SM.smGemeratePasswords()" +le.toString());
        TheError.copyValue(le);
        return -1;
    }

    // Success returns 0 even if displayGUI recorded an error in instance_.theError, so callers
    // must check TheError as well as the return code.
    TheError.copyValue( instance_.theError );
    DebugManager.debug("SAI","** Exiting try block in  SM.smGeneratePasswords(): **\n");
    return( 0 );
  }
  catch(RuntimeException ex)
  {
      DebugManager.debug("SU", "ErrorFile is , " +  ErrorFile.getErrorFile() );
      // Runtime failures map to 1201 and Java Errors to 1202. Only the Error path also writes a
      // stack trace to the log file.
      TheError.copyValue(1201, "SecurityModule.smGeneratePasswords()", "Runtime exception occurred");
      DebugManager.debug("SU", "Exiting with error, SecurityModule.smGeneratePasswords() " + ex.toString());
      return -1;
  }
  catch(Error err)
  {
     TheError.copyValue( 1202, "SecurityModule.smGeneratePasswords()", "Java Error occurred " + err.toString() );
     DebugManager.debug("SU", "Exiting with error, SecurityModule.smGeneratePasswords() " + err.toString());
     try
     {
        // Relies on strDataDir ending in a separator, which initDataDir adds when the JNI call
        // succeeds. The fallback strSMPath is used unchanged.
        String strStdErrFile = strDataDir + "log"
                + PPPData.FILE_SEPARATOR + strStdErrFileName;


        // Opened in append mode with autoflush, so earlier entries are kept and each println
        // reaches the file. If the file cannot be opened, the failure is ignored and the call
        // still returns -1 with TheError set.
        PrintStream logStream = new PrintStream(new FileOutputStream(strStdErrFile, true), true);
        logStream.println("SecurityModule.smGeneratePasswords: Java Error occurred "+err.toString());
        err.printStackTrace(logStream);
        logStream.close();
     }
     catch( FileNotFoundException fnfe )
     {
     }


     return -1;
  }
} // smGeneratePasswords

/**
 * Uninstall method.
 * Decrements the installed product count in the local store.
 * @return 0 if no products remain installed, -1 otherwise or on error.
 */
public int smUninstall()
{
	try
	{
    	DebugManager.debug("SU","Entered SecurityModule.smUninstall");
    	int nCount = -1;
		instance_.theError.copyValue( new Err() );	// Start with no error.

		// Read the counts from the Local Store. Set the count into this member variable.
		Hashtable hashOldPairs = null;
		try
		{
			// A LocalFileException is copied into theError and ends the call with -1 before
			// anything is written.
			hashOldPairs = readLocalFile();
		}
		catch(LocalFileException localfile)
		{
            theError.copyValue( localfile );
			DebugManager.debug("SU","Exiting with error, SecurityModule.smUninstall " + localfile.toString());
		return -1;
		}

		// Decrement the installed product count.
		String strCount = ( String ) hashOldPairs.get("Count");
		// A missing or non-numeric Count makes parseInt throw NumberFormatException, which the
		// RuntimeException handler turns into -1 without setting theError.
		nCount = Integer.parseInt( strCount );
		// There is no lower bound: a stored Count of "0" is written back as "-1" and the call
		// still returns 0.
		nCount--;
		hashOldPairs.put( "Count", String.valueOf( nCount ) );
		this.intCountOfProducts = nCount;

		// Write the newly generated hashtable to local store.
		try
		{
			writeLocalFile( hashOldPairs );
		}
		catch( LocalFileException localfile)
		{
			theError.copyValue( localfile );
			DebugManager.debug("SU","Exiting with error, SecurityModule.smUninstall " + localfile.toString());
			return -1;
		}

		int nReturnCode = 0;
		// -1 covers both "products remain" and failure. For example, Count "1" becomes 0 and
		// returns 0, while Count "3" becomes 2 and returns -1.
		if( this.intCountOfProducts <= 0 )
		nReturnCode = 0;
		else
		nReturnCode = -1;

    	DebugManager.debug("SU","Exiting normally SecurityModule.smUninstall");
		return( nReturnCode );
	}
    catch(RuntimeException ex)
    {
      DebugManager.debug("SU", "Exiting with error, SecurityModule.smUninstall " + ex.toString());
	  return -1;
    }
    catch(Error err)
    {
      DebugManager.debug("SU", "Exiting with error, SecurityModule.smUninstall " + err.toString());
       try
       {
          String strStdErrFile = strDataDir + "log"
          + PPPData.FILE_SEPARATOR + strStdErrFileName;

          PrintStream logStream = new PrintStream(new FileOutputStream(strStdErrFile, true), true);
          logStream.println("SecurityModule.smUninstall: Java Error occurred "+err.toString());
          err.printStackTrace(logStream);
          logStream.close();
       }
       catch( FileNotFoundException fnfe )
       {
       }
		return -1;
    }
}

/*
 * Initialize UI flags.
 */
public void initUIFlags()
{
  blnHasConnection = false;
  blnHasQuestions = false;
  blnProxyExists = false;
  blnCatalogExists = false;
  blnSurveyRequired = false;
  blnNoProdList = false;
  // Resetting the UI flags also resets the support ID flags.
  setSupportIDFlags();
}

/*
 * Setting Support ID variables
 */

public void setSupportIDFlags()
{
  // By default the order counts as an SVI order, and the support ID counts as empty and unchanged
  // until set otherwise.
  strSVIOrderFlag = null;
  blnSVIOrder = true;
  blnSupportIDReqired = false;
  blnPreviousSuportID = false;
  blnEmptySupportID = true;
  blnSameSupportID = true;
}

/*
 * Initialize data directory through JNICall.
 */
private void initDataDir()
{
	DebugManager.debug("SU","SecurityModule.initDataDir ");
	StringBuffer pstrDataDir = new StringBuffer();
   	int rc = getDataDir(7, pstrDataDir );
    if( rc == 0 )
    {
		// The separator is appended here so paths such as strDataDir + "log" land inside the
		// directory.
		strDataDir = pstrDataDir.toString()+PPPData.FILE_SEPARATOR;
       	DebugManager.debug("SU","SecurityModule.initDataDir "+" JNI Call Success "+" Data Dir is :" + strDataDir);
    }
    else
    {
		// The fallback keeps strSMPath exactly as given, with no separator added.
		strDataDir = strSMPath;
       	DebugManager.debug("SU","SecurityModule.initDataDir "+" JNI Call Failure Setting Data Dir to :" + strDataDir);
    }
}

/**
 * Returns the status of the implicitly locked license in the installed license file.
 * @param naStorPath Storage Path. Absolute Path to the directory that contains
 * the lic. files.
 * @param cpwdLock Lock Object describing how to lock the license file.
 * @return OvLicLicense object having the status of implicitly locked license.
 * @throws OvLicException.
 */
public OvLicLicense ovLicGetLicenseStatus(String naStorPath,OvLicLock cpwdLock) throws OvLicException
{
	OvLicLicense cpwdStatus = new OvLicLicense();
	try
	{
    	int nFinalIO        = -1;
    	int iTemp           = -1;

    	boolean blnLicenseFound = false;

	Err ppppError = new Err();

    	ArrayList listOfLic = new ArrayList();
    	/*
     	* 1. Call the InitalisePDFile, pass the naStorPath parameter to it.
     	* 2. Call smGetLicenseFeatureSet.
     	* 3. fill the arrayList that we got by the smGetLicenseFeatureSet call to the
     	*    returned ArrayList with detail data.
     	*/
    	try
    	{
        	initializePDFile( naStorPath );
        	iTemp = validateLockParam( cpwdLock );
    	}
    	catch( OvLicException pppe )
    	{
			// Rewrapped with the method name prefixed to the source, so the error shows which API
			// method failed.
			throw new OvLicException(pppe.getCode(),pppe.getAuxMessage(),
            		"ovLicGetLicenseStatus::" + pppe.getSource() );
    	}


        // Parsing the colon separated string specifying the implicitly locked license.
        // It must have two parts; the feature number is taken from the first part.

        String strImplicitFeatureNumber = ( ( PDF ) thePDF.firstElement() ).getValue( "GS:IO:ImplicitFeature" );


        // The value must split into exactly two parts on ':'. StringTokenizer skips empty parts,
        // so "12::x" also counts as two. For "12:x" the feature number is 12.
        StringTokenizer strTok = new StringTokenizer(strImplicitFeatureNumber, ":");
        if( strTok.countTokens() != 2 )
        {
            DebugManager.debug("AP","In ovLicGetLicenseStatus()"+ppppError.toString());
            throw new OvLicException(5996, "Incorrect Syntax in GS:IO:ImplicitFeature", "ovLicGetLicenseStatus");
        }

	   // A non-numeric first part throws NumberFormatException, which none of the handlers in this
	   // method catch.
	   int nImplicitFeatureNumber = Integer.parseInt(strTok.nextToken().trim());
    	int ioSetFlag = 0;
    	IntValue numFeatures = new IntValue();
    	FeatureInfoVector TheFeatureInfoVector = new FeatureInfoVector();
	
    	// Any nonzero return becomes an OvLicException built from the number, message and source
    	// in ppppError.
    	if( smGetLicenseFeatureSet( naStorPath, ioSetFlag, TheFeatureInfoVector, numFeatures, ppppError )
   			!= 0 )
    	{
		    DebugManager.debug("AP","In ovLicGetLicenseStatus()"+ppppError.toString());
	   		throw new OvLicException( ppppError.getErrorNum(), ppppError.getErrorMsg(),
		        "ovLicGetLicenseStatus:" + ppppError.getErrorSource() );
    	}

    	for( int i = 0; i < ( int )numFeatures.getIntValue(); ++i )
    	{

        	cpwdStatus = new OvLicLicense();
        	FeatureInfo featureInfo = TheFeatureInfoVector.getElementAt( i );
        	cpwdStatus.setFeatureID(( featureInfo.getFeatureID()));
        	cpwdStatus.setCapacity( featureInfo.getCapacity());
        	cpwdStatus.setFeatureDescription( featureInfo.getDesc());
        	cpwdStatus.setLockedType( iTemp );
        	// The lock type from validateLockParam picks the field that receives strLockParam: 1
        	// is IP address, 2 is host ID, 4 is device ID. Any other type sets none of them.
        	switch( iTemp )
        	{
	    		case 1:
	         		cpwdStatus.setIPAddress( strLockParam );
		 			break;
	    		case 2:
			 		cpwdStatus.setHostID( strLockParam );
			 		break;
	    		case 4:
	    		 	cpwdStatus.setDeviceID( strLockParam );
			 		break;
            default:
                break;
        	}
        	cpwdStatus.setFeatureVersion( featureInfo.getVersion());

       		listOfLic.add( i, cpwdStatus );

        	// The loop stops at the implicit feature, so features after it are never built, and
        	// listOfLic.get(nFinalIO) is the same object as cpwdStatus.
        	if( featureInfo.getFeatureID() == nImplicitFeatureNumber )
        	{
	            nFinalIO = i;
            	blnLicenseFound = true;
            	break; // Just find out the final Implicitly locked license.
        	}
    	}


        if( blnLicenseFound )
        {
           IntValue theAuxMsgIndex = new IntValue();
           IntValue theDaysRemaining = new IntValue();
           StringBuffer theExpDate = new StringBuffer();
           Err ppppErr = new Err();

           if(smGetInstantOnStatus (naStorPath, theAuxMsgIndex , theDaysRemaining, theExpDate, ppppErr) != 0)
           {
                DebugManager.debug("AP","In ovLicGetLicenseStatus()"+ppppErr.toString());
                throw new OvLicException( ppppErr.getErrorNum(), ppppErr.getErrorMsg(),
                                         "ovLicGetLicenseStatus:" + ppppErr.getErrorSource() );
           }


           if( ( ( ( nFinalIO != -1 ) ) && ( nFinalIO < listOfLic.size() ) ) )
             cpwdStatus = ( OvLicLicense ) listOfLic.get( nFinalIO );
           else
             cpwdStatus = new OvLicLicense();

             // IO days and expiry date are set only on the status of the implicit feature.
             cpwdStatus.setIODaysRemaining(theDaysRemaining.getIntValue());

             cpwdStatus.setPasswordType(0);

             SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM/dd/yyyy");
             ParsePosition pos = new ParsePosition(0);
             // Parsing with a ParsePosition returns null instead of throwing when the text is not
             // in MM/dd/yyyy form.
             Date formatedDate = dateFormat1.parse(theExpDate.toString().trim(),pos);

             // The expiry is set to the end of the last day.
             Calendar calObj = Calendar.getInstance();
             calObj.setTime(formatedDate);
             // Only hour, minute and second are set. Milliseconds are already 0 from the date-only
             // parse, so the result is 23:59:59.000 in the default time zone.
             calObj.set(Calendar.HOUR_OF_DAY, 23);
             calObj.set(Calendar.MINUTE, 59);
             calObj.set(Calendar.SECOND, 59);
	
             // The expiry is stored in whole seconds since the epoch, for example
             // 1,700,000,000,000 ms becomes 1,700,000,000.
             cpwdStatus.setExtExpiryDate( calObj.getTime().getTime()/1000);
              
        }
	
	}
    catch(PDFKeyNotFoundException pdfknf)
    {
        DebugManager.debug("AP","Exception in ovLicGetLicenseStatus()"+pdfknf);
        throw new OvLicException(5995, ""+pdfknf, "ovLicGetLicenseStatus");
    }
    catch(PDFFormatException pdffe)
    {
        DebugManager.debug("AP","Exception in ovLicGetLicenseStatus()"+pdffe);
        throw new OvLicException(5996, ""+pdffe, "ovLicGetLicenseStatus");
    }
    catch(PDFException pdfe)
    {
        DebugManager.debug("AP","Exception in ovLicGetLicenseStatus()"+pdfe);
        throw new OvLicException(5996, ""+pdfe, "ovLicGetLicenseStatus");
    }
	// If the implicit feature was not listed, cpwdStatus still holds the last feature the loop
	// built, without IO days or expiry date. Only a feature ID of -1 is turned into error 5997.
	if( cpwdStatus.getFeatureID() == -1 )
    {
		throw new OvLicException(5997, "", "ovLicGetLicenseStatus");
    }
	return( cpwdStatus );
}

/**
 * Returns detail status of the license identified by featureTag in the
 * installed license file.
 * @param naStorPath Storage Path. Absolute Path to the directory that contains
 * the lic. files.
 * @param feature_id ID of the feature.
 * @param strFeatureName Name of the feature.
 * @param cpwdLock Standard Lock Object.
 * @return OvLicLicense
 *
 */
public OvLicLicense ovLicGetLicenseDetail(String naStorPath,int feature_id,String strFeatureName,
                              OvLicLock cpwdLock) throws OvLicException
{
	OvLicLicense cpwdDetailStatus = new OvLicLicense();

    int iParamSpecified = -1;

	Err ppppError = new Err();

    /*
     * 1. Call the initializePDFile pass it a naStorPath.
     * 2. call smGetLicenseFeature pass the feature_id parameter.
     * 3. Fill the OvLicLicense cpwdDetailStatus object with the values
     *    returned from "2".
     */
    try
    {
        initializePDFile( naStorPath );
        iParamSpecified = validateLockParam( cpwdLock );
    }
    catch( OvLicException pppe )
    {
		throw new OvLicException(pppe.getCode(),pppe.getAuxMessage(),
            	"ovLicGetLicenseDetail::" + pppe.getSource() );
    }
	catch(PDFKeyNotFoundException pdfknf)
	{
        System.err.println("Exception is: "+pdfknf);
   		throw new OvLicException(5995,""+pdfknf, "ovLicGetLicenseDetail");
	}
	catch(PDFFormatException pdffe)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicenseDetail()"+pdffe);
		throw new OvLicException(5996, "Incorrect PDFile format", "ovLicGetLicenseDetail");
	}
	catch(PDFException pdfe)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicenseDetail()"+pdfe);
		throw new OvLicException(5996, ""+pdfe, "ovLicGetLicenseDetail");
	}

	FeatureInfo featureInfo = new FeatureInfo();
	// The feature is looked up by both name and ID. A nonzero return becomes an OvLicException
	// carrying the Err fields.
	if( smGetLicenseFeature( naStorPath, strFeatureName, feature_id, featureInfo, ppppError )
       == 0 )
	{
		cpwdDetailStatus.setFeatureID( featureInfo.getFeatureID() );
		cpwdDetailStatus.setCapacity( featureInfo.getCapacity() );

		cpwdDetailStatus.setFeatureDescription( featureInfo.getDesc());

		cpwdDetailStatus.setLockedType( iParamSpecified );
        switch( iParamSpecified )
        {
			case 1:
				cpwdDetailStatus.setIPAddress( strLockParam );
				break;
			case 2:
				cpwdDetailStatus.setHostID( strLockParam );
				break;
			case 4:
				cpwdDetailStatus.setDeviceID( strLockParam );
				break;
            default:
                break;
        }
		cpwdDetailStatus.setFeatureVersion( featureInfo.getVersion() );
		// A feature ID of -1 from the lookup is reported as 5997 instead of being returned.
		if( cpwdDetailStatus.getFeatureID() == -1 )
        {
			throw new OvLicException(5997, "", "ovLicGetLicenseDetail");
        }
		return( cpwdDetailStatus );
	}
	else
	{
        DebugManager.debug("AP","In ovLicGetLicenseDetail()"+ppppError.toString());
		throw new OvLicException( ppppError.getErrorNum(), ppppError.getErrorMsg(),
                                  "ovLicGetLicenseDetail" +  ppppError.getErrorSource());
	}
}

/**
 * Returns the detailed status of installed concurrent licenses in installed
 * license.
 * @param naStorPath Storage Path. Absolute Path to the directory that
 * contains the lic. files.  
 * @param cpwdLock Lock Object.  Derived from OvLicLock
 * @return ArrayList of OvLicLicense Objects having the detailed status of
 * installed license.
 */
public ArrayList ovLicGetLicensesDetailSet(String naStorPath,OvLicLock cpwdLock)
                                     throws OvLicException
{
	ArrayList listOfLicStatus = new ArrayList();

	OvLicLicense cpwdDetailStatus = new OvLicLicense();
	int ioSetFlag =0;
    int iTemp = -1;

	FeatureInfo featureInfo = new FeatureInfo();
	Err ppppError = new Err();
    /*
     * 1. Call the initializePDFile pass it with naStorPath.
     * 2. populate the ArrayList that we are going to return with the detail data.
     */
    try
    {
        initializePDFile( naStorPath );
        iTemp = validateLockParam( cpwdLock );

    }
    catch( OvLicException pppe )
    {
		throw new OvLicException(pppe.getCode(),pppe.getAuxMessage(),
            	"ovLicGetLicensesDetailSet::" + pppe.getSource() );
    }
	catch(PDFKeyNotFoundException pdfknf)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicensesDetailSet()"+pdfknf);
		throw new OvLicException(5995, ""+pdfknf, "ovLicGetLicensesDetailSet");
	}
	catch(PDFFormatException pdffe)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicensesDetailSet()"+pdffe);
		throw new OvLicException(5996, "Incorrect PDFile format", "ovLicGetLicensesDetailSet");
	}
	catch(PDFException pdfe)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicensesDetailSet()"+pdfe);
		throw new OvLicException(5996, ""+pdfe, "ovLicGetLicensesDetailSet");
	}

    IntValue numFeatures = new IntValue();
    FeatureInfoVector TheFeatureInfoVector = new FeatureInfoVector();



    if (smGetLicenseFeatureSet( naStorPath, ioSetFlag, TheFeatureInfoVector, numFeatures, ppppError) == 0)
    {
	  for( int i = 0; i < ( int )numFeatures.getIntValue(); ++i )
      {
	    // A new object per feature is required. Reusing one would make every list entry the same
	    // object, holding the last feature.
	    cpwdDetailStatus = new OvLicLicense();
        FeatureInfo TheFeatureInfo = TheFeatureInfoVector.getElementAt( i );
		cpwdDetailStatus.setFeatureID( TheFeatureInfo.getFeatureID() );
		cpwdDetailStatus.setCapacity( TheFeatureInfo.getCapacity() );
		cpwdDetailStatus.setFeatureDescription( TheFeatureInfo.getDesc());
		cpwdDetailStatus.setLockedType( iTemp );
        switch( iTemp )
        {
            case 1:
			     cpwdDetailStatus.setIPAddress( strLockParam );
			     break;
            case 2:
			     cpwdDetailStatus.setHostID( strLockParam );
			     break;
            case 4:
			     cpwdDetailStatus.setDeviceID( strLockParam );
			     break;
            default:
                 break;
        }
		cpwdDetailStatus.setFeatureVersion( TheFeatureInfo.getVersion());
		listOfLicStatus.add( i, cpwdDetailStatus );
	  }
      // An empty feature set is reported as error 5997, so a returned list always has at least one
      // entry.
      if( listOfLicStatus.size()==0 )
      {
		 throw new OvLicException(5997, "", "ovLicGetLicensesDetailSet");
      }
      else
      {
		return( listOfLicStatus );
	  }
    }
    else
    {
        DebugManager.debug("AP","In ovLicGetLicensesDetailSet()"+ppppError.toString());
        throw new OvLicException( ppppError.getErrorNum(), ppppError.getErrorMsg(),
                                  "ovLicGetLicensesDetailSet" + ppppError.getErrorSource());
    }

}

/**
 * Returns the detailed status of a particular installed license.
 * @param naStorPath Storage Path. Absolute Path to the directory that
 * contains the lic. files.
 * @param feature_id ID of the feature.
 * @param strFeatureName name of the feature.
 * @param boolDetailMailingInformation specifies whether detail mailing information is needed.
 * @param cpwdLock Standard Lock Object
 * @return ArrayList of OvLicLicense Class objects.
 * @throws OvLicException
 */
public ArrayList ovLicReportLicense(String naStorPath,int feature_id,String strFeatureName,
                                boolean boolDetailMailingInformation, OvLicLock cpwdLock)
                                throws OvLicException
{
  ArrayList reportedLicense = new ArrayList();

    try
    {    /*
         * 1. Technically the feature_id parameter need to be considered, since we
         * need to support a specific feature level.
         * 2. Call the initializePDFile pass the naStorPath.
         * 3. call ovLicGetDetailsofLicenses privately.
         */
	  int iParamSpecified = -1;

      HashSet hshLicenses = new HashSet();

      /*
       * Construct the hash for the ovLicGetDetailsOfLicenses(..) call.
       */
	  hshLicenses.add( new Integer( feature_id ) );

      try
      {
          initializePDFile( naStorPath );
          iParamSpecified = validateLockParam( cpwdLock );
      }
      catch( OvLicException pppe )
      {
		throw new OvLicException(pppe.getCode(),pppe.getAuxMessage(),
            	"ovLicReportLicense::" + pppe.getSource() );
      }

      reportedLicense = ovLicGetDetailsOfLicenses( hshLicenses, strFeatureName,
                                                      iParamSpecified, boolDetailMailingInformation,false );
    }
	catch(PDFKeyNotFoundException pdfknf)
  {
        DebugManager.debug("AP","Exception in ovLicReportLicense()"+pdfknf);
		throw new OvLicException(5995, ""+pdfknf, "ovLicReportLicense");
  }
  catch(PDFFormatException pdffe)
  {
        DebugManager.debug("AP","Exception in ovLicReportLicense()"+pdffe);
		throw new OvLicException(5996, "Incorrect PDFile format", "ovLicReportLicense");
  }
  catch(PDFException pdfe)
  {
        DebugManager.debug("AP","Exception in ovLicReportLicense()"+pdfe);
		throw new OvLicException(5996, ""+pdfe, "ovLicReportLicense");
  }
  catch(OvLicException pppex)
  {
        DebugManager.debug("AP","Exception in ovLicReportLicense(): "+pppex);
		throw pppex;
  }
  // An empty report is an error (5997), never an empty list.
  if( reportedLicense.size() == 0 )
  {
	 throw new OvLicException(5997, "", "ovLicReportLicense");
  }
  else
  {
	return reportedLicense;
  }
}

/**
 * Returns the detail status of all IO and non-IO licenses of the installed
 * license file.
 * @param naStorPath Storage Path. Absolute Path to the directory that contains the lic. files.
 * @param boolDetailMailingInformation specifies is detail information needed.
 * @param cpwdLock Standard Lock Object
 * @return ArrayList OvLicLicense Class object.
 * @exception OvLicException
 */

public ArrayList ovLicReportLicenseSet( String naStorPath, boolean boolDetailMailingInformation,
                                  OvLicLock cpwdLock) throws OvLicException
{
  ArrayList reportedLicenseSet = new ArrayList();

  /*
   * 1. Call the initializePDFile pass the naStorPath.
   * 2. Collect the feature ids of the IO and non-IO features.
   * 3. call ovLicGetDetailsofLicenses privately.
   */
  try
  {
	 int iParamSpecified = -1 ;
     HashSet hshLicenses = new HashSet();
	 try
     {
       // thePDF.firstElement() below throws NoSuchElementException on an empty Vector, so this
       // call must come before it.
       initializePDFile( naStorPath );
	   iParamSpecified = validateLockParam( cpwdLock );
     }
	 catch( OvLicException pppe )
	 {
		throw new OvLicException(pppe.getCode(),pppe.getAuxMessage(),
            	"ovLicReportLicenseSet::" + pppe.getSource() );
     }

     /*
      * Construct the hash for the ovLicGetDetailsOfLicenses(..) call.
      */
     Feature [] featureIO = (( PDF ) ( thePDF.firstElement() )).getIOFeatures();
     for( int i = 0; i < featureIO.length; ++i )
     {
		 	hshLicenses.add( new Integer( featureIO[i].getFeatureID() ) );
	 }

	 // IO and non-IO IDs share one HashSet, so an ID in both lists is reported once. HashSet order
	 // is unspecified, so report order need not follow the license file.
	 Feature [] featureNOIO = getNotIOFeatures();
	 for( int j = 0; j < featureNOIO.length; ++j )
	 {
		 hshLicenses.add( new Integer( featureNOIO[j].getFeatureID() ) );
	 }
	 reportedLicenseSet = ovLicGetDetailsOfLicenses( hshLicenses, null /*strFeatureName*/,
													  iParamSpecified, boolDetailMailingInformation, false );
  }
  catch(PDFKeyNotFoundException pdfknf)
  {
       DebugManager.debug("AP","Exception in ovLicReportLicenseSet()"+pdfknf);
       throw new OvLicException(5995, ""+pdfknf, "ovLicReportLicenseSet");
  }

  catch(PDFFormatException pdffe)
  {
       DebugManager.debug("AP","Exception in ovLicReportLicenseSet()"+pdffe);
       throw new OvLicException(5996, "Incorrect PDFile format", "ovLicReportLicenseSet");
  }

  catch(PDFException pdfe)
  {
       DebugManager.debug("AP","Exception in ovLicReportLicenseSet()"+pdfe);
       throw new OvLicException(5996, ""+pdfe, "ovLicReportLicenseSet");
  }

  catch(OvLicException pppex)
  {
        DebugManager.debug("AP","Exception In ovLicReportLicenseSet()"+pppex);
        throw pppex;
  }

  if( reportedLicenseSet.size() == 0 )
  {
	 throw new OvLicException(5997, "", "ovLicReportLicenseSet");
  }
  else
  {
	 return( reportedLicenseSet );
  }
}

}
