package com.hp.ov.lic.sm;

import com.hp.ov.lic.config.Configurator;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.ErrorFile;
import com.hp.ov.lic.exception.ErrorFileException;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.PDSException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.pds.PDSLocal;
import com.hp.ov.lic.pim.Customer;
import com.hp.ov.lic.pim.Machine;
import com.hp.ov.lic.pim.Survey;
import com.hp.ov.lic.ui.CommuniScreen;
import com.hp.ov.lic.ui.InitialScreen;
import com.hp.ov.lic.util.CountryList;
import com.hp.ov.lic.util.FileNameEncrypt;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.PPPData;
import com.hp.ov.lic.util.XMLString;
import java.awt.event.WindowAdapter;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Process-wide singleton created by initialize() and reached through getSM(). Most state is set by
 * the constructor or by initGUIData(), so fields stay null until the matching init step has run.
 */
public class SecurityModule extends WindowAdapter
{
	private static SecurityModule instance_ = null;
	private int intCountOfProducts;
	private LicenseFile theLicenseFile;
	private Vector thePDF;
	private Vector featInfos;
	private Err theError;
	private FileNameEncrypt fEnc;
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
	private static String strDataDir;
	private static Vector vctCacheFile = new Vector();
	private static Hashtable hashLocal = null;
	private static String strLockParam = PPPData.STR_NULL;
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
	private Vector vecLTUSuccess;
	private static String strSMPath;
	private String strPDFFilePath;
	private String strLicFilePath;
	private String strSurveyURL;
	private String strProdNum;
	private int intPDFID;
	private int intSuccess;
	private boolean blnWindows;
	private boolean blnHPUX;
	private int intOsArch;
	private boolean blnJDK2;
	private static boolean blnFullAutoInstall;
	private static boolean blnMinimalIntegration;
	private static boolean blnGeneratePasswords;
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

}
