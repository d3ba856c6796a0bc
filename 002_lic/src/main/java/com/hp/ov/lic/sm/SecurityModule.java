package com.hp.ov.lic.sm;

import com.hp.ov.lic.config.Configurator;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.BundlePDFNotFoundException;
import com.hp.ov.lic.exception.CacheFileNotFoundException;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.EmptySurveyException;
import com.hp.ov.lic.exception.ErrorFile;
import com.hp.ov.lic.exception.ErrorFileException;
import com.hp.ov.lic.exception.ExistingMemberException;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUIErrorGeneratingPwds;
import com.hp.ov.lic.exception.GUIMailingError;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.InvalidHPOrderException;
import com.hp.ov.lic.exception.InvalidMemIDException;
import com.hp.ov.lic.exception.LTUExceededException;
import com.hp.ov.lic.exception.LTUValidationException;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.LicenseFilePermissionsException;
import com.hp.ov.lic.exception.LocalFileException;
import com.hp.ov.lic.exception.LocaleFileException;
import com.hp.ov.lic.exception.NoProductsException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.exception.PDSException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.exception.PasswordException;
import com.hp.ov.lic.exception.ProdListFileException;
import com.hp.ov.lic.exception.ReadOnlyException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.exception.XMLException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.files.Password;
import com.hp.ov.lic.files.ReportNewPassword;
import com.hp.ov.lic.files.ReportOldPassword;
import com.hp.ov.lic.pdf.Feature;
import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.pdf.Rule;
import com.hp.ov.lic.pds.PDSLocal;
import com.hp.ov.lic.pim.Customer;
import com.hp.ov.lic.pim.Machine;
import com.hp.ov.lic.pim.Survey;
import com.hp.ov.lic.ui.CommuniScreen;
import com.hp.ov.lic.ui.ImExportScreen;
import com.hp.ov.lic.ui.InitialScreen;
import com.hp.ov.lic.ui.ReportScreen;
import com.hp.ov.lic.util.CountryList;
import com.hp.ov.lic.util.DateHelper;
import com.hp.ov.lic.util.Decrypt;
import com.hp.ov.lic.util.Encrypt;
import com.hp.ov.lic.util.FileNameEncrypt;
import com.hp.ov.lic.util.FollowMagnifier;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.PPPData;
import com.hp.ov.lic.util.XMLString;
import com.sun.java.accessibility.util.AccessibilityEventMonitor;
import com.sun.java.accessibility.util.SwingEventMonitor;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.text.BreakIterator;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Process-wide singleton created by initialize() and reached through getSM(). Most state is set by
 * the constructor or by initGUIData(), so fields stay null until the matching init step has run.
 */
public class SecurityModule extends WindowAdapter
{
	/**
	 * Pointer to the instantiated singleton SecurityModule
	 * The shared instance whose error state is reset on each call
	 */
	private static SecurityModule instance_ = null;
	private int intCountOfProducts;
	/**
	 * license file object
	 */
	private LicenseFile theLicenseFile;
	/**
	 * Vector of PDFs
	 * Element 0 is the primary bundle. Product code, version, IO settings and node type are read
	 * from it.
	 * array of PDF bundle objects
	 * A vector to store the PDF data
	 * holds the loaded PDF objects
	 */
	private Vector thePDF;
	/**
	 * These are the authorized features that the can-run and feature checks match against.
	 * array of FeatureInfo objects
	 * A vector to store the FeatureInfo data
	 */
	private Vector featInfos;
	/**
	 * Error handle for bubbling errors up the call stack
	 * reference to the Error object
	 * An Err instance to store error codes
	 */
	private Err theError;
	private FileNameEncrypt fEnc;
	/**
	 * This maps a value to a bundle index, stored as a string.
	 * Hash Table to store all the Entries in the PDF
	 * pdfEntries is cleared together with thePDF at the start of each PDF-based method, so the two
	 * always describe the same product.
	 */
	private Hashtable pdfEntries;
	private static final int _OVLIC_OSARCH_UNKNOWN = -1;
	private static final int _OVLIC_OSARCH_PARISC = 1;
	private static final int _OVLIC_OSARCH_IA64 = 2;
	private static final String _OVLIC_STR_OSARCH_IA64 = "IA64";
	public final static String strDateFormat = "MM/dd/yyyy";
	/**
	 * The expiry time is the last second of the day, 23:59:59.
	 */
	public final static int EXPIRY_HOUR = 23;
	public final static int EXPIRY_MINUTE = 59;
	public final static int EXPIRY_SECOND = 59;
	/**
	 * Data directory name
	 * used for logging stderr to a file
	 * strDataDir to store the Data directory
	 */
	private static String strDataDir;
	/**
	 * Both stores are static, so every SecurityModule in the JVM shares one cache and one local
	 * table. hashLocal stays null until the first readLocalFile or writeLocalFile.
	 */
	private static Vector vctCacheFile = new Vector();
	private static Hashtable hashLocal = null;
	/**
	 * Static, so one lock parameter is shared by all instances and copied into every license status
	 * these methods build.
	 * Static, so the lock value set by validateLockParam is shared by every SecurityModule
	 * instance and carries over from one call to the next.
	 */
	private static String strLockParam = PPPData.STR_NULL;
	/**
	 * Holds the parsed reply of the latest PDS request. Each request method sets it to null before
	 * sending and reads it right after.
	 */
	private XMLString resultObj;
	private Customer theCustomer;
	private Machine theMachine;
	private PDSLocal thePDSLocal;
	private Survey theSurvey;
	private CountryList country;
	private CommuniScreen firstScreen;
	private InitialScreen iniScreen;
	private Hashtable productTable;
	private Hashtable dummyProdTable;
	private Vector pwdVector;
	private Vector vecCatalogInfo;
	private Vector vecLTUFlag;
	/**
	 * Catalog numbers the server returned when LTU limits were exceeded. validateLTULimit adds to
	 * this list or replaces it.
	 */
	private Vector vecLTUSuccess;
	private static String strSMPath;
	private String strPDFFilePath;
	private String strLicFilePath;
	private String strSurveyURL;
	private String strProdNum;
	/**
	 * Sent as the pdfId of the survey request.
	 */
	private int intPDFID;
	private int intSuccess;
	/**
	 * true on windows platform
	 */
	private boolean blnWindows;
	private boolean blnHPUX;
	private int intOsArch;
	private boolean blnJDK2;
	/**
	 * true for a fully automatic install
	 */
	private static boolean blnFullAutoInstall;
	private static boolean blnMinimalIntegration;
	/**
	 * Static, so this mode is shared by every SecurityModule instance.
	 * set to true if called from generate passwords utility
	 */
	private static boolean blnGeneratePasswords;
	/**
	 * While this is false, the labels follow the JVM locale when it is supported.
	 * use default language
	 */
	private static boolean blnUseDefaultLang;
	private boolean blnHasConnection;
	private boolean blnProxyExists;
	private boolean blnHasQuestions;
	private boolean blnSilentInstall;
	private boolean blnClose;
	private boolean blnCatalogExists;
	private boolean blnSurveyRequired;
	private boolean blnNoProdList;
	private boolean blnRegisteredMSAAOnce;
	private String strSVIOrderFlag;
	private boolean blnSupportIDReqired;
	private boolean blnSameSupportID;
	private boolean blnSVIOrder;
	private boolean blnPreviousSuportID;
	private boolean blnEmptySupportID;
	private boolean m_blnExistingUser;
	/**
	 * Error traces are appended to strDataDir + "log" + separator + this name. strDataDir is
	 * concatenated directly, so it must end with a separator.
	 * strStdErrFileName to store the std error file name
	 * This file is created under strDataDir's log directory. Only the Error handlers write to it,
	 * and always in append mode.
	 */
	private static String strStdErrFileName = "StdErrFile.dat";
	private static boolean blnGUIIntialized = false;
	private int intBtnWidth;
	private int intHgap;
	private int intDefIPad;

	public native void setSystemCaret(int cnt, int wd1, int wd2, int wd3, int wd4);

	public native String ovDecryptData(String inp1, String inp2);

	public native void setFilePermission(String filePath, int fileType);

	public native int setDateKey(int type, String keyName, String keyVal);

	public native int getDateKey(int type, String keyName, Vector valVector);

	public native int getPathKey(int type, StringBuffer valStr);

	public native int getDataDir(int in, StringBuffer in1);

	public boolean isExistingUser()
	{
		return m_blnExistingUser;
	}

	/**
	 * Sets the flag that isExistingUser() returns.
	 */
	public void setExistingMeber(boolean m_blnExistingMember)
	{
		this.m_blnExistingUser = m_blnExistingMember;
	}

	public static SecurityModule getSM()
	{
		// Returns null until initialize() has succeeded.
		return instance_;
	}

	public Hashtable getProductTable()
	{
		return productTable;
	}

	public Hashtable getDummyProdTable()
	{
		return dummyProdTable;
	}

	public XMLString getXMLString()
	{
		return resultObj;
	}

	public Customer getCustomer()
	{
		return theCustomer;
	}

	public Machine getMachine()
	{
		return theMachine;
	}

	public Survey getSurvey()
	{
		return theSurvey;
	}

	public PDSLocal getPDSLocal()
	{
		return thePDSLocal;
	}

	public Err getErr()
	{
		return theError;
	}

	public Vector getLTUFlagVector()
	{
		return vecLTUFlag;
	}

	public Vector getLTULimitVector()
	{
		return vecLTUSuccess;
	}

	public String getProdNum()
	{
		return strProdNum;
	}

	public String getSurveyURL()
	{
		return strSurveyURL;
	}

	public CommuniScreen getCommuniScreen()
	{
		return firstScreen;
	}

	public int getButtonWidth()
	{
		return intBtnWidth;
	}

	public int getHGap()
	{
		return intHgap;
	}

	public int getGridBagDefaultInternalPadding()
	{
		return intDefIPad;
	}

	public boolean useDefaultLocale()
	{
		return blnUseDefaultLang;
	}

	public boolean hasConnection()
	{
		return blnHasConnection;
	}

	public boolean hasQuestions()
	{
		return blnHasQuestions;
	}

	public boolean isMinimalIntegration()
	{
		return blnMinimalIntegration;
	}

	public boolean isGeneratePasswords()
	{
		return blnGeneratePasswords;
	}

	public boolean hasNoProdList()
	{
		return blnNoProdList;
	}

	public boolean isProxy()
	{
		return blnProxyExists;
	}

	public boolean isCatalogExists()
	{
		return blnCatalogExists;
	}

	public boolean isSurveyRequired()
	{
		return blnSurveyRequired;
	}

	public boolean isJDK2()
	{
		return blnJDK2;
	}

	public boolean isSupportIDRequired()
	{
		return blnSupportIDReqired;
	}

	public boolean isEmptySupportID()
	{
		return blnEmptySupportID;
	}

	public boolean isSameSupportID()
	{
		return blnSameSupportID;
	}

	public void setErr(PPPException ex)
	{
		// This writes to the singleton's error, not to this object's error, although the two are
		// the same while only one instance exists.
		instance_.theError.copyValue(ex);
	}

	public void setStatus(int intStatus)
	{
		intSuccess = intStatus;
	}

	public void setHasConnection(boolean blnHasConnection)
	{
		this.blnHasConnection = blnHasConnection;
	}

	/**
	 * This is the only synchronized setter; the flag may be set from a thread other than the one
	 * reading it.
	 */
	public synchronized void setClose(boolean close)
	{
		blnClose = close;
	}

	public void setProxyExists(boolean blnProxyExists)
	{
		this.blnProxyExists = blnProxyExists;
	}

	public void setStrLicFilePath(String filePath)
	{
		strLicFilePath = filePath;
	}

	public void setCatalogExists(boolean blnCatalogExists)
	{
		this.blnCatalogExists = blnCatalogExists;
	}

	public void setHasNoProdList(boolean blnNoProdList)
	{
		this.blnNoProdList = blnNoProdList;
	}

	/**
	 * The old vector is emptied before it is replaced, so any caller still holding it from
	 * getLTULimitVector() sees it empty. Passing the current vector back in clears it.
	 */
	public void setLTULimitVector(Vector vecLTUSuccess)
	{
		this.vecLTUSuccess.removeAllElements();
		this.vecLTUSuccess = vecLTUSuccess;
	}

	public void setButtonWidth(int wd)
	{
		intBtnWidth = wd;
	}

	public void setHGap(int wd)
	{
		intHgap = wd;
	}

	public void setGridBagDefaultInternalPadding(int wd)
	{
		intDefIPad = wd;
	}

	public void setEmptySupportID(boolean blnEmpty)
	{
		blnEmptySupportID = blnEmpty;
	}

	public void setSameSupportID(boolean blnSame)
	{
		blnSameSupportID = blnSame;
	}

	public static String getLockParam()
	{
		return strLockParam;
	}

	public static void setLockParam(String strLock)
	{
		strLockParam = strLock;
	}

	public static boolean initialize(Err error)
	{
		String strInstalledPath = null;

		try
		{
			String strClasspath = System.getProperty("java.class.path");
			String strPathSeparator = System.getProperty("path.separator");

			if (strClasspath == null || strPathSeparator == null)
			{
				error.copyValue(1201, "SecurityModule.initialize()", "Could not get the classpath or path seprator");
				return false;
			}

			StringTokenizer stringTokenizerForClassname = new StringTokenizer(strClasspath, strPathSeparator);

			// The installed path is the part of the OvLic.jar path before its "lib" directory
			while (stringTokenizerForClassname.hasMoreTokens())
			{
				String strLocalToken = stringTokenizerForClassname.nextToken();

				if (strLocalToken.indexOf("OvLic.jar") != -1)
				{
					String strOvLicJarName = strLocalToken;
					File fOvLicJarName = new File(strOvLicJarName);
					strOvLicJarName = fOvLicJarName.getAbsolutePath();
					int c = strOvLicJarName.lastIndexOf("lib");
					if (c != -1)
						strInstalledPath = strOvLicJarName.substring(0, c);
				}
			}
		}
		catch (Exception e)
		{
			error.copyValue(1201, "SecurityModule.initialize()", "Exception in initialize()" + e.getMessage());

			return false;
		}

		if (strInstalledPath != null)
		{
			// Only the last "OvLic.jar" entry found on the classpath decides the installed path.
			// For "/opt/x/lib/OvLic.jar" the path is "/opt/x/", cut just before the last "lib". An
			// entry with no "lib" leaves any earlier match in place.
			return initialize(strInstalledPath, error);
		}
		else
		{
			error.copyValue(1201, "SecurityModule.initialize()", "Could get not the installed path");

			return false;
		}
	}

	public static boolean initialize(String INSTALLED_PATH, Err error)
	{
		// The path is overwritten on every call, but only the first successful call builds the
		// instance. Later calls reuse the existing instance and return true.
		strSMPath = INSTALLED_PATH;

		if (instance_ == null)
		{
			try
			{
				instance_ = new SecurityModule();
			}
			catch (ErrorFileException e)
			{
				error.copyValue(e);

				return false;
			}
			catch (FileException e)
			{
				error.copyValue(e);

				return false;
			}
			catch (RuntimeException e)
			{
				error.copyValue(1201, "SecurityModule.initialize()", "Runtime exception occurred");

				return false;
			}
			catch (Error e)
			{
				error.copyValue(1202, "SecurityModule.initialize()", "Java Error occurred " + e.toString());

				try
				{
					// The log is opened in append mode with auto-flush, so earlier entries in the
					// cache directory are kept.
					String path = strDataDir + "cache" + PPPData.FILE_SEPARATOR + strStdErrFileName;
					PrintStream cacheLog = new PrintStream(new FileOutputStream(path, true), true);
					cacheLog.println("SecurityModule.initialize: Java Error occurred " + e.toString());
					e.printStackTrace(cacheLog);
					cacheLog.close();
				}
				catch (FileNotFoundException e1)
				{
					System.err.println("SecurityModule.initialize: Java Error occurred " + e.toString());
				}

				return false;
			}

			DebugManager.debug("SU", "SecurityModule.initialize(): Successfully created SM");
		}
		return true;
	}
	protected SecurityModule() throws ErrorFileException, FileException
	{	
		String osName, osArch;
		osName = System.getProperty("os.name");
		osArch = System.getProperty("os.arch");
		// OS detection must come first because initPPPDataMembers() uses intOsArch to choose the
		// native library suffix.
		if (osName.trim().startsWith(PPPData.WINDOWS_OS))
		{
			blnWindows = true;
			blnHPUX = false;
			blnJDK2 = true;
			intOsArch=_OVLIC_OSARCH_UNKNOWN;
		}
		else
			{
				blnWindows = false;
				blnJDK2 = true;
				blnHPUX=false;
				intOsArch=_OVLIC_OSARCH_UNKNOWN;

				if (osName.trim().equals(PPPData.HPUNIX))
				{
					blnHPUX = true;

					// Only the second dot-separated field of os.version is compared; the first is
					// skipped. Any other value clears blnJDK2.
					StringTokenizer stOSVer = new StringTokenizer(System.getProperty("os.version"), ".");
					stOSVer.nextToken();

					String strMinorOSVer = stOSVer.nextToken();

					if (!strMinorOSVer.trim().equals(PPPData.HPUNIX_VER_11))
					{
						blnJDK2 = false;
					}

					if (osArch.trim().startsWith(PPPData.HPUNIX_PA_RISC))
					{
						intOsArch= _OVLIC_OSARCH_PARISC;					
					}
					else 
						if (osArch.trim().startsWith(_OVLIC_STR_OSARCH_IA64))
						{
							intOsArch= _OVLIC_OSARCH_IA64;					
						}
				}
			}

		// This sets PPPData.ROOT and loads the native libraries. It must precede initDataDir() and
		// everything that builds paths from ROOT, and it relies on strSMPath being set by
		// initialize().
		initPPPDataMembers();
		initDataDir(); 
		// strDataDir is only known after initDataDir(), so the license file path is set here and
		// not earlier.
		PPPData.STR_LIC_FILE_PATH = strDataDir + "LicFile.txt";
		try
		{
			// A failed configuration load is only logged, and construction continues with whatever
			// state Configurator has.
			Configurator.initialize(PPPData.CONFIG_FILE);
		}
		catch (Exception e)
		{
			DebugManager.debug("SU", "SecurityModule(): Singleton exception in Configurator");
		}

		try
		{
			DebugManager.initialize(Configurator.getConfig("DEBUGINFORMATION"));
		}
		catch (Exception e)
		{
			DebugManager.debug("SU", "SecurityModule(): Singleton exception in Configurator");
		}

		ErrorFile.initialize();
		theError = new Err();

		DebugManager.debug("SU", "SM<init>; Set the value of PPPData.ROOT to " + PPPData.ROOT);

		// With minimal integration no license file is opened, so thePDF, pdfEntries and
		// theLicenseFile stay null.
		if (!blnMinimalIntegration)
		{
			thePDF = new Vector();
			featInfos = new Vector();
			fEnc = new FileNameEncrypt();
			pdfEntries = new Hashtable();
			intCountOfProducts = 0;
			theLicenseFile = new LicenseFile();

			if (theLicenseFile.init(getLicenseFilePath(), this) == false)
			{
				String str = getLicenseFilePath();

				try
				{
					// Create an empty license file and retry
					BufferedWriter bufferedWriter;
					// FileWriter truncates an existing file. If the first init fails on a file
					// that exists, its contents are replaced by an empty file before the retry.
					bufferedWriter = new BufferedWriter(new FileWriter(str));
					bufferedWriter.close();

					if (theLicenseFile.init(getLicenseFilePath(), this) == false)
					{
						DebugManager.debug("SU", "Exiting with error, SecurityModule<init>");

						// Error 838 means init failed even on the empty file; 839 means the empty
						// file could not be written.
						throw (new FileException("SecurityModule<init>", 838));
					}
				}
				catch (IOException e)
				{
					DebugManager.debug("SU", "Exiting with error, SecurityModule<init>" + e.toString());

					throw (new FileException("SecurityModule<init>", 839));
				}
			}
		}

		intSuccess = 0;
	}

