/*
 * Builds and drives a Swing frame where the user enters an e-mail address and then either signs in
 * with an existing password or creates a new one with confirmation. The constructor lays out the
 * panels through addComponent, registers this frame as the action listener and ShowMenu as the
 * focus listener, and leaves the frame hidden. actionPerformed checks the input, locks the
 * controls with setButtonsDisabled, and passes the request to theSM inside a SwingWorker; the
 * worker's finished step turns the recorded exception into a message or calls showNextScreen.
 * Customer data is shared through theSM.getCustomer(), and every rejected check calls
 * setButtonsEnabled to unlock the form again.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.ExistingMemberException;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUIMailingError;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.InvalidMemIDException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.uihelper.ImagePanel;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.InputCheck;
import com.hp.ov.lic.util.PPPData;
import com.hp.ov.lic.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/*
*******************************************************************************
****  CLASS  :  PasswordProfile
*******************************************************************************
****  Purpose : Class used to set user password for future reference.
*******************************************************************************
*/
public class PasswordProfile extends JFrame implements ActionListener {

	/**
	 * Assigned only by the ProfileInfo constructor; the Back branch of actionPerformed
	 * dereferences it, so Back needs a frame built that way.
	 */
	ProfileInfo				pi;
	/**
	 * Built on the first showNextScreen call, receiving this frame, and reused on later calls.
	 */
	CustomerProfile			cp;
	/**
	 * Shared object from SecurityModule.getSM(); actionPerformed fills its customer record and
	 * calls it for the profile lookup, member creation and password mail requests.
	 */
	SecurityModule			theSM;
	private Cursor			helpCursor;
	private Component		helpComp;
	private Image			img;
	private HelpBroker		mainHelpBroker;
	/**
	 * Loaded for the current language in the constructor; ShowMenu passes it back to
	 * mainHelpBroker each time it switches the Help button's topic.
	 */
	private HelpSet			hs;
	private int				intHelpX;
	private int				intHelpY;
	/**
	 * Address captured by setEmailID; showNextScreen compares the customer's current address with
	 * it to decide whether the next screen reloads its fields.
	 */
	private String			strEmailID;
	/** Variable declaration */
	private boolean			blnFrameSizeAdjusted	= false;

	private JButton			jbtnNext, jbtnCancel;

	private JButton			jbtnHelp;

	// Hidden, disabled placeholder button
	private JButton			jbtnTemp;

	private JButton			jbtnBack;

	private JButton			jbtnEmailme;

	private JLabel			jlblEmailAdress, jlblPassword, jlblConfirm;

	private JLabel			lblTemp1;

	private JTextField		jtxtEmailID;

	/**
	 * Exactly one is selected through bg; jradioExisting starts selected, and the choice decides
	 * which Next branch runs and which help topic ShowMenu picks.
	 */
	private JRadioButton	jradioExisting, jradioCreate;

	private ButtonGroup		bg;

	/**
	 * jpfldConfirm is enabled only while jradioCreate is the selected choice.
	 */
	JPasswordField			jpfldPassword, jpfldConfirm;

	/**
	 * Disabled, non-focusable text areas styled to look like labels, so that long headings wrap.
	 */
	private JTextArea		jtxtLabels;

	private JTextArea		ocsPwdText;

	private ImageIcon		helpIcon;

	private ImagePanel		imagePanel;

	private JPanel			mainPanel;

	private JPanel			centerPanel;

	private JPanel			btnPanel;

	private JPanel			emailPanel;

	private JPanel			passwordPanel;

	/**
	 * Single constraints object reused by addComponent for every cell; GridBagLayout stores a
	 * clone on each add, so overwriting it later does not move components already added.
	 */
	private GridBagConstraints	gbc;

	/**
	 * Used once, to place the frame at one fifth of the screen width and height.
	 */
	private Dimension		screen_resolution	= Toolkit.getDefaultToolkit()
														.getScreenSize();

	/**
	 * Default text-field background, read from a throwaway JTextField so that the look and feel's
	 * colour is used; clrGrayed is derived from it, so this field must stay declared first.
	 */
	private Color			clrUngrayed			= (new JTextField())
														.getBackground();

	private Color			clrGrayed			= clrUngrayed.darker();

