package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.ErrorFile;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.PasswordException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.util.PPPData;
import java.awt.event.WindowAdapter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * These are the UI entry points to the security module. Every public method returns 0 on success
 * and -1 on failure and fills the caller's Err. Checked exceptions are caught in the method, and
 * RuntimeException and Error are turned into codes 1201 and 1202 instead of being passed up.
 */
public class SecurityModule extends WindowAdapter {

   
   private static SecurityModule instance_ =null;
   static private String strDataDir;
   /**
    * This file is created under strDataDir's log directory. Only the Error handlers write to it,
    * and always in append mode.
    */
   static private String strStdErrFileName = "StdErrFile.dat";

   // LicenseFile related objects
   private LicenseFile theLicenseFile;

   // PDF related objects
   private Vector thePDF;
   private Err theError;
   /**
    * pdfEntries is cleared together with thePDF at the start of each PDF-based method, so the two
    * always describe the same product.
    */
   private Hashtable pdfEntries;


   /* Function: 
    *   Available to UI, it gets the pdf product code for wich the locale need to be set.
    *   Checks the pdf for errors, validates the given language and country and sets the
    *   pdf product locale
    * Parameters: 
    *   pdf - input argument, string holding the pdf name
    *   language - input argument, holding the language
    *   country - input argument, holding the country
    *   err - output argument, holds error info when returned
    * Returns: 
    *    0  - to indicate success 
    *   -1 -  to indicate error
    */
   public int smSetProductLocale(String pdf, String language, String country, Err err) {
      boolean status = true;
      // Starting at -1 makes every early return report an error. Only the success paths set 0.
      int returnValue = -1;
      
      try{

      // For debugging
      DebugManager.debug("SU", "Entered SecurityModule.smSetProductLocale");


         // clear errors
         instance_.theError.copyValue(new Err());

         // clear pdf and pdf entries (removes previously entered pdf and pdf entries)
         this.thePDF.removeAllElements();
         // Both collections are emptied before initPDF so that only this product's PDF and entries
         // are present. Otherwise firstElement and the license lookups could read data left over
         // from an earlier call.
         this.pdfEntries.clear();

         // Get the pdf and pdf entries for this product
         status = initPDF(pdf);
         if (status == false) {
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + err.toString());

            return returnValue;
         }

         // Checks that platform is supported.
         if (isPlatformSupported() == false) {
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + err.toString());

            return returnValue;
         }
      
         // Check if the language and country received are valid
         Locale newLoc = new Locale(language, country);
         // The display name, in the JVM's default display locale, must split on "(" into exactly
         // two parts, language then country. For example new Locale("en", "US") gives "English
         // (United States)", which becomes "English " and "United States)". A locale with an empty
         // country shows only "English", giving one token, so it is rejected with 848.
         StringTokenizer st = new StringTokenizer(newLoc.getDisplayName(), "(");
         if (st.countTokens() != 2) {
            // The display name should be composed of two tokens, one for the language
            // and one for the country
            err.copyValue(new PPPException("SecurityModule.smSetProductLocale",
                                           848,
                                           newLoc.getDisplayName()));

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + err.toString());

