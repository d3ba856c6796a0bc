package com.hp.ov.lic.util;

import java.awt.Color;

public class PPPData
{
    public static final String PDF_KEY_AND_VALUE_SEPARATOR = ",";
    public static final String PDF_KEY_ITEMS_SEPARATOR = ":";
    public static final String PDF_LINE_SEPARATOR = ";";
    public static final String PDF_COLUMN_SEPARATOR = "~";
    public static final String PDF_CAPACITY_RULE_SEPARATOR = "&";
    public static final String PDF_VERSION_SEPARATOR = ".";

    public static final String PDF_STRING = "PDF";
    public static final String PDF_GENERAL_SECTION = "GS";
    public static final String PDF_FEATURE_TABLE = "FT";
    public static final String PDF_RULE_TABLE = "RT";
    public static final String PDF_INSTANT_ON = "IO";

    public static final String PDF_VERSION = "CurrentVersion";
    public static final String PDF_COUNT = "Count";
    public static final String PDF_BUNDLE_STRING = "Bundle";
    public static final String PDF_PROD_TYPE_STRING = "ProductType";
    public static final String PDF_PROD_CODE_STRING = "ProductCode";
    public static final String PDF_LANG_CODE_STRING = "LanguageCode";
    public static final String PDF_COUNTRY_CODE_STRING = "CountryCode";

    public static final String PDF_PDF_VERSION = PDF_STRING + PDF_KEY_ITEMS_SEPARATOR + PDF_VERSION;
    public static final String PDF_PDF_ID = PDF_STRING + PDF_KEY_ITEMS_SEPARATOR + "ID";
    public static final String PDF_SURVEY_ID = PDF_STRING + PDF_KEY_ITEMS_SEPARATOR + "SurveyID";

    public static final String PDF_BUNDLE = PDF_STRING + PDF_KEY_ITEMS_SEPARATOR + PDF_BUNDLE_STRING;
    public static final String PDF_PRODUCT_TYPE = PDF_STRING + PDF_KEY_ITEMS_SEPARATOR + PDF_PROD_TYPE_STRING;

    public static final String PDF_BUNDLE_COUNT = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR +
        PDF_BUNDLE_STRING + PDF_KEY_ITEMS_SEPARATOR +
        PDF_COUNT;
    public static final String PDF_PROD_CODE = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR +
        PDF_PROD_CODE_STRING;
    public static final String PDF_PROD_DESC = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR +
        "ProductDescription";
    public static final String PDF_PROD_VERSION = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_VERSION;
    public static final String PDF_PLATFORM_SUPPORT = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + "PlatformsSupported";
    public static final String PDF_PLATFORM_SUPPORT_COUNT = PDF_PLATFORM_SUPPORT + PDF_KEY_ITEMS_SEPARATOR + PDF_COUNT;
    public static final String PDF_SUPPORTED_LOCALE = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + "LocaleSupported";
    public static final String PDF_SUPPORTED_LOCALE_COUNT = PDF_SUPPORTED_LOCALE + PDF_KEY_ITEMS_SEPARATOR + PDF_COUNT;
    public static final String PDF_DEFAULT_LANG_CODE = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + "Default" + PDF_LANG_CODE_STRING;
    public static final String PDF_DEFAULT_COUNTRY_CODE = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + "Default" + PDF_COUNTRY_CODE_STRING;
    public static final String PDF_NODE_TYPE = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + "NodeType";
    public static final String PDF_NODE_TYPE_COUNT = PDF_NODE_TYPE + PDF_KEY_ITEMS_SEPARATOR + PDF_COUNT;
    public static final String PDF_CLUSTERING_ALLOWED = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + "ClusteringAllowed";
    public static final String PDF_INSTANT_ON_ALLOWED = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_INSTANT_ON + "Allowed";

    public static final String PDF_INSTANT_ON_DURATION = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_INSTANT_ON + PDF_KEY_ITEMS_SEPARATOR + "Duration";
    public static final String PDF_INSTANT_ON_CONDITION = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_INSTANT_ON + PDF_KEY_ITEMS_SEPARATOR + "FirstUse";
    public static final String PDF_INSTANT_ON_PASSWDS = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_INSTANT_ON + PDF_KEY_ITEMS_SEPARATOR + "Passwords";
    public static final String PDF_INSTANT_ON_PASSWDS_COUNT = PDF_INSTANT_ON_PASSWDS + PDF_KEY_ITEMS_SEPARATOR + PDF_COUNT;
    public static final String PDF_INSTANT_ON_FEATURES = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_INSTANT_ON + PDF_KEY_ITEMS_SEPARATOR + "Features";
    public static final String PDF_INSTANT_ON_FEATURES_COUNT = PDF_INSTANT_ON_FEATURES + PDF_KEY_ITEMS_SEPARATOR + PDF_COUNT;

    public static final String PDF_INSTANT_ON_IMPLICIT_FEATURE = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_INSTANT_ON + PDF_KEY_ITEMS_SEPARATOR + "ImplicitFeature";
    public static final String PDF_INSTANT_ON_OBS_FEATURES = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_INSTANT_ON + PDF_KEY_ITEMS_SEPARATOR + "ObsoleteFeatures";
    public static final String PDF_INSTANT_ON_OBS_FEATURES_COUNT = PDF_INSTANT_ON_OBS_FEATURES + PDF_KEY_ITEMS_SEPARATOR + PDF_COUNT;
    public static final String PDF_NOT_INSTANT_ON_FEATURES = PDF_GENERAL_SECTION + PDF_KEY_ITEMS_SEPARATOR + PDF_INSTANT_ON + PDF_KEY_ITEMS_SEPARATOR + "NotIOFeatures";
    public static final String PDF_NOT_INSTANT_ON_FEATURES_COUNT = PDF_NOT_INSTANT_ON_FEATURES + PDF_KEY_ITEMS_SEPARATOR + PDF_COUNT;

    // Error codes local to PDF
    public static final int ERR_PDF = 501;
    public static final int ERR_PDF_INVALID_KEY = 502;
    public static final int ERR_PDF_INVALID_ENTRY = 503;
    public static final int ERR_PDF_INVALID_VERSION = 504;
    public static final int ERR_PDF_NOT_FOUND = 505;
    public static final int ERR_PDF_IO_ERROR = 506;
    public static final int ERR_PDF_INVALID_FT = 507;
    public static final int ERR_PDF_INVALID_FRULE = 508;
    public static final int ERR_PDF_INVALID_CRULE = 509;
    public static final int ERR_PDF_INVALID_CRULE_DATA = 510;
    public static final int ERR_PDF_UNSUPPORTED_ENCODING = 511;
    public static final int ERR_PDF_DECRYPT = 512;

