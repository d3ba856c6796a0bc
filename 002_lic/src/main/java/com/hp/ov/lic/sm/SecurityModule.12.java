package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.ErrorFile;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.LicenseFilePermissionsException;
import com.hp.ov.lic.exception.LocaleFileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDSException;
import com.hp.ov.lic.ui.ImExportScreen;
import com.hp.ov.lic.ui.ReportScreen;
import com.hp.ov.lic.util.FollowMagnifier;
import com.hp.ov.lic.util.PPPData;
import java.awt.event.WindowAdapter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Entry points that each show a screen and block the calling thread until it is closed. Each
 * returns 0 or -1, and the details go into the caller's Err.
 */
public class SecurityModule extends WindowAdapter
{
    private int intSuccess;
    private static SecurityModule instance_ = null;
    private int intPDFID;
    private Err theError;
    private Vector thePDF;
    private Hashtable pdfEntries;
    private boolean blnClose;
    static private String strDataDir;
    private boolean blnWindows;
    static private boolean blnFullAutoInstall;
    static private String strStdErrFileName = "StdErrFile.dat";
    static private boolean blnUseDefaultLang;
    static private boolean blnMinimalIntegration;
    private boolean blnSilentInstall;

    /**
     * Shows the password report for the license file. A PDF that cannot be read is not fatal here:
     * the screen falls back to the default language.
     */
    public int smReportPasswords(String strPDFFilePath, Err err){
        FollowMagnifier magnifier = null;
        try {
            DebugManager.debug("SU", "Entered SecurityModule.smReportPasswords");
            initGUIData();
            // Per-call state is reset so that entries or errors from an earlier call do not carry
            // over.
            instance_.theError.copyValue(new Err());
            thePDF.removeAllElements();
            pdfEntries.clear();
            blnUseDefaultLang = false;
            if (!initPDF(strPDFFilePath)) {
                blnUseDefaultLang = true;
            }

            /** Treat the no permission to write error or any other errors as non-fatal **/

            if(!updateIOInfoInLocalFile()){
                // The method still returns 0 on this path; only err carries the failure.
                DebugManager.debug("SU","smReportPasswords(): error updating local file with IO info");
                err.copyValue(theError);
                DebugManager.debug("SU","Failed to update io info in local file, SecurityModule.smReportPasswords");
            }

            // create input to ReportScreen:
            Vector vRepVect = null;
            try {
                // Password details are read before the locale is chosen. A missing license file,
                // an unreadable PDF or a decryption failure ends the call before any window opens.
                vRepVect = getPwdDetails(getLicenseFilePath(), false);
                DebugManager.debug("SU", "SM.smReportPasswords: called getPwdDetails vec size=" + vRepVect.size());
            }
            catch (LicenseFileNotFoundException ex) {
                err.copyValue(ex);
                DebugManager.debug("SU","Exiting with error, SecurityModule.smReportPasswords "+err.toString());
                return -1;
            } catch (PDFException ex) {
                err.copyValue(ex);
                DebugManager.debug("SU","Exiting with error, SecurityModule.smReportPasswords "+err.toString());
                return -1;
            } catch (CryptException ex) {
                err.copyValue(ex);
                DebugManager.debug("SU","Exiting with error, SecurityModule.smReportPasswords "+err.toString());
                return -1;
            }

            try {
                determineLocaleToShow();
            } catch (LocaleFileException ex) {
                err.copyValue(ex);
                DebugManager.debug("SU","Exiting with error, SecurityModule.smReportPasswords "+err.toString());
                return -1;
            }
            // The magnifier is created only on Windows and is handed back to reinitAccessibility
            // once the screen has closed.
            if(blnWindows) magnifier = new FollowMagnifier();

            ReportScreen rsGUI = new ReportScreen(vRepVect);
            DebugManager.debug("SU","SM.smReportPasswords: called ReportScreen constructor");

            rsGUI.setVisible(true);
            // Clears any stale close signal so the wait below cannot end at once.
            setClose(false);
            rsGUI.checkPasswords();
            rsGUI.setFocusAgain();

            // wait until the screen signals that it was closed
            while(!blnClose){
                try{
                    java.lang.Thread.currentThread().sleep(10);
                }catch(InterruptedException ex){
                    DebugManager.debug("SAI",ex.getMessage());
                }
            }
            // Reset so the next entry point starts from a cleared close signal.
            setClose(false);
            if(blnWindows) reinitAccessibility(magnifier);
            // The caller receives whatever error the screen left in theError, even though the
            // return value is 0.
            err.copyValue(theError);
            DebugManager.debug("SU","Exiting normally SecurityModule.smReportPasswords");
            return (0);
        }
        catch (RuntimeException e) {
            // Error code 1201 is used for any runtime exception and 1202 for a JVM Error.
            err.copyValue(1201, "SecurityModule.smReportPasswords",ErrorFile.getErrorFile().getMsg(1201) );
            DebugManager.debug("SU","Exiting with error, SecurityModule.smReportPasswords "+e.toString());
            return (-1);
        }
        catch (Error e) {
            err.copyValue(1202, "SecurityModule.smReportPasswords",ErrorFile.getErrorFile().getMsg(1202)+" "+e.toString() );
            DebugManager.debug("SU","Exiting with error, SecurityModule.smReportPasswords "+e.toString());
            try {
                // For example, a strDataDir of "/data/" gives "/data/log/StdErrFile.dat". The file
                // is opened in append mode with autoflush, so entries pile up across calls.
                String strLogPath = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stderr = new PrintStream(new FileOutputStream(strLogPath, true), true);
                stderr.println("SecurityModule.smReportPasswords: Java Error occurred "+e.toString());
                e.printStackTrace(stderr);
                stderr.close();
            } catch (FileNotFoundException fnfe) {
            }
            return (-1);

        }
    }

