package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CacheFileNotFoundException;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.ErrorFile;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.LocalFileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.pdf.Rule;
import com.hp.ov.lic.util.DateHelper;
import com.hp.ov.lic.util.Encrypt;
import com.hp.ov.lic.util.FileNameEncrypt;
import com.hp.ov.lic.util.PPPData;
import java.awt.event.WindowAdapter;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

// This file is an excerpt of the SecurityModule class. It holds the methods that manage
// the cache file, the checksum, the generation dates and the locale and date records
// kept in the PSD and local stores.
// Members used here that are declared in other parts of the class:
//   public native int setDateKey(int keyType, String dateId, String dateValue)
//   public native int getDateKey(int keyType, String dateId, Vector keyValues)
//   public String getPSDFile() throws PDFException, PSDException
//   public String[] getRules() throws PDFException
//   public String getProdVersion() throws PDFFormatException
//   public String getProdCode() throws PDFFormatException
public class SecurityModule extends WindowAdapter {
    private int intCountOfProducts;
    private LicenseFile theLicenseFile;
    private Vector thePDF;
    private Vector featInfos;
    private Err theError;
    private FileNameEncrypt fEnc;
    private static String strDataDir;
    /**
     * Both stores are static, so every SecurityModule in the JVM shares one cache and one local
     * table. hashLocal stays null until the first readLocalFile or writeLocalFile.
     */
    private static Vector vctCacheFile = new Vector();
    private static Hashtable hashLocal = null;

    /**
	 * method isCacheFilePresent
	 *
	 * @return File
	 * @brief returns the File object for the cache file
	 *
	 * This method returns the File object for the cache file, or null if
	 * the cache file does not exist.
	 */
	private File isCacheFilePresent() throws CacheFileNotFoundException, PDFFormatException
	{
		DebugManager.debug("SU", "Entered SecurityModule.isCacheFilePresent");

		// thePDF must hold at least one PDF; firstElement throws NoSuchElementException when it is
		// empty.
		String productCode = ((com.hp.ov.lic.pdf.PDF)thePDF.firstElement()).getProdCode();
		String cacheFileName = productCode + "cacheFile";

		// encrypt the file name
		try
		{
			cacheFileName = fEnc.doFEncrypt(cacheFileName);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			DebugManager.debug("SU","SecurityModule.isCacheFilePresent(): "
					+"Failed to encrypt file: "
					+cacheFileName);
			PPPException theEx =
				new PPPException("SecurityModule.isCacheFilePresent",
					834, cacheFileName);
			theError.copyValue(theEx);

			DebugManager.debug("SU",
					"Exiting with error, SecurityModule.isCacheFilePresent"
					+theEx.toString());
			// A failed encryption and a missing file both return null. Only theError, holding code
			// 834, tells them apart.
			return null;
		}

		
		// strDataDir must end with a separator: with "data/" the path is "data/cache/<encrypted
		// name>.txt".
		String cacheFileFullPath = strDataDir + "cache" + PPPData.FILE_SEPARATOR +  cacheFileName + ".txt";


        File fileCacheFile = new File(cacheFileFullPath);
		if (fileCacheFile.exists() == false)
		{
			DebugManager.debug("SU", "Exiting with no file, SecurityModule.isCacheFilePresent" + fileCacheFile.toString());
			return null;
		}
		else
		{
			DebugManager.debug("SU","Exiting with file, SecurityModule.isCacheFilePresent"+fileCacheFile.toString());
			return fileCacheFile;
		}
	}