    public static final int ERR_PDF_INVALID_PLATFORM_COUNT = 526;
    public static final int ERR_PDF_INVALID_NODE_TYPE_COUNT = 527;
    public static final int ERR_PDF_INVALID_PASSWDS_COUNT = 528;
    public static final int ERR_PDF_INVALID_FEATURES_COUNT = 529;
    public static final int ERR_PDF_INVALID_NOT_IO_COUNT = 530;
    public static final int ERR_PDF_INVALID_RULE_COUNT = 531;
    public static final int ERR_PDF_PDF_ID_MISSING = 541;
    public static final int ERR_PDF_COMPLETE_VALUE_MISSING = 542;
    public static final int ERR_PDF_IO_PASSWD_MISSING = 543;
    public static final int ERR_PDF_IO_FEATURE_MISSING = 544;
    public static final int ERR_PDF_NOT_IO_FEATURE_MISSING = 545;
    public static final int ERR_PDF_OBS_FEATURE_MISSING = 546;
    public static final int ERR_PDF_IO_DURATION_MISSING = 547;
    public static final int ERR_PDF_IO_CONDITION_MISSING = 548;
    public static final int ERR_PDF_NODE_TYPE_MISSING = 549;
    public static final int ERR_PDF_CLUSTERING_MISSING = 550;
    public static final int ERR_PDF_INSTANT_ON_MISSING = 551;
    public static final int ERR_PDF_PLATFORM_MISSING = 552;
    public static final int ERR_PDF_PROD_CODE_MISSING = 553;
    public static final int ERR_PDF_PROD_DESC_MISSING = 554;
    public static final int ERR_PDF_PROD_VERSION_MISSING = 555;
    public static final int ERR_PDF_LOCALE_MISSING = 556;
    public static final int ERR_PDF_RULE_MISSING = 557;
    public static final int ERR_PDF_SURVEY_ID_MISSING = 559;
    public static final int ERR_PDF_PROD_TYPE_MISSING = 560;

    // Feature rule reserved tokens
    public static final String PDF_FRULE_ASSIGN = "=";
    public static final String PDF_FRULE_OVERRIDE = "<";
    public static final String PDF_FRULE_ASSIGN_OVERRIDE = "<=";
    public static final String PDF_FRULE_AND = "+";
    public static final String PDF_FRULE_OR = ".";
    public static final String PDF_FRULE_BUMP = "^";
    public static final String PDF_FRULE_ID_BEGIN = "[";
    public static final String PDF_FRULE_ID_END = "]";
    public static final String PDF_FRULE_CONS_BEGIN = "{";
    public static final String PDF_FRULE_CONS_END = "}";

    // Capacity rule reserved tokens
    public static final String PDF_CRULE_ASSIGN = "=";
    public static final String PDF_CRULE_ADD = "+";
    public static final String PDF_CRULE_SUB = "-";
    public static final String PDF_CRULE_MUL = "*";
    public static final String PDF_CRULE_DIV = "/";
    public static final String PDF_CRULE_MAX = "|";
    public static final String PDF_CRULE_NO_CHANGE = "NC";

    public static final String PDF_CRULE_ID_BEGIN = "[";
    public static final String PDF_CRULE_ID_END = "]";
    public static final String PDF_CRULE_CONS_BEGIN = "{";
    public static final String PDF_CRULE_CONS_END = "}";

    public static final double PDF_CURRENT_VERSION = 1.0;

    public static final int PDF_CAPACITY_MAX = Integer.MAX_VALUE;
    public static final int PDF_CAPACITY_MIN = Integer.MIN_VALUE;

    public static final String PDF_DECODE_TECH = "UnicodeBig";
    public static final int PDF_LINE_TOKEN_COUNT = 2;
    public static final String PROP_OS_NAME = "os.name";
    public static final int PDF_ITEM_EMPTY_COUNT = 0;
    public static final int FEAT_VERSION_TOKEN_MIN_COUNT = 1;

    public static final int FT_ENTRY_TOKEN_COUNT = 6;
    public static final int UNIQUE_FEAT_TOKEN_COUNT = FT_ENTRY_TOKEN_COUNT - 4;
    public static final int PDF_NONBUNDLE_ID = 0;

    // RANK values
    public static final int PDF_RULE_DEF_RANK = 0;
    public static final int PDF_RULE_MAX_RANK = 5;
    public static final int PDF_RULE_VALID_RANK = 1;
    public static final int PDF_RULE_OPND_RANK = 1;
    public static final int PDF_RULE_OP_RANK = -1;

    public static final String PDF_STACK_EMPTY_INDICATOR = "#";
    public static final String PDF_INFIX_EXPR_STR_DELIMITER = "#";
    public static final int PDF_RULE_OP_SIZE = 1;
    public static final int PDF_RULE_MIN_VALID_CAP = 0;

    public static final int IP = 0x1;
    public static final int HOSTID = 0x2;
    public static final int DISKID = 0x4;
    public static final String WILD_CARD_HOSTID = "any";
    public static final String WILD_CARD_DISKID = "any";

    public static final int	DEFAULT_INT_VAL = -1;
    public static final boolean BOOL_FALSE = false;
    public static final String STR_NULL = null;
    public static final String STR_EMPTY = "";
    public static final String STR_SPACE = " ";
    public static final char STR_DELIMITER = '\000';
    public static final int OVKEY3_CHILD_COUNT = 4;
    public static final int OVKEY4_CHILD_COUNT = 5;

    public static final int	RW_RW_RW = 0666; // File write permission
    public static final String CACHE_DIR = "cache";
    public static final String LOG_DIR = "log";
    public static final String FILE_DIR = System.getProperty("user.dir");
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    public static String ROOT = "";
    public static final String CACHE_FILE = "cacheFile";
    public static final String IO_CACHE_FILE = "IOcacheFile";
    public static final String FIRST_USE_DATE = "FirstUseDate";
    public static final String INSTALL_DATE = "InstallDate";
    public static final String CACHE_LAST_UPDATED_DATE = "LastGeneratedDate";
    public static final String CACHE_RESET_COUNT  = "CacheResetCount";
    public static final String PSD_FILE = "psdFile";
    public static final String LOCAL_FILE = "qr6aLHtqY";

    public static String CONFIG_FILE = "OvLicDebug.ini";

    // Password Type check values
    public static final int	PERM_PWD_TYPE = 2;
    public static final int	IO_PWD_TYPE = 1;

    // Cache reset count values
    public static final int	PERM_CACHE_RESET_COUNT = 30;
    public static final int	IO_TEMP_CACHE_RESET_COUNT = 1;

    public static final String FILE_EXT = ".txt";
    public static final String LIST_FILE_EXT = "list.txt";

    // Color settings for Strings in Message dialogs
    public static final String	SM_STR_CATALOGID = " for Product Number: ";
    public static final String SM_STR_FID = " for Feature ID: ";
    public static final Color DEFAULT_COLOR = Color.black;

    public static final String	SM_STR_PWD = "Password: ";
    public static final String	SM_STR_PWDTYPE = "Password type: ";
    public static final String	SM_STR_EXP_DT = "Expiration date: ";
    public static final String	SM_STR_START_DT = "Start date: ";
    public static final String	SM_STR_CAPACITY = "Capacity: ";
    public static final String	SM_STR_LTU = "LTU: ";

