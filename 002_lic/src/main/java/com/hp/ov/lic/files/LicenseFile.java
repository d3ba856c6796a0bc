/*
 * Manages a text file of encrypted license passwords, one per line. It reads and deduplicates the
 * lines, decrypts each one, parses it into a Password and resolves its feature through the
 * SecurityModule. The result becomes LicenseInfo, FeatureInfo or report objects; other methods
 * write new lines back into the file. Every query re-reads the file through readFromFile and runs
 * decryptPwd and Password.initPwd on each line, so nothing parsed is cached between calls. Bundle
 * passwords first load a bundle description file into the SecurityModule through initBundlePDF.
 * init must run first, because it sets the path and the SecurityModule that all other methods rely
 * on.
 */
package com.hp.ov.lic.files;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.BundlePDFNotFoundException;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.LicenseFilePermissionsException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.exception.PasswordException;
import com.hp.ov.lic.pdf.Feature;
import com.hp.ov.lic.sm.FeatureInfo;
import com.hp.ov.lic.sm.LicenseInfo;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.util.DateHelper;
import com.hp.ov.lic.util.DecryptPassword;
import com.hp.ov.lic.util.FileNameEncrypt;
import com.hp.ov.lic.util.PPPData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.CRC32;

/**
 * Holds only the file path and the SecurityModule. Each method rebuilds its data from the file, so
 * a write made by storePwdStrings is seen by the next query on the same path.
 */
public class LicenseFile {

    /**
     * Path of the license file. init assigns it even when init returns false, and it keeps the
     * caller's surrounding spaces, while init tests existence on the trimmed form.
     */
    private String          strLicenseFilePath = "";

    /**
     * Supplies feature lookups, the product version and code, IO validation and bundle file
     * loading. It stays null until init runs, so any method that reaches it before init fails with
     * a NullPointerException.
     */
    private SecurityModule      theSecurityModule;

    /**
     * LicenseFile.init
     * @return boolean was operation successful
     * @param strNewLicenseFilePath the path to the License file
     * @param theSM the security module used to look up features
     **/
    public boolean init(String strNewLicenseFilePath, SecurityModule theSM) {
        DebugManager.debug("AC", "Entered LicenseFile.init()");

        // Both fields are replaced before any check, so a false return still leaves the new values
        // in place. A null path reaches trim below and throws NullPointerException.
        strLicenseFilePath = strNewLicenseFilePath;
        theSecurityModule  = theSM;

        //return false if strNewLicenseFilePath is an empty string
        if (strNewLicenseFilePath.trim().length() == 0) {
            DebugManager.debug("AC", "LicenseFile.init():The path to the new license file is empty.");
            return false;
        }
        // Only existence is tested here; the file is not opened or parsed. A present but
        // unreadable or malformed file therefore still yields true, and the failure shows up later
        // in readFromFile or storePwdStrings.
        File f1 = new File(strNewLicenseFilePath.trim());
        if (!f1.exists()) return false;

        DebugManager.debug("AC", "END of LicenseFile.init()");
        return true;
    }

    /**
     * LicenseFile.readFromFile
     * Reads the encrypted passwords of a file into a vector, skipping lines
     *  whose password cannot be parsed.
     * @return boolean true when the file was read
     * @param strFilePath absolute path to the encrypted string of passwords
     * @param pwdStrings Vector that is filled with the passwords in the license file
     **/
    public boolean readFromFile(String strFilePath, Vector pwdStrings) throws LicenseFileNotFoundException {
        DebugManager.debug("AC", "Entered LicenseFile.readFromFile()");

        String strLine;
        // Keying the table by the encrypted line collapses duplicate lines, so a password repeated
        // in the file is returned once. As a result, the output order follows the Hashtable's
        // enumeration and not the file's line order.
        Hashtable  pwdStrHashTable = new Hashtable();

        File fLicense;
        fLicense = new File(strFilePath);

        try {
            if (fLicense.exists()) {
                FileReader fin = new FileReader(fLicense);
                BufferedReader in = new BufferedReader(fin);
                while ((strLine = in.readLine()) != null) {
                    //trim the line
                    strLine = strLine.trim();
                    if (strLine.length() != 0) {//ignore empty strings
                        //decrypt string
                        String strDecrypt = decryptPwd(strLine);

                        //Assume that user wants expired IO passwords.
                        Password examPwd = new Password();
                        //only parse failures exclude a line
                        try {
                            // Parsing with the expired flag set keeps expired passwords. The
                            // boolean result is not examined, so a line is dropped only when
                            // initPwd throws one of the two caught exceptions.
                            examPwd.initPwd(strDecrypt, true, false, this);
                        }
                        catch (PDFKeyNotFoundException ex) {
                            DebugManager.debug("AC", "LicenseFile.readFromFile " + ex.toString());
                            continue;
                        }
                        catch (PDFFormatException be) {
                            DebugManager.debug("AC",   "LicenseFile.readFromFile " + be.toString());
                            continue;
                        }

                        //only add the encrypted value to the Hashtable.
                        pwdStrHashTable.put(strLine, strLine);
                    }
                }
                //close the buffered reader
                in.close();
                fin.close();

                //Change the Hashtable to a Vector before returning.
                DebugManager.debug("AC", "LicenseFile.readFromFile: Size of hashtable: " + pwdStrHashTable.size());
                // The caller's vector is cleared only after the whole file has been read, so if an
                // exception is thrown during the read it keeps its previous contents.
                pwdStrings.removeAllElements();
                Enumeration enumPwds = pwdStrHashTable.elements();
                while (enumPwds.hasMoreElements()) {
                    pwdStrings.addElement(enumPwds.nextElement());
                }
            } else { //file not found
                DebugManager.debug("AC", "END of LicenseFile.readFromFile()");
                // A missing file becomes LicenseFileNotFoundException, as does any IOException
                // below. The query methods do not catch it, so it aborts them instead of producing
                // an empty result.
                throw new LicenseFileNotFoundException("LicenseFile.init()", 301);
            }
        } catch (IOException ex) {
            DebugManager.debug("AC", "caught an IOException in LicenseFile.init()");
            throw new LicenseFileNotFoundException("LicenseFile.init()", 301);
        } // end try/catch

        DebugManager.debug("AC", "END of LicenseFile.readFromFile() before returning TRUE.");

        return true;
    }

    /**
     * Splits the stored line on double quotes into an encrypted part and an optional trailing
     * part, decrypts the first with DecryptPassword and returns the plain text, or an empty string
     * on any failure. StringTokenizer drops empty tokens, so a line with no quote, or with quotes
     * only at its ends, counts as one token. For example, a line abc"xyz yields tokens abc and
     * xyz, and abc is decrypted with xyz as the second argument.
     */
    public String decryptPwd(String strNewPwd) {
        DebugManager.debug("AC", "Entered LicenseFile.decryptPwd()");

        String strRetValue = "";
        DecryptPassword theDecryptPwdObj = new DecryptPassword();
        StringTokenizer st1 = new StringTokenizer(strNewPwd , "\"");
        int intTokens = st1.countTokens();

        if (intTokens == 1) {
            String strTemp = st1.nextToken();
            strTemp = strTemp.trim();

            // In the one-token case the decrypter gets an empty second argument. A status of 0
            // means success; any other value gives an empty result.
            int intDecRet = theDecryptPwdObj.doDecryptPassword(strTemp , "");

            if (intDecRet == 0) {//decryption went well
                strRetValue = theDecryptPwdObj.getDecryptedPassword();
            } else {
                DebugManager.debug("AC", "The decrytion failed in LicenseFile.decryptPwd(), intTokens ==1");
                strRetValue = "";
            }
        }
        else if (intTokens == 2) {
            String strTemp1 = st1.nextToken();
            String strTemp2 = st1.nextToken();
            strTemp1 = strTemp1.trim();
            // Only the first part is trimmed. The trailing part is passed to the decrypter and
            // later appended exactly as tokenized, including any spaces it holds.
            int intDecRet = theDecryptPwdObj.doDecryptPassword(strTemp1 , strTemp2);

            if (intDecRet == 0) {//decryption went well
                strRetValue = theDecryptPwdObj.getDecryptedPassword();
                // A trailing part made only of spaces skips the field check, and the decrypted
                // text is returned unchanged.
                if (strTemp2.trim().length() != 0) {
                    StringTokenizer  st2 = new StringTokenizer(strRetValue, "~");
                    int intStrTokenTest = st2.countTokens();
                    DebugManager.debug("AC", "intStrTokenTest is :" + intStrTokenTest);

                    // With a real trailing part, the plain text must split into exactly 18
                    // tilde-separated tokens, or the password is rejected with an empty result.
                    // StringTokenizer skips empty fields, so both this count and position 16 below
                    // refer to non-empty tokens; a field of spaces still counts as one.
                    if (intStrTokenTest == 18) {
                        int i = 1;
                        while (i <= 18) {
                            String str = st2.nextToken();
                            str = str.trim();
                            if (i == 16) {
                                // Position 16 is tested after trimming, so it only counts as empty
                                // when that token is all spaces, and then nothing is appended.
                                // Otherwise the trimmed plain text gets the raw trailing part
                                // added once at its end.
                                if (str.trim().length() != 0) {//if the 16th field is empty do not append the trailing part.
                                    strRetValue = (strRetValue.trim()) + strTemp2;
                                }
                            }
                            // incrementing the while loop counter.
                            i++;
                        }
                    }
                    else {//invalid pwd
                        DebugManager.debug("AC", "The decryption string in LicenseFile.decryptPwd()does not have enough tokens.");
                        strRetValue = "";
                        //the password does not have enough tokens so is invalid.
                    }
                }
            }
            else {
                DebugManager.debug("AC", "The decryption failed in LicenseFile.decryptPwd(), intTokens ==2");
                strRetValue = "";
            }
        }
        else {
            // Three or more quote-separated tokens, or none at all as for an empty line, leave the
            // result as its initial empty string without calling the decrypter.
            DebugManager.debug("AC", "The password has more tokens in LicenseFile.decryptPwd()");
        }

        DebugManager.debug("AC", "END of LicenseFile.decryptPwd()");
        return strRetValue;
    }