	private void initPPPDataMembers()
	{
		String CONF_DIR = "conf";
		PPPData.ROOT = strSMPath;
		PPPData.CONFIG_FILE = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "OvLicDebug.ini";
		PPPData.ERR_FILE = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "errors.txt";
		String LIB_DIR = "lib";

		if (blnWindows)
		{
			PPPData.STR_REGISTRY_DLL = PPPData.ROOT + PPPData.FILE_SEPARATOR + LIB_DIR + PPPData.FILE_SEPARATOR + "OvLicReg.dll";
			PPPData.STR_OV4_DLL = PPPData.ROOT + PPPData.FILE_SEPARATOR + LIB_DIR + PPPData.FILE_SEPARATOR + "OvLicOvK4.dll";
		}
		else
		{
			// Every non-Windows platform except PA-RISC, including IA64 and unknown architectures,
			// loads the ".so" libraries.
			if (intOsArch == _OVLIC_OSARCH_PARISC)
			{
				PPPData.STR_REGISTRY_DLL = PPPData.ROOT + PPPData.FILE_SEPARATOR + LIB_DIR + PPPData.FILE_SEPARATOR + "libOvLicReg.sl";
				PPPData.STR_OV4_DLL = PPPData.ROOT + PPPData.FILE_SEPARATOR + LIB_DIR + PPPData.FILE_SEPARATOR + "libOvLicOvK4.sl";
			}
			else
			{
				PPPData.STR_REGISTRY_DLL = PPPData.ROOT + PPPData.FILE_SEPARATOR + LIB_DIR + PPPData.FILE_SEPARATOR + "libOvLicReg.so";
				PPPData.STR_OV4_DLL = PPPData.ROOT + PPPData.FILE_SEPARATOR + LIB_DIR + PPPData.FILE_SEPARATOR + "libOvLicOvK4.so";
			}
		}

		// The native methods of this class can only be called after these loads; calling them
		// earlier throws UnsatisfiedLinkError.
		System.load(PPPData.STR_REGISTRY_DLL);
		System.load(PPPData.STR_OV4_DLL);
	}

	private static void initGUIData()
	{
		try
		{
			// This runs on every call because it is placed ahead of the once-only guard.
			System.setProperty("swing.useSystemFontSettings","false");
		}
		catch (Exception e)
		{
			DebugManager.debug("SAI", "Exception in setting swing.useSystemFontSettings value to System Property." + e.toString());
			DebugManager.debug("SAI", "This might create Japanese display issues on windows.");
		}
		String CONF_DIR = "conf";

		// All the code below runs once per process, and instance_ must already exist.
		if (blnGUIIntialized)
		{
			return;
		}

		PPPData.STR_URL_FILE_PATH = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "URLAddressFile.ini";
		PPPData.RESOURCE_BASE_NAME = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "MyResource";
		PPPData.STR_ICOIMG = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "bullet_d.gif";
		PPPData.STR_HELPIMG = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "help.gif";
		GUILabels.DIR_PATH = PPPData.ROOT;
		GUILabels.IMG_FILE = "file:///" + GUILabels.DIR_PATH + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "invent.jpg";
		GUILabels.STATE_FILE = GUILabels.DIR_PATH + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "StateCode.txt";
		GUILabels.COUNTRY_FILE = GUILabels.DIR_PATH + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "CountryCode.txt";
		PPPData.OS_NAMES_FILE = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "oslist.txt";
		PPPData.TITLES_FILE = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "Titles.txt";
		PPPData.PREFIXES_FILE = PPPData.ROOT + PPPData.FILE_SEPARATOR + CONF_DIR + PPPData.FILE_SEPARATOR + "prefixes.txt";
		instance_.vecLTUSuccess = new Vector();
		instance_.productTable = new Hashtable();
		instance_.dummyProdTable = new Hashtable();
		instance_.pwdVector = new Vector();
		instance_.theCustomer = new Customer();
		instance_.theMachine = new Machine();
		instance_.country = new CountryList();
		instance_.theSurvey = new Survey();
		instance_.resultObj = null;
		instance_.strProdNum = "";
		instance_.blnRegisteredMSAAOnce = false;
		instance_.blnHasConnection = false;
		instance_.blnHasQuestions = false;
		instance_.blnProxyExists = false;
		instance_.blnSilentInstall = false;
		blnGeneratePasswords = false;
		instance_.blnCatalogExists = false;
		instance_.blnSurveyRequired = false;
		instance_.blnNoProdList = false;
		blnUseDefaultLang = false;
		blnFullAutoInstall = false;
		instance_.strSVIOrderFlag = null;
		instance_.blnSVIOrder = true;
		instance_.blnSupportIDReqired = false;
		instance_.blnPreviousSuportID = false;
		// Both support-ID flags start as true, unlike the other flags, which start as false.
		instance_.blnEmptySupportID = true;
		instance_.blnSameSupportID = true;
		blnGUIIntialized = true;
	}

	private static void initGUICommunication() throws PDSException
	{
		// PDSLocal is created once and then reused. If creation fails, the field stays null, so
		// the next call tries again.
		if (instance_.thePDSLocal == null)
		{
			try
			{
				instance_.thePDSLocal = new PDSLocal();
			}
			catch (PDSException e)
			{
				DebugManager.debug("SAI", "Exiting with error, SecurityModule.initGUICommunication" + e.toString());

				throw (e);
			}
		}
	}

	/**
	 * Rebuilds productTable from "|"-separated entries, mapping each full, untrimmed entry to 1
	 * (disabled) or 0. For example, "a|b| N " maps to 1, and "a|b" maps to 0. An entry with fewer
	 * than two fields throws NoSuchElementException. Duplicate entries collapse into one key.
	 * initGUIData() must have created the table first.
	 */
	public void initProductTable(Vector prodVec)
	{
		DebugManager.debug("SAI", "** Entered SM.initProductTable(Vector prodVec) **");

		productTable.clear();

		DebugManager.debug("SAI", "initializing the product table in SM.initProductTable()");

		for (int i = 0; i < prodVec.size(); i++)
		{
			String prodInfo = (String) prodVec.elementAt(i);

			DebugManager.debug("SAI", "key in SM.initProductTable()" + prodInfo);

			// Entries are "|"-separated; a third field of "N" marks the product as disabled
			StringTokenizer prodTok = new StringTokenizer(prodInfo, "|");
			// The first two fields are read only to step over them; their values are discarded.
			String temp = prodTok.nextToken();
			temp = temp.trim();
			temp = prodTok.nextToken();
			temp = temp.trim();

			if (prodTok.hasMoreTokens())
			{
				temp = prodTok.nextToken();

				temp = temp.trim();

				if (temp.equals("N"))
				{
					int intDisable = 1;
					productTable.put((String) prodVec.elementAt(i), new Integer(intDisable));
				}
				else
				{
					productTable.put((String) prodVec.elementAt(i), new Integer(0));
				}
			}
			else
			{
				productTable.put((String) prodVec.elementAt(i), new Integer(0));
			}
		}

		DebugManager.debug("SAI", "The size of productTable  in SM.initProductTable()" + productTable.size());
		DebugManager.debug("SAI", "** Exiting SM.initProductTable(Vector prodVec)**\n");
	}


	/*
	 * Holds the customer, machine and PDS state, builds the pppXMLIn requests and turns each reply
	 * into tables for the screens.
	 */
    /**
     * getTableValues(),returns the productTable as Object [][],for the MasterScreen class
     */
    public Object[][] getTableValues() {
        DebugManager.debug("SAI", "** Entered SM.getTableValues() **");
        // Each key is "|"-delimited with at least three tokens, the third being the LTU flag; its
        // value is the Integer quantity. A key with fewer tokens throws NoSuchElementException.
        Object[][] myTableData = new Object[productTable.size()][4];
        int j = 0;
        // Rebuilt on every call, so it only describes the array this call returns.
        vecLTUFlag = new Vector(); // holds the positions of the entries whose LTU flag is "N"

        String[] arrFlagEntry = new String[productTable.size()]; // holds the LTU flag of each entry

        Enumeration en = productTable.keys();
        while (en.hasMoreElements()) {
            String str = (String) en.nextElement();
            DebugManager.debug("SAI", "key in SM.getTableValues() " + str);
            StringTokenizer theStringToknizer = new StringTokenizer(str, "|");

            myTableData[j][0] = new Boolean(false);
            myTableData[j][1] = productTable.get(str); // the Integer quantity, not trimmed
            myTableData[j][2] = theStringToknizer.nextToken().trim();
            myTableData[j][3] = theStringToknizer.nextToken().trim();

            arrFlagEntry[j] = theStringToknizer.nextToken().trim();
            j++;
        }
        // Row indexes match myTableData, because both arrays are filled in the same pass over the
        // keys. Hashtable order is unspecified, so positions from one call must not be reused
        // against another call's array.
        int intPos = 0;
        for (int i = 0; i < arrFlagEntry.length; i++) {
            // The comparison is exact after trimming: "n" is not counted.
            if (arrFlagEntry[i].equals("N")) {
                vecLTUFlag.addElement(new Integer(intPos));
            }
            intPos++;
        }

        DebugManager.debug("SAI", "** Exiting SM.getTableValues() **\n");
        return myTableData;
    }

    /**
    * getNonZeroTableValues(),returns the productTable with+ve values as Object [][],for the OrderDetails class
    *
    */
    public Object[][] getNonZeroTableValues() {
        DebugManager.debug("SAI", "** Entered SM.getNonZeroTableValues() **");
        int i = 0;
        Vector vecOrderDetails = new Vector();
        Enumeration en = productTable.keys();
        while (en.hasMoreElements()) {
            String str = (String) en.nextElement();
            Integer intVal = (Integer) productTable.get(str);
            // Only entries with a quantity above zero are listed. Each row is quantity, first key
            // token, second key token.
            if (intVal.intValue() > 0) {
                StringTokenizer theStringToknizer =
                    new StringTokenizer(str, "|");
                Object[] arrEntry = new Object[3];
                arrEntry[0] = intVal;
                arrEntry[1] = theStringToknizer.nextToken().trim();
                arrEntry[2] = theStringToknizer.nextToken().trim();
                vecOrderDetails.addElement(arrEntry);
            }
            i++;
        }
        Object[][] myTableData = new Object[vecOrderDetails.size()][3];
        for (int j = 0; j < vecOrderDetails.size(); j++) {
            myTableData[j] = (Object[]) vecOrderDetails.elementAt(j);
        }

        DebugManager.debug("SAI", "** Exiting SM.getNonZeroTableValues() **\n");
        return myTableData;
    }

    public Object[][] getInstalledTableValues() {
        DebugManager.debug("SAI", "** Entered SM.getInstalledTableValues() **");
        int i = 0;
        Vector vecOrderDetails = new Vector();
        Enumeration en = productTable.keys();
        while (en.hasMoreElements()) {
            String str = (String) en.nextElement();
            Integer intVal = (Integer) productTable.get(str);
            // Like getNonZeroTableValues(), but each row holds only the first two key tokens.
            if (intVal.intValue() > 0) {
                StringTokenizer theStringToknizer =
                    new StringTokenizer(str, "|");
                Object[] arrEntry = new Object[3];
                arrEntry[0] = theStringToknizer.nextToken().trim();
                arrEntry[1] = theStringToknizer.nextToken().trim();
                vecOrderDetails.addElement(arrEntry);
            }
            i++;
        }
        Object[][] myTableData = new Object[vecOrderDetails.size()][2];
        for (int j = 0; j < vecOrderDetails.size(); j++) {
            myTableData[j] = (Object[]) vecOrderDetails.elementAt(j);
        }

        DebugManager.debug("SAI",
            "** Exiting SM.getInstalledTableValues() **\n");
        return myTableData;
    }

    /**
    * getProdList(),returns the productTable as Object [][],for the  ProdList class
    */
    public Object[][] getProdList() throws ProdListFileException {
        DebugManager.debug("SAI",
            "Entered SM.getProdList() , the File is " +
            PPPData.STR_PRODLIST_FILE_PATH);
        // The product table is rebuilt from the file on every call, so edits to the file show up
        // on the next call.
        initProductTable(
            readProdList(PPPData.STR_PRODLIST_FILE_PATH));
        Object[][] myTableData = new Object[productTable.size()][4];
        int j = 0;
        DebugManager.debug("SAI",
            "Before entering for loop  in SM.getProdList()");
        Enumeration en = productTable.keys();
        while (en.hasMoreElements()) {

            String str = (String) en.nextElement();
            DebugManager.debug("SAI",
                "Element from productTable in SM.getProdList() " + str);

            StringTokenizer theStringToknizer = new StringTokenizer(str, "|");

            myTableData[j][0] = new Boolean(false);
            myTableData[j][1] = productTable.get(str);
            // Unlike getTableValues(), these tokens are not trimmed, and only two tokens are
            // needed per key.
            myTableData[j][2] = theStringToknizer.nextToken();
            myTableData[j][3] = theStringToknizer.nextToken();

            j++;
        }
        DebugManager.debug("SAI",
            "Exiting SM.getProdList() and length of array is " +
            myTableData.length);
        return myTableData;
    }

    /**
    * readProdList(String strFilePath): reads the Product List file, one entry per line
    */
    public Vector readProdList(String strFilePath)
        throws ProdListFileException {

        DebugManager.debug("SAI",
            "** Entered  SM.readProdList(String strFilePath) **");
        Vector myVector = new Vector();

        try {
            File theFileObj = new File(strFilePath);
            // A missing file reports 843 and any read failure reports 842, so the two cases can be
            // told apart.
            if (!theFileObj.exists()) {
                throw new ProdListFileException(
                    "SecurityModule.readProdList",
                    843);
            }
            FileReader fr = new FileReader(theFileObj);

            BufferedReader br = new BufferedReader(fr);
            String strLineRead = "";
            while ((strLineRead = br.readLine()) != null) {

                // Lines are kept exactly as read, blank lines included.
                myVector.addElement(strLineRead);
            }
            br.close();
            fr.close();
        }

        catch (IOException IOE) {
            DebugManager.debug("SAI",
                "Exception in SM.readProdList()" +
                IOE.toString());
            throw new ProdListFileException(
                "SecurityModule.readProdList",
                842);
        }

        DebugManager.debug("SAI",
            "** Exiting  SM.readProdList(String strFilePath) **\n");
        return myVector;
    }

    public void communicateToPDS(String strXMLSend)
        throws
            URLIniFileException,
            GUINoServerException,
            GUICommunicationException {
        DebugManager.debug("SAI",
            "** Entered SM.communicateToPDS(String strXMLSend): **");
        String strResult = "";
        // The address is looked up on every send, before any request goes out.
        String strURLAddress =
            readURLAddress(
                PPPData.STR_URL_FILE_PATH);

        DebugManager.debug("SAI",
            "communicateToPDS: strXMLSend in communicate: " + strXMLSend);
        // check for proxy server here
        String proxyServ

        =
            "";
        // With a proxy, the host and port come from theMachine. Either path maps a PDSException to
        // 909 and a CryptException to 910.
        if (blnProxyExists) {
            try {
                // if proxy is set.send host and port
                strResult =
                    thePDSLocal.send(
                        strURLAddress,
                        strXMLSend,
                        theMachine.strProxyHost,
                        theMachine.strProxyPort);
                DebugManager.debug("SAI",
                    "proxy exists: the strResult from PDS in SM.communicateToPDS() : " +
                    strResult);

            } catch (PDSException PDSE) {
                DebugManager.debug("SAI",
                    "if no connection exists , catch exception and display to user :in SM.communicateToPDS() " +
                    PDSE.toString());
                throw new GUINoServerException("No server connection from PDSLocal.send()in SM.CommunicateTPDS()", 909);
            } catch (CryptException CE) {
                DebugManager.debug("SAI",
                    "crypt exception occurred in SM.communicateToPDS()" +
                    CE.toString());

                throw new GUICommunicationException("CryptException from PDSLocal.send() in SM.communicateToPDS()", 910);
            }
        } else {
            try {

                // if direct connection exists
                strResult =
                    thePDSLocal.send(strURLAddress, strXMLSend);
                DebugManager.debug("SAI",
                    "if direct connection exists , the strResult from PDS in SM.communicateToPDS() : " +
                    strResult);

            } catch (PDSException PDSE) {
                DebugManager.debug("SAI",
                    "if no connection exists catch exception and display to user : in SM.communicateToPDS()" +
                    PDSE.toString());

                throw new GUINoServerException("No server connection ,SM.CommunicateTPDS()", 909);
            } catch (CryptException CE) {
                DebugManager.debug("SAI",
                    "if no connection exists catch exception and display to user : in SM.communicateToPDS()" +
                    CE.toString());

                throw new GUICommunicationException("CryptException from PDSLocal.send() in SM.communicateToPDS()", 910);
            }
        }

        DebugManager.debug("SAI",
            "strXMLSend received from PDS in SM.communicateToPDS() : " +
            strResult);

        try {
            // The returned code is only logged; errors are read from the object that getXML()
            // returns.
            int nCode = thePDSLocal.doParse(strResult);
            DebugManager.debug("SAI",
                "check value in SM.communicateToPDS(): " + nCode);
        } catch (XMLException XMLE) {
            DebugManager.debug("SAI",
                "Exception in PDSLOCAL.getXML(); in SM.communicateToPds() " +
                XMLE.toString());
            throw new GUICommunicationException("XMLException from PDSLocal.doParse() in SM.communicateToPDS()", 911);
        }

        // Every reply that gets past the 999 check below ends up here. Other error numbers are
        // left to the caller to interpret.
        resultObj = thePDSLocal.getXML();
            DebugManager.debug("SAI",
                "the result object after call to PDS is " + resultObj);
        if (resultObj != null) {
            DebugManager.debug("SAI",
                " ErrNo from PDS in SM.communicateToPDS()  " +
                resultObj.strpppErrNum);
            DebugManager.debug("SAI",
                " ErrDescription from PDS in SM.communicateToPDS()  " +
                resultObj.strpppErrDesc);
            if (resultObj.strpppErrNum != null) {
                // The error number must be numeric; any other text makes parseInt throw an
                // unchecked NumberFormatException.
                if (Integer.parseInt(resultObj.strpppErrNum) == 999) {

                    DebugManager.debug("SAI",
                        "Unknown Communication Error  , from  SM.communicateToPDS() : ");
                    throw new GUICommunicationException("999 Communication Error from PDSLocal.doParse() in SM.communicateToPDS()", 913);
                }
            }
        }

        DebugManager.debug("SAI",
            "** Exiting SM.communicateToPDS(String strXMLSend): **\n");
    }

