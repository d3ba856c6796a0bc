/*
 * Builds a fixed-size Swing frame that collects a customer's name, company, main address,
 * headquarters address, phone and fax, and stores them on the customer object held by the shared
 * SecurityModule. The constructor lays out nested GridBag panels row by row, using the running row
 * counter intYPos. It wires item listeners that swap each state combo for a free-text field when
 * the country changes, and a focus listener (ShowMenu) that mirrors main-address fields into the
 * headquarters fields while the duplicate checkbox is ticked. actionPerformed handles the checkbox
 * and the Back, Next and Cancel buttons. Each button handler first disables the form with
 * setButtonsDisabled, and every Next path that stops early calls setButtonsEnabled again. Next
 * runs an ordered chain of field checks, then a privacy dialog, then writes every value into
 * theSM.getCustomer() and hands control to the next screen.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.uihelper.EmptyBorder;
import com.hp.ov.lic.uihelper.EtchedBorder;
import com.hp.ov.lic.uihelper.ImagePanel;
import com.hp.ov.lic.util.Country;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.InputCheck;
import com.hp.ov.lic.util.OSList;
import com.hp.ov.lic.util.PPPData;
import com.hp.ov.lic.util.State;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Frame that collects the customer profile. Next validates every field and writes the values into
 * theSM.getCustomer(). Without a connection it moves on to InfoSummary; with one it asks the server
 * for the survey on a worker thread (SurveyInfoLoader) and moves on to SurveyInfo or InfoSummary.
 */
public  class CustomerProfile extends JFrame implements ActionListener
{
	/**
	 * Guards addNotify so the frame is grown by its insets only once, even if the native peer is
	 * created again.
	 */
	boolean blnFrameSizeAdjusted = false;
	JLabel jlabel3 = new JLabel();
	/**
	 * Gets its picture from GUILabels.IMG_FILE in the constructor. If that URL is malformed or the
	 * property change is vetoed, the panel keeps no image and the frame is still built.
	 */
	ImagePanel imagePanel1 = new ImagePanel();

	JLabel jlblFname = new JLabel ();
	JLabel jlblSupportID = new JLabel ();
	JLabel jlblPrefix = new JLabel ();
    JLabel jlblRequired = new JLabel ();
	/**
	 * A JTextArea rather than a JLabel, so the two-part support ID heading can wrap across the
	 * row. The constructor styles it to look like a label, and it is added only when a support ID
	 * is required.
	 */
	JTextArea jlblCustHeader = new JTextArea ();
	JLabel jlblMname = new JLabel ();
	JLabel jlblLname = new JLabel ();
	JLabel jlblTitle = new JLabel ();
	JLabel jlblCname = new JLabel ();
	JLabel jlblAddress = new JLabel ();
	JLabel jlblAddress1 = new JLabel ();
	JLabel jlblHQAddress = new JLabel ();
	JLabel jlblHQAddress1 = new JLabel ();
	JLabel jlblHQ = new JLabel ();
	JLabel jlblCity = new JLabel ();
	JLabel jlblHQCity = new JLabel ();
	JLabel jlblState = new JLabel ();
	JLabel jlblHQState = new JLabel ();
	JLabel jlblPostal = new JLabel ();
	JLabel jlblHQPostal = new JLabel ();
	JLabel jlblCountry = new JLabel ();
	JLabel jlblHQCountry = new JLabel ();
	JLabel jlblPhone = new JLabel ();
	JLabel jlblExtn = new JLabel ();
	JLabel jlblFax = new JLabel ();
	JLabel jlblEmail = new JLabel ();

	/**
	 * Built in the constructor from the list in PPPData.PREFIXES_FILE, so it is null until that
	 * point. The same holds for jcmbTitle, built from TITLES_FILE.
	 */
	JComboBox jcmbPrefix;
	JTextField jtxtFname = new JTextField ();
	JTextField jtxtMname = new JTextField ();
	JTextField jtxtLname = new JTextField ();
	JComboBox jcmbTitle;
	JTextField jtxtCname = new JTextField ();
	JTextField jtxtHQAddress = new JTextField ();
	JTextField jtxtHQAddress1 = new JTextField ();
	JTextField jtxtHQCity = new JTextField ();
	/**
	 * Headquarters country and state combos. jcmbHQStateUSA and jtxtHQStateOther share one grid
	 * cell, and the country listener keeps exactly one of them visible.
	 */
	JComboBox  jcmbHQCountry;
	JComboBox  jcmbHQStateUSA;
	JTextField jtxtHQStateOther = new JTextField ();
	JTextField jtxtHQPostal = new JTextField ();
	JTextField jtxtAddress = new JTextField ();
	JTextField jtxtAddress1 = new JTextField ();
	JTextField jtxtSupportID = new JTextField ();
	JTextField jtxtCity = new JTextField ();
	JComboBox  jcmbCountry;
	JComboBox  jcmbStateUSA;
	JTextField jtxtStateOther = new JTextField ();
	/**
	 * While ticked, the main address is copied into the headquarters fields once on the click
	 * (actionPerformed) and again each time a main-address field loses focus (ShowMenu.focusLost).
	 * Unticking it leaves the copied values in place.
	 */
	JCheckBox jcbAddress = new JCheckBox ();
	JTextField jtxtPostal = new JTextField ();
	JTextField jtxtPhone = new JTextField ();
	JTextField jtxtExtn = new JTextField ();
	JTextField jtxtFax = new JTextField ();
	JTextField jtxtEmail = new JTextField ();

	JButton jbtnBack = new JButton ();
	JButton jbtnNext = new JButton ();
	JButton jbtnPassword = new JButton ();
	JButton jbtnCancel = new JButton ();

	JLabel jlabel4 = new JLabel ();

    EmptyBorder emptyBorder1 = new EmptyBorder();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    /**
     * Icon handed to MyHelpBroker for the help window.
     */
    ImageIcon helpIcon = new ImageIcon(PPPData.STR_ICOIMG);
    JButton jbtnHelp = new JButton ();
    
    /**
     * Read once from GUILabels.STATE_FILE. The same Vector is passed to both state combos, so they
     * offer identical entries.
     */
    private Vector vtrState = null; 
    /**
     * Set only by the SurveyInfo constructor.
     */
    SurveyInfo sinfo;
    /**
     * Screen that Back returns to when theSM has no connection. Only the ProfileInfo constructor
     * sets it.
     */
    private ProfileInfo pi;
    /**
     * Screen that Back returns to when theSM has a connection. Only the PasswordProfile
     * constructor sets it.
     */
    private PasswordProfile pp;
    /**
     * Shared state for the whole flow. The validated values go into its customer object, the
     * empty-support-ID flag is set on it, and Cancel and fatal errors report through its setErr,
     * setStatus and setClose.
     */
    SecurityModule theSM; // from SM
    /**
     * Created on the first call to showInfoSummaryScreen and reused on later calls.
     */
    private InfoSummary is ;
    /**
     * Help set chosen in the constructor from the language and the support-ID mode. It is passed
     * with every enableHelpOnButton call so the help button always opens the same set.
     */
    private HelpSet hs;
    /**
     * One broker per frame. ShowMenu.focusGained retargets it to a topic that fits the focused
     * field.
     */
    private HelpBroker mainHelpBroker;
    private Image img;
    private int intHelpX;
    private int intHelpY;
    /**
     * Defaults to false, so Next asks for the survey when a connection exists unless
     * setSkipSurvey(true) was called first.
     */
    private boolean blnSkipSurvey;
    /**
     * Field initializers run in declaration order, so jtxtHQCity, declared above, already exists
     * here. Its default background becomes the colour that setButtonsEnabled restores.
     */
    private Color clrUngrayed = jtxtHQCity.getBackground();
    /**
     * Color.darker scales each channel by 0.7; for example, a channel of 255 becomes 178.
     * setButtonsDisabled paints read-only fields with this colour.
     */
    private Color clrGrayed = clrUngrayed.darker();
    /**
     * Read once from GUILabels.COUNTRY_FILE and shared by both country combos, so index positions
     * mean the same thing in each.
     */
    private Vector vtrCountry = null;
    
    // Layout constraints.
    private GridBagLayout gbl;
    private GridBagLayout gbl1;
    private GridBagLayout gbl2;
    /**
     * One constraints object reused for every addComponent call. This works because each call
     * overwrites every field before adding.
     */
    private GridBagConstraints gbc;
    private JPanel mainPanel;
    private JPanel infoPanel;
    private JPanel infoPanel1;
    private JPanel infoPanel2;
    private JPanel imgPanel;
    private JPanel btnPanel;
    private JTextArea jt;
    private Container container;
    private JLabel lblTemp1;
    /**
     * Next free row in infoPanel. It starts at 0, and support-ID mode uses two rows first, so
     * every later row moves down by two.
     */
    private int intYPos = 0;
	/**
	 * Created on the first Next that passes all field checks and reused afterwards. It is primed
	 * with the customer's stored choices before each showing.
	 */
	private PrivacyPolicy m_dlgPrivacyPolicy;
	/**
	 * Checks the free-text state shown for a country other than index 0: a blank one passes,
	 * others must pass dataCheck and be at most 15 characters. Shows the message and refocuses
	 * the field when it fails.
	 */
	private boolean isStateOtherValid(JComboBox jcmbCtry, JTextField jtxtState)
	{
		// The trimmed text is used both for the blank test and for the 15-character limit, so
		// surrounding spaces never count toward the length.
		String strState = jtxtState.getText().trim();
		// Index 0 is the country whose state comes from the combo, so any free text is ignored
		// there. A blank free-text state is accepted for every other country.
		if (jcmbCtry.getSelectedIndex() == 0 || strState.length() == 0)
			return true;
		// dataCheck runs before the length test. A 20-character value that fails dataCheck
		// therefore shows the JPANE_TTIP_ENG message, not the length message.
		Object objMsg;
		if (!InputCheck.dataCheck(strState))
			objMsg = GUILabels.JPANE_TTIP_ENG;
		else if (strState.length() > 15)
			objMsg = GUILabels.JPANE_STATE_LNG;
		else
			return true;
		// The caller disabled the form before validating, so the buttons and fields must be
		// re-enabled here. Otherwise the user could not correct the field that gets focus.
		JOptionPane.showMessageDialog(this, objMsg, GUILabels.JPANE_ERROR_TITLE, JOptionPane.OK_OPTION);
		setButtonsEnabled();
		jtxtState.requestFocus();
		return false;
	}
	private void populatePrivacyOptions()
	{
		
		// The three buffers serve as out-parameters: getUserPref appends the user's email, mail
		// and phone choices into them.
		StringBuffer emailPref = new StringBuffer();
		StringBuffer mailPref = new StringBuffer();
		StringBuffer phonePref = new StringBuffer();
		
		m_dlgPrivacyPolicy.getUserPref(emailPref,mailPref,phonePref);
		
		// Copies the choices onto the customer. actionPerformed calls this only after the dialog
		// returned OK and both free-text states passed.
		theSM.getCustomer().strPrivacy_email_pref = emailPref.toString();
		theSM.getCustomer().strPrivacy_mail_pref = mailPref.toString();
		theSM.getCustomer().strPrivacy_phone_pref = phonePref.toString();
		
	}
    /**
	 * constructor that creates the CustomerProfile Screen. Sets the tooltips and Button Listeners.
	 */
	public CustomerProfile ()
    {
        DebugManager.debug("IS","entered into Default constructor CustomerProfile()");
    	// With no SecurityModule the frame disposes itself and returns early, so the combos,
    	// panels and help broker are never created.
    	theSM = SecurityModule.getSM();
		if(theSM == null)
		{
			DebugManager.debug("SAI","CustomerProfile<init>, Fatal error: theSM not initialized");
			dispose();
			return;
		}
		// The state list must be loaded before the two state combos below are built, because they
		// use it as their item list.
		vtrState = (new State ()).readFromFile(GUILabels.STATE_FILE);
		container = getContentPane();
		gbc = new GridBagConstraints();
		gbl = new GridBagLayout();
		gbl1= new GridBagLayout();
		gbl2= new GridBagLayout();
		btnPanel = new JPanel();
		btnPanel.setLayout(new GridLayout(1,5));
		btnPanel.setBorder(BorderFactory.createEmptyBorder(5, 15, 15,
				15));
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		infoPanel = new JPanel();
		infoPanel1 = new JPanel();
		infoPanel2 = new JPanel();
		infoPanel.setLayout(gbl);
		infoPanel1.setLayout(gbl1);
		infoPanel2.setLayout(gbl2);
		// Both state combos wrap the same Vector, so the headquarters list always matches the main
		// list.
		jcmbHQStateUSA =  new JComboBox(vtrState);
        jcmbStateUSA =  new JComboBox(vtrState);
		vtrCountry = (new Country ()).readFromFile(GUILabels.COUNTRY_FILE);
		jcmbHQCountry = new JComboBox(vtrCountry);
		jcmbCountry = new JComboBox(vtrCountry);

		setTitle(GUILabels.STR_TLE_MEMPRO);
        // The close box does nothing by itself. Closing is handled by the window listener
        // registered below, which is theSM.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);
        // The size set here is the content size before decorations. addNotify later adds the
        // insets to it.
        setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);
        setVisible(false);
        img = getToolkit().getImage(PPPData.STR_ICOIMG);
		setIconImage(img);
		// The image is optional. A malformed URL or a vetoed style change is only logged, and
		// construction continues.
		try{
			imagePanel1.setImageURL(new URL(GUILabels.IMG_FILE));
			imagePanel1.setStyle(1);
		}catch(MalformedURLException muex){
			DebugManager.debug("IS","CustomerProfie(): "+muex.getMessage());
		}
		catch(PropertyVetoException pvex){
			DebugManager.debug("IS","CustomerProfie(): "+pvex.getMessage());
		}	
		imgPanel = new JPanel();
		imagePanel1.setLayout(null);
		imgPanel.setLayout(new BorderLayout());
		imgPanel.add(imagePanel1);