    /*
     * LicenseFile.getlicenseInfo
     * Retrieves all the information about a particular feature and returns that info in a class
     *   just for that feature
     * @return the LicenseInfo object that contains the relevant information about
     *   the feature or null if the feature is not installed into the License File.
     * @param featureID the id of the feature we are checking for
     * @param licenseCode the license code of the feature that is being checked
     * @param bExpired the boolean indicating whether or not to check expiration date
     */
    public LicenseInfo getLicenseInfo(
        int featureID,
        String licenseCode,
        boolean bExpired
        )
        throws PDFFormatException, LicenseFileNotFoundException
    {
        DebugManager.debug("AC", "Entered LicenseFile.getLicenseInfo()");

        // Holds the encrypted lines from readFromFile. Each line is decrypted and parsed again
        // inside the loop, so this call costs one decryption per line of the file.
        Vector vectPossibleLics = new Vector(); //these are actually the encrypted strings.
        String strEncryptPwd="";
        StringTokenizer stPossibleLic = new StringTokenizer(licenseCode, ".");
        // Only the part of licenseCode before the first dot is compared. For example, a code 3.2
        // matches a feature whose version starts with 3. An empty licenseCode makes nextToken
        // throw NoSuchElementException before the file is read.
        String strLicCode = stPossibleLic.nextToken().trim();
        //now we have the major part of the license code
        //now lets read the encrypted strings from the file.

        vectPossibleLics.removeAllElements();
        // The file is re-read on every call. A missing file throws LicenseFileNotFoundException
        // out of this method rather than returning null.
        readFromFile(strLicenseFilePath, vectPossibleLics);
        Enumeration enumPossibleKeys = vectPossibleLics.elements();
        while (enumPossibleKeys.hasMoreElements()) {
            strEncryptPwd = (String)enumPossibleKeys.nextElement();
            //Decrypt the string and create the pwdFields object
            //here, and then grab the correct info and return it
            String strDecrypt = decryptPwd(strEncryptPwd);
            Password pwdFields = new Password();
            boolean bRet;
            try {
                // This parse honours the caller's bExpired and passes true as the third flag, and
                // a false result skips the line. A PDFFormatException from initPwd is not caught
                // here and ends the whole search.
                bRet = pwdFields.initPwd(strDecrypt, bExpired, true, this);
            }
            catch (PDFKeyNotFoundException ex) {
                DebugManager.debug("AC", "LicenseFile.getLicenseInfo " + ex.toString());
                continue;
            }

            if (!bRet) {
                //the current string is not valid
                continue;
            }

            //now we have successfully created the fields object with the
            //current key from the license file

            try {
                //if the product booking contains catalogNumber, then use
                // the productVersion attribute to get the feature.
                Feature currentFeature = null;

                DebugManager.debug("AC", "Inside getLicenseInfo: id:" + pwdFields.getProductID() +" ver:" + pwdFields.getProductVersion());
                // Bundle passwords skip this lookup and leave currentFeature null, so they fall
                // through to the bundle branch. For other passwords, a catalog number means the
                // version comes from the password; otherwise it comes from the SecurityModule's
                // product version.
                if (!pwdFields.isBundlePwd())
                {
                    if (pwdFields.getCatalogNumber().length() != 0) {
                        currentFeature = theSecurityModule.getFeature(pwdFields.getProductID() ,pwdFields.getProductVersion());
                    } else {
                        currentFeature = theSecurityModule.getFeature(pwdFields.getProductID() ,theSecurityModule.getProdVersion());
                    }
                }
                if (currentFeature != (Feature)null) {
                    DebugManager.debug("AC", "Inside getLicenseInfo: id:" + featureID);
                    //check if the data in the encrypted string matches what the LicenseInfo expects
                    StringTokenizer stMeasure = new StringTokenizer((currentFeature.getVersion()).trim(),".");
                    String strCurrentFeatureCode = stMeasure.nextToken().trim();
                    // A match needs both the numeric feature id and the found feature's major
                    // version equal to the major license code. The first matching password in
                    // readFromFile's order is returned, and later lines are not examined.
                    if (currentFeature.getFeatureID() == featureID && strCurrentFeatureCode.equals(strLicCode)) {
                        //if the license code matches , then that is what we are looking for

                        String productVersion;
                        int iCapacity = 0;
                        FeatureInfo featInfo;

                        // Capacity rule: with a catalog number the password's own capacity is
                        // used. Without one it is the licence count times the feature's default
                        // capacity; for example, 4 licences with a default of 25 give 100.
                        if (pwdFields.getCatalogNumber().length() != 0) {
                            productVersion  = pwdFields.getProductVersion();
                            iCapacity = pwdFields.getCapacity();
                            featInfo = new FeatureInfo(featureID ,currentFeature.getDesc(), iCapacity, pwdFields.getNumOfLicenses(), productVersion);
                        } else {
                            iCapacity = pwdFields.getNumOfLicenses () * currentFeature.getDefCapacity();
                            productVersion = theSecurityModule.getProdVersion();
                            featInfo = new FeatureInfo(featureID , currentFeature.getDesc(), iCapacity, pwdFields.getNumOfLicenses(), productVersion);
                        }

                        // Type 0 passwords take their expiration from validateIOPwd, which writes
                        // it into sbExpDate; only a PSDException or PDFException moves on to the
                        // next line. Every other type uses the date stored in the password,
                        // unshifted.
                        String strInstantOnExpDt = "";
                        LicenseInfo liTempVal = null;
                        //As PasswordType is integer , so checking is done using int.
                        if (pwdFields.getPasswordType() == 0) {
                            //Define the 3rd parameter as a StringBuffer object, to hold the
                            //expiration date calculated here.  It will be used in the LicenseInfo
                            //constructor below.
                            StringBuffer sbExpDate = new StringBuffer();

                            boolean bValid = false;
                            int iRet = 0;
                            try {
                                DebugManager.debug("AC", "LicenseFile.getLicenseInfo(). Call validateIOPwd()");
                                bValid =
                                    theSecurityModule .validateIOPwd(
                                        pwdFields.getProductID(), productVersion,
                                        pwdFields .getInstantOnDuration(),
                                        sbExpDate
                                    );
                            } catch (PSDException ex) {
                                DebugManager.debug("AC", "Inside LicenseFile.getLicenseInfo(). Caught PSDException.");
                                continue;
                            } catch (PDFException ex) {
                                DebugManager.debug("AC", "Inside LicenseFile.getLicenseInfo(). Caught PDFException.");
                                continue;
                            }

                            // convert to string and store in exp date variable
                            strInstantOnExpDt = sbExpDate.toString();

                            // The LicenseInfo combines the FeatureInfo built above with the
                            // password's IP range, future start date and annotation, plus the
                            // expiration chosen by type.
                            liTempVal =
                                new LicenseInfo(featInfo ,
                                    pwdFields.getIpRange(),
                                    pwdFields.getFutureStartDate(),
                                    strInstantOnExpDt,
                                    pwdFields.getPasswordAnnotation());

                            DebugManager.debug("AC",
                                "Feature is :" + featInfo
                                    + ": The Expiration date(getLicenseInfo) is :"
                                    + strInstantOnExpDt );
                        } else {
                            liTempVal =
                                new LicenseInfo(featInfo,
                                pwdFields.getIpRange(),
                                pwdFields.getFutureStartDate(),
                                pwdFields.getExpirationDate(),
                                pwdFields.getPasswordAnnotation());

                            DebugManager.debug("AC",
                                "Feature is :" + featInfo
                                    + ": The Expiration date(getLicenseInfo) is :"
                                    + pwdFields.getExpirationDate());
                        }
                        // Returning here ends the scan, so a feature licensed by several passwords
                        // reports only the first one, with no aggregation of capacity.
                        return liTempVal;
                    }
                }
                DebugManager.debug("AC", "In LicenseFile.getLicenseInfo() before calling pwdFields.isBundlePwd");
                // The bundle text is a semicolon list. Its head holds the bundle name and product
                // count separated by a comma, and that many comma-separated product segments
                // follow. A missing segment throws NoSuchElementException and a non-numeric count
                // throws NumberFormatException; neither is caught here.
                if (pwdFields.isBundlePwd()) {
                    DebugManager.debug("AC", "LicenseFile.getLicenseInfo():Bundled string is : " + pwdFields.getProductBundleInfo());
                    StringTokenizer stBundleProds = new StringTokenizer(pwdFields.getProductBundleInfo(), ";");
                    StringTokenizer stBundleToken = new StringTokenizer(stBundleProds.nextToken(), ",");
                    String strBundleName  = stBundleToken.nextToken().trim();
                    String strNumProducts = stBundleToken.nextToken();
                    int iNumProducts = Integer.parseInt(strNumProducts);

                    // Each row holds up to four fields of one product: product id, version, a
                    // third field that initPwds reads as capacity, and the product code. A segment
                    // with more than four fields would index past the row.
                    String[][] products = new String[iNumProducts][4];
                    for(int productIndex = 0; productIndex < iNumProducts; productIndex++) {
                        String oneProduct = stBundleProds.nextToken().trim();
                        StringTokenizer pTokens = new StringTokenizer( oneProduct, ",");
                        int elementIndex = 0;
                        while(pTokens.hasMoreElements()) {
                            products[productIndex][elementIndex] = pTokens.nextToken().trim();
                            // the fourth field of a bundled product is its product code
                            if (elementIndex == 3) {
                                // Only products whose code equals the SecurityModule's trimmed
                                // product code are considered. The bundle description file must be
                                // loaded before getFeature can find that product.
                                if (products[productIndex][elementIndex].equals(theSecurityModule.getProdCode().trim())) {
                                    // The description file name is the bundle name followed by
                                    // pdf, passed through FileNameEncrypt and placed under
                                    // PPPData.ROOT with a .txt suffix. The same construction
                                    // appears in getLicenseInfoSet and initPwds.
                                    String strBundlePDFFile = strBundleName + "pdf";
                                    try {
                                        FileNameEncrypt bundle = new FileNameEncrypt();
                                        strBundlePDFFile = bundle.doFEncrypt(strBundlePDFFile);
                                    } catch (StringIndexOutOfBoundsException ex) {
                                        DebugManager.debug("AC", "LicenseFile.getLicenseInfo(): Failed to encrypt bundle file: " + strBundlePDFFile);
                                        continue;
                                    }
                                    // The path joins the root, the platform separator from PPPData
                                    // and the encrypted name.
                                    String strBundlePDFPath = PPPData.ROOT + PPPData.FILE_SEPARATOR + strBundlePDFFile + ".txt";
                                    try {
                                        // initBundlePDF changes what the SecurityModule resolves
                                        // in later getFeature calls, so the lookup below depends
                                        // on this step succeeding first.
                                        theSecurityModule.initBundlePDF(strBundlePDFPath);
                                    } catch (BundlePDFNotFoundException ex) {
                                        DebugManager.debug("AC", "LicenseFile.getLicenseInfo(): BundlePDFNotFoundException");
                                        continue;
                                    }
                                    // end of BUNDLE code
                                    currentFeature  = theSecurityModule.getFeature(  Integer.parseInt( products[productIndex][0] ) , products[productIndex][1] );
                                    // The feature was looked up by the product id and version from
                                    // the bundle row, not by the password's own fields. The id and
                                    // major-version match below follows the same rule as the
                                    // non-bundle branch.
                                    if (currentFeature != (Feature)null) {
                                        //check if the data in the encrypted string matches what the LicenseInfo expects
                                        StringTokenizer stVersion = new StringTokenizer((currentFeature.getVersion()).trim(),".");
                                        String strCurrentFeatureCode = stVersion.nextToken().trim();
                                        if (currentFeature.getFeatureID() == featureID && strCurrentFeatureCode.equals(strLicCode)) {
                                            //if the license code matches , then that is what we are looking for

                                            String productVersion;
                                            int iCapacity = 0;
                                            FeatureInfo featInfo;
                                            // The same capacity rule and type-based expiration
                                            // choice as the non-bundle branch apply here,
                                            // including returning at the first match.
                                            if (pwdFields.getCatalogNumber().length() != 0) {
                                                productVersion = pwdFields.getProductVersion();
                                                iCapacity = pwdFields.getCapacity();
                                                featInfo = new FeatureInfo(featureID , currentFeature.getDesc(), iCapacity, pwdFields.getNumOfLicenses(), productVersion);
                                            } else {
                                                iCapacity = pwdFields.getNumOfLicenses () * currentFeature.getDefCapacity();
                                                productVersion = theSecurityModule.getProdVersion();
                                                featInfo = new FeatureInfo(featureID , currentFeature.getDesc(), iCapacity, pwdFields.getNumOfLicenses(), productVersion);
                                            }

                                            String strInstantOnExpDt = "";
                                            LicenseInfo liTempVal = null;
                                            //As PasswordType is integer , so checking is done using int.
                                            if (pwdFields.getPasswordType() == 0)
                                            {
                                                //Define the 3rd parameter as a StringBuffer object, to hold the
                                                //expiration date calculated here.  It will be used in the LicenseInfo
                                                //constructor below.
                                                StringBuffer sbExpDate = new StringBuffer();

                                                boolean bValid = false;
                                                int iRet = 0;
                                                try
                                                {
                                                   String strTempVal;
                                                   String strProdCode;

                                                    DebugManager.debug("AC", "LicenseFile.getLicenseInfo(). Call getProdCode()");
                                                    StringTokenizer st1 = new StringTokenizer(theSecurityModule.getProdVersion(),".");
                                                    strTempVal = st1.nextToken().trim();
                                                    strProdCode = theSecurityModule.getProdCode() + strTempVal;

                                                    DebugManager.debug("AC", "LicenseFile.getLicenseInfo(). Call validateIOPwd()");
                                                    bValid = theSecurityModule .validateIOPwd(
                                                                pwdFields.getProductID(), productVersion,
                                                                pwdFields.getInstantOnDuration(), sbExpDate);
                                                }
                                                catch (PSDException ex)
                                                {
                                                    DebugManager.debug("AC", "Inside LicenseFile.getLicenseInfo(). Caught PSDException.");
                                                    continue;
                                                }
                                                catch (PDFException ex)
                                                {
                                                    DebugManager.debug("AC", "Inside LicenseFile.getLicenseInfo(). Caught PDFException.");
                                                    continue;
                                                }

                                                // convert to string and store in exp date variable
                                                strInstantOnExpDt = sbExpDate.toString();

                                                liTempVal =
                                                    new LicenseInfo(
                                                        featInfo,
                                                        pwdFields.getIpRange(),
                                                        pwdFields.getFutureStartDate(),
                                                        strInstantOnExpDt,
                                                        pwdFields.getPasswordAnnotation());

                                                DebugManager.debug("AC",
                                                    "Feature is :" + featInfo
                                                        + ": The Expiration date(getLicenseInfo) is :"
                                                        + strInstantOnExpDt);
                                            }else
                                            {
                                                liTempVal =
                                                    new LicenseInfo(
                                                        featInfo,
                                                        pwdFields.getIpRange(),
                                                        pwdFields .getFutureStartDate(),
                                                        pwdFields.getExpirationDate(),
                                                        pwdFields.getPasswordAnnotation());

                                                DebugManager.debug("AC",
                                                    "Feature is :" + featInfo
                                                        + ": The Expiration date(getLicenseInfo) is :"
                                                        + pwdFields.getExpirationDate());
                                            }
                                            // A bundle product match returns immediately, just as
                                            // a direct match does above.
                                            return liTempVal;
                                        }
                                    } // if (currentFeature != null
                                } // if product code matches
                            } // if (elementIndex == 3) {
                            elementIndex++;
                        } // while(pTokens.hasMoreElements()) {
                    } // for(int productIndex = 0; prodIndex<iNumProducts)
                } // if bundled
            } catch (PDFFormatException ex) {
                // A format error is rethrown and aborts the lookup even when later lines might
                // match. A missing key only skips the current password.
                DebugManager.debug("AC", "LicenseFile.getLicenseInfo() PDFFormatException :" + ex.getExceptionMessage());
                throw ex;
            } catch (PDFKeyNotFoundException ex) {
                // When every line has been tried without a match the loop ends and null is
                // returned, so callers must treat null as meaning the feature is not installed.
                DebugManager.debug("AC", "LicenseFile.getLicenseInfo() PDFKeyNotFoundException :" + ex.getExceptionMessage());
            }
        } //enum of possible keys
        //reached only if the feature is not installed
        return null;
    }



