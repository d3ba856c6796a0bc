package com.hp.ov.lic.sm;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.files.Password;
import com.hp.ov.lic.pdf.Feature;
import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.util.PPPData;
import java.awt.event.WindowAdapter;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <B>Provides security services including license validation and authorization
 * needed for License Management API and CLI </B><BR>
 */

public class SecurityModule extends WindowAdapter
{
    private Vector thePDF;
    private Err theError;
    private Hashtable pdfEntries;
    /**
     * Static, so the lock value set by validateLockParam is shared by every SecurityModule
     * instance and carries over from one call to the next.
     */
    private static String strLockParam = PPPData.STR_NULL;


    /**
     * Removes the licenses of the given product from the license file.
     * @param licXmlFileName
     * @param productID
     * @param strComputerID
     * @param lock   Lock object
     * @return the list of removed licenses
     * @throws com.hp.ov.lic.exception.OvLicException
     */ 
    public ArrayList ovLicRemoveLicense(String licXmlFileName, int productID, String strComputerID,
                                        OvLicLock lock)  throws OvLicException
    {
        ArrayList listLicInfos = new ArrayList();
        try
        {
            HashSet productIds = new HashSet();
            productIds.add(new Integer(productID));
            int blockType = -1;
            
            try
            {
                // The PDF must be loaded first, because validateLockParam reads the node type from
                // the first element of thePDF.
                initializePDFile(licXmlFileName);
                blockType = validateLockParam(lock);
            }
            catch(OvLicException e)
            {
                // Prefixes the source with this method's name, so a failure in initializePDFile
                // reports "ovLicRemoveLicense::initializePDFile".
                throw new OvLicException(e.getCode(), e.getAuxMessage(), "ovLicRemoveLicense::" +e.getSource());
            }
            
            // Passes blnRemove true, so the license file is rewritten without the matched
            // licenses. allowExpiredLicense is also true, so expired licenses can be removed too.
            listLicInfos = ovLicGetDetailsOfLicenses(productIds, strComputerID, blockType, true, true);
        }
        catch (PDFKeyNotFoundException exception)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicense()"+exception);
            throw new OvLicException (5995, "" + exception, "ovLicRemoveLicense");
        }
        catch (PDFFormatException p)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicense()"+p);
            throw new OvLicException(5996, "Incorrect PDFile format", "ovLicRemoveLicense");
        }		
        catch (PDFException e)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicense()"+e);
            throw new OvLicException(5996, "" + e, "ovLicRemoveLicense");
        }
        catch(OvLicException e)
        {
            DebugManager.debug("AP", "In ovLicRemoveLicense()" + e);
            throw e;
        }
        // An empty result is reported as error 5997 rather than returned as an empty list.
        if (listLicInfos.size() == 0)
        {
            throw new OvLicException (5997,"", "ovLicRemoveLicense");
        }
        return listLicInfos;		
    }


    /**
     * Removes the licenses of all features in the PDF from the license file.
     * @param licXmlFileName
     * @param lock   Lock object
     * @return the list of removed licenses
     * @throws com.hp.ov.lic.exception.OvLicException
     */ 
    public ArrayList ovLicRemoveLicenseSet(String licXmlFileName,
                                           OvLicLock lock) throws OvLicException
    {
        ArrayList listLicInfos = new ArrayList();
        try
        {
            HashSet productIds = new HashSet();
            int blockType = -1;
            String strComputerID = null;
            
            try
            {
                initializePDFile(licXmlFileName);
                blockType = validateLockParam(lock);
            }
            catch(OvLicException e)
            {
                throw new OvLicException(e.getCode(), e.getAuxMessage(), "ovLicRemoveLicenseSet::" +e.getSource());
            }
            
            // The set covers every feature in the first PDF, both InstantOn and non-InstantOn. The
            // HashSet drops duplicate feature IDs.
            Feature[] instantOnList = ((PDF)(thePDF.firstElement())).getIOFeatures();
            for (int i=0; i < instantOnList.length; i++) {
                productIds.add(new Integer(instantOnList[i].getFeatureID()));
            }
            Feature[] nonIOFeatures = getNotIOFeatures();
            for (int i=0; i < nonIOFeatures.length; i++) {
                productIds.add(new Integer(nonIOFeatures[i].getFeatureID()));
            }
            
            // strComputerID is null here, so licenses of every version are matched.
            listLicInfos = ovLicGetDetailsOfLicenses(productIds, strComputerID, blockType, true, true);
        }
        catch (PDFKeyNotFoundException e)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicenseSet()" + e);
            throw new OvLicException (5995, "" + e,"ovLicRemoveLicenseSet");
        }
        catch (PDFFormatException e)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicenseSet()" + e);
            throw new OvLicException(5996, "Incorrect PDFile format", "ovLicRemoveLicenseSet");
        }
        catch (PDFException e)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicenseSet()" + e);
            throw new OvLicException(5996, "" + e, "ovLicRemoveLicenseSet");
        }
        catch(OvLicException e)
        {
            DebugManager.debug("AP", "Exception In ovLicRemoveLicenseSet()" + e);
            throw e;
        }
        if (listLicInfos.size() == 0)
        {
            throw new OvLicException (5997,"", "ovLicRemoveLicenseSet");
        }
        
        return listLicInfos;		
    }
    
    private void initializePDFile(String licXmlFileName) throws OvLicException
    {
        // initialize the PDF file
        thePDF.removeAllElements();
        // Both collections are cleared so nothing from a previously loaded PDF stays behind when
        // initPDF runs again.
        pdfEntries.clear();
        if(!initPDF(licXmlFileName))
        {
            DebugManager.debug("AP", "In initializePDFile(): " + theError.toString());
            throw new OvLicException(5996, theError.toString(), "initializePDFile");
        }
    }
    
    private int validateLockParam(OvLicLock lock) throws OvLicException, PDFException,
            PDFFormatException, PDFKeyNotFoundException
    {
        int blockType = -1;
        
        // Returns -1 when the PDF gives no node type. In that case the lock is not read and
        // strLockParam keeps its previous value.
        int nodeType[] = ((PDF)(thePDF.firstElement())).getNodeType();
        
        if (nodeType != null)
        {
            blockType = nodeType[0];
            // The global lock under key 128 takes precedence. The value for the PDF's own block
            // type is used only when no global lock is set.
            strLockParam = lock.getValue(128);
            // we would like to first know the global lock
            if(strLockParam == null)
            {
                strLockParam = lock.getValue(blockType);
            }
        }
        
        // For External License 'Any' is valid value
        if(blockType == 4)
        {
            // For block type 4, a missing or blank lock value is turned into "any", which is
            // accepted for this type.
            if(strLockParam == null || strLockParam.trim().equals(""))
                strLockParam = "any";
        }
        
        // For these lock types wildcard lock values are not accepted
        if((strLockParam != null) && ((blockType == 1) ||
                (blockType == 2)))
        {
            // For block types 1 and 2, "*.*.*.*" and "any" (in any case, after trimming) are
            // rejected with 5992.
            if(strLockParam.trim().equals("*.*.*.*"))
                throw new OvLicException(5992, "", "validateLockParam");
            else if(strLockParam.trim().equalsIgnoreCase("any"))
                throw new OvLicException(5992, "", "validateLockParam");
        }
        return blockType;
    }
    
    private ArrayList ovLicGetDetailsOfLicenses(HashSet productIds, String version,
                                                int blockType, boolean allowExpiredLicense, boolean blnRemove)
    throws OvLicException
    {
        boolean returnThisLicense = false;
        int returnCount=0;
        int writeBackCount=0;
        
        ArrayList returnList = new ArrayList();
        FileInputStream licFile = null;
        BufferedReader reader = null;
        ArrayList writeBackList = new ArrayList();
        
        String lineLic=null;
        // Licenses are always read from, and written back to, this fixed path, not from
        // licXmlFileName.
        String pathToFile = PPPData.STR_LIC_FILE_PATH;
        
        DebugManager.debug("AP", "Entered GetDetailsOfLicenses.with blnRemove: " + blnRemove);
        
        try
        {
            licFile = new FileInputStream(pathToFile);
            reader = new BufferedReader(new InputStreamReader(licFile));
            
            while ((lineLic = reader.readLine()) != null)
            {
                
                lineLic = lineLic.trim();
                try
                {
                    returnThisLicense = false;
                    
                    OvLicLicense ovLicLicense = new OvLicLicense();
                    DebugManager.debug("AP", "Processing license: "+lineLic);
                    
                    DebugManager.debug("AP", "Is this license returned: "+returnThisLicense);
                    
                    // Blank lines skip decryption. returnThisLicense stays false, so they are
                    // written back as empty lines.
                    if(lineLic.trim().length() > 0)
                    {
                        ovLicLicense.setRawLicense(lineLic);
                        
                        String decryptedKey = Password.decryptKey(lineLic) ;
                        Password password = new Password();
                        
                        boolean validity = false;
                        LicenseFile licenseFilePresent = new LicenseFile();
                        licenseFilePresent.init(pathToFile,this);
                        if (password.initPwd(decryptedKey, allowExpiredLicense, true, licenseFilePresent)) {
                            validity = true;
                        }
                        
                        // Every license that is kept rather than returned goes to writeBackList.
                        // When blnRemove is set, that list becomes the new content of the license
                        // file.
                        if(!validity) // if given license is not valid
                        {
                            DebugManager.debug("AP", "License not valid. Adding it to list of licenses to be written back");
                            writeBackList.add(writeBackCount,lineLic);
                            writeBackCount++;
                            continue;
                        }
                        
                        // If productId is not equal to one in PDFs,
                        if(!productIds.contains(new Integer(password.getProductID())))
                        {
                            DebugManager.debug("AP", "This license does not contain our feature ID." +
                                    "Adding it to list of licenses to be written back");
                            writeBackList.add(writeBackCount,lineLic);
                            writeBackCount++;
                            continue;
                        
                        }
                        // If version id not equal to one in the PDFs,
                        else if((version != null) && !(version.trim().equalsIgnoreCase("X")) && !(password.getProductVersion().trim().equalsIgnoreCase("X")) && !(password.getProductVersion().trim().equals(version.trim())))
                        {
                            // The version filter applies only when a version is given. "X" on
                            // either side matches any version; otherwise the trimmed versions must
                            // be equal, case-sensitively.
                            DebugManager.debug("AP", "Version number does not match. Add this to lic file");
                            writeBackList.add(writeBackCount,lineLic);
                            writeBackCount++;
                            continue;
                        
                        }
                        else
                        {
                            // Password type 0 is handled as InstantOn. Its expiry comes from the
                            // local InstantOn date, not from the password.
                            if(password.getPasswordType() == 0)
                            {
                                DebugManager.debug("AP", "License is InstantOn.");
                                // update the local instant on info
                                if(!updateIOInfoInLocalFile())
                                {
                                    DebugManager.debug("SU", "ovLicGetDetailsOfLicenses(): error updating local file with IO info");
                                    DebugManager.debug("SU", "Failed to update io info in local file, ovLicGetDetailsOfLicenses");
                                }

                                IntValue remaining = new IntValue();
                                StringBuffer expireDateB = new StringBuffer ();
                                // A valid InstantOn date keeps the license. With
                                // allowExpiredLicense it is kept even after the date has passed.
                                if (validateIODate(expireDateB, remaining) == true || allowExpiredLicense == true) {
                                    if (expireDateB.toString() != null) {
                                        // set the expiration date to the last second of that day
                                        SimpleDateFormat formatter= new SimpleDateFormat("MM/dd/yyyy");
                                        ParsePosition oParse = new ParsePosition (0);
                                        Date expDate = formatter.parse(expireDateB.toString().trim(), oParse);
                                        java.util.Calendar oCal = Calendar.getInstance();
                                        oCal.setTime(expDate);
                                        oCal.set(Calendar.HOUR_OF_DAY, 23);
                                        oCal.set(Calendar.MINUTE, 59);
                                        oCal.set(Calendar.SECOND, 59);
                                        // The parsed date is moved to 23:59:59 local time, so the
                                        // license counts as valid for the whole expiry day. The
                                        // value is stored in seconds.
                                        ovLicLicense.setExtExpiryDate(oCal.getTime().getTime()/1000L);
                                    }
                                    
                                    ovLicLicense.setIODuration(password.getInstantOnDuration());
                                    ovLicLicense.setIODaysRemaining(remaining.getIntValue());
                                }
                                else // IO date expired, just add to write back list
                                {
                                    DebugManager.debug("AP", "Expired InstantOn. Add this to lic file");
                                    writeBackList.add(writeBackCount, lineLic);
                                    writeBackCount++;
                                    continue;
                                }
                            }  // end of License is InstantOn.
                            else
                            {
                                ovLicLicense.setExtStartDate(password.getLongFutureStartDate());
                                // Per the comments below, any value other than 900703 is treated
                                // as a temporary license's expiry in epoch seconds. 900703 itself
                                // is stored unchanged.
                                if (password.getLongExpirationDate() != 900703L)  // if temp license
                                {
                                    java.util.Calendar c = Calendar.getInstance();
                                    c.setTime(new Date (password.getLongExpirationDate()*1000L));
                                    // The stored expiry is the last second of the day before the
                                    // password's expiry. For example, with the JVM in UTC, 86400
                                    // becomes 86399.
                                    c.add(Calendar.DAY_OF_YEAR, -1);
                                    c.set(Calendar.HOUR_OF_DAY, 23);
                                    c.set(Calendar.MINUTE, 59);
                                    c.set(Calendar.SECOND, 59);
                                    ovLicLicense.setExtExpiryDate(c.getTime().getTime()/1000L);
                                }
                                else // perm license
                                {
                                    ovLicLicense.setExtExpiryDate(password.getLongExpirationDate());
                                }
                            }
                            
                            ovLicLicense.setRawLicense(lineLic);
                            ovLicLicense.setFeatureID(password.getProductID());
                            ovLicLicense.setCapacity(password.getCapacity());
                            ovLicLicense.setLTU(password.getNumOfLicenses());
                            ovLicLicense.setFeatureVersion(password.getProductVersion());
                            String strFeatureDesc = ((Feature)getFeature(password.getProductID(),
                                    password.getProductVersion())).getDesc();
                            ovLicLicense.setFeatureDescription(strFeatureDesc);
                            
                            
                            ovLicLicense.setLockedType(blockType);
                            ovLicLicense.setIPAddress(password.getIpRange());
                            
                            ovLicLicense.setHostID(password.getHostID());
                            ovLicLicense.setDeviceID(password.getDiskID());
                            ovLicLicense.setMACAdd(password.getMACAddress());
                            ovLicLicense.setPasswordType(password.getPasswordType());
                            
                            ovLicLicense.setAnnotation(password.getPasswordAnnotation());
                            ovLicLicense.setProductNumber(password.getCatalogNumber());
                            ovLicLicense.setCreatedTime(password.getCreationTime());
                            ovLicLicense.setDeviceID(password.getDiskID());
                            ovLicLicense.setHostID(password.getHostID());
                            
                            // returnCount always equals the list size at this point, so this
                            // appends.
                            returnList.add(returnCount, ovLicLicense);
                            returnCount++;
                            returnThisLicense = true;
                            DebugManager.debug("AP", "In ovLicGetDetailsOfLicenses():Added object to return: "+ ovLicLicense);
                            
                        }
                    }
                    // A non-blank line that reached this point was either returned or skipped by
                    // continue. Only blank lines get here with returnThisLicense false.
                    if(!returnThisLicense)
                    {
                        DebugManager.debug("AP", "This lic is not returned.So write it back to LicFile.");
                        writeBackList.add(writeBackCount, lineLic);
                        writeBackCount++;
                    }
                    
                } catch  (Exception e)
                {
                    // An exception only ends the handling of the current line; the loop goes on to
                    // the next line.
                    DebugManager.debug("AP","Exception In ovLicGetDetailsOfLicenses():"+e.toString());
                }
            }
            
            // rewrite the license file with the licenses that were not returned
            if(blnRemove)
            {
                // Only licenses that were not returned are written back. Without blnRemove, the
                // file is left untouched.
                writeLicenseFile(writeBackList);
            }
            
        } catch (FileNotFoundException e)
        {
            DebugManager.debug("AP","In ovLicGetDetailsOfLicenses(): LicenseFile Not Found");
            // Error codes: a missing license file is 5994. Any other failure while reading or
            // rewriting, including in writeLicenseFile, is 5993.
            throw new OvLicException(5994, "", "ovLicGetDetailsOfLicenses");
        } catch (Exception e)
        {
            DebugManager.debug("AP","In ovLicGetDetailsOfLicenses(): LicenseFile Cannot be Accessed");
            throw new OvLicException(5993, "", "ovLicGetDetailsOfLicenses");
        } finally
        {
            try
            {
                if(reader != null)
                    reader.close();
                if(licFile != null)
                    licFile.close();
            } catch (IOException e) {DebugManager.debug("AP","In ovLicGetDetailsOfLicenses(): LicenseFile Cannot be Closed");}
        }
        // When blnRemove is set, the file has already been rewritten by this point, with all of
        // its lines kept.
        if (returnCount == 0)
        {
            throw new OvLicException (5997, "", "ovLicGetDetailsOfLicenses");
        }
        return returnList;
    }
    
    private void writeLicenseFile(ArrayList toWriteBack) throws Exception
    {
        // FileWriter truncates the file as soon as it is opened. An empty list therefore leaves an
        // empty license file, and a failure partway leaves only the lines written so far.
        FileWriter fwriter = new FileWriter(PPPData.STR_LIC_FILE_PATH);
        BufferedWriter bwriter = new BufferedWriter(fwriter);
        try
        {
            for (int i = 0; i < toWriteBack.size(); i++)
            {
                
                bwriter.write((String)toWriteBack.get(i));
                bwriter.newLine();
                // Flushing after each line pushes every written license to the file before the
                // next one is written.
                bwriter.flush();
            }
        } catch (Exception ex)
        {
            throw ex;
        } finally
        {
            if(bwriter != null)
                bwriter.close();
            if(fwriter != null)
                fwriter.close();
        }
    }
    
    
    
    /**
     * <B>Get an OvLicLicense object and checks the license status </B><BR>
     * If an error occurrs then the Err object will get the error <BR>
     * @param licXmlFileName - pdf file
     * @param lock - Lock object
     * @param err  - Error object
     * @return an OvLicLicense which has the license details, or null on error
     */
    public OvLicLicense ovLicGetLicenseStatus(String licXmlFileName, OvLicLock lock, Err err)
    {
        OvLicLicense license = null;
        try
        {
            // Each Err overload delegates to the throwing variant and turns any exception into
            // err. It returns null in that case, so callers must check err.
            license = ovLicGetLicenseStatus(licXmlFileName, lock);
        } catch(OvLicException e)
        {
            // An OvLicException keeps its own code and source. Any other exception is recorded as
            // code -1 under this method's name.
            err.copyValue( e.getCode(), e.getSource(), e.getMessage());
        } catch (Exception e)
        {
            DebugManager.debug("AP","In OvLicGetLicenseStatus():Exception occurred"+e);
            err.copyValue( -1, "OvLicGetLicenseStatus", "UnExpected Java Error Occurred!");
        }
        return license;
    }
    
    
    /**
     * <B>Get an OvLicLicense object for the given productId </B><BR>
     * If an error occurrs then the Err object will get the error <BR>
     * @param licXmlFileName - pdf file
     * @param productID - product ID of the license
     * @param compID - passed on to the license lookup
     * @param lock - Lock object
     * @param err  - Error object
     * @return OvLicLicense object for the given Product Id, or null on error
     */
    public OvLicLicense ovLicGetLicenseDetail( String licXmlFileName, int productID, String compID, OvLicLock lock, Err err)
    
    {
        OvLicLicense Lic = null;
        
        try
        {
            Lic =  ovLicGetLicenseDetail( licXmlFileName, productID, compID, lock);
        } catch(OvLicException e)
        {
            err.copyValue( e.getCode(), e.getSource(), e.getMessage());
        } catch (Exception e)
        {
            DebugManager.debug("AP","In ovLicGetLicenseDetail():Exception occurred"+e);
            err.copyValue( -1, "ovLicGetLicenseDetail", "UnExpected Java Error Occurred!");
        }
        
        return Lic;
    }
    
    
    /**
     * <B>Get an licenses Details for a set of Products</B><BR>
     * @param pdf - pdf file
     * @param lock - Lock object
     * @param err  - Error object
     * @return an ArrayList of licenses corresponding to the given set of product Ids in the PDF
     */
    public ArrayList ovLicGetLicensesDetailSet(String pdf,  OvLicLock lock, Err err)
    {
        ArrayList objLicenses = null;
        
        try
        {
            objLicenses = (ArrayList) ovLicGetLicensesDetailSet(pdf,lock);
        }
        catch(OvLicException e)
        {
            err.copyValue( e.getCode(), e.getSource(), e.getMessage());
        }
        catch (Exception e)
        {
            DebugManager.debug("AP","In ovLicGetLicensesDetailSet():Exception occurred"+e);
            err.copyValue( -1, "ovLicGetLicensesDetailSet", "UnExpected Java Error Occurred!");
        }
        return objLicenses;
    }
    
    
    /**
     * <B>Returns the list of licenses corresponding to a given product Id</B><BR>
     * <BR>
     * If an error occurrs then the Err object will get the error<BR>
     * @param licXmlFileName - pdf file
     * @param productID - productID of the licenses
     * @param compID - passed on to the license report
     * @param localLockedOnly - passed on to the license report
     * @param lock - Lock object
     * @param err  - Error object
     * @return list of licenses, or null on error
     */
    public ArrayList ovLicReportLicense(String licXmlFileName, int productID, String compID, boolean localLockedOnly, OvLicLock lock, Err err)
    {
        ArrayList ans = null;
        try
        {
            ans = ovLicReportLicense(licXmlFileName, productID,compID, localLockedOnly, lock );
        } catch(OvLicException e)
        {
            err.copyValue( e.getCode(), e.getSource(), e.getMessage());
        } catch (Exception e)
        {
            DebugManager.debug("AP","In ovLicReportLicense():Exception occurred"+e);
            err.copyValue( -1, "ovLicReportLicense", "UnExpected Java Error Occurred!");
        }
        return ans;
    }
    
    
    /**
     * <B>Returns the list all the licenses</B><BR>
     * <BR>
     * If an error occurrs then the Err object will get the error<BR>
     * @param licXmlFileName - pdf file
     * @param localLockedOnly - passed on to the license report
     * @param lock - Lock object
     * @param err  - Error object
     * @return an arraylist of licenses, or null on error
     */
    public ArrayList ovLicReportLicenseSet(String licXmlFileName, boolean localLockedOnly , OvLicLock lock, Err err)
    {
        ArrayList ans = null;
        try
        {
            ans = ovLicReportLicenseSet( licXmlFileName, localLockedOnly, lock );
        } catch(OvLicException e)
        {
            err.copyValue( e.getCode(), e.getSource(), e.getMessage());
        } catch (Exception e)
        {
            DebugManager.debug("AP","In ovLicReportLicenseSet():Exception occurred"+e);
            err.copyValue( -1, "ovLicReportLicenseSet", "UnExpected Java Error Occurred!");
        }
        return ans;
    }
    
    /**
     * <B>Removes the licenses of the given product</B><BR>
     * If an error occurrs then the Err object will get the error<BR>
     * @param licXmlFileName - pdf file
     * @param productID - productID
     * @param compID - version filter for the licenses to remove
     * @param lock - Lock object
     * @param err  - Error object
     * @return an arraylist of removed licenses, or null on error
     */
    public ArrayList ovLicRemoveLicense(String licXmlFileName, int productID, String compID, OvLicLock lock, Err err)
    {
        ArrayList ans = null;
        
        try
        {
            ans = ovLicRemoveLicense( licXmlFileName, productID, compID, lock );
        } catch(OvLicException e)
        {
            err.copyValue( e.getCode(), e.getSource(), e.getMessage());
        } catch (Exception e)
        {
            DebugManager.debug("AP","In ovLicRemoveLicense():Exception occurred"+e);
            err.copyValue( -1, "ovLicRemoveLicense", "UnExpected Java Error Occurred!");
        }
        return ans;
    }
    
    
    /**
     * <B>Removes the licenses of all features in the PDF</B><BR>
     * <BR>
     * If an error occurrs then the Err object will get the error<BR>
     * @param licXmlFileName - pdf file
     * @param lock - Lock object
     * @param err  - Error object
     * @return an arraylist of removed licenses, or null on error
     */
    public ArrayList ovLicRemoveLicenseSet(String licXmlFileName, OvLicLock lock, Err err)
    {
        ArrayList ans = null;
        try
        {
            ans = ovLicRemoveLicenseSet( licXmlFileName, lock );
        } catch(OvLicException e)
        {
            err.copyValue( e.getCode(), e.getSource(), e.getMessage());
        } catch (Exception e)
        {
            DebugManager.debug("AP","In ovLicRemoveLicenseSet():Exception occurred"+e);
            err.copyValue( -1, "ovLicRemoveLicenseSet", "UnExpected Java Error Occurred!");
        }
        return ans;
    }
    
    
}
