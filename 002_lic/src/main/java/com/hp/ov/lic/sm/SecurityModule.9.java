package com.hp.ov.lic.sm;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CacheFileNotFoundException;
import com.hp.ov.lic.exception.ErrorFile;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.util.DateHelper;
import com.hp.ov.lic.util.PPPData;
import java.awt.event.WindowAdapter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Singleton that answers license queries. All three public entry points run the same sequence:
 * load the PDF, check the platform, record dates and IO info, refresh the cache file if it is due,
 * then read features from it. Each returns 0 on success and -1 on failure, with the details left
 * in err.
 */
public class SecurityModule extends java.awt.event.WindowAdapter
{
	private static SecurityModule instance_ = null;
	private Vector thePDF;
	private Err theError;

	private Vector featInfos;
	private Hashtable pdfEntries;

	// files related settings
	private LicenseFile theLicenseFile;

	// used for logging stderr to a file
	private static String strDataDir;
	/**
	 * Error traces are appended to strDataDir + "log" + separator + this name. strDataDir is
	 * concatenated directly, so it must end with a separator.
	 */
	private static String strStdErrFileName = "StdErrFile.dat";

	/**
	 * Returns 0 when checkCanRun accepts appName. Otherwise returns -1 with the reason in err.
	 */
	public int smCanRun(String fileName, String appName, Err err)
	{
		try
		{
			DebugManager.debug("SU", "Entered SecurityModule.smCanRun");
			int result = -1;
			File cacheFile = null;
			StringBuffer sbLastGenDate = new StringBuffer();
			// Resets the shared error holder so that an error from an earlier call is not copied
			// into err on this one.
			instance_.theError.copyValue(new Err());

			// clear the pdf entries before reading them again
			thePDF.removeAllElements();
			pdfEntries.clear();
			if (!initPDF(fileName))
			{
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + err.toString());
				return -1;
			}

			if (isPlatformSupported() == false)
			{
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + err.toString());
				return -1;
			}

			DateHelper dh = new DateHelper();
			// record the first use date
			if (!writeDateToPSDFile(dh.getMonth() + "/" + dh.getDay() + "/" + dh.getYear()))
			{
				DebugManager.debug("SU", "smCanRun(): Error writing first use date to PSD file");
				err.copyValue(theError);

				DebugManager.debug("SU", "Failed to update first use date, SecurityModule.smCanRun");
			}

			// Same as the date write above: failure is reported through err but does not stop the
			// call.
			if (updateIOInfoInLocalFile() == false)
			{
				DebugManager.debug("SU", "smCanRun(): error updating local file with IO info");
				err.copyValue(theError);

				DebugManager.debug("SU", "Failed to update io info in local file, SecurityModule.smCanRun");
			}

