/*
 * Shows, read-only, the machine details, a product table and the customer and corporate contact
 * fields held by the shared SecurityModule, and lets the user go back, cancel or continue. The
 * no-argument constructor builds the hidden frame, the CustomerProfile and SurveyInfo constructors
 * attach a table model, and setFieldsData refills the labels and rows from theSM before the frame
 * is shown. Next either hands off to ContactInfo when there is no connection, or runs
 * theSM.getPwds in a SwingWorker whose finished() turns the caught PPPException subtype into an
 * error dialog or opens Confirmation. When passwords are generated, a file chooser first sets the
 * license file path. Back returns to SurveyInfo or CustomerProfile, and Cancel ends the run
 * through theSM's error, status and close flags.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUIErrorGeneratingPwds;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.LTUExceededException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.PasswordException;
import com.hp.ov.lic.exception.ReadOnlyException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.uihelper.ImagePanel;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.PPPData;
import com.hp.ov.lic.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

/**
 * Listens for its own Back, Next and Cancel buttons. The Help button gets its action from the help
 * broker instead, so actionPerformed never sees it.
 */
public class InfoSummary extends JFrame implements ActionListener {

    /**
     * Next screen after a successful password request. showConfirmation replaces it with a new
     * instance every time, so a value given through the constructor or setConfirmation is
     * overwritten there.
     */
    private Confirmation	  confirm;
    /**
     * Set only by the SurveyInfo constructor. While non-null, Back returns to the survey screen,
     * and cp is not used.
     */
    private SurveyInfo	 si;
    /**
     * SecurityModule singleton fetched in the constructor. Every label value, every table row and
     * the password request come from it, and it also receives this frame's window events.
     */
    SecurityModule   theSM;
    /**
     * Previous screen that Back returns to when si is null. Set only by the CustomerProfile
     * constructor.
     */
    private CustomerProfile   cp;
    /**
     * Created on the first Next press made without a connection, and reused on later presses.
     */
    private ContactInfo	 contact;
    private InfoSummary 	is;
    /**
     * Stays null when the help set cannot be found or loaded, and is passed to the help broker
     * either way.
     */
    private HelpSet mainHelpSet;
    private HelpBroker mainHelpBroker;
    private Image img;
    /**
     * File picked in the chooser while passwords are generated. It is reset to null before each
     * chooser run, and the second worker's finished() reads it for the read-only message.
     */
    File selectedFile=null;
   /**
    * Table model; null unless the CustomerProfile or SurveyInfo constructor built it, and
    * setJTable depends on it being set.
    */
   private MyTableModel tm;
   private int intHelpX;
   private int intHelpY;

    /**
     * Set by the first addNotify so that the insets are added to the frame size only once.
     */
    boolean blnFrameSizeAdjusted = false;

    // the frame's border layout holds 3 panels: buttons, image and content

    private JLabel jlblIPAddress 		= new JLabel();
    private JLabel jlblHost 			= new JLabel();
    private JLabel jlblPlatform 		= new JLabel();
    private JLabel jlblIPAddress_val 	= new JLabel();
    private JLabel jlblHost_val 		= new JLabel();
    private JLabel jlblPlatform_val 	= new JLabel();
    
    private JLabel jlblFname    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblFname_val        = new JLabel();
    private JLabel jlblPrefix   		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblPrefix_val       = new JLabel();
    private JLabel jlblMname    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblMname_val        = new JLabel();
    private JLabel jlblLname    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblLname_val        = new JLabel();
      private JLabel jlblTitle    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblTitle_val        = new JLabel();
    private JLabel jlblCname    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblCname_val        = new JLabel();
    private JLabel jlblAddress  		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblAddress_val      = new JLabel();
    private JLabel jlblAddress1 		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblAddress1_val   	= new JLabel();
    
    private JLabel jlblHQAddress  		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblHQAddress_val 	= new JLabel();
    private JLabel jlblHQAddress1 		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblHQAddress1_val 	= new JLabel();
    
    private JLabel jlblCity     		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblCity_val      	= new JLabel();
    private JLabel jlblHQCity     		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblHQCity_val      	= new JLabel();
    private JLabel jlblState    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblState_val    	= new JLabel();
    private JLabel jlblHQState    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblHQState_val    	= new JLabel();
    private JLabel jlblPostal    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblPostal_val    	= new JLabel();
    private JLabel jlblHQPostal    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblHQPostal_val    	= new JLabel();
    private JLabel jlblCountry  		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblCountry_val      = new JLabel();
    private JLabel jlblHQCountry		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblHQCountry_val    = new JLabel();
    private JLabel jlblPhone    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblPhone_val    	= new JLabel();
    private JLabel jlblExtn     		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblExtn_val     	= new JLabel();
    private JLabel jlblFax      		= new  JLabel("",SwingConstants.LEFT );
    private JLabel jlblFax_val     		= new JLabel();
    private JLabel jlblEmail    		= new  JLabel("",SwingConstants.LEFT);
    private JLabel jlblEmail_val    	= new JLabel();
    /**
     * Scrolls the grid of customer fields, which holds more rows than fit in the frame.
     */
    private MyJScrollPane jscrollpane1 	= new MyJScrollPane (this);

    /**
     * Holds no view until a table constructor puts jtable1 into it.
     */
    private  JScrollPane jscrollTable = new JScrollPane();
    JTable jtable1 = new JTable();

    private ImagePanel imagePanel 	= new ImagePanel();
    /**
     * Icon handed to MyHelpBroker, and loaded from the same path as the frame icon.
     */
    private ImageIcon helpIcon=new ImageIcon(PPPData.STR_ICOIMG);
    private JButton	jbtnBack	= new JButton();
    private JButton	jbtnNext	= new JButton();
    private JButton	jbtnCancel	= new JButton();
    private JButton	jbtnHelp	= new JButton();
    private JFileChooser chooser;

	/**
	 * One constraints object shared by every addComponent call; each call overwrites all of its
	 * fields before adding, so no setting leaks from one component to the next.
	 */
	private GridBagConstraints gbc = new GridBagConstraints();

	/**
	 * A text field's background, darkened one step; the table uses it so the rows look greyed out
	 * and read-only.
	 */
	private Color clrGrayed=new JTextField().getBackground().darker();