    /**
     * Builds one LicenseInfo per usable password, whereas getLicenseInfo stops at the first match
     * for a single feature. A bundle password produces one entry for the whole bundle, described
     * from its bundle file. A non-bundle password produces one entry when its feature is found.
     * Passwords whose feature is not found are skipped, so the array can be shorter than the file,
     * and it is empty rather than null when nothing matches.
     */
    public LicenseInfo[] getLicenseInfoSet(boolean bExpired)
        throws PDFFormatException, LicenseFileNotFoundException
    {
        DebugManager.debug("AC", "Entered LicenseFile.getLicenseInfoSet()");

        String strEncryptPwd="";
        //collects the LicenseInfo objects to be returned
        Vector vectTempLicInfoSet = new Vector();
        vectTempLicInfoSet.removeAllElements();

        Vector vectLstPwds = new Vector();

        vectLstPwds.removeAllElements();
        // A missing license file throws LicenseFileNotFoundException before any entry is built.
        readFromFile(strLicenseFilePath, vectLstPwds);
        //we have read the strings from the file
        Enumeration enumLstPwds = vectLstPwds.elements();

        while (enumLstPwds.hasMoreElements()) {
            strEncryptPwd = (String)enumLstPwds.nextElement();
            //now , for each decrypted string create the password object and then get the FeatureInfo object
            String strDecrypt = decryptPwd(strEncryptPwd);
            Password pwdFields = new Password();
            FeatureInfo featInfo = null;
            boolean bRet;
            try {
                // Parsed with the caller's expired flag and true as the third flag, as in
                // getLicenseInfo. A false result or a missing key skips the line.
                bRet = pwdFields.initPwd(strDecrypt, bExpired, true, this);
            }
            catch (PDFKeyNotFoundException ex) {
                DebugManager.debug("AC", "LicenseFile.getLicenseInfoSet " + ex.toString());
                continue;
            }

            if (!bRet) {//current string is not valid
                continue;
            }
            try {
                //now we have successfully created the fields object with the
                //current key from the license file
                Feature currentFeature = null;
                String strBundleName = "";
                int iNumProducts = 0;

                // Bundle passwords are handled wholly in this branch, and each path through it
                // ends with continue, so the non-bundle code below never sees them.
                if (pwdFields.isBundlePwd()) {
                    DebugManager.debug("AC", "LicenseFile.getLicenseInfoSet():Bundled string is : " + pwdFields.getProductBundleInfo());
                    StringTokenizer stBundleProds = new StringTokenizer(pwdFields.getProductBundleInfo(), ";");
                    StringTokenizer stBundleToken = new StringTokenizer(stBundleProds.nextToken(), ",");
                    strBundleName  = stBundleToken.nextToken().trim();
                    String strNumProducts = stBundleToken.nextToken();
                    iNumProducts = Integer.parseInt(strNumProducts);

                    // The bundle file name and path are built as in getLicenseInfo. If encryption
                    // of the name or initBundlePDF fails, the bundle password is skipped without
                    // an entry.
                    String strBundlePDFFile = strBundleName + "pdf";
                    try {
                        FileNameEncrypt bundle = new FileNameEncrypt();
                        strBundlePDFFile = bundle.doFEncrypt(strBundlePDFFile);
                    } catch (StringIndexOutOfBoundsException ex) {
                        DebugManager.debug("AC", "LicenseFile.getLicenseInfoSet(): Failed to encrypt bundle file: " + strBundlePDFFile);
                        continue;
                    }
                    String strBundlePDFPath = PPPData.ROOT + PPPData.FILE_SEPARATOR + strBundlePDFFile + ".txt";
                    try {
                        theSecurityModule.initBundlePDF(strBundlePDFPath);
                    } catch (BundlePDFNotFoundException ex) {
                        DebugManager.debug("AC", "LicenseFile.getLicenseInfoSet(): BundlePDFNotFoundException");
                        continue;
                    }
                    // end of BUNDLE code
                    FeatureInfo featInfoTemp = new FeatureInfo(pwdFields.getProductID(),
                        theSecurityModule.getProdDescription(strBundlePDFPath), pwdFields.getCapacity(), pwdFields.getNumOfLicenses(), pwdFields.getProductVersion());
                    // The bundle entry uses the password's own product id, capacity, licence count
                    // and version together with the bundle file's description, so no per-product
                    // rows or feature lookups are involved. Type 0 takes its expiration from
                    // validateIOPwd; other types use the stored date without the one-day shift
                    // applied to types 2 and 3 below.
                    if (pwdFields.getPasswordType() == 0)
                    {
                        boolean bValid = false;
                        int iRet = 0;
                        StringBuffer sbExpDate = new StringBuffer();
                        try
                        {
                            DebugManager.debug("AC", "LicenseFile.getLicenseInfoSet(). BUNDLE PASSWORD Call validateIOPwd()");
                            bValid = theSecurityModule .validateIOPwd( pwdFields.getProductID(),
                                pwdFields.getProductVersion(), pwdFields.getInstantOnDuration(), sbExpDate);
                        }
                        catch (PSDException ex)
                        {
                            DebugManager.debug("AC", "Inside LicenseFile.getLicenseInfoSet. Caught PSDException.");
                            continue;
                        }
                        catch (PDFException ex)
                        {
                            DebugManager.debug("AC", "Inside LicenseFile.getLicenseInfoSet. Caught PDFException.");
                            continue;
                        }
                        String strInstantOnExpDt = sbExpDate.toString();
                        LicenseInfo liTempVal =
                                new LicenseInfo(
                                    featInfoTemp,
                                    pwdFields.getIpRange(),
                                    pwdFields.getFutureStartDate(),
                                    strInstantOnExpDt,
                                pwdFields.getPasswordAnnotation());

                        vectTempLicInfoSet.addElement(liTempVal);
                        DebugManager.debug("AC",
                                "Feature is :" + featInfoTemp
                                    + ": The Expiration date(getLicenseInfoSet) is :"
                                    + strInstantOnExpDt);
                        // continue ends this password so the stored-date entry below is not also
                        // added.
                        continue;
                    }
                    LicenseInfo liTempVal =
                        new LicenseInfo(featInfoTemp,
                            pwdFields.getIpRange(),
                            pwdFields.getFutureStartDate(),
                            pwdFields.getExpirationDate(),
                            pwdFields.getPasswordAnnotation());

                    vectTempLicInfoSet.addElement(liTempVal);
                    DebugManager.debug("AC",
                        "Feature is :" + featInfoTemp
                            + ": The Expiration date(getLicenseInfoSet) is :"
                            + pwdFields.getExpirationDate());
                    continue;
                } else {
                    // The version choice matches getLicenseInfo: the password's version with a
                    // catalog number, and the SecurityModule's product version otherwise.
                    if (pwdFields.getCatalogNumber().length() != 0) {
                        currentFeature = theSecurityModule.getFeature(pwdFields.getProductID() ,pwdFields.getProductVersion());
                    } else {
                        currentFeature = theSecurityModule.getFeature(pwdFields.getProductID() ,theSecurityModule.getProdVersion());
                    }
                    // A password whose feature is not found contributes nothing to the result.
                    if (currentFeature != (Feature)null) {
                        String productVersion;
                        int iCapacity = 0;
                        if (pwdFields.getCatalogNumber().length() != 0) {
                            productVersion = pwdFields.getProductVersion();
                            iCapacity = pwdFields.getCapacity();
                            // The feature id comes from the found feature, because this method has
                            // no requested id to copy.
                            featInfo =
                                new FeatureInfo(currentFeature.getFeatureID(),
                                currentFeature.getDesc(), iCapacity,
                                pwdFields.getNumOfLicenses(),
                                productVersion);

                        } else {
                            // Without a catalog number, capacity is the licence count times the
                            // default capacity, for example 2 licences of default 50 give 100.
                            iCapacity = pwdFields.getNumOfLicenses ()
                                    * currentFeature.getDefCapacity();
                            productVersion =
                                theSecurityModule.getProdVersion();
                            featInfo =
                                new FeatureInfo(currentFeature.getFeatureID(),
                                currentFeature.getDesc(), iCapacity,
                                pwdFields.getNumOfLicenses(),
                                productVersion);
                        }
                        // Type 0 entries take the validateIOPwd date; a PSDException or
                        // PDFException drops the entry and continues with the next password.
                        if (pwdFields.getPasswordType()
                            == 0) {
                            //Define the 3rd parameter as a StringBuffer object, to hold the
                            //expiration date calculated here.  It will be used in the LicenseInfo
                            //constructor below.
                            StringBuffer sbExpDate = new StringBuffer();

                            boolean bValid = false;
                            int iRet = 0;
                            try
                            {
                                DebugManager.debug("AC", "LicenseFile.getLicenseInfoSet(). Call validateIOPwd()");
                                bValid = theSecurityModule .validateIOPwd(
                                            pwdFields.getProductID(), productVersion,
                                            pwdFields.getInstantOnDuration(),
                                            sbExpDate
                                        );
                            }
                            catch (PSDException ex)
                            {
                                DebugManager.debug("AC", "Inside LicenseFile.getLicenseInfoSet. Caught PSDException.");
                                continue;
                            }
                            catch (PDFException ex)
                            {
                                DebugManager.debug("AC", "Inside LicenseFile.getLicenseInfoSet. Caught PDFException.");
                                continue;
                            }

                            String strInstantOnExpDt = sbExpDate.toString();

                            LicenseInfo liTempVal =
                                new LicenseInfo(
                                    featInfo,
                                    pwdFields.getIpRange(),
                                    pwdFields.getFutureStartDate(),
                                    strInstantOnExpDt,
                                pwdFields.getPasswordAnnotation());

                            vectTempLicInfoSet.addElement(liTempVal);
                            DebugManager.debug("AC",
                                "Feature is :" + featInfo
                                    + ": The Expiration date(getLicenseInfoSet) is :"
                                    + strInstantOnExpDt);
                        } else {
                            String strExpDt = pwdFields.getExpirationDate();
                            String strExpDtOld;
                            //Temp variable used to store old expiraton date.
                             strExpDtOld = strExpDt;

                            // For types 2 and 3 the stored expiration is moved one day earlier
                            // through DateHelper.modifyDate(-1) before it is reported.
                            // getLicenseInfo does not apply this shift, so the two methods can
                            // disagree by a day for the same password.
                            if (pwdFields.getPasswordType()
                                == 3
                            ||  pwdFields.getPasswordType()
                                == 2 )
                            {
                                //store the old expiration date in the string to be used
                                //in tracebility message.
                                DebugManager.debug("AC",
                                    " In License File : Expiration Date to be decremented by 1 : "
                                        + strExpDtOld);
                                DateHelper dt = new DateHelper(strExpDtOld,false);
                                String newDt = dt.modifyDate(-1);
                                strExpDt = newDt;
                            } else {
                                strExpDt = pwdFields.getExpirationDate();
                            }

                            LicenseInfo liTempVal =
                                new LicenseInfo(
                                    featInfo,
                                    pwdFields.getIpRange(),
                                    pwdFields.getFutureStartDate(),
                                    strExpDt,
                                    pwdFields.getPasswordAnnotation());

                            vectTempLicInfoSet.addElement(liTempVal);
                            DebugManager.debug("AC",
                                "Feature is :" + featInfo
                                    + ": The Expiration date(getLicenseInfoSet) is :"
                                    + strExpDt);
                        }
                        continue;
                    } else {
                        //not a valid feature so continue on.
                        continue;
                    }
                }
            } catch (PDFKeyNotFoundException ex) {
                // A missing key skips only this password. A format error is rethrown and discards
                // every entry built so far.
                DebugManager.debug("AC", "LicenseFile.getLicenseInfoSet() PDFKeyNotFoundException :" + ex.toString());
            } catch (PDFFormatException ex) {
                DebugManager.debug("AC", "LicenseFile.getLicenseInfoSet() PDFformatException :" + ex.toString());
                throw ex;
            }
        } // end while enumlst.hasMoreElements()

        //now convert the Vector of licinfo to a LicenseInfo Array
        LicenseInfo[] licInfoSet = new LicenseInfo[vectTempLicInfoSet.size()];

        //copy all elements into the array and return it
        int itera = 0;

        // Entries are copied in the Vector's order, which follows readFromFile's Hashtable order
        // rather than the file's line order.
        Enumeration enumAll = vectTempLicInfoSet.elements();
        while (enumAll.hasMoreElements()) {
            licInfoSet[itera] = (LicenseInfo)enumAll.nextElement();
            itera++;
        }

        DebugManager.debug("AC", "END of LicenseFile.getLicenseInfoSet()");

        return licInfoSet;
    }