    /**
     * Shows the import screen. No password details are read first, so a missing license file does
     * not stop this path.
     */
    public int smImportPasswords(String strPDFFilePath, Err err) {
        FollowMagnifier magnifier = null;
        try {
            DebugManager.debug("SU","Entered SecurityModule.smImportPasswords");

        initGUIData();
        instance_.theError.copyValue(new Err());
        thePDF.removeAllElements();
        pdfEntries.clear();

        blnUseDefaultLang = false;
        if (!initPDF(strPDFFilePath)) {
            blnUseDefaultLang = true;
        }
        try {
            determineLocaleToShow();
        } catch (LocaleFileException ex) {
            err.copyValue(ex);
            DebugManager.debug("SU","Exiting with error, SecurityModule.smImportPasswords "+err.toString());
            return -1;
        }
        if(blnWindows) magnifier = new FollowMagnifier();
        // Unlike export, the screen is built without a vector of password details.
        ImExportScreen imsGUI = new ImExportScreen();
        imsGUI.setContextHelp();
        DebugManager.debug("SU","SM.smImportPasswords: called ImExportScreen constructor");
        imsGUI.setVisible(true);
        imsGUI.setFocusAgain();
        setClose(false);

        while(!blnClose){
            try{
                java.lang.Thread.currentThread().sleep(10);
            }catch(InterruptedException ex){
                DebugManager.debug("SAI",ex.getMessage());
            }
        }
        setClose(false);

        if(blnWindows) reinitAccessibility(magnifier);
        err.copyValue(theError);
        DebugManager.debug("SU","Exiting normally SecurityModule.smImportPasswords");
        return(0);
    }
    catch (RuntimeException e) {
        err.copyValue(1201, "SecurityModule.smImportPasswords",ErrorFile.getErrorFile().getMsg(1201) );
        DebugManager.debug("SU","Exiting with error, SecurityModule.smImportPasswords "+e.toString());
        return (-1);
    }
    catch (Error e) {
        err.copyValue(1202, "SecurityModule.smImportPasswords",ErrorFile.getErrorFile().getMsg(1202)+" "+e.toString() );
        DebugManager.debug("SU","Exiting with error, SecurityModule.smImportPasswords "+e.toString());
        try {
            String strLogPath = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
            PrintStream stderr = new PrintStream(new FileOutputStream(strLogPath, true), true);
            stderr.println("SecurityModule.smImportPasswords: Java Error occurred "+e.toString());
            e.printStackTrace(stderr);
            stderr.close();
        } catch (FileNotFoundException fnfe) {
        }
        return (-1);
    }
    }
    /**
     * Shows the export screen, filled with the password details read from the license file.
     */
    public int smExportPasswords(String strPDFFilePath, Err err) {
        FollowMagnifier magnifier = null;
        try {
            DebugManager.debug("SU","Entered SecurityModule.smExportPasswords");
            initGUIData();
            instance_.theError.copyValue(new Err());
            thePDF.removeAllElements();
            pdfEntries.clear();

            blnUseDefaultLang = false;
            if (!initPDF(strPDFFilePath)) {
                blnUseDefaultLang = true;
            }

            // create input to ImExportScreen:
            Vector vExportVect = null;
                try {
                    // The same failures as in smReportPasswords end the call before any window
                    // opens.
                    vExportVect = getPwdDetails(getLicenseFilePath(), false);
                }
                catch (LicenseFileNotFoundException ex) {
                    err.copyValue(ex);
                    DebugManager.debug("SU","Exiting with error, SecurityModule.smExportPasswords "+err.toString());
                    return -1;
                } catch (PDFException ex) {
                    err.copyValue(ex);
                    DebugManager.debug("SU","Exiting with error, SecurityModule.smExportPasswords "+err.toString());
                    return -1;
                } catch (CryptException ex) {
                    err.copyValue(ex);
                    DebugManager.debug("SU","Exiting with error, SecurityModule.smExportPasswords "+err.toString());
                    return -1;
                }

            try {
                determineLocaleToShow();
            } catch (LocaleFileException ex) {
                err.copyValue(ex);
                DebugManager.debug("SU","Exiting with error, SecurityModule.smExportPasswords "+err.toString());
                return -1;
            }
            if(blnWindows) magnifier = new FollowMagnifier();
            ImExportScreen imsGUI = new ImExportScreen(vExportVect);
            DebugManager.debug("SU","SM.smExportPasswords: called ImExportScreen constructor");
            imsGUI.setVisible(true);
            // This wait relies on blnClose being false on entry, because no setClose(false) comes
            // before it here.
            imsGUI.checkPasswords();
            imsGUI.setFocusAgain();

            while(!blnClose){
                try{
                    java.lang.Thread.currentThread().sleep(10);
                }catch(InterruptedException ex){
                    DebugManager.debug("SAI",ex.getMessage());
                }
            }
            setClose(false);

            if(blnWindows) reinitAccessibility(magnifier);
            err.copyValue(theError);
            DebugManager.debug("SU","Exiting normally SecurityModule.smExportPasswords");
            return(0);
        }
        catch (RuntimeException e) {
            err.copyValue(1201, "SecurityModule.smExportPasswords",ErrorFile.getErrorFile().getMsg(1201) );
            DebugManager.debug("SU","Exiting with error, SecurityModule.smExportPasswords "+e.toString());
            return (-1);
        }
        catch (Error e) {
            err.copyValue(1202, "SecurityModule.smExportPasswords",ErrorFile.getErrorFile().getMsg(1202)+" "+e.toString() );
            DebugManager.debug("SU","Exiting with error, SecurityModule.smExportPasswords "+e.toString());
            try {
                String strLogPath = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stderr = new PrintStream(new FileOutputStream(strLogPath, true), true);
                stderr.println("SecurityModule.smExportPasswords: Java Error occurred "+e.toString());
                e.printStackTrace(stderr);
                stderr.close();
            } catch (FileNotFoundException fnfe) {
            }
            return (-1);
        }
    }
    /**
     * Full integration install. An intSilentInstall of exactly 1 means silent; any other value
     * shows the UI. In silent mode the return value is intSuccess, otherwise it is 0 or -1.
     */
    public int smFullAutoInstall(String strPDFFilePath,int intSilentInstall, Err err) {

        DebugManager.debug("SAI","** Entered  for full integration in  SM.smFullAutoInstall(String strPDFFilePath" +
                " , Err err) **");
        DebugManager.debug("SAI","SM.smFullAutoInstall strPDFFilePath   = "+strPDFFilePath);
        DebugManager.debug("SAI","SM.smFullAutoInstall intSilentInstall = "+intSilentInstall);
        try{
            if(intSilentInstall == 1){
                blnSilentInstall = true;
            }else{
                blnSilentInstall = false;
            }

            if(!blnSilentInstall){
                // For OEM installs, control passes to the import screen and its result is returned
                // as-is.
                if(isOEM(strPDFFilePath, err)){
                    DebugManager.debug("SAI","**OEM : calling smImportPasswords");
                    return smImportPasswords(strPDFFilePath,err);
                }
                else {
                    // UI based install (intSilentInstall other than 1):
                    initGUIData();
                    try {
                        initGUICommunication();
                    }
                    catch (PDSException ex) {
                        err.copyValue(ex);
                        DebugManager.debug("SU","Leaving SM.smFullAutoInstall with error: "+err.toString());
                        return -1;
                    }
                }
            }
            instance_.theError.copyValue(new Err());
            // the product list file is named after the PDF file, with "list.txt" in place of ".txt":
            int intPropListFilePathLen = strPDFFilePath.indexOf(".txt");
            // For example, "C:/p/prod.txt" gives "C:/p/prodlist.txt" and "prod" gives
            // "prodlist.txt". Only the first ".txt" counts, so "a.txt.bak" gives "alist.txt".
            if (intPropListFilePathLen == -1) {
                PPPData.STR_PRODLIST_FILE_PATH = strPDFFilePath+"list"+".txt";
            }
            else {
                PPPData.STR_PRODLIST_FILE_PATH = strPDFFilePath.substring(0,intPropListFilePathLen)+"list"+".txt";
            }
            // Marks this as a full rather than a minimal integration before the PDF is read.
            blnMinimalIntegration = false;
            blnUseDefaultLang = false;
            thePDF.removeAllElements();
            pdfEntries.clear();
            // Unlike the password screens, an unreadable PDF is fatal here.
            if(!initPDF(strPDFFilePath)){
                DebugManager.debug("SAI","In SM.fullAutoInstall()"+theError.toString());
                err.copyValue(theError);
                return(-1);
            }

            /** Treat the no permission to write error as non-fatal **/

            if(!updateIOInfoInLocalFile()){
                DebugManager.debug("SU","fullAutoInstall(): error updating local file with IO info");
                err.copyValue(instance_.theError);
                DebugManager.debug("SU","Failed to update io info in local file, SecurityModule.smFullAutoInstall");
            }
            DebugManager.debug("SU","#########Before calling getPDFID, intPDFID = " + intPDFID);
            try {
                // The PDF id has to be known before displayGUI runs. A malformed PDF ends the
                // install with -1.
                intPDFID = getPDFID();
            }
            catch (PDFFormatException e) {
                DebugManager.debug("SAI","In SM.fullAutoInstall()"+e.toString());
                err.copyValue(e);
                return(-1);
            }
            DebugManager.debug("SU","#########After calling getPDFID, intPDFID = " + intPDFID);
            // Set before displayGUI, and never cleared in this method.
            blnFullAutoInstall = true;
            try {
                displayGUI();
            } catch (LocaleFileException ex) {
                DebugManager.debug("SAI","In SM.fullAutoInstall()"+ex.toString());
                err.copyValue(ex);
                return(-1);
            } catch (LicenseFilePermissionsException ex) {
                DebugManager.debug("SAI","In SM.fullAutoInstall()"+ex.toString());
                err.copyValue(ex);
                return(-1);
            } catch (LicenseFileNotFoundException ex) {
                DebugManager.debug("SAI","In SM.fullAutoInstall()"+ex.toString());
                err.copyValue(ex);
                return(-1);
            }
            DebugManager.debug("SAI","after calling DisplayGUI");
            err.copyValue(theError);
            DebugManager.debug("SAI","** Exiting from try block in  SM.smFullAutoInstall(String strPDFFilePath " +
                    ", Err err) **\n");
            DebugManager.debug("SU", "Returning the status from SecurityModule.smFullAutoInstall " + ","+intSuccess);
            if(blnSilentInstall){
                // intSuccess is not assigned in this method, so silent callers get whatever value
                // it holds after displayGUI.
                return intSuccess;
            }else{
                return (0);
            }
        }
        catch (RuntimeException e) {
            err.copyValue(1201, "SecurityModule.smFullAutoInstall",ErrorFile.getErrorFile().getMsg(1201) );
            DebugManager.debug("SU","Exiting with error, SecurityModule.smFullAutoInstall "+e.toString());
            return (-1);
        }
        catch (Error e) {
            err.copyValue(1202, "SecurityModule.smFullAutoInstall",ErrorFile.getErrorFile().getMsg(1202)+" "+e.toString() );
            DebugManager.debug("SU","Exiting with error, SecurityModule.smFullAutoInstall "+e.toString());
            try {
                String strLogPath = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stderr = new PrintStream(new FileOutputStream(strLogPath, true), true);
                stderr.println("SecurityModule.smFullAutoInstall: Java Error occurred "+e.toString());
                e.printStackTrace(stderr);
                stderr.close();
            } catch (FileNotFoundException fnfe) {
            }
            return (-1);
        }
    }
/**
 * Minimal integration: initializes the security module, sets the given pdfid and license
 * file path and shows the GUI.
 * @param intPdfID - the pdfid of the licensable item.
 * @param strLicFilePath - the license file path to use.
 * @param strPDFFilePath - the path handed to initialize.
 * @param err - Err object - must be passed in.
 * @return int - 0 for success, -1 for failure.
 */
    public static int smMinimalAutoInstall(int intPdfID, String strLicFilePath, String strPDFFilePath, Err err){
        // Minimal integration takes the pdfid and license path from the caller instead of reading
        // them from a PDF.
        try {
            // Set before initialize is called, and never reset in this method.
            blnMinimalIntegration = true;
            // initialize has to succeed before instance_ is used below. On failure, err already
            // holds the reason.
            if (!initialize(strPDFFilePath, err)) {
                DebugManager.debug("SAI","Exiting with error, SM.smMinimalAutoInstall(int intPdfID , " +
                        "String strFilePath , Err err); "+err.toString());
                return(-1);
            }
            DebugManager.debug("SAI","** Entered for minimal integration in SM.init(int intPdfID , " +
                    "String strFilePath , Err err) **");
            initGUIData();
            try {
                initGUICommunication();
            }
            catch (PDSException ex) {
                err.copyValue(ex);
                DebugManager.debug("SU","Leaving SM.smMinimalAutoInstall with error: "+err.toString());
                return -1;
            }
            // No PDF is read on this path, so the default language is always used.
            blnUseDefaultLang = true;
            instance_.theError.copyValue(new Err());
            // These are written on the shared instance, so the last caller's pdfid and path are
            // the ones displayGUI sees.
            instance_.intPDFID = intPdfID;
            DebugManager.debug("SAI","PdfId  from SM.init( minimal integration): "+instance_.intPDFID);
            instance_.strLicFilePath = strLicFilePath;
            try {
                instance_.displayGUI();
            } catch (LocaleFileException ex) {
                DebugManager.debug("SAI","In SM.minAutoInstall()"+ex.toString());
                err.copyValue(ex);
                return(-1);
            } catch (LicenseFilePermissionsException ex) {
                DebugManager.debug("SAI","In SM.minAutoInstall()"+ex.toString());
                err.copyValue(ex);
                return(-1);
            } catch (LicenseFileNotFoundException ex) {
                DebugManager.debug("SAI","In SM.minAutoInstall()"+ex.toString());
                err.copyValue(ex);
                return(-1);
            }
            err.copyValue(instance_.theError);
            DebugManager.debug("SAI","** Exiting try block in  SM.smMinimalAutoInstall(int intPdfID , String strFilePath , Err err): **\n");
            return 0;
        }
        catch (RuntimeException e) {
            DebugManager.debug("SU", "ErrorFile is , " + ErrorFile.getErrorFile());
            // The message here is fixed text, not looked up by code as in the other entry points.
            err.copyValue(1201, "SecurityModule.smMinimalAutoInstall", "Runtime exception occurred");
            DebugManager.debug("SU","Exiting with error, SecurityModule.smMinimalAutoInstall "+e.toString());
            return (-1);
        }
        catch (Error e) {
            err.copyValue(1202, "SecurityModule.smMinimalAutoInstall",
                    "Java Error occurred " + e.toString() );
            DebugManager.debug("SU","Exiting with error, SecurityModule.smMinimalAutoInstall "+e.toString());
            try {
                String strLogPath = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
                PrintStream stderr = new PrintStream(new FileOutputStream(strLogPath, true), true);
                stderr.println("SecurityModule.smMinimalAutoInstall: Java Error occurred "+e.toString());
                e.printStackTrace(stderr);
                stderr.close();
            } catch (FileNotFoundException fnfe) {
            }
            return (-1);
        }
    }
}