    public void getSessionID()
        throws
            URLIniFileException,
            GUINoServerException,
            GUICommunicationException {
        DebugManager.debug("SAI", "** Entered SM.getSessionID() **");
        String strXMLSend =
            "<pppXMLIn version=\"2.1\">"
                + "<action>GetSession</action>"
                + " </pppXMLIn>";
        DebugManager.debug("SAI",
            "send string in SM.getSession() : " + strXMLSend);
        // Cleared first so that when communicateToPDS throws, no reply from an earlier request is
        // left behind in resultObj.
        resultObj = null;
        communicateToPDS(strXMLSend);
        DebugManager.debug("SAI", "Result obj is null");
        if (resultObj != null) {
            DebugManager.debug("SAI",
                " ErrNo from PDS in SM.getSessionID()  "
                    + resultObj.strpppErrNum);
            DebugManager.debug("SAI",
                " ErrDescription from PDS in SM.getSessionID()  "
                    + resultObj.strpppErrDesc);
            DebugManager.debug("SAI",
                " connection to PDS in SM.getSessionID()  "
                    + resultObj.strSessionId);
            // This session ID is sent in the SessionId element by getCatalog() and getProducts(),
            // so this call has to succeed before either of them.
            theCustomer.strSessionID = resultObj.strSessionId;
        }

        DebugManager.debug("SAI", "**Exiting SM.getSessionID() **\n");
    }

    public void getCatalog()
        throws
            URLIniFileException,
            GUINoServerException,
            GUICommunicationException,
            NoProductsException,
            GUIUnknownException {
        DebugManager.debug("SAI", "** Entered SM.getCatalog() **");
        // The session ID and intPDFID are concatenated into the request as they are.
        String strXMLSend =

            "<pppXMLIn version=\"2.1\"><action>GetCatalog</action> <SessionId>"
                + theCustomer.strSessionID
                + "</SessionId>"
                + "<pdfId>"
                + intPDFID
                + "</pdfId>"
                + "</pppXMLIn>";

        DebugManager.debug("SAI",
            "send string in SM.getCatalog() : " + strXMLSend);
        resultObj = null;
        communicateToPDS(strXMLSend);
        if (resultObj != null) {
            DebugManager.debug("SAI",
                " ErrNo from PDS in SM.getCatalog()  "
                    + resultObj.strpppErrNum);
            DebugManager.debug("SAI",
                " ErrDescription from PDS in SM.getCatalog()  "
                    + resultObj.strpppErrDesc);

            // Any error number at all ends the call: 20 means no products for intPDFID (846), and
            // every other number raises 914 carrying the PDS description.
            if(resultObj.strpppErrNum != null) {

                if (Integer.parseInt(resultObj.strpppErrNum) == 20) {
                    DebugManager.debug("SAI",
                        "no products in  SM.getCatalog() for: " + intPDFID);
                    throw new NoProductsException("No products in SM.getCatalog() for the PDFID", 846);

                } else

                    {
                    DebugManager.debug("SAI", "Unknown exception in  SM.getCatalog() ");

                    /* pass the error message from PDS on to the user */
                    throw new GUIUnknownException("Unknown exception in  SM.getCatalog() " , 914 , resultObj.strpppErrDesc);
                }
            }
            // When the reply has no product vector, vecCatalogInfo keeps its previous contents.
            if (resultObj.vecProducts != null) {
                vecCatalogInfo = resultObj.vecProducts;
            }

            DebugManager.debug("SAI", "** Exiting SM.getCatalog() **\n");
            return;
        } else {
            DebugManager.debug("SAI", "No connection to PDS in SM.getCatalog()");
        }
        DebugManager.debug("SAI",
                           "** Exiting from else in  SM.getCatalog() **\n");
    }

    /**
     * Sends nothing; it only reads whichever reply the last request left in resultObj.
     */
    public void getCatalogInfo() {
        DebugManager.debug("SAI", "** Entered SM.getCatalogInfo() **");

        if (resultObj == null) {
            DebugManager.debug("SAI",
                "No connection to PDS in SM.getCatalogInfo()orderNum"
                    + theCustomer.strHPOrderNum);
        } else if (resultObj.vecProducts != null) {
            vecCatalogInfo = resultObj.vecProducts;
        } else
            {
            DebugManager.debug("SAI",
                " invalid Product info from PDS in SM.getCatalogInfo()orderNum"
                    + theCustomer.strHPOrderNum);
            DebugManager.debug("SAI",
                (resultObj.strParseErrDesc) + "in SM.getCatalogInfo()");
            DebugManager.debug("SAI",
                (resultObj.strpppErrDesc) + "in SM.getCatalogInfo()");

        }

        DebugManager.debug("SAI", "** Exiting SM.getCatalogInfo() **\n");
    }

    public void getProducts()
        throws
            URLIniFileException,
            NoProductsException,
            GUINoServerException,
            GUICommunicationException,
            GUIUnknownException,
            InvalidHPOrderException {
        DebugManager.debug("SAI", "** Entered SM.getProducts() **");
        String strXMLSend = "";
        // In password-generation mode the literal "x" is sent as pdfId in place of intPDFID.
        if(blnGeneratePasswords==true){
             strXMLSend =

                "<pppXMLIn version=\"2.1\"><action>ValidateOrder</action> <SessionId>"
                    + theCustomer.strSessionID
                    + "</SessionId>"
                    + "<hporder>"
                    + theCustomer.strHPOrderNum
                    + "</hporder>"
                    + "<pdfId>"
                    + "x"
                    + "</pdfId>"
                    + "</pppXMLIn>";
        }

        else
        {
             strXMLSend =

                "<pppXMLIn version=\"2.1\"><action>ValidateOrder</action> <SessionId>"
                    + theCustomer.strSessionID
                    + "</SessionId>"
                    + "<hporder>"
                    + theCustomer.strHPOrderNum
                    + "</hporder>"
                    + "<pdfId>"
                    + intPDFID
                    + "</pdfId>"
                    + "</pppXMLIn>";
        }


        DebugManager.debug("SAI",
            "send string in SM.getProducts() : " + strXMLSend);

        resultObj = null;
        communicateToPDS(strXMLSend);
        if (resultObj == null) {
            DebugManager.debug("SAI",
                "No connection to PDS in SM.getProducts()");
            return;
        } else

            DebugManager.debug("SAI",
                " ErrNo from PDS in SM.getProducts()  "
                    + resultObj.strpppErrNum);
        DebugManager.debug("SAI",
            " ErrDescription from PDS in SM.getProducts()  "
                + resultObj.strpppErrDesc);
        DebugManager.debug("SAI",
            " Products vector  from PDS in SM.getProducts()  "
                + resultObj.vecProducts
                + resultObj.vecProducts.size());

        // Error 30 means an invalid order number (920); any other error number raises 914 with the
        // PDS text.
        if (resultObj.strpppErrNum != null) {
            if (Integer.parseInt(resultObj.strpppErrNum) == 30) {
                DebugManager.debug("SAI",
                    "Invalid order number in  SM.getProducts()");
                throw new InvalidHPOrderException("Invalid order number in SM.getProducts()", 920);
            } else {
                DebugManager.debug("SAI", "Unknown exception in  SM.getCatalog() ");
                /* pass the error message from PDS on to the user */
                throw new GUIUnknownException("Unknown exception in  SM.getCatalog() " , 914 , resultObj.strpppErrDesc);
            }
        }
        // A reply without errors but with an empty product list raises 846.
        if (resultObj.vecProducts.size() == 0) {
            DebugManager.debug("SAI", "No product details in SM.getProducts()");
            throw new NoProductsException("No products in SM.getProducts()", 846 , resultObj.strpppErrDesc );
        } else

            DebugManager.debug("SAI", "Got the prduct details in SM.getProducts()");
            // Cleared first so entries from an earlier order do not remain beside the new ones.
            productTable.clear();
            initProductTable(resultObj.vecProducts);
  // Only the debug line above belongs to the else; these lines run after any reply that reached
  // this point, because every error path above has already thrown. They must follow the size check
  // so an empty product list never clears the current table.
  if(!isGeneratePasswords() && !isMinimalIntegration()){
                                // The reply must carry an SVI flag whenever this block runs, since
                                // it is trimmed without a null check; only "Y", in any case, marks
                                // an SVI order.
                                strSVIOrderFlag = (resultObj.strSVIOrderFlag).trim();
                                if(strSVIOrderFlag.equalsIgnoreCase("Y")){
                                        // blnPreviousSuportID is true after a non-SVI order and
                                        // false after an SVI one, so blnSameSupportID ends up true
                                        // only when this order is the same kind as the last. It
                                        // starts false, so the first order counts as following an
                                        // SVI order: a first SVI order gets true, a first non-SVI
                                        // order gets false.
                                        if(blnPreviousSuportID == true){
                                              // this is SVI order and previous order is non SVI
                                              // supportId to be disabled but there is no support id typed.
                                              blnSameSupportID = false;
                                        }else{
                                              //SVI order and previous order is SVI
                                              //supportID to be disabled but need to use previous support id
                                              blnSameSupportID = true;
                                             }
                                        // this is SVI order
                                        blnSVIOrder=true;
                                        blnSupportIDReqired= false;
                                        blnPreviousSuportID = false;
                                }
                                else{
                                        if(blnPreviousSuportID ==false){
                                             // this is Non SVI and previous order is SVI
                                             // support ID need to be disabled but there is no support id
                                             blnSameSupportID=false;
                                  }
                                  else{
                                             // this is Non SVI and previous is Non SVI
                                             // same support ID to be used for non SVI
                                             blnSameSupportID=true;
                             }
                            // this is Non SVI
                            blnSVIOrder = false;
                            // A support ID is required only for non-SVI orders.
                            blnSupportIDReqired = true;
                            blnPreviousSuportID = true;

                    }

              }

        DebugManager.debug("SAI", "** Exiting SM.getProducts() **\n");
    }

	/*
	 * Description: This class takes care of all server communication handled for
	 * Portal module. The communication between the Registration GUI and the PDS
	 * server goes through this class. This module sends debug
	 * statements to the debug module and throws exceptions which got from PDS
	 * module to GUI application. This module also acts as interface to PDS for
	 * fetching and updating customer information like billing addr, corporate
	 * addr,etc. This evoked by GUI module.
	 **/
	/**
	 * Validates the LTU Limit with the server side. The check LTU use case
	 * specification is been satisfied by calling this. This compares the LTU
	 * limit with the server side limits. This throws the GUI exception for
	 * invalid LTU limit.
	 * <br>
	 * @param blnSkipSucceeded boolean value to tell is LTU already validated
	 * or not
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws LTUValidationException Exception which is raised with PDS
	 * @throws LTUExceededException Exception which is raised with PDS
	 * @throws GUIUnknownException Exception which is raised with PDS
	 **/
	public void validateLTULimit(boolean blnSkipSucceeded) throws URLIniFileException, GUINoServerException,
											GUICommunicationException, LTUValidationException,
											LTUExceededException, GUIUnknownException {
		DebugManager.debug("SAI", "** Entered SM.validateLTULimit() **");

		// The list is cleared before the empty-table check, so a call with false and an empty
		// table still leaves the list empty.
		if(blnSkipSucceeded==false) vecLTUSuccess.removeAllElements();

		String						sendingString="";
		String						sProductsXML = "<pppXMLIn version=\"2.1\"><action>ValidateLTU</action>" +
														  " <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
														  "<hporder>" + escapeXml(theCustomer.strHPOrderNum) + "</hporder>" +

														  "<products>";
		Integer						intLTUCount;
		int 						iCount=0;

		if(productTable.size() <= 0) {
			DebugManager.debug("SAI", "Invalid keyVector in SM.getPwds()");
			return;
		}
		for (Enumeration e= productTable.keys(); e.hasMoreElements(); iCount++) {

			String strTemp = (String)e.nextElement();

			// Each table key must hold at least two "|"-separated tokens, or nextToken throws
			// NoSuchElementException. Only the first token, the catalog number, is sent.
			StringTokenizer st= new StringTokenizer(strTemp,"|");
			String sCatalog = st.nextToken().trim();
			st.nextToken().trim();

			// When true, catalog numbers already in vecLTUSuccess are left out of the request, so
			// only the rest are checked again.
			if(blnSkipSucceeded == true) {
				// Check the catalog number against the vector elements.
				// If the product is present, choose the next node
				boolean blnFound = false;
				for(int i=0;i<vecLTUSuccess.size();i++){
					if(sCatalog.equals(vecLTUSuccess.elementAt(i))){
						blnFound = true;
						break;
					}
				}
				if(blnFound == true) continue;
			}
			// Table values must be Integer objects, or this cast throws ClassCastException.
			intLTUCount = (Integer)productTable.get(strTemp);
			sProductsXML	+="<product>" +
								"<catalogNum>" + escapeXml(sCatalog) + "</catalogNum>" +
								"<numLTU>" + intLTUCount.intValue() + "</numLTU>" +
									"</product>";

		}

		sendingString=	sProductsXML +

							"</products>" +
						"</pppXMLIn>";

		DebugManager.debug("SAI", "send string in SM.getProducts() : " + sendingString);

		// Cleared before each request so that a reply left by an earlier request is never read as
		// this one. Null afterwards means no reply, and the method returns without an exception.
		resultObj = null;
		communicateToPDS(sendingString);
		if(resultObj==null) {
			DebugManager.debug("SAI", "No connection to PDS in SM.getProducts()");
			return;
		}

		DebugManager.debug("SAI", " ErrNo from PDS in SM.validateLTULimit()  " + resultObj.strpppErrNum);
		DebugManager.debug("SAI", " ErrDescription from PDS in SM.validateLTULimit()  " + resultObj.strpppErrDesc);
		DebugManager.debug("SAI", " Products vector  from PDS in SM.validateLTULimit()  " + resultObj.vecLTUSuccess + (resultObj.vecLTUSuccess).size());

		// An error number must be a decimal integer, or parseInt throws NumberFormatException.
		// Error 120 maps to LTUValidationException and any other number to GUIUnknownException.
		// With no error, a non-empty list means some products exceeded their limit.
		if(resultObj.strpppErrNum!=null) {
			if(Integer.parseInt(resultObj.strpppErrNum)==120){
				DebugManager.debug("SAI", "Eror validating LTU limit in  SM.validateLTULimit()");
				throw new LTUValidationException("Eror validating LTU limit in SM.validateLTULimit()", 853);
			}else {
				DebugManager.debug("SAI", "Unknown exception in  SM.validateLTULimit() ");
				throw new GUIUnknownException("Unknown exception in  SM.validateLTULimit()", 914,resultObj.strpppErrDesc);
			}
		} else if(resultObj.vecLTUSuccess.size()!=0) {
			//it set the vector for products exceeding LTU count to vecLTUSuccess vector
			DebugManager.debug("SAI", "LTU exceeded  SM.validateLTULimit()");
			// When true, the server's catalog numbers are appended to the ones already held.
			// Otherwise the field is replaced and then refers to the result's own vector.
			if(blnSkipSucceeded==true) {

				Vector vecTemp = resultObj.vecLTUSuccess;

				for(int i=0;i<vecTemp.size();i++) vecLTUSuccess.addElement(vecTemp.elementAt(i));

			}else vecLTUSuccess = resultObj.vecLTUSuccess;
			throw new LTUExceededException("SM.validateLTULimit(bln)", 852);
		}else {
			DebugManager.debug("SAI", "** Exiting SM.validateLTULimit() **\n");
			return ;
		}

	}//validateLTULimit()