	/**
	 * method generateCacheFile
	 *
	 * @return File
	 * @brief Builds the cache from the license passwords and the rules
	 *
	 * This method reads the passwords, applies the rules to them and stores
	 * the result as the cache.  Returns null if an error occurs or no
	 * password is found.
	 */
	private File generateCacheFile(boolean bLicenseFileChanged)
	{
		DebugManager.debug("SU", "Entered SecurityModule.generateCacheFile");
		
		// initialize vector of current feature information
        featInfos.removeAllElements();
		int intResetCount = -1;
		int currentResetCount = 0;

		try{
            // if the passwords were read from the PDS, set the reset count to 30, or else 1
            int iRet = theLicenseFile.initPwds(bLicenseFileChanged, featInfos);
            DebugManager.debug("SU", "In SM.generateCacheFile; LicenseFile.initPwds returned: " + iRet);
            if (iRet == 2)
                updateCacheResetCountInPSDFile(30);
            else
                updateCacheResetCountInPSDFile(1);
		}
		catch(PDFException e)
		{
			theError.copyValue(e, "SecurityModule.generateCacheFile");

			DebugManager.debug("SU","Exiting with error, SecurityModule.generateCacheFile "+e.toString());
			return null;
		}
		catch(FileException e)
		{
			theError.copyValue(e, "SecurityModule.generateCacheFile");

			DebugManager.debug("SU","Exiting with error, SecurityModule.generateCacheFile "+e.toString());
			return null;
		}
		catch(PSDException e)
		{
			// Unlike the other catches, this one does not return: the error stays in theError and
			// the cache is still built.
			theError.copyValue(e, "SecurityModule.generateCacheFile");

			DebugManager.debug("SU","Exiting with error, SecurityModule.generateCacheFile "+e.toString());
		}

		String strPDFPath = "";
		String productCode = "";

		try
		{
			productCode = this.getProdCode();
		}
		catch (PDFFormatException e)
		{
			theError.copyValue(e, "SecurityModule.generateCacheFile");

			DebugManager.debug("SU","Exiting with error, SecurityModule.generateCacheFile "+e.toString());
			return null;
		}

		String cacheFileName = "";
		String cacheFileFullPath = "";
		File fileCacheFile = null;
		
		// Any stale cache file is removed, so isCacheFilePresent then returns null. The method
		// ends with error 830.
		if (featInfos.size() == 0)
		{
			// if the cache is empty, check if an old cache file exists
			// and then delete it.
			
			cacheFileName = productCode + "cacheFile";
			try
			{
				cacheFileName = fEnc.doFEncrypt(cacheFileName);
			}
			catch(StringIndexOutOfBoundsException e)
			{
				DebugManager.debug("SU","SecurityModule.generateCacheFile(): "
						+"Failed to encrypt file: "
						+cacheFileName);
				PPPException theEx =
					new PPPException("SecurityModule.generateCacheFile",
						834, cacheFileName);
				theError.copyValue(theEx);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.generateCacheFile "+theEx.toString());
				return null;
			}

			cacheFileFullPath = strDataDir + "cache" + PPPData.FILE_SEPARATOR +  cacheFileName + ".txt";

			fileCacheFile = new File(cacheFileFullPath);
			if (fileCacheFile.exists() == true)
			{
				DebugManager.debug("SU","SecurityModule.generateCacheFile(): "+
						"Removing the cache file "+ cacheFileFullPath);
				fileCacheFile.delete();
			}
			DebugManager.debug("SU","generateCacheFile(): No password found");
			PPPException exTemp = new PPPException("SecurityModule.generateCacheFile", 830);
			theError.copyValue(exTemp);

			DebugManager.debug("SU","Exiting with error, SecurityModule.generateCacheFile "+exTemp.toString());
			return null;
		}
		
		Rule theRule = new Rule(featInfos, this);
		featInfos.removeAllElements();
		String[] strSplitFeatInfo = null;
		try
		{
			strSplitFeatInfo = this.getRules();
			// When getRules returns null, featInfos stays empty after the clear above. An empty
			// cache is then stored and the File is still returned.
			if(strSplitFeatInfo != null)
			{
				DebugManager.debug("SU","SecurityModule.generateCacheFile: before applying rules");

				featInfos = theRule.applyRules(strSplitFeatInfo);

				DebugManager.debug("SU","SecurityModule.generateCacheFile: successfully applied rules");
				
			}
		}
		catch(PDFException e)
		{
			theError.copyValue(e, "SecurityModule.generateCacheFile");

			DebugManager.debug("SU","Exiting with error, SecurityModule.generateCacheFile "+e.toString());
			return null;
		}
		
		DebugManager.debug("SU", "SM.generateCacheFile; resultant vector, featInfos size == " + featInfos.size());

		// encrypt the file name
		cacheFileName = productCode + "cacheFile";
		try
		{
			cacheFileName = fEnc.doFEncrypt(cacheFileName);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			DebugManager.debug("SU","SecurityModule.generateCacheFile(): "
					+"Failed to encrypt file: "
					+cacheFileName);
			PPPException theEx =
				new PPPException("SecurityModule.generateCacheFile",
					834, cacheFileName);
			theError.copyValue(theEx);

			DebugManager.debug("SU",
					"Exiting with error, SecurityModule.generateCacheFile "
					+theEx.toString());
			return null;
		}

		// Name, encryption and path must match isCacheFilePresent and the delete branch above, or
		// the cache is looked up under a different file.
		cacheFileFullPath = strDataDir + "cache" + PPPData.FILE_SEPARATOR +  cacheFileName + ".txt";
		
		fileCacheFile = new File(cacheFileFullPath);

		try
		{
			// writeToFile only keeps a clone of featInfos in vctCacheFile. Nothing in this method
			// creates the file on disk.
			writeToFile(fileCacheFile, featInfos);
			// record the generation date in the PSD file.

			try
			{
				// A failed date update is only logged; the cache still counts as generated.
				updateLastGenDateInPSDFile();
			}
			catch (PSDException e)
			{
				DebugManager.debug("SU","Failed to updated gen date in PSD file "+e.toString());
			}
			catch (PDFException e)
			{
				DebugManager.debug("SU","Failed to updated gen date in PSD file "+e.toString());
			}
		}
		catch(IOException ie)
		{
			DebugManager.debug("SU","generateCacheFile(): Error writing "+ ie.getMessage());
			theError.copyValue(820, "SecurityModule.generateCacheFile", ErrorFile.getErrorFile().getMsg(820));

			DebugManager.debug("SU", "Exiting with error, SecurityModule.generateCacheFile");
			return null;
		}
		DebugManager.debug("SU", "Exiting normally, SecurityModule.generateCacheFile");
		return fileCacheFile;
	}