    /*
     * LicenseFile.initPwds
     * Load all active passwords from the License File and append their features
     *    to the given vector.
     * @return status flag: -1 if nothing was loaded, 0 once an ordinary non IO password
     *    was loaded, otherwise 1 or 2 depending on the last IO kind of password loaded
     * @param bExpired Flag to indicate whether to return expired passwords
     * @param newPasswords vector the loaded FeatureInfo objects are appended to
     */

    public int initPwds(boolean bExpired, Vector newPasswords)
        throws PDFFormatException, LicenseFileNotFoundException
    {
        DebugManager.debug("AC", "ENTERED LicenseFile.initPwds()");

        // The return value starts at -1, so a file with no loadable password returns -1. Once it
        // is 0 it stays 0. Otherwise an aggregated password of type 1, 20, 21 or 22 sets it to 2,
        // any other aggregated type sets 0, and a valid IO password sets 1. For example, types 1,
        // then a valid IO password, then 5 give 2, then 1, then 0, and a later type 1 leaves 0.
        int iRet = -1;
        Vector pwdStrings = new Vector();
        String strDecrypt = "";
        String strLineTemp = "";
        // Three tables keyed by feature id: features that can run, those that cannot, and IO
        // passwords validated by the SecurityModule. Each table holds at most one FeatureInfo per
        // id.
        Hashtable htCANRUN = new Hashtable();
        Hashtable htIO = new Hashtable();
        Hashtable htNONRUN = new Hashtable();

        htCANRUN.clear();
        htIO.clear();
        htNONRUN.clear();
        pwdStrings.removeAllElements();
        // Reads the deduplicated encrypted lines. A missing file throws
        // LicenseFileNotFoundException, leaving newPasswords untouched.
        readFromFile(strLicenseFilePath, pwdStrings);

        Enumeration enumStrings = pwdStrings.elements();
        while (enumStrings.hasMoreElements()) {
            strLineTemp = (String)enumStrings.nextElement();
            strDecrypt = decryptPwd(strLineTemp);
            Password tempPwd = new Password();
            boolean bRet;
            try {
                // Parsed with the caller's expired flag and true as the third flag. A false result
                // or a missing key skips the line.
                bRet = tempPwd.initPwd(strDecrypt, bExpired, true, this);
                if (!bRet) {
                    continue;
                }
            }
            catch (PDFKeyNotFoundException ex) {
                DebugManager.debug("AC", "LicenseFile.initPwds " + ex.toString());
                continue;
            }

            FeatureInfo ft = null;
            Feature fText = null;
            try {
                // Bundle passwords leave fText null and are handled only in the bundle block
                // further down.
                if (!tempPwd.isBundlePwd())
                { // not a BUNDLE
                    if (tempPwd.getCatalogNumber().length() != 0) {
                        fText = theSecurityModule .getFeature( tempPwd.getProductID(), tempPwd.getProductVersion() );
                    } else {
                        fText = theSecurityModule .getFeature(
                                tempPwd.getProductID(),
                                theSecurityModule.getProdVersion());
                    }
                }
                boolean bHasCatNumber = false;

                if (fText != (Feature)null) { // valid key found
                    // changed based on the catnum
                    if (tempPwd.getCatalogNumber().length() != 0) {
                        // With a catalog number the FeatureInfo carries the password's capacity
                        // and version, and the routing below treats it differently by type.
                        ft = new FeatureInfo(fText.getFeatureID(),
                                             fText.getDesc(),
                                             tempPwd.getCapacity(),
                                             tempPwd.getNumOfLicenses(),
                                             tempPwd.getProductVersion());
                        bHasCatNumber = true;
                    } else {
                        // Without a catalog number, capacity is the licence count times the
                        // default capacity, and the version is the SecurityModule's.
                        int iCapacity = tempPwd.getNumOfLicenses () * fText.getDefCapacity();
                        ft = new FeatureInfo(fText.getFeatureID(),
                                             fText.getDesc(),
                                             iCapacity,
                                             tempPwd.getNumOfLicenses(),
                                             theSecurityModule.getProdVersion());
                    }

                    // Routing: a password without a catalog number is always aggregated, whatever
                    // its type. With a catalog number, type 0 goes to IO validation and any other
                    // type is aggregated.
                    if (ft != (FeatureInfo)null)
                    {
                        //passwords without a catalog number and non IO passwords with one
                        //are aggregated; IO passwords with a catalog number are validated
                        //As PasswordType is integer , so checking is done using int.
                        if ((tempPwd.getPasswordType() != 0 && bHasCatNumber)
                           || !bHasCatNumber)
                        {
                           if (fText.getIsCanRun())
                           {
                                //Looking for a previous entry in the hash map for the
                                //same feature.

                               FeatureInfo aux = (FeatureInfo)
                                            htCANRUN.get(
                                               new Integer(ft.getFeatureID()));
                               // When an entry with the same id already exists, simple aggregation
                               // adds the two capacities; otherwise the larger one is kept. For
                               // example, old 20 and new 30 give 50 when summed and 30 as a
                               // maximum. The new FeatureInfo then replaces the old one, so its
                               // licence count and version are the ones kept.
                               if (aux != null)
                               {
                                   int iOldNumOfPwds = aux.getCapacity();
                                   int iNewNumOfPwds = ft.getCapacity();
                                   if (fText.getPerformSimpleAgg())
                                   {
                                       ft.setCapacity(iNewNumOfPwds +iOldNumOfPwds);
                                   }
                                   else
                                   {
                                       ft.setCapacity(iNewNumOfPwds > iOldNumOfPwds ?
                                                      iNewNumOfPwds : iOldNumOfPwds );
                                   }
                               }
                               // Storing under the feature id replaces any previous object for
                               // that id in this table only. The same id can still sit in the
                               // non-run or IO table.
                               htCANRUN.put(new Integer(ft.getFeatureID()),
                                            ft);
                           }else
                           {
                               FeatureInfo aux = (FeatureInfo)
                                            htNONRUN.get(
                                               new Integer(ft.getFeatureID()));
                               if (aux != null)
                               {
                                   int iOldNumOfPwds = aux.getCapacity();
                                   int iNewNumOfPwds = ft.getCapacity();
                                   if (fText.getPerformSimpleAgg())
                                   {
                                       ft.setCapacity(iNewNumOfPwds +iOldNumOfPwds);
                                   }
                                   else
                                   {
                                       ft.setCapacity(iNewNumOfPwds > iOldNumOfPwds ?
                                                      iNewNumOfPwds : iOldNumOfPwds );
                                   }
                               }
                               htNONRUN.put(new Integer(ft.getFeatureID()),
                                            ft);
                           }
                            //once the return value is 0 it is kept
                           if (!(iRet ==0) )
                           {
                               //As PasswordType is integer , so checking is done using int.
                               if ((tempPwd.getPasswordType() == 1) ||
                                   (tempPwd.getPasswordType() == 20) ||
                                   (tempPwd.getPasswordType() == 21) ||
                                   (tempPwd.getPasswordType() == 22))
                               {
                                   // Types 1, 20, 21 and 22 set 2 only while no earlier password
                                   // has set 0.
                                   DebugManager.debug("AC", "Setting the return value as 2 in NOT IO loop.");
                                   iRet =  2;
                               }else{
                                DebugManager.debug("AC", "Setting the return value as 0 in NOT IO loop.");
                                iRet = 0;
                               }

                           }
                        } else //it is  a IO
                        {
                            boolean bValid = false;
                            try {
                                // IO validation uses the three-argument validateIOPwd with the
                                // password's version and instant-on duration. A PSDException or
                                // PDFException skips the password.
                                if (tempPwd.getCatalogNumber().length() != 0) {
                                    bValid = theSecurityModule.validateIOPwd(ft.getFeatureID() , tempPwd.getProductVersion(), tempPwd.getInstantOnDuration());
                                } else {
                                    bValid = theSecurityModule.validateIOPwd(ft.getFeatureID() , theSecurityModule.getProdVersion(), theSecurityModule.getIODuration());
                                }
                            }
                            catch (PSDException ex) {
                                DebugManager.debug("AC", "Inside LicenseFile.initPwds. Caught PSDException.");
                                continue;
                            }
                            catch (PDFException ex) {
                                DebugManager.debug("AC", "Inside LicenseFile.initPwds. Caught PDFException.");
                                continue;
                            }

                            // Only a true result stores the feature. An existing IO entry with the
                            // same id is overwritten rather than aggregated.
                            if (bValid) {
                                htIO.put(new Integer(ft.getFeatureID()) ,
                                         ft);
                                // 1 is set only while the value is not already 0, so an earlier
                                // ordinary password keeps 0. It can replace a 2 or the initial -1.
                                if (iRet != 0) {
                                    DebugManager.debug("AC", "Setting the return value as 1 in IO loop.");
                                    iRet =  1;
                                }
                            }// end if valid ioPwd
                        }//end else IO
                    } //end if (ft != null)
                } //end if (fText != null)
                // start the bundle processing
                if ( tempPwd.isBundlePwd() ) {
                    // The bundle text follows the same layout as in getLicenseInfo. A malformed
                    // count or a missing segment throws an unchecked exception that is not caught
                    // here.
                    DebugManager.debug("AC", "LicenseFile.initPwds():Bundled string is : " + tempPwd.getProductBundleInfo());
                    StringTokenizer stBundleProds = new StringTokenizer(tempPwd.getProductBundleInfo(), ";");
                    StringTokenizer stBundleToken = new StringTokenizer(stBundleProds.nextToken(), ",");
                    String strBundleName  = stBundleToken.nextToken().trim();
                    String strNumProducts = stBundleToken.nextToken();
                    int iNumProducts = Integer.parseInt(strNumProducts);
                    String strTemp = new String();

                    // Rows hold up to four fields: product id, version, capacity and product code.
                    String[][] products = new String[iNumProducts][4];
                    for(int productIndex = 0; productIndex < iNumProducts; productIndex++) {
                        String oneProduct = stBundleProds.nextToken().trim();
                        StringTokenizer pTokens = new StringTokenizer( oneProduct, ",");
                        int elementIndex = 0;
                        while(pTokens.hasMoreElements()) {
                            products[productIndex][elementIndex] = pTokens.nextToken().trim();

                            // the fourth field of a bundled product is its product code
                            if (elementIndex == 3) {
                                // A row whose fourth field equals the SecurityModule's product
                                // code loads the bundle description file. Several matching rows
                                // load it again, once each.
                                if (products[productIndex][elementIndex].equals(theSecurityModule.getProdCode())) {
                                    // load the pdf file to use here
                                    String strBundlePDFFile = strBundleName + "pdf";
                                    try
                                    {
                                        FileNameEncrypt bundle = new FileNameEncrypt();
                                        strBundlePDFFile = bundle.doFEncrypt(strBundlePDFFile);
                                    }
                                    catch (StringIndexOutOfBoundsException ex)
                                    {
                                        DebugManager.debug("AC", "LicenseFile.initPwds(): Failed to encrypt bundle file: " + strBundlePDFFile);
                                        continue;
                                    }
                                    // The path is built as in getLicenseInfo. Failures to encrypt
                                    // the name or to load the file skip to the next token of the
                                    // current row.
                                    String strBundlePDFPath = PPPData.ROOT + PPPData.FILE_SEPARATOR + strBundlePDFFile + ".txt";
                                    try
                                    {
                                        theSecurityModule.initBundlePDF(strBundlePDFPath);
                                    }
                                    catch (BundlePDFNotFoundException ex)
                                    {
                                        DebugManager.debug("AC", "LicenseFile.initPwds(): BundlePDFNotFoundException");
                                        continue;
                                    }
                                    // end of BUNDLE code

                                    Feature fBundleTxt = theSecurityModule.getFeature(  Integer.parseInt( products[productIndex][0] ) , products[productIndex][1] );
                                    if (fBundleTxt != (Feature)null) {
                                        // A bundle product takes its capacity from the row's third
                                        // field and its version from the second, plus the
                                        // password's licence count. A non-numeric field throws
                                        // NumberFormatException, which is not caught here.
                                        ft = new FeatureInfo(  fBundleTxt.getFeatureID(), fBundleTxt.getDesc(), Integer.parseInt(products[productIndex][2]), tempPwd.getNumOfLicenses(), products[productIndex][1]);
                                        if (ft != (FeatureInfo)null) {
                                            // Bundle products use the same can-run versus non-run
                                            // aggregation as direct passwords, and they never
                                            // enter the IO table.
                                            if (fBundleTxt.getIsCanRun())   {
                                                //Looking for a previous entry in the hash map for the
                                                //same feature.
                                                FeatureInfo aux = (FeatureInfo)htCANRUN.get(new Integer(ft.getFeatureID()));
                                                if (aux != null)  {
                                                    int iOldNumOfPwds = aux.getCapacity();
                                                    int iNewNumOfPwds = ft.getCapacity();
                                                    if (fBundleTxt.getPerformSimpleAgg())
                                                        ft.setCapacity(iNewNumOfPwds +iOldNumOfPwds);
                                                    else
                                                        ft.setCapacity(iNewNumOfPwds > iOldNumOfPwds ? iNewNumOfPwds : iOldNumOfPwds );
                                                }
                                                htCANRUN.put(new Integer(ft.getFeatureID()),  ft);
                                            } else {
                                                FeatureInfo aux = (FeatureInfo)  htNONRUN.get( new Integer(ft.getFeatureID()));
                                                if (aux != null) {
                                                    int iOldNumOfPwds = aux.getCapacity();
                                                    int iNewNumOfPwds = ft.getCapacity();
                                                    if (fBundleTxt.getPerformSimpleAgg()) {
                                                        ft.setCapacity(iNewNumOfPwds +iOldNumOfPwds);
                                                    } else {
                                                        ft.setCapacity(iNewNumOfPwds > iOldNumOfPwds ?  iNewNumOfPwds : iOldNumOfPwds );
                                                    }
                                                }
                                                htNONRUN.put(new Integer(ft.getFeatureID()),  ft);
                                            }
                                            // The return value follows the same rule as for direct
                                            // passwords: 0 sticks, types 1, 20, 21 and 22 give 2,
                                            // and any other type gives 0.
                                            if (!(iRet ==0) ) {
                                                //As PasswordType is integer , so checking is done using int.
                                                if ((tempPwd.getPasswordType() == 1) ||  (tempPwd.getPasswordType() == 20) ||
                                                    (tempPwd.getPasswordType() == 21) ||  (tempPwd.getPasswordType() == 22))
                                                {
                                                    DebugManager.debug("AC", "Setting the return value as 2 in BUNDLE case loop.");
                                                    iRet =  2;
                                                } else {
                                                    DebugManager.debug("AC", "Setting the return value as 0 in BUNDLE case loop.");
                                                    iRet = 0;
                                                }
                                            }
                                        }
                                    }
                               }
                            }
                            elementIndex++;
                        }
                    }
                }
            // end of BUNDLE processing
            } catch (PDFKeyNotFoundException ex) {
                // A missing key ends processing of this password only. A PDFFormatException is not
                // caught and propagates to the caller, leaving newPasswords unchanged.
                DebugManager.debug("AC", "LicenseFile.intiPwds() PDFException" + ex.toString());
            }
        }  //  end of loop(no more passwords)

        //now append the Hashtable contents to the given vector
        StringBuffer sbHosts = new StringBuffer();
        Enumeration enumVectDts;

        //add the canrun features first
        enumVectDts = htCANRUN.elements();
        // Can-run features are appended first, then non-run, then IO. The caller's vector is not
        // cleared, and a feature id can appear once from each table.
        while (enumVectDts.hasMoreElements())
        {
            newPasswords.addElement(enumVectDts.nextElement());
        }

        // Within each table the order follows Hashtable enumeration, not the order of lines in the
        // file.
        enumVectDts = htNONRUN.elements();
        while (enumVectDts.hasMoreElements())
        {
            newPasswords.addElement(enumVectDts.nextElement());
        }

        enumVectDts =  htIO.elements();
        while (enumVectDts.hasMoreElements())
        {
            newPasswords.addElement(enumVectDts.nextElement());
        }

        DebugManager.debug("AC", "END of LicenseFile.initPwds()");
        // The status reflects the rules applied across all lines, not only the last one, because 0
        // is never overwritten.
        return iRet;
    }