	/**
	 * Gets the customer profile from server side. The profile is populated
	 * only after the successful validation of Member and password. This calls
	 * the PDS to do profile retrieval. This fetches the data of billing,
	 * corporate and contact information addresses.
	 * <br>
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws InvalidMemIDException Exception which is raised with PDS
	 **/
	public void getCustomerProfile() throws URLIniFileException, GUINoServerException,
									GUICommunicationException, InvalidMemIDException, GUIUnknownException{
		DebugManager.debug("SAI", "** Entered SM. getCustomerProfile() **");

		String sRequest="<pppXMLIn version=\"2.1\"><action>ValidateMember</action>" +
							" <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
							"<memid>" + escapeXml(theCustomer.strEmail) + "</memid>" +
							"<passwd><![CDATA[" + escapeCData(theCustomer.strPassword) + "]]></passwd>" +
							"</pppXMLIn>";


		// the password is masked in the log
		DebugManager.debug("SAI", "send string in SM. getCustomerProfile() : " + sRequest.substring(0, sRequest.indexOf("<passwd>")) + "<passwd>****</passwd></pppXMLIn>");
		resultObj = null;
		communicateToPDS(sRequest);
		if(resultObj!=null){

			DebugManager.debug("SAI", " ErrNo from PDS in SM.getCustomerProfile()  " + resultObj.strpppErrNum);
			DebugManager.debug("SAI", " ErrDescription from PDS in SM.getCustomerProfile()  " + resultObj.strpppErrDesc);
			if(resultObj.strpppErrNum!=null){
				// Error 40 maps to InvalidMemIDException and any other number to
				// GUIUnknownException. If there is no reply at all, the customer is left
				// unchanged.
				if(Integer.parseInt(resultObj.strpppErrNum)== 40){
					DebugManager.debug("SAI", "Unknown exception in  SM.getCustomerProfile() ");
					throw new InvalidMemIDException("Unknown exception in  SM.getCustomerProfile()", 914);
				}else {
					DebugManager.debug("SAI", "Unknown exception in  SM.getCustomerProfile()");
					throw new GUIUnknownException("Unknown exception in  SM.getCustomerProfile()", 914, resultObj.strpppErrDesc);
				}
			} else if (resultObj.strFname == null || resultObj.strLname == null) {
					DebugManager.debug("SAI", " Did not receive valid Customer from PDS : in SM in getCustomerProfile()");
					theCustomer.strSalutation			="";
					theCustomer.strFirstName			="";
					theCustomer.strLastName				="";
					theCustomer.strMI					="";
					theCustomer.strTitle				="";
					theCustomer.strHQAddress			="";
					theCustomer.strHQAddress1			="";
					theCustomer.strHQCity				="";
					theCustomer.strHQStateCode			="";
					theCustomer.strHQPostalCode			="";
					theCustomer.strHQCountryCode		="";
					theCustomer.strAddress				="";
					theCustomer.strAddress1				="";
					theCustomer.strCity					="";
					theCustomer.strStateCode			="";
					theCustomer.strPostalCode			="";
					theCustomer.strCountryCode			="";
					theCustomer.strPhone				="";
					theCustomer.strExtn					="";
					theCustomer.strFax					="";
					theCustomer.strCompanyName			="";
					theCustomer.strPrivacy_email_pref	="";
					theCustomer.strPrivacy_mail_pref	="";
					theCustomer.strPrivacy_phone_pref	="";
					DebugManager.debug("SAI", "Customer is refreshed in SM in getCustomerProfile()");
				}else {
					DebugManager.debug("SAI", "HP Order in SM.getCustomerProfile() : " + theCustomer.strHPOrderNum);
					DebugManager.debug("SAI", "Member id in SM.getCustomerProfile() : " + theCustomer.strEmail);

					theCustomer.strSalutation			=resultObj.strPrefix;
					theCustomer.strFirstName			=resultObj.strFname;
					theCustomer.strLastName				=resultObj.strLname;
					theCustomer.strMI					=resultObj.strMname;
					theCustomer.strTitle				=resultObj.strTitle;
					theCustomer.strHQAddress			=resultObj.strHQAddr;
					theCustomer.strHQAddress1			=resultObj.strHQAddr2;
					theCustomer.strHQCity				=resultObj.strHQCity;
					theCustomer.strHQStateCode			=resultObj.strHQState;
					theCustomer.strHQPostalCode			=resultObj.strHQPostalCode;
					// The server's country value is turned into a key through the country list,
					// and the same is done for the contact address below.
					theCustomer.strHQCountryCode		=country.getKey(resultObj.strHQCountry);
					theCustomer.strAddress				=resultObj.strAddr1;
					theCustomer.strAddress1				=resultObj.strAddr2;
					theCustomer.strCity					=resultObj.strCity;
					theCustomer.strStateCode			=resultObj.strState;
					theCustomer.strPostalCode			=resultObj.strPostalCode;
					theCustomer.strCountryCode			=country.getKey(resultObj.strCountry);
					theCustomer.strPhone				=resultObj.strPhone;
					theCustomer.strExtn					=resultObj.strExtn;
					theCustomer.strFax					=resultObj.strFax;
					// The member id is replaced by the one the server returns, and later requests
					// send this value as memid.
					theCustomer.strEmail				=resultObj.strEmail;
					theCustomer.strCompanyName			=resultObj.strCompany;
					theCustomer.strPrivacy_email_pref	=resultObj.strPrivacy_email_pref;
					theCustomer.strPrivacy_mail_pref	=resultObj.strPrivacy_mail_pref;
					theCustomer.strPrivacy_phone_pref	=resultObj.strPrivacy_phone_pref;

						DebugManager.debug("SAI", "Customer Last Name received from PDS : in SM in getCustomerProfile()"+ resultObj.strLname);
				}
		}//if NULL
			DebugManager.debug("SAI", "** Exiting SM. getCustomerProfile() **\n");

	}//getCustomerProfile()

	/**
	 * Creates the new member. This will inner call the PDS to do the job.
	 * This throws the GUI exceptions for existing member or other unknown
	 * exception.
	 * <br>
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws ExistingMemberException Exception which is raised with PDS
	 **/
	public void createMember() throws URLIniFileException, GUINoServerException,
									GUICommunicationException, ExistingMemberException, GUIUnknownException{
		DebugManager.debug("SAI", "** Entered SM.createMember() **\n");

		String sRequest =	"<pppXMLIn version=\"2.1\"><action>CreateMember</action>" +
							" <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
							"<memid>" + escapeXml(theCustomer.strEmail) + "</memid>" +
							"<passwd><![CDATA[" + escapeCData(theCustomer.strPassword) + "]]></passwd>" +
							"</pppXMLIn>";
		// the password is masked in the log
		DebugManager.debug("SAI", "send string in SM.createMember() : " + sRequest.substring(0, sRequest.indexOf("<passwd>")) + "<passwd>****</passwd></pppXMLIn>");

		resultObj = null;
		communicateToPDS(sRequest);

		if(resultObj.strpppErrNum!=null) {
			// Error 60 is only logged, and the method returns normally. Error 50 maps to
			// ExistingMemberException.
			if(Integer.parseInt(resultObj.strpppErrNum)==60)
					DebugManager.debug("SAI", "Error in Creating new member in SM.createMember()");
			else if(Integer.parseInt(resultObj.strpppErrNum)==50){
					DebugManager.debug("SAI", "Unknown exception in  SM.createMember() ");
					throw new ExistingMemberException("Unknown exception in  SM.createMember()", 916);
				  }else {
				  	DebugManager.debug("SAI", "Unknown exception in  SM.createMember()");
				  	throw new GUIUnknownException("Unknown exception in  SM.createMember()", 914,resultObj.strpppErrDesc);
				  }
		}
		DebugManager.debug("SAI", "** Exiting SM.createMember() **\n");
	}//createMember()

	/**
	 * Emails the customer the password. This will inner call the PDS to do
	 * the job of sending an email.
	 * <br>
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws GUIMailingError Exception which is raised with PDS
	 **/

	public void emailPassword() throws URLIniFileException, GUINoServerException,
									GUICommunicationException, GUIMailingError, GUIUnknownException{
		DebugManager.debug("SAI", "** Entered SM.emailPassword() **");

		String sRequest =	"<pppXMLIn version=\"2.1\"><action>EmailPassword</action>" +
							" <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
							"<memid>" + escapeXml(theCustomer.strEmail) + "</memid>" +
							"</pppXMLIn>";
		DebugManager.debug("SAI", "send string in SM.emailPassword() : " + sRequest);

		resultObj = null;
		communicateToPDS(sRequest);
		if(resultObj.strpppErrNum!=null) {
			// Error 80 maps to GUIMailingError and any other error number to GUIUnknownException.
			if(Integer.parseInt(resultObj.strpppErrNum)==80){
				DebugManager.debug("SAI", " ErrNo from PDS in SM.emailPassword()  " + resultObj.strpppErrNum);
				DebugManager.debug("SAI", " ErrDescription from PDS in SM.emailPassword()  " + resultObj.strpppErrDesc);

				DebugManager.debug("SAI", "error in  PDS in SM.in SM.emailPassword() ");
				throw new GUIMailingError("SM.emailPassword()", 905);
			} else {
				DebugManager.debug("SAI", "Unknown exception in  SM.emailPassword()");
				throw new GUIUnknownException("Unknown exception in  SM.emailPassword()", 914,resultObj.strpppErrDesc);
			}
		}
		DebugManager.debug("SAI", "** Exiting SM.emailPassword() **\n");
	}// emailPassword()

	/**
	 * Gets the Survey information for the given PDF id. This calls PDS to get
	 * the info about Survey URL and No questions or not. If there are no
	 * questions an exception is thrown, which means the survey is an empty
	 * one and has no questions to answer.
	 * <br>
	 * @throws URLIniFileException Exception which is raised with PDS
	 * @throws GUINoServerException Exception which is raised with PDS
	 * @throws GUICommunicationException Exception which is raised with PDS
	 * @throws EmptySurveyException Exception which is raised with PDS
	 **/
	public void getSurveyInfo() throws URLIniFileException, GUINoServerException,
									GUICommunicationException, EmptySurveyException, GUIUnknownException{

	   	DebugManager.debug("SAI", "** Entered SM.getSurveyInfo() **");

	    String sRequest="<pppXMLIn version=\"2.1\"><action>GetSurvey</action>" +
						" <SessionId>" + escapeXml(theCustomer.strSessionID) + "</SessionId>" +
						"<pdfId>" + intPDFID + "</pdfId>" +
						"<memId>" + escapeXml(theCustomer.strEmail) + "</memId>" +
						"</pppXMLIn>";
	    DebugManager.debug("SAI", "send string in SM.getSurveyInfo() : " + sRequest);
		resultObj = null;
		communicateToPDS(sRequest);
	    if(resultObj==null){
			DebugManager.debug("SAI", "No connection to PDS in SM.getSurveyInfo()");
			return;
		}
	    DebugManager.debug("SAI", " ErrNo from PDS in SM.getSurveyInfo()  " + resultObj.strpppErrNum);
	    DebugManager.debug("SAI", " ErrDescription from PDS in SM.getSurveyInfo()  " + resultObj.strpppErrDesc);

	    if(resultObj.strpppErrNum!=null){
	    	// A missing survey URL counts as an empty survey only when an error number is also
	    	// present. With no error, the URL is stored even if null.
	    	if(Integer.parseInt(resultObj.strpppErrNum)==90 || Integer.parseInt(resultObj.strpppErrNum) == 100 || resultObj.strSurveyURL == null){
				DebugManager.debug("SAI", " No survey URL or No questions in SurveyInfo in SM.getSurveyInfo()"+blnHasQuestions);
				throw new EmptySurveyException("No questions in SurveyInfo in SM.getSurveyInfo()", 917);
			}else {
				DebugManager.debug("SAI", "Unknown exception in  SM.emailPassword()");
				throw new GUIUnknownException("Unknown exception in  SM.emailPassword()", 914,resultObj.strpppErrDesc);
			}
	    }
	    DebugManager.debug("SAI", "The URL for Survey questions is " + resultObj.strSurveyURL);
		strSurveyURL = resultObj.strSurveyURL;
		// The flag is only ever set to true here and never reset, so a later survey that is not
		// required keeps an earlier true. strSurveyRequired must be non-null.
		if(resultObj.strSurveyRequired.equals("Y")) blnSurveyRequired = true;
		DebugManager.debug("SAI", "** Exiting SM.getSurveyInfo() **\n");
	    return;

	}//getSurveyInfo()