	/**
	 * method isLicenseFileChanged
	 *
	 * @return boolean
	 * @brief Returns true if the license file has been changed otherwise false
	 *
	 * This method compares the checksum of the license file with the one
	 * stored in the PSD and stores the new checksum when they differ.
	 */
	private boolean isLicenseFileChanged() throws PSDException, PDFException
	{
		DebugManager.debug("SU", "Entered SecurityModule.isLicenseFileChanged");

		long longCRCBeforeLicFileRead = -1;
		long longCRCAfterLicFileRead = -1;

		longCRCAfterLicFileRead = theLicenseFile.getCRCValue();
		longCRCBeforeLicFileRead = getCRCValue();
		
		// A missing Checksum reads as -1, so a license CRC of -1 counts as unchanged.
		if(longCRCBeforeLicFileRead == longCRCAfterLicFileRead)
		{
			// license file has not been changed
			DebugManager.debug("SU", "Exiting normally, SecurityModule.isLicenseFileChanged; "
						+ "no change in license file's contents");
			return false;
		}

		// The new checksum is stored before returning true. If storing throws, the exception
		// propagates and the change is not reported.
		setCRCValue(longCRCAfterLicFileRead);
		DebugManager.debug("SU", "Exiting normally, SecurityModule.isLicenseFileChanged; "
					+ "license file contents have changed");
		return true;
	}


	/**
	 * method getCRCValue
	 *
	 * @return long
	 * @brief returns the previous CRC value from the PSD file.
	 * @throws PSDException
	 *
	 * This returns the previous CRC value from the PSD file.  Returns -1
	 * if the entry does not exist.
	 */
	private long getCRCValue() throws PSDException, PDFException
	{
		DebugManager.debug("SU", "Entered SecurityModule.getCRCValue");

		String strCRC = null;
		// if "Checksum" is not present, the default CRC value will be -1
		long longCRCValue = -1;

		// readPSDFile returns a new, empty table on each call, so no Checksum entry is found here
		// and -1 is returned.
		Hashtable hashtInfo = readPSDFile();
		strCRC = (String) hashtInfo.get("Checksum");
		if(strCRC != null)
		{
			// A non-numeric entry throws NumberFormatException to the caller rather than reading
			// as missing.
			longCRCValue = Long.parseLong(strCRC.trim());
		}

		DebugManager.debug("SU", "Exiting normally, SecurityModule.getCRCValue");
		return longCRCValue;
	}