    public static final String	SM_STR_ERR = "Error";
    public static final String	SM_STR_ERR_NUM = "Error #: ";
    public static final String	SM_STR_ERR_MSG = "Error Msg: ";
    public static final String	SM_STR_ERR_SRC = "Error Source: ";

    public static final String IMPLICIT_FEAT_VERSION = "X";

    public static final String LOCALE_DISP_BEGIN_SEP = "(";
    public static final String LOCALE_DISP_END_SEP = ")";
    public static final String INITIAL_COUNT = "1";

    // XML Information
    public static final String XML_VERSION = "\"2.1\"";
    public static final String SURVEY_REQUIRED = "Y";
    public static final String SVI_ORDER_FLAG = "Y";
    public static final String TOKEN_STR_YES = "Y";
    public static final String TOKEN_STR_NO = "N";

    public static final int MAX_PRINTABLE_COLUMS = 60;

    // LOCAL_FILE format

    public static final String LOCAL_FILE_COL_SEPARATOR = "~";
    public static final String LOCAL_FILE_PROD_COUNT = "Count";
    public static final String LOCAL_FILE_LIC_FILE_CHKSUM = "Checksum";

    public static final String ERR_WRITING_TO_PSD = "Error writing first use date to PSD file";
    public static final String ERR_INIT_CACHE_FAILED = "Error initializing cache file";
    public static final String ERR_ERR_FILE_MISSING = "ErrorFile not found";

    public static final int	MAX_KEY_COUNT = 5;
    public static final int MAX_KEY_LOCATION_COUNT = 5;
    public static String []keys;

    public static String []keyNames;
    public static final String DIR_NAME1 = "/etc/";

    // Operating system names
    public static String WINDOWS_OS = "Windows";
    public static String WINNT = "Windows NT";
    public static String WIN95 = "Windows 95";
    public static String WIN2000 = "Windows 2000";
    public static String HPUNIX = "HP-UX";
    public static String HPUNIX_VER_11 = "11";
    public static String HPUNIX_PA_RISC = "PA_RISC";

    public static final String	STR_IPSTRING_SEPARATOR ="/";
    public static String STR_LIC_FILE_PATH ="LicFile.txt";
    public static String STR_PRODLIST_FILE_PATH ="prodlist.txt";
    public static final String STR_ZERO = "0";
    public static String STR_URL_FILE_PATH = "URLAddressFile.ini";
    public static final String STR_LIC_STRING_SEPARATOR = "|";
    public static final String STR_INSTALLDATE_FORMAT = "yyyy-MM-dd";
    public static final String STR_INSTALLDATE_SEPARATOR = ",";
    public static final String STR_ANNOSTRING_SEPARATOR = "\"";
    public static final String STR_NEWLINE_SEPARATOR = "\n";
    public static final String STR_TAB_SEPARATOR = "\t";
    public static final String STR_LTU_SEPARATOR = "N";

    public static final String WINDOWCLOSING="Exiting the application from";
    public static final String CUSTOMERPROFILE_HEADING="\t\t\tCUSTOMER PROFILE";
    public static final String MACHINE_INFOMATION_HEADING="MACHINE INFOMATION";
    public static final String CUSTOMERPROFILE_HEADINGUL="===================";
    public static final String CP_OS_HEADING="Operating System  :   ";
    public static final String CP_HOSTNAME="Host Name         :   ";
    public static final String CP_IPADDRESS="IPAddress         :   ";
    public static final String CP_INFORMATION="\t\t\tCUSTOMER INFORMATION";
    public static final String CP_INFORMATION_UL="\t\t\t=====================";
    public static final String CP_CUSTOMER_NAME="Customer Name         :   ";
    public static final String CP_ADDRESS="Address               :   ";
    public static final String CP_CITY="City                  :   ";
    public static final String CP_STATE="State                 :   ";
    public static final String CP_COUNTRY="Country               :   ";
    public static final String CP_POSTALCODE="PostalCode            :   ";
    public static final String CP_HQADDRESS="HQAddress             :   ";
    public static final String CP_HQCITY="HQCity                :   ";
    public static final String CP_HQSTATE="HQState               :   ";
    public static final String CP_HQCOUNTRY="HQCountry             :   ";
    public static final String CP_HQPOSTALCODE="HQPostal Code         :   ";
    public static final String CP_PHONE="Phone Number          :   ";
    public static final String CP_FAX="Fax Number            :   ";
    public static final String CP_EMAIL="Email Id              :   ";
    public static final String CP_PROD_INFO_HEADING="PRODUCT INFORMATION";
    public static final String CP_PROD_INFO_HEADING_UL="===================";
    public static final String CP_HP_ORDER_NO="HP Order Number  :  ";
    public static final String CP_PROD_ID="PRODUCT ID\t";
    public static final String CP_PROD_DESC="PRODUCT DESCRIPTION \t\t\t\t";
    public static final String CP_LTU_VALUE="";
    public static final String CP_PROD_ID_UL="----------\t";
    public static final String CP_PROD_DESC_UL="-------------------\t\t\t";
    public static final String CP_LTU_VALUE_UL="----------";
    public static final String CP_SPACE=" ";
    public static final String CP_TSPACE="\t  ";
    public static final String CP_TSPACE1="\t\t\t ";
    public static final String CP_END="\t\t\tEnd of Customer Information";
    public static final int PI_JTABLE_DATA_OBJECT_SIZE =4;
    public static final int JTABLE_DATA_OBJECT_SIZE =3;
    public static final int PDSERROR_ERRNUM = 999;
    public static final int NO_PRODUCTS = 20;
    public static final int INVALID_HPORDER_ERRNUM = 30;
    public static final int INVALID_MEMBERID_ERRNUM = 40;
    public static final int EXISTING_MEMBERID_ERRNUM = 50;
    public static final int ERROR_CREATING_MEMBER = 60;
    public static final int ERROR_GENERATING_LICENSES = 70;
    public static final int ERROR_MAILING_PASSWORD = 80;
    public static final int NO_SURVEY_QUESTIONS = 90;
    public static final int ERROR_RETRIEVING_QUESTIONS=100;
    public static final int ERROR_STORING_SURVEYINFO = 110;
    public static final int ERROR_LTU_EXCEEDED = 120;
    public static final int ERROR_LTU_EXCEEDED1 = 130;
    public static final int NUMBER_OF_PWD_FIELDS = 18;
    public static final String PWD_FIELD_SEPARATOR = "~";