			// try to do pdf manipulation part..
			boolean bRegenerateCache = false;
			try
			{
				if (isLicenseFileChanged())
					bRegenerateCache = true;
				else
				{
					// first find out how many reads we have left..
					try
					{
						IntValue iCacheResetCount = new IntValue();
						String str = readLastGenDateFromPSDFile(iCacheResetCount);
						int iLastGenDate;
						// A missing or blank last-generation date counts as never generated, so
						// the cache is rebuilt.
						if (str == null || str.trim().length() == 0)
						{
							bRegenerateCache = true;
						}
						else
						{
							iLastGenDate = differenceInDates(str, sbLastGenDate);
							// Regenerates when the reset count minus the value from
							// differenceInDates is zero or less. A count of 30 and a difference of
							// 12 leaves 18, so the cache is kept; a difference of 30 or more
							// forces regeneration.
							if (iCacheResetCount.getIntValue() - iLastGenDate <= 0)
								bRegenerateCache = true;
						}
					}
					catch (PSDException e)
					{
						bRegenerateCache = true;
					}
					catch (PDFException e)
					{
						bRegenerateCache = true;
					}
				}
				if (bRegenerateCache)
				{
					cacheFile = (generateCacheFile(false));
				}
			}
			catch (PSDException e)
			{
				// A PSD failure here is recorded in err but does not end the call, because a
				// usable cache file may still exist. Later copies into err can overwrite it. A PDF
				// failure, by contrast, returns -1 straight away.
				err.copyValue(e);
				DebugManager.debug("SU", "SecurityModule.smCanRun, got a PSDException: " + err.toString());
			}
			catch (PDFException e)
			{
				err.copyValue(e);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + err.toString());
				return -1;
			}

			// try to do cache file part..
			boolean bCacheFileOk = false;

			try
			{
				// Checked again even after regeneration, since that step may have failed. From
				// here on, a missing cache file that cannot be generated is fatal.
				cacheFile = (isCacheFilePresent());
				if (cacheFile == null) // no cache file
				{
					cacheFile = generateCacheFile(false);
					if (cacheFile != null)
						bCacheFileOk = true;
				}
				else
					bCacheFileOk = true;
			}
			catch (CacheFileNotFoundException e2)
			{
				bCacheFileOk = false;
				DebugManager.debug("SU", "smCanRun(): " + e2.toString());
				theError.copyValue(e2, "SecurityModule.smCanRun");
			}
			catch (PDFException e2)
			{
				bCacheFileOk = false;
				DebugManager.debug("SU", "smCanRun(): " + e2.toString());
				theError.copyValue(e2, "SecurityModule.smCanRun");
			}

			if (bCacheFileOk == false)
			{
				DebugManager.debug("SU", "smCanRun(): Error initializing cache file");
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + err.toString());
				return -1;
			}

			// read cache file
			try
			{
				// The old vector is emptied before it is replaced. If readFromFile throws,
				// featInfos is left empty rather than stale.
				featInfos.removeAllElements();
				featInfos = readFromFile(cacheFile);
			}
			catch (ClassNotFoundException e)
			{
				DebugManager.debug("SU", "SecurityModule.smCanRun(): " + e.toString());
				err.copyValue(823, "SecurityModule.smCanRun", ErrorFile.getErrorFile().getMsg(823) + ", " + e.getMessage());

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + err.toString());
				return -1;
			}
			catch (IOException e2)
			{
				DebugManager.debug("SU", "SecurityModule.smCanRun(): " + e2.toString());
				err.copyValue(824, "SecurityModule.smCanRun", ErrorFile.getErrorFile().getMsg(824));

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + err.toString());
				return -1;
			}

			if (!checkCanRun(appName))
			{
				result = -1;
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + err.toString());
			}
			else
			{
				result = 0;
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting normally SecurityModule.smCanRun");
			}
			return result;
		}
		catch (RuntimeException e1)
		{
			// Any runtime failure is reported as code 1201 instead of escaping to the caller.
			err.copyValue(1201, "SecurityModule.smCanRun", ErrorFile.getErrorFile().getMsg(1201));

			DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + e1.toString());
			return -1;
		}
		catch (Error e2)
		{
			// A JVM Error is reported as code 1202 and also appended, with its stack trace, to the
			// stderr log file.
			err.copyValue(1202, "SecurityModule.smCanRun", ErrorFile.getErrorFile().getMsg(1202) + " " + e2.toString());

			DebugManager.debug("SU", "Exiting with error, SecurityModule.smCanRun " + e2.toString());

			try
			{
				String strLogFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
				// Opened in append mode with autoflush, so traces from earlier failures are kept.
				// If the file cannot be opened, the trace is dropped silently.
				PrintStream oldErr = new PrintStream(new java.io.FileOutputStream(strLogFile, true), true);
				oldErr.println("SecurityModule.smCanRun: Java Error occurred " + e2.toString());
				e2.printStackTrace(oldErr);
				oldErr.close();
			}
			catch (FileNotFoundException e5)
			{
			};

			return -1;
		}
	}

	/**
	 * Same preparation as smCanRun, then checks one feature ID and returns its details through
	 * extraInfoReturn.
	 */
	public int smGetLicenseFeature(String fileName, String appName, int featureId, FeatureInfo extraInfoReturn, Err err)
	{
		try
		{
			DebugManager.debug("SU", "Entered SecurityModule.smGetLicenseFeature");
			int result = -1;
			File cacheFile = null;
			StringBuffer sbLastGenDate = new StringBuffer();
			instance_.theError.copyValue(new Err());

			// clear the pdf entries before reading them again
			thePDF.removeAllElements();
			pdfEntries.clear();
			if (!initPDF(fileName))
			{
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + err.toString());
				return -1;
			}

			if (isPlatformSupported() == false)
			{
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + err.toString());
				return -1;
			}

			DateHelper dh = new DateHelper();
			// record the first use date
			if (!writeDateToPSDFile(dh.getMonth() + "/" + dh.getDay() + "/" + dh.getYear()))
			{
				DebugManager.debug("SU", "smGetLicenseFeature(): Error writing first use date to PSD file");
				err.copyValue(theError);

				DebugManager.debug("SU", "Failed to update first use date, SecurityModule.smGetLicenseFeature");
			}

			if (updateIOInfoInLocalFile() == false)
			{
				DebugManager.debug("SU", "smGetLicenseFeature(): error updating local file with IO info");
				err.copyValue(theError);

				DebugManager.debug("SU", "Failed to update io info in local file, SecurityModule.smGetLicenseFeature");
			}

			// try to do pdf manipulation part..
			boolean bRegenerateCache = false;
			try
			{
				if (isLicenseFileChanged())
					bRegenerateCache = true;
				else
				{
					// first find out how many reads we have left..
					try
					{
						IntValue iCacheResetCount = new IntValue();
						String str = readLastGenDateFromPSDFile(iCacheResetCount);
						int iLastGenDate;
						if (str == null || str.trim().length() == 0)
						{
							bRegenerateCache = true;
						}
						else
						{
							iLastGenDate = differenceInDates(str, sbLastGenDate);
							if (iCacheResetCount.getIntValue() - iLastGenDate <= 0)
								bRegenerateCache = true;
						}
					}
					catch (PSDException e)
					{
						bRegenerateCache = true;
					}
					catch (PDFException e)
					{
						bRegenerateCache = true;
					}
				}
				if (bRegenerateCache)
				{
					cacheFile = (generateCacheFile(false));
				}
			}
			catch (PSDException e)
			{
				err.copyValue(e);
				DebugManager.debug("SU", "SecurityModule.smGetLicenseFeature, got a PSDException: " + err.toString());
			}
			catch (PDFException e)
			{
				err.copyValue(e);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + err.toString());
				return -1;
			}

			// try to do cache file part..
			boolean bCacheFileOk = false;

			try
			{
				cacheFile = (isCacheFilePresent());
				if (cacheFile == null) // no cache file
				{
					DebugManager.debug("SU", "Before calling generateCacheFile");
					cacheFile = generateCacheFile(false);
					if (cacheFile != null)
						bCacheFileOk = true;
				}
				else
					bCacheFileOk = true;
			}
			catch (CacheFileNotFoundException e2)
			{
				bCacheFileOk = false;
				DebugManager.debug("SU", "smGetLicenseFeature(): " + e2.getMessage());
				theError.copyValue(e2, "SecurityModule.smGetLicenseFeature");
			}
			catch (PDFException e2)
			{
				bCacheFileOk = false;
				DebugManager.debug("SU", "smGetLicenseFeature(): " + e2.toString());
				theError.copyValue(e2, "SecurityModule.smGetLicenseFeature");
			}

			if (bCacheFileOk == false)
			{
				DebugManager.debug("SU", "smGetLicenseFeature(): Error initializing cache file");
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + err.toString());
				return -1;
			}

			// read cache file
			try
			{
				featInfos.removeAllElements();
				featInfos = readFromFile(cacheFile);
			}
			catch (ClassNotFoundException e)
			{
				DebugManager.debug("SU", "SecurityModule.smGetLicenseFeature(): " + e.toString());
				err.copyValue(823, "SecurityModule.smGetLicenseFeature", ErrorFile.getErrorFile().getMsg(823) + ", " + e.getMessage());

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + err.toString());
				return -1;
			}
			catch (IOException e2)
			{
				DebugManager.debug("SU", "SecurityModule.smGetLicenseFeature(): " + e2.toString());
				err.copyValue(824, "SecurityModule.smGetLicenseFeature", ErrorFile.getErrorFile().getMsg(824));

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + err.toString());
				return -1;
			}

			// fill the passed FeatureInfo with the featureId and hand it
			// to checkFeature.
			extraInfoReturn.setFeatureID(featureId);
			extraInfoReturn.setVersion("X"); // placeholder version
			// fi is the same object as extraInfoReturn, so anything checkFeature sets is already
			// visible to the caller.
			FeatureInfo fi = extraInfoReturn;
			DebugManager.debug("SU", "In SM.smGetLicenseFeature: before calling checkFeature");
			if (!checkFeature(fi))
			{
				result = -1;
				// A failed check reports code 829 with the feature ID appended, replacing whatever
				// theError held.
				err.copyValue(829, "SecurityModule.smGetLicenseFeature", ErrorFile.getErrorFile().getMsg(829) + " " + featureId);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + err.toString());
			}
			else
			{
				result = 0;
				err.copyValue(theError);
				extraInfoReturn.copyValue(fi);

				DebugManager.debug("SU", "Exiting normally SecurityModule.smGetLicenseFeature");
			}
			return result;
		}
		catch (RuntimeException e1)
		{
			err.copyValue(1201, "SecurityModule.smGetLicenseFeature", ErrorFile.getErrorFile().getMsg(1201));

			DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + e1.toString());
			return -1;
		}
		catch (Error e2)
		{
			err.copyValue(1202, "SecurityModule.smGetLicenseFeature", ErrorFile.getErrorFile().getMsg(1202) + " " + e2.toString());

			DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeature " + e2.toString());

			try
			{
				String strLogFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
				PrintStream oldErr = new PrintStream(new java.io.FileOutputStream(strLogFile, true), true);
				oldErr.println("SecurityModule.smGetLicenseFeature: Java Error occurred " + e2.toString());
				e2.printStackTrace(oldErr);
				oldErr.close();
			}
			catch (FileNotFoundException e5)
			{
			};

			return -1;
		}
	}

	/**
	 * Same preparation as smCanRun, but it returns the whole feature vector and its size through
	 * the out parameters instead of checking a single application.
	 */
	public int smGetLicenseFeatureSet(String fileName, int bFromProduct, FeatureInfoVector featureInfoSetReturn, IntValue nVectorElemReturn, Err err)
	{
		try
		{
			DebugManager.debug("SU", "Entered SecurityModule.smGetLicenseFeatureSet");
			int result = -1;
			File cacheFile = null;
			StringBuffer sbLastGenDate = new StringBuffer();
			instance_.theError.copyValue(new Err());

			// clear the pdf entries before reading them again
			thePDF.removeAllElements();
			pdfEntries.clear();
			if (!initPDF(fileName))
			{
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
				return -1;
			}

			if (isPlatformSupported() == false)
			{
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
				return -1;
			}

			DateHelper dh = new DateHelper();
			// record the first use date
			if (!writeDateToPSDFile(dh.getMonth() + "/" + dh.getDay() + "/" + dh.getYear()))
			{
				DebugManager.debug("SU", "smGetLicenseFeatureSet(): Error writing first use date to PSD file");
				err.copyValue(theError);

				DebugManager.debug("SU", "Failed to update first use date, SecurityModule.smGetLicenseFeatureSet");
			}

			if (updateIOInfoInLocalFile() == false)
			{
				DebugManager.debug("SU", "smGetLicenseFeatureSet(): error updating local file with IO info");
				err.copyValue(theError);

				DebugManager.debug("SU", "Failed to update io info in local file, SecurityModule.smGetLicenseFeatureSet");
			}

			// try to do pdf manipulation part..
			boolean bRegenerateCache = false;
			try
			{
				if (isLicenseFileChanged())
					bRegenerateCache = true;
				else
				{
					// first find out how many reads we have left..
					try
					{
						IntValue iCacheResetCount = new IntValue();
						String str = readLastGenDateFromPSDFile(iCacheResetCount);
						int iLastGenDate;
						if (str == null || str.trim().length() == 0)
						{
							bRegenerateCache = true;
						}
						else
						{
							iLastGenDate = differenceInDates(str, sbLastGenDate);
							if (iCacheResetCount.getIntValue() - iLastGenDate <= 0)
								bRegenerateCache = true;
						}
					}
					catch (PSDException e)
					{
						bRegenerateCache = true;
					}
					catch (PDFException e)
					{
						bRegenerateCache = true;
					}
				}
				if (bRegenerateCache)
				{
					cacheFile = (generateCacheFile(false));
				}
			}
			catch (PSDException e)
			{
				err.copyValue(e);
				DebugManager.debug("SU", "SecurityModule.smGetLicenseFeatureSet, got a PSDException: " + err.toString());
			}
			catch (PDFException e)
			{
				err.copyValue(e);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
				return -1;
			}

			// try to do cache file part..
			boolean bCacheFileOk = false;

			try
			{
				cacheFile = (isCacheFilePresent());
				if (cacheFile == null) // no cache file
				{
					cacheFile = generateCacheFile(false);
					if (cacheFile != null)
						bCacheFileOk = true;
				}
				else
					bCacheFileOk = true;
			}
			catch (CacheFileNotFoundException e2)
			{
				bCacheFileOk = false;
				DebugManager.debug("SU", "smGetLicenseFeatureSet(): " + e2.getMessage());
				theError.copyValue(e2, "SecurityModule.smGetLicenseFeatureSet");
			}
			catch (PDFException e2)
			{
				bCacheFileOk = false;
				DebugManager.debug("SU", "smGetLicenseFeatureSet(): " + e2.toString());
				theError.copyValue(e2, "SecurityModule.smGetLicenseFeatureSet");
			}

			if (bCacheFileOk == false)
			{
				DebugManager.debug("SU", "smGetLicenseFeatureSet(): Error initializing cache file");
				err.copyValue(theError);

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
				return -1;
			}

			// read cache file
			try
			{
				featInfos.removeAllElements();
				featInfos = readFromFile(cacheFile);
			}
			catch (ClassNotFoundException e)
			{
				DebugManager.debug("SU", "smGetLicenseFeatureSet(): " + e.toString());
				err.copyValue(823, "SecurityModule.smGetLicenseFeatureSet", ErrorFile.getErrorFile().getMsg(823) + ", " + e.getMessage());

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
				return -1;
			}
			catch (IOException e2)
			{
				DebugManager.debug("SU", "smGetLicenseFeatureSet(): " + e2.toString());
				err.copyValue(824, "SecurityModule.smGetLicenseFeatureSet", ErrorFile.getErrorFile().getMsg(824));

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
				return -1;
			}

			// if checkCanRun fails, no feature set is returned
			boolean bCanRun = false;
			boolean bExitImediate = false;
			String parameter = "";
			if (checkCanRun(parameter))
				bCanRun = true;
			else
				bExitImediate = true;

			// The license file is re-read only when the call comes from the product (bFromProduct
			// == 1). Any other value returns the vector just read from the cache file.
			if (!bExitImediate)
			{
				if (bFromProduct == 1)
				{ // comes from the master
					featInfos.removeAllElements();
					try
					{
						// regenerate the feature vector, since the users of
						// checkCanRun may have changed (removed) entries of it.
						result = theLicenseFile.initPwds(false, featInfos);
						DebugManager.debug("SU", "In SM.smGetLicenseFeatureSet; LicenseFile.initPwds returned: " + result);
						// initPwds returning 2 sets a reset count of 30. Every other result sets
						// 1.
						if (result == 2)
						{
							// licenses expired: set the cache reset count in the
							// PSD file to 30 days.
							updateCacheResetCountInPSDFile(30);
						}
						else
							updateCacheResetCountInPSDFile(1); // cache was just generated, next one after 1 day

					}
					catch (PDFException e2)
					{
						// error opening pdf
						err.copyValue(e2);

						DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
						return -1;
					}
					catch (FileException e4)
					{
						// error handling the license file
						err.copyValue(e4);

						DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
						return -1;
					}
					catch (PSDException e3)
					{
						// A PSD failure while re-reading or updating the reset count is ignored,
						// and featInfos is returned as far as it was filled.
						DebugManager.debug("SU", "Ignored exception in SecurityModule.smGetLicenseFeatureSet " + e3.toString());
					}
				}
			}

			// An empty feature vector and a failed checkCanRun both end with code 830, and no
			// elements are handed back.
			if (featInfos.size() == 0 || bExitImediate == true)
			{
				err.copyValue(830, "SecurityModule.smGetLicenseFeatureSet", ErrorFile.getErrorFile().getMsg(830));

				DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + err.toString());
				return -1;
			}
			else
			{
				result = 0;
				// The count is set from the same vector that is then copied. The caller's vector
				// is emptied first, so it holds only this call's features, and it shares the
				// element objects with featInfos.
				nVectorElemReturn.setIntValue(featInfos.size());
				featureInfoSetReturn.removeAllElements();
				featureInfoSetReturn.addAll(featInfos);
			}
			return result;
		}
		catch (RuntimeException e1)
		{
			err.copyValue(1201, "SecurityModule.smGetLicenseFeatureSet", ErrorFile.getErrorFile().getMsg(1201));

			DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + e1.toString());
			return -1;
		}
		catch (Error e2)
		{
			err.copyValue(1202, "SecurityModule.smGetLicenseFeatureSet", ErrorFile.getErrorFile().getMsg(1202) + " " + e2.toString());

			DebugManager.debug("SU", "Exiting with error, SecurityModule.smGetLicenseFeatureSet " + e2.toString());

			try
			{
				String strLogFile = strDataDir + "log" + PPPData.FILE_SEPARATOR + strStdErrFileName;
				PrintStream oldErr = new PrintStream(new java.io.FileOutputStream(strLogFile, true), true);
				oldErr.println("SecurityModule.smGetLicenseFeatureSet: Java Error occurred " + e2.toString());
				e2.printStackTrace(oldErr);
				oldErr.close();
			}
			catch (FileNotFoundException e5)
			{
			};

			return -1;
		}
	}

}