        // In support-ID mode the wrapped heading and the support ID row come first, which advances
        // intYPos by two before the prefix row.
        if(theSM.isSupportIDRequired())
        {
			jlblCustHeader.setText(GUILabels.LBL_SUPPORTID_HEADING1+ " "+GUILabels.LBL_SUPPORTID_HEADING2);
			lblTemp1 = new JLabel();
			jlblCustHeader.setEditable(false);
			// A throw-away JLabel supplies the look-and-feel colours and font. The text area
			// copies them so it reads as plain label text.
			Color colFore = lblTemp1.getForeground();
			// Disabled and not focus-requestable, so the heading cannot be edited or tabbed into.
			// The disabled text colour set below stops it from being drawn greyed.
			jlblCustHeader.setEnabled(false);
			jlblCustHeader.setRequestFocusEnabled(false);
			// setWrapStyleWord and setLineWrap added to JTextArea
			jlblCustHeader.setLineWrap(true);
			jlblCustHeader.setWrapStyleWord(true);
			Color colBack = lblTemp1.getBackground();
			jlblCustHeader.setBackground(new Color(colBack.getRed(),colBack.getGreen(),colBack.getBlue()));
			jlblCustHeader.setDisabledTextColor(new Color(colFore.getRed(),colFore.getGreen(),colFore.getBlue()));
			Font fntTheFont = lblTemp1.getFont();
			jlblCustHeader.setFont(new Font(fntTheFont.getFamily(),fntTheFont.getStyle(), fntTheFont.getSize()));
			// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the heading fills the rest of
			// its row.
			this.addComponent(infoPanel, jlblCustHeader, 0,intYPos,0,1,0,0, GridBagConstraints.BOTH,GridBagConstraints.WEST, 10, 0,0,0, 0,0);
			intYPos += 1;
			this.addComponent(infoPanel, jlblSupportID, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);
			this.addComponent(infoPanel, jtxtSupportID, 1, intYPos, 3, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3,10,0, 0,0,0);
			intYPos += 1;
        }

		jlblPrefix.setText(GUILabels.LBL_CUST_PFIX);
		this.addComponent(infoPanel, jlblPrefix, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);
		// Prefix choices come from the file named by PPPData.PREFIXES_FILE. The combo's first
		// entry is what Next stores if the user never changes it.
		jcmbPrefix = new JComboBox(OSList.getList(PPPData.PREFIXES_FILE));
		this.addComponent(infoPanel, jcmbPrefix, 1, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 3,0,0,0,0);
		jcmbPrefix.setToolTipText(GUILabels.STR_TTIP_PFIX);
		jlblRequired.setText(GUILabels.LBL_CUST_REQUIRED);
		// jlblRequired takes the rest of the prefix row (gridwidth 0 = REMAINDER) with a 20-pixel
		// left inset.
		this.addComponent(infoPanel, jlblRequired, 2, intYPos, 0, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 20, 0,0,0,0,0);
		intYPos += 1;
		jlblFname.setText(GUILabels.LBL_CUST_FNAME);
		this.addComponent(infoPanel, jlblFname, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtFname, 1, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 1,0,0,0,0);
		// The middle-initial and last-name labels live in the nested infoPanel1, which sits in
		// columns 2 onward of the first-name row.
		jlblMname.setText(GUILabels.LBL_CUST_MI);
		this.addComponent(infoPanel1,jlblMname, 0, 0, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 0,0,0,0,0,0);
		jlblLname.setText(GUILabels.LBL_CUST_LNAME);
		this.addComponent(infoPanel1, jlblLname, 2, 0, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 0,0,0,0,0,0);
		// The widths below are in pixels from font metrics. They size the nested rows so that the
		// label column in infoPanel1 and infoPanel2 lines up with the label column of infoPanel.
		int cnameStrWidth = 0, maxLabelWidth = 0, addressWidth=0;
		int csStrWidth = 0;
		Dimension lnameSize;
		int lnameWidth = 0, mnameWidth = 0, mnameCharWidth = 0;
		int mnameFieldWidth = 0, fieldHeight = 0;
		JLabel lblTemp= new JLabel();
		// Equalize the cells in both infoPanel and infoPanel1 as maximum of
		// these cells so that our layout will be aligned.
		cnameStrWidth = lblTemp.getFontMetrics(lblTemp.getFont()).stringWidth(GUILabels.LBL_CUST_CNAME);
		maxLabelWidth = cnameStrWidth;
		csStrWidth = lblTemp.getFontMetrics(lblTemp.getFont()).stringWidth(GUILabels.LBL_CUST_COUNTRY);

		addressWidth = lblTemp.getFontMetrics(lblTemp.getFont()).stringWidth(GUILabels.LBL_CUST_POST);
		if(maxLabelWidth < csStrWidth) maxLabelWidth = csStrWidth;
		if(maxLabelWidth < addressWidth) maxLabelWidth = addressWidth;

		// The field textarea character is taken as known size i.e, "A1" helps to
		// find out the text fields 'width.
		JTextField jtxtTemp= new JTextField ();
		// "A1" is a two-character sample. Its width is the smallest width the middle-initial field
		// may have.
		mnameCharWidth = jtxtTemp.getFontMetrics(jtxtTemp.getFont()).stringWidth("A1");

		lnameSize = jlblLname.getPreferredSize();
		mnameWidth= jlblMname.getPreferredSize().width;
		lnameWidth= lnameSize.width;
		// Check max width - *with* MI and LName width and full fields for altering
		// max label width!
		if(maxLabelWidth < (mnameWidth+mnameCharWidth+4+lnameWidth))
				maxLabelWidth = (mnameWidth+mnameCharWidth+4+lnameWidth);
		String cnameStr = GUILabels.LBL_CUST_CNAME;
		// pad the company name label with blanks up to the widest label
		int cnameWidth1=cnameStrWidth;
		// Appends spaces to the company label until its drawn width reaches maxLabelWidth. For
		// example, a 90 px label grows one space at a time until it measures at least 98 px.
		while(cnameWidth1 < maxLabelWidth)
		{
			 cnameStr += " ";
			 cnameWidth1 = lblTemp.getFontMetrics(lblTemp.getFont()).stringWidth(cnameStr);
		}
		// A space can overshoot the target, for example to 100 px. The column width then follows
		// the padded label so the later sums use the real width.
		if(maxLabelWidth < cnameWidth1)
		maxLabelWidth = cnameWidth1;
		
		// to find  the width of the text field for mname
		mnameFieldWidth = maxLabelWidth-(mnameWidth+lnameWidth+4);
		fieldHeight = jtxtTemp.getPreferredSize().height;

		// Never narrower than the "A1" sample. With 14 px for "A1", a computed width of 10 becomes
		// 14.
		if(mnameFieldWidth < mnameCharWidth)
				mnameFieldWidth = mnameCharWidth;
		Dimension mnameFieldSize = new Dimension(mnameFieldWidth,fieldHeight);
		// Minimum, maximum and preferred sizes are all fixed, so GridBagLayout cannot stretch or
		// shrink the middle-initial field.
		jtxtMname.setMinimumSize(mnameFieldSize);
		jtxtMname.setMaximumSize(mnameFieldSize);
		jtxtMname.setPreferredSize(mnameFieldSize);

		// adding the textfields for mname n lname.
		this.addComponent(infoPanel1, jtxtMname, 1, 0, 1, 1, 0, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,  1, 3,0,0,0,0);
		this.addComponent(infoPanel1, jtxtLname, 3, 0, 0, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,  3, 0,0,0,0,0);
		// The nested name panel starts at column 2, spans the rest of the row, and gets weightx
		// 3.0 so it claims most of the row's spare width.
		this.addComponent(infoPanel, infoPanel1, 2, intYPos, 0, 1, 3.0, 1,
					  		   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,  0, 10,0,0,0,0);

		intYPos += 1;

		//to add remaining components to  infoPanel
		jlblTitle.setText(GUILabels.LBL_CUST_TITLE);
		this.addComponent(infoPanel, jlblTitle, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);

		// Title choices come from PPPData.TITLES_FILE.
		jcmbTitle = new JComboBox(OSList.getList(PPPData.TITLES_FILE));
		this.addComponent(infoPanel, jcmbTitle, 1, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 3,0,0,0,0);

		// Uses the space-padded company label built above, so column 2 of infoPanel is as wide as
		// the nested MI and last-name row.
		jlblCname.setText(cnameStr);
		this.addComponent(infoPanel, jlblCname, 2, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,0,0,0,0,0,0);

		this.addComponent(infoPanel, jtxtCname, 3, intYPos, 0, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 10,0,0,0,0);
		intYPos += 1;

		jlblAddress.setText(GUILabels.LBL_CUST_ADDRESS);
		this.addComponent(infoPanel, jlblAddress, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtAddress, 1, intYPos, 3, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 10,0,0,0,0);
		intYPos += 1;
		this.addComponent(infoPanel, jlblAddress1, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtAddress1, 1, intYPos, 3, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 10,0,0,0,0);
		intYPos += 1;
    	jlblCity.setText(GUILabels.LBL_CUST_CITY);
		this.addComponent(infoPanel, jlblCity, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtCity, 1, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 3,0,0,0,0);
		jlblCountry.setText(GUILabels.LBL_CUST_COUNTRY);
		this.addComponent(infoPanel, jlblCountry, 2, intYPos,1, 1, 0,0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,0,0,0,0,0,0);
		this.addComponent(infoPanel, jcmbCountry, 3, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 10,0,0,0,0);
		intYPos += 1;