    public static final int PWD_FIELD_CATALOG_NUM = 16;
    public static final String INVALID_PWD_FIELDS = "Insufficient fields";
    public static final String INVALID_PWD_EXP = "Expired password";
    public static final String INVALID_PWD_IP = "Invalid machine";
    public static final String INVALID_IP = "Invalid format of IP";
    public static final String INVALID_IP_RANGE_FMT = "Invalid range specified within IP";
    public static final String INVALID_GET_NODE_TYPE = "No entries in getNodeType";
    public static final String INVALID_PWD_HOSTID = "Invalid HostName";
    public static final String INVALID_DISKID = "Invalid Disk ID";
    public static final String CANNOT_READ_FILE = "Cannot read the file.";
    public static final String CANNOT_WRITE_FILE ="Cannot write into file. This is read only file.";
    public static final String EMPTY_NEW_LICENSE_FILE = "The path to the new license file is empty.";

    public static final String EMPTY_OLD_LICENSE_FILE = "The path to the old license file is empty.";

    public static final String	PDF_STR = "pdf";

    // For parsing annotation strings in old permanent passwords
    public static final String FILES_ANNO_STRING_DELIMITER = "\"";

    // Date display format
    public static final String PATTERN_SIMPLE_DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";
    public static final long MILLI_SECONDS_PER_DAY=24*60*60*1000;

    public static final String EMPTY_PRODUCTID="The productid/featureid is empty";
    public static final String EMPTY_LTU="The Number of Licenses(LTU) is empty";
    public static final String EMPTY_EXPIRATION_DATE="The expiration date is empty";
    public static final String EMPTY_IPRANGE="The iprange is empty";
    public static final String EMPTY_CREATION_TIME="The creation time is empty";
    public static final String EMPTY_PASSWORD_TYPE="The password type is empty";
    public static final String LTU_LESS_ONE="The LTU value is less than 1";
    public static final String EMPTY_HOSTID = "The HostId is empty";
    public static final String EMPTY_DISKID = "The DiskId is empty";

    // Password Type Strings
    public static final String PWDTYPE_STR_INSTANT_ON = "Instant On Password";
    public static final String PWDTYPE_STR_PERMANENT = "Permanent Password";
    public static final String PWDTYPE_STR_TEMPORARY = "Temporary Password";
    public static final String PWDTYPE_STR_EVALUATION = "Evaluation Password";
    public static final String PWDTYPE_STR_NO_PASSWORD = "No Password Type";

    // Same as in OVKey4 - DON'T CHANGE
    public static final int PWDTYPE_OVKEYFOUR_INSTANT_ON = 0;
    public static final int PWDTYPE_OVKEYFOUR_PERMANENT = 1;
    public static final int PWDTYPE_OVKEYFOUR_TEMPORARY = 2;
    public static final int PWDTYPE_OVKEYFOUR_EVALUATION = 3;

    // PWDType field values
    public static final int PWDTYPE_STD_PERM_PASS = 20;
    public static final int PWDTYPE_STD_PERM_PASS_ANNO = 21;
    public static final int PWDTYPE_UNIV_PERM_PASS = 22;
    public static final int PWDTYPE_STD_EVAL_PASS = 30;
    public static final int PWDTYPE_STD_EVAL_PASS_ANNO = 31;
    public static final int PWDTYPE_UNIV_EVAL_PASS = 32;
    public static final int PWDTYPE_WHOLE_ENCHILADA_PASS = 40;

    // Colors for password types
    public static final Color COLOR_INSTANT_ON_PWD = Color.red.darker();
    public static final Color COLOR_PERMANENT_PWD = Color.blue.darker();
    public static final Color COLOR_TEMPORARY_PWD = Color.magenta.darker();
    public static final Color COLOR_EVALUATION_PWD = Color.green.darker();
    public static final Color COLOR_NO_PWD_TYPE = Color.cyan.darker();

    // Substitute for space characters
    public static final char INSTEADOFSPACE= 126;
    public static final char SPACE=32;

    // Error file settings
    public static String ERR_FILE = "errors.txt";
    public static String DEFAULT_ERR_MSG = "UNDEFINED ERROR";
    public static String ERR_DEFAULT_MSG = "NO ERROR";
    public static String ERR_DEFAULT_SRC = "SecurityModule";
    public static String ERR_FILE_NFOUND = "Error file not found";
    public static String ERR_INVALID_ENTRY = "Invalid entry in error file:";
    public static String ERR_IO_READ = "IO error when reading error file";
    public static String STR_SEPARATOR = ";";
    public static String STR_TKN_SEPARATOR = ",";
    public static char CHR_SEPARATOR = ';';
    public static char CHR_NVL = '\u0000';
    public static String EXP_SRC = "Exception Source :";
    public static String EXP_NUM = "Exception Number :";
    public static String EXP_MSG = "Exception Message :";

    // Resource bundle settings
    public static String RESOURCE_BASE_NAME = "MyResource";
    public static final String RESOURCE_EXTN = ".properties";
    public static final String RESOURCE_SEP = "_";

    public static String 	STR_ENCRYPTION_KEY = "CHANGEME";
    public static String 	STR_ENCRYPTION_KEY1 = "CHANGEM1";
    public static String 	STR_ENCRYPTION_KEY2 = "CHANGEM2";
    public static String 	STR_ICOIMG = "bullet_d.gif";
    public static final int SEED = 65535;
    public static byte      KEY_OFFSET = 0x01;
    public static byte      KEY_OFFSET2 = 0x04;

    public static final int NT_PASS_4 = 4;
    public static final int STD_PERM_PASS = 20;
    public static final int UNIV_PERM_PASS = 21;
    public static final int STD_PERM_PASS_ANNO = 22;
    public static final int STD_EVAL_PASS = 30;
    public static final int UNIV_EVAL_PASS = 31;
    public static final int STD_EVAL_PASS_ANNO = 32;
    public static final int WHOLE_ENCHILADA_PASS = 40;
    public static final int INIT_VALUE_PASS = 255;
    public static final int TOKEN_LENGTH = 17;
    public static final char TOKEN_CHAR = '~';
    public static final char SMVERSION = '1';
    public static final short NUMCHKSUMCHARS = 1;
    public static final short MAXIPADDRLEN = 31;

    public static final String STR_SECRET_KEY = "CHANGEM";

    public static final String STR_CHAR_SET = "abcdefghijklmnopqrstuvwxyzZYXWVUTSRQPONMLKJIHGFEDCBA1234567890_";
    public static final String STR_DATE_SEP ="/";
    public static String STR_REGISTRY_DLL ="OvLicReg";
    public static String STR_OV4_DLL = "OvLicOvk";
    public static String OS_NAMES_FILE = "oslist.txt";

    // Files for titles and prefixes
    public static String TITLES_FILE = "titles.txt";
    public static String PREFIXES_FILE = "prefixes.txt";
    public static String ERROR_PWD_MSG = "Error";

