package com.hp.ov.lic.sm;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.LicenseFilePermissionsException;
import com.hp.ov.lic.exception.LocaleFileException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.PSDException;
import com.hp.ov.lic.exception.PasswordException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.pim.Customer;
import com.hp.ov.lic.pim.Machine;
import com.hp.ov.lic.ui.CommuniScreen;
import com.hp.ov.lic.ui.InitialScreen;
import com.hp.ov.lic.util.FileNameEncrypt;
import com.hp.ov.lic.util.FollowMagnifier;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.PPPData;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Extends WindowAdapter so it can be registered as a window listener; windowClosing works through
 * the static instance_, which must be set before any window closes.
 */
public class SecurityModule extends WindowAdapter {
	private static SecurityModule instance_ = null;          // Pointer to the instantiated singleton SecurityModule
	private Vector		thePDF=null;            			// Vector of PDFs
    private Err          theError = null;  					// Error handle for bubbling errors up the call stack
	private FileNameEncrypt fEnc=null;
	private Hashtable   pdfEntries=null;
    private static String   strDataDir;    // Data directory name
	private Customer	theCustomer = null;
	private Machine	theMachine = null;
    private CommuniScreen firstScreen;
    private InitialScreen   iniScreen;
	private Hashtable   productTable;
	private Vector vecCatalogInfo;
    private String strLicFilePath;
	
	private boolean blnWindows;     //true on windows platform
	private static boolean blnFullAutoInstall;          //true for a fully automatic install
	private static boolean	blnMinimalIntegration;
	private static boolean	blnGeneratePasswords;
	private boolean	blnSilentInstall;
	private boolean	blnClose;
	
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
			Enumeration enumAddedProducts  = productTable.keys();
			while(enumAddedProducts.hasMoreElements()){
				DebugManager.debug("SAI","entered for loop successfully in PIM.getPwds()");
				String strKey = (String)enumAddedProducts.nextElement();
				StringTokenizer token = new StringTokenizer(strKey,"|");
				String strProd = token.nextToken();
				String strDesc = token.nextToken();
				Integer intLTUs = (Integer)productTable.get(strKey);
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
     
}