	/**
	 * Replaces the five characters XML predefines as entities, so a value cannot close or open a
	 * tag in the request. Null is returned as null, and string concatenation then puts the text
	 * "null" into the request.
	 */
	private static String escapeXml(String s) {
		if (s == null) return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Makes a value safe to place inside a CDATA section. Null stays null, and a value without
	 * "]]>" is returned as it is.
	 */
	private static String escapeCData(String s) {
		if (s == null) return null;
		int idx = s.indexOf("]]>");
		if (idx < 0) return s;
		StringBuffer sb = new StringBuffer(s.length() + 16);
		int start = 0;
		while (idx >= 0) {
			// Each "]]>" is split across two CDATA sections so the section is not closed early.
			// For example, "a]]>b" becomes "a]]]]><![CDATA[>b", which an XML parser reads back as
			// "a]]>b".
			sb.append(s.substring(start, idx)).append("]]]]><![CDATA[>");
			start = idx + 3;
			idx = s.indexOf("]]>", start);
		}
		sb.append(s.substring(start));
		return sb.toString();
	}

    /** This function gets passwords from PDS for all the products to be licensed.
     * @return void
     * @exception URLIniFileException, FileException, PasswordException, GUINoServerException, GUICommunicationException,
     * ReadOnlyException, GUIErrorGeneratingPwds, LTUExceededException, GUIUnknownException
     */ 
    public void getPwds() throws URLIniFileException, FileException, PasswordException, GUINoServerException, GUICommunicationException, ReadOnlyException, GUIErrorGeneratingPwds, LTUExceededException,GUIUnknownException{
        
        DebugManager.debug("SAI", "** Entered SM.getPwds() **");
                        
        String strProduct;
        int produCount = 0;
        String catalogNum;
		Integer ltuValue;
        
		// New format for XML
		String strXMLText = 	"<pppXMLIn version=\"2.1\">" +
			"<action>GenerateLicense</action> " +
		 													"<SessionId>" + theCustomer.strSessionID + "</SessionId>" +
		 													"<hporder>" + theCustomer.strHPOrderNum + "</hporder>" +
		 													"<ipAddress>" + theMachine.strSelectedIp + "</ipAddress>" +
		 													"<hostname><![CDATA[" + theMachine.strHostName + "]]></hostname>" +
		 													"<platform><![CDATA[" + theMachine.strOSName + "]]></platform>" +
		 													"<SVIOrderFlag>" + String.valueOf(blnSVIOrder) + "</SVIOrderFlag>" +
		 													"<EmptySupportIDFlag>" + String.valueOf(blnEmptySupportID) + "</EmptySupportIDFlag>" +
		 													"<SupportID><![CDATA[" + theCustomer.strSupportID + "]]></SupportID>" +
		 													"<products>";
                                    
        // if productTable has not been built, return without sending anything. this should not happen
        if(productTable.size() <= 0){
        	DebugManager.debug("SAI", "Invalid keyVector in SM.getPwds()");
        	return;
        }else{
            // Hashtable key order is unspecified, so the order of products in the request can
            // differ between runs.
            Enumeration enum1 = productTable.keys(); 
            
            while (enum1.hasMoreElements()) {
                strProduct = (String)(enum1.nextElement());
                
                StringTokenizer strtStringTokenizer1 = new StringTokenizer(strProduct, "|");                
                                    
                // Each key must have the form "catalog|description", or nextToken throws
                // NoSuchElementException. The value stored for the key must be an Integer LTU
                // count.
                catalogNum = strtStringTokenizer1.nextToken().trim();
                strtStringTokenizer1.nextToken(); // description, not used
                ltuValue = (Integer)productTable.get(strProduct);
                
 		 			strXMLText += "<product>" +
									"<catalogNum>" + catalogNum + "</catalogNum>" +
									"<numLTU>" + ltuValue.intValue() + "</numLTU>" + "</product>"; 
                
                ++produCount;   
            }
        }
		strXMLText += "</products>" +
 																"<memberInfo>" +
 																"<memid>" + theCustomer.strEmail + "</memid>" +
 																"<passwd><![CDATA[" + theCustomer.strPassword + "]]></passwd>" +
 																"<prefix>" + theCustomer.strSalutation + "</prefix>" +
 																"<fName><![CDATA[" + theCustomer.strFirstName + "]]></fName>" +
 																"<mName>" + theCustomer.strMI + "</mName>" +
 																"<lName><![CDATA[" + theCustomer.strLastName + "]]></lName>" +
 																"<title><![CDATA[" + theCustomer.strTitle + "]]></title>" +
 																"<company><![CDATA[" + theCustomer.strCompanyName + "]]></company>" +
 																"<addr1><![CDATA[" + theCustomer.strAddress + "]]></addr1>" +
 																"<addr2><![CDATA[" + theCustomer.strAddress1 + "]]></addr2>" +
 																"<city><![CDATA[" + theCustomer.strCity + "]]></city>" +
 																"<state><![CDATA[" + theCustomer.strStateCode + "]]></state>" +
 																"<postalCode><![CDATA[" + theCustomer.strPostalCode + "]]></postalCode>" +
 																"<country>" + country.getKey(theCustomer.strCountryCode) + "</country>" +
 																"<phone>" + theCustomer.strPhone + "</phone>" +
 																"<extn>" + theCustomer.strExtn + "</extn>" +
 																"<fax> " + theCustomer.strFax + "</fax>" +
 																"<email> " + theCustomer.strEmail + "</email>" +
																"<companyAddr1><![CDATA[" + theCustomer.strHQAddress + "]]></companyAddr1>" +
 																"<companyAddr2><![CDATA[" + theCustomer.strHQAddress1 + "]]></companyAddr2>" +
 																"<companyCity><![CDATA[" + theCustomer.strHQCity + "]]></companyCity>" +
 																"<companyState><![CDATA[" + theCustomer.strHQStateCode + "]]></companyState>" +
 																"<companyPostalCode><![CDATA[" + theCustomer.strHQPostalCode + "]]></companyPostalCode>" + 
 																"<privacy_email_pref> <![CDATA[" + theCustomer.strPrivacy_email_pref + "]]></privacy_email_pref>" +
 																"<privacy_mail_pref> <![CDATA[" + theCustomer.strPrivacy_mail_pref + "]]></privacy_mail_pref>" +
 																"<privacy_phone_pref> <![CDATA[" + theCustomer.strPrivacy_phone_pref + "]]></privacy_phone_pref>" +
 																"<companyCountry>" + country.getKey(theCustomer.strHQCountryCode) + "</companyCountry>" +
																"</memberInfo>" +
 																"</pppXMLIn>";
		
        // the password is masked in the log
        DebugManager.debug("SAI", "send string in SM.getPwds() : "
        		+ strXMLText.replace("<passwd><![CDATA[" + theCustomer.strPassword + "]]>", "<passwd><![CDATA[****]]>"));
		DebugManager.debug("SAI", "The order num in SM.getPwds() : " + theCustomer.strHPOrderNum);
        
        //Communicate to PDS.
        resultObj = null;
        communicateToPDS(strXMLText);		
        DebugManager.debug("SAI", "Returned to getPwds() from communicateToPDS()"); 
              
        
        // Checking is done in the resultObj to know
        // whether the response is XML / Error String
        
        if(resultObj != null){    
        	
			DebugManager.debug("SAI", " ErrNo from PDS in SM.getPwds()  "+resultObj.strpppErrNum);
			DebugManager.debug("SAI", " ErrDescription from PDS in SM.getPwds()  "+resultObj.strpppErrDesc);
			
			if(resultObj.strpppErrNum != null){
				// 70 means there was a problem generating the licenses
				if( Integer.parseInt(resultObj.strpppErrNum) == 70 ){
					DebugManager.debug("SAI", " Error generating passwords from PDS in SM.getPwds()  "+resultObj.strpppErrDesc);
					throw new GUIErrorGeneratingPwds("SM.getPwds()", 905);
				}else if(Integer.parseInt(resultObj.strpppErrNum) == 130){// LTU Exceeded
						DebugManager.debug("SAI", " LTU value excceede for a product from PDS in SM.getPwds()  "+resultObj.strpppErrDesc);
						String str1 = resultObj.strpppErrDesc.trim();
						// keep the part of the error description from the first '-' on
						strProdNum = str1.substring(str1.indexOf("-"),str1.length());
						throw new LTUExceededException("LTUValue exceeded available limit in SM.validateLTULimit()", 852);
				}else{
						DebugManager.debug("SAI", "Unknown exception in  SM.getPwds()");
						throw new GUIUnknownException("Unknown exception in  SM.getPwds()",914,resultObj.strpppErrDesc);			
				}
		}else if(resultObj.vecLicenses != null && 
				          resultObj.vecLicenses.size() != 0){
                
				// The static flags choose the format. Minimal integration or password generation
				// writes lines straight to the license file; otherwise storePwdStrings is used.
				if(blnMinimalIntegration || blnGeneratePasswords){
					DebugManager.debug("SAI", "Writing pwds for minimal integration/for smGen. utility in SM.getPwds() ");
					storePwdsMI(resultObj.vecLicenses);	// write passwds to license file.		
				}else{					
					DebugManager.debug("SAI", "Writing pwds for full integration in SM.getPwds() ");
					storePwds(resultObj.vecLicenses); 	// write passwds to license file.
				}
            
				DebugManager.debug("SAI", "** Exiting  SM.getPwds() **\n ");
            
		}else{
				DebugManager.debug("SAI", "No Passwords from PDS in SM.getPwds() ");
				return;
			}            
        }else{
        	DebugManager.debug("SAI", "No connection to PDS in SM.getPwds()  ");
			DebugManager.debug("SAI", "** Exiting from else in  SM.getPwds() **\n");
                       
        }          
    }  
    
    
    /** This function splits the pwds into catalog numbers and passwords and stores them
     * through storePwdStrings.
     * @param vecPwds this vector has the encoded passwords of all the products to be licensed
     * indexed by the catalog No.
     * @return void 
     * @exception PasswordException, LicenseFileNotFoundException, LicenseFilePermissionsException
     */ 
    public void storePwds(Vector vecPwds) throws LicenseFileNotFoundException, PasswordException,LicenseFilePermissionsException{
        
        DebugManager.debug("SAI", "** Entered  in SM.storePwds() **");
        
        String[] pwds = null;
        String[] displayPwds = new String[vecPwds.size()];
        String[] catalogNumbers = new String[vecPwds.size()];
        
        if(vecPwds != null && vecPwds.size() > 0){
            pwds = new String[vecPwds.size()];
            vecPwds.copyInto(pwds);
        }
                
        String pwd;
        String str1;
         
        //split each entry into catalog number and password
        for(int i = 0; i < pwds.length; i++){
            StringTokenizer strtToken = 
                new StringTokenizer(pwds[i], "|");
            // Entries have the form "catalog|text" or "catalog|text|pwd". With a password,
            // "C1|KEY|abc" becomes KEY"abc"; without one, only KEY is kept.
            catalogNumbers[i] = strtToken.nextToken().trim(); 
            str1 = strtToken.nextToken().trim();
                
            if(strtToken.hasMoreTokens()){
                pwd = strtToken.nextToken().trim();
                displayPwds[i] = str1 + "\"" + pwd + "\"";                   
            }else{
                displayPwds[i] = str1;
            }                           
        }
        
        
        // Write the pwds to the License file txt.
        try{
			// Both exceptions are logged and rethrown unchanged. LicenseFilePermissionsException
			// passes through without logging.
			storePwdStrings(displayPwds);
        }catch(LicenseFileNotFoundException fileE){
            DebugManager.debug("SAI ", "Error in writing to a file in in SM.storePwds()");
            throw fileE;
            
		}catch(PasswordException pwdE){
			DebugManager.debug("SAI", " Error in storing Passwords to LicFile.txt in SM.storePwds()"
											+pwdE.getMessage());
            
			throw pwdE;
		}
        DebugManager.debug("SAI", "** Exiting SM.storePwds() **\n");
    }
    
   
	/** This function stores passwords in minimal integration format to the license file.
	* The new passwords are written first, followed by any passwords already in the file.
	* @param vecPwds this vector has the encoded passwords of all the products to be licensed
	* indexed by the product catalog No.
	* @return void
	* @exception FileException, ReadOnlyException
	*/
	public void storePwdsMI(Vector vecPwds) throws FileException, ReadOnlyException{
        
		DebugManager.debug("SAI", "** Entered  SM.storePwdsMI() **");
              
		String[] pwds = null;
		String[] displayPwds = new String[vecPwds.size()];
		String[] catalogNumbers =  new String[vecPwds.size()];
				
		if(vecPwds != null && vecPwds.size() > 0){
			pwds = new String[vecPwds.size()];
			vecPwds.copyInto(pwds);
			String pwd;
			String str1;
		
			// Same entry format and result as in storePwds.
			for(int i = 0; i < pwds.length; i++){
				DebugManager.debug("SAI", "entered for loop successfully in SM.storePwdsMI()"+pwds[i]);
				DebugManager.debug("SAI", "after key in SM.storePwdsMI()");
				StringTokenizer strtToken = 
					new StringTokenizer(pwds[i], "|");
				catalogNumbers[i] = strtToken.nextToken().trim();
				str1 = strtToken.nextToken().trim();
					
				if(strtToken.hasMoreTokens()){
					pwd = strtToken.nextToken().trim();
					displayPwds[i] = str1 + "\"" + pwd + "\"";
				}else{
					displayPwds[i] = str1;
					}
			}
		
			// write the passwords to licFile.txt.
			// if Licfile.txt exists, write the new passwords followed by the existing ones.
            
			File file1 = new File(strLicFilePath);
                        
			if(file1.exists()){
            
			try{
					// The read-only check comes before any read or write, so a read-only file is
					// left untouched. ReadOnlyException is not an IOException and passes the catch
					// below.
					if(!file1.canWrite()){
						DebugManager.debug("SAI", file1 + "," + " file is readOnly");
						throw new ReadOnlyException("SM.storePwdsMI()", 847);
				
			}
            
					String token;
	
					// The whole existing file is read first. The new passwords go on top and the
					// old lines follow unchanged, so duplicates of a catalog number are kept.
					BufferedReader in = new BufferedReader(new FileReader(strLicFilePath));

					Vector ltempPwdVector = new Vector();
	
					// store the list of passwords into a vector.
					while((token = in.readLine()) != null){
						ltempPwdVector.addElement(token);
					}
	
					in.close();
	
					// store the new password list in the Licfile.txt.
					BufferedWriter out = new BufferedWriter(new FileWriter(strLicFilePath));
						
					for(int i = 0; i < displayPwds.length; i++){
						out.write(displayPwds[i]);
						out.newLine();
						out.flush();					
					}
					
					DebugManager.debug("SAI", "Finished writing new pawds in SM.storePwdsMI");
	
					String[] otherPwds;
	
					// An empty existing file leaves only the new lines. The writer is closed on
					// this path as well.
					if(ltempPwdVector == null || ltempPwdVector.size() == 0){
						DebugManager.debug("SAI", "Invalid old password vector in SM.storePwdsMI()");
						out.close();
						return;
					}else{
						otherPwds = new String[ltempPwdVector.size()];
						ltempPwdVector.copyInto(otherPwds);
	
						for(int i = 0; i < ltempPwdVector.size(); i++){
						
							out.write(otherPwds[i]);
							out.newLine();
							out.flush();
						}
						
						DebugManager.debug("SAI", "SM.storePwdsMI() Done with looping"); 
						
						out.close();
					}
				} catch(IOException e){
					DebugManager.debug("SAI", "File IO error in SM.storePwdsMI()"+e.getMessage());
					throw new FileException("SecurityModule.storePwdsMI",844);
			}
			}else{
				// Without an existing file, only the new lines are written.
				DebugManager.debug("SAI", "Creating a new License file SM.storePwdsMI()");
				BufferedWriter out = null;
				try{
					out = new BufferedWriter(new FileWriter(file1));
					for(int i = 0; i < displayPwds.length; i++){
						out.write(displayPwds[i]);
						out.newLine();
						out.flush();					
					}
					
					out.close();
				}catch(IOException io){
					DebugManager.debug("SAI", "result object is not null , in SM.storePwdsMI()");
					throw new FileException("SecurityModule.storePwdsMI",844);
				}
			}				
			DebugManager.debug("SAI", "** Exiting  SM.storePwdsMI() **\n");
		}else{
			DebugManager.debug("SAI", "Vector is empty in SM.storePwdsMI()");
		}
	}
	
   
    /** This function stores the install date, last use date and days used of the
     * licensed SW in the date keys, or restores the install date from the existing keys.
     * @return void
     * @exception PDFException, PSDException
     */     
     public void saveInstallDate()throws PSDException, PDFException{ 
      	DebugManager.debug("SAI", "** Entered SM.saveInstallDate() **");
		
        int intRet = 0;

		// Only the major version goes into the key. Product code "XYZ" with version "2.10" gives
		// "XYZ2" before encryption, so all minor versions share one set of date keys.
		StringTokenizer strtToken = new StringTokenizer(getProdVersion(),".");

        String strMajorVersionNumber = strtToken.nextToken().trim();
		String strRegKey = getProdCode() + strMajorVersionNumber;

		strRegKey = fEnc.doFEncrypt(strRegKey);

		Vector regValues_v = new Vector();        
		// A negative result is an access error and 0 means no keys exist yet. For 1, the stored
		// values are placed in regValues_v.
		intRet = getDateKey(0, strRegKey, regValues_v);
        
		if (intRet < 0)
		{
			DebugManager.debug("SU", "SM.saveInstallDate: Error accessing registry entries for install date");
			throw new PSDException("SecurityModule.saveInstallDate",849);
		}
		else if (intRet == 0)
		{
			DebugManager.debug("SAI","Install Date regkeys is not existing , SM.saveInstallDateTofile()");
			
			DateHelper theDateHelper = new DateHelper();
			// Built in month/day/year order from DateHelper and encrypted before it is stored.
			String strInstallDate = theDateHelper.getMonth() +"/"+ theDateHelper.getDay() +"/"+ theDateHelper.getYear();
			
			String strEncryptDate=""; 
			Encrypt ec = new Encrypt();
			try{
				strEncryptDate = ec.doEncrypt(strInstallDate);
      			DebugManager.debug("SAI", "Date in SM.saveInstallDate is :" + strInstallDate);
			}catch(CryptException ce){   
    	  		DebugManager.debug("SAI", "CryptException in SM.saveInstallDate ");
        		throw new PSDException("CryptException in SM.saveInstallDate() "+ce.getExceptionSource(),ce.getErrorNumber());        
   		 	}
            
			// complete psd file with parameters for new entries
			Hashtable ltempPwdHashtable = new Hashtable();		 
			// The PSD file is written with an empty table before any date key is set. A PSD
			// failure therefore leaves the date keys unwritten.
			writePSDFile(ltempPwdHashtable);
            
			// write install date to registry regkey
			intRet = setDateKey(0, strRegKey, strEncryptDate);
			        
			if (intRet < 0)
			{
				DebugManager.debug("TF","Failed to set the InstallDate in registry. intRet: "+ intRet);
				throw new PSDException("SecurityModule.saveInstallDate",849);
			}

			// Save this as last use date as well.
			intRet = setDateKey(2, strRegKey, strEncryptDate);
			
			if (intRet < 0)
			{
				DebugManager.debug("TF","Failed to set the last use date in registry. intRet: "+ intRet);
				throw new PSDException("SecurityModule.saveInstallDate",849);
			}
			// Set the number of days used to 1.
			String strEncrypt1 = "";
			try{
				strEncrypt1 = ec.doEncrypt("1");
				DebugManager.debug("SAI", "Encrypted number of days in SM.saveInstallDate is :" + strEncrypt1);
			}catch(CryptException ce){   
				DebugManager.debug("SAI", "CryptException in SM.saveInstallDate ");
				throw new PSDException("CryptException in SM.saveInstallDate() "+ce.getExceptionSource(),ce.getErrorNumber());        
			}
			
			// Slot 3 starts at an encrypted "1". Any earlier failure throws before this, so the
			// key sequence can stop partway.
			intRet = setDateKey(3, strRegKey, strEncrypt1);    
        
			if (intRet < 0)
			{
				DebugManager.debug("TF","Failed to set the days used in registry. intRet: "+ intRet);
				throw new PSDException("SecurityModule.saveInstallDate",849);
			}
            
			DebugManager.debug("SAI","InstallDate is saved  ,SM.saveInstallDate()");
		
		}
		else if (intRet == 1)
		{		
			int iRetValue = -1;
		
			int iCount = 0;
			boolean bFound = false;			
		
			// Picks the first non-empty value that follows an empty one. If no empty value comes
			// before a non-empty one, the last non-empty value is picked. Examples: ["", "a", "b"]
			// picks index 1; ["a", "", "b"] picks index 2; ["a", "b"] picks index 1 with bFound
			// false.
			Enumeration enum1 = regValues_v.elements();
			while (enum1.hasMoreElements())
			{									
				String strElement = (String) enum1.nextElement();
				if (strElement.trim().length() == 0){
					bFound = true;
				} else{
					if (bFound){
						iRetValue = iCount;
						break;										
					}
					else{
						iRetValue = iCount;
						// Don't break here, make sure if all items are non-empty then take the last one.	
						}			
				}			
				++iCount;
			} 
			
			// All values empty, or no values at all: there is no install date to restore.
			if (iRetValue == -1)
			{
				DebugManager.debug("SU", "SM.saveInstallDate: Failed to get the InstallDate in registry");
				throw new PSDException("SecurityModule.saveInstallDate",849);
			}
			// Slot 0 is rewritten only when an empty value came before the pick. When every value
			// is non-empty, nothing is written. Return values above 1 from getDateKey also fall
			// through with no change.
			if (bFound)
			{  
				intRet = setDateKey(0, strRegKey, (String) regValues_v.elementAt( iRetValue));
				if (intRet < 0)
				{
					DebugManager.debug("TF","Failed to set the install date in registry.");
					throw new PSDException("SecurityModule.saveInstallDate",849);
				}
			}
		}
    
		
        DebugManager.debug("SAI", "** Exiting SM.saveInstallDate() **\n");      
	}
	 
	 
     /** This function adds the current product with its default locale to the local
	  * licensing file and increments the product count stored there.
     * @return void
     */ 
     public void updateLocalFile(){
     	
       	DebugManager.debug("SAI", "** Entered  SM.updateLocalFile() **");
       	      
		DebugManager.debug("SAI", "LocalFile is to beUpdated in SM.updateLocalFile()");
       
		Hashtable LocalFileTable = null;
     	//read the local file
       
		try{
    	 	// Every failure in this method is logged and swallowed; callers get no error.
    	 	LocalFileTable = readLocalFile();
		}catch(LocalFileException e){
			DebugManager.debug("SAI", "SM."+"updateLocalFile "+e.toString());
		  	return;
		}
       
		if(LocalFileTable == null){
    	   	DebugManager.debug("SAI", "Error in SM.updateLocalFile()");
		}else{
       
        	try{  
            	String str1 = getProdCode();
        		DebugManager.debug("SAI", " if Hashtable is not null ,in SM.updateLocalFile() prodCode is  :" + str1);
                      
		            // A product already in the table leaves the file and the count unchanged.
		            if(LocalFileTable.containsKey(str1) == true){
                		DebugManager.debug("SAI", "The product already exists.,SM.updateLocalFile()");
					}else{
		                try{
		                	Locale loc = getDefaultLocale();
        		    		String str = loc.getLanguage();
							String str2 = loc.getCountry();
							// Stored as language~country, e.g. "en~US" for an English US locale.
							String strLocale = str + "~" + str2;
		                    
		                    LocalFileTable.put(str1, strLocale);
		                    String str3 = "Count";
		                    String strCount = (String)LocalFileTable.get(str3);                    
		                    // The "Count" entry must exist and hold a decimal string, or parseInt
		                    // throws an unchecked NumberFormatException. Example: "3" becomes "4".
		                    int iCount = Integer.parseInt(strCount);
		                    iCount++;		                    
		                    strCount = "" + iCount;
		                    LocalFileTable.put(str3, strCount);                    
		        			// The table changes are written once here. If getDefaultLocale fails,
		        			// nothing has been changed or written.
		        			writeLocalFile(LocalFileTable);
                    
		        			DebugManager.debug("SAI", "The after Writing to local file,SM.updateLocalFile()"); 
                           
		        		}catch(PDFFormatException pdfE){
		        			DebugManager.debug("SAI", "Error in reading infor,mation from SM PDf");
    	    			}catch(LocalFileException localFileE){
			                
		        			DebugManager.debug("SAI", "SM."+"updateLocalFile "+localFileE.toString());
		        		}       
		    		}
    	 		}catch(PDFFormatException pdfE){
    	 			DebugManager.debug("SAI", "Error in reading prodCode form SM by SM.upDateLocalFile()" +
													pdfE.getMessage());
				}
		    }
        	DebugManager.debug("SAI", "** Exiting SM.updateLocalFile() **\n");
		}
		
		/** This function removes the follow magnifier from the accessibility property change
		 * listeners and the Swing focus listeners.
		 * @param fmag the magnifier to remove
		 * @return void
		 */  
	public void reinitAccessibility(FollowMagnifier fmag){
		// Removes the magnifier from both monitors so it stops receiving property change and focus
		// events.
		AccessibilityEventMonitor.removePropertyChangeListener(fmag);
		SwingEventMonitor.removeFocusListener(fmag);    	
	}

	/*
	 * Extends WindowAdapter so it can be registered as a window listener; windowClosing works through
	 * the static instance_, which must be set before any window closes.
	 */
    /**
	 * displays the first screen and awaits user input before attempting to proceed
	 * to the ProdInfoScreen
	 */
	public void displayGUI() throws LocaleFileException, LicenseFilePermissionsException, LicenseFileNotFoundException	{
		DebugManager.debug("SAI","** Entered SM.displayGUI() : **");
		FollowMagnifier magnifier = null;
		setClose(false);
		
		// Password and install-date work runs only for a full integration that does not just
		// generate passwords; in the other modes the GUI starts straight away.
		if(!blnMinimalIntegration && !blnGeneratePasswords)	{
			try {
				storePwdStrings(getIOPwdStrings());
				DebugManager.debug("SAI"," written IOpasswords in SM.displayGUI()");
			} catch (PDFException e) {
				// A PDFException or PasswordException while storing passwords is only logged and
				// installation carries on; the two license file exceptions are rethrown to the
				// caller.
				DebugManager.debug("SAI","Exception in SM.displayGUI()" +e.getMessage());				
			} catch (LicenseFilePermissionsException e)	{
				DebugManager.debug("SAI","Exception in SM.displayGUI() in call storePWDStrings()" +e.getMessage());					
				throw e;
			} catch (LicenseFileNotFoundException e)	{
				DebugManager.debug("SAI","Exception in SM.displayGUI() in call storePWDStrings()" +e.getMessage());		
				throw e;
			} catch (PasswordException e)	{
				DebugManager.debug("SAI"," Error in storing Passwords to LicFile.txt in SM.displayGUI()" +e.getMessage());	           
			}			
			try	{
				DebugManager.debug("SAI", "saving installdate to a file in SM.displayGUI()");
				// updateLocalFile runs before saveInstallDate. A PSDException from either is
				// ignored, but a PDFException records the error, sets status -1 and the close
				// flag, and returns before any screen is shown.
				updateLocalFile();
				saveInstallDate();
			}
			catch(PSDException psdException)	{}		
			catch (PDFException pdfException){
				setErr(pdfException);
				setStatus(-1);
				setClose(true);
				return ;
			} 
		}
		
		if(!blnSilentInstall)	{
			setLookAndFeel();
			initUIFlags();
                        // The magnifier exists only on Windows and stays null elsewhere, which is
                        // why reinitAccessibility below is called only on Windows.
                        if(blnWindows)
			magnifier = new FollowMagnifier();
			// A fully automatic install shows InitialScreen, any other install shows
			// CommuniScreen.
			if (blnFullAutoInstall)	{
				iniScreen = new InitialScreen();
				try	{
					iniScreen.setVisible(true);
				}catch(NullPointerException npe)	{
					DebugManager.debug("SAI"," SetVisible :  in SM.displayGUI()"+npe.getMessage());
				}
			}
			else	{
				firstScreen = new CommuniScreen();
				try	{
					firstScreen.setVisible(true);
					firstScreen.setFocusAgain();	
				}catch(NullPointerException npe)	{
					DebugManager.debug("SAI"," SetVisible :  in SM.displayGUI()"+npe.getMessage());
				}
			}
		}
		// Silent install sets the flag so the wait loop below is skipped; otherwise the flag is
		// cleared and the method blocks until a screen or windowClosing sets blnClose.
		if(blnSilentInstall)	{
			blnClose=true;
		}
		else	{
			blnClose=false;
		}
		
		// Polls every 10 ms; an interrupt is logged and the wait continues.
		while(!blnClose)	{
            try {
                Thread.currentThread().sleep(10);
            }catch(InterruptedException ie) {
                DebugManager.debug("SAI",ie.getMessage());
            }
        }// end while 
		// Reset so the next call of displayGUI starts with the flag clear.
		setClose(false);
		if(!blnSilentInstall)	{
			initUIFlags();			
		}
		if(!blnSilentInstall && blnWindows)
			reinitAccessibility(magnifier);
		DebugManager.debug("SAI","** Exiting SM.displayGUI() ......................: **\n");			
	}
	
	/** to set look and feel based on the platform*/
	public void setLookAndFeel()	{
		DebugManager.debug("IS","Entered into SM.setLookAndFeel()");
		
		String strLookandFeel = "";
        // Motif is used on every non-Windows platform.
        if(blnWindows)	{
            strLookandFeel = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
        }//end if
        else	{
            strLookandFeel = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
        }//end else
		// Any of the caught failures is only logged, leaving the look and feel already in place.
		try {			
			// set look and feel for frame
            UIManager.setLookAndFeel(strLookandFeel);
			
			//set look and feel for all components
			Container content = new Container();
			SwingUtilities.updateComponentTreeUI(content);
		}
		catch(UnsupportedLookAndFeelException uie)	{
			DebugManager.debug("SAI"," Look and feel : "+uie.getMessage());
		}
		catch(ClassNotFoundException cnf)	{
			DebugManager.debug("SAI"," Look and feel : "+cnf.getMessage());
		}
		catch(InstantiationException ine)	{
			DebugManager.debug("SAI"," Look and feel : "+ine.getMessage());
		}
		catch(IllegalAccessException iae)	{
			DebugManager.debug("SAI"," Look and feel : "+iae.getMessage());
		}
        catch(NullPointerException npe)	{
			DebugManager.debug("SAI"," Look and feel : "+npe.getMessage());
		}
		
		DebugManager.debug("IS"," exit from setLookAndFeel() method of ReportScreen");
	}// end setLookAndFeel()
	
	/**
	 * read the url address from the first line of the given file
	 * @param strFile file name
	 * @return String representing the URL address
	 * @exception URLIniFileException if problems while reading the url from file
	 */
	public String readURLAddress(String	strFile) throws URLIniFileException	{
		DebugManager.debug("SAI","** Entered  SM.readURLAddress(String strFile) **");	
		// Only the first line is returned; for an empty file readLine gives null, so null is
		// returned. Error 840 means the file does not exist, 841 a read failure.
		String strURL = "";          //local variables
		try	{
			File fileInfo = new File(strFile);
			if(!fileInfo.exists()){
				DebugManager.debug("SAI","Exiting with error, SM.readURLAddress; file not found "+strFile);
				throw new URLIniFileException("SecurityModule.readURLAddress", 840);
			}// end if
			
			FileReader	fReader = new FileReader(fileInfo);
			BufferedReader	bReader = new BufferedReader(fReader);		
			strURL = bReader.readLine();
			bReader.close();			
			fReader.close();
		}// end try		
		catch (IOException ex) {
			DebugManager.debug("SAI","SM.readURLAddress() in SM.getPwds()" + ex.getMessage ());
			throw new URLIniFileException("SecurityModule.readURLAddress", 841);
		}// end catch(IOException ex)
		
		DebugManager.debug("SAI","** Exiting  SM.readURLAddress(String strFile) **\n");
		return strURL;
	}// end readURLAddress(String strFile)
	
	/** write the information in the vector vecCatalogInfo to the prodlist file
        *@return true if written successfully else false.
	*/
	public boolean writeCataLogInfoToFile()	{
    	DebugManager.debug("SAI","** Entered SM.writeCataLogInfoToFile() **\n");
		File fileInfo = new File(PPPData.STR_PRODLIST_FILE_PATH);
		FileWriter fileWriter = null;
        BufferedWriter bBuffWriter = null;
		// vecCatalogInfo must be set. Every element must be a String and becomes one line,
		// replacing the whole file.
		Enumeration enumVecData = vecCatalogInfo.elements();       	
    	try {        
			fileWriter = new FileWriter(fileInfo);
			bBuffWriter = new BufferedWriter(fileWriter);
			
			while (enumVecData.hasMoreElements()) {
				String info = (String) enumVecData.nextElement();
				bBuffWriter.write(info);
				bBuffWriter.newLine();
			}			
			bBuffWriter.flush();
			bBuffWriter.close();			
			fileWriter.close();
            }catch(IOException ex)	{
    		DebugManager.debug("SAI","Exception in SM.writeCataLogInfoToFile()" +ex.getMessage());
			return false;
    	}
		
		// 00666 is octal: read and write for owner, group and others. It is not applied when
		// writing failed, because of the early return.
		if(!blnWindows) // for giving read write permissions  for this file for all users in UNIX platform alone.
            setFilePermission(PPPData.STR_PRODLIST_FILE_PATH, 00666);
		
    	DebugManager.debug("SAI","** Exiting  SM.writeCataLogInfoToFile() **\n");
	return true;
	}// end  writeCataLogInfoToFile()
	
    /**
       *  A unique name for each psd file is generated
	* and passed on back to the caller
	* @return String - The path to the psd file
	* @throws PDFException
	* @throws PSDException
	*/
	public String getPSDFile()
		throws com.hp.ov.lic.exception.PDFException, com.hp.ov.lic.exception.PSDException {
			String strPrepend="";
			
			//local variables
			String strRet="";
			
            DebugManager.debug("SAI","** Entered   SM.getPSDFile() **");
			// The file name is the encrypted form of product code + "psdFile"; a
			// StringIndexOutOfBoundsException from encryption becomes PSDException 834.
			try {
				strPrepend=getProdCode();
			}catch (PDFException ex) {
				theError.copyValue(ex,"SecurityModule.readPSDFile");
				DebugManager.debug("SU","Exiting with error, SecurityModule.readPSDFile "+ex.toString());
				throw ex;
			} // end catch
			
			strPrepend += "psdFile";
			
			try {
				strPrepend=fEnc.doFEncrypt(strPrepend);
			}// end try
			
			catch(StringIndexOutOfBoundsException ex)	{
				DebugManager.debug("SU","SecurityModule.getPSDFile(): Failed to encrypt file: " + strPrepend);
				com.hp.ov.lic.exception.PSDException intEx=new com.hp.ov.lic.exception.PSDException("SecurityModule.getPSDFile",	834,	strPrepend);
				theError.copyValue(intEx);
				DebugManager.debug("SU","Exiting with error, SecurityModule.getPSDFile "+intEx.toString());
				throw intEx;
			}// end catch(StringIndexOutOfBoundsException ex)
			
			// strDataDir is joined without a separator, so it must end with one; the result is
			// <strDataDir>cache<separator><encrypted name>.txt.
			strRet=strDataDir+"cache"+PPPData.FILE_SEPARATOR+strPrepend+".txt";
			DebugManager.debug("SAI","** Exiting SM.getPSDFile() **");
			return strRet;
    }  // end getPSDFile()
	
	/**  
	 * saves Customer/Machine profile data to a file
        * @param strPath String containing the name of the file which is to store the data
	 * */
	public void saveDataToFile(String strPath) throws FileException {
		DebugManager.debug("SAI","** Entered  SecurityModule.saveDataToFile(String strPath) **");
		DebugManager.debug("SAI","File name for saving Customer info  in pim.readProdList()"+strPath);
		
		// Every Customer string field used here must be non-null, since each is trimmed;
		// theMachine and productTable must be set too. Blank optional fields (second address line,
		// state, postal code, phone, fax, email) produce no line.
		try {
			java.util.Date today = new java.util.Date();
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
			String Date =formatter.format(today);
			FileWriter	fileWriter = new FileWriter(strPath);
			BufferedWriter bBuffWriter = new BufferedWriter(fileWriter);
			
			// write message
			bBuffWriter.write("Permanent Password Request Form"+"\t\t"+"Date:"+Date);
			bBuffWriter.newLine();
			bBuffWriter.write("------------------------------------------------------------------------");
			
			bBuffWriter.newLine();
			bBuffWriter.write("Personal Details");
			bBuffWriter.newLine();
			bBuffWriter.newLine();
			
			String strName = "Name                :"+theCustomer.strSalutation .trim ()+theCustomer.strFirstName .trim ();
			
			if(theCustomer.strMI .trim ().length () > 0)
				strName +=" "+theCustomer.strMI .trim ();
			
			strName += " "+theCustomer.strLastName .trim ();		
			bBuffWriter.write(strName);
			bBuffWriter.newLine();
			bBuffWriter.write("Title               :"+theCustomer.strTitle .trim ());
			
			bBuffWriter.newLine();
			bBuffWriter.write("CompanyName         :"+ theCustomer.strCompanyName .trim ());
			bBuffWriter.newLine();
			bBuffWriter.write("Address             :"+ theCustomer.strAddress .trim ());
			
			bBuffWriter.newLine();
			if(theCustomer.strAddress1 .trim ().length () > 0) {
				bBuffWriter.write("                     "+ theCustomer.strAddress1 .trim ());
				bBuffWriter.newLine();
			}				
			bBuffWriter.write("City                :"+ theCustomer.strCity .trim ());
			
			bBuffWriter.newLine();
			if(theCustomer.strStateCode .trim ().length () > 0) {
				bBuffWriter.write("State               :"+ theCustomer.strStateCode .trim ());
				bBuffWriter.newLine();
			}				
			bBuffWriter.write("Country             :"+ theCustomer.strCountryCode .trim ());
			bBuffWriter.newLine();
			if(theCustomer.strPostalCode .trim ().length () > 0) {
				bBuffWriter.write("PostalCode          :"+ theCustomer.strPostalCode .trim ());
				bBuffWriter.newLine();
			}
			// phone, with extension if given
			if(theCustomer.strPhone .trim ().length () > 0) {
				bBuffWriter.write("Phone               :"+ theCustomer.strPhone .trim ());
				if(theCustomer.strExtn .trim ().length () > 0) 
					bBuffWriter.write(" Extn:"+ theCustomer.strExtn .trim ());
				bBuffWriter.newLine();
			}	
			if(theCustomer.strFax .trim ().length () > 0) {
				bBuffWriter.write("Fax                 :"+ theCustomer.strFax .trim ());
				bBuffWriter.newLine();
			}
			if(theCustomer.strEmail .trim ().length () != 0) {
				bBuffWriter.write("Email               :"+ theCustomer.strEmail .trim ());
				bBuffWriter.newLine();
			}
			
			// corporate address
			boolean blnHQAddr = false;
			if(theCustomer.strHQAddress .trim ().length () > 0 ) {
				bBuffWriter.write("Corporate Address   :"+ theCustomer.strHQAddress .trim ());
				bBuffWriter.newLine();
				blnHQAddr = true;
			}	
			// The second corporate line continues the first under a blank label, or takes the
			// "Corporate Address" label itself when the first is blank.
			if(theCustomer.strHQAddress1 .trim ().length () > 0){
				if (blnHQAddr){
					bBuffWriter.write("                     "+ theCustomer.strHQAddress1 .trim ());
					bBuffWriter.newLine();
				} else {
					bBuffWriter.write("Corporate Address   :"+ theCustomer.strHQAddress1 .trim ());
					bBuffWriter.newLine();
					blnHQAddr = true;
				}
			}	
			// can output the city only if the address was filled in 
			if (blnHQAddr && theCustomer.strHQCity .trim ().length () > 0){
				bBuffWriter.write("City                :"+ theCustomer.strHQCity .trim ());
				bBuffWriter.newLine();
			}
			if (blnHQAddr && theCustomer.strHQStateCode .trim ().length () > 0){
				bBuffWriter.write("State               :"+ theCustomer.strHQStateCode .trim ());
				bBuffWriter.newLine();
			}	
			// can output the country only if the address was filled in 
			if (blnHQAddr && theCustomer.strHQCountryCode .trim ().length () > 0){
				bBuffWriter.write("Country             :"+ theCustomer.strHQCountryCode .trim ());
				bBuffWriter.newLine();
			}	
			if (blnHQAddr && theCustomer.strHQPostalCode .trim ().length () > 0){
				bBuffWriter.write("PostalCode          :"+ theCustomer.strHQPostalCode .trim ());
				bBuffWriter.newLine();
			}                
			bBuffWriter.newLine();             
			bBuffWriter.write("------------------------------------------------------------------------");
			bBuffWriter.newLine();	
			bBuffWriter.write(GUILabels.LBL_PP_HEADING);
			bBuffWriter.newLine();
			bBuffWriter.newLine();
			
            int nCharStart, nCharEnd;
                      
			// write the privacy message one sentence per line
			BreakIterator boundary = BreakIterator.getSentenceInstance (Locale.US);
			String source = new String(GUILabels.LBL_PP_MESSAGE1);
			boundary.setText (source);
			nCharStart = boundary.first();
			for (nCharEnd = boundary.next();
            nCharEnd != BreakIterator.DONE;
			nCharStart = nCharEnd, nCharEnd = boundary.next()) {
				bBuffWriter.write(GUILabels.LBL_PP_MESSAGE1.substring(nCharStart,nCharEnd));
				bBuffWriter.newLine();
			}
			
			bBuffWriter.newLine();
			bBuffWriter.write("May contact using email       :"+theCustomer.strPrivacy_email_pref);
			bBuffWriter.newLine();
			bBuffWriter.write("May contact using postal mail :"+theCustomer.strPrivacy_mail_pref);
			bBuffWriter.newLine();
			bBuffWriter.write("May contact using phone       :"+theCustomer.strPrivacy_phone_pref);
			
			bBuffWriter.newLine();
			bBuffWriter.newLine();
			bBuffWriter.write("------------------------------------------------------------------------");
			bBuffWriter.newLine();
			bBuffWriter.write("License Details");
			bBuffWriter.newLine();
			bBuffWriter.newLine();
			bBuffWriter.write("HP Order Number     :"+getCustomer().strHPOrderNum);
			bBuffWriter.newLine();
			bBuffWriter.write("IP Address          :"+theMachine.strSelectedIp);  //ip address , host ,platform
			bBuffWriter.newLine();
			bBuffWriter.write("Host                :"+theMachine.strHostName);
			bBuffWriter.newLine();
			bBuffWriter.write("Platform            :"+theMachine.strOSName);
			
			bBuffWriter.newLine();
			bBuffWriter.write("------------------------------------------------------------------------");
			bBuffWriter.newLine();
			bBuffWriter.write("Product Details");
			bBuffWriter.newLine();
			bBuffWriter.newLine();
			bBuffWriter.write("Product No.             Description                   LTUs");
			bBuffWriter.newLine();
			bBuffWriter.write("------------------------------------------------------------------------");
			bBuffWriter.newLine();
			
			// write the product, product description and LTU's
			int nDisplayCount = 0;
			// Keys are "product|description" and values are Integer LTU counts; a key without '|'
			// throws NoSuchElementException. Hashtable order is unspecified, so product rows come
			// out in no fixed order.
			// Without a product list the products entered by hand are in dummyProdTable (ProfileInfo).
			Hashtable products = blnNoProdList ? dummyProdTable : productTable;
			Enumeration enumAddedProducts  = products.keys();
			while(enumAddedProducts.hasMoreElements()){
				DebugManager.debug("SAI","entered for loop successfully in PIM.getPwds()");
				String strKey = (String)enumAddedProducts.nextElement();
				StringTokenizer token = new StringTokenizer(strKey,"|");
				String strProd = token.nextToken();
				String strDesc = token.nextToken();
				Integer intLTUs = (Integer)products.get(strKey);
				bBuffWriter.write(strProd);
				// The product code is padded to 13 columns; longer codes get no padding. For
				// example "AB123" (5 chars) is followed by 8 spaces.
				int nDiff = 13 - strProd.length();
				for(int i=0;i < nDiff;i++)
					bBuffWriter.write(" ");
				// The description is cut to 40 chars when its trimmed length exceeds 40, then
				// padded to 40 and followed by a single space before the LTU count.
				if (strDesc.trim().length() > 40)
					strDesc = strDesc.substring(0, 40);
				bBuffWriter.write( strDesc);
				nDiff = 40 - strDesc.length();
				for(int i=0;i < nDiff;i++)
					bBuffWriter.write(" ");
				bBuffWriter.write(" ");
				bBuffWriter.write(String.valueOf(intLTUs.intValue()));
				bBuffWriter.newLine();
				nDisplayCount++;
			}// while(enumAddedProducts.hasMoreElements())
			// appropriate footer
			
			bBuffWriter.write("------------------------------------------------------------------------");
			bBuffWriter.newLine();
			bBuffWriter.write("Fax or e-mail the form to the HP password delivery center located nearest to you.");
			bBuffWriter.newLine();
			bBuffWriter.write("North/South America :  Fax : 1(555)010-0101   email : americas_password@passwords.example");
			bBuffWriter.newLine();
			bBuffWriter.write("Asia Pacific");
			bBuffWriter.newLine();
			bBuffWriter.write(" (outside Japan)    :  Fax : 00 (0)5550-0102  email : asia_password@passwords.example");
			bBuffWriter.newLine();
			bBuffWriter.write(" (within  Japan)    :  Fax : (00)5550-0102    email : asia_password@passwords.example");
			bBuffWriter.newLine();
			bBuffWriter.write("Europe/Africa");
			bBuffWriter.newLine();
			bBuffWriter.write(" (Netherlands)      :  Fax : +00 555 010103   email : europe_password@passwords.example");
			bBuffWriter.newLine();
			bBuffWriter.write("------------------------------------------------------------------------");
			bBuffWriter.close();
		} catch(IOException ex)	{
			DebugManager.debug("SAI","Error Writing Customer profile to a file" +ex.getMessage());
			throw new FileException("SecurityModule<init>",838);
		}// end catch(IOException ex)	
		
		DebugManager.debug("SAI","** Exiting  SecurityModule.saveDataToFile(String strPath) **\n");
	}// end saveDataToFile()
	
	/**
	* Asks the user for confirmation before closing the window and ends the application on confirmation.
	*/
	public void windowClosing(WindowEvent we) {
		DebugManager.debug("SAI","** Entered   SM.windowClosing(WindowEvent e)**");
		DebugManager.debug("SAI","In SM.windowClosing(WindowEvent e), called from "+we.getWindow());
		
		Toolkit.getDefaultToolkit().beep();
		// The catalog is written before the user confirms, so the product list is saved even when
		// the close is cancelled.
		if(isCatalogExists()){
			DebugManager.debug("IS","updating prodlist before quitting, from actionPerformed() method of InfoSummary");
			writeCataLogInfoToFile();
		}
		
		int iConfirm = JOptionPane.showConfirmDialog(we.getComponent(),GUILabels.JPANE_CONFIRM_TXT, 
                GUILabels.JPANE_TITLE, JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
		// 0 is YES_OPTION. Confirming records PPPException 904 with status -1 and sets blnClose,
		// which ends the wait loop in displayGUI. Declining sets DO_NOTHING_ON_CLOSE so the frame
		// stays open, which requires the component to be a JFrame.
		if(iConfirm == 0)	{
			we.getComponent().setVisible(false);
			we.getWindow().dispose();
			
			PPPException ppe = new PPPException("Exiting the application from"+we.getComponent(), 904);
			instance_.setErr(ppe);		
			instance_.setStatus(-1);
			instance_.blnClose = true;
		}// end if
		else	{
			((JFrame)we.getComponent()).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE) ;
		}
		
		DebugManager.debug("SAI","** Exiting  SM.windowClosing(WindowEvent e) **\n");
	}// end windowClosing(WindowEvent we)
	
	
	/** initPDF(): creates a new PDF object using the filePath passed as parameter. This new object is
        * inserted into both the thePDF vector and into the pdfEntries hashtable.
        * 
        * @param pdfName name of the PDF file, without directory prefix
        * @returns boolean indicating operation success
        * 
        */
	public boolean initPDF(String pdfName) {
           DebugManager.debug("SU","Entered SecurityModule.initPDF");
             
           try {
                  // The entry is added only after PDF construction succeeds, so pdfEntries maps
                  // each name to the index, as a String, of its PDF in thePDF; size()-1 is that
                  // index right after the add. A repeated name adds another PDF and points the
                  // name at the newest one.
                  thePDF.addElement (new PDF (pdfName));
                  pdfEntries.put (pdfName,
                  String.valueOf (thePDF.size() - 1));
           } 
		   catch (PDFException ex) {
                  DebugManager.debug("SU","initPDF(): " + ex.toString ());
                  theError.copyValue(ex, "SecurityModule.initPDF");
                  DebugManager.debug("SU","Exiting with error, SecurityModule.initPDF "+ex.toString());
                  return false;
           } // end catch
           
           DebugManager.debug("SU","Exiting normally, SecurityModule.initPDF");
           return true;
    }  // end initPDF(String)
	
	/** to get license file path
         *@return  path to the license file on the target machine
	*/
	public String getLicenseFilePath(){
		// Returns the fixed path constant, while getLicFilePath returns the strLicFilePath field.
		return PPPData.STR_LIC_FILE_PATH;
	} // end  getLicenseFilePath
	
	/** to get latest license file path
         *@return  latest path to the license file on the target machine
	*/
	public String getLicFilePath(){
		return strLicFilePath;
	}// end getLicFilePath()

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

  // Variables *********************************************************************************

   

  // Private Methods ***************************************************************************

  // Reads the encrypted first use date (bln true) or install date (bln false) from the
  // registry and returns it decrypted.
  private String readDateFromPSDFile(boolean bln) throws PSDException, PDFException
  {
    DebugManager.debug("SU", "Entered SecurityModule.readDateFromPSDFile");   
    Vector vecInstallDate = new Vector();
    String strMajorVer = (new StringTokenizer(getProdVersion(),".").nextToken()).trim();
    // The key name is built from the product code and the major version only. For example, code
    // "ABC" with version "7.2" encrypts "ABC7", so every 7.x release shares one date entry.
    String strKeyName = fEnc.doFEncrypt(getProdCode() + strMajorVer);
    if(bln)
    {
      // Selector 1 reads the first use date and 0 reads the install date. A result of zero or less
      // counts as failure.
      if(getDateKey(1, strKeyName, vecInstallDate)<=0)
      {
    	DebugManager.debug("SU", "Exiting with error after reading regkey for firstusedate, SecurityModule.readDateFromPSDFile ");
     	throw new PSDException("SecurityModule.readDateFromPSDFile", 849);
      }
    }
    else if(getDateKey(0, strKeyName, vecInstallDate)<=0)
    {
    	DebugManager.debug("SU", "Exiting with error after reading regkey for installdate, SecurityModule.readDateFromPSDFile ");    	
     	throw new PSDException("SecurityModule.readDateFromPSDFile", 849);
    }
    //Skipping the empty strings in the vector and
    //finding the first non empty string in the vector 
    int intIndexToVector=0;
    int intFoundIndex=-1;
    Enumeration enm = vecInstallDate.elements();
    while(enm.hasMoreElements())
    {
      if(((String)enm.nextElement()).trim().length()!=0)
      {
        intFoundIndex=intIndexToVector;
        break;
      }
      intIndexToVector=intIndexToVector+1;
    }
    // Blank entries are skipped and the first non-blank one is decrypted. If every entry is blank,
    // this fails with the same error 849 as a failed read.
    if(intFoundIndex==-1)   
    {
    	DebugManager.debug("SU", "SM.saveInstallDate: Failed to get the InstallDate in registry");
    	throw new PSDException("SecurityModule.saveInstallDate", 849);
    }
    //Decrypting the date and returning
    String strDate = (String)vecInstallDate.elementAt(intFoundIndex);
    Decrypt decrypt = new Decrypt();
    try
    {
      String dt = decrypt.doDecrypt(strDate);
      DebugManager.debug("SU", "Exiting normally, SecurityModule.readDateFromPSDFile. Date: " + dt);
      return dt;
    }
    catch(CryptException e)
    {
    	DebugManager.debug("SU", "Exiting with error, SecurityModule.readDateFromPSDFile " + e.toString());
      throw new PSDException("SecurityModule.readDateFromPSDFile() " + e.getExceptionSource(),
                             e.getErrorNumber());
    }
  }

  private boolean checkImplicitIOFeature()
  {
    DebugManager.debug("SU", "Entered SM.checkImplicitIOFeature");
    boolean blnContain = false;

    try
    {
      for(int i = 0; i < thePDF.size(); i++)
      {
        String strImplicitIOFeature = ((PDF)thePDF.elementAt(i)).getImplicitIOFeature();
        Enumeration enm = featInfos.elements();
        while(enm.hasMoreElements())
        {
          FeatureInfo fInfo = (FeatureInfo)enm.nextElement();
          // This builds "ID:major", e.g. feature 42 at version "3.1" gives "42:3". It is compared
          // with each bundle's implicit IO feature after trimming both.
          String strVer = new StringTokenizer(fInfo.getVersion(), ".").nextToken().trim();  // major version
          StringBuffer sb = new StringBuffer();

          sb.append(fInfo.getFeatureID())
            .append(":")
            .append(strVer);

          if(strImplicitIOFeature.trim().equals(sb.toString().trim()))
          {
        	DebugManager.debug("SU", "SM.checkImplicitIOFeature, found it");
            blnContain = true;
            break;
          }
        }
        if(blnContain)
          break;
      }
    }
    catch(PDFException e) 
    {
      blnContain = false;
      theError.copyValue(e, "SecurityModule.checkImplicitIOFeature");
      DebugManager.debug("SU", "Exiting with error, SecurityModule.checkImplicitIOFeature " 
    	     + theError.toString());
    }

    if(!blnContain)
    {
      PPPException pe = new PPPException("SecurityModule.checkImplicitIOFeature", 851);
      // This is also reached after a PDFException, so error 851 is copied after the exception's
      // error.
      theError.copyValue(pe);
      DebugManager.debug("SU", "SM.checkImplicitIOFeature, IO feature not found");      
    }

    DebugManager.debug("SU", "Exiting SM.checkImplicitIOFeature");
    return blnContain;
  }

  private boolean checkCanRun(String strPDFMajorVer)
  {
    DebugManager.debug("SU", "Entered SecurityModule.checkCanRun");
    boolean blnCanRun = false;

    try
    {
      // A null or blank bundle version skips the major version check, leaving only the can-run
      // search below.
      if(strPDFMajorVer != null && strPDFMajorVer.trim().length() != 0)
      {
        String strClientVer = getProdVersion();

        StringTokenizer st1 = new StringTokenizer(strClientVer, ".");
        StringTokenizer st2 = new StringTokenizer(strPDFMajorVer, ".");

        if (!(st1.nextToken().trim().equals(st2.nextToken().trim())))
        {
          // The client's major version must equal the bundle's major version. For example, "6.1"
          // against "7.0" fails with error 830.
          PPPException pe = new PPPException("SecurityModule.checkCanRun", 830);
          theError.copyValue(pe);
          DebugManager.debug("SU", "Exiting with error, SecurityModule.checkCanRun " 
          	+ theError.toString());          
          return false;
        }
      } // if

      Enumeration enm = featInfos.elements();
      while(enm.hasMoreElements())
      {
        FeatureInfo fInfo = (FeatureInfo)enm.nextElement();
        for (int i = 0; i < thePDF.size(); i++)
        {
          try
          {
            Feature feature = ((PDF)thePDF.elementAt(i)).getFeature(fInfo.getFeatureID(), fInfo.getVersion());
            if(feature != null && feature.getIsCanRun())
            {
              DebugManager.debug("SU", "SM.checkCanRun, found one");                      
              blnCanRun = true;
              break;
            }
          }
          catch(PDFException pe) { }
        } // for i

        if(blnCanRun)
          break;
      } // while
    }
    catch(PDFException e)
    {
      blnCanRun = false;
      theError.copyValue(e, "SecurityModule.checkCanRun");
      DebugManager.debug("SU", "Exiting with error, SecurityModule.checkCanRun " 
        + theError.toString());          
    }

    if (blnCanRun == false)
    {
      // Error 830 is recorded whenever no authorized feature can run, including after a
      // PDFException.
      PPPException pe = new PPPException("SecurityModule.checkCanRun", 830);
      theError.copyValue(pe);
      DebugManager.debug("SU", "SM.checkCanRun, found none");                      
    }

    DebugManager.debug("SU", "Exiting SecurityModule.checkCanRun");
    return blnCanRun;
  }

  // A feature is accepted when it is not explicit, some authorized feature can run,
  // and an authorized feature with the same ID and major version exists.
  private boolean checkFeature(FeatureInfo featInfo)
  {
    DebugManager.debug("SU", "Entered SecurityModule.checkFeature");
    boolean blnMarketable = false;
    boolean blnCanRun = false;

    for (int i = 0; i < thePDF.size(); i++)
    {
      try
      {
        Feature feature = ((PDF)thePDF.elementAt(i)).getFeature(featInfo.getFeatureID(), featInfo.getVersion());
        // A failed lookup in one bundle is treated as "not in this bundle" and the search moves on
        // to the next one.
        if (feature != null && !feature.getExplicit())
        {
          blnMarketable = true;
          break;
        }
      }
      catch(PDFException pe) { }
    } // for i

    if(!blnMarketable)
      return false;

    Enumeration enm = featInfos.elements();
    outer:
    while(enm.hasMoreElements())
    {
      FeatureInfo fInfo = (FeatureInfo)enm.nextElement();
      for (int i = 0; i < thePDF.size(); i++)
      {
        try
        {
          Feature feature = ((PDF)thePDF.elementAt(i)).getFeature(fInfo.getFeatureID(), fInfo.getVersion());
          if(feature != null && feature.getIsCanRun())
          {
        	DebugManager.debug("SU", "SM.checkCanRun, found one");                                  
            blnCanRun = true;
            break outer;
          }
        } catch(PDFException pe) { }
      } // for i
    } // while

    if(!blnCanRun)
      return false;

    boolean blnAuthorizedFeature = false;
    enm = featInfos.elements();
    while(enm.hasMoreElements())
    {
      FeatureInfo fInfo = (FeatureInfo)enm.nextElement();
      // Only the major versions have to match. For example, an authorized "5.0" accepts a
      // requested "5.3".
      if(fInfo.getFeatureID() != featInfo.getFeatureID())
        continue;

      StringTokenizer st1 = new StringTokenizer(fInfo.getVersion(), ".");
      StringTokenizer st2 = new StringTokenizer(featInfo.getVersion(), ".");

      if(st1.nextToken().trim().equals(st2.nextToken().trim()))
      {
        blnAuthorizedFeature = true;
        // The caller's FeatureInfo is overwritten with the authorized entry's data, so callers see
        // the authorized version after a true return.
        featInfo.copyValue(fInfo);  // make a copy of the authorized feature info
        break;
      }
    }

    DebugManager.debug("SU", "Exiting SecurityModule.checkFeature");
    return blnAuthorizedFeature;
  }

  public void initBundlePDF(String strPDFPath) throws BundlePDFNotFoundException
  {
    DebugManager.debug("SU", "Entered SecurityModule.initBundlePDF");
    DebugManager.debug("SU", "SM.initBundlePDF: Calling init bundle pdf " + strPDFPath);
    if(!initPDF(strPDFPath))
    {
      DebugManager.debug("SU", "Exiting with error, SecurityModule.initBundlePDF");
      // Error 833 carries the path that could not be loaded.
      throw new BundlePDFNotFoundException("SecurityModule.initBundlePDF", 833, strPDFPath);
    }
    DebugManager.debug("SU", "Exiting normally, SecurityModule.initBundlePDF");
  }

  /**
   * The method is synchronized so that only one thread at a time writes the license file through
   * this object. Each failure is recorded in theError before it is rethrown.
   */
  synchronized public void storePwdStrings(String[] strPwds) 
                                           throws LicenseFileNotFoundException, PasswordException, 
                                           LicenseFilePermissionsException
  {
    DebugManager.debug("SU", "Entered SecurityModule.storePwdStrings");

    try
    {
      // write out to the license file
      theLicenseFile.storePwdStrings(strPwds);
    }
    catch(LicenseFileNotFoundException e)
    {
      theError.copyValue(e);
      DebugManager.debug("SU", "Exiting with error, SecurityModule.storePwdStrings " + e.toString());      
      throw e;
    }
    catch(LicenseFilePermissionsException e)
    {
      theError.copyValue(e);
      DebugManager.debug("SU", "Exiting with error, SecurityModule.storePwdStrings " + e.toString());      
      throw e;
    }
    catch (PasswordException e)
    {
      theError.copyValue(e);
      DebugManager.debug("SU", "Exiting with error, SecurityModule.storePwdStrings " + e.toString());      
      throw e;
    }
    DebugManager.debug("SU", "Exiting normally, SecurityModule.storePwdStrings");
  }

  public int[] getNodeType() throws PDFFormatException, PDFKeyNotFoundException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getNodeType");
    DebugManager.debug("SU", "Exiting SecurityModule.getNodeType");
    // Like the other firstElement() accessors, this needs at least one bundle loaded.
    // Vector.firstElement throws NoSuchElementException when it is empty.
    return ((PDF)thePDF.firstElement()).getNodeType();
  }