	/**
	 * method setCRCValue
	 *
	 * @brief updates the checksum entry with the specified value in the PSD.
	 * @throws PSDException
	 *
	 * This method throws PSDException if an error occurs during the update operation
	 */
	private void setCRCValue(long longNewCRCValue) throws PSDException, PDFException
	{
		DebugManager.debug("SU", "Entered SecurityModule.setCRCValue");

		Hashtable hashtInfo = readPSDFile();
		hashtInfo.put("Checksum", String.valueOf(longNewCRCValue));
		writePSDFile(hashtInfo);

		DebugManager.debug("SU", "Exiting normally, SecurityModule.setCRCValue");
	}


	/**
	 * method readLastGenDateFromPSDFile
	 *
	 * @return String
	 * @brief returns the last cache file generation date 
	 * @throws PSDException
	 *
	 * This method returns the last cache file generation date.
	 */
	private String readLastGenDateFromPSDFile(IntValue rCntr) throws PSDException, PDFException
	{
		// rCntr is an out parameter and is always set, to 1 when the entry is missing, blank or
		// not a number. Returns null when there is no LastGeneratedDate entry.
		DebugManager.debug("SU", "Entered SecurityModule.readLastGenDateFromPSDFile");

		String strDate = null;
		String strResetCount = null;
		
		Hashtable hashtInfo = readPSDFile();
		
		// get the number of times the cache file is reset
		strResetCount = (String) hashtInfo.get("CacheResetCount");
		if((strResetCount != null) && (strResetCount.trim().length() != 0))
		{
			try
			{
				// The blank check trims but parseInt does not, so " 30" fails and falls back to 1.
				rCntr.setIntValue(Integer.parseInt(strResetCount));
			}
			catch(NumberFormatException e)
			{
				// default value is 1
				rCntr.setIntValue(1);
			}
		}
		else
		{
			// default value is 1
			rCntr.setIntValue(1);
		}
		DebugManager.debug("SU", "Exiting normally, SecurityModule.readLastGenDateFromPSDFile"
			+ "; resetCount: " + rCntr.getIntValue());

		strDate = (String) hashtInfo.get("LastGeneratedDate");

		return strDate;
	}


	/**
	 * method updateCacheResetCountInPSDFile
	 *
	 * @return void
	 * @brief updates the cache reset count in the PSD file
	 * @throws PSDException
	 *
	 * This method updates the cache reset count in the PSD file
	 */
	private void updateCacheResetCountInPSDFile(int newCount) throws PSDException, PDFException
	{
		DebugManager.debug("SU", "Entered SecurityModule.updateCacheResetCountInPSDFile");

		Hashtable hashtInfo = readPSDFile();
		hashtInfo.put("CacheResetCount", String.valueOf(newCount));
		writePSDFile(hashtInfo);

		DebugManager.debug("SU", "Exiting normally, SecurityModule.updateCacheResetCountInPSDFile");
	}


	/**
	 * method updateLastGenDateInPSDFile
	 *
	 * @return void
	 * @brief Gets the current system date and stores it in the PSD.
	 * @throws PSDException
	 *
	 * This method gets the current system date and stores it in the PSD as
	 * the last cache generation date.
	 */
	private void updateLastGenDateInPSDFile() throws PSDException, PDFException
	{
		DebugManager.debug("SU", "Entered SecurityModule.updateLastGenDateInPSDFile");

		Hashtable hashtInfo = readPSDFile();

		DateHelper objDateHelper = new DateHelper();
		
		hashtInfo.put("LastGeneratedDate", objDateHelper.getMonth() + "/" + objDateHelper.getDay() + "/" + objDateHelper.getYear());
		writePSDFile(hashtInfo);

		DebugManager.debug("SU", "Exiting normally, SecurityModule.updateLastGenDateInPSDFile");
	}