    public static String OLD_PWD_EMPTY_FILLER = " ";
    public static String OVKY4_DATA_DEF = "NNNSNSNNSSSSSNBSB";
    public static final char CHR_FWD_SEPARATOR = '/';
    public static final char CHR_ZERO = '0';
    public static final char CHR_ONE = '1';
    public static final char CHR_NINE = '9';
    public static final int VAL_ZERO = 0;
    public static final int VAL_ONE = 1;
    public static final int VAL_TWO = 2;
    public static final int VAL_THREE = 3;
    public static final int VAL_FOUR = 4;
    public static final int VAL_FIVE = 5;
    public static final int VAL_SIX = 6;
    public static final int VAL_SEVEN = 7;
    public static final int VAL_EIGHT = 8;
    public static final int VAL_NINE = 9;
    public static final int VAL_TEN = 10;
    public static final int VAL_HUNDRED = 100;
    public static final int VAL_THOUSAND = 1000;
    public static final int START_YR_VAL = 0;
    public static final int END_YR_VAL = 4;
    public static final int START_MONTH_VAL = END_YR_VAL;
    public static final int END_MONTH_VAL = 6;
    public static final int START_DAY_VAL = END_MONTH_VAL;
    public static final int END_DAY_VAL = 8;
    public static final int TOT_NO_OF_MONTHS = 12;
    public static final int FEB_DAYS_IN_NON_LEAF_YR = VAL_FOUR * VAL_SEVEN;
    public static final int FEB_DAYS_IN_LEAF_YR = (VAL_FOUR * VAL_SEVEN) + VAL_ONE;
    public static final int SHORT_MONTH_DAYS = VAL_THREE * VAL_TEN;
    public static final int LONG_MONTH_DAYS = (VAL_THREE * VAL_TEN) + VAL_ONE;
    public static final int VAL_JANUARY = VAL_ONE;
    public static final int VAL_FEBRUARY = VAL_TWO;
    public static final int VAL_MARCH = VAL_THREE;
    public static final int VAL_APRIL = VAL_FOUR;
    public static final int VAL_MAY = VAL_FIVE;
    public static final int VAL_JUNE = VAL_SIX;
    public static final int VAL_JULY = VAL_SEVEN;
    public static final int VAL_AUGUST = VAL_EIGHT;
    public static final int VAL_SEPTEMBER = VAL_NINE;
    public static final int VAL_OCTOBER = VAL_TEN;
    public static final int VAL_NOVEMBER = VAL_TEN + VAL_ONE;
    public static final int VAL_DECEMBER = VAL_TEN + VAL_TWO;
    public static final double VAL_TEN_POINT = 10.0;
    public static final String PERM_PWD_KEY_VAL = "Forever";
    public static final String PERM_PWD_DATE_VAL = "01/11/1970";
    public static final String STR_TWO_ZEROS = "00";
    public static final String STR_THREE_ZEROS = "000";
    public static final String STR_SINGLE_QUOTE = "'";

    public static final int ENG_ASCII_START = 32;
    public static final int ENG_ASCII_END = 126;

    // Look and feel class names
    public static final String STR_PLAF_WINDOWS = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
    public static final String STR_PLAF_UNIX = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";

    public static final String STR_TEST ="Test";

    // Constants for string length
    public static final int STR_LENGTH_0 =  0;
    public static final int STR_LENGTH_60 =  60;
    public static final int STR_LENGTH_100 =  100;
    public static final int STR_LENGTH_1 =  1;
    public static final int STR_LENGTH_2 =  2;
    public static final int STR_LENGTH_3 =  3;
    public static final int STR_LENGTH_4 =  0;


    // Constants for Graphical User Interface
    public static final short SCREEN_WIDTH = (short) 609;
    public static final short SCREEN_HEIGHT = (short) 425;

    // Status values
    public static final short ERROR_STATUS_1 =  -1;
    public static final short EXIT_STATUS_0 =  0;

    // Step values
    public static final int DECREMENT_VALUE =  1;
    public static final int INCREMENT_VALUE =  1;

    public static final short PPP_ERROR_NUM_30 = (short) 30;

    public static final int INDEX_POSITION_0 = 0;
    public static final int INDEX_POSITION_1 = 1;
    public static final int INDEX_POSITION_2 = 2;
    public static final int INDEX_POSITION_3 = 3;

    // Error Numbers for window closing
    public static final int ERRNO_UI_WINDOWCLOSING_902 =  902;
    public static final int ERRNO_UI_WINDOWCLOSING_903 =  903;
    public static final int ERRNO_UI_WINDOWCLOSING_904 =  904;
    public static final int ERRNO_UI_WINDOWCLOSING_905 =  905;
    public static final int ERRNO_UI_WINDOWCLOSING_906 =  906;
    public static final int ERRNO_UI_WINDOWCLOSING_907 =  907;
    public static final int ERRORNO_MAILERROR = 80;

    // Integer constants
    public static final int INTCONSTANT_0 =  0;
    public static final int INTCONSTANT_1 =  1;
    public static final int INTCONSTANT_2 =  2;
    public static final int INTCONSTANT_3 =  3;
    public static final int INTCONSTANT_4 =  4;
    public static final int INTCONSTANT_5 =  5;

    // String constants
    public static final String STRING_EMPTY = "";
    public static final String STRING_SPACE = " ";
    public static final String ERRORMSG_SURVEY_CANCELBUTTON = "SurveyInfo.actionPerformed()";
    public static final String ERRORMSG_INFO_CANCELBUTTON = "ProfileInfo.actionPerformed()";

    public static final String FILE_EXTN1 = "jar";
    public static final String FILE_EXTN2 = "exe";
    public static final String FILE_EXTN3 = "dll";
    public static final String FILE_EXTN_SEPARATOR = ".";
    public static final Color SELECTED_NODE_COLOR = Color.lightGray;
    public static final int SCROLL_INCREMENT = 20;
    public static final String FILE_CHOOSER_DIR = ".";

    // Look and feel layout
    public static final int PPPIMG_PREF_WIDTH = 150;
    public static final int PPPIMG_PREF_HEIGHT = 336;
    public static final int SCR_LEFT_BORDER_INSET = 15;
    public static final int SCR_RIGHT_BORDER_INSET = 15;
    public static final int SCR_BOTTOM_BORDER_INSET = 15;

    public static final String COMMUNISCREEN_EXIT_WINDOWCLOSING = "CommuniScreen.exitApplication()";
    public static final String COMMUNISCREEN_WINDOWCLOSING = "CommuniScreen.CancelButton in actionPerformed()";

    public static final int HPORDER_MAX_LENGTH = 16;

    // E-mail validation
    public static final char MAIL_SEPARATOR = '@';
    public static final String STR_MAIL_CHAR_1 = "@.";
    public static final String STR_MAIL_CHAR_2 = ".@";
    public static final String STR_MAIL_CHAR_3 = "..";
    public static final char SUBSTRING_1 = '.';

    // InstallScreen
    public static final String INSTALLSCREEN_EXIT_WINDOWCLOSING = "InstallScreen.exitApplication()";
    public static final String INSTALLSCREEN_WINDOWCLOSING = "InstallScreen.CancelButton in actionPerformed() ";
    public static final String STR_COMMA_SEPARATOR = ", ";

    // LTU limits
    public static final int LTUMAXVALUE = 32000;
    public static final int LTUMINVALUE = 0;