    /*
     * LicenseFile.storePwdStrings
     * stores the encrypted passwords in addition to any old passwords in an encrypted state.
     *
     * @param newpwds is the list of passwords to be added to the old file
     */
    public void storePwdStrings(Object[] newpwds)
        throws LicenseFileNotFoundException, PasswordException,
        LicenseFilePermissionsException
    {
        // Writes new encrypted lines first and keeps the old lines after them, skipping any new
        // line whose key is already present. A null array leaves the file as it is.
        DebugManager.debug("AC", "ENTERED LicenseFile.storePwdStrings()" + strLicenseFilePath);

        boolean bRet = true;
        Vector vectOldPwds = new Vector();
        File fInFile;
        //check if the password file exists
        String strFilePath = strLicenseFilePath;
        fInFile = new File(strFilePath);

        try {
            // Old lines come through readFromFile, so they are already deduplicated, and any line
            // whose parse threw is left out. Such lines are not written back when the file is
            // rewritten below.
            if (fInFile.exists()) {//file exists so read from it
              vectOldPwds.removeAllElements();
              bRet = readFromFile(strLicenseFilePath, vectOldPwds);
              DebugManager.debug("AC", "LicenseFile.storePwdStrings: Size of vector of old pwds: " + vectOldPwds.size());
            }

            // initialize output file
            if (fInFile.canWrite()) {//File exists so open it for writing
                //Old passwords are keyed by the part before the first quote, so a new
                //password whose key is already in the file is not written again.

                Hashtable htOldLines = new Hashtable();
                // Builds a set of keys for the old lines, each key being the trimmed text before
                // the first double quote, the same split decryptPwd uses.
                for (int i = 0; i < vectOldPwds.size(); i++) {
                    StringTokenizer stTemp = new StringTokenizer( (String)vectOldPwds.elementAt(i), "\"");
                    // An old line made only of quotes would make nextToken throw
                    // NoSuchElementException here.
                    String strTemp = stTemp.nextToken().trim();
                    htOldLines.put(strTemp, "1");
                }

                // A null array writes nothing and leaves the file untouched. An empty array still
                // rewrites the file, holding the old lines only.
                if (newpwds != null) {
                    //the file is rewritten: first the new passwords, then the old ones
                    FileWriter fWriter = new FileWriter(strLicenseFilePath);
                    // The FileWriter above truncates the file, so the old lines held in memory are
                    // the only copy until they are written back below.
                    BufferedWriter out = new BufferedWriter(fWriter);
                    int iNew = newpwds.length;
                    int iLoop = 0;
                        int iValidNewPwd = 0;

                        while (iLoop < iNew) {
                            String strNewPwd = (String)newpwds[ iLoop ];
                            // Empty strings are skipped, and a new password is written only if its
                            // key is absent from the old lines. The key set is not updated as
                            // lines are written, so two new passwords with the same key are both
                            // written.
                            if (strNewPwd.length() != 0) {

                                StringTokenizer stTemp1 = new StringTokenizer(strNewPwd, "\"");
                                String strTemp1 = stTemp1.nextToken().trim();
                                Object obiexists = htOldLines.get(strTemp1);
                                if (obiexists != null)
                                //tempPwd already exists so don't write them
                                {
                                    DebugManager.debug("AC",
                                        "LicenseFile.storePwdStrings: pwd:%%%" + strTemp1 +
                                        "%%%already exists");
                                }else
                                {
                                    out.write(strNewPwd);
                                    DebugManager.debug("AC", strNewPwd);
                                    out.newLine();
                                    // Flushing after each line means a failure partway through
                                    // leaves the lines written so far on disk.
                                    out.flush();
                                }
                            }
                            iLoop = iLoop+1;
                        }

                    newpwds = null;
                    //now we need to add the pwds that existed in the file before.
                        String strOldTemp = "";
                        DebugManager.debug("AC", "LicenseFile.storePwdStrings: Size of vector of old pwds: " + vectOldPwds.size());
                        Enumeration enumLstPwds = vectOldPwds.elements();
                        while (enumLstPwds.hasMoreElements()) {
                            // Old lines follow all new ones in readFromFile's order, so their
                            // original file order is not kept.
                            strOldTemp = (String)enumLstPwds.nextElement();
                            out.write(strOldTemp);
                            out.newLine();
                            out.flush();
                        }
                        vectOldPwds = null;
                    //close the file that was opened for writing
                    out.close();
                    fWriter.close();
                }
            } else {
                // canWrite is false for a file that does not exist, so a missing license file ends
                // here with LicenseFilePermissionsException rather than being created.
                throw new LicenseFilePermissionsException("LicenseFile.storePwdStrings()", 304);
            }
        } catch (IOException ex) {
            DebugManager.debug("AC", "LicenseFile.storePwdStrings()" +
                               ex.getMessage());
            // An IOException while writing becomes LicenseFileNotFoundException, and the file may
            // then hold only part of its lines.
            throw new  LicenseFileNotFoundException("LicenseFile.storePwdStrings()",  301);
        }
        catch (LicenseFilePermissionsException pe)
        {
            // The permissions exception is logged and rethrown unchanged. A SecurityException from
            // the file checks becomes PasswordException.
            DebugManager.debug("SAI" , "In SM.fullAutoInstall()" + pe.toString());
            throw pe;
        }
        catch (SecurityException se)
        {
            DebugManager.debug("AC", "Security Exception in LicenseFile.storePwdStrings()");
            throw new PasswordException("LicenseFile.storePwdStrings",
                                        305);
        }
        DebugManager.debug("AC", "END of LicenseFile.storePwdStrings()");
    }