            return returnValue;
         }
      
         // First Token is the Language
         String token = st.nextToken();
         // The trim drops the space before "(" so the token can be compared with the bare language
         // code. If the JVM has no name for the language, the display name shows the code itself
         // (language "xx" gives "xx (…)"), and that match is rejected with 848.
         token = token.trim();
         // We always should get a language
         if (token.equals(newLoc.getLanguage())) {
            err.copyValue(new PPPException("SecurityModule.smSetProductLocale",
                                           848,
                                           newLoc.getDisplayName()));

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + err.toString());

            return returnValue;
         }
      
         // Second Token is the country
         token = st.nextToken();
         // The second token keeps its closing ")" after the trim. An unknown country shows as its
         // own code, for example "YY)", so a match with getCountry() + ")" is rejected with 848.
         // Locale stores the language in lower case and the country in upper case, so the
         // comparison uses the same case as the display name.
         token = token.trim();
         // If this marks the ending of the tokens that mean
         // there is no country
         if (token.equals(new String(newLoc.getCountry() + ")"))) {
            err.copyValue(new PPPException("SecurityModule.smSetProductLocale",
                                           848,
                                           newLoc.getDisplayName()));
            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + err.toString());

            return returnValue;
         }

         // Get the product code
         // The context is the first one
         String prodCode = "";
         try {
            // The product code comes from the first PDF loaded by initPDF above, which is why the
            // list is emptied first. If initPDF succeeded but left the list empty, firstElement
            // throws NoSuchElementException, and the outer handler reports that as 1201.
            PDF pdfVar = (PDF) this.thePDF.firstElement();
            prodCode = pdfVar.getProdCode();
         } catch(PDFException ee){
            // For debugging
            DebugManager.debug("SU", "smSetProductLocale(): " + ee.toString());

            err.copyValue(ee, "SecurityModule.smSetProductLocale");

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + err.toString());

            return returnValue;
         }
      
         // Sets the product locale
         status = setProdLocale(prodCode, newLoc);
         // On success err still receives theError, so a warning left there by initPDF or
         // setProdLocale reaches the caller with a 0 return.
         if (status == true) {
            returnValue = 0;

            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting normally SecurityModule.smSetProductLocale");

         }
         else {
            // The setting failed
            returnValue = -1;
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "smSetProductLocale(): Failed to set product's locale");
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + err.toString());

         }
         
      } catch (RuntimeException runtime){
         // A runtime failure anywhere in the body becomes error 1201 and -1. The shared theError
         // is not updated here, only the caller's err.
         err.copyValue(1201,
                       "SecurityModule.smSetProductLocale",
                       ErrorFile.getErrorFile().getMsg(1201));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + runtime.toString());

         return -1;
      } catch (Error java){
         // A JVM Error becomes 1202 with its text. It is also appended to the stderr log, and a
         // missing log directory is ignored.
         err.copyValue(1202,
                       "SecurityModule.smSetProductLocale",
                       (ErrorFile.getErrorFile().getMsg(1202) + " " + java.toString()));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smSetProductLocale " + java.toString());

         // Try to print error in the std error file
         try {
            // strDataDir is joined to "log" with no separator, so it must already end with one.
            // The result is <dataDir>log<sep>StdErrFile.dat.
            String fileName = new String(strDataDir
                                         + "log"
                                         + PPPData.FILE_SEPARATOR
                                         + strStdErrFileName);
            
            // Append mode keeps earlier entries in the file. Auto-flush writes each println at
            // once, so the trace is not lost if the process dies before close.
            PrintStream printStream = new PrintStream(new FileOutputStream(fileName, true), true);
            printStream.println("SecurityModule.smSetProductLocale: Java Error occurred " + java.toString());
            java.printStackTrace(printStream);
            printStream.close();
         } catch (FileNotFoundException ffile){}
         
         return -1;
      }
      
      return returnValue;
   }

   
   /* Function: 
    *   Available to UI, it obtains and returns the product default locale.
    * Parameters: 
    *   pdf - input argument, string holding the pdf name
    *   language - output argument, to hold the language of the product's
    *                  default locale
    *   country - output argement, similar to language
    *   displayLang - output argument, variable to hold displayName
    *              of locale
    *   err - error returned to the UI module if there is one. 
    *           This argument is an output argument and should be declared
    *           outside the UIModule to be able to be used the same way
    *           within the UIModule.
    * Returns: 
    *    0  - to indicate success 
    *   -1 -  to indicate error
    */
   public int smGetProductDefaultLocale(String pdf,
                                        StringBuffer language,
                                        StringBuffer country,
                                        StringBuffer displayLang,
                                        Err err){
      boolean status = true;
      int returnValue = -1;
      
      try{

      // For debugging
      DebugManager.debug("SU", "Entered SecurityModule.smGetProductDefaultLocale");


      // clear errors
      instance_.theError.copyValue(new Err());

      // clear pdf and pdf entries (removes previously entered pdf and pdf entries)
      this.thePDF.removeAllElements();
      this.pdfEntries.clear();
      
      // Get the pdf and pdf entries for this product
      status = initPDF(pdf);
      if (status == false) {
         err.copyValue(this.theError);

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + err.toString());

         return returnValue;
      }

      // Checks that platform is supported.
      if (isPlatformSupported() == false) {
         err.copyValue(this.theError);

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + err.toString());

         return returnValue;
      }
      
      // Obtains the default locale
      Locale locale = null;
      try{
         locale = getDefaultLocale();
      } catch (PDFException ee) {
         // for debugging
         DebugManager.debug("SU", "smGetProductDefaultLocale(): " + ee.toString());

         err.copyValue(ee, "SecurityModule.smGetProductDefaultLocale");

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + err.toString());

         return returnValue;
      }

      // if locale is not null
      if (locale != null) {
         // Check if the locale is in correct format
         StringTokenizer st = new StringTokenizer(locale.getDisplayName(), "(");
         if (st.countTokens() != 2) {
            // The display name should be composed of two tokens, one for the language
            // and one for the country
            err.copyValue(new PPPException("SecurityModule.smGetProductDefaultLocale",
                                           848,
                                           locale.getDisplayName()));

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + err.toString());

            return returnValue;
         }
      
         // First Token is the Language
         String token = st.nextToken();
         token = token.trim();
         // We always should get a language
         if (token.equals(locale.getLanguage())) {
            err.copyValue(new PPPException("SecurityModule.smGetProductDefaultLocale",
                                           848,
                                           locale.getDisplayName()));

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + err.toString());

            return returnValue;
         }
      
         // Second Token is the country
         token = st.nextToken();
         token = token.trim();
         // If this marks the ending of the tokens that mean
         // there is no country
         if (token.equals(new String(locale.getCountry() + ")"))) {
            err.copyValue(new PPPException("SecurityModule.smGetProductDefaultLocale",
                                           848,
                                           locale.getDisplayName()));
            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + err.toString());

            return returnValue;
         }
            // The outputs are written only on success. On every error path the buffers are left as
            // the caller passed them.
            returnValue = 0;
            // Each buffer is emptied before the append so it holds only this locale's value and
            // not the caller's earlier content.
            language.delete(0, language.length());
            language.append(locale.getLanguage());
            country.delete(0, country.length());
            country.append(locale.getCountry());
            displayLang.delete(0, displayLang.length());
            displayLang.append(locale.getDisplayName());

            // for debugging
            DebugManager.debug("SU", "Exiting normally SecurityModule.smGetProductDefaultLocale " + displayLang.toString());
         }
         else {
            // locale is equal to null
            // Failed at obtaining locale
            returnValue = -1;
            // A null default locale without an exception is still a failure, reported as 827.
            err.copyValue(827,
                          "SecurityModule.smGetProductDefaultLocale",
                          ErrorFile.getErrorFile().getMsg(827));

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + err.toString());
         }
      
      } catch (RuntimeException runtime) {
         err.copyValue(1201,
                       "SecurityModule.smGetProductDefaultLocale",
                       ErrorFile.getErrorFile().getMsg(1201));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + runtime.toString());

         return -1;
      } catch (Error java) {
         err.copyValue(1202,
                       "SecurityModule.smGetProductDefaultLocale",
                       (ErrorFile.getErrorFile().getMsg(1202) + " " + java.toString()));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductDefaultLocale " + java.toString());

         // Try to print error in the std error file
         try {
            String fileName = new String(strDataDir
                                         + "log"
                                         + PPPData.FILE_SEPARATOR
                                         + strStdErrFileName);
            
            PrintStream printStream = new PrintStream(new FileOutputStream(fileName, true), true);
            printStream.println("SecurityModule.smGetProductDefaultLocale: Java Error occurred " + java.toString());
            java.printStackTrace(printStream);
            printStream.close();
         } catch (FileNotFoundException ffile){}

         return -1;
      }
      
      
      return returnValue;
   }


   
   /* Function: 
    *   This method allows the UIModule to add passwords whenever it
    *   recieves them and the code loads them in the License File.
    * Parameters:
    *   pdf- input argument, the pdf name
    *   pwdFile - input argument, string holding the name of the file 
    *               holding the passwords 
    *   err - the error
    * Returns:
    *    0  - to indicate success 
    *   -1 -  to indicate error
    */
   public int smAddPasswordsFromFile(String pdf,
                                     String pwdFile,
                                     Err err) {
      boolean status = true;
      int returnValue = -1;
      
      try{

      // For debugging
      DebugManager.debug("SU", "Entered SecurityModule.smAddPasswordsFromFile");


         // Initializes variables
         int intReaderRow = 0;

         // Clears the error
         instance_.theError.copyValue(new Err());
      
         try {
            // This call reads neither thePDF nor initPDF. A false result with no exception means
            // no passwords were added, reported as 828 with the file name appended.
            status = this.theLicenseFile.addPwdsFromFile(pwdFile);
         } catch(FileException ee){
            // for debugging
            DebugManager.debug("SU", "SecurityModule.smAddPasswordsFile pwd exception" + ee.toString());

            err.copyValue(ee);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smAddPasswordsFromFile " + err.toString());

            return returnValue;
         } catch(PasswordException pp) {
            // for debugging
            DebugManager.debug("SU", "SecurityModule.smAddPasswordsFile pwd exception" + pp.toString());

            err.copyValue(pp);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smAddPasswordsFromFile " + err.toString());

            return returnValue;
         }
      
         if (status == false) {
            returnValue = -1;
            // The file name is appended to the message so the caller can see which file failed.
            err.copyValue(828,
                          "SecurityModule.smAddPasswordsFromFile",
                          (ErrorFile.getErrorFile().getMsg(828)
                           + "; given file:" + pwdFile));

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smAddPasswordsFromFile " + err.toString());

         } 
         else {
            // successfully added the passwords to the license file 
            returnValue = 0;
            // On success err receives theError, which was reset at the start of this method.
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting normally SecurityModule.smAddPasswordsFromFile");
         }

      } catch (RuntimeException runtime){
         err.copyValue(1201,
                       "SecurityModule.smAddPasswordsFromFile",
                       ErrorFile.getErrorFile().getMsg(1201));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smAddPasswordsFromFile " + runtime.toString());

         return -1;
      } catch (Error java){
         err.copyValue(1202,
                       "SecurityModule.smAddPasswordsFromFile",
                       (ErrorFile.getErrorFile().getMsg(1202) + " " + java.toString()));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smAddPasswordsFromFile " + java.toString());

         // Try to print error in the std error file
         try {
            String fileName = new String(strDataDir
                                         + "log"
                                         + PPPData.FILE_SEPARATOR
                                         + strStdErrFileName);
            
            PrintStream printStream = new PrintStream(new FileOutputStream(fileName, true), true);
            printStream.println("SecurityModule.smAddPasswordsFromFile: Java Error occurred " + java.toString());
            java.printStackTrace(printStream);
            printStream.close();
         } catch (FileNotFoundException ffile){}
         
         return -1;
      }
      
      return returnValue;
   }

   
   /* Function: 
    *   Makes sure the pdf given in input is correct and updates the local file
    *   with the IO information. Then the method gets the license feature information
    *   for the given entry description, which is returned as output in licInfoType.
    * parameters: 
    *   pdf - iput argument, string holding name of pdf in ppp directory
    *   entryDescription - input argument, value used to identify the entry
    *      type for which we want the license information
    *   licId2 - input argument, string holding second argument for identifying
    *               the license feature for which we want the information
    *   includeProgramEntitlements - input argument, 1 to search all intervals,
    *                                   any other value to search only the
    *                                   current one.
    *   licInfoType - output argument, holds the license information for the
    *                  requested entry description.
    *   err - the error if returned
    * Returns:
    *    0  - to indicate success 
    *   -1 -  to indicate error
    */
   public int smGetLicenseFeatureInfo(String pdf,
                                      int entryDescription,
                                      String licId2,
                                      int includeProgramEntitlements,
                                      LicenseInfo licInfoType,
                                      Err err) {
      boolean status = true;
      int returnValue = -1;
      
      try{

      // For debugging
      DebugManager.debug("SU", "Entered SecurityModule.smGetLicenseFeatureInfo");


         // clear errors
         instance_.theError.copyValue(new Err());

         // clear pdf and pdf entries (removes previously entered pdf and pdf entries)
         this.thePDF.removeAllElements();
         this.pdfEntries.clear();
         
         // Get the pdf and pdf entries for this product
         status = initPDF(pdf);
         if (status == false) {
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfo " + err.toString());

            return returnValue;
         }

         // A failed update is reported in err but does not stop the lookup
         if (updateIOInfoInLocalFile() == false) {
               // for debugging
               DebugManager.debug("SU", "smGetLicenseFeatureInfo(): error updating local file with IO info");

               err.copyValue(this.theError);

               // For debugging
               DebugManager.debug("SU", "Failed to update io info in local file, SecurityModule.smGetLicenseFeatureInfo");
         }

         // Checks that platform is supported.
         if (isPlatformSupported() == false) {
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfo " + err.toString());

            return returnValue;
         }

         // convert arguments
         boolean includeAllIntervals;
         // Only the exact value 1 selects all intervals. Any other value, including 0, 2 or a
         // negative number, means the current interval only.
         if (includeProgramEntitlements == 1) {
            includeAllIntervals = true;
         }
         else {
            includeAllIntervals = false;
         }
      
         // Retrieve the license information
         LicenseInfo licenseInfo = null;
         try {
            // Checked PDF and file failures from the lookup are passed to err unchanged and return
            // -1.
            licenseInfo = this.theLicenseFile.getLicenseInfo(entryDescription,
                                                             licId2,
                                                             includeAllIntervals);
         } catch(PDFException ee){
            err.copyValue(ee);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfo " + err.toString());

            return returnValue;
         } catch(FileException ee) {
            err.copyValue(ee);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfo " + err.toString());

            return returnValue;
         }

         // check return
         if (licenseInfo != null) {
            // For debugging
            DebugManager.debug("SU", "SM.smGetLicenseFeatureInfo: licInfo NOT null");
            DebugManager.debug("SU", "Values: " + licenseInfo.toString());

            // The result is copied into the caller's object, because the parameter itself cannot
            // be replaced for the caller.
            licInfoType.copyValue(licenseInfo);

            // For debugging
            DebugManager.debug("SU", "Values: " + licInfoType.toString());

            // This may carry the IO-update error copied earlier, even though the return value is
            // 0.
            err.copyValue(this.theError);
            returnValue = 0;

            // For debugging
            DebugManager.debug("SU", "Exiting normally SecurityModule.smGetLicenseFeatureInfo");

         }
         else {
            // failed to obtain information on license feature
            err.copyValue(829,
                          "SecurityModule.smGetLicenseFeatureInfo",
                          ErrorFile.getErrorFile().getMsg(829)
                          +" "+entryDescription);

            returnValue = -1;

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfo " + err.toString());
         }
         
      } catch (RuntimeException runtime){
         err.copyValue(1201,
                       "SecurityModule.smGetLicenseFeatureInfo",
                       ErrorFile.getErrorFile().getMsg(1201));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfo " + runtime.toString());

         return -1;
      } catch (Error java){
         err.copyValue(1202,
                       "SecurityModule.smGetLicenseFeatureInfo",
                       (ErrorFile.getErrorFile().getMsg(1202) + " " + java.toString()));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfo " + java.toString());

         // Try to print error in the std error file
         try {
            String fileName = new String(strDataDir
                                         + "log"
                                         + PPPData.FILE_SEPARATOR
                                         + strStdErrFileName);
            
            PrintStream printStream = new PrintStream(new FileOutputStream(fileName, true), true);
            printStream.println("SecurityModule.smGetLicenseFeatureInfo: Java Error occurred " + java.toString());
            java.printStackTrace(printStream);
            printStream.close();
         } catch (FileNotFoundException ffile){}
         
         return -1;
      }
      
      return returnValue;
   }

   
   /* Function: 
    *   For the given product pdf, it gets the set of licenses.
    *   This method updates the local license file with the IO information
    *   and returns the set of licenses if they exist, otherwise returns an error.
    * Parameters: 
    *   pdf - input argument, string holding the pdf name
    *   includeProgramEntitlements - input argument, 1 to include all intervals,
    *                                   any other value to include only the
    *                                   current one.
    *   licenseInfos - output argument, to hold all the license information. 
    *                   Need to be declared outside the UI Module as well.
    *   nCount - output argument, the number of licenses returned
    *   err - error
    * Returns:
    *    0  - to indicate success 
    *   -1 -  to indicate error
    */
   public int smGetLicenseFeatureInfoSet(String pdf,
                                         int includeProgramEntitlements,
                                         LicenseInfoVector licenseInfos,
                                         IntValue nCount,
                                         Err err) {
      boolean status = true;
      int returnValue = -1;
      
      try{

      // For debugging
      DebugManager.debug("SU", "Entered SecurityModule.smGetLicenseFeatureInfoSet");


         // clear errors
         instance_.theError.copyValue(new Err());

         // clear pdf and pdf entries (removes previously entered pdf and pdf entries)
         this.thePDF.removeAllElements();
         this.pdfEntries.clear();
         
         // Get the pdf and pdf entries for this product
         status = initPDF(pdf);
         if (status == false) {
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfoSet " + err.toString());

            return returnValue;
         }

         // Checks that platform is supported.
         if (isPlatformSupported() == false) {
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfoSet " + err.toString());

            return returnValue;
         }
      
         // Updates the io info in the local file; a failure is reported in err
         // but does not stop the lookup
         if (updateIOInfoInLocalFile() == false) {
            // for debugging
            DebugManager.debug("SU", "smGetLicenseFeatureInfoSet(): error updating local file with IO info");

            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Failed to update io info in local file, SecurityModule.smGetLicenseFeatureInfoSet");
         }

         // Convert arguments
         boolean includeAllIntervals;
         // Only 1 includes all intervals. Any other value includes only the current one.
         if (includeProgramEntitlements == 1) {
            includeAllIntervals = true;
         }
         else {
            includeAllIntervals = false;
         }

         // Get the license information
         LicenseInfo[] liArray = null;
         try{
            // A PPPException from the license file is copied into err and the method returns -1.
            liArray = this.theLicenseFile.getLicenseInfoSet(includeAllIntervals);
         } catch(PPPException ee){
            err.copyValue(ee);

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfoSet " + err.toString());

            return returnValue;
         }
      
         // An empty array still counts as success: nCount becomes 0 and licenseInfos ends up
         // empty. Only null is an error (830).
         if (liArray != null) {
            // retrieved licenses successfully

            returnValue = 0;

            // set the return values and error

            nCount.setIntValue( liArray.length );
            // The vector is emptied before the new results are added, so it holds exactly
            // liArray.length entries and matches nCount.
            licenseInfos.removeAllElements();
            licenseInfos.addAll(Arrays.asList(liArray));


            // This can still hold the IO-update error although the return value is 0.
            err.copyValue(this.theError);

            // For debugging
            DebugManager.debug("SU", "Exiting normally SecurityModule.smGetLicenseFeatureInfoSet");


         } 
         else {
            // failed to retrieve any licenses
            returnValue = -1;
            // On this path nCount and licenseInfos keep whatever the caller passed in.
            err.copyValue(830,
                          "SecurityModule.smGetLicenseFeatureInfoSet",
                          ErrorFile.getErrorFile().getMsg(830));

            // For debugging
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfoSet " + err.toString());
         }
         
      } catch (RuntimeException runtime){
         err.copyValue(1201,
                       "SecurityModule.smGetLicenseFeatureInfoSet",
                       ErrorFile.getErrorFile().getMsg(1201));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfoSet " + runtime.toString());

         return -1;
      } catch (Error java){
         err.copyValue(1202,
                       "SecurityModule.smGetLicenseFeatureInfoSet",
                       (ErrorFile.getErrorFile().getMsg(1202) + " " + java.toString()));

         // For debugging
         DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureInfoSet " + java.toString());

         // Try to print error in the std error file
         try {
            String fileName = new String(strDataDir
                                         + "log"
                                         + PPPData.FILE_SEPARATOR
                                         + strStdErrFileName);
            
            PrintStream printStream = new PrintStream(new FileOutputStream(fileName, true), true);
            printStream.println("SecurityModule.smGetLicenseFeatureInfoSet: Java Error occurred " + java.toString());
            java.printStackTrace(printStream);
            printStream.close();
         } catch (FileNotFoundException ffile){}
         
         return -1;
      }
      
      return returnValue;
   }

}
