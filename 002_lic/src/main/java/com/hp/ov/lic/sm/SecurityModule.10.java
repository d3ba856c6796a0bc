package com.hp.ov.lic.sm;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CacheFileNotFoundException;
import com.hp.ov.lic.exception.ErrorFile;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.util.DateHelper;
import com.hp.ov.lic.util.PPPData;
import java.awt.event.WindowAdapter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Serves the sm* licence queries. Each query resets the shared error state and the PDF collections
 * first, so nothing from an earlier call carries over. Every query reports its outcome twice: as
 * the int it returns (-1 on failure) and in the caller's Err.
 */
public class SecurityModule extends WindowAdapter {

    /**
     * The shared instance whose error state is reset on each call
     */
    private static SecurityModule instance_ = null;

    /**
     * A vector to store the PDF data
     */
    private Vector thePDF;

   /**
     * A vector to store the FeatureInfo data
     */
    private Vector featInfos;

   /**
     * An Err instance to store error codes
     */
    private Err theError;

   /**
     * Hash Table to store all the Entries in the PDF
     */
    private Hashtable pdfEntries;

   /**
     * strDataDir to store the Data directory
     */
    private static String strDataDir;

   /**
     * strStdErrFileName to store the std error file name
     */
    private static String strStdErrFileName = "StdErrFile.dat";

    /**
     * Check-in of a feature; not supported, always fails with error 819.
     * @param strFeat -- the feature to check-in, or null
     * @param strVer -- the version of the feature to check-in
     * @param iQty -- the number of nodes to check-in against feature
     * @param iFlags -- a bitmap of options to control the request
     * @param ivCapacity -- check-in capacity
     * @param err -- an Err instance to store the error code
     * @return a status value (-1 on error)
     */
    public int smCheckInFeature(String strFeat,
                                String strVer,
                                int iQty,
                                int iFlags,
                                IntValue ivCapacity,
                                Err err) {



        // The whole body sits inside this try so that a RuntimeException becomes error 1201 and a
        // java.lang.Error becomes 1202. The caller only ever sees -1 plus an Err, never a thrown
        // exception.
        try {
            // Entered smCheckInFeature method
            DebugManager.debug("SU", "Entered SecurityModule.smCheckInFeature");

            // Reset the error instance
            instance_.theError.copyValue(new Err());
            // Error 819 is set for every call, whatever the arguments. None of the parameters
            // except err are read.
            err.copyValue(819,
							"SecurityModule.smCheckInFeature", ErrorFile.getErrorFile().getMsg(819));
            // exit on error
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smCheckInFeature " + err.toString());
            return -1;

        }
        catch (java.lang.RuntimeException localRuntimeException) {
            // The 1201 message does not include the exception text. That text goes only to the
            // debug log.
            err.copyValue(1201,
							"SecurityModule.smCheckInFeature", ErrorFile.getErrorFile().getMsg(1201));
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smCheckInFeature " + localRuntimeException.toString());
            return -1;
        }
        catch (java.lang.Error localError) {
            // Unlike 1201, the 1202 message carries the Error's toString().
            err.copyValue(1202,
							"SecurityModule.smCheckInFeature", ErrorFile.getErrorFile().getMsg(1202) + " " + localError.toString());
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smCheckInFeature " + localError.toString());

            // Also appends the Error and its stack trace to a log file in the data directory. If
            // the file cannot be opened, the FileNotFoundException is swallowed so that logging
            // never changes the -1 result.
            try {
                // No separator is added between strDataDir and "log", so strDataDir must already
                // end in one. With "/" as the separator, "/data/" gives
                // "/data/log/StdErrFile.dat". A null strDataDir would become the text "null" in
                // the path.
                String errFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                // Opened in append mode with autoflush, so earlier entries are kept and every
                // println reaches the file.
                PrintStream stdErr = new PrintStream(new FileOutputStream(errFile, true), true);
		        stdErr.println("SecurityModule.smCheckInFeature: Java Error occurred " + localError.toString());
		        localError.printStackTrace(stdErr);
                stdErr.close();
            }
            catch (FileNotFoundException e) {
            }

            return -1;
        }
    }