    // ProfileInfo window closing
    public static final String PROFILEINFO_EXIT_WINDOWCLOSING = "ProfileInfo.exitApplication()";
    public static final String PROFILEINFO_WINDOWCLOSING = "ProfileInfo.CancelButton in actionPerformed()";

    // Host name special characters
    public static final String HOSTNAME_SPECIAL [] = {"!","#","$","%","^","&","*","(",")","+","|","=","{","}","<",">"};
    public static final String TABLE_COL3 = "Enter product number";
    public static final String TABLE_COL4 = "Enter description";

    // ImportScreen
    public static final String IMPORTSCREEN_WINDOWCLOSING = "ImportScreen.exitApplication()";
    public static final String STRING_SEPARATOR = ":";
    public static final char CHAR_PWD_SEPARATOR = ':';

    public static final String IMPORTSCREEN_STOREPWDS = "ImExportScreen.storePwdStrings";
    public static final String IMPORTSCREEN_READFROMFILE = "ImExportScreen.readFromFile()";

    // PasswordProfile window closing
    public static final String PWDPROFILE_EXIT_WINDOWCLOSING = "PassswordProfile.exitApplication()";
    public static final String PWDPROFILE_WINDOWCLOSING = "PassswordProfile.CancelButton in actionPerformed()";

    public static final int PWD_MIN_LENGTH=4;
    public static final int PWD_MAX_LENGTH=15;
    public static final String EMAIL_SPECIAL []={"!","#","$","%","^","&","*","(",")","+","|","=","{","}","<",">",",","`"};
    public static final String STARTSWITH_HYPHEN = "-";
    public static final char PLUS_CHARACTER = '+';

    public static final String STR_DEFAULT_COUNTRY ="U.S.A.";
    public static final int STRNUM_INDX_ZERO = 0;
    public static final int COUNTRY_SELECTED_INDEX_ZERO = 0;
    public static final int FIELD_ZERO_LENGTH = 0;
    public static final int SPLCHAR_LENGTH_ZERO = 0;
    public static final int FNAME_MAX_LENGTH = 30;
    public static final int MNAME_MAX_LENGTH = 15;
    public static final int LNAME_MAX_LENGTH = 30;
    public static final int CNAME_MAX_LENGTH = 40;
    public static final int ADDRESS_MAX_LENGTH = 40;
    public static final int STATE_MAX_LENGTH = 15;
    public static final int CITY_MAX_LENGTH = 30;
    public static final int POSTAL_MAX_LENGTH = 15;
    public static final int USPOSTAL_MAX_LENGTH = 5;
    public static final int USPOSTAL_MAXIMUM_LENGTH = 10;
    public static final int HQADDRESS_MAX_LENGTH = 40;
    public static final int HQCITY_MAX_LENGTH = 30;
    public static final int HQPOSTAL_MAX_LENGTH = 15;
    public static final int PHONE_MAX_LENGTH = 20;
    public static final int EXTN_MAX_LENGTH = 5;
    public static final int USPHONE_MAX_LENGTH = 10;
    public static final int FAX_MAX_LENGTH = 20;
    public static final int SUPPORTID_MAX_LENGTH = 16;

    // CustomerProfile window closing
    public static final String CUSTOMERPROFILE_EXIT_WINDOWCLOSING = "CustomerProfile.exitApplication()";
    public static final String CUSTOMERPROFILE_WINDOWCLOSING = "CustomerProfile.CancelButton in actionPerformed()";

    // SurveyInfo window closing
    public static final String SURVEYINFO_EXIT_WINDOWCLOSING = "SurveyInfo.exitApplication()";
    public static final String SURVEYINFO_WINDOWCLOSING = "SurveyInfo.CancelButton in actionPerformed()";

    // Survey data
    public static final int SURVEY_EMPTY_VECTOR = -1;
    public static final int SURVEYDATA_TOKENS = 4;
    public static final String SURVEY_QUESTION_TYPE1 = "1";
    public static final String SURVEY_QUESTION_TYPE2 = "2";
    public static final String SURVEY_QUESTION_TYPE3 = "3";

    public static final String SURVEY_QUESTION_TYPE4 = "4";
    public static final String CONTENT_TYPE = "text/html";
    public static final int SURVEY_LISTARRAY_ZERO_LENGTH = 0;
    public static final int SURVEY_LIST_VISIBLEROW_COUNT = 3;
    public static final int RADIOVALUE_ZERO_LENGTH = 0;
    public static final int CHECKBOXVALUE_ZERO_LENGTH = 0;

    // InfoSummary
    public static final String INFOSUMMARY_EXIT_WINDOWCLOSING = "InfoSummary.exitApplication()";
    public static final String INFOSUMMARY_WINDOWCLOSING = "InfoSummary.CancelButton in actionPerformed()";
    public static final int INFO_GBC_WEIGHT = 30;
    public static final String INFO_SEPARATOR = ":   ";
    public static final String INFO_SEPARATOR1 = "    ";
    public static final String INFO_SEPARATOR2 = "\"";
    public static final int INFO_TBL_DEF_WIDTH = 420;

    // Confirmation window closing
    public static final String CONFIRMATION_EXIT_WINDOWCLOSING = "Confirmation.exitApplication()";
    public static final String CONFIRMATION_WINDOWCLOSING = "Confirmation.CancelButton in actionPerformed()";

    // Print line settings
    public static final int PRINT_LINE_CUTOFF_VALUE = 27;
    public static final String PRINT_LINE_CONTINUATION_INDICATOR = "-";

    // ContactInfo
    public static final String CONTACTINFO_EXIT_WINDOWCLOSING = "ContactInfo.exitApplication()";
    public static final String CONTACTINFO_WINDOWCLOSING = "ContactInfo.actionPerformed()";

    public static final String CONTACTINFO_COUNTRY1 = "North/South America:";
    public static final String CONTACTINFO_COUNTRY2 = "Japan:";
    public static final String CONTACTINFO_COUNTRY3 = "Netherlands:";

    public static final String CONTACTINFO_FAX1 = "1(555)010-0100";
    public static final String CONTACTINFO_FAX2 = "81 (3)5550-0100";
    public static final String CONTACTINFO_FAX3 = "+31 555 010010";

    public static final String CONTACTINFO_EMAIL1 = "americas_password@pwdcenter.example";
    public static final String CONTACTINFO_EMAIL2 = "asia_password@pwdcenter.example";
    public static final String CONTACTINFO_EMAIL3 = "europe_password@pwdcenter.example";

