/*
 * Shows the connection-choice step of a multi-screen flow. The user picks a direct connection, a
 * proxy with host and port, or (outside the generate-passwords and minimal-integration modes) no
 * connection. Each radio click writes the proxy and connection flags into the shared
 * SecurityModule and switches the host and port fields on or off. Next validates the choice, then
 * asks the module for a session id and, in the full mode, a catalog, through chained SwingWorker
 * objects; when neither reports a listed error it hands control to an InstallScreen. Cancel and
 * runtime failures record a PPPException, status -1 and a close flag on that same module, and the
 * ShowMenu focus listener keeps the Help button bound to the help topic of the focused control.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.LocaleFileException;
import com.hp.ov.lic.exception.NoProductsException;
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
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;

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
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Frame that is also its own ActionListener, so a single actionPerformed tells the Next, Cancel,
 * Help and radio events apart by comparing the event source with each component field.
 */
public class CommuniScreen extends JFrame implements ActionListener {
    /**
     * Module obtained from SecurityModule.getSM() in the constructor; every flag this screen sets
     * and every network request it makes goes through it.
     */
    SecurityModule theSM;
    /**
     * install is created by showNextScreen on its first call and reused on every later call.
     */
    public InstallScreen install, ins;
    public static String strDefLocale;
    /**
     * Guards addNotify so the frame insets are added to the size only once, even if the peer is
     * created again later.
     */
    private boolean blnFrameSizeAdjusted = false;
    private JButton jbtnBack, jbtnNext, jbtnHelp, jbtnCancel, jbtnTest;
    private JRadioButton jradioDirect, jradioProxy, jradioNo;
    private ButtonGroup bg;
    private JTextArea jtxtLabels;
    private JLabel jlblHost, jlblPort;
    private JTextField jtxtHost, jtxtPort;
    private ImageIcon helpIcon;
    /**
     * clrUngrayed is the text field's default background; clrGrayed is a darker shade of it, used
     * to mark the host and port fields as inactive.
     */
    private Color clrUngrayed, clrGrayed;
    private HelpBroker mainHelpBroker;
    private HelpSet hs;
    private ImagePanel imagePanel;
    private Image img;
    private JPanel mainPanel , centerPanel, btnPanel, testPanel;
    private int intHelpX, intHelpY;
    /**
     * Single constraints object reused by addComponent; GridBagLayout copies the constraints when
     * a component is added, so overwriting them for the next component does not change earlier
     * ones.
     */
    private GridBagConstraints gbc;
    /**
     * Static, so the flag set when Next is pressed is shared by every CommuniScreen instance.
     */
    private static boolean blnScreen = false;