	/**
	* method writePSDFile
	*
	* @param hashtAllInfo the entries for the PSD
	*
	* @return Always returns false
	*
	* @throws PSDException
	*
	* @brief looks up the PSD file; the entries are not written
	*/
	public boolean writePSDFile(Hashtable hashtAllInfo) throws PSDException, PDFException
	{
		DebugManager.debug("SU", "Entered SecurityModule.writePSDFile");

		boolean psdUpdated = false;

		getPSDFile();

		return psdUpdated;
	}


	/**
	* method readPSDFile
	*
	* @return an empty hashtable
	*
	* @throws PSDException
	*
	* @brief Called to read from PSD
	*/
	public Hashtable readPSDFile() throws PSDException, PDFException
	{
		Hashtable hashtRet = null;

		hashtRet = new Hashtable();
		
		return hashtRet;
	}



	/**
	 * Keeps a copy of the data vector as the cache contents.
	 *
	 * @param thefile the cache file
	 * @param dataVector the data to keep
	 */
	private void writeToFile(File thefile, Vector dataVector) throws IOException
	{
		DebugManager.debug("SU", "Entered SecurityModule.writeToFile");
		
		// Vector.clone is shallow: the stored vector is new, but its elements are the same objects
		// as in dataVector. thefile is not used.
		vctCacheFile = (Vector)dataVector.clone();

		DebugManager.debug("SU", "Exiting normally, SecurityModule.writeToFile");
	}


	/**
	* Returns a copy of the cache contents.
	*
	* @param thefile the cache file
	*
	* @return a copy of the cached data vector
	*/
	private Vector readFromFile(File thefile) throws IOException, ClassNotFoundException
	{
		DebugManager.debug("SU", "Entered SecurityModule.readFromFile");

		Vector vctReturn;

		// Also shallow: changes to the returned vector do not reach vctCacheFile, but changes to
		// its elements do.
		vctReturn = (Vector)vctCacheFile.clone();

		DebugManager.debug("SU", "Exiting normally, SecurityModule.readFromFile");
		return vctReturn;
	}


	/**
	 * Records, for each IO feature of the PDFs, the newest product code and
	 * major version in the local store.
	 *
	 * @return true on success, otherwise false
	 */
	private boolean updateIOInfoInLocalFile()
	{
		// Each value is the product code plus major version. A record is only replaced by a larger
		// value, so running this again for the same product changes nothing. A PDF with no IO
		// feature list is skipped.
		try
		{
			Hashtable hashLocalFileInfo = readLocalFile();

			// tokenize with . as separator
			String strProdCodeVersion;
			// Only the part before the first dot is kept: code "ABC" with version "3.10" gives
			// "ABC3". An empty version makes nextToken throw NoSuchElementException, which is not
			// caught here.
			String strVersion = new StringTokenizer(this.getProdVersion(), ".").nextToken().trim();
			strProdCodeVersion = this.getProdCode() + strVersion;

			// now go through the PDF vector and add a record for each IO feature
			// with the current product code and version as the value

			String [] strPermittedList = null;
			String strOldProdCodeVersion;

			for (int i = 0; i < thePDF.size(); i++)
			{
				// get the list of permitted IO products/features
				strPermittedList =  ((com.hp.ov.lic.pdf.PDF)thePDF.elementAt(i)).getIOFeatureList();

				// check if there are any IO products/features
				if (strPermittedList != null)
				{
					for (int j = 0 ; j < strPermittedList.length; ++j)
					{
						// check if a record for the IO product/feature exists
						strOldProdCodeVersion = (String)hashLocalFileInfo.get(strPermittedList[j].trim());
						// Feature names are trimmed for both lookup and store, so padded names
						// share one record.
						if (strOldProdCodeVersion == null)
						{
							// no record exists, so add one with the new product/feature
							hashLocalFileInfo.put(strPermittedList[j].trim(), strProdCodeVersion);
						}
						else
						{
							// check for later version of existing IO product/feature
							// if the new version is newer (larger), then update the record
							if (strProdCodeVersion.compareTo(strOldProdCodeVersion) > 0)
							{
								// The comparison is lexicographic on the whole string, so a new
								// "ABC9" replaces an old "ABC10".
								hashLocalFileInfo.put(strPermittedList[j].trim(), strProdCodeVersion);
							}
						}
					}
				}
			}

			// all done, so write to local file
			writeLocalFile(hashLocalFileInfo);

			return true;
		}
		catch (PDFException e)
		{
			DebugManager.debug("SU", "SM.updateIOInfoInLocalFile; " + e.toString());
			theError.copyValue(e);

			return false;
		}
		catch (LocalFileException e)
		{
			DebugManager.debug("SU", "SM.updateIOInfoInLocalFile; " + e.toString());
			theError.copyValue(e);

			return false;
		}
	}