    // Printing
    public static final int LEFTMARGIN = 5;
    public static final int PRODCOD_MAX_DISPLAY = 13;
    public static final int PRODDSC_MAX_DISPLAY = 40;
    public static final int PRINTABLE_PAGE_ZERO = 0;
    public static final int PRINTABLE_PAGE_ONE = 1;
    public static final int PAGE_BOTTOM_CENTER = 35;
    public static final float FLOAT_ZERO_VALUE = 0;
    public static final int LTU_COLUMN = 0;
    public static final int PRODUCT_NO_COLUMN = 1;
    public static final int DESCRIPTION_COLUMN = 2;
    public static final int LINE_LENGTH = 430;
    public static final int PAGE_START_COUNT15 = 15;
    public static final int PAGE_START_COUNT25 = 25;
    public static final int PAGE_START_COUNT50 = 50;
    public static final int PAGE_START_COUNT75 = 75;
    public static final int PAGE_START_COUNT100 = 100;
    public static final int PAGE_START_COUNT150 = 150;
    public static final int PAGE_START_COUNT175 = 175;
    public static final int PAGE_START_COUNT200 = 200;
    public static final int PAGE_START_COUNT225 = 225;
    public static final int PAGE_START_COUNT250 = 250;
    public static final int PAGE_START_COUNT275 = 275;
    public static final int PAGE_START_COUNT300 = 300;
    public static final int PAGE_START_COUNT325 = 325;
    public static final int PAGE_START_COUNT350 = 350;
    public static final int PAGE_START_COUNT375 = 375;
    public static final int PAGE_START_COUNT400 = 400;
    public static final int PAGE_START_COUNT425 = 425;
    public static final int PAGE_START_COUNT450 = 450;
    public static final int PAGE_START_COUNT475 = 475;
    public static final int PAGE_START_COUNT500 = 500;
    public static final int PAGE_START_COUNT525 = 525;
    public static final int PAGE_START_COUNT550 = 550;
    public static final int PAGE_START_COUNT575 = 575;
    public static final int PAGE_START_COUNT625 = 625;
    public static final String STRING_PAGE = "page: ";
    public static final int PAGE_BOTTOM_SIDE = 55;
    public static final int PAGE_UPPER_SIDE = 80;

    public static final String PAGE_HEADER_MACHINE = "Machine Profile";
    public static final String TABLE_HEADER = "Product No.             Description                   LTUs";
    public static final String PRINT_DATE = "Date:";
    public static final String PRINT_IPADDRESS = "IP Address          :";
    public static final String PRINT_HOST = "Host                :";
    public static final String PRINT_PLATFORM = "Platform            :";
    public static final String PAGE_HEADER_CUSTOMER = "Customer Profile Information";
    public static final String PRINT_NAME = "Name                :";
    public static final String PRINT_TITLE = "Title               :";
    public static final String PRINT_COMPANY_NAME = "CompanyName         :";
    public static final String PRINT_ADDRESS = "Address             :";
    public static final String PRINT_ADDRESS1 = "                     ";
    public static final String PRINT_CITY = "City                :";
    public static final String PRINT_STATE = "State               :";
    public static final String PRINT_COUNTRY = "Country             :";
    public static final String PRINT_POSTALCODE = "PostalCode          :";
    public static final String PRINT_HQADDRESS = "Corporate Address   :";
    public static final String PRINT_HQCITY = "HQCity              :";
    public static final String PRINT_HQSTATE = "HQState             :";
    public static final String PRINT_HQCOUNTRY = "HQCountry           :";
    public static final String PRINT_HQPOSTALCODE = "HQPostalCode        :";
    public static final String PRINT_PHONE = "Phone               :";
    public static final String PRINT_EXTN = " Extn:";
    public static final String PRINT_FAX = "Fax                 :";
    public static final String PRINT_EMAIL = "Email               :";
    public static final String PRINT_PP_EMAIL_PREF = "May contact using email       :";
    public static final String PRINT_PP_MAIL_PREF = "May contact using postal mail :";
    public static final String PRINT_PP_PHONE_PREF = "May contact using phone       :";
    public static final String PRINT_PP_TITLE_EN = "Privacy Policy";
    public static final String PRINT_PP_STATEMENT1_EN = "Occasionally HP communicates information on products, services and/or support that may be relevant to you. This may include new product information, special offers or possibly an invitation to participate in market research.";
    public static final String HP_ORDER_NUMBER = "HP Order Number     :";
    public static final String PAGE_TITLE = "Permanent Password Request Form";
    public static final String HEADER_1 = "Personal Details";
    public static final String HEADER_2 = "License Details";
    public static final String HEADER_3 = "Product Details";
    public static final String RULER_1 = "------------------------------------------------------------------------";
    public static final String FOOTER_1 = "Fax or e-mail the form to the HP password delivery center located nearest to you.";
    public static final String FOOTER_2 = "North/South America :  Fax : 1(555)010-0100   email : americas_password@pwdcenter.example";
    public static final String FOOTER_3 = "Asia Pacific";
    public static final String FOOTER_4 = " (outside Japan)    :  Fax : 81 (3)5550-0100  email : asia_password@pwdcenter.example";
    public static final String FOOTER_5 = " (within  Japan)    :  Fax : (03)5550-0100    email : asia_password@pwdcenter.example";
    public static final String FOOTER_6 = "Europe/Africa";
    public static final String FOOTER_7 = " (Netherlands)      :  Fax : +31 555 010010   email : europe_password@pwdcenter.example";
    public static final int PAGE_MAX_LINES = 41;
    public static final int FOOTER_MAX = 33;

    // ReportScreen window closing
    public static final String REPORTSCREEN_EXIT_WINDOWCLOSING = "ReportScreen.exitApplication()";
    public static final String REPORTSCREEN_WINDOWCLOSING = "ReportScreen.actionPerformed()";

    // English Online Help
    public static String STR_HELPIMG ="help.gif";
    public static String COMMUNISCREEN_HELPURL = "helphtmlEN/communi.hs";
    public static String COMMUNISCREEN2OPT_HELPURL = "helphtmlEN/communi2opt.hs";
    public static String INSTALLSCREEN_HELPURL = "helphtmlEN/installation.hs";
    public static String INSTALLSCREEN_GM_HELPURL = "helphtmlEN/installation_gm.hs";
    public static String PROFILEINFO_HELPURL = "helphtmlEN/profileinfo.hs";
    public static String PASSWORDPROFILE_HELPURL = "helphtmlEN/passwordprofile.hs";
    public static String CUSTOMERPROFILE_HELPURL = "helphtmlEN/customerprofile.hs";
    public static String CUSTOMERPROFILE_SID_HELPURL = "helphtmlEN/custprofilesid.hs";
    public static String INFOSUMMARY_HELPURL = "helphtmlEN/infosummary.hs";
    public static String CONFIRMATION_HELPURL = "helphtmlEN/confirmation.hs";
    public static String CONTACTINFO_HELPURL = "helphtmlEN/contactInfo.hs";
    public static String SURVEYINFO_HELPURL = "helphtmlEN/survey.hs";
    public static String REPORTSCREEN_HELPURL = "helphtmlEN/reportscreen.hs";
    public static String IMPORTSCREEN_HELPURL = "helphtmlEN/import.hs";
    public static String EXPORTSCREEN_HELPURL = "helphtmlEN/export.hs";