    /**
     * Builds the whole frame but leaves it hidden, so the caller must make it visible. The layout,
     * heading text and help set all depend on the module's mode and on the language chosen by
     * determineLocaleToShow, so those calls come before any label text is set.
     */
    public CommuniScreen() throws LocaleFileException {
        super();
        DebugManager.debug("IS", "entered into Default constructor of CommuniScreen");
        theSM = SecurityModule.getSM();

        // Without the module the frame is disposed and construction stops before any component is
        // created.
        if(theSM == null) {
            DebugManager.debug("SAI", "CommuniScreen<init>, Fatal error: theSM not initialized");
            this.dispose();
            return;
        }

        // The look and feel is set before any component is created so that the new components pick
        // up its UI delegates.
        theSM.setLookAndFeel();
        jbtnBack = new JButton();
        jbtnNext = new JButton();
        jbtnHelp = new JButton();
        jbtnCancel = new JButton();
        jradioDirect = new JRadioButton();
        jradioProxy = new JRadioButton();
        jradioNo = new JRadioButton();
        bg = new ButtonGroup();
        jtxtLabels = new JTextArea();
        jlblHost = new JLabel();
        jlblPort = new JLabel();
        jtxtHost = new JTextField();
        jtxtPort = new JTextField();
        helpIcon = new ImageIcon(PPPData.STR_ICOIMG);
        // Read before any background is changed, so clrUngrayed holds the look and feel's default
        // text field colour.
        clrUngrayed = jtxtPort.getBackground();
        clrGrayed = clrUngrayed.darker();
        imagePanel = new ImagePanel();
        mainPanel = new JPanel();
        centerPanel = new JPanel();
        btnPanel = new JPanel();
        testPanel = new JPanel();
        gbc = new GridBagConstraints();
        // Screen size is kept until the end of the constructor, where it positions the frame.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // Determines the locale to show.
        theSM.determineLocaleToShow();
        // Grid of the connection choices: column 0 holds the radio buttons and the Host and Port
        // labels, column 1 the two text fields.
        centerPanel.setLayout(new GridBagLayout());
        centerPanel.setBorder(BorderFactory.createEtchedBorder());

        jradioDirect.setText(GUILabels.RDO_DIRCONNECT);
        // gridWidth 0 is GridBagConstraints.REMAINDER, so each radio button ends its row; the
        // labels use width 1 and the fields REMAINDER, which puts each label and its field on one
        // row.
        addComponent(centerPanel, jradioDirect, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.WEST, 20, 20, 5, 10, 1, 1);
        // setSelected fires no action event, so the module flags for Direct are set only when the
        // user clicks a radio or presses Next.
        jradioDirect.setSelected(true);

        jradioProxy.setText(GUILabels.RDO_PROXY);
        addComponent(centerPanel, jradioProxy, 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 20, 5, 10, 1, 1);

        jlblHost.setText(GUILabels.LBL_HOST);
        addComponent(centerPanel, jlblHost, 0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 45, 5, 10, 1, 1);

        jtxtHost.setToolTipText(GUILabels.JPANE_PROXY_HOST);
        jtxtHost.setText("");
        // Host and port start disabled and grayed because Direct is preselected; the radio
        // handlers in actionPerformed switch them on and off.
        jtxtHost.setEnabled(false);
        jtxtHost.setBackground(clrGrayed);
        addComponent(centerPanel, jtxtHost, 1, 2, 0, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 5, 50, 5, 15, 1, 1);

        jlblPort.setText(GUILabels.LBL_PORT);
        addComponent(centerPanel, jlblPort, 0, 3, 1, 1, 0.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 45, 5, 10, 1, 1);

        jtxtPort.setToolTipText(GUILabels.JPANE_PROXY_PORT);
        jtxtPort.setText("");
        jtxtPort.setEnabled(false);
        jtxtPort.setBackground(clrGrayed);
        addComponent(centerPanel, jtxtPort, 1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 5, 50, 5, 15, 1, 1);

        // In the generate-passwords and minimal-integration modes the No connection choice is
        // neither shown nor grouped. An empty label takes its grid row so the spacing stays the
        // same, and the heading leaves out its third line.
        if(theSM.isGeneratePasswords() || theSM.isMinimalIntegration()) {
            jtxtLabels.setText(GUILabels.LBL_COMMU_HEADING1 + " " + GUILabels.LBL_COMMU_HEADING2);
            JLabel jdummy = new JLabel(" ");
            addComponent(centerPanel, jdummy, 0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 20, 20, 10, 1, 1);
            bg.add(jradioDirect);
            bg.add(jradioProxy);
        } else {
            // Full mode: the heading gets a third line on its own row and the No connection radio
            // is placed in row 4 and joins the group.
            jtxtLabels.setText(GUILabels.LBL_COMMU_HEADING1 + " " + GUILabels.LBL_COMMU_HEADING2 + "\n" + GUILabels.LBL_COMMU_HEADING3);
            jradioNo.setText(GUILabels.RDO_NOCONNECT);
            addComponent(centerPanel, jradioNo, 0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 20, 20, 10, 1, 1);

            bg.add(jradioDirect);
            bg.add(jradioProxy);
            bg.add(jradioNo);
        }

        jtxtLabels.setEditable(false);

        Color compColor = jlblPort.getForeground();
        // The heading is a disabled, non-editable text area so it wraps words like a label but
        // takes no focus; its colours and font are taken from the port label and the panel so it
        // reads as plain label text.
        jtxtLabels.setEnabled(false);
        jtxtLabels.setRequestFocusEnabled(false);
        jtxtLabels.setLineWrap(true);
        jtxtLabels.setWrapStyleWord(true);
        Color panColor = mainPanel.getBackground();
        // Building a new Color from the RGB parts gives a plain Color rather than a look-and-feel
        // resource, so a later look-and-feel update does not replace it.
        jtxtLabels.setBackground(new Color(panColor.getRed(), panColor.getGreen(), panColor.getBlue()));
        jtxtLabels.setDisabledTextColor(new Color(compColor.getRed(), compColor.getGreen(), compColor.getBlue()));
        Font oldFont = jlblPort.getFont();
        jtxtLabels.setFont(new Font(oldFont.getFamily(), oldFont.getStyle(), oldFont.getSize()));

        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(jtxtLabels, BorderLayout.NORTH);
        mainPanel.add(centerPanel, BorderLayout.CENTER);
        mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 20, 15));

        // Five equal cells: Back, Next, Cancel, an invisible spacer and Help. GridLayout still
        // gives hidden components their cell, so the hidden Back and spacer keep the visible
        // buttons in fixed positions.
        btnPanel.setLayout(new GridLayout(1, 5));
        btnPanel.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));
        jbtnBack.setText(GUILabels.BTN_BACK);
        // Back is never enabled or shown in this file; it only fills the first cell.
        jbtnBack.setEnabled(false);
        jbtnBack.setVisible(false);
        btnPanel.add(jbtnBack);
        jbtnNext.setText(GUILabels.BTN_NEXT);
        btnPanel.add(jbtnNext);
        jbtnCancel.setText(GUILabels.BTN_CANCEL);
        btnPanel.add(jbtnCancel);

        // for aligning  Help and cancel and back at proper positions
        JButton jtemp = new JButton("");
        jtemp.setEnabled(false);
        jtemp.setVisible(false);
        btnPanel.add(jtemp);

        jbtnHelp.setText(GUILabels.BTN_HELP);
        btnPanel.add(jbtnHelp);

        // A malformed image URL or a vetoed property change is only logged, and the frame is built
        // without the image.
        try {
            imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
            imagePanel.setStyle(1);
        } catch(MalformedURLException mue) {
            DebugManager.debug("IS", "CommuniScreen(): " + mue.getMessage());
        } catch(PropertyVetoException pve) {
            DebugManager.debug("IS", "CommuniScreen(): " + pve.getMessage());
        }

        JPanel splashPanel = new JPanel();
        splashPanel.setLayout(new BorderLayout());
        // Fixed 150 by 336 preferred size for the image column on the left of the frame.
        splashPanel.setPreferredSize(new Dimension(150, 336));
        splashPanel.add(imagePanel);

        // Picks one of eight help set locations. The mode chooses between the plain and the 2OPT
        // sets, and the language string chooses LANG_JP, LANG_DE, LANG_FR or the default.
        try {
            URL hrlNew = null;

            // loading the help set matching the language
            if(!(theSM.isGeneratePasswords() || theSM.isMinimalIntegration())) {
                if(GUILabels.strLanguage.equals(GUILabels.LANG_JP)) {
                    hrlNew = HelpSet.findHelpSet(null, PPPData.COMMUNISCREEN_JPHELPURL);
                } else if(GUILabels.strLanguage.equals(GUILabels.LANG_DE))
                	hrlNew = HelpSet.findHelpSet(null, PPPData.COMMUNISCREEN_DEHELPURL);
	            else if(GUILabels.strLanguage.equals(GUILabels.LANG_FR))
                	hrlNew = HelpSet.findHelpSet(null, PPPData.COMMUNISCREEN_FRHELPURL);	
	            else {
                    hrlNew = HelpSet.findHelpSet(null, PPPData.COMMUNISCREEN_HELPURL);
                }
            } else {
                if(GUILabels.strLanguage.equals(GUILabels.LANG_JP)) { 
                	// loading Japanese version of Help
                    hrlNew = HelpSet.findHelpSet(null, PPPData.COMMUNISCREEN2OPT_JPHELPURL);
                }
                else if(GUILabels.strLanguage.equals(GUILabels.LANG_DE))
                        hrlNew = HelpSet.findHelpSet(null, PPPData.COMMUNISCREEN2OPT_DEHELPURL);
                else if(GUILabels.strLanguage.equals(GUILabels.LANG_FR))
                	// loading French version of Help
                	 hrlNew = HelpSet.findHelpSet(null, PPPData.COMMUNISCREEN2OPT_FRHELPURL);	
                else {
                    hrlNew = HelpSet.findHelpSet(null, PPPData.COMMUNISCREEN2OPT_HELPURL);
                }
            }

            // If creating the help set fails, only a log line is written and hs stays null; the
            // broker below is still built with it.
            hs = new HelpSet(null, hrlNew);
        } catch(HelpSetException hse2) {
            DebugManager.debug("SAI", "exception in communi screen while creating helpset" + hse2.getMessage());
        }

        // The broker starts on the direct-connection topic, matching the preselected radio, and
        // ShowMenu rebinds the topic as focus moves; the help window gets a fixed position and
        // size.
        mainHelpBroker = new MyHelpBroker(hs, helpIcon);
        mainHelpBroker.enableHelpOnButton(jbtnHelp, PPPData.HELPTOPIC_DIRECT_CONNECTION, hs);
        mainHelpBroker.setLocation(new Point(460, 90));
        mainHelpBroker.setSize(new Dimension(520, 400));
        // Window events go to the module's listener. Because DO_NOTHING_ON_CLOSE is set below, the
        // close box does nothing by itself, and any handling comes from that listener.
        addWindowListener(theSM);
        jbtnNext.addActionListener(this);
        jbtnCancel.addActionListener(this);
        jradioDirect.addActionListener(this);
        jradioProxy.addActionListener(this);
        jradioNo.addActionListener(this);
        jbtnHelp.addActionListener(this);

        // One ShowMenu serves the six focusable controls; of these only jbtnNext reaches its
        // fallback branch.
        ShowMenu showMenu = new ShowMenu(this);
        jbtnNext.addFocusListener(showMenu);
        jradioDirect.addFocusListener(showMenu);
        jradioProxy.addFocusListener(showMenu);
        jradioNo.addFocusListener(showMenu);
        jtxtHost.addFocusListener(showMenu);
        jtxtPort.addFocusListener(showMenu);
        testPanel.setLayout(new GridBagLayout());
        // jbtnTest stays disabled. actionPerformed compares its width with the width of its text
        // to derive the padding it reports to the module.
        jbtnTest = new JButton("Test");
        addComponent(testPanel, jbtnTest, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0, 0, 0, 0, 0, 0);
        jbtnTest.setEnabled(false);
        // This size is the inner area; addNotify later adds the frame insets to it.
        this.setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);
        this.setVisible(false);
        // The frame's top-left corner goes to a fifth of the screen size, e.g. (256, 204) on a
        // 1280 by 1024 screen.
        this.setLocation(screenSize.width / 5, screenSize.height / 5);
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        img = this.getToolkit().getImage(PPPData.STR_ICOIMG);
        this.setIconImage(img);
        this.setResizable(false);
        this.setTitle(GUILabels.STR_TLE_SERVER);
        this.getContentPane().add(btnPanel, BorderLayout.SOUTH);
        this.getContentPane().add(splashPanel, BorderLayout.WEST);
        this.getContentPane().add(testPanel, BorderLayout.CENTER);
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        jbtnNext.requestFocus();
        DebugManager.debug("IS", "exit from Default constructor of CommuniScreen");
    }

    /**
     * Fills every field of the shared gbc from the arguments and adds the component with it. The
     * four pad arguments become the outer insets and intPadX and intPadY the internal ipadx and
     * ipady. Since every field is set on each call, no value carries over from the previous
     * component.
     */
    void addComponent(Container container, Component component, int gridX, int gridY, int gridWidth, int gridHeight, double weightX, double weightY, int fill, int anchor, int topPad, int leftPad, int bottomPad, int rightPad, int intPadX, int intPadY) {
        gbc.gridx = gridX;
        gbc.gridy = gridY;
        gbc.gridwidth = gridWidth;
        gbc.gridheight = gridHeight;
        gbc.weightx = weightX;
        gbc.weighty = weightY;
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.insets.top = topPad;
        gbc.insets.left = leftPad;
        gbc.insets.bottom = bottomPad;
        gbc.insets.right = rightPad;
        gbc.ipadx = intPadX;
        gbc.ipady = intPadY;
        container.add(component, gbc);
    }
    /**
     * Grows the frame by its insets once the peer exists, so the SCREEN_WIDTH by SCREEN_HEIGHT set
     * in the constructor ends up as the inner area instead of the outer frame size.
     */
    public void addNotify() {
        DebugManager.debug("IS", "entered into addNotify() method of CommuniScreen");
        // The size is read before super.addNotify, because the insets are known only after the
        // peer has been created.
        Dimension size = getSize();
        super.addNotify();

        // A repeat call returns here, so the insets are added only the first time.
        if(blnFrameSizeAdjusted) {
            return;
        } else {
            blnFrameSizeAdjusted = true;
        }

        // E.g. a 600 by 400 frame with insets of 4 left, 4 right, 30 top and 4 bottom becomes 608
        // by 434.
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
        DebugManager.debug("IS", "exit from addNotify() method of CommuniScreen");
    }

    /**
     * Contains action semantics for the following components: jbtnNext jbtnCancel jbtnHelp jradioDirect jradioProxy jradioNo
     */
    public void actionPerformed(ActionEvent actionEvent) {
        DebugManager.debug("IS", "entered into actionPerformed() method of CommuniScreen");
        // Every event, whatever its source, first reports the Help button width, the button gap
        // and a padding to the module, measured from the components as they are laid out at that
        // moment.
        theSM.setButtonWidth(jbtnHelp.getWidth());
        theSM.setHGap(((GridLayout)btnPanel.getLayout()).getHgap());
        int iFontWidth = jbtnTest.getFontMetrics(jbtnTest.getFont()).stringWidth("Test");
        // The padding is the button width minus the pixel width of its text, e.g. a 60-pixel
        // button with 24-pixel text gives 36.
        theSM.setGridBagDefaultInternalPadding(jbtnTest.getWidth() - iFontWidth);
        try {
            if(actionEvent.getSource() == jradioDirect) {
                // Direct connection: disable and gray Host and Port fields.
                theSM.setProxyExists(false);
                // Host and port are also cleared, so a proxy entered earlier does not survive a
                // switch to Direct.
                theSM.setHasConnection(true);
                jtxtHost.setEnabled(false);
                jtxtHost.setBackground(clrGrayed);
                jtxtHost.setText("");
                jtxtPort.setText("");
                jtxtPort.setEnabled(false);
                jtxtPort.setBackground(clrGrayed);
            } else if(actionEvent.getSource() == jradioProxy) {
                // Activate/ungray Host and Port fields.
                theSM.setHasConnection(true);
                // Focus moves to the host field so the user can type at once; the fields are
                // enabled but keep any earlier text.
                theSM.setProxyExists(true);
                jtxtHost.setEnabled(true);
                jtxtHost.requestFocus();
                jtxtPort.setEnabled(true);
                jtxtHost.setBackground(clrUngrayed);
                jtxtPort.setBackground(clrUngrayed);
            } else if(actionEvent.getSource() == jradioNo) {
                // (No Internet Connection) Disable and gray Host and Port fields.
                theSM.setHasConnection(false);
                theSM.setProxyExists(false);
                jtxtHost.setText("");
                jtxtPort.setText("");
                jtxtHost.setEnabled(false);
                jtxtHost.setBackground(clrGrayed);
                jtxtPort.setEnabled(false);
                jtxtPort.setBackground(clrGrayed);
            } else if(actionEvent.getSource() == jbtnNext) {
                // The controls stay disabled and the wait cursor stays on until a failure path
                // calls setButtonsEnabled or the next screen takes over.
                setButtonsDisabled();
                setCursor(GUILabels.WAIT_CURSOR);
                blnScreen = true; // we are on this screen

                // Guard for the case where no radio is selected: it shows an error and restores
                // the controls.
                if(!jradioDirect.isSelected() && !jradioProxy.isSelected() && !jradioNo.isSelected()) {
                    JOptionPane.showMessageDialog(this, GUILabels.JPANE_SELECT_TXT, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                    setButtonsEnabled();
                    return;
                }

                if(jradioDirect.isSelected()) {
                    // The flags are set again here because the preselected Direct choice fires no
                    // action event until it is clicked.
                    theSM.setProxyExists(false);
                    theSM.setHasConnection(true);
                    // First worker, for the session id. construct never lets a PPPException
                    // escape: it stores it in pp, uses null for success and always returns TRUE,
                    // so finished decides everything from pp.
                    new SwingWorker() {
                        private PPPException pp;

                        public Object construct() {
                            try {
                                theSM.getSessionID();
                                pp = null;
                            } catch(PPPException ppEx) {
                                pp = ppEx;
                            }

                            return Boolean.TRUE;
                        }

                        public void finished() {
                            // Class.isInstance(null) is false, so with pp null every test fails
                            // and control reaches the catalog step or showNextScreen; a
                            // PPPException of a type not listed here takes the same path.
                            if(URLIniFileException.class.isInstance(pp)) {
                                DebugManager.debug("SAI", "CommuniScreen.actionPerformed() " + pp.toString());
                                JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_URL_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                setButtonsEnabled();
                                return;
                            } else if(GUINoServerException.class.isInstance(pp)) {
                                DebugManager.debug("SAI", "No  connection  to server ," + "CommuniScreen.theSM.communicatToPds() ");                     
                                // With no server, the two reduced modes show JPANE_NO_CONNECTION
                                // and the full mode shows STR_ADD_NOCONNECT with RDO_CONTINUE.
                                // Both re-enable the controls and stay on this screen.
                                if(theSM.isGeneratePasswords() || theSM.isMinimalIntegration()) {
                                    JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_NO_CONNECTION, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                    setButtonsEnabled();
                                } else {
                                    JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.STR_ADD_NOCONNECT + "\n" + GUILabels.RDO_CONTINUE, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE); 
                                    setButtonsEnabled();                                 
                                }

                                return;
                            } else if(GUICommunicationException.class.isInstance(pp)) {
                                DebugManager.debug("SAI", "Exception from ," + "CommuniScreen.theSM.communicatToPds() " + pp.toString());                   
                                JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_COMM_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                setButtonsEnabled();
                                return;
                            } else if(!(theSM.isGeneratePasswords() || theSM.isMinimalIntegration())) {
                                // Second worker, started from the first worker's finished, so the
                                // catalog is requested only after the session id step passed its
                                // checks.
                                new SwingWorker() {
                                    private PPPException pp;

                                    public Object construct() {
                                        try {
                                            theSM.getCatalog();
                                            // Reached only if getCatalog returns normally, so the
                                            // catalog flag that Cancel checks is set only after a
                                            // successful fetch.
                                            theSM.setCatalogExists(true);
                                            pp = null;
                                        } catch(PPPException ppEx) {
                                            pp = ppEx;
                                        }

                                        return Boolean.TRUE;
                                    }

                                    public void finished() {
                                        if(URLIniFileException.class.isInstance(pp)) {
                                            DebugManager.debug("SAI", "CommuniScreen.actionPerformed() " + pp.toString());
                                            JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_URL_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                            setButtonsEnabled();
                                            return;
                                        } else if(GUINoServerException.class.isInstance(pp)) {
                                            DebugManager.debug("SAI", "No  connection  to server ," + "CommuniScreen.theSM.communicatToPds() ");
                                            JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.RDO_NOCONNECT + "\n" + GUILabels.RDO_CONTINUE,
                                            GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                            setButtonsEnabled();                                            
                                            return;
                                        } else if(GUICommunicationException.class.isInstance(pp)) {
                                            DebugManager.debug("SAI", "Exception from ," + "CommuniScreen.theSM.communicatToPds() " + pp.toString());                                          
                                            // In the catalog step a communication exception shows
                                            // the XML error label, not the communication label
                                            // used for the session id step.
                                            JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_XML_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                            setButtonsEnabled();
                                            return;
                                        } else if(GUIUnknownException.class.isInstance(pp)) {
                                            DebugManager.debug("SAI", "Unknown Exception ," + "CommuniScreen.theSM.communicatToPds() ");                                            
                                            // An unknown exception shows the error description
                                            // held by the module's XML string object instead of a
                                            // fixed label.
                                            JOptionPane.showMessageDialog(CommuniScreen.this, (theSM.getXMLString()).strpppErrDesc, GUILabels.JPANE_ERROR_TITLE,
                                            JOptionPane.ERROR_MESSAGE);
                                            setButtonsEnabled();
                                            return;
                                        } else if(NoProductsException.class.isInstance(pp)) {
                                            DebugManager.debug("SAI", "No  products in ," + "CommuniScreen.theSM.communicatToPds() ");                                         
                                            JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_NO_PRODUCTS, GUILabels.JPANE_ERROR_TITLE,JOptionPane.ERROR_MESSAGE);
                                            setButtonsEnabled();
                                            return;
                                        } else {
                                            // No listed exception: move on to the install screen.
                                            showNextScreen();
                                        }
                                    }
                                }.start();
                            } else {
                                showNextScreen();
                            }
                        }
                    }.start();
                }

                // End direct connection
                else if(jradioProxy.isSelected()) {
                    int i = 1;
                    theSM.setHasConnection(true);

                    // The host must be non-blank after trimming and must pass
                    // InputCheck.dataCheck; on failure the field gets focus and the controls are
                    // restored.
                    if(jtxtHost.getText().trim().length() == 0) {
                        JOptionPane.showMessageDialog(this, GUILabels.JPANE_PROXY_HOST, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                        setButtonsEnabled();
                        jtxtHost.requestFocus();
                        return;
                    } else {
                        if(!InputCheck.dataCheck(jtxtHost.getText().trim())) {
                            JOptionPane.showMessageDialog(this, GUILabels.ENGLISH_ONLY, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                            jtxtHost.requestFocus();
                            return;
                        }
                    }

                    // The port gets the same two checks as the host.
                    if(jtxtPort.getText().trim().length() == 0) {
                        JOptionPane.showMessageDialog(this, GUILabels.JPANE_PROXY_PORT, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                        setButtonsEnabled();
                        jtxtPort.requestFocus();
                        return;
                    } else {
                        if(!InputCheck.dataCheck(jtxtPort.getText().trim())) {
                            JOptionPane.showMessageDialog(this, GUILabels.ENGLISH_ONLY, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                            jtxtPort.requestFocus();
                            return;
                        }
                    }

                    // The field text is stored as typed, while the checks above ran on the trimmed
                    // text.
                    theSM.getMachine().strProxyHost = jtxtHost.getText();
                    theSM.getMachine().strProxyPort = jtxtPort.getText();

                    // Checked after setHasConnection(true) at the start of this branch; the worker
                    // chain below matches the Direct chain, with proxy use switched on first.
                    if(theSM.hasConnection() == true) {
                        theSM.setProxyExists(true);
                        new SwingWorker() {
                            private PPPException pp;

                            public Object construct() {
                                try {
                                    theSM.getSessionID();
                                    pp = null;
                                } catch(PPPException ppEx) {
                                    pp = ppEx;
                                }

                                return Boolean.TRUE;
                            }

                            public void finished() {
                                if(URLIniFileException.class.isInstance(pp)) {
                                    DebugManager.debug("SAI", "CommuniScreen.actionPerformed() " + pp.toString());
                                    JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_URL_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                    setButtonsEnabled();
                                    return;
                                } else if(GUINoServerException.class.isInstance(pp)) {
                                    DebugManager.debug("SAI", "No  connection  to server ," + "CommuniScreen.theSM.communicatToPds() ");                      
                                    if(theSM.isGeneratePasswords() || theSM.isMinimalIntegration()) {
                                        JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_NO_CONNECTION, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                        setButtonsEnabled();
                                    } else {
                                        JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.STR_ADD_NOCONNECT + "\n" + GUILabels.RDO_CONTINUE, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                        setButtonsEnabled();                                      
                                    }

                                    return;
                                } else if(GUICommunicationException.class.isInstance(pp)) {
                                    DebugManager.debug("SAI", "Exception from ," + "CommuniScreen.theSM.communicatToPds() " + pp.toString());                       
                                    JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_COMM_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                    setButtonsEnabled();
                                    return;
                                } else if(!(theSM.isGeneratePasswords() || theSM.isMinimalIntegration())) {
                                    new SwingWorker() {
                                        private PPPException pp;

                                        public Object construct() {
                                            try {
                                                theSM.getCatalog();
                                                theSM.setCatalogExists(true);
                                                pp = null;
                                            } catch(PPPException ppEx) {
                                                pp = ppEx;
                                            }

                                            return Boolean.TRUE;
                                        }

                                        public void finished() {
                                            if(URLIniFileException.class.isInstance(pp)) {
                                                DebugManager.debug("SAI", "CommuniScreen.actionPerformed() " + pp.toString());
                                                JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_URL_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                                setButtonsEnabled();
                                                return;
                                            } else if(GUINoServerException.class.isInstance(pp)) {
                                                DebugManager.debug("SAI", "No  connection  to server ," + "CommuniScreen.theSM.communicatToPds() ");
                                                JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.RDO_NOCONNECT + "\n" + GUILabels.RDO_CONTINUE,
                                                GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                                setButtonsEnabled();
                                                return;
                                            } else if(GUICommunicationException.class.isInstance(pp)) {
                                                DebugManager.debug("SAI", "Exception from ," +  "CommuniScreen.theSM.communicatToPds() " + pp.toString());                                               
                                                JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_XML_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                                setButtonsEnabled();
                                                return;
                                            } else if(GUIUnknownException.class.isInstance(pp)) {
                                                DebugManager.debug("SAI", "Unknown Exception ," + "CommuniScreen.theSM.communicatToPds() ");                                               
                                                JOptionPane.showMessageDialog(CommuniScreen.this, (theSM.getXMLString()).strpppErrDesc, GUILabels.JPANE_ERROR_TITLE,
                                                JOptionPane.ERROR_MESSAGE);
                                                setButtonsEnabled();
                                                return;
                                            } else if(NoProductsException.class.isInstance(pp)) {
                                                DebugManager.debug("SAI", "No  products in ," + "CommuniScreen.theSM.communicatToPds() ");                                             
                                                JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_NO_PRODUCTS, GUILabels.JPANE_ERROR_TITLE,JOptionPane.ERROR_MESSAGE);
                                                setButtonsEnabled();
                                                return;
                                            } else {
                                                showNextScreen();
                                            }
                                        }
                                    }.start();
                                } else {
                                    showNextScreen();
                                }
                            }
                        }.start();
                    }

                    // Runs as soon as start returns, not when the worker finishes, so the proxy
                    // flag is set again whatever the outcome.
                    theSM.setProxyExists(true);
                } else if(jradioNo.isSelected()) {
                    // No network request here: the flags are cleared, setSupportIDFlags is called
                    // and the next screen is shown at once.
                    DebugManager.debug("IS", "No internet connection is selected in CommuniScreen- from actionPerformed()");
                    jradioNo.requestFocus();
                    theSM.setProxyExists(false);
                    theSM.setHasConnection(false);
                    theSM.setSupportIDFlags();
                    showNextScreen();
                }
            } else if(actionEvent.getSource() == jbtnCancel) {
                // Catalog info is written before the confirmation dialog, so it is saved even if
                // the user then answers No.
                setButtonsDisabled();
                PPPException err;
                // Save the current catalog info before quitting.
                if(theSM.isCatalogExists()) {
                    DebugManager.debug("IS", "updating prodlist before quitting, from actionPerformed() method of CommuniScreen");
                    theSM.writeCataLogInfoToFile(); // this method writes the current catalog info to file.
                }

                // Yes hides and disposes the frame and reports code 903 with status -1 and the
                // close flag; No restores the controls and puts focus back on Cancel.
                if(JOptionPane.showConfirmDialog(this, GUILabels.JPANE_CONFIRM_TXT, GUILabels.JPANE_TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                    this.setVisible(false);
                    this.dispose();
                    err = new PPPException("CommuniScreen.CancelButton in actionPerformed()", 903);
                    DebugManager.debug("SAI" , "PPPException object is , " + err);
                    theSM.setErr(err);
                    theSM.setStatus(-1);
                    theSM.setClose(true);
                } else {
                    setButtonsEnabled();
                    jbtnCancel.requestFocus();
                }
            }
        } catch(RuntimeException r) {
            // A RuntimeException raised while handling the event shows a fatal-error dialog, then
            // hides and disposes the frame and reports code 1201 carrying the exception text, with
            // status -1 and the close flag.
            DebugManager.debug("SU" , "RuntimeException in communiscreen actionperformed" + r.toString());
			JOptionPane.showMessageDialog(CommuniScreen.this, GUILabels.JPANE_FATAL_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);                           
            PPPException err1 = new PPPException("communiscreen.actionperformed()", 1201, r.toString());
            this.setVisible(false);
            this.dispose();
            theSM.setErr(err1);
            theSM.setStatus(-1);
            theSM.setClose(true);
        }

        DebugManager.debug("IS", "exit from actionPerformed() method of CommuniScreen");
    }

    /**
     * Same close-down as a confirmed Cancel, but with no confirmation dialog and no catalog write:
     * it hides and disposes the frame and reports code 903, status -1 and the close flag.
     */
    public void exitApplication() {
        DebugManager.debug("IS", "entered into exitApplication() method of CommuniScreen");
        this.setVisible(false);
        this.dispose();
        PPPException err = new PPPException("CommuniScreen.CancelButton in actionPerformed()", 903);
        theSM.setErr(err);
        theSM.setStatus(-1);
        theSM.setClose(true);
        DebugManager.debug("IS", "exit from exitApplication() method of CommuniScreen");
    }

    /**
     * Hands over to the InstallScreen at this frame's screen position; the install screen is built
     * on the first call only.
     */
    public void showNextScreen() {
        if(install == null) {
            install = new InstallScreen(this);
        }

        // This frame is only hidden, not disposed.
        this.setVisible(false);
        Point p = this.getLocation();
        install.setLocation(p.x, p.y);
        install.setVisible(true);
        // The next screen's controls are re-enabled and its focus reset every time it is shown.
        install.setButtonsEnabled();
        install.setFocusAgain();
    }

    /**
     * Undoes setButtonsDisabled and resets the cursor to the default; every error path of Next and
     * the declined Cancel call it to return the screen to input.
     */
    public void setButtonsEnabled() {
        jbtnNext.setEnabled(true);
        jbtnCancel.setEnabled(true);
        jradioDirect.setEnabled(true);
        jradioProxy.setEnabled(true);
        
        // Host and port are changed only when Proxy is selected. setEditable is used, so the
        // enabled state set by the radio handlers is left alone.
        if(jradioProxy.isSelected()) {
        	jtxtHost.setEditable(true);
        	jtxtHost.setBackground(clrUngrayed);
        	jtxtPort.setEditable(true);
        	jtxtPort.setBackground(clrUngrayed);
        }

        // jradioNo is shown and grouped only outside the two reduced modes, so only then is it
        // enabled.
        if(!(theSM.isMinimalIntegration() || theSM.isGeneratePasswords())) {
            jradioNo.setEnabled(true);
        }

        setCursor(GUILabels.DEFAULT_CURSOR);
    }

    /**
     * Locks the choices while Next or Cancel is handled. It mirrors setButtonsEnabled, graying
     * host and port only when Proxy is selected, but leaves the cursor to the caller.
     */
    public void setButtonsDisabled() {
        jbtnNext.setEnabled(false);
        jbtnCancel.setEnabled(false);
        jradioDirect.setEnabled(false);
        jradioProxy.setEnabled(false);
        
        if(jradioProxy.isSelected()) {
        	jtxtHost.setEditable(false);
        	jtxtHost.setBackground(clrGrayed);
        	jtxtPort.setEditable(false);
        	jtxtPort.setBackground(clrGrayed);
        }

        if(!(theSM.isMinimalIntegration() || theSM.isGeneratePasswords())) {
            jradioNo.setEnabled(false);
        }
    }

    public void setFocusAgain() {
        jbtnNext.requestFocus();
    }

    /** This inner class implements dynamic context sensitive help based on where the user is on this frame */
    static class ShowMenu extends FocusAdapter {
        /**
         * The frame whose Help button this listener rebinds; the listener reads that frame's
         * package-private fields directly.
         */
        private final CommuniScreen screen;

        ShowMenu(CommuniScreen screen) {
            this.screen = screen;
        }

        /**
         * Binds the Help button to the topic of the control that just gained focus. Direct and No
         * each have their own topic, and Proxy, Host and Port share the proxy topic. Any other
         * source, which in this file is only the Next button, gets the topic of the selected
         * radio.
         */
        public void focusGained(FocusEvent event) {
            if(event.getSource() == screen.jradioDirect) {
                screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_DIRECT_CONNECTION, screen.hs);
            } else if(event.getSource() == screen.jradioNo) {
                screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_NO_CONNECTION, screen.hs);
            } else if(event.getSource() == screen.jradioProxy) {
                screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_PROXY, screen.hs);
            } else if(event.getSource() == screen.jtxtHost) {
                screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_PROXY, screen.hs);
            } else if(event.getSource() == screen.jtxtPort) {
                screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_PROXY, screen.hs);
            } else {
                if(screen.jradioDirect.isSelected()) { // was set to direct connection
                    screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_DIRECT_CONNECTION, screen.hs);
                } else if(screen.jradioNo.isSelected()) { // was set to no internet connection
                    screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_NO_CONNECTION, screen.hs);
                } else if(screen.jradioProxy.isSelected()) { // was set to proxy
                    screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_PROXY, screen.hs);
                } else {
                    // Default to the Direct Connection help page.
                    screen.mainHelpBroker.enableHelpOnButton(screen.jbtnHelp, PPPData.HELPTOPIC_DIRECT_CONNECTION, screen.hs);
                }
            }
        }
    }
}