		jlblState.setText(GUILabels.LBL_CUST_ST_PROV);
    	this.addComponent(infoPanel, jlblState, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);

		// The state combo and jtxtStateOther occupy the same cell (column 1 of this row). Only one
		// is visible at a time; the combo is shown first, and the country listener swaps them.
		this.addComponent(infoPanel, jcmbStateUSA, 1, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3, 3,0,0,0,0);
		jcmbStateUSA.setVisible(true);

		this.addComponent(infoPanel, jtxtStateOther, 1, intYPos, 1, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3, 3,0,0,0,0);
		jtxtStateOther.setVisible(false);
		jlblPostal.setText(GUILabels.LBL_CUST_POST);
		this.addComponent(infoPanel, jlblPostal, 2, intYPos, 1, 1,0,0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,0,0,0,0,0,0);

		this.addComponent(infoPanel, jtxtPostal, 3, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3, 10,0,0,0,0);
		intYPos += 1;
		jlblPhone.setText(GUILabels.LBL_CUST_PHONE);
		this.addComponent(infoPanel, jlblPhone, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtPhone, 1, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 3,0,0,0,0);
        jlblExtn.setText(GUILabels.LBL_EXTN);
		this.addComponent(infoPanel2, jlblExtn, 0, 0, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 0,0,0,0,0,0);
		jlblFax.setText(GUILabels.LBL_CUST_FAX);
		this.addComponent(infoPanel2, jlblFax, 2, 0, 1, 1,0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,0,0,0,0,0,0);
		// The extension field gets whatever width the phone row's nested panel leaves after the
		// extension and fax labels and 6 px of gaps, with a floor of the width of "111".
		int jtxtFaxwidth =0, jtxtExtnMinWidth=0,jtxtExtnMaxWidth=0, jtxtExtnHeight=0;
		jtxtExtnMinWidth = jtxtTemp.getFontMetrics(jtxtTemp.getFont()).stringWidth("111");
		jtxtFaxwidth = jlblFax.getPreferredSize().width;
		jtxtExtnMaxWidth= jlblExtn.getPreferredSize().width;
		// Example: maxLabelWidth 100, fax label 30, extension label 25 gives 100 − (30 + 25 + 6) =
		// 39 px. If "111" measures 21 px, 39 is kept.
		jtxtExtnMaxWidth=maxLabelWidth-(jtxtFaxwidth+jtxtExtnMaxWidth+6);
		jtxtExtnHeight = fieldHeight;	
		if(jtxtExtnMaxWidth < jtxtExtnMinWidth)
				jtxtExtnMaxWidth = jtxtExtnMinWidth;
		Dimension jtxtExtnSize = new Dimension(jtxtExtnMaxWidth,jtxtExtnHeight);

		// Pinning all three sizes keeps the extension field at the computed width. The fax field,
		// with weightx 1, absorbs any extra space.
		jtxtExtn.setMinimumSize(jtxtExtnSize);
		jtxtExtn.setMaximumSize(jtxtExtnSize);
		jtxtExtn.setPreferredSize(jtxtExtnSize);


		this.addComponent(infoPanel2, jtxtExtn, 1, 0, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,3, 3,0,0,0,0);
		this.addComponent(infoPanel2, jtxtFax, 3, 0, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3, 0,0,0,0,0);
		// The extension and fax panel starts at column 2 beside the phone field and fills the rest
		// of the row.
		this.addComponent(infoPanel, infoPanel2, 2, intYPos, 0, 1, 1.0, 1,
				  			   GridBagConstraints.BOTH, GridBagConstraints.WEST,0,10,0,0,0,0);
		// A small panel that puts the headquarters heading and the duplicate checkbox on one row
		// spanning all columns.
		JPanel panelTemp= new JPanel();
		panelTemp.setLayout(new GridBagLayout());
		intYPos += 1;
		jlblHQ.setText(GUILabels.LBL_CUST_CORPORATE);
		this.addComponent(panelTemp,jlblHQ, 0, 0, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 0,0,0,0,0,0);
		jcbAddress.setText(GUILabels.LBL_CUST_DUPLICATE);
		jcbAddress.setToolTipText(GUILabels.STR_TTIP_DUPLICATE);
		this.addComponent(panelTemp, jcbAddress, 1, 0, 1, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,20, 10,0,0,0,0);
		this.addComponent(infoPanel, panelTemp, 0,intYPos, 0, 1, 1.0,1,
			  		   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,10, 0,0,0,0,0);
		intYPos += 1;
        jlblHQAddress.setText(GUILabels.LBL_CUST_HQADDRESS);
		this.addComponent(infoPanel, jlblHQAddress, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST, 10,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtHQAddress, 1, intYPos, 3, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3, 10,0,0,0,0);
		intYPos += 1;
		this.addComponent(infoPanel,jlblHQAddress1, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,0,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtHQAddress1, 1, intYPos, 3, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3, 10,0,0,0,0);
		intYPos += 1;
		jlblHQCity.setText(GUILabels.LBL_CUST_HQCITY);
		this.addComponent(infoPanel,jlblHQCity, 0, intYPos, 1, 1, 0,0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,10,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtHQCity, 1, intYPos, 1, 1,1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3,3,0,0,0,0);
		jlblHQCountry.setText(GUILabels.LBL_CUST_HQCOUNTRY);
		this.addComponent(infoPanel, jlblHQCountry, 2, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,0,0,0,0,0,0);
		this.addComponent(infoPanel, jcmbHQCountry, 3, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3, 10,0,0,0,0);
	    intYPos += 1;
    	jlblHQState.setText(GUILabels.LBL_CUST_ST_PROV);
        this.addComponent(infoPanel, jlblHQState, 0, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,10,0,0,0,0,0);
        this.addComponent(infoPanel, jcmbHQStateUSA, 1, intYPos, 1, 1, 1, 1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3,3,0,0,0,0);
       jcmbHQStateUSA.setVisible(true);
      	this.addComponent(infoPanel, jtxtHQStateOther, 1, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3,3,0,0,0,0);
		jtxtHQStateOther.setVisible(false);
		jlblHQPostal.setText(GUILabels.LBL_CUST_HQPOST);
		this.addComponent(infoPanel,jlblHQPostal,2, intYPos, 1, 1, 0, 0,
							   GridBagConstraints.NONE, GridBagConstraints.WEST,0,0,0,0,0,0);
		this.addComponent(infoPanel, jtxtHQPostal,3, intYPos, 1, 1, 1,1,
							   GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3, 10,0,0,0,0);

		//For Headquarters.
		jcmbHQCountry.addItemListener( new ItemListener()
		{
			public void itemStateChanged(ItemEvent ievt)
			{
                                // For any country other than index 0, it shows the free-text state
                                // and clears it along with the postal code. For index 0 it shows
                                // the combo and clears only the postal code, keeping the combo's
                                // selection.
                                if ( jcmbHQCountry.getSelectedIndex() != 0 )
                                {
		                    jcmbHQStateUSA.setVisible(false);
							jtxtHQStateOther.setVisible(true);
							jtxtHQStateOther.setText("");
							jtxtHQPostal.setText("");
                                }
								else
								{
									jtxtHQStateOther.setVisible(false);
									jcmbHQStateUSA.setVisible(true);
									jtxtHQPostal.setText("");
								}
			}
		});

		//For Future Source Address
		jcmbCountry.addItemListener( new ItemListener()
		{
			public void itemStateChanged(ItemEvent ievt)
			{
					if ( jcmbCountry.getSelectedIndex() != 0 )
					{
						jcmbStateUSA.setVisible(false);
						jtxtStateOther.setVisible(true);
						jtxtStateOther.setText("");
						jtxtPostal.setText("");
					}
		    		else
					{
						jlblPostal.setText(GUILabels.LBL_CUST_POST);
						jtxtStateOther.setVisible(false);
						jcmbStateUSA.setVisible(true);
						jtxtPostal.setText("");
					}
			}
		});

		// The button row is a 1×5 grid: Back, Next, Cancel, an empty label as spacer, and Help.
		jbtnBack.setText(GUILabels.BTN_BACK);
		btnPanel.add(jbtnBack);
		jbtnNext.setText(GUILabels.BTN_NEXT);
		btnPanel.add(jbtnNext);
		jbtnCancel.setText(GUILabels.BTN_CANCEL);
		// actionPerformed tells the buttons apart by event source, not by action command.
		jbtnCancel.setActionCommand(GUILabels.BTN_CANCEL);
		btnPanel.add(jbtnCancel);

		btnPanel.add(new JLabel());

		jbtnHelp.setText(GUILabels.BTN_HELP);
		btnPanel.add(jbtnHelp);

