/*
 * Holds the application's user-visible text as public static String fields and reloads them from a
 * properties file for one language. One of three entry methods sets strLanguage, either from the
 * JVM default locale or from a Locale the caller passes. Two of them first run checkLNG, which
 * narrows the code to ja, de, fr or en. convertedGetString then opens the matching properties
 * file, falling back to the English file when that one is absent, and copies each key into the
 * field of the same name through encodingConvert. The fields are shared, mutable class state, so
 * every reader sees whichever language loaded last, and they stay null until a load succeeds.
 */
package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.LocaleFileException;

import java.awt.Cursor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JFrame;

/**
 * <p>This class is a container for all the strings being used throughout the application.</p>
 */
public class GUILabels extends JFrame
{
  /**
   * Both cursors are built once, when the class loads, and shared by every caller, so components
   * can switch between the normal and the busy cursor without creating new Cursor objects. They
   * are public, static and not final, so either reference can be replaced at run time and the
   * change is seen everywhere.
   */
  public static Cursor DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  public static Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);
 
  
  /**
   * Four int codes, 0 through 3, kept as plain public static fields. They are not final, so they
   * are not compile-time constants and cannot serve as case labels in a switch. None of the
   * loading methods below reads or changes them.
   */
  public static int LANG_CODE_0 = 0;
  public static int LANG_CODE_1 = 1;
  public static int LANG_CODE_2 = 2;
  public static int LANG_CODE_3 = 3;


  /**
   * Starts at 0, the default for a static int, and keeps that value until some caller assigns it.
   * The language methods in this class record their choice in strLanguage instead.
   */
  public static int intLanguage;

  /**
   * The Java platform accepts 8859_1 as an alias for the ISO-8859-1 charset, so this value can be
   * passed wherever a charset name is expected.
   */
  public static String STR_ENCODER="8859_1";

  public static String strCode;
  /**
   * Two-letter language code that picks the properties file. toOtherLNG, localeSupported and
   * notLocaleSupported write it, checkLNG may rewrite it to en, and convertedGetString reads it to
   * build the file name. It is not updated when the English fallback file is used instead, so
   * after a fallback it can name a language whose labels were not loaded.
   */
  public static String strLanguage;
  public static String strCountry;

  /**
   * Allowed characters for phone-style input: the ten digits plus minus, plus, both round brackets
   * and a space, 15 characters in all. Used as a set through indexOf(c) >= 0, it accepts -, 7, (
   * and a space but rejects a letter or a dot.
   */
  public static String STR_NUMBERS = "-0123456789+() ";
  /**
   * Postal-code character sets. The US variant is the ten digits plus a hyphen (11 characters), so
   * 12345-6789 passes character by character. The general set is only the ten digits, so the same
   * value fails at the hyphen.
   */
  public static String STR_POSTALEXP_US = "0123456789-";
  public static String STR_POSTALEXP = "0123456789";
  /**
   * Punctuation set of 29 characters. It holds the single quote but not the double quote,
   * backslash, period or space, so a membership test built on it lets those four through.
   */
  public static String STR_SPECIALS = "~!@#$%^&*()_+=-`{}|[]:;'<>?,/";

  /**
   * Dialog is one of the logical font names the Java runtime always maps to some installed font,
   * so a Font built from it resolves on any platform.
   */
  public static String TXT_FONT = "Dialog";
  /**
   * Copied from PPPData.ROOT once, when this class is initialised. If PPPData.ROOT is a non-final
   * field that changes later, DIR_PATH keeps the earlier value.
   */
  public  static String DIR_PATH = PPPData.ROOT;
  /**
   * Bare file names with no directory part. Used as-is in a java.io.File, they resolve against the
   * process working directory, so a caller wanting another location has to join them with a
   * directory such as DIR_PATH.
   */
  public static String IMG_FILE ="invent.jpg";
  public static String STATE_FILE="StateCode.txt";
  public static String COUNTRY_FILE="CountryCode.txt";
  /**
   * Lower-case two-letter codes in the form Locale.getLanguage returns. This lets checkLNG compare
   * them with equals and lets convertedGetString append them directly as the file suffix, for
   * example _ja.properties.
   */
  public static String LANG_JP = "ja";
  public static String LANG_DE = "de";
  public static String LANG_FR = "fr";
  public static String LANG_EN = "en";

  /**
   * Fixed salutations that convertedGetString never assigns, so they stay the same after any
   * language is loaded. The localized prefix label in LBL_CUST_PFIX, by contrast, changes with the
   * language.
   */
  public static String LBL_CUST_PFIXM="Mr.";
  public static String LBL_CUST_PFIXF="Ms.";

  /** <code>Screen Elements</code> **/

  public static String APP_TERMINATION;
  /**
   * These fields, like every field below without an initializer, are null until convertedGetString
   * loads a bundle, so text read before that is null. A later load overwrites each field in place,
   * and any component that already copied a string keeps the old text until it is given the new
   * one.
   */
  public static String BOX_LANGUAGE; 
  public static String BOX_PWD_INSTALL;
  public static String BOX_PWD;
  public static String BOX_PWD_CONFIRM;
  public static String BOX_MACHINE;
  public static String BOX_PRODUCT;
  public static String BOX_CUSTOMER;
  public static String BOX_PASSWORD;

  /** <code>Button Elements</code> **/

  public static String BTN_BACK;
  /**
   * Button captions are stored exactly as the properties value gives them, including any ampersand
   * or surrounding text, because encodingConvert returns its argument unchanged.
   */
  public static String BTN_NEXT;
  public static String BTN_CANCEL;
  public static String BTN_HELP;
  public static String BTN_GET_PWD;
  public static String BTN_OK;
  public static String BTN_FINISH;
  public static String BTN_BROWSE;
  public static String BTN_DISPLAY;
  public static String BTN_PRINT;
  public static String BTN_SAVE;
  public static String BTN_END;
  public static String BTN_CHOOSE;
  public static String BTN_CONTENTS;

  /** <code>Combo Box Elements</code> **/

  public static String BTN_YES;
  /**
   * The four COMBO_ITEM_ strings are loaded from the current bundle like every other label, so
   * their wording follows whichever language file was loaded last.
   */
  public static String BTN_NO;
  public static String BTN_SAVETOFILE;
  public static String BTN_PWD_FORGOT;
  public static String COMBO_ITEM_ENG;
  public static String COMBO_ITEM_GER;
  public static String COMBO_ITEM_JPN;
  public static String COMBO_ITEM_FRN;
  public static String BTN_UPDATE;
  public static String ENGLISH_ONLY;


  /** <code>JOptionPane Elements</code> **/

  public static String JPANE_CONF_TXT;
  /**
   * Message and title text for dialogs. Nothing in this class inserts a name, count or path into a
   * message, so a caller that needs one has to concatenate or format the value itself.
   */
  public static String JPANE_TITLE;

  public static String JPANE_GOBACK_TXT;
  public static String JPANE_CONFIRM_TXT;

  public static String JPANE_ORDER_TXT;
  public static String JPANE_ORDER_TITLE;
  public static String JPANE_ORDER_MSG;
  public static String JPANE_ORDER_INVALID;

  public static String JPANE_MEMBER_EXIST;
  public static String JPANE_MEMBER_PWD;
  public static String JPANE_MEMBER_EMAIL;
  public static String JPANE_MEMBER_REG;
  public static String JPANE_MEMBER_BTN;

  public static String JPANE_MEMBER_TXT;
  public static String JPANE_MEMBER_LNG;

  /**
   * The password messages are numbered TXT1 to TXT10 plus TXT, but the number is only part of the
   * key. Each one is looked up separately, so a gap or a renamed key in any language file stops
   * the whole load with a MissingResourceException.
   */
  public static String JPANE_PASSWORD_INVALID;
  public static String JPANE_PASSWORD_UNAUTHOR;
  public static String JPANE_PASSWORD_FORGOT;
  public static String JPANE_PASSWORD_NEW;
  public static String JPANE_PASSWORD_TXT1;
  public static String JPANE_PASSWORD_TXT2;
  public static String JPANE_PASSWORD_TXT3;
  public static String JPANE_PASSWORD_TXT4;
  public static String JPANE_PASSWORD_TXT5;
  public static String JPANE_PASSWORD_TXT6;
  public static String JPANE_PASSWORD_TXT7;
  public static String JPANE_PASSWORD_TXT8;
  public static String JPANE_PASSWORD_TXT9;
  public static String JPANE_PASSWORD_TXT10;
  public static String JPANE_PASSWORD_TXT;
  public static String JPANE_PASSWORD_LNG;
  public static String JPANE_PASSWORD_LNG1;
  public static String JPANE_PASSWORD_SPACE;
  public static String JPANE_NOPASSWORD;
  public static String JPANE_PASSWORDS_INVALID;


  public static String JPANE_PROXY_HOST;
  public static String JPANE_PROXY_PORT;
  public static String JPANE_PRINT_ERR;
  public static String JPANE_INSTALL_ERR;
  public static String JPANE_PROXY_INHOST;
  public static String JPANE_PROXY_INPORT;


  public static String JPANE_IPADDR_TXT;

  public static String JPANE_SELECT_TXT;

  public static String JPANE_SUPPORTID_LNG;
  public static String JPANE_SUPPORTID_CONST;

  public static String JPANE_FNAME_TXT;
  public static String JPANE_FNAME_LNG;
  public static String JPANE_FNAME_CONST;

  public static String JPANE_MNAME_TXT;
  public static String JPANE_MNAME_LNG;
  public static String JPANE_MNAME_CONST;

  public static String JPANE_LNAME_TXT;
  public static String JPANE_LNAME_LNG;
  public static String JPANE_LNAME_CONST;

  public static String JPANE_CNAME_TXT;
  public static String JPANE_CNAME_LNG;

  public static String JPANE_ADDRESS_TXT;
  public static String JPANE_ADDRESS_LNG;
  public static String JPANE_ADDRESS_LNG1;

  public static String JPANE_CITY_TXT;
  public static String JPANE_CITY_LNG;

  public static String JPANE_STATE_LNG;

  public static String JPANE_POSTAL_TXT;
  public static String JPANE_POSTAL_LNG;
  public static String JPANE_POSTAL_LNG2;
  public static String JPANE_POSTAL_CONST;

  public static String JPANE_EMAIL_TXT0;
  public static String JPANE_EMAIL_TXT1;
  public static String JPANE_EMAIL_TXT2;
  public static String JPANE_EMAIL_TXT3;
  public static String JPANE_EMAIL_TXT4;
  public static String JPANE_EMAIL_TXT5;
  public static String JPANE_EMAIL_TXT6;
  public static String JPANE_EMAIL_TXT7;
  public static String JPANE_EMAIL_TXT8;
  public static String JPANE_EMAIL_TXT9;
  public static String JPANE_EMAIL_LNG;
  public static String JPANE_EMAIL_INVALID;
  public static String JPANE_EMAIL_MSG;

  public static String JPANE_PHONE_TXT;
  public static String JPANE_PHONE_START;
  public static String JPANE_PHONE_PLUS;
  public static String JPANE_PHONE_CONST;
  public static String JPANE_PHONE_LNG;

  public static String JPANE_EXTN_TXT;
  public static String JPANE_EXTN_START;
  public static String JPANE_EXTN_PLUS;
  public static String JPANE_EXTN_CONST;
  public static String JPANE_EXTN_LNG;

  public static String JPANE_FAX_START;
  public static String JPANE_FAX_PLUS;
  public static String JPANE_FAX_CONST;
  public static String JPANE_FAX_LNG;

  public static String JPANE_ERROR_TITLE;
  public static String JPANE_ERROR_TEXT;

  public static String JPANE_TBL_LTU1;
  public static String JPANE_TBL_LTU2;
  public static String JPANE_TBL_LTU3;

  public static String JPANE_INF_FILE;
  public static String JPANE_INF_FILE1;
  public static String JPANE_INF_SFILE;
  public static String JPANE_INF_NSFILE;

  public static String JPANE_TTIP_ENG;

  public static String JPANE_IMPORT;
  public static String JPANE_EXPORT;
  public static String JPANE_NSIMPORT;

  public static String JPANE_FATAL_ERR;
  public static String JPANE_TER_ERR;
  public static String JPANE_XML_ERR;

  public static String JPANE_LOST_CONNECTION;
  public static String JPANE_NO_PRODUCTS;

  public static String JPANE_PWD_CONFIRM;
  
  public static String JPANE_COMM_ERR;
  public static String JPANE_URL_ERR;
  public static String JPANE_PRODUCTS_ERR;
  public static String JPANE_INVALID_IP_ERR;
  public static String JPANE_NO_CHARS_ERR;
  public static String JPANE_MAX_IP_ERR;
  public static String JPANE_IP_START_ERR;
  public static String JPANE_HOST_ERR ;
  public static String JPANE_HOST_INVALID;
  public static String JPANE_IP_ERR;
  public static String JPANE_ANOTHER_ADDRESS1;
  public static String JPANE_ANOTHER_ADDRESS2;
  public static String JPANE_INVALID_FILE;
  public static String JPANE_SURVEY_SELECT;
  public static String JPANE_FILE_SELECT;
  public static String JPANE_NO_LIC_FILE1;
  public static String JPANE_NO_LIC_FILE2;
  public static String JPANE_NO_LIC_FILE3;
  public static String JPANE_NO_CONNECTION;
  public static String JPANE_PWD_FORGOT;
  public static String JPANE_FILE_READ_ONLY1;
  public static String JPANE_FILE_READ_ONLY2;
  
  public static String JPANE_FILE_OVERRIDE;
  public static String JPANE__FILE_NOT_VALID;
  
  public static String JPANE_LTU_EXCEEDED1;
  public static String JPANE_LTU_EXCEEDED2;
  public static String JPANE_LTU_ERROR;

  public static String JPANE_IP_GET_ERR;
  public static String JPANE_FILE_READING_ERR;


  /** <code>Label Elements</code> **/

  public static String LBL_COMMU_HEADING1;
  public static String LBL_COMMU_HEADING2;
  public static String LBL_COMMU_HEADING3;

  public static String LBL_EVAL_HEADING;
  public static String LBL_EVAL_DETAIL1;
  public static String LBL_EVAL_DETAIL2;
  public static String LBL_EVAL_DETAIL3;

  public static String LBL_IMPORT_HEADING;

  public static String LBL_HOST_NAME;
  public static String LBL_HOST;
  public static String LBL_PORT;

  public static String LBL_OS_UNIX;
  public static String LBL_OS_SOLARIS;
  public static String LBL_OS_NT;

  public static String LBL_SEC_BAN;
  public static String LBL_SEC_MAN;
  public static String LBL_SEC_MED;

  public static String LBL_SURVEY_HEADING;

  public static String LBL_TITLE;
  public static String LBL_LANGUAGE;

  public static String LBL_ORDER_NUMBER;
  public static String LBL_IPADDR;

  public static String LBL_MEMBER_PROFILE;
  public static String LBL_MEMBER_ID;

  public static String LBL_CUST_ID;
  public static String LBL_CUST_FNAME;
  public static String LBL_CUST_MI;
  public static String LBL_CUST_LNAME;
  public static String LBL_CUST_CNAME;
  public static String LBL_CUST_ADDRESS;
  public static String LBL_CUST_CITY;
  public static String LBL_CUST_HQCITY;
  public static String LBL_CUST_STATE;
  public static String LBL_CUST_ZIP;
  public static String LBL_CUST_COUNTRY;
  public static String LBL_CUST_HQCOUNTRY;
  public static String LBL_CUST_PHONE;
  public static String LBL_CUST_FAX;
  public static String LBL_CUST_EMAIL;
  public static String LBL_CUST_PWD;
  public static String LBL_CUST_POST;
  public static String LBL_CUST_HQPOST;
  public static String LBL_CUST_PFIX;
  public static String LBL_CUST_REQUIRED;
  public static String LBL_CUST_PLTFRM;
  public static String LBL_CUST_TITLE;
  public static String LBL_CUST_HQADDRESS;
  public static String LBL_CUST_CORPORATE;
  public static String LBL_CUST_ST_PROV;
  public static String LBL_CUST_DUPLICATE;
  public static String LBL_CUST_MAILID;

  public static String LBL_IS_PFIX;
  public static String LBL_IS_FNAME;
  public static String LBL_IS_LNAME;
  public static String LBL_IS_CNAME;
  public static String LBL_IS_ADDRESS;
  public static String LBL_IS_CITY;
  public static String LBL_IS_COUNTRY;
  public static String LBL_IS_POST;

  public static String LBL_PP_HEADING;
  public static String LBL_PP_MESSAGE1;
  public static String LBL_PP_MESSAGE2;
  public static String LBL_PP_EMAIL;
  public static String LBL_PP_POSTAL;
  public static String LBL_PP_PHONE;
  public static String STR_PP_TITLE;
  public static String STR_PP_ERR_EMAIL_PREF;
  public static String STR_PP_ERR_MAIL_PREF;
  public static String STR_PP_ERR_PHONE_PREF;
   

  public static String LBL_CONF_HEADING1;
  public static String LBL_CONF_HEADING2;
  public static String LBL_DLANGUAGE;
  public static String LBL_FILE_NAME;
  public static String LBL_LOOKIN;
  public static String LBL_FILE_NAME2;
  public static String LBL_FILES_OF_TYPE;

  public static String LBL_CONGRATULATIONS;
  public static String LBL_EXTN;

  public static String LBL_PWD_HEADING1;
  public static String LBL_PWD_HEADING2;
  public static String LBL_PWD_HEADING3;
  public static String LBL_PWD_HEADING4;

  public static String LBL_PROD_HEADING1;
  public static String LBL_PROD_HEADING2;
  public static String LBL_PWD_ENTER;

  public static String LBL_INFO_HEADING1;
  public static String LBL_INFO_HEADING2;

  public static String LBL_IMPORT_HEADING1;
  public static String LBL_IMPORT_HEADING2;

  public static String LBL_EXPORT_HEADING1;
  public static String LBL_EXPORT_HEADING2;

  public static String LBL_INSTALL_HEADING1;
  public static String LBL_INSTALL_HEADING2;

  public static String LBL_CONFIRMATION1;
  public static String LBL_CONFIRMATION2;
  public static String LBL_CONFIRMATION3;
  public static String LBL_CONFIRMATION4;
  public static String LBL_CONFIRMATION5;


  public static String LBL_SUPPORTID_HEADING1;
  public static String LBL_SUPPORTID_HEADING2;

  public static String LBL_JTREE_FILTER;
  public static String LBL_JTREE_FOLDERS;
  public static String LBL_JTREE_FILES;

  public static String LBL_JTREE_ENTER1;
  public static String LBL_JTREE_ENTER2;


  /** <code>Messages for Screen  Elements</code> **/

  public static String MSG_SCR_PHONE;
  public static String MSG_SCR_FAX;
  public static String MSG_SCR_PRINT2;
  public static String MSG_SCR_EMAIL;
  public static String MSG_SCR_PRINT1;
  public static String MSG_SCR_URL;
  public static String MSG_SCR_FILE;
  public static String MSG_SCR_PWDCENTER;
  public static String MSG_SCR_PROCESS;
  public static String MSG_SCR_FSAVE;
  public static String MSG_SCR_FNSAVE;
  public static String MSG_SCR_FSELECT;
  public static String MSG_SCR_FERROR;
  public static String MSG_SCR_FNOTFOUND;

  public static String MSG_SCR_IMPORT;
  public static String MSG_SCR_EXPORT;

  public static String MSG_SCR_IMPORTED;
  public static String MSG_SCR_EXPORTED;

  public static String MSG_SCR_GENERATED;

  /** <code>Radio Button Messages</code> **/

  public static String RDO_PWD_INSTALL;
  public static String RDO_IMPORT;
  public static String RDO_EXPORT;
  public static String RDO_AGGREGATE;
  public static String RDO_RESULTANT;
  public static String RDO_ALL;
  public static String RDO_DIRCONNECT;
  public static String RDO_PROXY;
  public static String RDO_NOCONNECT;
  public static String RDO_NOCONNECT1;
  public static String RDO_CONTINUE;
  public static String RDO_UNINSTALL;

  public static String REPORT_BOX_TITLE;
  public static String REPORT_TREE_TITLE;

  public static String STR_TBL_PRODUCT;
  public static String STR_TBL_PWD;
  public static String STR_TBL_EMAIL;
  public static String STR_TBL_DESC;
  public static String STR_TBL_LTUS;
  public static String STR_TBL_SELECT;
  public static String STR_TBL_EPASSWORD;
  public static String STR_TBL_PDETAIL;
  public static String STR_TBL_REPORT;
  public static String STR_TBL_COL3;
  public static String STR_TBL_COL4;
  public static String STR_TBL_FIRSTTIME;
  public static String STR_ADD_NOCONNECT;

  public static String STR_ERROR_FILE;
  public static String STR_ERROR_IOEXCEPT;
  public static String STR_ERROR_PASSWORD;
  public static String STR_SURVEY_OS;
  public static String STR_SURVEY_SIZE;
  public static String STR_SURVEY_IND;
  public static String STR_LOOK;


  /** <code>Tool Tip Text</code> **/

  public static String STR_TTIP_ORDER ;
  public static String STR_TTIP_MEMBER ;

  public static String STR_TTIP_PASSWORD;
  public static String STR_TTIP_NEW_MEMBER;
  public static String STR_TTIP_NEW_PASSWORD;
  public static String STR_TTIP_SUPPORTID;

  public static String STR_TTIP_FNAME;
  public static String STR_TTIP_MNAME;
  public static String STR_TTIP_LNAME;
  public static String STR_TTIP_CNAME;
  public static String STR_TTIP_TITLE;
  public static String STR_TTIP_ADDRESS;
  public static String STR_TTIP_CITY;
  public static String STR_TTIP_STATE;
  public static String STR_TTIP_ZIP;
  public static String STR_TTIP_COUNTRY;
  public static String STR_TTIP_PHONE;
  public static String STR_TTIP_EXTN;
  public static String STR_TTIP_FAX;
  public static String STR_TTIP_EMAIL;
  public static String STR_TTIP_DUPLICATE;
  public static String STR_TTIP_NMAILID;
  public static String STR_TTIP_MAILID;

  public static String STR_TTIP_IPADDRESS;
  public static String STR_TTIP_CPASSWORD;
  public static String STR_TTIP_BROWSE;
  public static String STR_TTIP_PFIX;
  public static String STR_TTIP_UPFOLDER;
  public static String STR_TTIP_HOMEFOLDER;
  public static String STR_TTIP_NEWFOLDER;
  public static String STR_TTIP_LIST;
  public static String STR_TTIP_DETAILS;
  public static String STR_TTIP_CANCEL;
  public static String STR_FILE_EXT;
  public static String STR_TTIP_CHOOSER_TXT;
  public static String STR_TTIP_HOST;
  public static String STR_TTIP_OS;
  public static String TBL_TTIP_LTU;


  /** <code>Title Elements</code> **/ 

  public static String STR_TLE_EVAL   	 ;
  public static String STR_TLE_SERVER 	 ;
  public static String STR_TLE_ORDER  	 ;
  public static String STR_TLE_PRODUCT  	 ;
  public static String STR_TLE_MEMVAL 	 ;
  public static String STR_TLE_MEMPRO 	 ;
  public static String STR_TLE_SURVEY 	 ;
  public static String STR_TLE_INFO   	 ;
  public static String STR_TLE_CONFIRM	 ;
  public static String STR_TLE_SUPPORT	 ;
  public static String STR_TLE_IMPORT	 ;
  public static String STR_TLE_EXPORT	 ;
  public static String STR_TLE_REPORT ;
  
  
   /**
    * Picks the language from the JVM default locale rather than from a caller. With a default of
    * de_DE, strLanguage becomes de, checkLNG keeps it and the German file is loaded. With es_ES,
    * checkLNG turns es into en and the English file is loaded. Any LocaleFileException from the
    * load passes straight to the caller, and the entry debug line then has no matching exit line.
    */
   public static void toOtherLNG()throws LocaleFileException
  {
    DebugManager.debug("IS","***Entered GUILabels.toOtherLNG()");
    strCode=new String();
    // Locale.getDefault reflects the JVM default, set at startup from the operating system or the
    // user.language property, or later by Locale.setDefault. The same code can therefore pick
    // different files on different machines.
    strLanguage = Locale.getDefault().getLanguage();
    // Narrowing has to happen before the load, because convertedGetString builds the file name
    // directly from strLanguage.
    checkLNG();

    convertedGetString();
    DebugManager.debug("IS","***Exited GUILabels.toOtherLNG()");
  }

  /**
   * Uses the caller's language without checkLNG, so any code reaches the file lookup. For
   * Locale.ITALIAN, convertedGetString looks for the _it file and falls back to English only if
   * that file is absent. A null locale fails with NullPointerException at getLanguage before any
   * label changes.
   */
  public static void localeSupported(Locale currentlocale) throws LocaleFileException
  {
    DebugManager.debug("IS","***Entered GUILabels.localeSupported(Locale)");
    strLanguage=currentlocale.getLanguage();
    convertedGetString();
    DebugManager.debug("IS","***Exited GUILabels.localeSupported(Locale)");
  }


  /**
   * Same as localeSupported except that the code is narrowed first. new Locale("es") therefore
   * ends in the English file, while Locale.JAPAN still yields ja and loads the Japanese file, so
   * the method's name does not stop a supported language from loading.
   */
  public static void notLocaleSupported(Locale currentlocale) throws LocaleFileException
  {
    DebugManager.debug("IS","***Entered GUILabels.notLocaleSupported(Locale)");
    strLanguage=currentlocale.getLanguage();
    checkLNG();
    convertedGetString();
    DebugManager.debug("IS","***Exited GUILabels.notLocaleSupported(Locale)");
  }

  // Falls back to English unless the language is Japanese, German or French
  public  static void checkLNG() throws LocaleFileException
  {
		// Each new Locale(code,"","").getLanguage() yields the same lower-case code, so this is a
		// plain case-sensitive string match, and codes from Locale.getLanguage are already lower
		// case. strLanguage must be set first, since a null value throws NullPointerException
		// here. The method only rewrites the field and loads nothing, so a direct caller still has
		// to call convertedGetString.
		if(!strLanguage.equals(new Locale(LANG_JP,"","").getLanguage())
			&& !strLanguage.equals(new Locale(LANG_DE,"","").getLanguage())
			&& !strLanguage.equals(new Locale(LANG_FR,"","").getLanguage()))
		{
			// Running checkLNG again is harmless: en fails all three comparisons and is simply set
			// to en once more.
			strLanguage=LANG_EN;
		}
    }



  /**
   * Loads one properties file and copies its strings into the static label fields. The file is
   * chosen from strLanguage, with English as the fallback. Problems opening or reading it become a
   * LocaleFileException, and the stream is closed in every case. After a successful read, each
   * field is set in turn from the key that spells its own name, passed through encodingConvert.
   */
  public static void convertedGetString()throws LocaleFileException
  {
        DebugManager.debug("IS","***Entering GUILabels.convertedGetString");

	// rb ends up null only when the try block throws, and every catch below rethrows, so the
	// assignments after the try block always run against a loaded bundle.
	ResourceBundle rb=null;
	// Declared outside the try so the finally block can close it. It stays null when the
	// FileInputStream constructor throws, which the null check in finally relies on.
	FileInputStream fis=null;
		  
	boolean fileExists=true;
	File locale_file=null;
	// With strLanguage equal to fr, the path is PPPData.RESOURCE_BASE_NAME followed by
	// _fr.properties. A relative base name resolves against the process working directory, not the
	// classpath, so the files must exist on disk and cannot come only from inside a jar.
	String properties_file=PPPData.RESOURCE_BASE_NAME+"_"+strLanguage+".properties";
	try
	{
	    locale_file = new File(properties_file);
	    // exists also returns true for a directory of that name. In that case no fallback happens,
	    // FileInputStream fails with FileNotFoundException, and the failure is reported as code
	    // 1044.
	    fileExists=locale_file.exists();
	    if(!fileExists)
	    {

	       // The English path is opened without its own existence check. If it is missing too,
	       // FileInputStream throws FileNotFoundException and the call ends with code 1044.
	       // strLanguage is left untouched, so it still names the requested language.
	       properties_file=PPPData.RESOURCE_BASE_NAME+"_"+LANG_EN+".properties";
	       locale_file = new File(properties_file);

	    }

	    fis=new FileInputStream(locale_file);
	    // PropertyResourceBundle reads the whole stream in its constructor, so closing the stream
	    // in the finally block does not affect the getString calls below. The bundle is given no
	    // parent, so a key missing from a non-English file is not looked up in the English file.
	    rb = new PropertyResourceBundle(fis);
        }
	catch(FileNotFoundException fnfe)
	{
		  // FileNotFoundException must be caught before IOException, its superclass. In the
		  // reverse order this clause would be unreachable and the class would not compile.
		  DebugManager.debug("IS","Resource file is not found in GUILabels.convertedGetString()"+fnfe.toString());
		  // Only the method name and the numeric code go into the new exception. The original
		  // exception's text reaches only the debug log.
		  LocaleFileException lngex=new LocaleFileException("GUILabels.convertedGetString()",1044);
		  throw lngex;
        }
        catch(IOException ioe)
	{
		DebugManager.debug("IS","Error reading Resource file in GUILabels.convertedGetString()"+ioe.toString());
		// Code 1043 covers any other IOException raised while the bundle reads the opened file, as
		// opposed to 1044 for a file that could not be opened.
		LocaleFileException lngex=new LocaleFileException("GUILabels.convertedGetString()",1043);
		throw lngex;
         }
	finally
	{
		// The finally block runs after success and after both rethrows. A failure to close is
		// logged and swallowed, so it never replaces a LocaleFileException already in flight and
		// never turns a completed read into an error.
		if(fis!=null)
		{
			try
			{
				fis.close();
			}
			catch(IOException cioe)
			{
				DebugManager.debug("IS","Error closing Resource file in GUILabels.convertedGetString()"+cioe.toString());
			}
		}
	}

	 // From here, each getString throws the unchecked MissingResourceException for an absent key,
	 // which is neither caught nor turned into a LocaleFileException. Fields set before the
	 // failing key then hold the new language, while the rest keep their previous text, or stay
	 // null on a first load. Every language file, the English fallback included, therefore needs
	 // every key read below.
	 DebugManager.debug("IS","Successfully Loading the resource bundle");

         // Adding a label takes three matching steps: a field, an assignment here that uses the
         // field's name as its key, and that key in each properties file.
         APP_TERMINATION = encodingConvert(rb.getString("APP_TERMINATION"));
         BOX_LANGUAGE = encodingConvert(rb.getString("BOX_LANGUAGE")); 
	 BOX_PWD_INSTALL = encodingConvert(rb.getString("BOX_PWD_INSTALL"));
	 BOX_PWD = encodingConvert(rb.getString("BOX_PWD"));
	 BOX_PWD_CONFIRM = encodingConvert(rb.getString("BOX_PWD_CONFIRM"));
	 BOX_MACHINE = encodingConvert(rb.getString("BOX_MACHINE"));
	 BOX_PRODUCT = encodingConvert(rb.getString("BOX_PRODUCT"));
	 BOX_CUSTOMER = encodingConvert(rb.getString("BOX_CUSTOMER"));
	 BOX_PASSWORD = encodingConvert(rb.getString("BOX_PASSWORD"));
	 BTN_BACK = encodingConvert(rb.getString("BTN_BACK"));
	 BTN_NEXT = encodingConvert(rb.getString("BTN_NEXT"));
	 BTN_CANCEL = encodingConvert(rb.getString("BTN_CANCEL"));
	 BTN_HELP = encodingConvert(rb.getString("BTN_HELP"));
	 BTN_GET_PWD = encodingConvert(rb.getString("BTN_GET_PWD"));
	 BTN_OK = encodingConvert(rb.getString("BTN_OK"));
	 BTN_FINISH = encodingConvert(rb.getString("BTN_FINISH"));
	 BTN_BROWSE = encodingConvert(rb.getString("BTN_BROWSE"));
	 BTN_DISPLAY = encodingConvert(rb.getString("BTN_DISPLAY"));
	 BTN_PRINT = encodingConvert(rb.getString("BTN_PRINT"));
	 BTN_SAVE = encodingConvert(rb.getString("BTN_SAVE"));
	 BTN_END = encodingConvert(rb.getString("BTN_END"));
	 BTN_CHOOSE = encodingConvert(rb.getString("BTN_CHOOSE"));
	 BTN_CONTENTS = encodingConvert(rb.getString("BTN_CONTENTS"));
	 BTN_YES = encodingConvert(rb.getString("BTN_YES"));
	 BTN_NO = encodingConvert(rb.getString("BTN_NO"));
	 BTN_SAVETOFILE = encodingConvert(rb.getString("BTN_SAVETOFILE"));
	 BTN_PWD_FORGOT = encodingConvert(rb.getString("BTN_PWD_FORGOT"));
	 BTN_UPDATE = encodingConvert(rb.getString("BTN_UPDATE"));
	 COMBO_ITEM_ENG = encodingConvert(rb.getString("COMBO_ITEM_ENG"));
	 COMBO_ITEM_GER = encodingConvert(rb.getString("COMBO_ITEM_GER"));
	 COMBO_ITEM_JPN = encodingConvert(rb.getString("COMBO_ITEM_JPN"));
	 COMBO_ITEM_FRN = encodingConvert(rb.getString("COMBO_ITEM_FRN"));
	 ENGLISH_ONLY = encodingConvert(rb.getString("ENGLISH_ONLY"));
	 JPANE_CONF_TXT = encodingConvert(rb.getString("JPANE_CONF_TXT"));
	 JPANE_GOBACK_TXT = encodingConvert(rb.getString("JPANE_GOBACK_TXT"));
	 JPANE_CONFIRM_TXT = encodingConvert(rb.getString("JPANE_CONFIRM_TXT"));

	 // Assignment order matters only when a key is missing, since it decides which fields were
	 // already updated. Otherwise the fields are independent, and the lines can be reordered
	 // freely.
	 JPANE_TITLE = encodingConvert(rb.getString("JPANE_TITLE"));
 	 JPANE_ORDER_TXT = encodingConvert(rb.getString("JPANE_ORDER_TXT"));
	 JPANE_ORDER_TITLE = encodingConvert(rb.getString("JPANE_ORDER_TITLE"));
	 JPANE_ORDER_MSG= encodingConvert(rb.getString("JPANE_ORDER_MSG"));
	 JPANE_ORDER_INVALID= encodingConvert(rb.getString("JPANE_ORDER_INVALID"));

	 JPANE_MEMBER_EXIST= encodingConvert(rb.getString("JPANE_MEMBER_EXIST"));
	 JPANE_MEMBER_PWD= encodingConvert(rb.getString("JPANE_MEMBER_PWD"));
	 JPANE_MEMBER_EMAIL= encodingConvert(rb.getString("JPANE_MEMBER_EMAIL"));
	 JPANE_MEMBER_REG= encodingConvert(rb.getString("JPANE_MEMBER_REG"));
	 JPANE_MEMBER_BTN= encodingConvert(rb.getString("JPANE_MEMBER_BTN"));
 	 JPANE_MEMBER_TXT= encodingConvert(rb.getString("JPANE_MEMBER_TXT"));
	 JPANE_MEMBER_LNG= encodingConvert(rb.getString("JPANE_MEMBER_LNG"));
	
	 // A language file may hold keys this method never reads without any effect, but it must not
	 // lack any key that is read here.
	 JPANE_PASSWORD_INVALID= encodingConvert(rb.getString("JPANE_PASSWORD_INVALID"));
 	 JPANE_PASSWORD_UNAUTHOR= encodingConvert(rb.getString("JPANE_PASSWORD_UNAUTHOR"));
 	 JPANE_PASSWORD_FORGOT= encodingConvert(rb.getString("JPANE_PASSWORD_FORGOT"));
 	 JPANE_PASSWORD_NEW= encodingConvert(rb.getString("JPANE_PASSWORD_NEW"));
 	 JPANE_PASSWORD_TXT1= encodingConvert(rb.getString("JPANE_PASSWORD_TXT1"));
 	 JPANE_PASSWORD_TXT2= encodingConvert(rb.getString("JPANE_PASSWORD_TXT2"));

 	 JPANE_PASSWORD_TXT3= encodingConvert(rb.getString("JPANE_PASSWORD_TXT3"));
 	 JPANE_PASSWORD_TXT4= encodingConvert(rb.getString("JPANE_PASSWORD_TXT4"));
 	 JPANE_PASSWORD_TXT5= encodingConvert(rb.getString("JPANE_PASSWORD_TXT5"));
 	 JPANE_PASSWORD_TXT6= encodingConvert(rb.getString("JPANE_PASSWORD_TXT6"));
 	 JPANE_PASSWORD_TXT7= encodingConvert(rb.getString("JPANE_PASSWORD_TXT7"));

 	 JPANE_PASSWORD_TXT8= encodingConvert(rb.getString("JPANE_PASSWORD_TXT8"));
 	 JPANE_PASSWORD_TXT9= encodingConvert(rb.getString("JPANE_PASSWORD_TXT9"));
 	 JPANE_PASSWORD_TXT10= encodingConvert(rb.getString("JPANE_PASSWORD_TXT10"));
	 JPANE_PASSWORD_TXT= encodingConvert(rb.getString("JPANE_PASSWORD_TXT"));
 	 JPANE_PASSWORD_LNG= encodingConvert(rb.getString("JPANE_PASSWORD_LNG"));
	 JPANE_PASSWORD_LNG1= encodingConvert(rb.getString("JPANE_PASSWORD_LNG1"));
	 JPANE_PASSWORD_SPACE= encodingConvert(rb.getString("JPANE_PASSWORD_SPACE"));
 	 JPANE_NOPASSWORD= encodingConvert(rb.getString("JPANE_NOPASSWORD"));

	 JPANE_PASSWORDS_INVALID= encodingConvert(rb.getString("JPANE_PASSWORDS_INVALID"));
         JPANE_PROXY_HOST= encodingConvert(rb.getString("JPANE_PROXY_HOST"));
	 JPANE_PROXY_PORT= encodingConvert(rb.getString("JPANE_PROXY_PORT"));
	 JPANE_PRINT_ERR= encodingConvert(rb.getString("JPANE_PRINT_ERR"));
 	 JPANE_INSTALL_ERR= encodingConvert(rb.getString("JPANE_INSTALL_ERR"));
         JPANE_PROXY_INHOST= encodingConvert(rb.getString("JPANE_PROXY_INHOST"));
         JPANE_PROXY_INPORT= encodingConvert(rb.getString("JPANE_PROXY_INPORT"));

         // The _TXT, _LNG and _CONST endings are only part of the key names. Each variant is a
         // separate key stored in its own field, and no length or character rule is applied here;
         // the values are kept purely as text.
         JPANE_IPADDR_TXT= encodingConvert(rb.getString("JPANE_IPADDR_TXT"));
         JPANE_SELECT_TXT= encodingConvert(rb.getString("JPANE_SELECT_TXT"));
         JPANE_SUPPORTID_LNG= encodingConvert(rb.getString("JPANE_SUPPORTID_LNG"));
         JPANE_SUPPORTID_CONST= encodingConvert(rb.getString("JPANE_SUPPORTID_CONST"));

         JPANE_FNAME_TXT= encodingConvert(rb.getString("JPANE_FNAME_TXT"));
	 JPANE_FNAME_LNG= encodingConvert(rb.getString("JPANE_FNAME_LNG"));
	 JPANE_FNAME_CONST= encodingConvert(rb.getString("JPANE_FNAME_CONST"));
	 JPANE_MNAME_TXT= encodingConvert(rb.getString("JPANE_MNAME_TXT"));
	 JPANE_MNAME_LNG= encodingConvert(rb.getString("JPANE_MNAME_LNG"));

         JPANE_MNAME_CONST= encodingConvert(rb.getString("JPANE_MNAME_CONST"));

 	 JPANE_LNAME_TXT= encodingConvert(rb.getString("JPANE_LNAME_TXT"));
 	 JPANE_LNAME_LNG= encodingConvert(rb.getString("JPANE_LNAME_LNG"));
 	 JPANE_LNAME_CONST= encodingConvert(rb.getString("JPANE_LNAME_CONST"));

 	 JPANE_CNAME_TXT= encodingConvert(rb.getString("JPANE_CNAME_TXT"));
 	 JPANE_CNAME_LNG= encodingConvert(rb.getString("JPANE_CNAME_LNG"));

 	 JPANE_ADDRESS_TXT= encodingConvert(rb.getString("JPANE_ADDRESS_TXT"));
 	 JPANE_ADDRESS_LNG= encodingConvert(rb.getString("JPANE_ADDRESS_LNG"));
	 JPANE_ADDRESS_LNG1= encodingConvert(rb.getString("JPANE_ADDRESS_LNG1"));
 	 JPANE_CITY_TXT= encodingConvert(rb.getString("JPANE_CITY_TXT"));
 	 JPANE_CITY_LNG= encodingConvert(rb.getString("JPANE_CITY_LNG"));
 	 JPANE_STATE_LNG= encodingConvert(rb.getString("JPANE_STATE_LNG"));

 	 JPANE_POSTAL_TXT= encodingConvert(rb.getString("JPANE_POSTAL_TXT"));
 	 JPANE_POSTAL_LNG= encodingConvert(rb.getString("JPANE_POSTAL_LNG"));
	 JPANE_POSTAL_LNG2= encodingConvert(rb.getString("JPANE_POSTAL_LNG2"));
         JPANE_POSTAL_CONST= encodingConvert(rb.getString("JPANE_POSTAL_CONST"));
 	 JPANE_EMAIL_TXT0= encodingConvert(rb.getString("JPANE_EMAIL_TXT0"));
 	 JPANE_EMAIL_LNG= encodingConvert(rb.getString("JPANE_EMAIL_LNG"));
 	 JPANE_EMAIL_INVALID= encodingConvert(rb.getString("JPANE_EMAIL_INVALID"));
 	 JPANE_EMAIL_MSG= encodingConvert(rb.getString("JPANE_EMAIL_MSG"));
 	 JPANE_PHONE_TXT= encodingConvert(rb.getString("JPANE_PHONE_TXT"));
 	 JPANE_PHONE_START= encodingConvert(rb.getString("JPANE_PHONE_START"));
 	 JPANE_PHONE_CONST= encodingConvert(rb.getString("JPANE_PHONE_CONST"));
 	 JPANE_PHONE_PLUS= encodingConvert(rb.getString("JPANE_PHONE_PLUS"));
 	 JPANE_PHONE_LNG= encodingConvert(rb.getString("JPANE_PHONE_LNG"));
 	 JPANE_EXTN_TXT= encodingConvert(rb.getString("JPANE_EXTN_TXT"));
 	 JPANE_EXTN_START= encodingConvert(rb.getString("JPANE_EXTN_START"));
 	 JPANE_EXTN_CONST= encodingConvert(rb.getString("JPANE_EXTN_CONST"));
 	 JPANE_EXTN_PLUS= encodingConvert(rb.getString("JPANE_EXTN_PLUS"));
 	 JPANE_EXTN_LNG= encodingConvert(rb.getString("JPANE_EXTN_LNG"));
 	 JPANE_FAX_START= encodingConvert(rb.getString("JPANE_FAX_START"));
 	 JPANE_FAX_PLUS= encodingConvert(rb.getString("JPANE_FAX_PLUS"));
 	 JPANE_FAX_CONST= encodingConvert(rb.getString("JPANE_FAX_CONST"));
 	 JPANE_FAX_LNG= encodingConvert(rb.getString("JPANE_FAX_LNG"));

 	 JPANE_ERROR_TITLE= encodingConvert(rb.getString("JPANE_ERROR_TITLE"));
 	 JPANE_ERROR_TEXT= encodingConvert(rb.getString("JPANE_ERROR_TEXT"));
	 JPANE_TBL_LTU1= encodingConvert(rb.getString("JPANE_TBL_LTU1"));
	 JPANE_TBL_LTU2= encodingConvert(rb.getString("JPANE_TBL_LTU2"));
	 JPANE_TBL_LTU3= encodingConvert(rb.getString("JPANE_TBL_LTU3"));
	 JPANE_INF_FILE= encodingConvert(rb.getString("JPANE_INF_FILE"));
         JPANE_INF_FILE1= encodingConvert(rb.getString("JPANE_INF_FILE1"));
 	 JPANE_INF_SFILE= encodingConvert(rb.getString("JPANE_INF_SFILE"));
 	 JPANE_INF_NSFILE= encodingConvert(rb.getString("JPANE_INF_NSFILE"));
 	 JPANE_TTIP_ENG= encodingConvert(rb.getString("JPANE_TTIP_ENG"));

 	 JPANE_IMPORT= encodingConvert(rb.getString("JPANE_IMPORT"));
 	 JPANE_EXPORT= encodingConvert(rb.getString("JPANE_EXPORT"));
 	 JPANE_NSIMPORT= encodingConvert(rb.getString("JPANE_NSIMPORT"));
 	 JPANE_COMM_ERR= encodingConvert(rb.getString("JPANE_COMM_ERR"));
 	 JPANE_FATAL_ERR= encodingConvert(rb.getString("JPANE_FATAL_ERR"));
 	 JPANE_TER_ERR= encodingConvert(rb.getString("JPANE_TER_ERR"));
 	 JPANE_XML_ERR= encodingConvert(rb.getString("JPANE_XML_ERR"));
 	 JPANE_NO_PRODUCTS= encodingConvert(rb.getString("JPANE_NO_PRODUCTS"));
 	 JPANE_NO_LIC_FILE1= encodingConvert(rb.getString("JPANE_NO_LIC_FILE1"));
 	 JPANE_NO_LIC_FILE2= encodingConvert(rb.getString("JPANE_NO_LIC_FILE2"));
 	 JPANE_NO_LIC_FILE3= encodingConvert(rb.getString("JPANE_NO_LIC_FILE3"));

 	 JPANE_NO_CONNECTION= encodingConvert(rb.getString("JPANE_NO_CONNECTION"));

  	 JPANE_PWD_CONFIRM= encodingConvert(rb.getString("JPANE_PWD_CONFIRM"));
 	 JPANE_FILE_READ_ONLY1= encodingConvert(rb.getString("JPANE_FILE_READ_ONLY1"));
 	 JPANE_FILE_READ_ONLY2= encodingConvert(rb.getString("JPANE_FILE_READ_ONLY2"));

 	 JPANE_FILE_OVERRIDE=encodingConvert(rb.getString("JPANE_FILE_OVERRIDE"));
 	 JPANE__FILE_NOT_VALID=encodingConvert(rb.getString("JPANE__FILE_NOT_VALID"));
 	 JPANE_LTU_EXCEEDED1=encodingConvert(rb.getString("JPANE_LTU_EXCEEDED1"));
 	 JPANE_LTU_EXCEEDED2=encodingConvert(rb.getString("JPANE_LTU_EXCEEDED2"));
 	 JPANE_LTU_ERROR=encodingConvert(rb.getString("JPANE_LTU_ERROR"));

 	 // Values are stored exactly as the properties loader returns them. That loader drops the
 	 // whitespace before a value but keeps trailing spaces, so trailing spaces in a file reach the
 	 // screen.
 	 LBL_EVAL_HEADING= encodingConvert(rb.getString("LBL_EVAL_HEADING"));
 	 LBL_EVAL_DETAIL1= encodingConvert(rb.getString("LBL_EVAL_DETAIL1"));
 	 LBL_EVAL_DETAIL2= encodingConvert(rb.getString("LBL_EVAL_DETAIL2"));
 	 LBL_EVAL_DETAIL3= encodingConvert(rb.getString("LBL_EVAL_DETAIL3"));
 	 LBL_COMMU_HEADING1= encodingConvert(rb.getString("LBL_COMMU_HEADING1"));
 	 LBL_COMMU_HEADING2= encodingConvert(rb.getString("LBL_COMMU_HEADING2"));
 	 LBL_COMMU_HEADING3= encodingConvert(rb.getString("LBL_COMMU_HEADING3"));
 	 LBL_IMPORT_HEADING= encodingConvert(rb.getString("LBL_IMPORT_HEADING"));
 	 LBL_HOST_NAME= encodingConvert(rb.getString("LBL_HOST_NAME"));
         LBL_HOST= encodingConvert(rb.getString("LBL_HOST"));
         LBL_PORT= encodingConvert(rb.getString("LBL_PORT"));
         LBL_OS_UNIX= encodingConvert(rb.getString("LBL_OS_UNIX"));
         LBL_OS_SOLARIS= encodingConvert(rb.getString("LBL_OS_SOLARIS"));
         LBL_OS_NT= encodingConvert(rb.getString("LBL_OS_NT"));
         LBL_SEC_BAN= encodingConvert(rb.getString("LBL_SEC_BAN"));
         LBL_SEC_MAN= encodingConvert(rb.getString("LBL_SEC_MAN"));
         LBL_SEC_MED= encodingConvert(rb.getString("LBL_SEC_MED"));
         LBL_SURVEY_HEADING= encodingConvert(rb.getString("LBL_SURVEY_HEADING"));
         LBL_TITLE= encodingConvert(rb.getString("LBL_TITLE"));
   	 LBL_LANGUAGE=encodingConvert(rb.getString("LBL_LANGUAGE"));
         LBL_ORDER_NUMBER= encodingConvert(rb.getString("LBL_ORDER_NUMBER"));
         LBL_IPADDR= encodingConvert(rb.getString("LBL_IPADDR"));

         LBL_MEMBER_PROFILE= encodingConvert(rb.getString("LBL_MEMBER_PROFILE"));
         LBL_MEMBER_ID= encodingConvert(rb.getString("LBL_MEMBER_ID"));

         // Customer form labels. LBL_CUST_PFIX comes from the file, while the two salutation
         // choices declared with initialisers above stay fixed.
         LBL_CUST_ID= encodingConvert(rb.getString("LBL_CUST_ID"));
         LBL_CUST_FNAME= encodingConvert(rb.getString("LBL_CUST_FNAME"));
         LBL_CUST_MI= encodingConvert(rb.getString("LBL_CUST_MI"));
         LBL_CUST_LNAME= encodingConvert(rb.getString("LBL_CUST_LNAME"));
         LBL_CUST_CNAME= encodingConvert(rb.getString("LBL_CUST_CNAME"));
         LBL_CUST_ADDRESS= encodingConvert(rb.getString("LBL_CUST_ADDRESS"));
         LBL_CUST_CITY= encodingConvert(rb.getString("LBL_CUST_CITY"));
         LBL_CUST_HQCITY= encodingConvert(rb.getString("LBL_CUST_HQCITY"));
         LBL_CUST_STATE= encodingConvert(rb.getString("LBL_CUST_STATE"));
         LBL_CUST_ZIP= encodingConvert(rb.getString("LBL_CUST_ZIP"));
         LBL_CUST_COUNTRY= encodingConvert(rb.getString("LBL_CUST_COUNTRY"));
         LBL_CUST_HQCOUNTRY= encodingConvert(rb.getString("LBL_CUST_HQCOUNTRY"));
         LBL_CUST_CORPORATE= encodingConvert(rb.getString("LBL_CUST_CORPORATE"));
	 LBL_CUST_PHONE= encodingConvert(rb.getString("LBL_CUST_PHONE"));
         LBL_CUST_FAX= encodingConvert(rb.getString("LBL_CUST_FAX"));
         LBL_CUST_EMAIL= encodingConvert(rb.getString("LBL_CUST_EMAIL"));
         LBL_CUST_PWD= encodingConvert(rb.getString("LBL_CUST_PWD"));
         LBL_CUST_POST= encodingConvert(rb.getString("LBL_CUST_POST"));
         LBL_CUST_HQPOST= encodingConvert(rb.getString("LBL_CUST_HQPOST"));
         LBL_CUST_PFIX= encodingConvert(rb.getString("LBL_CUST_PFIX"));
         LBL_CUST_REQUIRED= encodingConvert(rb.getString("LBL_CUST_REQUIRED"));
         LBL_CUST_PLTFRM= encodingConvert(rb.getString("LBL_CUST_PLTFRM"));
         LBL_CUST_TITLE= encodingConvert(rb.getString("LBL_CUST_TITLE"));
         LBL_CUST_HQADDRESS= encodingConvert(rb.getString("LBL_CUST_HQADDRESS"));
         LBL_CUST_ST_PROV= encodingConvert(rb.getString("LBL_CUST_ST_PROV"));
         LBL_CUST_DUPLICATE= encodingConvert(rb.getString("LBL_CUST_DUPLICATE"));
         LBL_CUST_MAILID= encodingConvert(rb.getString("LBL_CUST_MAILID"));
         LBL_IS_PFIX= encodingConvert(rb.getString("LBL_IS_PFIX"));
         LBL_IS_FNAME= encodingConvert(rb.getString("LBL_IS_FNAME"));
         LBL_IS_LNAME= encodingConvert(rb.getString("LBL_IS_LNAME"));
         LBL_IS_CNAME= encodingConvert(rb.getString("LBL_IS_CNAME"));
         LBL_IS_ADDRESS= encodingConvert(rb.getString("LBL_IS_ADDRESS"));
         LBL_IS_CITY= encodingConvert(rb.getString("LBL_IS_CITY"));
         LBL_IS_COUNTRY= encodingConvert(rb.getString("LBL_IS_COUNTRY"));
         LBL_IS_POST= encodingConvert(rb.getString("LBL_IS_POST"));
         LBL_CONF_HEADING1= encodingConvert(rb.getString("LBL_CONF_HEADING1"));
         LBL_CONF_HEADING2= encodingConvert(rb.getString("LBL_CONF_HEADING2"));
         LBL_DLANGUAGE=encodingConvert(rb.getString("LBL_DLANGUAGE"));
         LBL_FILE_NAME= encodingConvert(rb.getString("LBL_FILE_NAME"));
         LBL_LOOKIN= encodingConvert(rb.getString("LBL_LOOKIN"));
         LBL_FILE_NAME2= encodingConvert(rb.getString("LBL_FILE_NAME2"));
         LBL_FILES_OF_TYPE= encodingConvert(rb.getString("LBL_FILES_OF_TYPE"));
         LBL_CONGRATULATIONS= encodingConvert(rb.getString("LBL_CONGRATULATIONS"));
         LBL_EXTN= encodingConvert(rb.getString("LBL_EXTN"));
         LBL_PWD_HEADING1= encodingConvert(rb.getString("LBL_PWD_HEADING1"));
         LBL_PWD_HEADING2= encodingConvert(rb.getString("LBL_PWD_HEADING2"));
         LBL_PWD_HEADING3= encodingConvert(rb.getString("LBL_PWD_HEADING3"));
         LBL_PWD_HEADING4= encodingConvert(rb.getString("LBL_PWD_HEADING4"));
         LBL_PROD_HEADING1= encodingConvert(rb.getString("LBL_PROD_HEADING1"));
         LBL_PROD_HEADING2= encodingConvert(rb.getString("LBL_PROD_HEADING2"));
         LBL_PWD_ENTER= encodingConvert(rb.getString("LBL_PWD_ENTER"));
         LBL_INFO_HEADING1= encodingConvert(rb.getString("LBL_INFO_HEADING1"));
         LBL_INFO_HEADING2= encodingConvert(rb.getString("LBL_INFO_HEADING2"));
         LBL_IMPORT_HEADING1= encodingConvert(rb.getString("LBL_IMPORT_HEADING1"));
         LBL_IMPORT_HEADING2= encodingConvert(rb.getString("LBL_IMPORT_HEADING2"));
         LBL_EXPORT_HEADING1= encodingConvert(rb.getString("LBL_EXPORT_HEADING1"));
         LBL_EXPORT_HEADING2= encodingConvert(rb.getString("LBL_EXPORT_HEADING2"));
         LBL_INSTALL_HEADING1= encodingConvert(rb.getString("LBL_INSTALL_HEADING1"));
         LBL_INSTALL_HEADING2= encodingConvert(rb.getString("LBL_INSTALL_HEADING2"));
         LBL_CONFIRMATION1= encodingConvert(rb.getString("LBL_CONFIRMATION1"));
         LBL_CONFIRMATION2= encodingConvert(rb.getString("LBL_CONFIRMATION2"));
   	 LBL_CONFIRMATION3=encodingConvert(rb.getString("LBL_CONFIRMATION3"));
         LBL_CONFIRMATION4= encodingConvert(rb.getString("LBL_CONFIRMATION4"));
         LBL_CONFIRMATION5= encodingConvert(rb.getString("LBL_CONFIRMATION5"));
         LBL_SUPPORTID_HEADING1= encodingConvert(rb.getString("LBL_SUPPORTID_HEADING1"));
         LBL_SUPPORTID_HEADING2= encodingConvert(rb.getString("LBL_SUPPORTID_HEADING2"));
         LBL_JTREE_FILTER= encodingConvert(rb.getString("LBL_JTREE_FILTER"));
         LBL_JTREE_FOLDERS= encodingConvert(rb.getString("LBL_JTREE_FOLDERS"));
         LBL_JTREE_FILES= encodingConvert(rb.getString("LBL_JTREE_FILES"));
         LBL_JTREE_ENTER1= encodingConvert(rb.getString("LBL_JTREE_ENTER1"));
         LBL_JTREE_ENTER2= encodingConvert(rb.getString("LBL_JTREE_ENTER2"));

         // Status messages are stored as complete strings. No placeholder such as {0} is filled in
         // here, so any such marker in a file appears literally unless a caller formats it.
         MSG_SCR_PHONE= encodingConvert(rb.getString("MSG_SCR_PHONE"));
         MSG_SCR_FAX= encodingConvert(rb.getString("MSG_SCR_FAX"));
         MSG_SCR_PRINT2= encodingConvert(rb.getString("MSG_SCR_PRINT2"));
         MSG_SCR_EMAIL= encodingConvert(rb.getString("MSG_SCR_EMAIL"));
         MSG_SCR_PRINT1= encodingConvert(rb.getString("MSG_SCR_PRINT1"));
         MSG_SCR_URL= encodingConvert(rb.getString("MSG_SCR_URL"));
         MSG_SCR_FILE= encodingConvert(rb.getString("MSG_SCR_FILE"));
         MSG_SCR_PWDCENTER= encodingConvert(rb.getString("MSG_SCR_PWDCENTER"));
         MSG_SCR_PROCESS= encodingConvert(rb.getString("MSG_SCR_PROCESS"));
         MSG_SCR_FSAVE= encodingConvert(rb.getString("MSG_SCR_FSAVE"));
         MSG_SCR_FNSAVE= encodingConvert(rb.getString("MSG_SCR_FNSAVE"));
         MSG_SCR_FSELECT= encodingConvert(rb.getString("MSG_SCR_FSELECT"));
         MSG_SCR_FERROR= encodingConvert(rb.getString("MSG_SCR_FERROR"));
         MSG_SCR_FNOTFOUND= encodingConvert(rb.getString("MSG_SCR_FNOTFOUND"));
         MSG_SCR_IMPORT= encodingConvert(rb.getString("MSG_SCR_IMPORT"));
         MSG_SCR_EXPORT= encodingConvert(rb.getString("MSG_SCR_EXPORT"));
         MSG_SCR_IMPORTED= encodingConvert(rb.getString("MSG_SCR_IMPORTED"));
         MSG_SCR_EXPORTED= encodingConvert(rb.getString("MSG_SCR_EXPORTED"));
         MSG_SCR_GENERATED= encodingConvert(rb.getString("MSG_SCR_GENERATED"));
         // Reassigning a caption here does not change a JRadioButton that already shows the old
         // string; the component has to be given the new value.
         RDO_PWD_INSTALL= encodingConvert(rb.getString("RDO_PWD_INSTALL"));
         RDO_IMPORT= encodingConvert(rb.getString("RDO_IMPORT"));
         RDO_EXPORT= encodingConvert(rb.getString("RDO_EXPORT"));
         RDO_AGGREGATE= encodingConvert(rb.getString("RDO_AGGREGATE"));
         RDO_RESULTANT= encodingConvert(rb.getString("RDO_RESULTANT"));
         RDO_ALL= encodingConvert(rb.getString("RDO_ALL"));
 	 RDO_DIRCONNECT= encodingConvert(rb.getString("RDO_DIRCONNECT"));
         RDO_PROXY= encodingConvert(rb.getString("RDO_PROXY"));

	 RDO_NOCONNECT= encodingConvert(rb.getString("RDO_NOCONNECT"));

	 RDO_NOCONNECT1= encodingConvert(rb.getString("RDO_NOCONNECT1"));

	 RDO_CONTINUE= encodingConvert(rb.getString("RDO_CONTINUE"));
 	 RDO_UNINSTALL= encodingConvert(rb.getString("RDO_UNINSTALL"));
	 REPORT_BOX_TITLE= encodingConvert(rb.getString("REPORT_BOX_TITLE"));
	 REPORT_TREE_TITLE= encodingConvert(rb.getString("REPORT_TREE_TITLE"));
 STR_TBL_PRODUCT= encodingConvert(rb.getString("STR_TBL_PRODUCT"));
 STR_TBL_PWD= encodingConvert(rb.getString("STR_TBL_PWD"));
 STR_TBL_EMAIL= encodingConvert(rb.getString("STR_TBL_EMAIL"));
 STR_TBL_DESC= encodingConvert(rb.getString("STR_TBL_DESC"));
 STR_TBL_LTUS= encodingConvert(rb.getString("STR_TBL_LTUS"));
 STR_TBL_SELECT= encodingConvert(rb.getString("STR_TBL_SELECT"));
 STR_TBL_EPASSWORD= encodingConvert(rb.getString("STR_TBL_EPASSWORD"));
 STR_TBL_PDETAIL= encodingConvert(rb.getString("STR_TBL_PDETAIL"));
 STR_TBL_REPORT= encodingConvert(rb.getString("STR_TBL_REPORT"));

 STR_TBL_FIRSTTIME= encodingConvert(rb.getString("STR_TBL_FIRSTTIME"));
 STR_ERROR_FILE= encodingConvert(rb.getString("STR_ERROR_FILE"));
 STR_ERROR_IOEXCEPT= encodingConvert(rb.getString("STR_ERROR_IOEXCEPT"));
 STR_ERROR_PASSWORD= encodingConvert(rb.getString("STR_ERROR_PASSWORD"));
 STR_SURVEY_OS= encodingConvert(rb.getString("STR_SURVEY_OS"));
 STR_SURVEY_SIZE= encodingConvert(rb.getString("STR_SURVEY_SIZE"));
 STR_SURVEY_IND= encodingConvert(rb.getString("STR_SURVEY_IND"));
 STR_LOOK=encodingConvert(rb.getString("STR_LOOK"));
 // Swing renders tool-tip text that begins with <html> as HTML, so markup in one of these
 // properties values changes how the tip is drawn.
 STR_TTIP_ORDER= encodingConvert(rb.getString("STR_TTIP_ORDER"));
 STR_TTIP_MEMBER= encodingConvert(rb.getString("STR_TTIP_MEMBER"));
 STR_TTIP_PASSWORD= encodingConvert(rb.getString("STR_TTIP_PASSWORD"));
 STR_TTIP_NEW_MEMBER= encodingConvert(rb.getString("STR_TTIP_NEW_MEMBER"));

 STR_TTIP_NEW_PASSWORD= encodingConvert(rb.getString("STR_TTIP_NEW_PASSWORD"));
 STR_TTIP_SUPPORTID= encodingConvert(rb.getString("STR_TTIP_SUPPORTID"));
 STR_TTIP_FNAME= encodingConvert(rb.getString("STR_TTIP_FNAME"));
 STR_TTIP_MNAME= encodingConvert(rb.getString("STR_TTIP_MNAME"));
 STR_TTIP_LNAME= encodingConvert(rb.getString("STR_TTIP_LNAME"));
 STR_TTIP_CNAME= encodingConvert(rb.getString("STR_TTIP_CNAME"));
 STR_TTIP_TITLE= encodingConvert(rb.getString("STR_TTIP_TITLE"));
 STR_TTIP_ADDRESS= encodingConvert(rb.getString("STR_TTIP_ADDRESS"));
 STR_TTIP_CITY= encodingConvert(rb.getString("STR_TTIP_CITY"));
 STR_TTIP_STATE= encodingConvert(rb.getString("STR_TTIP_STATE"));
 STR_TTIP_ZIP= encodingConvert(rb.getString("STR_TTIP_ZIP"));
 STR_TTIP_COUNTRY=encodingConvert(rb.getString("STR_TTIP_COUNTRY"));
 STR_TTIP_PHONE= encodingConvert(rb.getString("STR_TTIP_PHONE"));
 STR_TTIP_EXTN= encodingConvert(rb.getString("STR_TTIP_EXTN"));
 STR_TTIP_FAX= encodingConvert(rb.getString("STR_TTIP_FAX"));
 STR_TTIP_EMAIL= encodingConvert(rb.getString("STR_TTIP_EMAIL"));
 STR_TTIP_DUPLICATE= encodingConvert(rb.getString("STR_TTIP_DUPLICATE"));
 STR_TTIP_NMAILID= encodingConvert(rb.getString("STR_TTIP_NMAILID"));
 STR_TTIP_MAILID= encodingConvert(rb.getString("STR_TTIP_MAILID"));
 STR_TTIP_IPADDRESS= encodingConvert(rb.getString("STR_TTIP_IPADDRESS"));
 STR_TTIP_CPASSWORD= encodingConvert(rb.getString("STR_TTIP_CPASSWORD"));
 STR_TTIP_BROWSE= encodingConvert(rb.getString("STR_TTIP_BROWSE"));
 STR_TTIP_PFIX= encodingConvert(rb.getString("STR_TTIP_PFIX"));
 STR_TTIP_UPFOLDER= encodingConvert(rb.getString("STR_TTIP_UPFOLDER"));
 STR_TTIP_HOMEFOLDER= encodingConvert(rb.getString("STR_TTIP_HOMEFOLDER"));

 STR_TTIP_NEWFOLDER= encodingConvert(rb.getString("STR_TTIP_NEWFOLDER"));
 STR_TTIP_LIST= encodingConvert(rb.getString("STR_TTIP_LIST"));
 STR_TTIP_DETAILS= encodingConvert(rb.getString("STR_TTIP_DETAILS"));
 STR_TTIP_CANCEL= encodingConvert(rb.getString("STR_TTIP_CANCEL"));
 STR_FILE_EXT= encodingConvert(rb.getString("STR_FILE_EXT"));
 STR_TTIP_CHOOSER_TXT= encodingConvert(rb.getString("STR_TTIP_CHOOSER_TXT"));

  STR_TTIP_HOST= encodingConvert(rb.getString("STR_TTIP_HOST"));
  STR_TTIP_OS= encodingConvert(rb.getString("STR_TTIP_OS"));
 
 TBL_TTIP_LTU=encodingConvert(rb.getString("TBL_TTIP_LTU"));
JPANE_COMM_ERR= encodingConvert(rb.getString("JPANE_COMM_ERR"));
	
	// These network and address messages come from the same bundle as the rest. A missing key here
	// also stops the method, after every field above has already switched language.
	JPANE_URL_ERR= encodingConvert(rb.getString("JPANE_URL_ERR"));
	 JPANE_PRODUCTS_ERR= encodingConvert(rb.getString("JPANE_PRODUCTS_ERR"));
	 JPANE_INVALID_IP_ERR= encodingConvert(rb.getString("JPANE_INVALID_IP_ERR"));
	 JPANE_NO_CHARS_ERR= encodingConvert(rb.getString("JPANE_NO_CHARS_ERR"));
	 JPANE_MAX_IP_ERR= encodingConvert(rb.getString("JPANE_MAX_IP_ERR"));
	 JPANE_IP_START_ERR= encodingConvert(rb.getString("JPANE_IP_START_ERR"));
	 JPANE_HOST_ERR = encodingConvert(rb.getString("JPANE_HOST_ERR"));
	 JPANE_IP_GET_ERR= encodingConvert(rb.getString("JPANE_IP_GET_ERR"));
	 JPANE_HOST_INVALID= encodingConvert(rb.getString("JPANE_HOST_INVALID"));
	 JPANE_IP_ERR= encodingConvert(rb.getString("JPANE_IP_ERR"));
	 JPANE_FILE_READING_ERR= encodingConvert(rb.getString("JPANE_FILE_READING_ERR"));
	 JPANE_ANOTHER_ADDRESS1= encodingConvert(rb.getString("JPANE_ANOTHER_ADDRESS1"));
	 JPANE_ANOTHER_ADDRESS2= encodingConvert(rb.getString("JPANE_ANOTHER_ADDRESS2"));

	 JPANE_INVALID_FILE= encodingConvert(rb.getString("JPANE_INVALID_FILE"));
	 JPANE_SURVEY_SELECT= encodingConvert(rb.getString("JPANE_SURVEY_SELECT"));
	 JPANE_FILE_SELECT= encodingConvert(rb.getString("JPANE_FILE_SELECT"));
	 	JPANE_LOST_CONNECTION=encodingConvert(rb.getString("JPANE_LOST_CONNECTION"));
		
	// If one of the title keys is absent, everything assigned above already shows the new language
	// while the titles and the fields after them keep the old text.
	STR_TLE_EVAL= encodingConvert(rb.getString("STR_TLE_EVAL"));
	STR_TLE_SERVER= encodingConvert(rb.getString("STR_TLE_SERVER"));
	STR_TLE_ORDER= encodingConvert(rb.getString("STR_TLE_ORDER"));
	STR_TLE_PRODUCT= encodingConvert(rb.getString("STR_TLE_PRODUCT"));
	STR_TLE_MEMVAL= encodingConvert(rb.getString("STR_TLE_MEMVAL"));
	STR_TLE_MEMPRO = encodingConvert(rb.getString("STR_TLE_MEMPRO"));
	STR_TLE_SURVEY= encodingConvert(rb.getString("STR_TLE_SURVEY"));
	STR_TLE_INFO= encodingConvert(rb.getString("STR_TLE_INFO"));
	STR_TLE_CONFIRM= encodingConvert(rb.getString("STR_TLE_CONFIRM"));
	STR_TLE_SUPPORT= encodingConvert(rb.getString("STR_TLE_SUPPORT"));
	STR_TLE_IMPORT= encodingConvert(rb.getString("STR_TLE_IMPORT"));
	STR_TLE_EXPORT= encodingConvert(rb.getString("STR_TLE_EXPORT"));
	STR_TLE_REPORT= encodingConvert(rb.getString("STR_TLE_REPORT"));

STR_TBL_COL3=encodingConvert(rb.getString("STR_TBL_COL3"));
STR_TBL_COL4=encodingConvert(rb.getString("STR_TBL_COL4"));
STR_ADD_NOCONNECT=encodingConvert(rb.getString("STR_ADD_NOCONNECT"));

// The strings from here on come last in the assignment order, so they are the first to be left
// stale when any earlier key is missing.
LBL_PP_HEADING =encodingConvert(rb.getString("LBL_PP_HEADING"));
LBL_PP_MESSAGE1=encodingConvert(rb.getString("LBL_PP_MESSAGE1"));
LBL_PP_MESSAGE2=encodingConvert(rb.getString("LBL_PP_MESSAGE2"));
 
LBL_PP_EMAIL =encodingConvert(rb.getString("LBL_PP_EMAIL"));
LBL_PP_POSTAL =encodingConvert(rb.getString("LBL_PP_POSTAL"));
LBL_PP_PHONE  =encodingConvert(rb.getString("LBL_PP_PHONE"));

STR_PP_TITLE  =encodingConvert(rb.getString("STR_PP_TITLE"));
STR_PP_ERR_EMAIL_PREF  =encodingConvert(rb.getString("STR_PP_ERR_EMAIL_PREF"));
STR_PP_ERR_MAIL_PREF =encodingConvert(rb.getString("STR_PP_ERR_MAIL_PREF"));
STR_PP_ERR_PHONE_PREF  =encodingConvert(rb.getString("STR_PP_ERR_PHONE_PREF"));


  // Reached only when every key above was found. An entering line in the debug log without this
  // exiting line marks a load that stopped part-way.
  DebugManager.debug("IS","***Exiting GUILabels.convertedGetString");

  }



  /**
   * Returns its argument unchanged, so each field holds exactly the string the bundle produced,
   * and a null argument comes back as null. Every assignment in convertedGetString passes through
   * this one method, so a conversion placed here would apply to every loaded label at once. Fields
   * given initialisers in their declarations do not pass through it.
   */
  public static String encodingConvert(String s)
   {
	  return s;

   }




}