    /*
     * LicenseFile.addPwdsFromFile()
     * adds passwords from the old license file to the new license file
     * @return boolean if passwords were successfully copied
     * @param strPath path of the old license file
     */
    public boolean addPwdsFromFile(String strPath)
        throws PasswordException, LicenseFileNotFoundException,
        LicenseFilePermissionsException {

        DebugManager.debug("AC", "ENTERED LicenseFile.addPwdsFromFile()");

        // Returns false for a blank path or for any IOException, including a missing old file.
        // Exceptions raised by storePwdStrings propagate instead.
        boolean bRet = false;

        //Test if the old license file path is blank or not
        if (strPath.trim().length() == 0) {
            DebugManager.debug("AC", "LicenseFile.addPwdsFromFile():The path to the old license file is empty.");
            return false;
        }

        String strLine;
        try {
            //  Prepare to open the old license file for reading.
            FileReader fin = new FileReader(strPath);
            // Reads the old file line by line. Unlike readFromFile, lines are neither deduplicated
            // nor parsed here.
            BufferedReader in = new BufferedReader(fin);
            String tempTokenPwd = "";

            Vector vectOldPwds = new Vector();
            DebugManager.debug("AC", "The Passwords in the old file( if any ) are :");
                while ((strLine = in.readLine()) != null)
                {
                    //ignore empty strings
                    if (strLine.trim().length() != 0)
                    {
                        //add elements to be copied to the vector
                        DebugManager.debug("AC", strLine);
                        // Lines are kept untrimmed and are not decrypted or checked.
                        // storePwdStrings decides which ones are new by their key.
                        vectOldPwds.addElement(strLine);

                    } //end- if (strLine.trim().length() != 0
                } //end while ((strLine = in.readLine()) != null)
                //close the buffered reader
                in.close();
                fin.close();
                //copy the old passwords into the license file
                Object[] objOldPwds = vectOldPwds.toArray();
                // The old file's lines are written as the new passwords, so they land ahead of the
                // current file's lines, except those whose key is already present.
                storePwdStrings(objOldPwds);

            } catch (IOException ex) {
                DebugManager.debug("AC", "LicenseFile.addPwdsfromFile()" +ex.getMessage());
                bRet = false;
               return bRet;
            }
        DebugManager.debug("AC", "END LicenseFile.addPwdsFromFile()");
        return true;
    }