		// Fixes the image column's width so the form keeps the rest of the frame.
		imgPanel.setPreferredSize(new Dimension(150,336));
		infoPanel.setBorder(BorderFactory.createTitledBorder(GUILabels.LBL_MEMBER_PROFILE)) ;
		// Support-ID mode adds two rows, so it uses smaller top and bottom margins to fit the same
		// frame height.
		if(!theSM.isSupportIDRequired())		
			mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 20,15));
		else
			mainPanel.setBorder(BorderFactory.createEmptyBorder(5,5,10,15));

		mainPanel.add(infoPanel);
		container.add(imgPanel, "West");
		container.add(mainPanel, "Center");
		container.add(btnPanel, "South");

		// Picks one of eight help sets: four languages (Japanese, German, French, default) in each
		// of two modes (support ID or not). HelpSet.findHelpSet with a null loader looks the name
		// up through the default class loader.
		try
		{
			URL hsURL;
			
			if(theSM.isSupportIDRequired())
			{
				if(GUILabels.strLanguage.equals(GUILabels.LANG_JP))
					hsURL = HelpSet.findHelpSet(null, PPPData.CUSTOMERPROFILE_SID_JPHELPURL);
				else if(GUILabels.strLanguage.equals(GUILabels.LANG_DE))
					hsURL = HelpSet.findHelpSet(null, PPPData.CUSTOMERPROFILE_SID_DEHELPURL);
				else if(GUILabels.strLanguage.equals(GUILabels.LANG_FR))
					hsURL = HelpSet.findHelpSet(null, PPPData.CUSTOMERPROFILE_SID_FRHELPURL);
				else
					hsURL = HelpSet.findHelpSet(null, PPPData.CUSTOMERPROFILE_SID_HELPURL);
			}
			else
			{
				if(GUILabels.strLanguage.equals(GUILabels.LANG_JP))
					hsURL = HelpSet.findHelpSet(null, PPPData.CUSTOMERPROFILE_JPHELPURL);
				else if(GUILabels.strLanguage.equals(GUILabels.LANG_DE))
					hsURL = HelpSet.findHelpSet(null, PPPData.CUSTOMERPROFILE_DEHELPURL);
				else if(GUILabels.strLanguage.equals(GUILabels.LANG_FR))
					hsURL = HelpSet.findHelpSet(null, PPPData.CUSTOMERPROFILE_FRHELPURL);
				else
					hsURL = HelpSet.findHelpSet(null, PPPData.CUSTOMERPROFILE_HELPURL);
			}
			hs = new HelpSet(null,hsURL);
		}
		catch(HelpSetException hse)
		{
			DebugManager.debug("SAI", "exception in CustpmerProfile screen while creating helpset"+hse.getMessage());
		}

		mainHelpBroker = new MyHelpBroker(hs, helpIcon);
		// The starting topic matches the field that gets focus first at the end of the
		// constructor.
		if(!theSM.isSupportIDRequired())
			mainHelpBroker.enableHelpOnButton(jbtnHelp,PPPData.HELPTOPIC_PERSONAL_DETAILS,hs);
		else
					mainHelpBroker.enableHelpOnButton(jbtnHelp,PPPData.HELPTOPIC_SUPPORTID_DETAILS,hs);
		// Fixed position and size for the help window, in screen pixels.
		mainHelpBroker.setLocation(new Point(460,90));
		mainHelpBroker.setSize(new Dimension(520,400));

		// Listen for window events from within this class
		this.addWindowListener(theSM);

		// Help has no ActionListener here. Its click is wired through enableHelpOnButton.
		jbtnBack.addActionListener( this);
		jbtnNext.addActionListener( this);
		jbtnCancel.addActionListener( this);
        jcbAddress.addActionListener( this);

        // One ShowMenu instance serves every field. Its methods tell fields apart by event source.
        ShowMenu smenu = new ShowMenu(this);

        jtxtSupportID.addFocusListener(smenu);
        jcmbPrefix.addFocusListener(smenu);
        jtxtFname.addFocusListener(smenu);
        jtxtMname.addFocusListener(smenu);
        jtxtLname.addFocusListener(smenu);
        jcmbTitle.addFocusListener(smenu);
        jtxtCname.addFocusListener(smenu);
        jcbAddress.addFocusListener(smenu);
        jtxtHQAddress.addFocusListener(smenu);
        jtxtHQAddress1.addFocusListener(smenu);
        jtxtHQCity.addFocusListener(smenu);
        jcmbHQCountry.addFocusListener(smenu);
	    jcmbHQStateUSA.addFocusListener(smenu);
		jtxtHQStateOther.addFocusListener(smenu);
        jtxtHQPostal.addFocusListener(smenu);
        jtxtAddress.addFocusListener(smenu);
        jtxtAddress1.addFocusListener(smenu);
        jtxtCity.addFocusListener(smenu);
        jcmbCountry.addFocusListener(smenu);
	    jcmbStateUSA.addFocusListener(smenu);
		jtxtStateOther.addFocusListener(smenu);
		jcbAddress.addFocusListener(smenu);
        jtxtPostal.addFocusListener(smenu);
        jtxtPhone.addFocusListener(smenu);
        jtxtFax.addFocusListener(smenu);
        jtxtEmail.addFocusListener(smenu);

        // Focus starts on the first field of the form: the support ID when it is shown, otherwise
        // the prefix combo.
        if(theSM.isSupportIDRequired())
				jtxtSupportID.requestFocus();
		else
        jcmbPrefix.requestFocus();

		DebugManager.debug("IS","exit from Default constructor  CustomerProfile()");
    }
    /**
	 * Parametrized constructor.
	 * @param strTitle title for the CustomerProfile Screen.
	 */
	public CustomerProfile ( String strTitle)
	{
			// this() builds the whole frame first, so the title given here replaces the default
			// one.
			this();
			DebugManager.debug("IS","entered into Non-Default constructor  CustomerProfile(String strTitle)");
			setTitle (strTitle);
			DebugManager.debug("IS","exit from Non-Default constructor  CustomerProfile(String strTitle)");
	}
	/**
	 * Parametrized constructor.
	 *  @param sinfo SurveyInfo reference.
	 */
	public CustomerProfile(SurveyInfo sinfo)
	{
		// Keeps the SurveyInfo reference after the full layout is built by this().
		this();
		DebugManager.debug("IS","entered into Non-Default constructor  CustomerProfile(SurveyInfo sinfo, SecurityModule theSM)");
		this.sinfo=sinfo;
		DebugManager.debug("IS","exit from Non-Default constructor  CustomerProfile(SurveyInfo sinfo, SecurityModule theSM)");
	}
	/**
	 * Parametrized constructor.
	 * @param pi ProfileInfo reference.
	 */
	public CustomerProfile(ProfileInfo pi)
	{
		// Stores the Back target for the no-connection path, adds field tooltips, and pre-fills
		// email from the customer object.
		this();
        DebugManager.debug("IS","entered into Non-Default constructor  CustomerProfile(ProfileInfo pi, SecurityModule theSM)");
		this.pi=pi;
		jtxtFname.setToolTipText(GUILabels.STR_TTIP_FNAME);
		jtxtLname.setToolTipText(GUILabels.STR_TTIP_LNAME);
		jtxtMname.setToolTipText(GUILabels.STR_TTIP_MNAME);
		jtxtCname.setToolTipText(GUILabels.STR_TTIP_CNAME);
		jcmbTitle.setToolTipText(GUILabels.STR_TTIP_TITLE);
		jtxtAddress.setToolTipText(GUILabels.STR_TTIP_ADDRESS);
		jtxtCity.setToolTipText(GUILabels.STR_TTIP_CITY);
		jcmbStateUSA.setToolTipText(GUILabels.STR_TTIP_STATE);
		jtxtStateOther.setToolTipText(GUILabels.STR_TTIP_STATE);
		jcmbCountry.setToolTipText(GUILabels.STR_TTIP_COUNTRY);
		jtxtPostal.setToolTipText(GUILabels.STR_TTIP_ZIP);
		jtxtPhone.setToolTipText(GUILabels.STR_TTIP_PHONE);
		jtxtExtn.setToolTipText(GUILabels.STR_TTIP_EXTN);
		jtxtFax.setToolTipText(GUILabels.STR_TTIP_FAX);
		jtxtEmail.setToolTipText(GUILabels.STR_TTIP_EMAIL);
		jtxtHQAddress.setToolTipText(GUILabels.STR_TTIP_ADDRESS);
		jtxtHQCity.setToolTipText(GUILabels.STR_TTIP_CITY);
	    jcmbHQStateUSA.setToolTipText(GUILabels.STR_TTIP_STATE);
		jtxtHQStateOther.setToolTipText(GUILabels.STR_TTIP_STATE);
		jcmbHQCountry.setToolTipText(GUILabels.STR_TTIP_COUNTRY);
		jtxtHQPostal.setToolTipText(GUILabels.STR_TTIP_ZIP);
		jtxtEmail.setText(theSM.getCustomer().strEmail);
        DebugManager.debug("IS","exit from Non-Default constructor  CustomerProfile(ProfileInfo pi, SecurityModule theSM)");
	}
	/**
	 * Parametrized constructor.
	 * @param pp PasswordProfile reference.
	 */
	public CustomerProfile(PasswordProfile pp)
	{
		// Stores the Back target for the connected path. Unlike the ProfileInfo variant, it also
		// gives the second address lines and, when shown, the support ID their tooltips.
		this();
		DebugManager.debug("IS","entered into Non-Default constructor  CustomerProfile(PasswordProfile pp, SecurityModule theSM)");
		this.pp=pp;
		if(theSM.isSupportIDRequired())
			jtxtSupportID.setToolTipText(GUILabels.STR_TTIP_SUPPORTID);
		jtxtFname.setToolTipText(GUILabels.STR_TTIP_FNAME);
		jtxtLname.setToolTipText(GUILabels.STR_TTIP_LNAME);
		jtxtMname.setToolTipText(GUILabels.STR_TTIP_MNAME);
		jtxtCname.setToolTipText(GUILabels.STR_TTIP_CNAME);
		jcmbTitle.setToolTipText(GUILabels.STR_TTIP_TITLE);
		jtxtAddress.setToolTipText(GUILabels.STR_TTIP_ADDRESS);
		jtxtAddress1.setToolTipText(GUILabels.STR_TTIP_ADDRESS);
		jtxtCity.setToolTipText(GUILabels.STR_TTIP_CITY);
		jcmbStateUSA.setToolTipText(GUILabels.STR_TTIP_STATE);
		jtxtStateOther.setToolTipText(GUILabels.STR_TTIP_STATE);
		jcmbCountry.setToolTipText(GUILabels.STR_TTIP_COUNTRY);
		jtxtPostal.setToolTipText(GUILabels.STR_TTIP_ZIP);
		jtxtPhone.setToolTipText(GUILabels.STR_TTIP_PHONE);
		jtxtExtn.setToolTipText(GUILabels.STR_TTIP_EXTN);
		jtxtFax.setToolTipText(GUILabels.STR_TTIP_FAX);
		jtxtEmail.setToolTipText(GUILabels.STR_TTIP_EMAIL);
		jtxtHQAddress.setToolTipText(GUILabels.STR_TTIP_ADDRESS);
		jtxtHQAddress1.setToolTipText(GUILabels.STR_TTIP_ADDRESS);
		jtxtHQCity.setToolTipText(GUILabels.STR_TTIP_CITY);
	    jcmbHQStateUSA.setToolTipText(GUILabels.STR_TTIP_STATE);
		jtxtHQStateOther.setToolTipText(GUILabels.STR_TTIP_STATE);
		jcmbHQCountry.setToolTipText(GUILabels.STR_TTIP_COUNTRY);
		jtxtHQPostal.setToolTipText(GUILabels.STR_TTIP_ZIP);
		DebugManager.debug("IS","exit from Non-Default constructor  CustomerProfile(PasswordProfile pp, SecurityModule theSM)");

	}


	/**
	 * Grows the frame by its insets once, after the native peer has been created.
	 */

        public void addNotify ()
        {
                DebugManager.debug("IS","entered into addNotify() method  of CustomerProfile");
             // The requested size is captured before super.addNotify, because the insets are only
             // known once the native peer exists.
             Dimension dimFrameSize = getSize();

                // Creates the native peer, after which getInsets returns the real border and
                // title-bar sizes.
                super.addNotify();

                if(blnFrameSizeAdjusted)
                 return;

                blnFrameSizeAdjusted = true;
             Insets insetsThis = getInsets();
                // Example: content 600×400 with insets left 4, right 4, top 23, bottom 4 gives a
                // frame of 608×427, so the whole requested area stays visible inside the
                // decorations.
                setSize(insetsThis.left + insetsThis.right + dimFrameSize.width,
                insetsThis.top + insetsThis.bottom + dimFrameSize.height);
				DebugManager.debug("IS","exit from addNotify() method  of CustomerProfile");
        }

    /**
	 * <p>This method deals with performing the check for the
	 * various fields in the CustomerProfile Screen.
	 * Eg Invalid Phone Number, & also moves forward to open the InfoSummary Screen
	 * if it is valid data.
	 * </p>
	 */
    public void actionPerformed(final ActionEvent evt)
    {
		try{
			DebugManager.debug("IS","entered into actionPerformed() method of CustomerProfile");

        	// The checkbox shares this listener with the buttons. Ticking copies, and unticking
        	// does nothing.
        	if(evt.getSource() == jcbAddress)
			{
						if(jcbAddress.isSelected())
						{
							jtxtHQAddress.setText(jtxtAddress.getText());
							jtxtHQAddress1.setText(jtxtAddress1.getText());
							jtxtHQCity.setText(jtxtCity.getText());
							// The country is copied before the state and postal code on purpose. A
							// country change fires the headquarters listener, which blanks the
							// free-text state and postal code, so copying them earlier would be
							// undone.
							jcmbHQCountry.setSelectedItem(jcmbCountry.getSelectedItem());
							jtxtHQStateOther.setText(jtxtStateOther.getText());
							jcmbHQStateUSA.setSelectedItem(jcmbStateUSA.getSelectedItem());
							jtxtHQPostal.setText(jtxtPostal.getText());
						}
			}
			else if(evt.getSource() == jbtnNext)
			{
					int j =0;
					// The form is locked while checks run. Every early return below calls
					// setButtonsEnabled, and that also resets the wait cursor.
					setButtonsDisabled();
					setCursor(GUILabels.WAIT_CURSOR);
					String strFnameTmp;
					int intFnameTmpLen=0;
					String strMnameTmp;
					int intMnameTmpLen=0;
					String strLnameTmp;
					int intLnameTmpLen=0;
					String strCnameTmp;
					int intCnameTmpLen=0;
					String strPostalTmp;
					int intPostalTmpLen=0;
					String strAddressTmp;
					String strAddress1Tmp;
					int intAddressTmpLen=0;
					int intAddress1TmpLen=0;
					String strPhoneTmp;
					int intPhoneTmpLen=0;
					String strFaxTmp;
					int intFaxTmpLen=0;
					String strExtnTmp;
					int intExtnTmpLen=0;
					String strCityTmp;
					int intCityTmpLen=0;
					String strPostalDummy = "";

					String strHQAddressTmp;
					int intHQAddressTmpLen=0;
					String strHQAddress1Tmp;
					int intHQAddress1TmpLen=0;
					String strHQPostalTmp;
					int intHQPostalTmpLen=0;
					String strHQCityTmp;
					int intHQCityTmpLen=0;

					String strSupportIDTmp="";

					// Each field is read once. Length limits and required tests use the trimmed
					// length, while the character scans look at the text as typed.
					strFnameTmp = jtxtFname.getText();
							intFnameTmpLen = strFnameTmp.trim().length();
							strMnameTmp = jtxtMname.getText();
							intMnameTmpLen = strMnameTmp.trim().length();
							strLnameTmp = jtxtLname.getText();
							intLnameTmpLen = strLnameTmp.trim().length();
							strCnameTmp = jtxtCname.getText();
							intCnameTmpLen = strCnameTmp.trim().length();
							strAddressTmp = jtxtAddress.getText();
							intAddressTmpLen = strAddressTmp.trim().length();
							strAddress1Tmp = jtxtAddress1.getText();
							intAddress1TmpLen = strAddress1Tmp.trim().length();
							strCityTmp = jtxtCity.getText();
							intCityTmpLen = strCityTmp.trim().length();
							strPostalTmp = jtxtPostal.getText();
							intPostalTmpLen = strPostalTmp.trim().length();
							// Phone, extension and fax are trimmed when read, so their scans and
							// sign checks see no surrounding spaces.
							strPhoneTmp = jtxtPhone.getText().trim();
							intPhoneTmpLen = strPhoneTmp.trim().length();
							strExtnTmp = jtxtExtn.getText().trim();
							intExtnTmpLen = strExtnTmp.trim().length();
							strFaxTmp = jtxtFax.getText().trim();
							intFaxTmpLen = strFaxTmp.trim().length();

							strHQAddressTmp = jtxtHQAddress.getText();
							intHQAddressTmpLen = strHQAddressTmp.trim().length();
							strHQAddress1Tmp = jtxtHQAddress1.getText();
							intHQAddress1TmpLen = strHQAddress1Tmp.trim().length();
							strHQCityTmp = jtxtHQCity.getText();
							intHQCityTmpLen = strHQCityTmp.trim().length();
							strHQPostalTmp = jtxtHQPostal.getText();
							intHQPostalTmpLen = strHQPostalTmp.trim().length();

							// STR_NUMBERS lists the characters allowed in phone, extension and
							// fax. STR_SPECIALS lists the characters forbidden in the support ID
							// and in the names.
							String strValidAlphaNumeric    = GUILabels.STR_NUMBERS;
							String strInvalidSpecialChar   = GUILabels.STR_SPECIALS;

						//added to incorporate the Corporate Account details fields.
						if(theSM.isSupportIDRequired())
               			{
							strSupportIDTmp= jtxtSupportID.getText();
							int intSupportIDTmpLen=strSupportIDTmp.trim().length();
							if(intSupportIDTmpLen != 0)
							{
								//Set emptysupportid false
								theSM.setEmptySupportID(false);

								if(!InputCheck.dataCheck(strSupportIDTmp))
								{
									JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
																 GUILabels.JPANE_ERROR_TITLE, JOptionPane.OK_OPTION);
										jtxtSupportID.requestFocus();
										setButtonsEnabled();
										return;
                                }
								// The limit applies to the trimmed length. A 17-character ID is
								// rejected; 16 passes.
								if (intSupportIDTmpLen > 16)
                                {
									JOptionPane.showMessageDialog(this,
											GUILabels.JPANE_SUPPORTID_LNG,
                                            GUILabels.JPANE_ERROR_TITLE,
                                            JOptionPane.OK_OPTION);
                                    jtxtSupportID.requestFocus();
                                    setButtonsEnabled();
                                    return;
                                }
								// Rejects the ID at the first character found in STR_SPECIALS.
								for (j=0;j<strSupportIDTmp.length();j++)
								{
									if (strInvalidSpecialChar.indexOf(strSupportIDTmp.charAt(j)) >= 0)
									{
													JOptionPane.showMessageDialog(this,
													GUILabels.JPANE_SUPPORTID_CONST,
													GUILabels.JPANE_ERROR_TITLE,
													JOptionPane.OK_OPTION);
													jtxtSupportID.requestFocus();
													setButtonsEnabled();
													return;
									}
								}
							}
							else
							{
								strSupportIDTmp="";
								//Set emptysupportid true
								theSM.setEmptySupportID(true);
                            }
						}
						else
						{
							//Set emptysupportid true
							theSM.setEmptySupportID(true);
                        }

                        // First name: required, must pass dataCheck, must contain no STR_SPECIALS
                        // character, and at most 30 trimmed characters, tested in that order.
                        if(intFnameTmpLen == 0)
                        {
                            JOptionPane.showMessageDialog(this,
                                    GUILabels.JPANE_FNAME_TXT,
                                    GUILabels.JPANE_ERROR_TITLE,
                                    JOptionPane.OK_OPTION);
                            jtxtFname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (!InputCheck.dataCheck(strFnameTmp))
                        {
                            JOptionPane.showMessageDialog(this,
                                    GUILabels.JPANE_TTIP_ENG,
                                    GUILabels.JPANE_ERROR_TITLE,
                                    JOptionPane.OK_OPTION);
                            jtxtFname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        for (j=0;j<strFnameTmp.length();j++)
                        {
                            if (strInvalidSpecialChar.indexOf(strFnameTmp.charAt(j)) >= 0)
                            {
                            	JOptionPane.showMessageDialog(this,
                                    GUILabels.JPANE_FNAME_CONST,
                                    GUILabels.JPANE_ERROR_TITLE,
                                    JOptionPane.OK_OPTION);
                            	jtxtFname.requestFocus();
                            	setButtonsEnabled();
                            	return;
                            }
                        }
                        if (intFnameTmpLen > 30 )
                        {
                        	JOptionPane.showMessageDialog(this,
                                    GUILabels.JPANE_FNAME_LNG,
                                    GUILabels.JPANE_ERROR_TITLE,
                                    JOptionPane.OK_OPTION);
                            jtxtFname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

						// The middle initial is optional, so there is no blank test. It must pass
						// dataCheck, be at most 15 characters and avoid STR_SPECIALS.
						if(!InputCheck.dataCheck(strMnameTmp))
						{
								JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
																 GUILabels.JPANE_ERROR_TITLE, JOptionPane.OK_OPTION);
								jtxtMname.requestFocus();
								setButtonsEnabled();
								return;

						}
						if (intMnameTmpLen >15 )
						{
							JOptionPane.showMessageDialog(this,
											GUILabels.JPANE_MNAME_LNG,
											GUILabels.JPANE_ERROR_TITLE,
											JOptionPane.OK_OPTION);
												jtxtMname.requestFocus();
												setButtonsEnabled();
												return;
						}
						for (j=0;j<strMnameTmp.length();j++)
						{
							if (strInvalidSpecialChar.indexOf(strMnameTmp.charAt(j)) >= 0)
							{
										JOptionPane.showMessageDialog(this,
										GUILabels.JPANE_MNAME_CONST,
										GUILabels.JPANE_ERROR_TITLE,
										JOptionPane.OK_OPTION);
										jtxtMname.requestFocus();
										setButtonsEnabled();
										return;
							}
						}
                        // Last name runs dataCheck before the blank test. Otherwise its rules
                        // match the first name: required, no STR_SPECIALS character, at most 30
                        // characters.
                        if (!InputCheck.dataCheck(strLnameTmp))
                        {
                        	JOptionPane.showMessageDialog(this,
                                    GUILabels.JPANE_TTIP_ENG,
                                    GUILabels.JPANE_ERROR_TITLE,
                                    JOptionPane.OK_OPTION);
                            jtxtLname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (intLnameTmpLen == 0)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_LNAME_TXT,
                                                GUILabels.JPANE_ERROR_TITLE, JOptionPane.OK_OPTION);
                            jtxtLname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        for (j=0;j<strLnameTmp.length();j++)
                        {
                            if (strInvalidSpecialChar.indexOf(strLnameTmp.charAt(j)) >= 0)
                            {
                            	JOptionPane.showMessageDialog(this, GUILabels.JPANE_LNAME_CONST,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                                jtxtLname.requestFocus();
                                setButtonsEnabled();
                                return;
                            }
                        }

                        if (intLnameTmpLen > 30 )
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_LNAME_LNG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtLname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

                        // Company name must pass dataCheck, is required and may have at most 40
                        // trimmed characters.
                        if (!InputCheck.dataCheck(strCnameTmp))
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtCname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (intCnameTmpLen == 0)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_CNAME_TXT,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtCname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if(intCnameTmpLen > 40)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_CNAME_LNG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtCname.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

						// Address line one must pass dataCheck, is required and may have at most
						// 40 trimmed characters.
						if (!InputCheck.dataCheck(strAddressTmp))
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtAddress.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (jtxtAddress.getText().trim().length() == 0)
                        {
                        	 JOptionPane.showMessageDialog(this, GUILabels.JPANE_ADDRESS_TXT,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtAddress.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (jtxtAddress.getText().trim().length() > 40)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_ADDRESS_LNG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtAddress.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                         // Address line two is optional but has the same dataCheck and
                         // 40-character limit.
                         if (!InputCheck.dataCheck(strAddress1Tmp))
                        {
                        	 JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtAddress1.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (jtxtAddress1.getText().trim().length() > 40)
                        {
                        	 JOptionPane.showMessageDialog(this, GUILabels.JPANE_ADDRESS_LNG1,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtAddress1.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

						// City must pass dataCheck, is required and may have at most 30 trimmed
						// characters.
						if (!InputCheck.dataCheck(strCityTmp))
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtCity.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (intCityTmpLen == 0)
                        {
                        	JOptionPane.showMessageDialog(this,
								GUILabels.JPANE_CITY_TXT, GUILabels.JPANE_ERROR_TITLE,
								JOptionPane.OK_OPTION);
                            jtxtCity.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (intCityTmpLen > 30)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_CITY_LNG,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtCity.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
						// Every postal code must pass dataCheck. The next three blocks add rules
						// only when the selected country item equals "U.S.A.".
						if (!InputCheck.dataCheck(strPostalTmp))
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtPostal.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

						// For that country, every character of the postal code must appear in
						// GUILabels.STR_POSTALEXP_US.
						if(((String)jcmbCountry.getSelectedItem()).equals("U.S.A."))
						{
							strPostalDummy = GUILabels.STR_POSTALEXP_US;
						}

						// For that country the postal code is required.
						if(((String)jcmbCountry.getSelectedItem()).equals("U.S.A."))
						{
							if (jtxtPostal.getText().trim().length()==0)
							{
								JOptionPane.showMessageDialog(this, GUILabels.JPANE_POSTAL_TXT,
																GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
								jtxtPostal.requestFocus();
								setButtonsEnabled();
								return;
							}
							else
							{
								boolean blnValid=true;

								for (j=0;j<intPostalTmpLen;j++)
								 if (strPostalDummy.indexOf(strPostalTmp.charAt(j)) < 0)
								 {
								 		blnValid=false;
								 		break;
								 }

								if(!blnValid)
								 {
								 	JOptionPane.showMessageDialog(this, GUILabels.JPANE_POSTAL_CONST,
														GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
								   jtxtPostal.requestFocus();
								   setButtonsEnabled();
								   return;
								 }
							}
						}
						// With no dash the code must be 5 characters, as in "12345". With a dash
						// it must be 10 characters with its only dash at index 5, as in
						// "12345-6789". "1234-56789" fails because the dash is at index 4.
						if(((String)jcmbCountry.getSelectedItem()).equals("U.S.A."))
						{
							if(strPostalTmp.indexOf("-") == -1)
							{
								if (intPostalTmpLen!=5)
								{
									JOptionPane.showMessageDialog(this, GUILabels.JPANE_POSTAL_LNG2,
													GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
									jtxtPostal.requestFocus();
									setButtonsEnabled();
									return;
								}

							}
							else if (intPostalTmpLen!=10 ||
							strPostalTmp.indexOf("-") != 5 ||
							strPostalTmp.lastIndexOf("-") != 5)
							{
								JOptionPane.showMessageDialog(this, GUILabels.JPANE_POSTAL_LNG2,
									GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
								jtxtPostal.requestFocus();
								setButtonsEnabled();
								return;
							}
						}
						// The 15-character limit applies to every country.
						if (intPostalTmpLen > 15)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_POSTAL_LNG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtPostal.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        // The phone is optional. When present it must not start or end with a
                        // dash, must use only STR_NUMBERS characters, may contain at most one '+',
                        // and may have at most 20 characters.
                        if(jtxtPhone.getText().trim().length()!=0)
                        {
							// "-5551234" fails because it starts with a dash, and "5551234-" fails
							// because lastIndexOf finds the dash at length − 1.
							if(strPhoneTmp.startsWith("-") ||
								strPhoneTmp.lastIndexOf("-")== intPhoneTmpLen-1 )
							{
                                JOptionPane.showMessageDialog(this, GUILabels.JPANE_PHONE_START,
                                            GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                                jtxtPhone.requestFocus();
                                setButtonsEnabled();
                                return;
							}

                            for (j=0;j<intPhoneTmpLen;j++)
                            {
                                if (strValidAlphaNumeric.indexOf(jtxtPhone.getText().trim().charAt(j)) < 0)
                                {
                                	JOptionPane.showMessageDialog(this, GUILabels.JPANE_PHONE_CONST,
                                                            GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                                    jtxtPhone.requestFocus();
                                    setButtonsEnabled();
                                    return;
                                }
                            }

							// Counts '+' signs. "+1+555" has two and is rejected.
							int mulCntr = 0;
							for (j=0;j<intPhoneTmpLen;j++)
							{
								if (strPhoneTmp.charAt(j)=='+')
									mulCntr++;
							}
							if (mulCntr > 1)
							{
								JOptionPane.showMessageDialog(this, GUILabels.JPANE_PHONE_PLUS,
                                                            GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                                    jtxtPhone.requestFocus();
                                    setButtonsEnabled();
                                    return;
							}
							if ( intPhoneTmpLen > 20)
                            {
                            			JOptionPane.showMessageDialog(this,
                                                        GUILabels.JPANE_PHONE_LNG,
                                                        GUILabels.JPANE_ERROR_TITLE,
                                                        JOptionPane.OK_OPTION);
                                        jtxtPhone.requestFocus();
                                        setButtonsEnabled();
                                        return;
                            }
                        }
                        else if (jtxtExtn.getText().trim().length()!=0)
                        {
							JOptionPane.showMessageDialog(this, GUILabels.JPANE_PHONE_TXT,
															GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
							jtxtPhone.requestFocus();
							setButtonsEnabled();
							return;
                        }

                        // The extension follows the phone rules: no leading or trailing dash and
                        // only STR_NUMBERS characters. It is limited to 5 characters and has no
                        // '+' count.
                        if(jtxtExtn.getText().trim().length() !=0)
                        {
							if(strExtnTmp.startsWith("-") ||
								strExtnTmp.lastIndexOf("-")== intExtnTmpLen-1 )
							{
								 JOptionPane.showMessageDialog(this, GUILabels.JPANE_EXTN_START,
                                            GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
								 jtxtExtn.requestFocus();
								 setButtonsEnabled();
								 return;
							}

                            for (j=0;j<intExtnTmpLen;j++)
                            {
                                if (strValidAlphaNumeric.indexOf(jtxtExtn.getText().trim().charAt(j)) < 0)
                                {
                                	JOptionPane.showMessageDialog(this, GUILabels.JPANE_EXTN_CONST,
                                                            GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                                    jtxtExtn.requestFocus();
                                    setButtonsEnabled();
                                    return;
                                }
                            }
                            if ( intExtnTmpLen > 5)
                            {
                            	JOptionPane.showMessageDialog(this, GUILabels.JPANE_EXTN_LNG,
                                                        GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                                jtxtExtn.requestFocus();
                                setButtonsEnabled();
                                return;
                            }


                        }
                        // The length guard matters: for an empty fax, lastIndexOf("-") is −1 and
                        // length − 1 is also −1, so without it a blank fax would be rejected.
                        if ( intFaxTmpLen != 0 && ( strFaxTmp.startsWith("-") || strFaxTmp.lastIndexOf("-") == intFaxTmpLen-1 ))
						{
							JOptionPane.showMessageDialog(this, GUILabels.JPANE_FAX_START,
                                            GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
							jtxtFax.requestFocus();
							setButtonsEnabled();
							return;
						}
						// The scan stops at the first character not in STR_NUMBERS. An empty fax
						// skips the loop and stays valid.
						boolean blnValid = true;
                        for (j=0;j<intFaxTmpLen;j++)
                        {
                            if (strValidAlphaNumeric.indexOf(jtxtFax.getText().trim().charAt(j)) < 0)
                            {
                            	blnValid = false;
                            	break;
                            }
                        }
                        if (!blnValid)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_FAX_CONST,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtFax.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
						// As for the phone, at most one '+' is allowed in the fax.
						int multiCntr = 0;
						for (j=0;j<intFaxTmpLen;j++)
						{
							if (strFaxTmp.charAt(j)=='+')
								multiCntr++;
						}
						if (multiCntr > 1)
						{
							JOptionPane.showMessageDialog(this, GUILabels.JPANE_FAX_PLUS,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                                jtxtFax.requestFocus();
                                setButtonsEnabled();
                                return;
						}
                        if (intFaxTmpLen > 20)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_FAX_LNG,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtFax.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

						// Headquarters fields are optional, with no blank tests. They still must
						// pass dataCheck and the same length limits as their main-address
						// counterparts.
						if (!InputCheck.dataCheck(strHQAddressTmp))
                       	{
                            JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtHQAddress.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (jtxtHQAddress.getText().trim().length() > 40)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_ADDRESS_LNG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtHQAddress.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                         if (!InputCheck.dataCheck(strHQAddress1Tmp))
                        {
                        	 JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtHQAddress1.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
                        if (jtxtHQAddress1.getText().trim().length() > 40)
                        {
                        	 JOptionPane.showMessageDialog(this, GUILabels.JPANE_ADDRESS_LNG1,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtHQAddress1.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

						if (!InputCheck.dataCheck(strHQCityTmp))
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtHQCity.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

                        if (intHQCityTmpLen > 30)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_CITY_LNG,
                                                GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtHQCity.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
						if (!InputCheck.dataCheck(strHQPostalTmp))
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtHQPostal.requestFocus();
                            setButtonsEnabled();
                            return;
                        }
						// The 5- or 10-character format check for a headquarters postal code runs
						// only when that code is non-blank and the headquarters country item is
						// "U.S.A.".
						if(intHQPostalTmpLen != 0)
						{
							if(((String)jcmbHQCountry.getSelectedItem()).equals("U.S.A."))
							{
							if(strHQPostalTmp.indexOf("-") == -1)
							{
								if (intHQPostalTmpLen!=5)
								{
									JOptionPane.showMessageDialog(this, GUILabels.JPANE_POSTAL_LNG2,
													GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
									jtxtHQPostal.requestFocus();
									setButtonsEnabled();
									return;
								}
							}
							else if (intHQPostalTmpLen!=10 ||
							strHQPostalTmp.indexOf("-") != 5 ||
							strHQPostalTmp.lastIndexOf("-") != 5)
							{
								JOptionPane.showMessageDialog(this, GUILabels.JPANE_POSTAL_LNG2,
									GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
								jtxtHQPostal.requestFocus();
								setButtonsEnabled();
								return;
							}
							}
						}
						if (intHQPostalTmpLen > 15)
                        {
                        	JOptionPane.showMessageDialog(this, GUILabels.JPANE_POSTAL_LNG,
                                                    GUILabels.JPANE_ERROR_TITLE,JOptionPane.OK_OPTION);
                            jtxtHQPostal.requestFocus();
                            setButtonsEnabled();
                            return;
                        }

			//Show privacy Policy dialog
			if (null == m_dlgPrivacyPolicy)
			{
				m_dlgPrivacyPolicy = new PrivacyPolicy(CustomerProfile.this);
				m_dlgPrivacyPolicy.setLocationRelativeTo(CustomerProfile.this);
			}
			DebugManager.debug("SAI","CustomerProfile: Setting Prvacy Options to Existing User:Email="+
					theSM.getCustomer().strPrivacy_email_pref+
					",Postal="+theSM.getCustomer().strPrivacy_mail_pref+
					",Phone="+theSM.getCustomer().strPrivacy_phone_pref);
					// Primes the dialog with the customer's stored choices, so reopening it shows
					// what was chosen last time.
					m_dlgPrivacyPolicy.setUserPref(theSM.getCustomer().strPrivacy_email_pref,
											theSM.getCustomer().strPrivacy_mail_pref,
											theSM.getCustomer().strPrivacy_phone_pref);
					// The dialog's answer is read as soon as setVisible returns, and that answer
					// decides whether Next goes on.
					m_dlgPrivacyPolicy.setVisible(true);
					m_dlgPrivacyPolicy.setFocusAgain();
					// Any answer other than OK leaves the customer object unchanged, re-enables
					// the form and puts focus on Next.
					if(!m_dlgPrivacyPolicy.getValue().equals(GUILabels.BTN_OK))
					{
						setButtonsEnabled();
						setFocusAgain();
						return;
					}
					// The free-text states are checked after the dialog. When one fails,
					// isStateOtherValid has already re-enabled the form and shown the message.
					if(!isStateOtherValid(jcmbCountry, jtxtStateOther) ||
						!isStateOtherValid(jcmbHQCountry, jtxtHQStateOther))
						return;
					populatePrivacyOptions();

//if required then only customerprofile is valid from here onwards
					theSM.getCustomer().strSupportID = strSupportIDTmp;
					// From here on every field is copied into theSM's customer. This happens only
					// after all checks and the privacy dialog have passed.
					theSM.getCustomer().strFirstName = jtxtFname.getText().trim();
					theSM.getCustomer().strLastName = jtxtLname.getText().trim();
					theSM.getCustomer().strMI  = jtxtMname.getText().trim();

					theSM.getCustomer().strAddress = jtxtAddress.getText().trim();
					theSM.getCustomer().strAddress1 = jtxtAddress1.getText().trim();
					theSM.getCustomer().strCity = jtxtCity.getText();
					theSM.getCustomer().strCountryCode= (String)jcmbCountry.getSelectedItem();
					// For index 0, the state comes from the combo. For any other country it comes
					// from the trimmed free text, which isStateOtherValid has checked above. A blank
					// free-text state is stored as "".
					if(jcmbCountry.getSelectedIndex()==0)
						theSM.getCustomer().strStateCode = (String)jcmbStateUSA.getSelectedItem();
					else
						theSM.getCustomer().strStateCode = jtxtStateOther.getText().trim();

					theSM.getCustomer().strHQCountryCode = (String)jcmbHQCountry.getSelectedItem();

					// Same rule as the main address: index 0 stores the combo's item, and any
					// other index stores the trimmed free text.
					if(jcmbHQCountry.getSelectedIndex()==0)
						theSM.getCustomer().strHQStateCode = (String)jcmbHQStateUSA.getSelectedItem();
					else
						theSM.getCustomer().strHQStateCode = jtxtHQStateOther.getText().trim();

					theSM.getCustomer().strSalutation = (String)jcmbPrefix.getSelectedItem();
					theSM.getCustomer().strTitle = (String)jcmbTitle.getSelectedItem();
					theSM.getCustomer().strHQAddress = jtxtHQAddress.getText().trim();
					theSM.getCustomer().strHQAddress1 = jtxtHQAddress1.getText().trim();
					theSM.getCustomer().strHQCountryCode= (String)jcmbHQCountry.getSelectedItem();
					theSM.getCustomer().strHQPostalCode= jtxtHQPostal.getText().trim();
					theSM.getCustomer().strHQCity= jtxtHQCity.getText().trim();
					if (((String)jcmbTitle.getSelectedItem())!=null)
						theSM.getCustomer().strTitle = (String)jcmbTitle.getSelectedItem();
					theSM.getCustomer().strPostalCode= jtxtPostal.getText().trim();
					theSM.getCustomer().strPhone= jtxtPhone.getText().trim();
					theSM.getCustomer().strExtn= jtxtExtn.getText().trim();
					theSM.getCustomer().strFax= jtxtFax.getText().trim();
					theSM.getCustomer().strEmail= jtxtEmail.getText().trim();
					theSM.getCustomer().strCompanyName= jtxtCname.getText().trim();
					theSM.getCustomer().strMI  = jtxtMname.getText().trim();

						// With a connection, a worker asks the server for the survey (SurveyInfoLoader) and goes
						// on to SurveyInfo or InfoSummary; with setSkipSurvey(true), or without a connection,
						// Next goes straight to InfoSummary.
						if(theSM.hasConnection())
						{
							if(!blnSkipSurvey)
								new SurveyInfoLoader(this, this).start();
							else
								showInfoSummaryScreen();
						}
						else
						{
							DebugManager.debug("SAI","No, Connection ,Before calling InfoSummary from CustomerProfile.actionPerformed()");
							showInfoSummaryScreen();
						}
			}
		else if(evt.getSource() == jbtnBack)
		{
			// Disables the form before leaving. The screen being returned to gets
			// setButtonsEnabled from this handler.
			setButtonsDisabled();
			setCursor(GUILabels.WAIT_CURSOR);

			if(theSM.hasConnection())
			{
				// The frame is hidden before its location is read. The previous screen then opens
				// at the same screen position.
				setVisible(false);
				Point pnt = getLocation();
				pp.setLocation(pnt.x, pnt.y);
				pp.setVisible(true);
				pp.setButtonsEnabled();
				pp.setFocusAgain();
				// Refreshes the email on the password screen when returning to it.
				pp.setEmailID();
			}
			else
			{
				setVisible(false);
				Point pnt = getLocation();
				pi.setLocation(pnt.x, pnt.y);
				pi.setVisible(true);
				pi.setButtonsEnabled();
				// Clears any table selection left on the profile screen before it gets focus.
				pi.clearTableSelections();
				pi.setFocusAgain();
			}
		}
		else if(evt.getSource() == jbtnCancel)
		{
			setButtonsDisabled();
			PPPException abortExt;
			// When a catalog exists it is written to file before the confirmation is asked, so the
			// write happens whether or not the user confirms.
			if (theSM.isCatalogExists())
			{
				DebugManager.debug("IS","updating prodlist before quitting, from actionPerformed() method of CustomerProfile");
				theSM.writeCataLogInfoToFile();
			}
			// On Yes the frame is disposed and theSM gets error 904, status −1 and close set to
			// true.
			if (JOptionPane.showConfirmDialog(this, GUILabels.JPANE_CONFIRM_TXT,
											 GUILabels.JPANE_TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE ) == JOptionPane.YES_OPTION)
			{
				setVisible(false);
				dispose();
	            abortExt  = new PPPException("CustomerProfile.CancelButton in actionPerformed()",904);
				theSM.setErr(abortExt);
				theSM.setStatus(-1);
				theSM.setClose(true);
			}
			else
			{
				// On No the form is unlocked and focus returns to Cancel.
				setButtonsEnabled();
				jbtnCancel.requestFocus();
			}

		}
    }catch(RuntimeException rtex)
	{
	      // Any runtime exception in a handler ends the flow: a fatal-error message is shown, and
	      // theSM gets error 1201 carrying the exception text, status −1 and close set to true.
	      DebugManager.debug("SU","Exiting with error, CustomerProfile.actionPerformed() "+rtex.toString());
			JOptionPane.showMessageDialog(this,
			GUILabels.JPANE_FATAL_ERR,
			GUILabels.JPANE_ERROR_TITLE,
			JOptionPane.OK_OPTION);
			PPPException roadblock = new PPPException("CustomerProfile.actionPerformed", 1201, rtex.toString());
			theSM.setErr(roadblock);
		theSM.setStatus(-1);
		theSM.setClose(true);

	}
	DebugManager.debug("IS","exit from actionPerformed() method  of CustomerProfile");
  }
    /**
	 * <p>This method deals with the cancellation of the CustomerProfile Screen.
	 * Also it sets the error, a status of -1 & <code>close</code> to true
	 * On the cancellation of the CustomerProfile Screen.
	 * </p>
	 */
    public void exitApplication()
    {
		// Ends the flow like a confirmed Cancel but records error 903 instead of 904. No
		// confirmation is asked and no catalog is written.
		DebugManager.debug("IS","entered into exitApplication() method  of CustomerProfile");
        setVisible(false);
		dispose();
		PPPException secmodex  = new PPPException("CustomerProfile.exitApplication()",903);
		setVisible(false);
		dispose();
		theSM.setErr(secmodex);
		theSM.setStatus(-1);
		theSM.setClose(true);
		DebugManager.debug("IS","exit from exitApplication() method  of CustomerProfile");
    }

	/**
	 * This method deals with the setting of values for the CustomerProfile Screen -
	 * For all the Fields Eg.First Name,Last NameEtc,
	 * where it will set the values from <code>strStateCode</code>,
	 * <code>strCountryCode</code>,<code>strSalutation</code> etc. of the customer held by <code>theSM</code>
	 */

	public void setFieldValues()
	{
		// Fills the form from theSM's customer. Null salutation, title, country and state values
		// leave the combos as they are.
		DebugManager.debug("SAI","Entered setFieldValues in CustomerProfile");
		if(theSM.getCustomer().strSalutation != null)
			jcmbPrefix.setSelectedItem(theSM.getCustomer().strSalutation);
		if(theSM.getCustomer().strTitle != null)
			jcmbTitle.setSelectedItem(theSM.getCustomer().strTitle);
		jtxtFname.setText(theSM.getCustomer().strFirstName);
		// The stored last name is shown only when a first name is present. Otherwise the last-name
		// field is cleared.
		if(jtxtFname.getText().trim().length() != 0)
		 	jtxtLname.setText(theSM.getCustomer().strLastName);
		else
			jtxtLname.setText("");
		jtxtMname.setText(theSM.getCustomer().strMI);
		jtxtCname.setText(theSM.getCustomer().strCompanyName);
		jtxtAddress.setText(theSM.getCustomer().strAddress);
		jtxtAddress1.setText(theSM.getCustomer().strAddress1);
		jtxtCity.setText(theSM.getCustomer().strCity);


		jtxtHQAddress.setText(theSM.getCustomer().strHQAddress);
		jtxtHQAddress1.setText(theSM.getCustomer().strHQAddress1);
		jtxtHQCity.setText(theSM.getCustomer().strHQCity);

		// Countries are set before the state and postal fields, because a country change fires
		// listeners that blank the free-text state and the postal code.
		if (theSM.getCustomer().strHQCountryCode != null)
			{
			    jcmbHQCountry.setSelectedItem(theSM.getCustomer().strHQCountryCode);
			}
		if (theSM.getCustomer().strCountryCode != null)
			{
			    jcmbCountry.setSelectedItem(theSM.getCustomer().strCountryCode);
			}
		// Chooses the combo or the free-text state by comparing the selected country with the
		// string "U.S.A.", and sets the postal label to match.
		if ( ((String)jcmbCountry.getSelectedItem()).equals("U.S.A.") )
		{
				jcmbStateUSA.setVisible(true);
				jtxtStateOther.setVisible(false);
		 		jlblPostal.setText(GUILabels.LBL_CUST_POST);
				if (theSM.getCustomer().strStateCode != null)
				{
					jcmbStateUSA.setSelectedItem(theSM.getCustomer().strStateCode);
				}
		}
		else
		{
			jcmbStateUSA.setVisible(false);
			jtxtStateOther.setVisible(true);
			jlblPostal.setText(GUILabels.LBL_CUST_HQPOST);
			if (theSM.getCustomer().strStateCode != null)
			{
				jtxtStateOther.setText(theSM.getCustomer().strStateCode);
			}
		}

		if ( ((String)jcmbHQCountry.getSelectedItem()).equals("U.S.A.") )
		{
				jcmbHQStateUSA.setVisible(true);
				jtxtHQStateOther.setVisible(false);
				if (theSM.getCustomer().strHQStateCode != null)
				{
					jcmbHQStateUSA.setSelectedItem(theSM.getCustomer().strHQStateCode);
				}
		}
		else
		{
			jcmbHQStateUSA.setVisible(false);
			jtxtHQStateOther.setVisible(true);
			if (theSM.getCustomer().strHQStateCode != null)
			{
				jtxtHQStateOther.setText(theSM.getCustomer().strHQStateCode);
			}
		}

		// Postal codes are filled last, after the country listeners have run, so their clearing
		// cannot erase the stored values.
		jtxtPostal.setText(theSM.getCustomer().strPostalCode);
		jtxtHQPostal.setText(theSM.getCustomer().strHQPostalCode);
		jtxtPhone.setText(theSM.getCustomer().strPhone);
		jtxtExtn.setText(theSM.getCustomer().strExtn);
		jtxtFax.setText(theSM.getCustomer().strFax);
		jtxtEmail.setText(theSM.getCustomer().strEmail);
		DebugManager.debug("SAI","Exiting setFieldValues in CustomerProfile");
	}

//call infosummary instance
	public void showInfoSummaryScreen()
	{
		// The InfoSummary screen is built once with this frame as its owner and reused on later
		// calls.
		if(is == null)
		{
			is = new InfoSummary(this);
		}
		setVisible(false);
		Point pnt = getLocation();
		is.setLocation(pnt.x, pnt.y);
		is.setVisible(true);
		is.setButtonsEnabled();
		// Data is reloaded each time the summary is shown, so it reflects the values Next just
		// stored.
		is.setFieldsData();
		is.setFocusAgain();
	}

    /**
     * Undoes setButtonsDisabled: buttons enabled, fields editable with their normal background,
     * default cursor. Help and the email field are never touched.
     */
    public void setButtonsEnabled()
	{
		jbtnBack.setEnabled(true);
		jbtnNext.setEnabled(true);
		jbtnCancel.setEnabled(true);

		//only when supportid is required
		if(theSM.isSupportIDRequired())
		{
				// The support ID field is unlocked only in support-ID mode, matching when it is
				// shown.
				jtxtSupportID.setEditable(true);
				jtxtSupportID.setBackground(clrUngrayed);
		}

		jcmbPrefix.setEnabled(true);
		jtxtFname.setEditable(true);
		jtxtFname.setBackground(clrUngrayed);
		jtxtMname.setEditable(true);
		jtxtMname.setBackground(clrUngrayed);

		jtxtLname.setEditable(true);
		jtxtLname.setBackground(clrUngrayed);
		jcmbTitle.setEnabled(true);
		jtxtCname.setEditable(true);
		jtxtCname.setBackground(clrUngrayed);
		jtxtAddress.setEditable(true);
		jtxtAddress.setBackground(clrUngrayed);
		jtxtAddress1.setEditable(true);
		jtxtAddress1.setBackground(clrUngrayed);
		jtxtCity.setEditable(true);
		jtxtCity.setBackground(clrUngrayed);
		jcmbCountry.setEnabled(true);
		jcmbStateUSA.setEnabled(true);
		jtxtStateOther.setEditable(true);
		jtxtStateOther.setBackground(clrUngrayed);
		jtxtPostal.setEditable(true);
		jtxtPostal.setBackground(clrUngrayed);
		jtxtPhone.setEditable(true);
		jtxtPhone.setBackground(clrUngrayed);
		jtxtExtn.setEditable(true);
		jtxtExtn.setBackground(clrUngrayed);
		jtxtFax.setEditable(true);
		jtxtFax.setBackground(clrUngrayed);
		jcbAddress.setEnabled(true);
		jtxtHQAddress.setEditable(true);
		jtxtHQAddress.setBackground(clrUngrayed);
		jtxtHQAddress1.setEditable(true);
		jtxtHQAddress1.setBackground(clrUngrayed);
		jtxtHQCity.setEditable(true);
		jtxtHQCity.setBackground(clrUngrayed);
		jcmbHQCountry.setEnabled(true);
		jcmbHQStateUSA.setEnabled(true);
		jtxtHQStateOther.setEditable(true);
		jtxtHQStateOther.setBackground(clrUngrayed);
		jtxtHQPostal.setEditable(true);
		jtxtHQPostal.setBackground(clrUngrayed);
		setCursor(GUILabels.DEFAULT_CURSOR);
	}
    /**
     * Locks the buttons and fields and greys text fields with clrGrayed. It leaves the cursor
     * alone, so callers set the wait cursor themselves.
     */
    public void setButtonsDisabled()
	{
		jbtnBack.setEnabled(false);
		jbtnNext.setEnabled(false);
		jbtnCancel.setEnabled(false);

		if(theSM.isSupportIDRequired())
		{
			jtxtSupportID.setEditable(false);
			jtxtSupportID.setBackground(clrGrayed);
		}

		jcmbPrefix.setEnabled(false);
		jtxtFname.setEditable(false);
		jtxtFname.setBackground(clrGrayed);
		jtxtMname.setEditable(false);
		jtxtMname.setBackground(clrGrayed);
		jtxtLname.setEditable(false);
		jtxtLname.setBackground(clrGrayed);
		jcmbTitle.setEnabled(false);
		jtxtCname.setEditable(false);
		jtxtCname.setBackground(clrGrayed);
		jtxtAddress.setEditable(false);
		jtxtAddress.setBackground(clrGrayed);
		jtxtAddress1.setEditable(false);
		jtxtAddress1.setBackground(clrGrayed);
		jtxtCity.setEditable(false);
		jtxtCity.setBackground(clrGrayed);
		jcmbCountry.setEnabled(false);
		jcmbStateUSA.setEnabled(false);
		jtxtStateOther.setEditable(false);
		jtxtStateOther.setBackground(clrGrayed);
		jtxtPostal.setEditable(false);
		jtxtPostal.setBackground(clrGrayed);
		jtxtPhone.setEditable(false);
		jtxtPhone.setBackground(clrGrayed);
		jtxtExtn.setEditable(false);
		jtxtExtn.setBackground(clrGrayed);
		jtxtFax.setEditable(false);
		jtxtFax.setBackground(clrGrayed);
		jcbAddress.setEnabled(false);
		jtxtHQAddress.setEditable(false);
		jtxtHQAddress.setBackground(clrGrayed);
		jtxtHQAddress1.setEditable(false);
		jtxtHQAddress1.setBackground(clrGrayed);
		jtxtHQCity.setEditable(false);
		jtxtHQCity.setBackground(clrGrayed);
		jcmbHQCountry.setEnabled(false);
		jcmbHQStateUSA.setEnabled(false);
		jtxtHQStateOther.setEditable(false);
		jtxtHQStateOther.setBackground(clrGrayed);
		jtxtHQPostal.setEditable(false);
		jtxtHQPostal.setBackground(clrGrayed);
    }
    /**
	 * This method is used for setting the Skip Survey option of the CustomerProfile Screen.
	 * @param blnSkipSurvey option.
	 */
    public void setSkipSurvey(boolean blnSkipSurvey)
    {
	    // Read only by Next, to choose between the survey loader and the summary screen when a
	    // connection exists.
	    this.blnSkipSurvey =blnSkipSurvey;
	}
    /**
     * Adds one component with GridBag constraints built from the arguments. A gridwidth of 0 means
     * REMAINDER, which ends the row.
     */
    void addComponent(Container conComponent, Component compdComponent, int intGridx, int intGridy,
						int intGridwidth,
						int intGridheight, double dblWeightx, double dblWeighty, int intFill,
						int intAnchor,int iInsetsLeft,int iInsetsRight,int iInsetsTop,int iInsetsBottom,int iIpadx,int iIpady)
	{


		// Every constraint field is written on each call, so nothing leaks from the previous
		// component into the shared gbc.
		gbc.gridx = intGridx;
		gbc.gridy = intGridy;
		gbc.gridwidth = intGridwidth;
		gbc.gridheight = intGridheight;
		gbc.weightx = dblWeightx;
		gbc.weighty = dblWeighty;
		gbc.fill = intFill;
		gbc.anchor = intAnchor;
				
		// Changes the insets object inside the shared gbc.
		gbc.insets.left=iInsetsLeft;
		gbc.insets.right=iInsetsRight;
		gbc.insets.top=iInsetsTop;
		gbc.insets.bottom=iInsetsBottom;
		gbc.ipadx = iIpadx;
		gbc.ipady = iIpady;

    	// GridBagLayout stores its own copy of the constraints at add time, so the shared gbc can
    	// be changed for the next component.
    	conComponent.add(compdComponent, gbc);

	}


	/**
	 * Used after the privacy dialog is cancelled to put focus on Next.
	 */
	public void setFocusAgain()
	{
		jbtnNext.requestFocus();
	}

	/**
	 * This is a sub class used for setting the focuslistener for the input fields
	 * before focus is lost
	 */
	static class ShowMenu extends FocusAdapter
	{
	    /**
	     * The frame whose fields this listener reads and writes.
	     */
	    private final CustomerProfile owner;
            ShowMenu(CustomerProfile ow)
			{
                owner = ow;
			}
			/**
			 * While the duplicate checkbox is ticked, a main-address field that loses focus copies
			 * its value into the matching headquarters field. Other fields are ignored.
			 */
			public void focusLost(FocusEvent evt)
			{
                if(owner.jcbAddress.isSelected())
				{
					// Copying the country changes the headquarters country combo, whose listener
					// blanks the headquarters state text and postal code. Leaving those fields
					// afterwards copies them again.
					if(evt.getSource() == owner.jtxtAddress)
                                                owner.jtxtHQAddress.setText(owner.jtxtAddress.getText());
                    else if(evt.getSource() == owner.jtxtAddress1)
                                                owner.jtxtHQAddress1.setText(owner.jtxtAddress1.getText());
                    else if(evt.getSource() == owner.jtxtCity)
                                                owner.jtxtHQCity.setText(owner.jtxtCity.getText());
					else if(evt.getSource() == owner.jcmbCountry)
                                                owner.jcmbHQCountry.setSelectedItem(owner.jcmbCountry.getSelectedItem());
					else if(evt.getSource() == owner.jcmbStateUSA)
                                                owner.jcmbHQStateUSA.setSelectedItem(owner.jcmbStateUSA.getSelectedItem());
					else if(evt.getSource() == owner.jtxtStateOther)
                                                owner.jtxtHQStateOther.setText(owner.jtxtStateOther.getText());
					else if(evt.getSource() == owner.jtxtPostal)
                                                owner.jtxtHQPostal.setText(owner.jtxtPostal.getText());

				}
            }
            /**
             * Retargets the Help button to the topic for the focused field: personal details for
             * the name fields, support ID, headquarters address, or address for the main address,
             * phone, fax and email. Any other source, such as the extension, falls back to
             * personal details.
             */
            public void focusGained(FocusEvent evt)
			{
                if(evt.getSource() == owner.jcmbPrefix)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_PERSONAL_DETAILS,owner.hs);
                else if(evt.getSource() == owner.jtxtSupportID)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_SUPPORTID_DETAILS,owner.hs);
                else if(evt.getSource() == owner.jtxtFname)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_PERSONAL_DETAILS,owner.hs);
                else if(evt.getSource() == owner.jtxtMname)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_PERSONAL_DETAILS,owner.hs);
                else if(evt.getSource() == owner.jtxtLname)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_PERSONAL_DETAILS,owner.hs);
                else if(evt.getSource() == owner.jcmbTitle)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_PERSONAL_DETAILS,owner.hs);
				else if(evt.getSource() == owner.jtxtCname)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_PERSONAL_DETAILS,owner.hs);
                //corporate account details
				else if(evt.getSource() == owner.jtxtHQAddress)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_CORPORATE_ADDRESS,owner.hs);
			 	else if(evt.getSource() == owner.jtxtHQAddress1)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_CORPORATE_ADDRESS,owner.hs);
			 	else if(evt.getSource() == owner.jtxtHQCity)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_CORPORATE_ADDRESS,owner.hs);
			 	else if(evt.getSource() == owner.jcbAddress)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_CORPORATE_ADDRESS,owner.hs);
			 	else if(evt.getSource() == owner.jcmbHQCountry)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_CORPORATE_ADDRESS,owner.hs);
                                else if(evt.getSource() == owner.jcmbHQStateUSA)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_CORPORATE_ADDRESS,owner.hs);
				else if(evt.getSource() == owner.jtxtHQStateOther)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_CORPORATE_ADDRESS,owner.hs);
				else if(evt.getSource() == owner.jtxtHQPostal)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_CORPORATE_ADDRESS,owner.hs);
	            else if(evt.getSource() == owner.jtxtAddress)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
			 	else if(evt.getSource() == owner.jtxtAddress1)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
			 	else if(evt.getSource() == owner.jtxtCity)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
			 	else if(evt.getSource() == owner.jcmbCountry)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
                                else if(evt.getSource() == owner.jcmbStateUSA)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
				else if(evt.getSource() == owner.jtxtStateOther)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
				else if(evt.getSource() == owner.jtxtPostal)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
				else if(evt.getSource() == owner.jtxtPhone)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
				else if(evt.getSource() == owner.jtxtFax)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
				else if(evt.getSource() == owner.jtxtEmail)
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_ADDRESS,owner.hs);
                else
                        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp,PPPData.HELPTOPIC_PERSONAL_DETAILS,owner.hs);
			}
	}//Inner-Class

	
	

				
}//end CustomerProfile class