    /**
     * Check-out of a feature; not supported, always fails with error 819.
     * @param strFeat -- the feature to check-out, or null
     * @param strVer -- the version of the feature to check-out
     * @param iQty -- the number of nodes to check-out against feature
     * @param iFlags -- a bitmap of options to control the request
     * @param ivCapacity -- check-out capacity
     * @param err -- an Err instance to store the error code
     * @return a status value (-1 on error)
     */
    public int smCheckOutFeature(String strFeat,
                                String strVer,
                                int iQty,
                                int iFlags,
                                IntValue ivCapacity,
                                Err err) {



        try {
            // Entered smCheckOutFeature method
            DebugManager.debug("SU", "Entered SecurityModule.smCheckOutFeature");

            // Reset the error instance
            instance_.theError.copyValue(new Err());
            // Same pattern as smCheckInFeature: always sets 819 and returns -1.
            err.copyValue(819,
							"SecurityModule.smCheckOutFeature", ErrorFile.getErrorFile().getMsg(819));
            // exit on error
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smCheckOutFeature " + err.toString());
            return -1;

        }
        catch (java.lang.RuntimeException localRuntimeException) {
            err.copyValue(1201,
							"SecurityModule.smCheckOutFeature", ErrorFile.getErrorFile().getMsg(1201));
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smCheckOutFeature " + localRuntimeException.toString());
            return -1;
        }
        catch (java.lang.Error localError) {
            err.copyValue(1202,
							"SecurityModule.smCheckOutFeature", ErrorFile.getErrorFile().getMsg(1202) + " " + localError.toString());
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smCheckOutFeature " + localError.toString());

            try {
                String errFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stdErr = new PrintStream(new FileOutputStream(errFile, true), true);
		        stdErr.println("SecurityModule.smCheckOutFeature: Java Error occurred " + localError.toString());
		        localError.printStackTrace(stdErr);
                stdErr.close();
            }
            catch (FileNotFoundException e) {
            }

            return -1;
        }
    }

    /**
     * Clearing all usage of a feature; not supported, always fails with error 819.
     * @param strFeat -- the feature to clear usage for
     * @param strVer -- the version of the feature to clear usage for
     * @param err -- an Err instance to store the error code
     * @return a status value (-1 on error)
     */

    public int smClearAllUsage(String strFeat,
                                String strVer,
                                Err err) {



        try {
            // Entered smClearAllUsage method
            DebugManager.debug("SU", "Entered SecurityModule.smClearAllUsage");

            // Reset the error instance
            instance_.theError.copyValue(new Err());
            // Always sets 819 and returns -1; strFeat and strVer are not read.
            err.copyValue(819,
							"SecurityModule.smClearAllUsage", ErrorFile.getErrorFile().getMsg(819));
            // exit on error
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smClearAllUsage " + err.toString());
            return -1;

        }
        catch (java.lang.RuntimeException localRuntimeException) {
            err.copyValue(1201,
							"SecurityModule.smClearAllUsage", ErrorFile.getErrorFile().getMsg(1201));
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smClearAllUsage " + localRuntimeException.toString());
            return -1;
        }
        catch (java.lang.Error localError) {
            err.copyValue(1202,
							"SecurityModule.smClearAllUsage", ErrorFile.getErrorFile().getMsg(1202) + " " + localError.toString());
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smClearAllUsage " + localError.toString());

            try {
                String errFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stdErr = new PrintStream(new FileOutputStream(errFile, true), true);
		        stdErr.println("SecurityModule.smClearAllUsage: Java Error occurred " + localError.toString());
		        localError.printStackTrace(stdErr);
                stdErr.close();
            }
            catch (FileNotFoundException e) {
            }

            return -1;
        }
    }

    /**
     * Available capacity of a feature; not supported, always fails with error 819.
     * @param strFeat -- the feature to get capacity for
     * @param strVer -- the version of the feature to get capacity of
     * @param iQty -- the number of nodes to get capacity for
     * @param ivCapacity -- the capacity for strFeat if requested
     * @param err -- an Err instance to store the error code
     * @return a status value (-1 on error)
     */