    /**
     * Builds every panel, label and button and wires the listeners, but leaves the frame hidden
     * and the labels empty. The product table and the label values are filled in later by the
     * other constructors and by setFieldsData.
     */
    public InfoSummary()
    {
        DebugManager.debug("IS", "entered into Default constructor InfoSummary()");
        theSM = SecurityModule.getSM();

        // Without a SecurityModule nothing can be shown, so the frame is disposed and construction
        // stops before any component is added.
        if (theSM == null) {
           DebugManager.debug("SAI", "InfoSummary<init>, Fatal error: theSM not initialized");
           dispose();
           return;
        }

        // Create components
				JPanel mainPanel 		= new JPanel();
				JPanel contentPanel		= new JPanel();
				JPanel buttonPanel 		= new JPanel();
				JPanel machinePanel		= new JPanel();
				// Three rows, each holding a label and its value, for IP address, host name and
				// platform.
				TitledBorder mPanelborder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),GUILabels.BOX_MACHINE,TitledBorder.LEFT,TitledBorder.TOP);
				machinePanel.setBorder( mPanelborder );
				machinePanel.setLayout( new GridLayout(3,2,0,0) );
				// The leading spaces indent each label text from the panel's left border; the same
				// prefix is used for every field label below.
				jlblIPAddress.setText("    " + GUILabels.LBL_IPADDR);
				machinePanel.add(jlblIPAddress);
				machinePanel.add(jlblIPAddress_val);

				jlblHost.setText("    " + GUILabels.LBL_HOST_NAME);
				machinePanel.add(jlblHost);
				machinePanel.add(jlblHost_val);

				jlblPlatform.setText("    " + GUILabels.LBL_CUST_PLTFRM);
				machinePanel.add(jlblPlatform);
				machinePanel.add(jlblPlatform_val);

			    // now create product panel

				JPanel productPanel = new JPanel();
				productPanel.setLayout( new BorderLayout() );
				TitledBorder pPanelborder = BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder( 0, 0, 0, 0 ),GUILabels.BOX_PRODUCT,TitledBorder.LEFT ,TitledBorder.ABOVE_TOP );
				productPanel.setBorder( pPanelborder );
				// Scroll bars appear only when the table overflows, and each arrow click moves 20
				// pixels.
				jscrollTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				jscrollTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				jscrollTable.getVerticalScrollBar().setUnitIncrement(20);
			 	productPanel.add(jscrollTable);
				//Create Customer panel..
				JPanel customerFieldsPanel	= new JPanel();
				customerFieldsPanel.setLayout( new GridBagLayout() );

				// Each field takes one grid row. The label goes in column 0, and nColumn++ moves
				// to column 1 for the value. nRow++ after the value moves to the next row, and
				// nColumn=0 resets the column for each new pair.
				int nColumn=0;
				int nRow=0;

				// Prefix

				jlblPrefix.setText("    " + GUILabels.LBL_IS_PFIX);
				addComponent( customerFieldsPanel, jlblPrefix, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    // Values get weightx 1.0 and labels 0.0, so any spare width goes to the value
			    // column and the labels stay at their preferred width.
			    addComponent( customerFieldsPanel, jlblPrefix_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			  	// First Name

				jlblFname.setText( "    " + GUILabels.LBL_IS_FNAME);
				nColumn=0;
			    addComponent( customerFieldsPanel, jlblFname, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblFname_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Middle Initial

				jlblMname.setText( "    " + GUILabels.LBL_CUST_MI);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblMname, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblMname_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Last Name
				jlblLname.setText( "    " + GUILabels.LBL_IS_LNAME);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblLname, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblLname_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Title

				jlblTitle.setText( "    " + GUILabels.LBL_CUST_TITLE);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblTitle, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    addComponent( customerFieldsPanel, jlblTitle_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Company Name

				jlblCname.setText( "    " + GUILabels.LBL_IS_CNAME);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblCname, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    addComponent( customerFieldsPanel, jlblCname_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Address 1

				jlblAddress.setText( "    " + GUILabels.LBL_IS_ADDRESS);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblAddress, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblAddress_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Address 2

				nColumn=0;
				// This label is never given text, so the second address line appears as a value
				// under the first address with a blank label beside it.
				addComponent( customerFieldsPanel, jlblAddress1, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblAddress1_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    // City

				jlblCity.setText( "    " + GUILabels.LBL_IS_CITY);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblCity, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblCity_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// State

				jlblState.setText( "    " + GUILabels.LBL_CUST_ST_PROV);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblState, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblState_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Postal Code

				jlblPostal.setText( "    " + GUILabels.LBL_IS_POST);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblPostal, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    addComponent( customerFieldsPanel, jlblPostal_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Country

				jlblCountry.setText( "    " + GUILabels.LBL_IS_COUNTRY);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblCountry, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    addComponent( customerFieldsPanel, jlblCountry_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Phone

				jlblPhone.setText( "    " + GUILabels.LBL_CUST_PHONE);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblPhone, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    addComponent( customerFieldsPanel, jlblPhone_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Extension

				jlblExtn.setText( "    " + GUILabels.LBL_EXTN);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblExtn, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    addComponent( customerFieldsPanel, jlblExtn_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Fax Number

				jlblFax.setText( "    " + GUILabels.LBL_CUST_FAX);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblFax, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			  	addComponent( customerFieldsPanel, jlblFax_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Email

				jlblEmail.setText( "    " + GUILabels.LBL_CUST_EMAIL);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblEmail, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

			    addComponent( customerFieldsPanel, jlblEmail_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);


						// Corporate Address
				jlblHQAddress.setText( "    " + GUILabels.LBL_CUST_CORPORATE);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblHQAddress, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblHQAddress_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Corporate Address 2
				nColumn=0;
				// Blank label, like the one for Address 2, so the second corporate address line
				// sits under the first.
				addComponent( customerFieldsPanel, jlblHQAddress1, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblHQAddress1_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Corporate City

				jlblHQCity.setText( "    " + GUILabels.LBL_CUST_HQCITY);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblHQCity, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblHQCity_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Corporate State

				jlblHQState.setText( "    " + GUILabels.LBL_CUST_ST_PROV);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblHQState, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblHQState_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Corporate Postalcode

				jlblHQPostal.setText( "    " + GUILabels.LBL_CUST_HQPOST);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblHQPostal, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblHQPostal_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				// Corporate Country

				jlblHQCountry.setText( "    " + GUILabels.LBL_CUST_HQCOUNTRY);
				nColumn=0;
				addComponent( customerFieldsPanel, jlblHQCountry, nColumn++, nRow, 1, 1,
			  			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);

				addComponent( customerFieldsPanel, jlblHQCountry_val, nColumn, nRow++, 1, 1,
			  			1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST,
			  			1, 1, 0, 0, 0, 0);




				// The customer grid becomes the scroll pane's view; setViewportView sets it as the
				// viewport's single child.
				jscrollpane1.getViewport().add( customerFieldsPanel );
				jscrollpane1.setViewportView( customerFieldsPanel );
				// The vertical bar is always visible, which keeps the view width the same whether
				// or not the grid overflows.
				jscrollpane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				jscrollpane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				jscrollpane1.getVerticalScrollBar().setUnitIncrement(20);

				JPanel customerPanel 		= new JPanel();
				customerPanel.setLayout( new BorderLayout() );
				TitledBorder cPanelborder = BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder( 0, 0, 0, 0 ),GUILabels.BOX_CUSTOMER,TitledBorder.LEFT,TitledBorder.ABOVE_TOP);
				customerPanel.setBorder(cPanelborder);
				customerPanel.add(jscrollpane1);
				contentPanel.setLayout( new GridBagLayout() );
				// The machine row has weighty 0 and keeps its height. The product and customer
				// rows both have weighty 1.0, so they split any extra height equally. All three
				// rows span the full width.
				addComponent( contentPanel, machinePanel, 0, 0, GridBagConstraints.REMAINDER, 1,
			  			1.0, 0.0, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
			  			1, 1, 1, 1, 1, 1);
				addComponent( contentPanel, productPanel, 0, 1, GridBagConstraints.REMAINDER, 1,
			  			1.0, 1.0, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
			  			1, 1, 1, 1, 1, 1);
				addComponent( contentPanel, customerPanel, 0, 2, GridBagConstraints.REMAINDER, 1,
			  			1.0, 1.0, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
			  			1, 1, 1, 1, 1, 1);

				// A disabled, line-wrapping text area is used so the heading wraps by word while
				// looking like a label. The disabled text colour is set to a label's foreground,
				// so the text is not drawn greyed.
				JTextArea jlblHeading             = new JTextArea();
                jlblHeading.setText(GUILabels.LBL_INFO_HEADING1);
                jlblHeading.setEditable(false);

                Color c1=new JLabel().getForeground();
                jlblHeading.setEnabled(false);
                jlblHeading.setLineWrap(true);
                jlblHeading.setWrapStyleWord(true);
                Color c=mainPanel.getBackground();
                // Copying the colours and font into new plain Color and Font objects keeps them
                // from being UIResource values, which a look-and-feel update would replace with
                // defaults.
                Color c2=new Color(c.getRed(),c.getGreen(),c.getBlue());
                jlblHeading.setBackground(c2);
                Color c3=new Color(c1.getRed(),c1.getGreen(),c1.getBlue());
                jlblHeading.setDisabledTextColor(c3);
                Font f1=new JLabel().getFont();
                Font f=new Font(f1.getFamily(),f1.getStyle(),f1.getSize());
                jlblHeading.setFont(f);

		// Heading on top and content filling the rest, with empty margins of 10, 5, 20 and 15
		// pixels (top, left, bottom, right).
		mainPanel.setLayout( new BorderLayout() );
				mainPanel.add(jlblHeading, BorderLayout.NORTH );
				mainPanel.add(contentPanel, BorderLayout.CENTER );
				mainPanel.setBorder(BorderFactory.createEmptyBorder( 10, 5, 20, 15 ));

			//Button panel;
			buttonPanel.setLayout( new GridBagLayout() );
			buttonPanel.setBorder( BorderFactory.createEmptyBorder( 5, 15, 15, 15 ) );


			// Button geometry comes from theSM, so all screens that use the same metrics line up
			// their buttons.
			int intButtonWidth	= theSM.getButtonWidth();
			int intHGap			= theSM.getHGap();
			int	intDefaultPad 	= theSM.getGridBagDefaultInternalPadding();

			// all label widths are measured with one unlabelled button
			JButton dummyButton=new JButton();
			int intStringWidth	= dummyButton.getFontMetrics(dummyButton.getFont()).stringWidth(GUILabels.BTN_BACK);
			// ipadx tops each button up to the common width. For example, a width of 90, a text
			// width of 40 and a default padding of 10 give a pad of 40. When the text plus padding
			// does not fit inside the width, the pad stays at 1.
			int intButtonPad = 1;
			if (intButtonWidth > (intStringWidth + intDefaultPad))
				intButtonPad = intButtonWidth - intStringWidth - intDefaultPad;

			jbtnBack.setText(GUILabels.BTN_BACK);
			addComponent( buttonPanel, jbtnBack, 0, 0, 1, 1,
			  			0.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.CENTER,
			  			0, intHGap, 0, 0, intButtonPad, 1);

			// The Next label depends on the mode: save-to-file while generating passwords,
			// get-password with a connection, and plain next without one. The width of the chosen
			// label is what gets measured.
			intButtonPad = 1;
			if(theSM.isGeneratePasswords()) {
				jbtnNext.setText(GUILabels.BTN_SAVETOFILE);
				intStringWidth	= dummyButton.getFontMetrics(dummyButton.getFont()).stringWidth(GUILabels.BTN_SAVETOFILE);
			}
			else {
				jbtnNext.setText(GUILabels.BTN_GET_PWD);
				intStringWidth	= dummyButton.getFontMetrics(dummyButton.getFont()).stringWidth(GUILabels.BTN_GET_PWD);

				if(!theSM.hasConnection())	{
					jbtnNext.setText(GUILabels.BTN_NEXT);
					intStringWidth	= dummyButton.getFontMetrics(dummyButton.getFont()).stringWidth(GUILabels.BTN_NEXT);
				}
			}

			// The Help button's left inset starts at one button width plus two gaps. If the Next
			// label overflows the button width, the inset shrinks by the overflow and a further
			// 40. For example, a width of 90 and a gap of 10 give 110; with a text width of 100 it
			// becomes 110 - 10 - 40 = 60.
			int intHelpPosition	= intButtonWidth+2*intHGap;
			if (intButtonWidth > (intStringWidth + intDefaultPad))
				intButtonPad = intButtonWidth - intStringWidth - intDefaultPad;
			else
				intHelpPosition=intHelpPosition-(intStringWidth-intButtonWidth)-40;

			addComponent( buttonPanel, jbtnNext, 1, 0, 1, 1,
			  			0.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.CENTER,
			  			0, intHGap, 0, 0, intButtonPad, 1);

			intButtonPad = 1;
			intStringWidth	= dummyButton.getFontMetrics(dummyButton.getFont()).stringWidth(GUILabels.BTN_CANCEL);
			if (intButtonWidth > (intStringWidth + intDefaultPad))
				intButtonPad = intButtonWidth - intStringWidth - intDefaultPad;

			jbtnCancel.setText(GUILabels.BTN_CANCEL);
			addComponent( buttonPanel, jbtnCancel, 2, 0, 1, 1,
			  			0.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.CENTER,
			  			0, intHGap, 0, 0, intButtonPad, 1);

			intButtonPad = 1;
			intStringWidth	= dummyButton.getFontMetrics(dummyButton.getFont()).stringWidth(GUILabels.BTN_HELP);
			if (intButtonWidth > (intStringWidth + intDefaultPad))
				intButtonPad = intButtonWidth - intStringWidth - intDefaultPad;

			jbtnHelp.setText(GUILabels.BTN_HELP);
			// Help is the only button with a right inset, which keeps the row's last button clear
			// of the panel edge.
			addComponent( buttonPanel, jbtnHelp, 3, 0, 1, 1,
			  			0.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.CENTER,
			  			0, intHelpPosition, 0, intHGap, intButtonPad, 1);

			// A bad image URL or a vetoed property change is only logged, and construction
			// continues without the picture.
			try {
				imagePanel.setImageURL( new URL(GUILabels.IMG_FILE) );
				imagePanel.setStyle(1);
			}
			catch (MalformedURLException mue) {
				DebugManager.debug("IS", "InfoSummary(): " + mue.getMessage());
			}
			catch (PropertyVetoException pve) {
				DebugManager.debug("IS", "Infosummary(): " + pve.getMessage());
			}

			JPanel piPanel = new JPanel();
			piPanel.setLayout(new BorderLayout());
			// The side image panel keeps a fixed preferred size of 150 by 336 pixels on the
			// frame's west side.
			piPanel.setPreferredSize(new Dimension(150,336));
			piPanel.add(imagePanel);

				//
				// code for Help System
	            //
	            
	             URL hsURL;	             
				try {
					// The help set is picked by the interface language, Japanese, German or
					// French, and falls back to the English set for any other value.
					if(GUILabels.strLanguage.equals(GUILabels.LANG_JP))
						hsURL = HelpSet.findHelpSet(null, PPPData.INFOSUMMARY_JPHELPURL); 
					else if(GUILabels.strLanguage.equals(GUILabels.LANG_DE))
						hsURL = HelpSet.findHelpSet(null, PPPData.INFOSUMMARY_DEHELPURL); 
					else if(GUILabels.strLanguage.equals(GUILabels.LANG_FR))
						hsURL = HelpSet.findHelpSet(null, PPPData.INFOSUMMARY_FRHELPURL);	
				    else // In the case no language match -use the English version 
				        hsURL = HelpSet.findHelpSet(null, PPPData.INFOSUMMARY_HELPURL);					

					mainHelpSet = new HelpSet(null, hsURL);
				} catch (HelpSetException ee) {
	                DebugManager.debug("SAI", "exception in Infosummary screen while creating helpset" + ee.getMessage());
			    }

                // enableHelpOnButton makes the Help button open the info-summary topic. The help
                // window opens at a fixed position and size.
                mainHelpBroker = new MyHelpBroker(mainHelpSet, helpIcon);
                mainHelpBroker.enableHelpOnButton(jbtnHelp ,PPPData.HELPTOPIC_INFOSUMMARY ,mainHelpSet);
                mainHelpBroker.setLocation(new Point( 460, 90));
                mainHelpBroker.setSize(new Dimension(520,400));


			// Add listeners to the screen
			addWindowListener(theSM);
			jbtnBack.addActionListener(this);
			jbtnCancel.addActionListener(this);
			jbtnNext.addActionListener(this);

			// This size is the content size; addNotify later adds the window insets to it.
			setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);
			setVisible(false);
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			img = getToolkit().getImage (PPPData.STR_ICOIMG);
			setIconImage(img);
			setResizable(false);
			setTitle(GUILabels.STR_TLE_INFO);
				getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);
				getContentPane().add(piPanel,java.awt.BorderLayout.WEST);
				getContentPane().add(mainPanel,java.awt.BorderLayout.CENTER);

	  	// Focus starts on Next so that Enter or Space acts on it first.
	  	jbtnNext.requestFocus();
	    DebugManager.debug("IS", "exit from Default constructor InfoSummary()");
	}


	/**
	 * Adds c to container using the shared constraints: grid cell and span, resize weights, fill
	 * and anchor, insets given as top, left, bottom and right, and internal padding w and h.
	 */
	void addComponent(Container container,
			  Component c,
			  int gridx, int gridy,
			  int gridwidth, int gridheight,
			  double weightx, double weighty,
			  int fill, int anchor,
			  int t, int l, int b, int r,
			  int w, int h) {
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.fill=fill;
		gbc.anchor=anchor;
		gbc.insets.top = t;
		gbc.insets.left = l;
		gbc.insets.bottom = b;
		gbc.insets.right = r;
		gbc.ipadx = w;
		gbc.ipady = h;
		container.add(c, gbc);
    	}

    /**
     * Builds the full frame, then replaces the default title with strTitle.
     */
    public InfoSummary(String strTitle)
    {
        this();
        DebugManager.debug("IS", "entered into Non-Default constructor InfoSummary(String strTitle)");        
		setTitle(strTitle);
		DebugManager.debug("IS", "exit from Non-Default constructor InfoSummary(String strTitle)");
    }

    /**
     * Builds the full frame and keeps c as the confirmation screen, although showConfirmation
     * later replaces it with a new instance.
     */
    public InfoSummary(Confirmation c){
        this();
        DebugManager.debug("IS", "entered into Non-Default constructor InfoSummary(Confirmation confirm)");        
		confirm=c;
		DebugManager.debug("IS", "exit from Non-Default constructor InfoSummary(Confirmation confirm)");
    }

    /**
     * Used when arriving from CustomerProfile. The model reads the table rows from theSM right
     * away. Header reordering and header clicks are disabled. Auto-resize mode 0 turns automatic
     * resizing off, so the preferred widths set by setTableColWidths hold and a horizontal bar
     * appears when they overflow.
     */
    public InfoSummary(CustomerProfile cm){
        this();
        DebugManager.debug("IS", "entered into Non-Default constructor InfoSummary(CustomerProfile cp, SecurityModule theSM)");
        cp=cm;
	    tm = new MyTableModel(this);
		jtable1.setModel(tm);
		//Background color for the table grayed out
		jtable1.setBackground(clrGrayed);
		jtable1.getTableHeader().setReorderingAllowed(false);
		jtable1.getTableHeader().setEnabled(false);
		jtable1.setAutoResizeMode(0);
		setTableColWidths();
		jscrollTable.setViewportView(jtable1);

       DebugManager.debug("IS", "exit from Non-Default constructor InfoSummary(CustomerProfile cp, SecurityModule theSM)");
    }

    /**
     * Same table setup as the CustomerProfile constructor, but it remembers the survey screen, so
     * Back returns there.
     */
    public InfoSummary(SurveyInfo sm){
        this();

        DebugManager.debug("IS", "entered into Non-Default constructor InfoSummary(SurveyInfo si, SecurityModule theSM)");
        si=sm;

	    tm = new MyTableModel(this);
	   	jtable1.setModel(tm);
	   	//Background color for the table grayed out
	   	jtable1.setBackground(clrGrayed);
	   	jtable1.setAutoResizeMode(0);
	   	jtable1.getTableHeader().setReorderingAllowed(false);
		jtable1.getTableHeader().setEnabled(false);
		setTableColWidths();
		jscrollTable.setViewportView(jtable1);

        DebugManager.debug("IS", "exit from Non-Default constructor InfoSummary(SurveyInfo si, SecurityModule theSM)");
    }

	/**
	 * The first two columns get their header width plus 30. The description column starts with
	 * whatever remains of 420 and grows to the widest description, measured with the cell
	 * renderer's font, plus one more allowance. For example, headers 50 and 60 wide give 80 and
	 * 90, leaving 250; a widest description of 310 and a max advance of 12 make it 322. With no
	 * rows the loop is skipped and the description column stays at 250.
	 */
	private void setTableColWidths() {

		JLabel jl1=new JLabel();

		int nMax=0;

		String strPoint1=jtable1.getColumnName(0);
		strPoint1=strPoint1.trim();

		int nStringWidth=(jl1.getFontMetrics(jl1.getFont()).stringWidth(strPoint1));
		int initColWidth0=nStringWidth+30;

		strPoint1=jtable1.getColumnName(1);
		strPoint1=strPoint1.trim();
		nStringWidth=(jl1.getFontMetrics(jl1.getFont()).stringWidth(strPoint1));
		int initColWidth1=nStringWidth+30;

		// the three columns share 420; the description column gets what is left
		int initColWidth2=420-initColWidth0-initColWidth1;

		String tblData;

		// Each column-2 value is cast to String and trimmed, so every row's description must be a
		// non-null String.
		for(int i=0;i<jtable1.getRowCount();i++) {
			tblData=(String)jtable1.getValueAt(i,2);
			Component rendererComp=jtable1.getCellRenderer(i,2).
		  		getTableCellRendererComponent(jtable1,tblData,false,false,i,2);
			nMax=(rendererComp.getFontMetrics(rendererComp.getFont()).
		  		stringWidth(tblData.trim()));

			if (initColWidth2<nMax) {
				initColWidth2=nMax;
			}
			// The extra allowance is added once, after the last row is measured: the font's
			// maximum advance, or 30 when the font metrics report -1 for it.
			if(i==jtable1.getRowCount()-1) {
				if (rendererComp.getFontMetrics(rendererComp.getFont()).getMaxAdvance()!=-1)
					initColWidth2+=rendererComp.getFontMetrics(rendererComp.getFont()).getMaxAdvance();

				else initColWidth2+=30;
			}
		}

		jtable1.getColumnModel().getColumn(0).setPreferredWidth(initColWidth0);
		jtable1.getColumnModel().getColumn(1).setPreferredWidth(initColWidth1);
		jtable1.getColumnModel().getColumn(2).setPreferredWidth(initColWidth2);
	}

	/**
	 * The size captured before super.addNotify is the content size set in the constructor. Once
	 * the peer exists and the insets are known, the frame grows by them. For example, 600 by 400
	 * with left and right insets of 4, a top of 30 and a bottom of 4 becomes 608 by 434. The flag
	 * stops a repeat addNotify from growing the frame again.
	 */
	@Override
	public void addNotify() {
        DebugManager.debug("IS", "entered into addNotify() method  of InfoSummary");

		Dimension size = getSize();
		super.addNotify();
		if (blnFrameSizeAdjusted)
			return;
		blnFrameSizeAdjusted = true;
		Insets ins = getInsets();
		setSize( ins.left + ins.right + size.width,
				 ins.top + ins.bottom + size.height);
        DebugManager.debug("IS", "exit from addNotify() method  of InfoSummary");

	}

	/**
	 * Handles Next, Back and Cancel. Any RuntimeException thrown while a branch runs inside this
	 * call shows a fatal-error dialog and closes the application through theSM.
	 */
	public void actionPerformed(ActionEvent e)
	{
        DebugManager.debug("IS", "entered into actionPerformed() method of InfoSummary");
        try
        {
		if (e.getSource()==jbtnNext)
		{
		     // Buttons stay disabled and the wait cursor stays on until a later step re-enables
		     // them or this frame is hidden.
		     setButtonsDisabled();
		     setCursor(GUILabels.WAIT_CURSOR);
			if(theSM.hasConnection())
			{
                     if(!theSM.isGeneratePasswords())
                    {
                    //
                    // Now write catalog info in a *separate thread*
                    //

                        SwingWorker worker = new SwingWorker() {
                                PPPException pe;


                                        public Object construct(){
                                                // Unless theSM is in minimal integration mode, the
                                                // catalog is written before the passwords are
                                                // requested.
                                                if (!theSM.isMinimalIntegration())
                                                    theSM.writeCataLogInfoToFile();
                                                pe=null;
                                                try {

                                                        DebugManager.debug("SAI", "get Passwords  in InfoSummary.actionPerformed()");
                                                        theSM.getPwds();

                                                } catch (PPPException pppEx) {
                                                        pe = pppEx;
                                                }
                                                return Boolean.TRUE;

                                        } //END CONSTRUCT



                                // The type checks run in this order and the first match wins.
                                // Every error branch shows a dialog, re-enables the buttons and
                                // resets the cursor, so the user can retry. A null pe, or a
                                // PPPException of none of the listed types, fails every isInstance
                                // check and leads to showConfirmation.
                                public void finished() {


                                                if(URLIniFileException.class.isInstance(pe)) {
                                                        DebugManager.debug("SAI", "Error in reading Licence file InfoSummary.theSM.getPwds()" + pe.toString());
                                                        JOptionPane.showMessageDialog(InfoSummary.this,
                                                                GUILabels.JPANE_URL_ERR,
                                                                GUILabels.JPANE_ERROR_TITLE,
                                                                JOptionPane.ERROR_MESSAGE);
                                                        setButtonsEnabled();
                                                        return ;
                                                }

                                                else if(FileException.class.isInstance(pe)) {
                                                           DebugManager.debug("SAI", "Error in reading Licence file InfoSummary.theSM.getPwds()" + pe.toString());

                                                            // In this branch the message names
                                                            // theSM.getLicenseFilePath(), while the read-only
                                                            // branch below uses getLicFilePath().
                                                            JOptionPane.showMessageDialog(InfoSummary.this,
                                                                                                         GUILabels.JPANE_FILE_READ_ONLY1 +  "    "   + "\"" +  new File(theSM.getLicenseFilePath()) + "\"",
                                                                                                         GUILabels.JPANE_ERROR_TITLE,
                                                                                                         JOptionPane.ERROR_MESSAGE);
                                                            setButtonsEnabled();
                                                            return ;
                                               }

                                                else if(PasswordException.class.isInstance(pe)) {
                                                                            DebugManager.debug("SAI", "Error in reading Licence file InfoSummary.theSM.getPwds()" + pe.toString());
                                                                            JOptionPane.showMessageDialog(InfoSummary.this,
                                                                                                         GUILabels.JPANE_FILE_READING_ERR,
                                                                                                         GUILabels.JPANE_ERROR_TITLE,
                                                                                                         JOptionPane.ERROR_MESSAGE);
                                                            setButtonsEnabled();
                                                            return ;


                                                }


                                               else if (GUINoServerException.class.isInstance(pe)) {
                  DebugManager.debug("SAI", "No  connection  to server ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                                                     JOptionPane.showMessageDialog(InfoSummary.this,
                                                                    GUILabels.JPANE_LOST_CONNECTION,
                                                                    GUILabels.JPANE_ERROR_TITLE,
                                                                    JOptionPane.ERROR_MESSAGE);
                                                    setButtonsEnabled();
                                                    return ;
                                                }


                                                else if(GUICommunicationException.class.isInstance(pe)) {
                           DebugManager.debug("SAI", "Exception from ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                            JOptionPane.showMessageDialog(InfoSummary.this,
                            GUILabels.JPANE_COMM_ERR,
                            GUILabels.JPANE_ERROR_TITLE,
                            JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                            return ;

                                                 }

                                                 else if (ReadOnlyException.class.isInstance(pe)) {
                               DebugManager.debug("SAI", "Exception from ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                                JOptionPane.showMessageDialog(InfoSummary.this,
                                                                             GUILabels.JPANE_FILE_READ_ONLY1 +  "    "   + "\"" +  new File(theSM.getLicFilePath()) + "\"",
                                                                             GUILabels.JPANE_ERROR_TITLE,
                                                                             JOptionPane.ERROR_MESSAGE);
                                setButtonsEnabled();
                                return ;
                    }
                                               else if(GUIErrorGeneratingPwds.class.isInstance(pe)) {
                    DebugManager.debug("SAI", "Error generating pwds ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                    JOptionPane.showMessageDialog(InfoSummary.this,
                                                             GUILabels.STR_ERROR_PASSWORD,
                                                             GUILabels.JPANE_ERROR_TITLE,
                                                             JOptionPane.ERROR_MESSAGE);
                    setButtonsEnabled();
                    return ;

                                               }


                                           else if(LTUExceededException.class.isInstance(pe)) {
                                               DebugManager.debug("SAI", "LTU value exceeded  ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                                               // The limit message names theSM's current product
                                               // number between two fixed texts.
                                               JOptionPane.showMessageDialog(InfoSummary.this,
                                                                                                            GUILabels.JPANE_LTU_EXCEEDED1 +  " "  +  theSM.getProdNum() + "\n" + GUILabels.JPANE_LTU_EXCEEDED2 + " " ,
                                                                                                            GUILabels.JPANE_ERROR_TITLE,
                                                                                                            JOptionPane.ERROR_MESSAGE);
                                               setButtonsEnabled();
                                               return;


                                           }


                                                        else if (GUIUnknownException.class.isInstance(pe)) {
                            DebugManager.debug("SAI", "unknown exception generating pwds ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                            // For unknown failures the dialog text is the error description that
                            // theSM's XML data carries, not a fixed label.
                            JOptionPane.showMessageDialog(InfoSummary.this,
                            theSM.getXMLString().strpppErrDesc,
                            GUILabels.JPANE_ERROR_TITLE,
                            JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                            return ;

                                 }



                                                else {
                                                        // Success path: this frame is hidden and the buttons
                                                        // are left disabled, because control passes to the
                                                        // new Confirmation.
                                                        showConfirmation();
                                                        return ;
                               }

                                } //END FINISHED
                        }; //END WORKERTHREAD
                        worker.start();
                   }


                   else {

                            // Password-generation mode: the user first picks the license file,
                            // starting from the working directory, with files only and a custom
                            // approve label.
                            selectedFile = null;
                             chooser = new JFileChooser();
                             File startingPath = new File(".");
                             chooser.setCurrentDirectory(startingPath);
                             chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                             int result = chooser.showDialog(this, GUILabels.BTN_CHOOSE);
                             selectedFile = chooser.getSelectedFile();

                             if(selectedFile != null && result != JFileChooser.CANCEL_OPTION)
                            {

                                String tempFileNameSelected = selectedFile.toString().trim();
                                // The extension is the text after the last dot, trimmed. For
                                // example, "keys.JAR" gives "JAR", which the case-insensitive
                                // check rejects. A name with no dot yields the whole name, because
                                // lastIndexOf returns -1 and substring then starts at 0.
                                String fileExt=tempFileNameSelected.substring(tempFileNameSelected.lastIndexOf(".")+1).trim();

                                if(fileExt.equalsIgnoreCase("jar") || fileExt.equalsIgnoreCase("exe") || fileExt.equalsIgnoreCase("dll"))
                                {
                                                JOptionPane.showMessageDialog(this,
                                                                                                         GUILabels.JPANE__FILE_NOT_VALID,
                                                                                                         GUILabels.JPANE_ERROR_TITLE,
                                                                                                         JOptionPane.ERROR_MESSAGE);
                                                setButtonsEnabled();
                                                return;
                                }
                                else
                                {
                                        // The chosen path is stored in theSM before the worker
                                        // starts, so getPwds runs after the path is set.
                                        theSM.setStrLicFilePath(tempFileNameSelected);

                        SwingWorker worker = new SwingWorker() {

                        PPPException pe;
                        // Unlike the connected worker, this one writes no catalog before
                        // requesting passwords.
                        public Object construct(){

                                        pe=null;
                                try {

                                        DebugManager.debug("SAI", "get Passwords  in InfoSummary.actionPerformed()");
                                        theSM.getPwds();

                                } catch (PPPException pppEx) {
                                        pe = pppEx;
                                }
                        return Boolean.TRUE;

                        } //END CONSTRUCT

                        public void finished() {
                                        if (URLIniFileException.class.isInstance(pe)) {
                                                DebugManager.debug("SAI", "Error in reading  file InfoSummary.theSM.getPwds()" + pe.toString());
                                                JOptionPane.showMessageDialog(InfoSummary.this,
                                                        GUILabels.JPANE_URL_ERR,
                                                        GUILabels.JPANE_ERROR_TITLE,
                                                        JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                                                return ;
                                }



                                 else if(FileException.class.isInstance(pe)){
                                                DebugManager.debug("SAI", "Error in reading  file InfoSummary.theSM.getPwds()" + pe.toString());
                                                // Here a FileException shows the general
                                                // file-reading error text, not the read-only message
                                                // that the connected worker uses.
                                                JOptionPane.showMessageDialog(InfoSummary.this,
                                            GUILabels.JPANE_FILE_READING_ERR,
                                            GUILabels.JPANE_ERROR_TITLE,
                                            JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                                                return;
                                        }



                                else if(PasswordException.class.isInstance(pe)) {
                                                DebugManager.debug("SAI", "Error in reading  file InfoSummary.theSM.getPwds()" + pe.toString());
                                                JOptionPane.showMessageDialog(InfoSummary.this,
                                            GUILabels.JPANE_FILE_READING_ERR,
                                            GUILabels.JPANE_ERROR_TITLE,
                                            JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                                                return;
                                        }


                                else if (GUINoServerException.class.isInstance(pe)) {
                   DebugManager.debug("SAI", "No  connection  to server ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                        JOptionPane.showMessageDialog(InfoSummary.this,
                                GUILabels.JPANE_LOST_CONNECTION,
                                GUILabels.JPANE_ERROR_TITLE,
                                JOptionPane.ERROR_MESSAGE);
                        setButtonsEnabled();
                                                return ;
                                 }



                                else if(GUICommunicationException.class.isInstance(pe)) {
                            DebugManager.debug("SAI", "Exception from ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                                    JOptionPane.showMessageDialog(InfoSummary.this,
                                                                GUILabels.JPANE_COMM_ERR,
                                                              GUILabels.JPANE_ERROR_TITLE,
                                                                 JOptionPane.ERROR_MESSAGE);
                                setButtonsEnabled();
                                return ;


                                 }



                        else if (ReadOnlyException.class.isInstance(pe)) {
                            DebugManager.debug("SAI", "Exception from ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                         // The read-only message names the file picked in the chooser.
                         JOptionPane.showMessageDialog(InfoSummary.this,
                                                                      GUILabels.JPANE_FILE_READ_ONLY1 +  "    "   + "\"" +  selectedFile.toString() + "\"",
                                                                      GUILabels.JPANE_ERROR_TITLE,
                                                                      JOptionPane.ERROR_MESSAGE);
                                    setButtonsEnabled();
                             return ;
                    }


                                 else if(GUIErrorGeneratingPwds.class.isInstance(pe)) {
                                                DebugManager.debug("SAI", "Error generating pwds ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                                                JOptionPane.showMessageDialog(InfoSummary.this,
                                                                                                          GUILabels.STR_ERROR_PASSWORD,
                                                                                                          GUILabels.JPANE_ERROR_TITLE,
                                                                                                          JOptionPane.ERROR_MESSAGE);
                                            setButtonsEnabled();
                                            return ;


                                                }


                                      else if(LTUExceededException.class.isInstance(pe)) {
                                          DebugManager.debug("SAI", "LTU value exceeded  ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                                          JOptionPane.showMessageDialog(InfoSummary.this,
                                                                                                       GUILabels.JPANE_LTU_EXCEEDED1 + " " +  theSM.getProdNum() + "\n" + GUILabels.JPANE_LTU_EXCEEDED2 + " " ,
                                                                                                       GUILabels.JPANE_ERROR_TITLE,
                                                                                                       JOptionPane.ERROR_MESSAGE);
                                          setButtonsEnabled();
                                          return;


                                      }



                                        else if (GUIUnknownException.class.isInstance(pe)) {
                                                DebugManager.debug("SAI", "unknown exception generating pwds ,InfoSummary.theSM.communicateToPDS " + pe.toString());
                                            JOptionPane.showMessageDialog(InfoSummary.this,
                                                                                                    theSM.getXMLString().strpppErrDesc,
                                                                                                    GUILabels.JPANE_ERROR_TITLE,
                                                                                                    JOptionPane.ERROR_MESSAGE);
                                            setButtonsEnabled();
                                                return;

                                     }






                                  else {
                                    showConfirmation();
                                }
                        } //END FINISHED
                }; //END WORKERTHREAD
	                                worker.start();

                                }
                            }
			                else {
				               // only an approved dialog without a file is reported
				               if( selectedFile == null && result == JFileChooser.APPROVE_OPTION ) {
								   JOptionPane.showMessageDialog(this,
								   GUILabels.JPANE_FILE_SELECT,
								   GUILabels.JPANE_ERROR_TITLE,
								   JOptionPane.ERROR_MESSAGE);
							   }
							   setButtonsEnabled();
							   jbtnNext.requestFocus();
							   return;
                            }

				}

				} //end if Generate pwds..


			    else
			    {
			    	// Without a connection the contact screen takes over at this frame's position.
			    	// The buttons stay disabled and the wait cursor stays on while this frame is
			    	// hidden.
			    	if (contact==null){
                        contact=new ContactInfo(this,theSM);
				    }
	                setVisible(false);
					Point myPoint = getLocation();
					contact.setLocation(myPoint.x,myPoint.y);
			        contact.setVisible(true);
					contact.setFocusAgain();
			    }
			} //end if has connection

		else if (e.getSource()==jbtnBack )
		{
			// Back hides this frame and shows the previous screen at the same position.
			setButtonsDisabled();
			setCursor(GUILabels.WAIT_CURSOR);
			if(si!=null){
                setVisible(false);
			    Point myPoint = getLocation();
		        si.setLocation(myPoint.x,myPoint.y);
		        try {
		          // The survey page is loaded again from theSM's survey URL before the survey
		          // screen is shown.
		          si.editorPane.setPage(theSM.getSurveyURL());
		        }
		        catch (IOException h) {
		          // If the page cannot load, the survey screen is skipped: its own CustomerProfile
		          // is shown and enabled, and the survey frame is disposed.
		          DebugManager.debug("SAI", "Error setting HTML Page: " + h.getMessage());
		          setVisible(false);
		          si.cp.setVisible(true);
		          si.cp.setButtonsEnabled();
		          si.cp.setLocation(myPoint.x,myPoint.y);
		          si.dispose();
		          return;
		        }

		        si.setVisible(true);
		        si.setButtonsEnabled();
		        si.setFocusAgain();

			}
			else{
	            // Without a survey screen, Back goes to the customer profile and re-enables its
	            // buttons.
	            setVisible(false);
			    Point myPoint = getLocation();
				cp.setLocation(myPoint.x,myPoint.y);
		        cp.setVisible(true);
	            cp.setButtonsEnabled();
		        cp.setFocusAgain();
		    }
		} // end of back button

		else if(e.getSource()==jbtnCancel)
		{
		 // Cancel disables the buttons while the confirm dialog is open; the wait cursor is not
		 // set here.
		 setButtonsDisabled();

		        // The catalog is written before the question is asked, so it is updated whether or
		        // not the user then confirms.
		        if(theSM.isCatalogExists())// Update catalog before quitting
		        {
		        	DebugManager.debug("IS", "updating prodlist before quitting, from actionPerformed() method of InfoSummary");
		        	theSM.writeCataLogInfoToFile();
			    }
			if(JOptionPane.showConfirmDialog(this,
			        			    GUILabels.JPANE_CONFIRM_TXT,
			                                    GUILabels.JPANE_TITLE,
			                                    JOptionPane.YES_NO_OPTION,
			                                    JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
			{
		 		setVisible(false);
				dispose();
				// On Yes the frame is disposed and theSM records a PPPException with code 903, a
				// status of -1 and the close flag. exitApplication performs the same steps.
				PPPException pppEx = new PPPException("InfoSummary.CancelButton in actionPerformed()", 903 );
				theSM.setErr(pppEx);
				theSM.setStatus(-1);
				theSM.setClose(true);
		    }
	    	else
	    		{
			        // On No the buttons come back, with focus on Cancel.
			        setButtonsEnabled();
					jbtnCancel.requestFocus();
				}
			} //end cancel
		   }
		   catch (RuntimeException rt)
        	{
        		// Any unexpected runtime failure ends the run: a fatal dialog is shown, then the
        		// frame is disposed, and theSM gets a PPPException with code 1201 carrying the
        		// failure text, a status of -1 and the close flag.
        		DebugManager.debug("SU", "Exiting with error, InfoSummary.actionPerformed() " + rt.toString());
                JOptionPane.showMessageDialog(this,
                                          GUILabels.JPANE_FATAL_ERR,
                                          GUILabels.JPANE_ERROR_TITLE,
                                          JOptionPane.ERROR_MESSAGE);

				setVisible(false);
				dispose();
				PPPException ppp = new PPPException("InfoSummary.actionPerformed", 1201, rt.toString());
				theSM.setErr(ppp);
				theSM.setStatus(-1);
				theSM.setClose(true);
       		}
       	DebugManager.debug("IS", "exit from actionPerformed() method  of InfoSummary");

	} /// end of action Method

	/**
	 * Reloads the table rows from theSM, recomputes the column widths for the new descriptions and
	 * puts the table back into its scroll pane. It needs tm, so the frame must have been built by
	 * a table constructor.
	 */
	public void setJTable() {
                        DebugManager.debug("IS", "entered into setFieldsData() method  of InfoSummary");

	     tm.resetData();
	     setTableColWidths();
		 jscrollTable.setViewportView(jtable1);

	}

	/**
	 * Refreshes the table first, then every value label, each prefixed with a colon and spaces.
	 * Customer strings are trimmed, so each customer field read here must be non-null; the IP
	 * address is shown untrimmed.
	 */
	public void setFieldsData() {
                        DebugManager.debug("IS", "entered into setFieldsData() method  of InfoSummary");

		setJTable();

		jlblIPAddress_val.setText(":   " + theSM.getMachine().strSelectedIp);
		jlblHost_val.setText(":   " + theSM.getMachine().strHostName.trim());


		// In password-generation mode the platform shown is the one the user selected; otherwise
		// it is this machine's OS name.
		if(!theSM.isGeneratePasswords())
		    jlblPlatform_val.setText( ":   " + theSM.getMachine().strOSName.trim());
		else
		    jlblPlatform_val.setText( ":   " + theSM.getMachine().getSelectedPlatform());
		jlblPrefix_val.setText(":   " + theSM.getCustomer().strSalutation.trim());
		jlblFname_val.setText(":   " + theSM.getCustomer().strFirstName.trim());
		jlblMname_val.setText(":   " + theSM.getCustomer().strMI.trim());
		jlblTitle_val.setText(":   " + theSM.getCustomer().strTitle.trim());
		jlblLname_val.setText(":   " + theSM.getCustomer().strLastName.trim());
		jlblCname_val.setText(":   " + theSM.getCustomer().strCompanyName.trim());



		jlblHQAddress_val.setText(":   " + theSM.getCustomer().strHQAddress.trim());
		jlblHQAddress1_val.setText(":   " + theSM.getCustomer().strHQAddress1.trim());
		jlblHQCity_val.setText(":   " + theSM.getCustomer().strHQCity.trim());
		jlblHQCountry_val.setText(":   " + theSM.getCustomer().strHQCountryCode.trim());
		jlblHQState_val.setText(":   " + theSM.getCustomer().strHQStateCode.trim());
		jlblHQPostal_val.setText(":   " + theSM.getCustomer().strHQPostalCode.trim());



		jlblAddress_val.setText(":   " + theSM.getCustomer().strAddress.trim());
		jlblAddress1_val.setText(":   " + theSM.getCustomer().strAddress1.trim());
		jlblCity_val.setText(":   " + theSM.getCustomer().strCity.trim());
		jlblPostal_val.setText(":   " + theSM.getCustomer().strPostalCode.trim());
		jlblPhone_val.setText(":   " + theSM.getCustomer().strPhone.trim());
		jlblExtn_val.setText(":   " + theSM.getCustomer().strExtn.trim());
		jlblFax_val.setText(":   " + theSM.getCustomer().strFax.trim());
		jlblEmail_val.setText(":   " + theSM.getCustomer().strEmail.trim());
		jlblCountry_val.setText(":   " + theSM.getCustomer().strCountryCode.trim());
		jlblState_val.setText(":   " + theSM.getCustomer().strStateCode.trim());

		jbtnNext.requestFocus();
	    DebugManager.debug("IS", "exit from setFieldsData() method  of InfoSummary");

	}

	/**
	 * Passes straight through to theSM with no filtering of its own.
	 */
	public Object[][] getNonZeroTableValues() {
		return theSM.getNonZeroTableValues();
	}


	/**
	 * With a product list, the rows are theSM's non-zero rows. Without one, rows are built from
	 * the dummy product table instead: each key is split into the product and description columns,
	 * and the value stored under that key fills the first column. Rows follow the order the key
	 * enumeration yields, and nothing sorts them.
	 */
	public Object[][] getTableValues() {
		if(!theSM.hasNoProdList())
		  return theSM.getNonZeroTableValues();
		else {
		  // Rows are sized for four entries but only three are filled; the model shows just the
		  // three header columns.
		  Object tableData[][]=new Object[theSM.getDummyProdTable().size()][4];
		  int i=0;
		  for(Enumeration enum1=theSM.getDummyProdTable().keys();enum1.hasMoreElements();)
		  {
		    String instrData=(String)enum1.nextElement();
		    DebugManager.debug("SAI", "key in SM.getTableValues() " + instrData);
		    // keys have the form "product|description"
		    StringTokenizer product=new StringTokenizer(instrData,"|");

		    tableData[i][0]=theSM.getDummyProdTable().get(instrData);

		    // Each key must hold at least two '|'-separated tokens, or nextToken throws. For
		    // example, "A1|Sample product" gives "A1" and "Sample product"; any third token is
		    // ignored.
		    tableData[i][1]=product.nextToken().trim();
		    tableData[i][2]=product.nextToken().trim();
		    i++;
		    }
		  return tableData;
        }
    }


	/**
	 * Performs the same shutdown as a confirmed Cancel, but without asking and without writing the
	 * catalog.
	 */
	public  void exitApplication(){
            DebugManager.debug("IS", "entered into exitApplication() method  of InfoSummary");        	
			setVisible(false);
			dispose();
			PPPException pppEx = new PPPException("InfoSummary.CancelButton in actionPerformed()", 903 );
			theSM.setErr(pppEx);
			theSM.setStatus(-1);
			theSM.setClose(true);
            DebugManager.debug("IS", "exit from exitApplication() method  of InfoSummary");
	}


	/**
	 * The stored value lasts only until showConfirmation creates a new instance.
	 */
	public void setConfirmation(Confirmation confirm){
		this.confirm=confirm;
	}

	/**
	 * Always builds a new Confirmation for this frame, then hides this frame and shows the new
	 * screen at the same position with focus restored.
	 */
	public void showConfirmation(){


		confirm= new Confirmation(this);
        	setVisible(false);
        	Point myPoint = getLocation();
        	confirm.setLocation(myPoint.x,myPoint.y);
        	confirm.setVisible(true);
	        confirm.setFocusAgain();

	}

	/** Method to enable all buttons on this frame */
	public void setButtonsEnabled(){
	  // Help is never disabled, so it is not touched here. Re-enabling also drops the wait cursor
	  // that the callers set.
	  jbtnBack.setEnabled(true);
	  jbtnNext.setEnabled(true);
	  jbtnCancel.setEnabled(true);
		setCursor(GUILabels.DEFAULT_CURSOR);
	}
	/** Method to disable all buttons on this frame */
	public void setButtonsDisabled(){
	  // The cursor is left alone here; callers that want the wait cursor set it themselves.
	  jbtnBack.setEnabled(false);
	  jbtnNext.setEnabled(false);
	  jbtnCancel.setEnabled(false);
	}

	 /**
	  * Puts keyboard focus back on the Next button.
	  */
	 public void setFocusAgain()
		{
			jbtnNext.requestFocus();
		}

	/**
	 * Scroll pane for the customer fields that can take keyboard focus, so the user can tab into
	 * it and scroll with the keys.
	 */
	static class MyJScrollPane extends JScrollPane
    	{
        	private final InfoSummary infoSummary;

        	MyJScrollPane(InfoSummary infoSummary)
        	{
            		this.infoSummary = infoSummary;
        	}

        	/**
        	 * Always reporting true makes the pane part of focus traversal, which a plain scroll
        	 * pane does not do.
        	 */
        	public boolean isFocusTraversable()
        	{
            		return true;
        	}

    	}//End class MyJScrollPane

	/**
	 * Read-only three-column model backed by a row array copied by reference from the frame's
	 * getTableValues.
	 */
	static class MyTableModel extends AbstractTableModel
	{
		private Object[][] data;
		String[] strHeader;
        private final InfoSummary infoSummary;

	    MyTableModel(InfoSummary infoSummary){

            this.infoSummary = infoSummary;
	        // The rows are read once here and are not refreshed until resetData runs, so later
	        // changes in theSM are not shown before then.
	        data=this.infoSummary.getTableValues();
			strHeader=new String[3];
			strHeader[0]=GUILabels.STR_TBL_LTUS;
			strHeader[1]=GUILabels.STR_TBL_PRODUCT;
			strHeader[2]=GUILabels.STR_TBL_DESC;
	    }

	    /**
	     * The row count is the length of the array from getTableValues; with no products it is
	     * zero.
	     */
	    public int getRowCount() {
	      return data.length;
	    }

	    /**
	     * Always three columns, fixed by the headers, even when the rows carry a fourth slot.
	     */
	    public int getColumnCount() {
	      return strHeader.length;
	    }

	    public Object getValueAt(int row, int col) {
	      return data[row][col];
	    }

	    public String getColumnName(int col) {
	      return strHeader[col];
	    }

		 /**
		  * Reads the rows again through the frame and fires a full data change, so the table
		  * queries every row and column again and repaints.
		  */
		 public void resetData(){
	        DebugManager.debug("IS", "entered into resetData() method of TableModel in InfoSummary");
		data=this.infoSummary.getTableValues();
		fireTableDataChanged();
	        DebugManager.debug("IS", "entered into resetData() method of TableModel in InfoSummary");
	    }


	}//end class MyTableModel
 }