  public boolean isPlatformSupported()
  {
    DebugManager.debug("SU", "Entered SecurityModule.isPlatformSupported");
    boolean blnSupported = false;
    try {
      blnSupported = ((PDF)thePDF.firstElement()).isPlatformSupported();
    } catch(PDFException pe) {
      DebugManager.debug("SU", "Exception in SecurityModule.isPlatformSupported " 
      	+ pe.toString());
      theError.copyValue(pe);
    }
    // An exception also ends here with false, and error 802 carrying the OS name is copied after
    // the exception's error.
    if(!blnSupported) {
      PPPException pppe = new PPPException("SecurityModule.isPlatformSupported", 802, System.getProperty("os.name"));
      theError.copyValue(pppe);
      DebugManager.debug("SU", "Exception in SecurityModule.isPlatformSupported " 
      	+ pppe.toString());
    }
    DebugManager.debug("SU", "Exiting SecurityModule.isPlatformSupported");
    return blnSupported;
  }

  public boolean isIOAllowed() throws PDFFormatException, PDFKeyNotFoundException
  {
    DebugManager.debug("SU", "Entered SecurityModule.isIOAllowed");
    DebugManager.debug("SU", "Exiting SecurityModule.isIOAllowed");
    return ((PDF)thePDF.firstElement()).isIOAllowed();
  }