	/**
	 * Keeps a copy of the local file information.
	 *
	 * @param hInfo the local file information
	 *
	 * @return always true
	 *
	 * @throws LocalFileException
	 */
	public boolean writeLocalFile(Hashtable hInfo) throws LocalFileException
	{
		DebugManager.debug("SU", "Entered SecurityModule.writeLocalFile");

		// Shallow clone, so later puts into hInfo by the caller do not change the stored table.
		hashLocal = (Hashtable)hInfo.clone();

		DebugManager.debug("SU", "Exiting normally, SecurityModule.writeLocalFile.");
		return true;
	}


	/**
	 * Returns a copy of the local file information, creating it with a
	 * product count of 0 when none exists yet.
	 *
	 * @return the local file information
	 *
	 * @throws LocalFileException
	 */
	public Hashtable readLocalFile() throws LocalFileException
	{
		DebugManager.debug("SU", "Entered SecurityModule.readLocalFile");

		Hashtable hashRet = null;

		 
		if(hashLocal != null)
		{
			// Callers get a copy; their edits take effect only when passed to writeLocalFile.
			hashRet = (Hashtable)hashLocal.clone();
			DebugManager.debug("SU", "Exiting normally, SecurityModule.readLocalFile; "
				+ "returning clone data.");

		}
		else
		{
			// The first read seeds and saves Count "0", which setProdLocale parses when adding a
			// key.
			hashRet = new Hashtable();
			hashRet.put("Count", "0");
			writeLocalFile(hashRet);
			DebugManager.debug("SU", "Exiting normally, SecurityModule.readLocalFile; "
				+ "created a new clone");
		}
		return hashRet;
	}