	/**
	 ** CONSTRUCTOR PasswordProfile
	 *******************************************************************************
	 **** Purpose : sets various containers,components used in this class.
	 **** @param -
	 **** None
	 **** @return None
	 *******************************************************************************
	 */
	public PasswordProfile() {
		// Without the shared SecurityModule the frame is disposed and the constructor returns
		// before any component is created.
		DebugManager
				.debug("IS", "entered into Default constructor of PasswordProfile");
		// grab the SM from SecurityModule
		theSM = SecurityModule.getSM();
		if (theSM == null) {
			DebugManager
					.debug("SAI",
							"PasswordProfile<init>, Fatal error: theSM not initialized");
			dispose();
			return;
		}

		// All components are created before the layout code so that setNextFocusableComponent can
		// point to ones placed later in the chain.
		jbtnBack = new JButton();
		jbtnNext = new JButton();
		jbtnHelp = new JButton();
		jbtnCancel = new JButton();
		jbtnTemp = new JButton();
		jbtnEmailme = new JButton();
		bg = new ButtonGroup();
		jlblEmailAdress = new JLabel();
		jlblPassword = new JLabel();
		jlblConfirm = new JLabel();
		lblTemp1 = new JLabel();

		jtxtEmailID = new JTextField();
		jradioExisting = new JRadioButton();
		jradioCreate = new JRadioButton();
		jpfldPassword = new JPasswordField();
		jpfldConfirm = new JPasswordField();
		strEmailID = new String();
		jtxtLabels = new JTextArea();
		ocsPwdText = new JTextArea();
		// The same image file is loaded again later as the frame's icon.
		this.helpIcon = new ImageIcon(PPPData.STR_ICOIMG);
		imagePanel = new ImagePanel();

		mainPanel = new JPanel();
		centerPanel = new JPanel();
		btnPanel = new JPanel();
		emailPanel = new JPanel();
		passwordPanel = new JPanel();

		gbc = new GridBagConstraints();

		// set up emailPanel
		emailPanel.setLayout(new GridBagLayout());
		emailPanel.setBorder(BorderFactory
				.createTitledBorder(GUILabels.LBL_MEMBER_ID));

		jlblEmailAdress.setText(GUILabels.STR_TBL_EMAIL);
		// Email row: the label sits at column 0 without stretching, and the field at column 1
		// fills horizontally and takes all spare width through weightx 1.0.
		addComponent(emailPanel, jlblEmailAdress, 0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 20, 5, 1,
				1, 1);

		jtxtEmailID.setToolTipText(GUILabels.STR_TTIP_EMAIL);
		jtxtEmailID.requestFocus();
		// Tab order runs email, existing, new member, password, mail button, Back, Next, Cancel,
		// Help and back to email; choosing new member inserts the confirm field after the
		// password.
		jtxtEmailID.setNextFocusableComponent(jradioExisting);
		addComponent(emailPanel, jtxtEmailID, 1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 5, 50,
				5, 10, 1, 1);

		// set up passwordPanel
		passwordPanel.setLayout(new GridBagLayout());
		passwordPanel.setBorder(BorderFactory
				.createTitledBorder(GUILabels.LBL_PWD_ENTER));

		jradioExisting.setText(GUILabels.JPANE_MEMBER_EXIST);
		// Existing member is the default choice, so the confirm field below starts disabled and
		// grayed.
		jradioExisting.setSelected(true);
		jradioExisting.setNextFocusableComponent(jradioCreate);
		addComponent(passwordPanel, jradioExisting, 0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 20, 5, 1,
				1, 1);

		jradioCreate.setText(GUILabels.STR_TBL_FIRSTTIME);
		jradioCreate.setNextFocusableComponent(jpfldPassword);
		addComponent(passwordPanel, jradioCreate, 1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 5, 5, 1,
				1, 1);

		bg.add(jradioExisting);
		bg.add(jradioCreate);

		jlblPassword.setText(GUILabels.BOX_PWD);
		addComponent(passwordPanel, jlblPassword, 0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 20, 5, 1,
				1, 1);

		jpfldPassword.setToolTipText(GUILabels.STR_TTIP_PASSWORD);
		jpfldPassword.setNextFocusableComponent(jbtnEmailme);
		addComponent(passwordPanel, jpfldPassword, 1, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 5, 5,
				5, 10, 1, 1);

		jbtnEmailme.setText(GUILabels.BTN_PWD_FORGOT);
		jbtnEmailme.setNextFocusableComponent(jbtnBack);
		addComponent(passwordPanel, jbtnEmailme, 2, 1, 1, 1, 0.0, 1.0,
				GridBagConstraints.NONE, GridBagConstraints.CENTER, 5, 5, 5, 10,
				1, 1);

		jlblConfirm.setText(GUILabels.BOX_PWD_CONFIRM);
		jpfldConfirm.setEnabled(false);
		jpfldConfirm.setBackground(clrGrayed);
		addComponent(passwordPanel, jlblConfirm, 0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 20, 5, 1,
				1, 1);

		jpfldConfirm.setToolTipText(GUILabels.STR_TTIP_CPASSWORD);
		addComponent(passwordPanel, jpfldConfirm, 1, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 5, 5,
				5, 10, 1, 1);

		// set up centerPanel and add emailPanel and passwordPanel
		if (theSM.isSupportIDRequired()) {
			ocsPwdText.setText(GUILabels.LBL_PWD_HEADING3 + " "
					+ GUILabels.LBL_PWD_HEADING4);
		} else {
			ocsPwdText.setText(" ");
		}
		ocsPwdText.setEditable(false);

		// The read-only area copies the label's foreground, background and font; because the area
		// is disabled, the disabled text colour set here is the colour actually shown.
		Color c1 = lblTemp1.getForeground();
		ocsPwdText.setEnabled(false);
		ocsPwdText.setRequestFocusEnabled(false);
		ocsPwdText.setLineWrap(true);
		ocsPwdText.setWrapStyleWord(true);
		Color c = lblTemp1.getBackground();
		ocsPwdText.setBackground(new Color(c.getRed(), c.getGreen(), c
				.getBlue()));
		ocsPwdText.setDisabledTextColor(new Color(c1.getRed(), c1.getGreen(),
				c1.getBlue()));
		Font font = lblTemp1.getFont();
		ocsPwdText.setFont(new Font(font.getFamily(), font.getStyle(), font
				.getSize()));

		centerPanel.setLayout(new GridBagLayout());
		// The insets follow the same flag: with the extra text the email panel gets top 20 and
		// bottom 15 instead of 25 and 5, and the password panel gets top 15 and bottom 1 instead
		// of 20 and 25.
		if (theSM.isSupportIDRequired()) {
			addComponent(centerPanel, emailPanel, 0, 0, 1, 1, 1.0, 1.0,
					GridBagConstraints.BOTH, GridBagConstraints.CENTER, 20, 1,
					15, 1, 1, 1);
		} else {
			addComponent(centerPanel, emailPanel, 0, 0, 1, 1, 1.0, 1.0,
					GridBagConstraints.BOTH, GridBagConstraints.CENTER, 25, 1,
					5, 1, 1, 1);
		}

		// Row 1, between the two panels, holds the explanation text with no vertical inset.
		addComponent(centerPanel, ocsPwdText, 0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.BOTH, GridBagConstraints.CENTER, 0, 1, 0, 1,
				1, 1);

		if (theSM.isSupportIDRequired()) {
			addComponent(centerPanel, passwordPanel, 0, 2, 1, 1, 1.0, 1.0,
					GridBagConstraints.BOTH, GridBagConstraints.CENTER, 15, 1,
					1, 1, 1, 1);
		} else {
			addComponent(centerPanel, passwordPanel, 0, 2, 1, 1, 1.0, 1.0,
					GridBagConstraints.BOTH, GridBagConstraints.CENTER, 20, 1,
					25, 1, 1, 1);
		}

		// create read only text fields to embed the messages
		jtxtLabels.setText(GUILabels.LBL_PWD_HEADING1 + " "
				+ GUILabels.LBL_PWD_HEADING2);
		// The top heading is styled the same way, taking its text colour from the email label and
		// its background from the main panel.
		Color c2 = jlblEmailAdress.getForeground();
		jtxtLabels.setEnabled(false);
		jtxtLabels.setRequestFocusEnabled(false);
		jtxtLabels.setLineWrap(true);

		jtxtLabels.setWrapStyleWord(true);
		Color c3 = mainPanel.getBackground();
		jtxtLabels
				.setBackground(new Color(c3.getRed(), c3.getGreen(), c3.getBlue()));
		jtxtLabels.setDisabledTextColor(new Color(c2.getRed(), c2.getGreen(), c2
				.getBlue()));
		Font f1 = jlblEmailAdress.getFont();
		jtxtLabels.setFont(new Font(f1.getFamily(), f1.getStyle(), f1.getSize()));

		// set up mainPanel and add centerPanel
		mainPanel.setLayout(new BorderLayout());
		// The heading sits above the center panel; the empty border values 10, 5, 20, 15 are top,
		// left, bottom, right.
		mainPanel.add(jtxtLabels, BorderLayout.NORTH);
		mainPanel.add(centerPanel, BorderLayout.CENTER);
		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 20, 15));

		// set up buttonPanel
		btnPanel.setLayout(new GridLayout(1, 5));
		// Five equal grid cells hold Back, Next, Cancel, the hidden placeholder and Help, in that
		// order.
		btnPanel.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));

		jbtnBack.setText(GUILabels.BTN_BACK);
		jbtnBack.setNextFocusableComponent(jbtnNext);
		btnPanel.add(jbtnBack);

		jbtnNext.setText(GUILabels.BTN_NEXT);
		jbtnNext.setNextFocusableComponent(jbtnCancel);
		btnPanel.add(jbtnNext);

		jbtnCancel.setText(GUILabels.BTN_CANCEL);
		jbtnCancel.setNextFocusableComponent(jbtnHelp);
		btnPanel.add(jbtnCancel);

		// hidden placeholder button, kept disabled
		jbtnTemp.setText(GUILabels.BTN_OK);
		jbtnTemp.setEnabled(false);
		jbtnTemp.setVisible(false);
		btnPanel.add(jbtnTemp);

		jbtnHelp.setText(GUILabels.BTN_HELP);
		btnPanel.add(jbtnHelp);
		jbtnHelp.setNextFocusableComponent(jtxtEmailID);

		// set up imagePanel with the logo
		try {
			// Logo failures are only logged, leaving the image panel without an image instead of
			// stopping the constructor.
			imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
			imagePanel.setStyle(1);
		} catch (MalformedURLException m) {
			DebugManager.debug("IS", "ReportScreen()" + m.getMessage());
		} catch (PropertyVetoException p) {
			DebugManager.debug("IS", "ReportScreen()" + p.getMessage());
		}

		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new BorderLayout());
		// The fixed 150 by 336 preferred size reserves the left strip of the frame for the logo.
		leftPanel.setPreferredSize(new Dimension(150, 336));
		leftPanel.add(this.imagePanel);

		try {
			URL url = null;
			// The help set name follows GUILabels.strLanguage: Japanese, German and French each
			// have their own set, and any other value falls back to the default one.
			if (GUILabels.strLanguage.equals(GUILabels.LANG_JP)) {
				url = HelpSet.findHelpSet(null,
						PPPData.PASSWORDPROFILE_JPHELPURL);
			} else if (GUILabels.strLanguage.equals(GUILabels.LANG_DE)) {
				url = HelpSet.findHelpSet(null,
						PPPData.PASSWORDPROFILE_DEHELPURL);
			} else if (GUILabels.strLanguage.equals(GUILabels.LANG_FR)) {
				url = HelpSet.findHelpSet(null,
						PPPData.PASSWORDPROFILE_FRHELPURL);
			} else {
				url = HelpSet.findHelpSet(null, PPPData.PASSWORDPROFILE_HELPURL);
			}
			// A HelpSetException is only logged, and construction continues.
			this.hs = new HelpSet(null, url);
		} catch (HelpSetException e) {
			DebugManager
					.debug(
							"SAI",
							"exception in Password Profile screen while creating helpset"
									+ e.getMessage());
		}
		// The broker starts on the existing-member topic to match the default radio choice. The
		// Help button gets no action listener of its own; enableHelpOnButton wires it, and
		// ShowMenu changes the topic as focus moves.
		mainHelpBroker = new MyHelpBroker(hs, helpIcon);
		// Assign mainHelpBroker to the help button
		mainHelpBroker.enableHelpOnButton(jbtnHelp,
				PPPData.HELPTOPIC_EXISTING_MEMBER, hs);

		// Set up the size of the HelpBroker object
		mainHelpBroker.setLocation(new Point(460, 90));
		mainHelpBroker.setSize(new Dimension(520, 400));

		// Adding all the listeners here.
		this.addWindowListener(theSM);
		jbtnBack.addActionListener(this);
		jbtnNext.addActionListener(this);
		jbtnCancel.addActionListener(this);

		jbtnEmailme.addActionListener(this);
		jradioExisting.addActionListener(this);
		jradioCreate.addActionListener(this);
		// The password field reports Enter presses here, but actionPerformed has no branch for it,
		// so Enter there only stores the address in the customer record.
		jpfldPassword.addActionListener(this);

		// One ShowMenu instance serves the email field, both radios and both password fields.
		ShowMenu showMenu = new ShowMenu(this);
		jtxtEmailID.addFocusListener(showMenu);
		jradioExisting.addFocusListener(showMenu);
		jradioCreate.addFocusListener(showMenu);
		jpfldConfirm.addFocusListener(showMenu);
		jpfldPassword.addFocusListener(showMenu);
		// Spaces are rejected when the key is released; by then the space has already been typed,
		// so the whole field is cleared and refocused rather than the one character removed.
		jpfldPassword.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if ((e.getKeyCode()) == (KeyEvent.VK_SPACE)) {
					JOptionPane.showMessageDialog(jpfldPassword.getParent(),
							GUILabels.JPANE_PASSWORD_SPACE,
							GUILabels.JPANE_ERROR_TITLE,
							JOptionPane.ERROR_MESSAGE);
					jpfldPassword.setText("");
					jpfldPassword.requestFocus();
					return;
				}
			}
		});
		// Applies the same space rule to the confirm field.
		jpfldConfirm.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if ((e.getKeyCode()) == (KeyEvent.VK_SPACE)) {
					JOptionPane.showMessageDialog(jpfldConfirm.getParent(),
							GUILabels.JPANE_PASSWORD_SPACE,
							GUILabels.JPANE_ERROR_TITLE,
							JOptionPane.ERROR_MESSAGE);
					jpfldConfirm.setText("");
					jpfldConfirm.requestFocus();
					return;
				}
			}
		});


		// Fixed size from PPPData; addNotify later grows it by the window insets.
		setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);

		setResizable(false);
		// With DO_NOTHING_ON_CLOSE the frame does not hide itself; the closing event goes to
		// theSM, which was registered as the window listener.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// Places the top-left corner at a fifth of the screen size, for example 256, 204 on a 1280
		// by 1024 screen.
		setLocation(screen_resolution.width / 5, screen_resolution.height / 5);
		img = getToolkit().getImage(PPPData.STR_ICOIMG);
		setIconImage(img);
		setTitle(GUILabels.STR_TLE_MEMVAL);
		// The frame stays hidden, so whoever creates it has to call setVisible(true).
		setVisible(false);
		getContentPane().add(leftPanel, BorderLayout.WEST);
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);

		jtxtEmailID.requestFocus();
		DebugManager
				.debug("IS", "exit from Default constructor of PasswordProfile");
	} // PassswordProfile

	/**
	 ** CONSTRUCTOR PasswordProfile(String strTitle)
	 *******************************************************************************
	 **** Purpose : sets the title according to the parameter passed.
	 **** @param - strTitle
	 **** String object passed
	 **** @return None
	 *******************************************************************************
	 */
	public PasswordProfile(String strTitle) {
		// Leaves all construction to the default constructor, then replaces the title it set.
		this();
		DebugManager
				.debug("IS",
						"entered into Non-Default constructor i.e.PasswordProfile(String strTitle)");
		setTitle(strTitle);
		DebugManager
				.debug("IS",
						"exit from Non-Default constructor i.e.PasswordProfile(String strTitle)");
	} // PassswordProfile

	/**
	 ** CONSTRUCTOR PasswordProfile(ProfileInfo pi)
	 *******************************************************************************
	 **** Purpose : keeps the previous screen for the Back button.
	 **** @param - pi
	 **** ProfileInfo screen
	 **** @return None
	 *******************************************************************************
	 */
	public PasswordProfile(ProfileInfo pi) {
		// Runs the full default construction first, then keeps the frame that the Back button
		// shows again.
		this();
		DebugManager
				.debug("IS",
						"entered into Non-Default constructor i.e.PasswordProfile(ProfileInfo pi)");
		this.pi = pi;
		DebugManager
				.debug("IS",
						"exit from Non-Default constructor i.e.PasswordProfile(ProfileInfo pi)");
	} // constructor

	/**
	 ** METHOD addNotify()
	 *******************************************************************************
	 **** Purpose : to handle frame size properly.
	 **** @param -
	 **** None
	 **** @return None
	 *******************************************************************************
	 */
	public void addNotify() {
		DebugManager.debug("IS",
				"entered into addNotify() method of PasswordProfile");
		// The size set in the constructor is read before the native peer exists, while the insets
		// are still unknown.
		Dimension size = getSize();
		super.addNotify();
		// This guard stops a removed and re-added peer from enlarging the frame a second time.
		if (blnFrameSizeAdjusted)
			return;
		blnFrameSizeAdjusted = true;
		// Adjust frame to proper size
		Insets insets = getInsets();
		// Grows the outer size by the insets so the content area keeps the requested size; for
		// example, 600 by 400 with a top inset of 30 and 4 on each other side becomes 608 by 434.
		setSize(insets.left + insets.right + size.width, insets.top
				+ insets.bottom + size.height);
		DebugManager.debug("IS",
				"exit from addNotify() method of PasswordProfile");
	} // addNotify

	/**
	 ** METHOD actionPerformed(ActionEvent evt)
	 *******************************************************************************
	 **** Purpose : registers the actionevent of elements in the screen and
	 **** performs necessary actions.
	 **** @param -
	 **** ActionEvent object passed
	 **** @return None
	 *******************************************************************************
	 */
	public void actionPerformed(ActionEvent evt) {
		DebugManager.debug("IS",
				"entered into actionPerformed() method of PasswordProfile");
		// The address is trimmed and written to the customer record on every event, radio clicks
		// included, before the source is examined.
		String strEmail = jtxtEmailID.getText().trim();
		// Save the entered emailID in the customer object
		theSM.getCustomer().strEmail = strEmail;
		try {
			// Existing member: the confirm field is cleared and grayed, the mail button is enabled
			// again, and tabbing moves from the password field to it.
			if (evt.getSource() == jradioExisting) {
				theSM.setExistingMeber(true);
				jpfldPassword.requestFocus();
				jpfldConfirm.setText("");
				jpfldConfirm.setEnabled(false);
				jpfldConfirm.setBackground(clrGrayed);
				jbtnEmailme.setEnabled(true);
				jpfldPassword.setNextFocusableComponent(jbtnEmailme);
			} else if (evt.getSource() == jradioCreate) {
				theSM.setExistingMeber(false);
				jpfldPassword.requestFocus();
				jpfldPassword.setToolTipText(GUILabels.JPANE_PASSWORD_TXT);
				jpfldConfirm.setEnabled(true);
				jpfldConfirm.setBackground(clrUngrayed);
				jbtnEmailme.setEnabled(false);
				jpfldPassword.setNextFocusableComponent(jpfldConfirm);
				jpfldConfirm.setNextFocusableComponent(jbtnBack);
			} else if (evt.getSource() == jbtnBack) {
				jtxtEmailID.requestFocus();
				setButtonsDisabled();
				setCursor(GUILabels.WAIT_CURSOR);
				setVisible(false);
				Point location = getLocation();
				pi.setLocation(location.x, location.y);
				pi.setVisible(true);
				jbtnNext.setEnabled(false);
				jbtnCancel.setEnabled(false);
				pi.setButtonsEnabled();
				pi.clearTableSelections();
				pi.setFocusAgain();
			} else if (evt.getSource() == jbtnNext) {
				// Controls are locked before the input is checked; each rejection below calls
				// setButtonsEnabled, which also restores the default cursor, before returning.
				setButtonsDisabled();
				setCursor(GUILabels.WAIT_CURSOR);
				int intStrLen = 0;
				// signifies email text field length
				strEmail = strEmail.trim();
				intStrLen = strEmail.length();
				// Checks run in a fixed order: allowed characters, then empty, then longer than 60
				// characters; the last two also clear the field.
				if (!InputCheck.dataCheck(strEmail)) {
					JOptionPane.showMessageDialog(this,
							GUILabels.ENGLISH_ONLY,
							GUILabels.JPANE_ERROR_TITLE,
							JOptionPane.ERROR_MESSAGE);
					setButtonsEnabled();
					jtxtEmailID.requestFocus();
					return;
				} else if (intStrLen == 0) {
					JOptionPane.showMessageDialog(this,
							GUILabels.JPANE_EMAIL_MSG,
							GUILabels.JPANE_ERROR_TITLE,
							JOptionPane.ERROR_MESSAGE);
					setButtonsEnabled();
					jtxtEmailID.setText("");
					jtxtEmailID.requestFocus();
					return;
				} else if (intStrLen > 60) {
					JOptionPane.showMessageDialog(this,
							GUILabels.JPANE_EMAIL_LNG,
							GUILabels.JPANE_ERROR_TITLE,
							JOptionPane.ERROR_MESSAGE);
					setButtonsEnabled();
					jtxtEmailID.setText("");
					jtxtEmailID.requestFocus();
					return;
				}

				// Both positions are first occurrences, and intAddPos is -1 when there is no at
				// sign.
				int intAddPos = strEmail.indexOf('@');
				int intPeriodPos = strEmail.indexOf('.');
				String strAfterAt = "";
				String strWarmsg = GUILabels.JPANE_EMAIL_INVALID;
				strAfterAt = strEmail.substring(intAddPos + 1, intStrLen);

				// An EMAIL_SPECIAL entry found after position 0 rejects the address with the
				// general invalid-address message.
				for (int i = 0; i < (PPPData.EMAIL_SPECIAL.length - 1); i++) {
					if (strEmail.indexOf(PPPData.EMAIL_SPECIAL[i]) > 0) {
						JOptionPane.showMessageDialog(this,
								GUILabels.JPANE_EMAIL_TXT0,
								GUILabels.JPANE_ERROR_TITLE,
								JOptionPane.ERROR_MESSAGE);
						setButtonsEnabled();
						jtxtEmailID.requestFocus();
						return;
					}
				}

				if ((intAddPos < 0)
						|| (intAddPos < 1)
						|| (intAddPos == intStrLen - 1)
						|| (intAddPos != strEmail.lastIndexOf('@'))
						|| (strEmail.indexOf(".@") >= 0)
						|| (strEmail.indexOf("@.") >= 0)
						|| (strEmail.indexOf("..") >= 0)
						|| (intPeriodPos == intStrLen - 1)
						|| (strEmail.indexOf('.', intAddPos + 1) < 0)
						|| ((intStrLen - (strEmail.lastIndexOf('.') + 1) > 0) && (intStrLen
								- (strEmail.lastIndexOf('.') + 1) < 2))) {
					JOptionPane.showMessageDialog(this,
							GUILabels.JPANE_EMAIL_TXT0,
							GUILabels.JPANE_ERROR_TITLE,
							JOptionPane.ERROR_MESSAGE);
					setButtonsEnabled();
					jtxtEmailID.requestFocus();
					return;
				} // if
				else {
					StringTokenizer strTokenizer = new StringTokenizer(strEmail,
							" ");

					if (strTokenizer.countTokens() > 1) {
						JOptionPane.showMessageDialog(this,
								GUILabels.JPANE_EMAIL_TXT0,
								GUILabels.JPANE_ERROR_TITLE,
								JOptionPane.ERROR_MESSAGE);
						setButtonsEnabled();
						jtxtEmailID.requestFocus();
						return;
					}
					// Existing member: the trimmed password must be non-empty and pass
					// InputCheck.dataCheck before it is stored in the customer record and the
					// lookup starts.
					if (jradioExisting.isSelected()) {
						String password = String.copyValueOf(jpfldPassword
								.getPassword());
						password = password.trim();
						if (password.trim().length() == 0) {
							JOptionPane.showMessageDialog(this,
									GUILabels.JPANE_PASSWORD_TXT,
									GUILabels.JPANE_ERROR_TITLE,
									JOptionPane.ERROR_MESSAGE);
							setButtonsEnabled();
							jpfldPassword.requestFocus();
							return;
						} else if (!InputCheck.dataCheck(password)) {
							JOptionPane.showMessageDialog(this,
									GUILabels.ENGLISH_ONLY,
									GUILabels.JPANE_ERROR_TITLE,
									JOptionPane.ERROR_MESSAGE);
							setButtonsEnabled();
							jpfldPassword.requestFocus();
							return;
						} else {
							theSM.getCustomer().strPassword = password;
							DebugManager
									.debug("SAI",
											" getting customer profile from Passwordprofile "
													+ ", next buttonevent ");
							// The worker's construct step calls getCustomerProfile and records any
							// PPPException in pe instead of throwing it; finished then maps pe to
							// a message.
							SwingWorker sw = new SwingWorker() {
								private PPPException	pe;

								public Object construct() {
									try {
										DebugManager
												.debug("SAI",
														"send the survey info in SurveyInfo.actionPerformed()");
										theSM.getCustomerProfile();
										pe = null;
									} catch (PPPException e) {
										pe = e;
									}
									return Boolean.TRUE;
								}

								public void finished() {
									if (URLIniFileException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										JOptionPane
												.showMessageDialog(
														PasswordProfile.this,
														GUILabels.JPANE_PASSWORD_TXT7
																+ "\n"
																+ GUILabels.APP_TERMINATION,
														GUILabels.JPANE_ERROR_TITLE,
														JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										return;
									} else if (GUINoServerException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										JOptionPane
												.showMessageDialog(
														PasswordProfile.this,
														GUILabels.JPANE_LOST_CONNECTION,
														GUILabels.JPANE_ERROR_TITLE,
														JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										return;
									} else if (GUICommunicationException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										JOptionPane
												.showMessageDialog(
														PasswordProfile.this,
														GUILabels.JPANE_PASSWORD_TXT8,
														GUILabels.JPANE_ERROR_TITLE,
														JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										return;
									} else if (InvalidMemIDException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										// A refused sign-in also clears the password field and
										// moves focus to it.
										JOptionPane
												.showMessageDialog(
														PasswordProfile.this,
														GUILabels.JPANE_PASSWORD_UNAUTHOR
																+ "\n"
																+ GUILabels.JPANE_PASSWORD_FORGOT
																+ "\n"
																+ GUILabels.JPANE_PASSWORD_NEW,
														GUILabels.JPANE_ERROR_TITLE,
														JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										jpfldPassword.setText("");
										jpfldPassword.requestFocus();
										return;
									} else if (GUIUnknownException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										// For this case the message text is the error description
										// held by theSM.getXMLString().
										JOptionPane.showMessageDialog(
												PasswordProfile.this, theSM
														.getXMLString().strpppErrDesc,
												GUILabels.JPANE_ERROR_TITLE,
												JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										return;
									} else {
										// pe is null after a request without an exception, and
										// isInstance returns false for null, so that case falls
										// through every test to here.
										showNextScreen();
									}
								}
							};
							sw.start();

						}
					} else if (jradioCreate.isSelected()) {
						// New member: both fields are read untrimmed; the empty, character and
						// length checks use trimmed text, while the equality check and the stored
						// value use the raw text.
						String password = String.copyValueOf(jpfldPassword
								.getPassword());
						String confirm = String.copyValueOf(jpfldConfirm
								.getPassword());
						jbtnEmailme.setEnabled(false);
						if (password.trim().length() == 0) {
							JOptionPane.showMessageDialog(this,
									GUILabels.JPANE_PASSWORD_TXT,
									GUILabels.JPANE_ERROR_TITLE,
									JOptionPane.ERROR_MESSAGE);
							setButtonsEnabled();
							jpfldPassword.requestFocus();
							return;
						} else if (!InputCheck.dataCheck(password)) {
							JOptionPane.showMessageDialog(this,
									GUILabels.ENGLISH_ONLY,
									GUILabels.JPANE_ERROR_TITLE,
									JOptionPane.ERROR_MESSAGE);
							setButtonsEnabled();
							jpfldPassword.requestFocus();
							return;
						} else if (confirm.trim().length() == 0) {
							JOptionPane.showMessageDialog(this,
									GUILabels.JPANE_PWD_CONFIRM,
									GUILabels.JPANE_ERROR_TITLE,
									JOptionPane.ERROR_MESSAGE);
							setButtonsEnabled();
							jpfldConfirm.requestFocus();
							return;
						} else if (!InputCheck.dataCheck(confirm)) {
							JOptionPane.showMessageDialog(this,
									GUILabels.ENGLISH_ONLY,
									GUILabels.JPANE_ERROR_TITLE,
									JOptionPane.ERROR_MESSAGE);
							setButtonsEnabled();
							jpfldConfirm.requestFocus();
							return;
						} else if ((password.trim().length() < 4)
								|| (password.trim().length() > 15)) {
							JOptionPane.showMessageDialog(this,
									GUILabels.JPANE_PASSWORD_TXT1 + "\n"
											+ GUILabels.JPANE_PASSWORD_TXT2,
									GUILabels.JPANE_ERROR_TITLE,
									JOptionPane.ERROR_MESSAGE);
							setButtonsEnabled();
							jpfldPassword.requestFocus();
							return;
						} else if (!(password.equals(confirm))) {
							JOptionPane.showMessageDialog(this,
									GUILabels.JPANE_PASSWORD_TXT3,
									GUILabels.JPANE_ERROR_TITLE,
									JOptionPane.ERROR_MESSAGE);
							setButtonsEnabled();
							jpfldConfirm.requestFocus();
							jpfldConfirm.setText("");
							return;
						} else {
							theSM.getCustomer().strPassword = String
									.copyValueOf(jpfldPassword.getPassword());
							// Follows the same worker pattern as sign-in, but calls createMember
							// and adds its own message for ExistingMemberException.
							SwingWorker sw = new SwingWorker() {
								private PPPException	pe;

								public Object construct() {
									try {
										DebugManager
												.debug("SAI",
														"create member in PasswordProfile.actionPerformed()");
										theSM.createMember();
										pe = null;
									} catch (PPPException e) {
										pe = e;
									}
									return Boolean.TRUE;
								}// construct

								public void finished() {
									if (URLIniFileException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										// Unlike the sign-in case, this configuration error is
										// shown without the termination text.
										JOptionPane
												.showMessageDialog(
														PasswordProfile.this,
														GUILabels.JPANE_PASSWORD_TXT7,
														GUILabels.JPANE_ERROR_TITLE,
														JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										return;
									} else if (GUINoServerException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										JOptionPane
												.showMessageDialog(
														PasswordProfile.this,
														GUILabels.JPANE_LOST_CONNECTION,
														GUILabels.JPANE_ERROR_TITLE,
														JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										return;
									} else if (GUICommunicationException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										JOptionPane
												.showMessageDialog(
														PasswordProfile.this,
														GUILabels.JPANE_PASSWORD_TXT8,
														GUILabels.JPANE_ERROR_TITLE,
														JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										return;
									} else if (ExistingMemberException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										JOptionPane
												.showMessageDialog(
														PasswordProfile.this,
														""
																+ GUILabels.JPANE_MEMBER_REG
																+ " "
																+ GUILabels.JPANE_MEMBER_BTN,
														GUILabels.JPANE_ERROR_TITLE,
														JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										jpfldPassword.requestFocus();
										return;
									} else if (GUIUnknownException.class
											.isInstance(pe)) {
										DebugManager
												.debug("SAI",
														"Exception from ,PasswordProfile.theSM.communicatToPds() "
																+ pe.toString());
										JOptionPane.showMessageDialog(
												PasswordProfile.this, theSM
														.getXMLString().strpppErrDesc,
												GUILabels.JPANE_ERROR_TITLE,
												JOptionPane.ERROR_MESSAGE);
										setButtonsEnabled();
										return;
									} else {
										showNextScreen();
									}
								}
							};// sw
							sw.start();
						}
					}// else
				} // else
			} else if (evt.getSource() == jbtnEmailme) {
				// Needs only a non-blank address, which was already stored in the customer record
				// at the top of this method; the password fields are not read.
				setButtonsDisabled();
				setCursor(GUILabels.WAIT_CURSOR);
				if (strEmail.trim().length() == 0) {
					JOptionPane.showMessageDialog(this,
							GUILabels.STR_TTIP_EMAIL,
							GUILabels.JPANE_ERROR_TITLE,
							JOptionPane.ERROR_MESSAGE);
					setButtonsEnabled();
					jtxtEmailID.requestFocus();
					return;
				} else {
					// This worker calls emailPassword; GUIMailingError has its own message, and a
					// null pe shows an information dialog instead of moving to the next screen.
					SwingWorker sw = new SwingWorker() {
						private PPPException	pe;

						public Object construct() {
							pe = null;
							try {
								DebugManager
										.debug("SAI",
												"get password by mail in PasswordProfile.actionPerformed()");
								theSM.emailPassword();
							} catch (PPPException e) {
								pe = e;
							}
							return Boolean.TRUE;
						}// construct
						public void finished() {
							if (URLIniFileException.class.isInstance(pe)) {
								DebugManager
										.debug("SAI",
												"Error in reading URLAddress in PasswordProfile.theSM.sendSurveyInfo()"
														+ pe.toString());
								JOptionPane.showMessageDialog(PasswordProfile.this,
										GUILabels.JPANE_PASSWORD_TXT7,
										GUILabels.JPANE_ERROR_TITLE,
										JOptionPane.ERROR_MESSAGE);
								setButtonsEnabled();
								return;
							} else if (GUINoServerException.class
									.isInstance(pe)) {
								DebugManager
										.debug("SAI",
												"No  connection  to server "
														+ ",PasswordProfile.theSM.communicatToPds() "
														+ pe.toString());
								JOptionPane.showMessageDialog(PasswordProfile.this,
										GUILabels.JPANE_LOST_CONNECTION,
										GUILabels.JPANE_ERROR_TITLE,
										JOptionPane.ERROR_MESSAGE);
								setButtonsEnabled();
								return;
							} else if (GUICommunicationException.class
									.isInstance(pe)) {
								DebugManager
										.debug("SAI",
												"Exception from ,PasswordProfile.theSM.communicatToPds() "
														+ pe.toString());
								JOptionPane.showMessageDialog(PasswordProfile.this,
										GUILabels.JPANE_PASSWORD_TXT8,
										GUILabels.JPANE_ERROR_TITLE,
										JOptionPane.ERROR_MESSAGE);
								setButtonsEnabled();
								return;
							} else if (GUIMailingError.class.isInstance(pe)) {
								DebugManager
										.debug("SAI",
												"Exception from ,PasswordProfile.theSM.communicatToPds() "
														+ pe.toString());
								JOptionPane.showMessageDialog(PasswordProfile.this,
										GUILabels.JPANE_PASSWORD_TXT4,
										GUILabels.JPANE_ERROR_TITLE,
										JOptionPane.ERROR_MESSAGE);
								setButtonsEnabled();
								return;
							} else if (GUIUnknownException.class.isInstance(pe)) {
								DebugManager
										.debug("SAI",
												"Exception from ,PasswordProfile.theSM.communicatToPds() "
														+ pe.toString());
								JOptionPane.showMessageDialog(PasswordProfile.this,
										theSM.getXMLString().strpppErrDesc,
										GUILabels.JPANE_ERROR_TITLE,
										JOptionPane.ERROR_MESSAGE);
								setButtonsEnabled();
								return;
							} else {
								JOptionPane.showMessageDialog(PasswordProfile.this,
										GUILabels.JPANE_PASSWORD_TXT5,
										GUILabels.JPANE_MEMBER_EXIST,
										JOptionPane.INFORMATION_MESSAGE);
								// On success the frame stays on this screen, and only the controls
								// are unlocked.
								setButtonsEnabled();
							}
						}// finished
					};// sw
					sw.start();
				} // else
			} else if (evt.getSource() == jbtnCancel) {
				setButtonsDisabled();
				// The catalog is written before the confirmation dialog, so the write happens even
				// if the user then chooses No.
				if (theSM.isCatalogExists()) {
					DebugManager
							.debug("IS",
									"updating prodlist before quitting, from actionPerformed() method of PasswordProfile");
					theSM.writeCataLogInfoToFile();
				}
				int rc = JOptionPane.showConfirmDialog(this,
						GUILabels.JPANE_CONFIRM_TXT, GUILabels.JPANE_TITLE,
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE);
				// 0 is JOptionPane.YES_OPTION: Yes disposes the frame and asks theSM to close with
				// error 904 and status -1, while No unlocks the form with focus on Cancel.
				if (rc == 0) {
					setVisible(false);
					dispose();
					PPPException pe = new PPPException(
							"PassswordProfile.CancelButton in actionPerformed()",
							904);
					theSM.setErr(pe);
					theSM.setStatus(-1);
					theSM.setClose(true);
				} else {
					setButtonsEnabled();
					jbtnCancel.requestFocus();
				}
			} // else if
		}// try
		catch (RuntimeException e) {
			// An unchecked exception raised in this method is reported as fatal, with code 1201
			// and the exception text, status -1 and a close request to theSM; the controls are not
			// re-enabled.
			DebugManager.debug("SU",
					"Exiting with error,PasswordProfile.actionPerformed() "
							+ e.toString());
			JOptionPane.showMessageDialog(this, GUILabels.JPANE_FATAL_ERR,
					GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
			PPPException pe = new PPPException("PasswordProfile.actionPerformed",
					1201, e.toString());
			theSM.setErr(pe);
			theSM.setStatus(-1);
			theSM.setClose(true);
		}// catch
		DebugManager.debug("IS",
				"exit from actionPerformed() method of PasswordProfile");
	} // actionPerformed

	/**
	 ** METHOD exitApplication, used to exit the entire application
	 *******************************************************************************
	 **** Purpose : used to dispose the application
	 **** @param -
	 **** none
	 **** @return none
	 *******************************************************************************
	 */
	public void exitApplication() {
		// Performs the same shutdown as a confirmed Cancel, but without asking and with error code
		// 903.
		DebugManager.debug("IS",
				"entered into exitApplication() method of PasswordProfile");
		// dispose the screen
		setVisible(false);
		dispose();
		PPPException pe = new PPPException(
				"PassswordProfile.exitApplication()", 903);
		setVisible(false);
		dispose();
		theSM.setErr(pe);
		theSM.setStatus(-1);
		theSM.setClose(true);
        DebugManager.debug("IS", "exits from exitApplication() method of PasswordProfile");
	}

	/**
	 ** METHOD showNextScreen()
	 *******************************************************************************
	 **** Purpose : shows the customer profile screen.
	 **** @param -
	 **** None
	 **** @return None
	 *******************************************************************************
	 */
	public void showNextScreen() {
		// The CustomerProfile is created on first use and reused on later calls.
		if (cp == null) {
			cp = new CustomerProfile(this);
		}
		setVisible(false);
		// The next screen is shown at this frame's position so the two appear to replace each
		// other in place.
		Point loc = getLocation();
		cp.setLocation(loc.x, loc.y);
		cp.setVisible(true);
		cp.setButtonsEnabled();
		// Its fields are reloaded through setFieldValues only when the customer's address differs
		// from the one captured by setEmailID.
		if (!strEmailID.trim().equals(theSM.getCustomer().strEmail)) {
			cp.setFieldValues();
		}
		cp.setFocusAgain();
	} // showNextScreen

	/**
	 ** METHOD setButtonsEnabled()
	 *******************************************************************************
	 **** Purpose : enables/disables diff component based on the need.
	 **** @param -
	 **** None
	 **** @return None
	 *******************************************************************************
	 */
	public void setButtonsEnabled() {
		// Undoes setButtonsDisabled, except that the mail button and the confirm field follow the
		// radio choice: mail only for an existing member, confirm only for a new one.
		jbtnBack.setEnabled(true);
		jbtnNext.setEnabled(true);
		jbtnCancel.setEnabled(true);
		if (jradioExisting.isSelected()) {
			jbtnEmailme.setEnabled(true);
		} else {
			jbtnEmailme.setEnabled(false);
		}
		jpfldPassword.setEnabled(true);
		jpfldPassword.setBackground(clrUngrayed);
		// For an existing member the confirm field is left alone; it stays disabled and grayed
		// from the radio handler or from its initial state.
		if (!jradioExisting.isSelected()) {
			jpfldConfirm.setEnabled(true);
			jpfldConfirm.setBackground(clrUngrayed);
		}
		jtxtEmailID.setEditable(true);
		jtxtEmailID.setBackground(clrUngrayed);
		jradioCreate.setEnabled(true);
		jradioExisting.setEnabled(true);
		// Restores the cursor that the event handlers switch to WAIT_CURSOR.
		setCursor(GUILabels.DEFAULT_CURSOR);
	}

	/**
	 ** METHOD setButtonsDisabled()
	 *******************************************************************************
	 **** Purpose : disables the components while fetching the data.
	 **** @param -
	 **** None
	 **** @return None
	 *******************************************************************************
	 */
	public void setButtonsDisabled() {
		// Locks every input while a request or screen change runs; the email field is made
		// non-editable rather than disabled, and the cursor is left for the caller to set.
		jbtnBack.setEnabled(false);
		jbtnNext.setEnabled(false);
		jbtnCancel.setEnabled(false);
		jbtnEmailme.setEnabled(false);
		jpfldPassword.setEnabled(false);
		jpfldPassword.setBackground(clrGrayed);
		if (!jradioExisting.isSelected()) {
			jpfldConfirm.setEnabled(false);
			jpfldConfirm.setBackground(clrGrayed);
		}
		jtxtEmailID.setEditable(false);
		jtxtEmailID.setBackground(clrGrayed);
		jradioCreate.setEnabled(false);
		jradioExisting.setEnabled(false);

	}

	/**
	 * Takes a snapshot of the customer's current address for the comparison in showNextScreen.
	 */
	public void setEmailID() {
		this.strEmailID = theSM.getCustomer().strEmail;
	}

    /**
     * Sets every field of the shared gbc from the arguments and adds comp with it; because each
     * field is set on every call, no value carries over from the previous component. The inset
     * order is top, left, bottom, right, so 5, 20, 5, 1 indents a label 20 pixels from the left.
     */
    void addComponent(Container cont, Component comp, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int fill, int anchor,
    				int top, int left, int bottom, int right, int ipadx, int ipady ) {
		// Adds the specified component to the gridbag

		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.insets.top = top;
		gbc.insets.left = left;
		gbc.insets.bottom = bottom;
		gbc.insets.right = right;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;

        cont.add(comp, gbc);
	}

	/**
	 * Moves keyboard focus to the Next button.
	 */
	public void setFocusAgain() {
		jbtnNext.requestFocus();
	}

	/*****************************************************************************
	 * 
	 * 
	 * Inner class used to change the help topic on focus change
	 *  
	 ****************************************************************************/
	static class ShowMenu extends FocusAdapter {

		/**
		 * As a nested class, ShowMenu reads the frame's private and package-private fields
		 * directly through this reference.
		 */
		private final PasswordProfile	profile;

		ShowMenu(PasswordProfile profile) {
			this.profile = profile;
		}

		/**
		 * Switches the Help button's topic on each focus gain: the radios and the confirm field
		 * each set a fixed topic, the email and password fields follow the selected radio, and any
		 * other source gets the existing-member topic.
		 */
		public void focusGained(FocusEvent event) {
			if (event.getSource() == profile.jradioExisting) {
				profile.mainHelpBroker.enableHelpOnButton(profile.jbtnHelp,
						PPPData.HELPTOPIC_EXISTING_MEMBER, profile.hs);
			} else if (event.getSource() == profile.jradioCreate) {
				profile.mainHelpBroker.enableHelpOnButton(profile.jbtnHelp,
						PPPData.HELPTOPIC_NEW_MEMBER, profile.hs);
			} else if (event.getSource() == profile.jtxtEmailID) {
				if (profile.jradioExisting.isSelected()) {
					profile.mainHelpBroker.enableHelpOnButton(profile.jbtnHelp,
							PPPData.HELPTOPIC_EXISTING_MEMBER, profile.hs);
				} else {
					profile.mainHelpBroker.enableHelpOnButton(profile.jbtnHelp,
							PPPData.HELPTOPIC_NEW_MEMBER, profile.hs);
				}
			} else if (event.getSource() == profile.jpfldPassword) {
				if (profile.jradioExisting.isSelected()) {
					profile.mainHelpBroker.enableHelpOnButton(profile.jbtnHelp,
							PPPData.HELPTOPIC_EXISTING_MEMBER, profile.hs);
				} else {
					profile.mainHelpBroker.enableHelpOnButton(profile.jbtnHelp,
							PPPData.HELPTOPIC_NEW_MEMBER, profile.hs);
				}
			} else if (event.getSource() == profile.jpfldConfirm) {
				profile.mainHelpBroker.enableHelpOnButton(profile.jbtnHelp,
						PPPData.HELPTOPIC_NEW_MEMBER, profile.hs);
			} else {
				profile.mainHelpBroker.enableHelpOnButton(profile.jbtnHelp,
						PPPData.HELPTOPIC_EXISTING_MEMBER, profile.hs);
			}
		}
	}

} // class-PasswordProfile