	public boolean isOEM(String fileName, Err err) 
	{
		boolean bln = false;
		String prodType=null;
	
	    DebugManager.debug("SU", "Entered SecurityModule.isOEM");

		// Both collections are cleared first so that firstElement() below refers to the bundle
		// just loaded. This replaces the state every other accessor reads.
		thePDF.removeAllElements();
	    pdfEntries.clear();
		if(initPDF(fileName) != true)//bundle could not be loaded
		{
			DebugManager.debug("SAI", "In SM.isOEM()" + theError.toString()); 
			// The failure recorded by initPDF in theError is handed to the caller's Err.
			err.copyValue(theError);   
	    	return false;
		}
		else
		{
			// the product type may be null for some bundles
			prodType=((PDF)thePDF.firstElement()).getProdType();
			 DebugManager.debug("SU", "After calling getProdType" + prodType);   
			if(prodType!=null)
			{
				// The match is case-sensitive. A null product type counts as not OEM.
				if(prodType.equals("OEM"))
				{
					bln = true;
				}
			}
		}

	    DebugManager.debug("SU", "Exiting SecurityModule.isOEM & returning " + bln);
	    return bln;
	}		

  public int getIODuration() throws PDFException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getIODuration");
    DebugManager.debug("SU", "Exiting SecurityModule.getIODuration");
    return ((PDF)thePDF.firstElement()).getIODuration();
  }

  public Feature[] getNotIOFeatures() throws PDFException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getNotIOFeatures");
    DebugManager.debug("SU", "Exiting SecurityModule.getNotIOFeatures");
    return ((PDF)thePDF.firstElement()).getNotIOFeatures();
  }

  public Feature getFeature(int ID, String aVersion) throws PDFFormatException, PDFKeyNotFoundException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getFeature");
    Feature feature = null;
    for (int i = 0; i < thePDF.size(); i++)
    try
    {
      feature = ((PDF)thePDF.elementAt(i)).getFeature(ID, aVersion);
      break;
    }
    catch (PDFKeyNotFoundException e)
    {
      // A miss in any bundle but the last moves on to the next bundle. Only a miss in the last
      // bundle is rethrown. The loop stops at the first bundle that does not throw, even if it
      // returns null, and an empty bundle list returns null.
      if(i == thePDF.size() - 1) // exhausted all pdfs
      {
        DebugManager.debug("SU", "Exiting with error, SecurityModule.getFeature " + e.toString());        
        throw e;
      }
    }
    DebugManager.debug("SU", "Exiting SecurityModule.getFeature");
    return feature;
  }

  public String[] getIOPwdStrings() throws PDFException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getIOPwdStrings");
    DebugManager.debug("SU", "Exiting SecurityModule.getIOPwdStrings");
    return ((PDF)thePDF.firstElement()).getIOPwdStrings();
  }

  public String[] getRules() throws PDFException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getRules");
    String[] sorted = null;
    Vector anotherMinorRules = new Vector();
    // The first bundle's product code selects the rules in every bundle. Bundles that return null
    // are skipped.
    String clientType = ((PDF)thePDF.firstElement()).getProdCode();
    for (int i = 0; i < thePDF.size(); i++)
    {
      String[] s = ((PDF)thePDF.elementAt(i)).getRules(clientType);
      if (s != null)
        anotherMinorRules.addElement(s);
    }
    sorted = sortRules(anotherMinorRules);

    DebugManager.debug("SU", "Exiting SecurityModule.getRules");
    return sorted;
  }

  private String[] sortRules(Vector anotherMinorRules) throws PDFFormatException
  {
    DebugManager.debug("SU", "Entered SecurityModule.sortRules");
    Map hashedRules = Collections.synchronizedMap(new TreeMap());
    for (int i = 0; i < anotherMinorRules.size(); i++)
    {
      String[] s = (String[])anotherMinorRules.elementAt(i);
      for (int j = 0; j < s.length; j++)
      {
        StringTokenizer tok = new StringTokenizer(s[j], "~");
        // StringTokenizer drops empty fields, so a rule like "1~~x" counts only two tokens and is
        // rejected here.
        if (tok.countTokens() != 3)
        {
          DebugManager.debug("SU", "Exiting with error, SecurityModule.sortRules; for rule "+s[j]);          
          throw new PDFFormatException("SecurityModule.sortRules", 557, s[j]);
        }
        Double d = null;
        try
        {
          d = new Double(tok.nextToken().trim());
        }
        catch (NumberFormatException nfe)
        {
          DebugManager.debug("SU", "Exiting with error, SecurityModule.sortRules; for rule "+s[j]);          
          throw new PDFFormatException("SecurityModule.sortRules", 513, s[j]);
        }
        // The TreeMap orders rules by their numeric first field, ascending, and a later rule with
        // the same number replaces the earlier one. For example, "2~a~b" and "1.5~c~d" come out as
        // "c~d", "a~b".
        hashedRules.put(d, tok.nextToken() + "~" + tok.nextToken());
      }
    }

    String[] sorted = null;
    if (hashedRules.size() > 0)
    {
      sorted = new String[hashedRules.size()];
      Iterator it = hashedRules.values().iterator();
      int i = 0;
      while (it.hasNext())
      {
        sorted[i] = (String)it.next();
        i++;
      }
      DebugManager.debug("SU", "Exiting normally, SecurityModule.sortRules");      
      return sorted;
    }
    else
    {
      DebugManager.debug("SU", "Exiting SecurityModule.sortRules");      
      // An empty rule set returns null, not an empty array.
      return null;
    }
  }

  public String getIOStartDate() throws PDFException, PSDException 
  {
    DebugManager.debug("SU", "Entered SecurityModule.getIOStartDate");
    // A true start condition means the IO period counts from the first use date, and false means
    // it counts from the install date.
    boolean bln = ((PDF)thePDF.firstElement()).getIOStartCondition();
    DebugManager.debug("SU", "Exiting SecurityModule.getIOStartDate");
    return readDateFromPSDFile(bln);
  }

  public String getProdVersion() throws PDFFormatException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getProdVersion");
    DebugManager.debug("SU", "Exiting SecurityModule.getProdVersion");
    return ((PDF)thePDF.firstElement()).getProdVersion();
  }

  public String getProdCode() throws PDFFormatException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getProdCode");
    DebugManager.debug("SU", "Exiting SecurityModule.getProdCode");
    return ((PDF)thePDF.firstElement()).getProdCode();
  }

  public String getProdDescription(String value) throws PDFFormatException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getProdDescription");
    String s = (String)pdfEntries.get(value);
    int i = 0;
    // A missing or blank entry selects the first bundle (index 0). The stored value must parse as
    // an int and be a valid index into thePDF.
    if (s != null && s.length() > 0)
      i = Integer.parseInt(s);
    DebugManager.debug("SU", "Exiting SecurityModule.getProdDescription");      
    return ((PDF)thePDF.elementAt(i)).getProdDescription();
  }

  public int getPDFID() throws PDFFormatException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getPDFID");
    DebugManager.debug("SU", "Exiting SecurityModule.getPDFID");
    return ((PDF)thePDF.firstElement()).getPDFID();
  }

  public Locale getDefaultLocale() throws PDFFormatException
  {
    DebugManager.debug("SU", "Entered SecurityModule.getDefaultLocale");
    // The last loaded bundle's locale is preferred, and the first bundle's locale is used when the
    // last one has none. With a single bundle, both are the same.
    Locale theLocale = ((PDF)thePDF.lastElement()).getDefaultLocale();
    if (theLocale == null)
      theLocale = ((PDF)thePDF.firstElement()).getDefaultLocale();
    DebugManager.debug("SU", "Exiting SecurityModule.getDefaultLocale");      
    return theLocale;
  }

  public void determineLocaleToShow() throws LocaleFileException
  {
    Locale currLocale = Locale.getDefault();
    if (blnUseDefaultLang == false)
    {
      if (isLocaleSupported(currLocale))
        GUILabels.localeSupported(currLocale);
      else
      {
        try
        {
          GUILabels.notLocaleSupported(getDefaultLocale());
        }
        catch (PDFFormatException e)
        {
          // If the bundle's default locale cannot be read, the labels fall back to the JVM's
          // current locale.
          GUILabels.localeSupported(currLocale);
        }
      }
    }
    else
      initGUILables();

    // This runs after the labels are chosen, so Swing dialogs and file choosers pick up the labels
    // of the selected locale.
    setUIManagerDefaults();
  }

  public void setUIManagerDefaults()
  {
    UIManager.put("OptionPane.yesButtonText", GUILabels.BTN_YES);
    UIManager.put("OptionPane.noButtonText", GUILabels.BTN_NO);
    UIManager.put("OptionPane.cancelButtonText", GUILabels.BTN_CANCEL);
    UIManager.put("OptionPane.okButtonText", GUILabels.BTN_OK);

    UIManager.put("FileChooser.lookInLabelText", GUILabels.LBL_LOOKIN);
    UIManager.put("FileChooser.fileNameLabelText", GUILabels.LBL_FILE_NAME2);
    UIManager.put("FileChooser.filesOfTypeLabelText", GUILabels.LBL_FILES_OF_TYPE);

    UIManager.put("FileChooser.upFolderToolTipText", GUILabels.STR_TTIP_UPFOLDER);
    UIManager.put("FileChooser.homeFolderToolTipText", GUILabels.STR_TTIP_HOMEFOLDER);
    UIManager.put("FileChooser.newFolderToolTipText", GUILabels.STR_TTIP_NEWFOLDER);
    UIManager.put("FileChooser.listViewButtonToolTipText", GUILabels.STR_TTIP_LIST);
    UIManager.put("FileChooser.detailsViewButtonToolTipText", GUILabels.STR_TTIP_DETAILS);
    UIManager.put("FileChooser.cancelButtonText", GUILabels.BTN_CANCEL);
    UIManager.put("FileChooser.cancelButtonToolTipText", GUILabels.STR_TTIP_CANCEL);

    UIManager.put("FileChooser.filterLabelText", GUILabels.LBL_JTREE_FILTER);
    UIManager.put("FileChooser.foldersLabelText", GUILabels.LBL_JTREE_FOLDERS);
    UIManager.put("FileChooser.filesLabelText", GUILabels.LBL_JTREE_FILES);
    UIManager.put("FileChooser.enterFileNameLabelText", GUILabels.LBL_JTREE_ENTER1);
    UIManager.put("FileChooser.enterPathOrFolderNameLabelText", GUILabels.LBL_JTREE_ENTER2);
    UIManager.put("FileChooser.updateButtonText", GUILabels.BTN_UPDATE);
    UIManager.put("FileChooser.helpButtonText", GUILabels.BTN_HELP);
  }

	/*
	 * Extends WindowAdapter so an instance can serve as a window listener. It also passes itself to
	 * LicenseFile.init.
	 */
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

	/*
	 * Singleton that answers license queries. All three public entry points run the same sequence:
	 * load the PDF, check the platform, record dates and IO info, refresh the cache file if it is due,
	 * then read features from it. Each returns 0 on success and -1 on failure, with the details left
	 * in err.
	 */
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
			extraInfoReturn.setVersion(new StringTokenizer(getProdVersion(), ".").nextToken().trim());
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
		catch (PDFFormatException e3)
		{
			err.copyValue(e3, "SecurityModule.smGetLicenseFeature");
			return -1;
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

	/*
	 * Serves the sm* licence queries. Each query resets the shared error state and the PDF collections
	 * first, so nothing from an earlier call carries over. Every query reports its outcome twice: as
	 * the int it returns (-1 on failure) and in the caller's Err.
	 */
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

	/*
	 * These are the UI entry points to the security module. Every public method returns 0 on success
	 * and -1 on failure and fills the caller's Err. Checked exceptions are caught in the method, and
	 * RuntimeException and Error are turned into codes 1201 and 1202 instead of being passed up.
	 */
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

	/*
	 * Entry points that each show a screen and block the calling thread until it is closed. Each
	 * returns 0 or -1, and the details go into the caller's Err.
	 */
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

	/*
	 * SecurityModule.java This is the root class for the Generate Passwords GUI and PPP Integration API.<BR>
	 * The functions are implemented in this class. <BR>
	 */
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
            throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "Incorrect Syntax in GS:IO:ImplicitFeature", "ovLicGetLicenseStatus");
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

    	for( int i = 0; i < numFeatures.getIntValue(); ++i )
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
        throw new OvLicException(OvLicException.PDF_KEY_NOT_FOUND_EXCEPTION, ""+pdfknf, "ovLicGetLicenseStatus");
    }
    catch(PDFFormatException pdffe)
    {
        DebugManager.debug("AP","Exception in ovLicGetLicenseStatus()"+pdffe);
        throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, ""+pdffe, "ovLicGetLicenseStatus");
    }
    catch(PDFException pdfe)
    {
        DebugManager.debug("AP","Exception in ovLicGetLicenseStatus()"+pdfe);
        throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, ""+pdfe, "ovLicGetLicenseStatus");
    }
	// If the implicit feature was not listed, cpwdStatus still holds the last feature the loop
	// built, without IO days or expiry date. Only a feature ID of -1 is turned into error 5997.
	if( cpwdStatus.getFeatureID() == -1 )
    {
		throw new OvLicException(OvLicException.NO_LICS_FOUND_EXCEPTION, "", "ovLicGetLicenseStatus");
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
   		throw new OvLicException(OvLicException.PDF_KEY_NOT_FOUND_EXCEPTION,""+pdfknf, "ovLicGetLicenseDetail");
	}
	catch(PDFFormatException pdffe)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicenseDetail()"+pdffe);
		throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "Incorrect PDFile format", "ovLicGetLicenseDetail");
	}
	catch(PDFException pdfe)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicenseDetail()"+pdfe);
		throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, ""+pdfe, "ovLicGetLicenseDetail");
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
			throw new OvLicException(OvLicException.NO_LICS_FOUND_EXCEPTION, "", "ovLicGetLicenseDetail");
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
		throw new OvLicException(OvLicException.PDF_KEY_NOT_FOUND_EXCEPTION, ""+pdfknf, "ovLicGetLicensesDetailSet");
	}
	catch(PDFFormatException pdffe)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicensesDetailSet()"+pdffe);
		throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "Incorrect PDFile format", "ovLicGetLicensesDetailSet");
	}
	catch(PDFException pdfe)
	{
        DebugManager.debug("AP","Exception in ovLicGetLicensesDetailSet()"+pdfe);
		throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, ""+pdfe, "ovLicGetLicensesDetailSet");
	}

    IntValue numFeatures = new IntValue();
    FeatureInfoVector TheFeatureInfoVector = new FeatureInfoVector();



    if (smGetLicenseFeatureSet( naStorPath, ioSetFlag, TheFeatureInfoVector, numFeatures, ppppError) == 0)
    {
	  for( int i = 0; i < numFeatures.getIntValue(); ++i )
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
		 throw new OvLicException(OvLicException.NO_LICS_FOUND_EXCEPTION, "", "ovLicGetLicensesDetailSet");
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
		throw new OvLicException(OvLicException.PDF_KEY_NOT_FOUND_EXCEPTION, ""+pdfknf, "ovLicReportLicense");
  }
  catch(PDFFormatException pdffe)
  {
        DebugManager.debug("AP","Exception in ovLicReportLicense()"+pdffe);
		throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "Incorrect PDFile format", "ovLicReportLicense");
  }
  catch(PDFException pdfe)
  {
        DebugManager.debug("AP","Exception in ovLicReportLicense()"+pdfe);
		throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, ""+pdfe, "ovLicReportLicense");
  }
  catch(OvLicException pppex)
  {
        DebugManager.debug("AP","Exception in ovLicReportLicense(): "+pppex);
		throw pppex;
  }
  // An empty report is an error (5997), never an empty list.
  if( reportedLicense.size() == 0 )
  {
	 throw new OvLicException(OvLicException.NO_LICS_FOUND_EXCEPTION, "", "ovLicReportLicense");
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
       throw new OvLicException(OvLicException.PDF_KEY_NOT_FOUND_EXCEPTION, ""+pdfknf, "ovLicReportLicenseSet");
  }

  catch(PDFFormatException pdffe)
  {
       DebugManager.debug("AP","Exception in ovLicReportLicenseSet()"+pdffe);
       throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "Incorrect PDFile format", "ovLicReportLicenseSet");
  }

  catch(PDFException pdfe)
  {
       DebugManager.debug("AP","Exception in ovLicReportLicenseSet()"+pdfe);
       throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, ""+pdfe, "ovLicReportLicenseSet");
  }

  catch(OvLicException pppex)
  {
        DebugManager.debug("AP","Exception In ovLicReportLicenseSet()"+pppex);
        throw pppex;
  }

  if( reportedLicenseSet.size() == 0 )
  {
	 throw new OvLicException(OvLicException.NO_LICS_FOUND_EXCEPTION, "", "ovLicReportLicenseSet");
  }
  else
  {
	 return( reportedLicenseSet );
  }
}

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
            throw new OvLicException (OvLicException.PDF_KEY_NOT_FOUND_EXCEPTION, "" + exception, "ovLicRemoveLicense");
        }
        catch (PDFFormatException p)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicense()"+p);
            throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "Incorrect PDFile format", "ovLicRemoveLicense");
        }		
        catch (PDFException e)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicense()"+e);
            throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "" + e, "ovLicRemoveLicense");
        }
        catch(OvLicException e)
        {
            DebugManager.debug("AP", "In ovLicRemoveLicense()" + e);
            throw e;
        }
        // An empty result is reported as error 5997 rather than returned as an empty list.
        if (listLicInfos.size() == 0)
        {
            throw new OvLicException (OvLicException.NO_LICS_FOUND_EXCEPTION,"", "ovLicRemoveLicense");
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
            throw new OvLicException (OvLicException.PDF_KEY_NOT_FOUND_EXCEPTION, "" + e,"ovLicRemoveLicenseSet");
        }
        catch (PDFFormatException e)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicenseSet()" + e);
            throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "Incorrect PDFile format", "ovLicRemoveLicenseSet");
        }
        catch (PDFException e)
        {
            DebugManager.debug("AP", "Exception in ovLicRemoveLicenseSet()" + e);
            throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, "" + e, "ovLicRemoveLicenseSet");
        }
        catch(OvLicException e)
        {
            DebugManager.debug("AP", "Exception In ovLicRemoveLicenseSet()" + e);
            throw e;
        }
        if (listLicInfos.size() == 0)
        {
            throw new OvLicException (OvLicException.NO_LICS_FOUND_EXCEPTION,"", "ovLicRemoveLicenseSet");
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
            throw new OvLicException(OvLicException.PDF_INIT_EXCEPTION, theError.toString(), "initializePDFile");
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
                throw new OvLicException(OvLicException.INVALID_VALUE_IN_LOCK_PARAM, "", "validateLockParam");
            else if(strLockParam.trim().equalsIgnoreCase("any"))
                throw new OvLicException(OvLicException.INVALID_VALUE_IN_LOCK_PARAM, "", "validateLockParam");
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
                            String strFeatureDesc = getFeature(password.getProductID(),
                                    password.getProductVersion()).getDesc();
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
                    // An exception only ends the handling of the current line, which is not returned
                    // and so is written back; the loop goes on to the next line.
                    DebugManager.debug("AP","Exception In ovLicGetDetailsOfLicenses():"+e.toString());
                    writeBackList.add(writeBackCount, lineLic);
                    writeBackCount++;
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
            throw new OvLicException(OvLicException.LICFILE_NOT_FOUND_EXCEPTION, "", "ovLicGetDetailsOfLicenses");
        } catch (Exception e)
        {
            DebugManager.debug("AP","In ovLicGetDetailsOfLicenses(): LicenseFile Cannot be Accessed");
            throw new OvLicException(OvLicException.LICFILE_PERMISSIONS_EXCEPTION, "", "ovLicGetDetailsOfLicenses");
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
            throw new OvLicException (OvLicException.NO_LICS_FOUND_EXCEPTION, "", "ovLicGetDetailsOfLicenses");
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
            objLicenses = ovLicGetLicensesDetailSet(pdf,lock);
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