	/**
	 * A private method to get the locale for the specified product name.
	 *
	 * @param strProdKeyID The unique product code + Version (without dot) for a product.
	 *
	 * @return The locale information for the product in a Locale object.
	*/
	private Locale getProdLocale(String strProdKeyID)
	{
		DebugManager.debug("SU", "Entered SecurityModule.getProdLocale");

		Locale theLocale = null;
		Hashtable hashLocalFileInfo = null;

		// get the local file information
		try
		{
			hashLocalFileInfo = readLocalFile();
		}
		catch(LocalFileException e)
		{
			theError.copyValue(e);

			DebugManager.debug("SU", "Exiting with error, SecurityModule.getProdLocale "+e.toString());
			return null;
		}
		
		// now get the locale for the specified product
		String strLocale = (String)hashLocalFileInfo.get(strProdKeyID);

		// If an entry was found
		if(strLocale != null)
		{
			StringTokenizer theTokens = new StringTokenizer(strLocale, "~");

			// The stored value is "language~country", e.g. "en~US" gives Locale("en", "US"). A
			// value with no "~", or nothing after it such as "en~", makes the second nextToken
			// throw NoSuchElementException.
			theLocale =	new Locale(theTokens.nextToken().trim(),
								theTokens.nextToken().trim());
		}

		DebugManager.debug("SU", "Exiting normally, SecurityModule.getProdLocale");
		return theLocale;
	}

	
	/**
	 * Stores theLocale for strProdKeyID as "language~country". Count and intCountOfProducts are
	 * raised only when the key is new. A locale with an empty country is stored as "en~", which
	 * getProdLocale cannot split into two tokens. A null theLocale throws NullPointerException.
	 * Returns false with theError set when the local store fails.
	 */
	private boolean setProdLocale(String strProdKeyID, Locale theLocale)
	{
		DebugManager.debug("SU", "Entered SecurityModule.setProdLocale");

		// set the return value - default is true
		boolean bReturn = true;
		int bNew = 1;
		Hashtable hashLocalFileInfo = null;

		// get the local file information
		try
		{
			hashLocalFileInfo = readLocalFile();
		}
		catch(LocalFileException e)
		{
			theError.copyValue(e);

			DebugManager.debug("SU","Exiting with error, SecurityModule.setProdLocale "+e.toString());
			return false;
		}

		// check if a record for the key exists
		if (hashLocalFileInfo.get(strProdKeyID) != null)
		{
			// yes, so the key is not a new one
			bNew = 0;
		}
		
		// now update/add the record with the required locale
		hashLocalFileInfo.put(strProdKeyID, theLocale.getLanguage() + "~" + theLocale.getCountry());

		// a new product increments the product count
		if (bNew != 0)
		{
			// Count is seeded as "0" by readLocalFile; if it is missing or not a number, this
			// throws NumberFormatException. Example: Count "2" with a new key becomes "3".
			int intTempBadCount =  (Integer.valueOf((String)hashLocalFileInfo.get("Count"))).intValue();
			intTempBadCount += 1;
			hashLocalFileInfo.put("Count",String.valueOf(intTempBadCount));
			intCountOfProducts = intTempBadCount;
		}
		
		try
		{
			writeLocalFile(hashLocalFileInfo);
		}
		catch(LocalFileException e)
		{
			theError.copyValue(e);

			DebugManager.debug("SU", "Exiting with error, SecurityModule.setProdLocale " + e.toString());
			bReturn = false;
		}

		DebugManager.debug("SU", "Exiting SecurityModule.setProdLocale");
		return bReturn;
	}