    // Japanese Online Help
    public static String COMMUNISCREEN_JPHELPURL = "helphtmlJP/communi.hs";
    public static String COMMUNISCREEN2OPT_JPHELPURL = "helphtmlJP/communi2opt.hs";
    public static String INSTALLSCREEN_JPHELPURL = "helphtmlJP/installation.hs";
    public static String INSTALLSCREEN_GM_JPHELPURL = "helphtmlJP/installation_gm.hs";
    public static String PROFILEINFO_JPHELPURL = "helphtmlJP/profileinfo.hs";
    public static String PASSWORDPROFILE_JPHELPURL = "helphtmlJP/passwordprofile.hs";
    public static String CUSTOMERPROFILE_JPHELPURL = "helphtmlJP/customerprofile.hs";
    public static String CUSTOMERPROFILE_SID_JPHELPURL = "helphtmlJP/custprofilesid.hs";
    public static String INFOSUMMARY_JPHELPURL = "helphtmlJP/infosummary.hs";
    public static String CONFIRMATION_JPHELPURL = "helphtmlJP/confirmation.hs";
    public static String CONTACTINFO_JPHELPURL = "helphtmlJP/contactInfo.hs";
    public static String SURVEYINFO_JPHELPURL = "helphtmlJP/survey.hs";
    public static String REPORTSCREEN_JPHELPURL = "helphtmlJP/reportscreen.hs";
    public static String IMPORTSCREEN_JPHELPURL = "helphtmlJP/import.hs";
    public static String EXPORTSCREEN_JPHELPURL = "helphtmlJP/export.hs";

    // German Online Help
    public static String COMMUNISCREEN_DEHELPURL = "helphtmlDE/communi.hs";
    public static String COMMUNISCREEN2OPT_DEHELPURL = "helphtmlDE/communi2opt.hs";
    public static String INSTALLSCREEN_DEHELPURL = "helphtmlDE/installation.hs";
    public static String INSTALLSCREEN_GM_DEHELPURL = "helphtmlDE/installation_gm.hs";
    public static String PROFILEINFO_DEHELPURL = "helphtmlDE/profileinfo.hs";
    public static String PASSWORDPROFILE_DEHELPURL = "helphtmlDE/passwordprofile.hs";
    public static String CUSTOMERPROFILE_DEHELPURL = "helphtmlDE/customerprofile.hs";
    public static String CUSTOMERPROFILE_SID_DEHELPURL = "helphtmlDE/custprofilesid.hs";
    public static String INFOSUMMARY_DEHELPURL = "helphtmlDE/infosummary.hs";
    public static String CONFIRMATION_DEHELPURL = "helphtmlDE/confirmation.hs";
    public static String CONTACTINFO_DEHELPURL = "helphtmlDE/contactInfo.hs";
    public static String SURVEYINFO_DEHELPURL = "helphtmlDE/survey.hs";
    public static String REPORTSCREEN_DEHELPURL = "helphtmlDE/reportscreen.hs";
    public static String IMPORTSCREEN_DEHELPURL = "helphtmlDE/import.hs";
    public static String EXPORTSCREEN_DEHELPURL = "helphtmlDE/export.hs";

    // French Online Help
    public static String COMMUNISCREEN_FRHELPURL = "helphtmlFR/communi.hs";
    public static String COMMUNISCREEN2OPT_FRHELPURL = "helphtmlFR/communi2opt.hs";
    public static String INSTALLSCREEN_FRHELPURL = "helphtmlFR/installation.hs";
    public static String INSTALLSCREEN_GM_FRHELPURL = "helphtmlFR/installation_gm.hs";
    public static String PROFILEINFO_FRHELPURL = "helphtmlFR/profileinfo.hs";
    public static String PASSWORDPROFILE_FRHELPURL = "helphtmlFR/passwordprofile.hs";
    public static String CUSTOMERPROFILE_FRHELPURL = "helphtmlFR/customerprofile.hs";
    public static String CUSTOMERPROFILE_SID_FRHELPURL = "helphtmlFR/custprofilesid.hs";
    public static String INFOSUMMARY_FRHELPURL = "helphtmlFR/infosummary.hs";
    public static String CONFIRMATION_FRHELPURL = "helphtmlFR/confirmation.hs";
    public static String CONTACTINFO_FRHELPURL = "helphtmlFR/contactInfo.hs";
    public static String SURVEYINFO_FRHELPURL = "helphtmlFR/survey.hs";
    public static String REPORTSCREEN_FRHELPURL = "helphtmlFR/reportscreen.hs";
    public static String IMPORTSCREEN_FRHELPURL = "helphtmlFR/import.hs";
    public static String EXPORTSCREEN_FRHELPURL = "helphtmlFR/export.hs";

    // Help Topics for Context Sensitive Help
    public static String HELPTOPIC_SURVEY = "survey";
    public static String HELPTOPIC_DIRECT_CONNECTION = "direct_connection";
    public static String HELPTOPIC_NO_CONNECTION = "no_connection_to_hp_server";
    public static String HELPTOPIC_PROXY = "proxy_server";
    public static String HELPTOPIC_CONFIRMATION = "confirmation";
    public static String HELPTOPIC_CONTACTINFO = "contact_information";
    public static String HELPTOPIC_ADDRESS = "address";
    public static String HELPTOPIC_CORPORATE_ADDRESS = "corporate_address";
    public static String HELPTOPIC_PERSONAL_DETAILS = "personal_details";

    public static String HELPTOPIC_SUPPORTID_DETAILS = "supportid_details";
    public static String HELPTOPIC_FILECHOOSING = "choosing_a_file";
    public static String HELPTOPIC_IMPORT = "importing_a_password";
    public static String HELPTOPIC_EXPORT = "exporting_a_password";
    public static String HELPTOPIC_INFOSUMMARY = "summary";
    public static String HELPTOPIC_INSTALL = "install_a_permanent_password";
    public static String HELPTOPIC_INSTALL_IMPORT = "import_a_password";
    public static String HELPTOPIC_EXISTING_MEMBER = "existing_member";
    public static String HELPTOPIC_NEW_MEMBER = "new_password_creation";
    public static String HELPTOPIC_MACHINE_PROFILE = "machine_profile";
    public static String HELPTOPIC_MEMBER_PROFILE = "member_profile";
    public static String HELPTOPIC_PRODUCT_DETAILS = "product_details";
    public static String HELPTOPIC_REPORT = "reporting_passwords";

    // Table Widths
    public static final int TBL_WIDTH1 = 1;
    public static final int TBL_WIDTH2 = 2;
    public static final int TBL_WIDTH3 = 3;
    public static final int TBL_WIDTH6 = 6;
    public static final int TBL_WIDTH7 = 7;
    public static final int TBL_WIDTH8 = 8;
    public static final int TBL_WIDTH9 = 9;
    public static final int TBL_WIDTH10 = 10;
    public static final int TBL_WIDTH20 = 20;
    public static final int TBL_WIDTH32 = 32;

    public static final int TBL_WIDTH34 = 34;
    public static final int TBL_COL_INCREMENT = 30;
}