    public int smGetAvailableCapacityOfFeature(
                                String strFeat,
                                String strVer,
                                int iQty,
                                IntValue ivCapacity,
                                Err err) {

        try {
            // Entered smGetAvailableCapacityOfFeature method
            DebugManager.debug("SU", "Entered SecurityModule.smGetAvailableCapacityOfFeature");

            // Reset the error instance
            instance_.theError.copyValue(new Err());
            // Always sets 819 and returns -1; ivCapacity is never written.
            err.copyValue(819,
							"SecurityModule.smGetAvailableCapacityOfFeature", ErrorFile.getErrorFile().getMsg(819));
            // exit on error
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetAvailableCapacityOfFeature " + err.toString());
            return -1;

        }
        catch (java.lang.RuntimeException localRuntimeException) {
            err.copyValue(1201,
							"SecurityModule.smGetAvailableCapacityOfFeature", ErrorFile.getErrorFile().getMsg(1201));
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetAvailableCapacityOfFeature " + localRuntimeException.toString());
            return -1;
        }
        catch (java.lang.Error localError) {
            err.copyValue(1202,
							"SecurityModule.smGetAvailableCapacityOfFeature", ErrorFile.getErrorFile().getMsg(1202) + " " + localError.toString());
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetAvailableCapacityOfFeature " + localError.toString());

            try {
                String errFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stdErr = new PrintStream(new FileOutputStream(errFile, true), true);
		        stdErr.println("SecurityModule.smGetAvailableCapacityOfFeature: Java Error occurred " + localError.toString());
		        localError.printStackTrace(stdErr);
                stdErr.close();
            }
            catch (FileNotFoundException e) {
            }

            return -1;
        }
    }

    /**
     * Returns Instant On State, Date, Days Left
     * @param strPDFLocation -- the path to the PDF file
     * @param IOState -- State of InstantOn
     * @param daysLeft -- InstantOn days remaining
     * @param ioDate -- InstantOn auto- expiration date
     * @param err -- an Err instance to store the error code
     * @return a status value (0 on success, -1 on error)
     */