    /**
    *LicenseFile.reportPasswords : Read the all the Feature Info
    *from the passed LicenseFile Object
    *Each individual password is decrypted and the passed variable
    *vector is populated with the password Info
    *Also information about the License File#,Creation Date ,Expiration Date
    *is populated in the method
    *
    */
    public boolean reportPasswords (Vector newLstPwds, Vector oldLstPwds, boolean bExpired ) throws PDFFormatException, LicenseFileNotFoundException {
        // Splits every parsed password between two caller vectors: ReportNewPassword for those
        // with a catalog number and ReportOldPassword for the rest, each carrying the encrypted
        // line and readable creation and expiration strings. Both vectors are appended to and
        // never cleared. A missing file or a PDFFormatException from initPwd propagates instead of
        // the true result.
        DebugManager.debug("AC",  "ENTERED LicenseFile.reportPasswords()");

        DebugManager.debug("AC",  "The boolean for including expired passwords is :" + bExpired);

        String strEncryptPwd = "";
        String strTemp="";
        Vector vectTmpLstPwds = new Vector();

        vectTmpLstPwds.removeAllElements();
        //Reading the License File into a String
        readFromFile(strLicenseFilePath, vectTmpLstPwds);
        Enumeration enumStrPwds = vectTmpLstPwds.elements();
        while (enumStrPwds.hasMoreElements()) {
            strEncryptPwd = (String)enumStrPwds.nextElement();
            DebugManager.debug("AC", "LicenseFile.reportPasswords(), string to decrypt is: " + strEncryptPwd);
            // Decryption failure yields an empty string, which is then left to initPwd to accept
            // or reject.
            strTemp = decryptPwd(strEncryptPwd);
                DebugManager.debug("AC",  "LicenseFile.reportPasswords() , before password <init>");
                Password examPwd = new Password();

                //create an init function to validate the data
                boolean bRet;

                try {
                    // The third flag is false here, unlike the lookup methods. bExpired decides
                    // whether expired passwords parse successfully.
                    bRet = examPwd.initPwd(strTemp, bExpired, false, this);
                } catch (PDFKeyNotFoundException ex) {
                    DebugManager.debug("AC", "LicenseFile.reportPasswords " + ex.toString());
                    continue;

                }
                if (!bRet)
                {
                    continue;
                }
                //get the Creation Date
                Date dtCreation ;

                // Creation time is treated as milliseconds when a catalog number exists and as
                // seconds otherwise. For example, a stored 1000 becomes 1000 ms in the first case
                // and 1,000,000 ms in the second.
                if (examPwd.getCatalogNumber().trim().length() != 0)
                {
                    dtCreation = new Date(examPwd.getCreationTime());
                }
                else
                {
                    dtCreation = new Date(
                        examPwd.getCreationTime() * 1000);
                }
                // Date.toString gives the creation moment in the JVM's default time zone.
                String strCreationDt = dtCreation.toString();
                boolean bForever = false;
                String strExpDt = examPwd.getExpirationDate();
                //As PasswordType is integer , so checking is done using int.
                StringBuffer sbExpDate = new StringBuffer();
                // For type 0 the expiration always comes from validateIOPwd's buffer, and the
                // three branches below differ only in their debug text. A PSDException or
                // PDFException drops the password from the report.
                if (examPwd.getPasswordType() == 0)
                {
                    boolean bValid = false;
                    try
                    {
                            bValid = theSecurityModule .validateIOPwd(
                                                examPwd.getProductID() , examPwd.getProductVersion(),  examPwd.getInstantOnDuration(), sbExpDate);
                    }
                    catch (PSDException ex)                        {
                        DebugManager.debug("AC", "Inside LicenseFile.reportPasswords. Caught PSDException.");
                        continue;
                    }
                    catch (PDFException ex)                        {
                        DebugManager.debug("AC", "Inside LicenseFile.reportPasswords. Caught PDFException.");
                        continue;
                    }

                    if((bExpired))
                    {
                        strExpDt = sbExpDate.toString();
                        DebugManager.debug("AC", "Return all IO passwords.");
                    }
                    else if (bValid)
                    {
                        strExpDt = sbExpDate.toString();
                        DebugManager.debug("AC", "The IO password is valid.");

                    }
                    else
                    {
                        strExpDt = sbExpDate.toString();
                        if (strExpDt.length() > 0) {
                            DebugManager.debug("AC",  " IO is for the PD File is expired" + strExpDt);
                        } else {
                            DebugManager.debug("AC", " IO for other PD File" + strExpDt);
                        }
                    }
                }
                else if (examPwd.getPasswordType() == 3
                || examPwd.getPasswordType() == 2 )
                {
                    //store the old expiration date in the string to be used
                    //in tracebility message.
                    DebugManager.debug("AC"," In License File : Expiration Date to be decremented by 1 : "+strExpDt);

                    // Types 2 and 3 report the stored date one day earlier, as getLicenseInfoSet
                    // does.
                    DateHelper dt = new DateHelper(strExpDt,false);
                    String newDt = dt.modifyDate(-1);
                    strExpDt = newDt;
                }
                DebugManager.debug("AC", "Password Type :" + examPwd.getPasswordType() + " ExpDt " + strExpDt + "ExpDt length:" + strExpDt.length());
                // This exact date string marks a key without expiry. It is replaced by Forever key
                // and skips date parsing.
                if (strExpDt.equalsIgnoreCase("01/11/1970")) {
                    strExpDt = "Forever key";
                    bForever = true;
                }
                //change the format of the date here
                String str = strExpDt;
                String strTemp1 = "";
                if (!bForever) {
                    try {
                        // Appending 23:59:59 and parsing with MM/dd/yyyy hh:mm:ss turns the date
                        // string into a Date whose toString is reported. SimpleDateFormat is
                        // lenient by default, so hour 23 is accepted in the 12-hour hh field.
                        strTemp1 = (str + " 23:59:59");
                        DebugManager.debug("AC",  "The string to date is :" + strTemp1);

                        String pattern = "MM/dd/yyyy hh:mm:ss";
                        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
                        Date dtTime = formatter.parse(strTemp1);
                        DebugManager.debug("AC",  "The date formating is :" + dtTime.toString());
                        strExpDt = dtTime.toString();
                    } catch (ParseException pe) {
                        DebugManager.debug("AC",
                                           "LicenseFile.reportPasswords(): CAUGHT PARSE EXCEPTION");
                    }
                }
                // The catalog number decides both the report class and which vector receives it.
                if (examPwd.getCatalogNumber().length() != 0) {
                    //add the information
                    ReportNewPassword reportPwd =
                        new ReportNewPassword(
                            examPwd.getCatalogNumber(),
                            examPwd.getCapacity(),
                            examPwd.getNumOfLicenses(),
                            strEncryptPwd,
                            strCreationDt,strExpDt,
                            examPwd.getPasswordType());
                    newLstPwds.addElement(reportPwd);
                } else {
                    //add the information
                    ReportOldPassword reportPwd =
                        new ReportOldPassword(
                            strEncryptPwd,
                            examPwd.getNumOfLicenses(),
                            strCreationDt,strExpDt,
                            examPwd.getPasswordType(),
                            examPwd.getProductID());
                    oldLstPwds.addElement(reportPwd);
                }
        } //end of while loop ... while (enumStrPwds.hasMoreElements())
        DebugManager.debug("AC",  "The number of elements in the new Vector is: " + newLstPwds. size() );
        DebugManager.debug("AC",  "The number of elements in the old Vector is: " + oldLstPwds.size());

        DebugManager.debug("AC", "EXIT LicenseFile.reportPasswords()");
        return true;
    }

