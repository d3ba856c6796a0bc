package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.BundlePDFNotFoundException;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.LicenseFilePermissionsException;
import com.hp.ov.lic.exception.LocaleFileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.exception.PasswordException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.pdf.Feature;
import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.util.Decrypt;
import com.hp.ov.lic.util.FileNameEncrypt;
import com.hp.ov.lic.util.GUILabels;
import java.awt.event.WindowAdapter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.UIManager;

public class SecurityModule extends WindowAdapter 
{
  // Variables *********************************************************************************

  private LicenseFile theLicenseFile;                // license file object
  /**
   * Element 0 is the primary bundle. Product code, version, IO settings and node type are read
   * from it.
   */
  private Vector thePDF;            // array of PDF bundle objects
  /**
   * These are the authorized features that the can-run and feature checks match against.
   */
  private Vector featInfos;                         // array of FeatureInfo objects
  private Err theError;                             // reference to the Error object
  private FileNameEncrypt fEnc;
  /**
   * This maps a value to a bundle index, stored as a string.
   */
  private Hashtable pdfEntries;
   
  /**
   * While this is false, the labels follow the JVM locale when it is supported.
   */
  private static boolean blnUseDefaultLang = false;  // use default language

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
            Feature feature = (Feature)((PDF)thePDF.elementAt(i)).getFeature(fInfo.getFeatureID(), fInfo.getVersion());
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
        Feature feature = (Feature)((PDF)thePDF.elementAt(i)).getFeature(featInfo.getFeatureID(), featInfo.getVersion());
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
          Feature feature = (Feature)((PDF)thePDF.elementAt(i)).getFeature(fInfo.getFeatureID(), fInfo.getVersion());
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
      feature = (Feature)((PDF)thePDF.elementAt(i)).getFeature(ID, aVersion);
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

}