    public int smGetInstantOnStatus(String strPDFLocation, IntValue IOState, IntValue daysLeft, StringBuffer ioDate, Err err) {

        try {
            // Entered smGetInstantOnStatus method
            DebugManager.debug("SU", "Entered SecurityModule.smGetInstantOnStatus");

            // Stays -1 unless the instant-on checks below finish. Every early return before that
            // point reports failure.
            int iReturnStatus = -1;
            File cacheFile = null;
            boolean cacheExists = false;
            // Filled by validateIODate. It is copied into the caller's ioDate only when days
            // remain, so ioDate is left alone otherwise.
            StringBuffer ioDateStr = new StringBuffer();

            String failedStr = "Failed to update first use date, SecurityModule.smGetInstantOnStatus";
            // IOState is set to off before any early return, so a failure never leaves a stale
            // "on" value. daysLeft is only written on the "on" path.
            IOState.setIntValue(0);

            // Reset the error instance
            instance_.theError.copyValue(new Err());

            // Initialize the pdf object
            thePDF.removeAllElements();
            // Both collections are emptied before initPDF, so entries from a previously loaded PDF
            // cannot mix with this one.
            pdfEntries.clear();

            //--------------------------------------------------
            // Initialize the PDF data
            //
            if (!initPDF(strPDFLocation)) {
                // initPDF has recorded its reason in theError; that reason is copied out to the
                // caller.
                err.copyValue(theError);
                DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                return iReturnStatus;
            }

            //--------------------------------------------------
            // Check if platform is supported
            //
            if (!isPlatformSupported()) {
                err.copyValue(theError);
                DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                return iReturnStatus;
            }


            // write the current date to the PSD file
            DateHelper dateHelper = new DateHelper();
            // Month/day/year, joined with "/", exactly as the DateHelper getters return them. No
            // zero padding is added here.
            String currentDate = dateHelper.getMonth() + "/" +
                                    dateHelper.getDay() + "/" +
                                    dateHelper.getYear();


            // Failing to record the date is not fatal. The error is copied into err and processing
            // continues, so err may hold an error even when the call returns 0.
            if (!writeDateToPSDFile(currentDate)) {
                DebugManager.debug("SU", "smGetInstantOnStatus(): Error writing first use date to PSD file");
                err.copyValue(theError);
                DebugManager.debug("SU", failedStr);
            }

            //--------------------------------------------------
            // update the local file with the IO info
            if (!updateIOInfoInLocalFile()) {
                // Also not fatal; processing continues the same way as for the date write.
                DebugManager.debug("SU", "smGetInstantOnStatus(): error updating local file with IO info");
                err.copyValue(theError);
                DebugManager.debug("SU", "Failed to update io info in local file, SecurityModule.smGetInstantOnStatus");
            }


            //--------------------------------------------------
            // Check if the license file is the same as the
            // one we're currently using, or has it been changed
            // by the user
            //
            try {
                // determine if PDF has changed
                boolean licenseFileChanged = false;

                    // The cache is regenerated in three cases: the licence file changed, the PSD
                    // file has no last-generated date, or that date is at least daysToLive days
                    // old.
                    if (isLicenseFileChanged()) {
                        // license files are different, so get a new one
                        licenseFileChanged = true;
                    }
                    else {
                        // license files are the same -
                        // check cache date and get a new one
                        // if required
                        try {
                            IntValue daysToLive = new IntValue();

                               String psdFileLastGeneratedDate = readLastGenDateFromPSDFile(daysToLive);

                               // A missing or blank date is treated as "never generated" and
                               // forces regeneration.
                               if (psdFileLastGeneratedDate == null ||
                                    psdFileLastGeneratedDate.trim().length() == 0) {
                                    licenseFileChanged = true;
                                }
                                else {
                                    StringBuffer result = new StringBuffer(); //Holds converted date.
                                    // The result buffer receives the converted date but is not
                                    // read afterwards. Only diff is used.
                                    int diff = differenceInDates(psdFileLastGeneratedDate, result);

							        // A strict comparison. With daysToLive 30, a diff of 29 leaves
							        // 1 and keeps the cache; a diff of 30 leaves 0 and regenerates
							        // it.
							        if (daysToLive.getIntValue() - diff > 0)
										licenseFileChanged = false;
				                    else
										// Will force a cache file to be generated if the number of
										// days to live for the profile which needs to be added is
										// less than days since the last profile was generated
										 licenseFileChanged = true;
                                }
                        }
                        catch (PSDException e1) {
                            // ignore it and regenerate the cache
                            licenseFileChanged = true;
                        }
                        catch (PDFException e1) {
                            // ignore it and regenerate the cache
                            licenseFileChanged = true;
                        }
                    }

                if (licenseFileChanged) {
                    // This return value is replaced at the presence check below. A freshly
                    // generated file is found again there.
                    cacheFile = generateCacheFile(false);
                }
            } // end try
            catch (PSDException e) {
                // record the error and move on
                err.copyValue(e);
                // A PSDException from the regeneration step is recorded and processing continues.
                // A PDFException ends the call.
                DebugManager.debug("SU", "SecurityModule.smGetInstantOnStatus, got a PSDException: " + err.toString());
           }
            catch (PDFException e) {
                err.copyValue(e);
                DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                return iReturnStatus;
            }

            //--------------------------------------------------
            // Check if the cache file is present
            //
            try {
                // Falls back to generating a cache file. If generation returns null without
                // throwing, cacheExists stays false and the call fails with whatever theError
                // holds.
                cacheFile = isCacheFilePresent();
                if (cacheFile == null) {
                    cacheFile = generateCacheFile(false);
                    if (cacheFile != null) {
                        cacheExists = true;
                    }
                } else {
                	cacheExists = true;
                }
            } catch (CacheFileNotFoundException cEx) {
                DebugManager.debug("SU", "smGetInstantOnStatus(): " + cEx.getMessage());
                // The error goes to theError rather than err, so the !cacheExists branch can copy
                // it out in one place.
                theError.copyValue(cEx,
									"SecurityModule.smGetInstantOnStatus");
                cacheExists = false;
            } catch (PDFException e) {
                DebugManager.debug("SU", "smGetInstantOnStatus(): " + e.toString());
                theError.copyValue(e,
									"SecurityModule.smGetInstantOnStatus");
                cacheExists = false;
            }

            if (!cacheExists) {
            	err.copyValue(theError);
            	DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                return iReturnStatus;
            }

            try {
                try {
                    // This empties the old vector before the field is pointed at the one read from
                    // the cache file.
                    featInfos.removeAllElements();
                    featInfos = readFromFile(cacheFile);
                }
                catch (ClassNotFoundException cnfEx) {
                    DebugManager.debug("SU", "SecurityModule.smGetInstantOnStatus(): " + cnfEx.toString());
                    // 823 appends the exception message; 824 for I/O problems does not.
                    err.copyValue(823, "SecurityModule.smGetInstantOnStatus",
                                    ErrorFile.getErrorFile().getMsg(823) + ", " + cnfEx.getMessage());
                    DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                    return -1;
                }
                catch (IOException ioEx) {
                    DebugManager.debug("SU", "SecurityModule.smGetInstantOnStatus(): " + ioEx.toString());
                    err.copyValue(824, "SecurityModule.smGetInstantOnStatus", ErrorFile.getErrorFile().getMsg(824));
                    DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                    return -1;
                }

                boolean bCheckIO = false;

                // Without a pool the call fails with 830, even though the cache was read.
                boolean foundPool = checkCanRun("");
                if (!foundPool) {
                    err.copyValue(new PPPException("SecurityModule.smGetInstantOnStatus", 830));
                    DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                    return iReturnStatus;
                }


                // Days left are examined only when the implicit instant-on keyword is present.
                // Otherwise instant-on is reported as off.
                boolean hasIOKeyword = checkImplicitIOFeature();
                if (hasIOKeyword) {
                	// Get the IOExpiration date and if > 0 days is left, then implicitIO has
                	// been enabled else disabled.
                	
                	IntValue valueDays = new IntValue();
                	validateIODate(ioDateStr,valueDays);  /* valueDays receives the days left */

					DebugManager.debug("SU", "SecurityModule.smGetInstantOnStatus: IOExpiration date from validateIODate : "+ioDateStr.toString());
										
					// Zero days left counts as expired, the same as a negative count.
					if (valueDays.getIntValue() <= 0 )
						bCheckIO = false;
					else {
						bCheckIO = true;
						iReturnStatus = 0;
						IOState.setIntValue(1);
						
						// Replaces, rather than appends to, anything the caller's buffer already
						// held.
						ioDate.delete(0,ioDate.length());      /* replace any previous date value */
						ioDate.append(ioDateStr.toString());
						daysLeft.setIntValue(valueDays.getIntValue());
						err.copyValue(theError);
						DebugManager.debug("SU", "Exiting with exp date, SecurityModule.smGetInstantOnStatus " + ioDateStr.toString());
					}

                }

                // The "off" path still succeeds with 0, and IOState is 0. ioDate and daysLeft are
                // left unchanged.
                if (!bCheckIO){
                    iReturnStatus = 0;
                    IOState.setIntValue(0);
                    err.copyValue(theError);
                    DebugManager.debug("SU", "Exiting SecurityModule.smGetInstantOnStatus");
                }

            }
            catch (PDFException pppEx){
            	DebugManager.debug("SU", "smGetInstantOnStatus(): " + pppEx.toString());
                err.copyValue(pppEx, "SecurityModule.smGetInstantOnStatus");
                iReturnStatus = -1;
                DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                return iReturnStatus;
            }

            catch (PSDException psdEx){
                DebugManager.debug("SU", "smGetInstantOnStatus(): " + psdEx.toString());
                boolean foundPool = checkCanRun("");
                if (!foundPool) {
                    err.copyValue(new PPPException("SecurityModule.smGetInstantOnStatus", 830));
                    DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + err.toString());
                    return -1;
                }
                iReturnStatus = 0;
                IOState.setIntValue(0);
                err.copyValue(theError);
                DebugManager.debug("SU", "Exiting SecurityModule.smGetInstantOnStatus");
                return iReturnStatus;
            }

            // Reached only after one of the success branches above has set the status to 0.
            return iReturnStatus;

        }
        catch (java.lang.RuntimeException localRuntimeException) {
            err.copyValue(1201,
							"SecurityModule.smGetInstantOnStatus", ErrorFile.getErrorFile().getMsg(1201));
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + localRuntimeException.toString());
            return -1;
        }
        catch (java.lang.Error localError) {
            err.copyValue(1202,
							"SecurityModule.smGetInstantOnStatus", ErrorFile.getErrorFile().getMsg(1202) + " " + localError.toString());
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetInstantOnStatus " + localError.toString());

            try {
                String errFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stdErr = new PrintStream(new FileOutputStream(errFile, true), true);
		        stdErr.println("SecurityModule.smGetInstantOnStatus: Java Error occurred " + localError.toString());
		        localError.printStackTrace(stdErr);
                stdErr.close();
            }
            catch (FileNotFoundException e) {
            }

            return -1;
        }
    }

    /**
     * Returns Product Locale
     * @param strPDFLocation -- the path to the PDF file
     * @param language -- Language
     * @param country -- Country
     * @param locale -- Display Name
     * @param err -- an Err instance to store the error code
     * @return a status value (0 on success, -1 on error)
     */

    public int smGetProductLocale(String strPDFLocation, StringBuffer language, StringBuffer country, StringBuffer locale, Err err) {

        try {
            // Entered smGetProductLocale method
            DebugManager.debug("SU", "Entered SecurityModule.smGetProductLocale");

            int iReturnStatus = -1;

            // Reset the error instance
            instance_.theError.copyValue(new Err());

            // Initialize the pdf object
            thePDF.removeAllElements();
            pdfEntries.clear();

            //---------------------------------------------------
            // Initialize the PDF data
            //

            if (!initPDF(strPDFLocation)) {
                err.copyValue(theError);
                DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + err.toString());
                return iReturnStatus;
            }

            //---------------------------------------------------
            // Check if platform is supported
            //
            if (!isPlatformSupported()) {
                err.copyValue(theError);
                DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + err.toString());
                return iReturnStatus;
            }

            // If thePDF is empty, Vector.firstElement throws NoSuchElementException. The
            // RuntimeException handler turns that into 1201.
            String prodCode = "";
            try {
                // Get the first PDF object which contains the product code.
                prodCode =  ((PDF) thePDF.firstElement()).getProdCode();
            }
            catch (PDFException e) {
                DebugManager.debug("SU", "smGetProductLocale(): " + e.toString());
                err.copyValue(e,
									"SecurityModule.smGetProductLocale");
                DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + err.toString());
                return iReturnStatus;
            }

            // A null locale means no locale is known for this product code, which gives error 825.
            Locale prodLocale = getProdLocale(prodCode);

            if (prodLocale != null) {
                // The display name must have the form "language (country)" and
                // must not merely repeat the raw language and country codes.
                StringTokenizer stTokenizer = new StringTokenizer(prodLocale.getDisplayName(), "(");
                // Needs exactly two pieces around "(". For example, "English (United States)"
                // splits into "English " and "United States)". A locale with no country has no "("
                // and fails with 848.
                if (stTokenizer.countTokens() != 2) {
                    // Display name is not of the form "language (country)"
                    err.copyValue(new PPPException("SecurityModule.smGetProductLocale", 848, prodLocale.getDisplayName()));
                    DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + err.toString());
                    return iReturnStatus;
                }

                // Rejects a display name whose language part only repeats the raw language code,
                // which happens when the JVM has no display name for that code.
                if ((stTokenizer.nextToken().trim()).equals(prodLocale.getLanguage())) {
                    // Language part is only the language code
                    err.copyValue(new PPPException("SecurityModule.smGetProductLocale", 848, prodLocale.getDisplayName()));
                    DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + err.toString());
                    return iReturnStatus;
                }

                // The second piece still ends in ")", so it is compared with the country code plus
                // ")". For example, "United States)" is accepted, but "US)" would be rejected.
                if ((stTokenizer.nextToken().trim()).equals(prodLocale.getCountry() + ")")) {
                    // Country part is only the country code
                    err.copyValue(new PPPException("SecurityModule.smGetProductLocale", 848, prodLocale.getDisplayName()));
                    DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + err.toString());
                    return iReturnStatus;
                }

                // Display name validated
                iReturnStatus = 0;
                // The output buffers are cleared and filled only once every check has passed. On
                // any failure the caller's buffers are left as they were.
                language.delete(0, language.length());
                language.append(prodLocale.getLanguage());
                country.delete(0, country.length());
                country.append(prodLocale.getCountry());
                locale.delete(0, locale.length());
                locale.append(prodLocale.getDisplayName());
                DebugManager.debug("SU", "Exiting with locale, SecurityModule.smGetProductLocale " + locale.toString());
            }
            else {
                err.copyValue(825,
									"SecurityModule.smGetProductLocale", ErrorFile.getErrorFile().getMsg(825));
                DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + err.toString());
                return iReturnStatus;
            }
            return iReturnStatus;

        }
        catch (java.lang.RuntimeException localRuntimeException) {
            err.copyValue(1201,
							"SecurityModule.smGetProductLocale", ErrorFile.getErrorFile().getMsg(1201));
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + localRuntimeException.toString());
            return -1;
        }
        catch (java.lang.Error localError) {
            err.copyValue(1202,
							"SecurityModule.smGetProductLocale", ErrorFile.getErrorFile().getMsg(1202) + " " + localError.toString());
            DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetProductLocale " + localError.toString());

            try {
                String errFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stdErr = new PrintStream(new FileOutputStream(errFile, true), true);
		        stdErr.println("SecurityModule.smGetProductLocale: Java Error occurred " + localError.toString());
		        localError.printStackTrace(stdErr);
                stdErr.close();
            }
            catch (FileNotFoundException e) {
            }

            return -1;
        }
    }

}