	/**
	 * Records the install date for the product key (code plus major version, encrypted) through
	 * getDateKey and setDateKey. getDateKey gives below 0 on error, 0 when no date is stored, and
	 * 1 when values were read into vctDateVal. Any other result falls through and returns true. On
	 * first install, key type 1 gets the encrypted date; key types 2 and 3 follow only when the IO
	 * start condition holds. Returns false with theError set on failure.
	 */
	private boolean writeDateToPSDFile(String strDate)
	{
		DebugManager.debug("SU", "Entered SecurityModule.writeDateToPSDFile");

		String intRet = "";
		String strID = "";
		String strProdVerStripped = "";
		String strProdVersion = "";

		try
		{
			strProdVersion = this.getProdVersion();
			strProdVerStripped = new StringTokenizer(strProdVersion, ".").nextToken().trim();
			strID = this.getProdCode() + strProdVerStripped ;
		}
		catch (PDFFormatException e)
		{
			theError.copyValue(e);

			DebugManager.debug("SU","Exiting with error, SecurityModule.writeDateToPSDFile "+e.toString());
			return false;
		}

		// encrypt the product ID
		String strEncID = fEnc.doFEncrypt(strID);
		
		int intDateVal = 0;
		Vector vctDateVal = new Vector();
		intDateVal = getDateKey(1, strEncID, vctDateVal);

		if (intDateVal < 0)
		{
			// error occurred
			PSDException e = new PSDException("SecurityModule.writeDateToPSDFile",849);
			theError.copyValue(e);
			return false;
		}
		else if (intDateVal == 0)
		{
			// date not found; first time install in the registry
			
			Encrypt objEncrypt = new Encrypt();
			String encDate = "";
			try
			{
				encDate = objEncrypt.doEncrypt(strDate);
			}
			catch (CryptException e)
			{
				theError.copyValue(e);
				DebugManager.debug("SU","Exiting with error, SecurityModule.writeDateToPSDFile "+e.toString());
				return false;
			}

			int intRet1 = 0;
			// first time installation date
			intRet1 = setDateKey(1, strEncID, encDate);
			
			if(intRet1 < 0)
			{
				DebugManager.debug("TF","Failed to set the InstallDate in registry. intRet: "+intRet1);
				PSDException ex = new PSDException("SecurityModule.writeDateToPSDFile",
										849);
				theError.copyValue(ex);
				return false;
			}

			boolean bIOStartCondition;
			try
			{
				bIOStartCondition = ((com.hp.ov.lic.pdf.PDF)thePDF.firstElement()).getIOStartCondition();
			}
			catch(PDFException e)
			{
				DebugManager.debug("SU","SecurityModule.writeDateToPSDFile " + e.toString());
				theError.copyValue(e,"SecurityModule.writeDateToPSDFile");
				return false;
			}

			if (bIOStartCondition)
			{
				// On install, the lastUseDate is set to InstallDate

				int intRet2 = 0;
				intRet2 = setDateKey(2, strEncID, encDate);
				
				if(intRet2 < 0)
				{
					DebugManager.debug("TF","Failed to set the last use date in registry. intRet: "+intRet2);
					PSDException ex = new PSDException("SecurityModule.writeDateToPSDFile",
											849);
					theError.copyValue(ex);
					return false;
				}

				Encrypt objEnc = new Encrypt();
				
				String strDaysNotUsed = "1";
				int intRet3 = 0;
				
				try
				{
					strDaysNotUsed = objEnc.doEncrypt(strDaysNotUsed);
					DebugManager.debug("SAI","Encrypted number of days in SM.writeDateToPSDFile is :"+strDaysNotUsed);
					
				}
				catch(CryptException e)
				{
					DebugManager.debug("SAI","CryptException in SM.writeDateToPSDFile ");
					PSDException ex = new PSDException("SM.writeDateToPSDFile() " +
												e.getExceptionSource(), 849,
												e.getExceptionMessage());
					theError.copyValue(ex);
					return false;
				}
				
				intRet3 = setDateKey(3, strEncID,strDaysNotUsed);

				if(intRet3 < 0)
				{
					DebugManager.debug("TF","Failed to set the days used in registry. intRet: "+intRet3);
					PSDException ex = new PSDException("SecurityModule.writeDateToPSDFile",
											849);
					theError.copyValue(ex);
					return false;
				}
			}
		}
		else if (intDateVal == 1)
		{
			// the key values were retrieved

			int intPos = 0;
			int intTmp = -1;
			boolean bCheck = false;

			// Worked example: ["", "A", "B"] stops at index 1 with bCheck true, so the value at 1
			// is written back as key type 1. ["A", "", "B"] ends at index 2 the same way. ["A",
			// "B"] ends at 1 with bCheck false, and nothing is rewritten. An empty vector or
			// all-blank values leave intTmp at -1. A null element throws NullPointerException on
			// trim.
			Enumeration vctDatePos = vctDateVal.elements();
			while(vctDatePos.hasMoreElements())
			{
				// Remember the last non-empty value, or the first non-empty
				// value that follows an empty one

				String strPos = (String)vctDatePos.nextElement();
				// Compare using trim, so that white spaces are considered as empty strings
				if(strPos.trim().length() == 0)
				{
					bCheck = true;
				}
				else
				{
					if(bCheck == true)
					{
						intTmp = intPos;
						break;
					}
					else
					{
						intTmp = intPos;
					}
				}
				++intPos;
			}

			if(intTmp == -1)
			{
				DebugManager.debug("SU","SM.writeDateToPSDFile: Failed to get the InstallDate in registry");
				PSDException ex = new PSDException("SecurityModule.writeDateToPSDFile",
										849);
				theError.copyValue(ex);
				return false;
			}

			// If there was an empty string, then reset the correct date.
			if(bCheck == true)
			{
				// if this fails then either one of the keys could not be set or
				// there was some other problem
				if(setDateKey(1, strEncID, (String)vctDateVal.elementAt(intTmp)) < 0)
				{
					DebugManager.debug("SU","SM.writeDateToPSDFile: Failed to get the InstallDate in registry");
					PSDException ex = new PSDException("SecurityModule.writeDateToPSDFile",
											849);
					theError.copyValue(ex);
					return false;
				}
			}
		}

		DebugManager.debug("SU", "Exiting SecurityModule.writeDateToPSDFile");
		return true;
			
	}


} // end of class SecurityModule