    /**
     * Returns the CRC32 of the license file's bytes, read into an array sized to the file length.
     * Any rewrite that changes or reorders lines, as storePwdStrings does, changes the value. An
     * IOException is only logged, and the checksum is then taken over the array as it stands.
     */
    public long getCRCValue() {
        long lRet = 0;
        File file = null;
        FileInputStream fileInStream;
        DebugManager.debug("AC", "Entered LicenseFile.getCRCValue()");
        file = new File(strLicenseFilePath);
        long lLength = file.length();
        // The long length is cast to int, so the file must fit in one array. File.length gives 0
        // for a missing file, so the array is then empty.
        byte[] bytesFileContents = new byte[(int)lLength];

        try { // copy the file into byte array
            fileInStream = new FileInputStream(file);
            // A single read call fills the array from offset 0 with up to the whole length.
            int iBytesread = fileInStream.read(bytesFileContents, 0,
                                               (int)lLength);
            fileInStream.close();
        } catch (IOException ex) {
            DebugManager.debug("AC", "LicenseFile.getCRCValue(): " + ex.getMessage());
        }
        CRC32 crc = new CRC32();
        crc.update(bytesFileContents);
        lRet = crc.getValue();
        DebugManager.debug("AC", "END of LicenseFile.getCRCValue()");

        return lRet;
    }




    /**
     * Formats a time given in seconds as two-digit month, two-digit day and year separated by
     * slashes. For example, month 3 and day 7 give 03/07/ followed by the year. The value 900703
     * returns Forever without conversion.
     */
    private String convertLongToStringDate(long lDTSeconds) {
        DebugManager.debug("AC", "Entered LicenseFile.convertLongToStringDate()");

        if (lDTSeconds == 900703L)
            return "Forever";
        //first convert the long value to date
        Date dT = new Date(lDTSeconds * 1000);
        //then use the DateHelper's getdate functions to convert it to a string format
        DateHelper dHelp = new DateHelper();
        // The seconds were multiplied by 1000 above because Date takes milliseconds. DateHelper
        // then supplies the day, month and year used below.
        dHelp.setTime(dT);
        String strRetVal = "";
        Integer intTemp = new Integer(dHelp.getDay());
        //convert the date
        Integer intMonth = new Integer(dHelp.getMonth());
        Integer intYear = new Integer(dHelp.getYear());

        // Month and day below 10 get a leading zero. The year is appended as DateHelper returns
        // it.
        if (intMonth.intValue() < 10) {
            strRetVal = "0" + intMonth + "/";
        } else {
            strRetVal = intMonth + "/";
        }
        if (intTemp.intValue() < 10) {
            strRetVal = strRetVal + "0" + intTemp + "/";
        } else {
            strRetVal = strRetVal + intTemp + "/";
        }
        strRetVal = strRetVal + intYear.intValue();

        DebugManager.debug("AC", "END of LicenseFile.convertLongToStringDate()");

        //Return the string
        return strRetVal;
    }

    /**
     * Delegates to the SecurityModule; the license file itself is not read.
     */
    public int[] getNodeType() throws PDFFormatException, PDFKeyNotFoundException {
        DebugManager.debug("AC", "Entered LicenseFile.getNodeType()");

        int[] theNodeType;

        theNodeType = theSecurityModule.getNodeType();
        return theNodeType;
    }


    /*
     * LicenseFile.reportNonIOPasswords()
     * @return boolean if the password reporting is successful
     * @param newLstPwds is the vector for passwords with a catalog number
     * @param oldLstPwds is the vector for passwords without a catalog number
     * @param bExpired boolean for returning expired passwords
     * @param iFilterExpired 1 to report passwords with an expiration date too,
     *  otherwise only forever passwords are reported
     */
    public boolean reportNonIOPasswords (Vector newLstPwds, Vector oldLstPwds, boolean bExpired, int iFilterExpired )
        throws PDFFormatException, LicenseFileNotFoundException {

        // Reports only non-IO passwords into the same two vector kinds as reportPasswords,
        // appending without clearing. Forever passwords are always reported, and dated ones only
        // when iFilterExpired is 1.
        DebugManager.debug("AC", "ENTERED LicenseFile.reportNonIOPasswords()");

        String strEncryptPwd = "";
        String strTemp="";
        Vector vectTmpLstPwds = new Vector();
        vectTmpLstPwds.removeAllElements();

        //Reading the License File into a String
        readFromFile(strLicenseFilePath, vectTmpLstPwds);
        // Iterates readFromFile's deduplicated lines in Hashtable order.
        Enumeration enumStrPwds = vectTmpLstPwds.elements();
        while (enumStrPwds.hasMoreElements()) {
            strEncryptPwd = (String)enumStrPwds.nextElement();
            DebugManager.debug("AC" , "LicenseFile.reportNonIOPasswords(), string to decrypt is: " + strEncryptPwd);
            strTemp = decryptPwd(strEncryptPwd);
            DebugManager.debug("AC",  "LicenseFile.reportNonIOPasswords() , before password <init>");
            Password examPwd = new Password();

            //create an init function to validate the data
            boolean bRet;
            try {

                // Parsed with the caller's expired flag and false as the third flag, as in
                // reportPasswords.
                bRet = examPwd.initPwd(strTemp, bExpired, false, this);

            } catch (PDFKeyNotFoundException ex) {
                    DebugManager.debug("AC", "LicenseFile.reportNonIOPasswords " + ex.toString());
                continue;
            }
            if (!bRet) continue;
                // A password is included when it has no catalog number or its type is not 0, so
                // type 0 with a catalog number is the only combination left out.
                if (examPwd.getCatalogNumber().length() == 0 || examPwd.getPasswordType() != 0) {
                //we have NonIO Passwords

                Date dtCreation;
                // Creation time follows the same rule as reportPasswords: milliseconds with a
                // catalog number, seconds times 1000 without.
                if (examPwd.getCatalogNumber().trim().length() != 0) {
                    dtCreation = new Date(examPwd.getCreationTime());
                } else {
                    dtCreation = new Date(
                        examPwd.getCreationTime() * 1000);
                }
                String strCreationDt = dtCreation.toString();
                boolean bForever = false;
                // An expiration of 01/11/1970 or Forever is reported as Forever whatever
                // iFilterExpired is. bForever then stops the dated block below from adding the
                // same password a second time.
                String strExpDt = examPwd.getExpirationDate();

                //forever passwords are always reported
                if (     (strExpDt.equalsIgnoreCase("01/11/1970")
                    || strExpDt.equalsIgnoreCase("Forever"))
                    ) {
                    strExpDt = "Forever";
                    bForever = true;
                    // Forever passwords go to the new or old vector by catalog number, like every
                    // other report entry.
                    if (examPwd.getCatalogNumber().length() != 0) {
                        ReportNewPassword reportPwd =
                            new ReportNewPassword(
                                examPwd.getCatalogNumber(),
                                examPwd.getCapacity(),
                                examPwd.getNumOfLicenses(),
                                strEncryptPwd,
                                strCreationDt,
                                strExpDt,
                                examPwd.getPasswordType());

                        newLstPwds.addElement(reportPwd);
                    } else {

                            ReportOldPassword reportPwd =
                                    new ReportOldPassword(
                                        strEncryptPwd,
                                        examPwd.getNumOfLicenses(),
                                        strCreationDt,
                                        strExpDt,
                                        examPwd.getPasswordType(),
                                        examPwd.getProductID());

                            oldLstPwds.addElement(reportPwd);
                    }

                }
                    //passwords with an expiration date are reported only in mode 1
                    if ( iFilterExpired == 1 &&  !bForever ) {
                         // Dated passwords are added only when iFilterExpired is 1; any other
                         // value, 0 included, reports forever passwords alone. Unlike
                         // reportPasswords, types 2 and 3 are not moved one day earlier here.
                         String str = strExpDt;
                         String strTemp1 = "";
                         try {
                             // The date is formatted as in reportPasswords, with 23:59:59 appended
                             // and a lenient parse. A parse failure keeps the raw string.
                             strTemp1 = (str + " 23:59:59");
                             DebugManager.debug("AC",  "The string to date is :" + strTemp1);

                             String pattern = "MM/dd/yyyy hh:mm:ss";
                             SimpleDateFormat formatter = new SimpleDateFormat(pattern);
                             Date dtTime = formatter.parse(strTemp1);

                             DebugManager.debug("AC",  "The date formating is :" + dtTime.toString());
                             strExpDt = dtTime.toString();
                         } catch (ParseException pe) {
                             DebugManager.debug("AC",
                                                "LicenseFile.reportNonIOPasswords(): CAUGHT PARSE EXCEPTION");
                         }
                         //add the date here.
                         if (examPwd.getCatalogNumber().length() != 0) {
                             // Dated entries also go to the new or old vector according to the
                             // catalog number.
                             ReportNewPassword reportPwd =
                                 new ReportNewPassword(
                                     examPwd.getCatalogNumber(),
                                     examPwd.getCapacity(),
                                     examPwd.getNumOfLicenses(),
                                     strEncryptPwd,
                                     strCreationDt,
                                     strExpDt,
                                     examPwd.getPasswordType());

                             newLstPwds.addElement(reportPwd);
                         } else {

                                 ReportOldPassword reportPwd =
                                         new ReportOldPassword(
                                             strEncryptPwd,
                                             examPwd.getNumOfLicenses(),
                                             strCreationDt,
                                             strExpDt,
                                             examPwd.getPasswordType(),
                                             examPwd.getProductID());

                                     oldLstPwds.addElement(reportPwd);
                         }
                     }
                } //end of nonIO passwords

        }
        DebugManager.debug("AC",
                           "The number of elements in the new Vector is: " +
                           newLstPwds.size());
        DebugManager.debug("AC",
                           "The number of elements in the old Vector is: " +
                           oldLstPwds.size());

        DebugManager.debug("AC", "EXIT LicenseFile.reportNonIOPasswords()");
        // Returns true whenever the method completes. A missing file or a format error from
        // initPwd surfaces as an exception instead.
        return true;
    }

}
