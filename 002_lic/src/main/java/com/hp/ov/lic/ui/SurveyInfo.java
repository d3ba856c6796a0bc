/*
 * Builds and runs one step of a Swing wizard: a fixed-size frame that shows an HTML survey page in
 * a read-only pane, with Back, Next, Cancel and Help buttons. Every constructor chains to the
 * no-argument one, which builds the layout and the help broker and registers the security module
 * as the window listener. The other constructors then set the title, link a CustomerProfile and
 * load the survey URL, or link an InfoSummary. actionPerformed clears the stored survey results
 * and then routes the user: Back goes to the CustomerProfile, Next goes to the InfoSummary unless
 * a required survey is still on its start page, and Cancel asks for confirmation before flagging
 * the security module to close.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.SurveyURLException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.uihelper.ImagePanel;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.PPPData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * User Interface for Survey, PPP form gets loaded here.
 */
public class SurveyInfo extends JFrame implements ActionListener {
    /**
     * Security module from SecurityModule.getSM(). When it is null the constructor disposes the
     * frame early and leaves every component field unset.
     */
    private SecurityModule theSM;

    /**
     * The default locale.
     */
    public static String strDefLocale;

    // This boolean will signal wether there is a URL error.
    public boolean blnUrlError;

    /**
     * Survey address read from the security module. Next compares the pane's current page with it
     * to see whether the user is still on the start page.
     */
    private String strInputUrl;

    /**
     * An instance of <code>CustomerProfile</code> class
     */
    public CustomerProfile cp;

    /**
     * An instance of <code>InfoSummary</code> class
     */
    private InfoSummary ins;

    /**
     * Help set chosen by UI language. It stays null if HelpSetException is thrown.
     */
    private HelpSet hs;

    /**
     * Help broker built from hs and tied to the Help button, so the Help button needs no
     * ActionListener here.
     */
    private HelpBroker mainHelpBroker;

    private Image img;

    private int intHelpX;

    private int intHelpY;

    private boolean blnFrameSizeAdjusted = false;

    /**
     * jbtnTemp is disabled and hidden but stays in the five-cell button grid. Only Back, Next and
     * Cancel get this frame as their listener.
     */
    private JButton jbtnBack, jbtnNext, jbtnHelp, jbtnCancel, jbtnTemp;

    private JScrollPane jsp;

    /**
     * Package-private so other classes in the package can reach the survey page pane.
     */
    JEditorPane editorPane;

    private ImageIcon helpIcon;

    private ImagePanel imagePanel;

    private JPanel mainPanel, centerPanel, btnPanel;

    /**
     * Darker shade of a default text field background, used behind the read-only survey pane.
     */
    private Color clrGrayed = new JTextField().getBackground().darker();

    // Builds the screen layout, buttons and help set
    public SurveyInfo() {
        DebugManager.debug("IS", "entered into Default constructor SurveyInfo()");
        // If getSM() returns null, the frame is disposed and construction stops before any
        // component exists. The CustomerProfile constructor checks theSM again for this reason.
        this.theSM = SecurityModule.getSM();
        if (this.theSM == null) {
            DebugManager.debug("SAI", "SurveyInfo<init>, Fatal error: theSM not initialized");
            dispose();
            return;
        }
        jbtnBack = new JButton();
        jbtnNext = new JButton();
        jbtnHelp = new JButton();
        jbtnCancel = new JButton();
        jbtnTemp = new JButton();
        jsp = new JScrollPane();
        editorPane = new JEditorPane();
        helpIcon = new ImageIcon(PPPData.STR_ICOIMG);
        imagePanel = new ImagePanel();
        mainPanel = new JPanel();
        btnPanel = new JPanel();

        // Scrolls 20 pixels per arrow step so long survey forms move at a usable speed.
        jsp.getVerticalScrollBar().setUnitIncrement(20);
        // The HTML content type makes setPage render the survey markup. Setting it non-editable
        // stops the user typing into the page.
        editorPane.setContentType("text/html");
        editorPane.setEditable(false);
        editorPane.setBackground(clrGrayed);
        jsp.setViewportView(editorPane);
        mainPanel.setLayout(new BorderLayout(0, 0));
        mainPanel.add(jsp, BorderLayout.CENTER);
        mainPanel.setBorder(BorderFactory.createEmptyBorder(19, 5, 20, 15));
        // One row of five equal cells, in the order Back, Next, Cancel, hidden OK, Help.
        btnPanel.setLayout(new GridLayout(1, 5));
        btnPanel.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));
        jbtnBack.setText(GUILabels.BTN_BACK);
        btnPanel.add(jbtnBack);
        jbtnNext.setText(GUILabels.BTN_NEXT);
        btnPanel.add(jbtnNext);
        jbtnCancel.setText(GUILabels.BTN_CANCEL);
        btnPanel.add(jbtnCancel);
        jbtnTemp.setText(GUILabels.BTN_OK);
        jbtnTemp.setEnabled(false);
        jbtnTemp.setVisible(false);
        btnPanel.add(jbtnTemp);
        jbtnHelp.setText(GUILabels.BTN_HELP);
        btnPanel.add(jbtnHelp);

        // Image load failures are only logged, and the left panel then shows no image.
        try {
            imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
            imagePanel.setStyle(1);
        } catch (MalformedURLException me) {
            DebugManager.debug("IS", "ReportScreen()" + me.getMessage());
        } catch (PropertyVetoException pe) {
            // Thrown by ImagePanel in case of an improper image.
            DebugManager.debug("IS", "ReportScreen()" + pe.getMessage());
        }
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout());
        // Fixed 150 by 336 column on the west side that holds the image panel.
        tempPanel.setPreferredSize(new Dimension(150, 336));
        tempPanel.add(imagePanel);

        try {
            URL hurl;

            // Picks the help set for Japanese, German or French, and falls back to the default
            // help set for any other language.
            if (GUILabels.strLanguage.equals(GUILabels.LANG_JP)) {
                hurl = HelpSet.findHelpSet(null, PPPData.SURVEYINFO_JPHELPURL);
            } else if (GUILabels.strLanguage.equals(GUILabels.LANG_DE)) {
                hurl = HelpSet.findHelpSet(null, PPPData.SURVEYINFO_DEHELPURL);
            } else if (GUILabels.strLanguage.equals(GUILabels.LANG_FR)) {
                hurl = HelpSet.findHelpSet(null, PPPData.SURVEYINFO_FRHELPURL);
            } else {
                hurl = HelpSet.findHelpSet(null, PPPData.SURVEYINFO_HELPURL);
            }

            hs = new HelpSet(null, hurl);
        } catch (HelpSetException e) {
            DebugManager.debug("SAI", "exception in Survey screen while creating helpset" + e.getMessage());
        }

        // Built even when hs stayed null after a HelpSetException.
        mainHelpBroker = new MyHelpBroker(hs, helpIcon);
        mainHelpBroker.enableHelpOnButton(jbtnHelp, PPPData.HELPTOPIC_SURVEY, hs);
        mainHelpBroker.setLocation(new Point(460, 90));
        mainHelpBroker.setSize(new Dimension(520, 400));

        // Window events such as closing go to the security module rather than to this frame.
        addWindowListener(this.theSM);
        jbtnBack.addActionListener(this);
        jbtnNext.addActionListener(this);
        jbtnCancel.addActionListener(this);

        // Fixed 615 by 450 size that the user cannot resize.
        setSize(615, 450);
        setResizable(false);
        img = getToolkit().getImage(PPPData.STR_ICOIMG);
        setIconImage(img);
        setTitle(GUILabels.STR_TLE_SURVEY);

        // The frame stays hidden after construction, and the caller or a neighbouring screen makes
        // it visible.
        setVisible(false);
        this.getContentPane().add(btnPanel, BorderLayout.SOUTH);
        this.getContentPane().add(tempPanel, BorderLayout.WEST);
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        DebugManager.debug("IS", "exit from Default constructor SurveyInfo()");
    }

    /**
     * Create an instance of SurveyInfo with the given title.
     * 
     * @param strTitle the frame title
     */
    public SurveyInfo(String strTitle) {
        this();
        DebugManager.debug("IS", "entered into Non-Default constructor SurveyInfo(String strTitle)");
        setTitle(strTitle);
        DebugManager.debug("IS", "exit from Non-Default constructor SurveyInfo(string strTitle)");
    }

    /*
     * Energize Screen with html content loaded from the survey URL
     */
    public SurveyInfo(CustomerProfile cp) throws SurveyURLException {
        // If the chained constructor returned early because theSM was null, no page is loaded and
        // no exception is thrown.
        this();
        if (this.theSM == null) {
            return;
        }
        DebugManager.debug("IS",
                "entered into Non-Default constructor SurveyInfo(CustomerProfile cp, SecurityModule theSM)");
        this.cp = cp;
        this.blnUrlError = false;
        // A page that cannot be read is reported to the caller as SurveyURLException code 917
        // rather than shown as a blank pane.
        this.strInputUrl = this.theSM.getSurveyURL();
        try {
            this.editorPane.setPage(this.strInputUrl);
        } catch (IOException e) {
            DebugManager.debug("SAI", "Error setting HTML Page: " + e.getMessage());
            throw new SurveyURLException("Error getting the Survey URL in SurveyInfo", 917);
        }
        this.jsp.setViewportView(this.editorPane);
        DebugManager.debug("IS", "exit from Non-Default constructor SurveyInfo(CustomerProfile cp,SecurityModule theSM)");
    }

    // Energize the screen
    public SurveyInfo(InfoSummary ins) {
        // Unlike the CustomerProfile constructor, this one does not check whether theSM is null.
        this();
        DebugManager.debug("IS", "entered into Non-Default constructor SurveyInfo(InfoSummary ins,SecurityModule theSM)");
        this.ins = ins;
        DebugManager.debug("IS", "exit from Non-Default constructor SurveyInfo(InfoSummary ins, SecurityModule theSM)");
    }

    /**
     * Event Handler for user action on this window.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            DebugManager.debug("IS", "entered into actionPerformed() method of SurveyInfo");
            // The survey results vector is emptied on every button event, before the routing
            // below.
            theSM.getSurvey().vecSurveyResults.removeAllElements();
            // No action command is set on the buttons, so each command equals its button text and
            // is matched against the same GUILabels strings.
            if (e.getActionCommand().equals(GUILabels.BTN_BACK)) {
                setButtonsDisabled();
                setCursor(GUILabels.WAIT_CURSOR);
                // The CustomerProfile is created lazily with a back-reference to this frame if it
                // was not supplied.
                if (cp == null) {
                    cp = new CustomerProfile(this);
                }
                setVisible(false);
                dispose();
                // The location is still readable after dispose, so the profile screen opens
                // exactly where this frame was.
                Point curLoc = getLocation();
                cp.setLocation(curLoc.x, curLoc.y);
                cp.setVisible(true);
                cp.setButtonsEnabled();
                cp.setFocusAgain();
                // Sets the profile's sinfo field to null once control has passed back to the
                // profile.
                cp.sinfo = null;
            } else if (e.getActionCommand().equals(GUILabels.BTN_NEXT)) {
                setButtonsDisabled();
                setCursor(GUILabels.WAIT_CURSOR);
                // When no survey is required, Next always moves on to the InfoSummary.
                if (!(theSM.isSurveyRequired())) {
                    if (ins == null) {
                        ins = new InfoSummary(this);
                    }
                    Point curLoc = getLocation();
                    ins.setLocation(curLoc.x, curLoc.y);
                    setVisible(false);
                    // This frame is only hidden here, unlike Back, which also disposes it.
                    ins.setVisible(true);
                    ins.setButtonsEnabled();
                    // setFieldsData runs on every forward move, so the summary is refreshed even
                    // when ins already existed.
                    ins.setFieldsData();
                    ins.setFocusAgain();
                } else {
                    // Next is blocked only when both the pane's page and strInputUrl are non-null
                    // and equal after trimming. For example, if the pane still shows exactly the
                    // loaded survey address, an error dialog appears and the buttons come back. A
                    // null page or a null input URL lets Next proceed.
                    if ((editorPane.getPage() != null && strInputUrl != null
                            && editorPane.getPage().toString().trim().compareTo(strInputUrl.trim()) == 0)
                            && theSM.isSurveyRequired()) {
                        JOptionPane.showMessageDialog(this, GUILabels.JPANE_SURVEY_SELECT,
                                GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                        setButtonsEnabled();
                        return;
                    } else {
                        if (ins == null) {
                            ins = new InfoSummary(this);
                        }
                        Point curLoc = getLocation();
                        ins.setLocation(curLoc.x, curLoc.y);
                        setVisible(false);
                        ins.setVisible(true);
                        ins.setButtonsEnabled();
                        ins.setFieldsData();
                        ins.setFocusAgain();
                    }
                }
            } else if (e.getActionCommand().equals(GUILabels.BTN_CANCEL)) {
                setButtonsDisabled();
                // The catalog is written before the confirmation dialog, so it is saved even if
                // the user then declines to quit.
                if (theSM.isCatalogExists()) {
                    DebugManager.debug("IS",
                            "updating prodlist before quitting, from actionPerformed() method of SurveyInfo");
                    theSM.writeCataLogInfoToFile();
                }
                int option = JOptionPane.showConfirmDialog(this, GUILabels.JPANE_CONFIRM_TXT, GUILabels.JPANE_TITLE,
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // On Yes the frame is closed and the security module gets error code 903, status
                // -1 and the close flag.
                if (option == JOptionPane.YES_OPTION) {
                    this.setVisible(false);
                    dispose();
                    PPPException err = new PPPException("SurveyInfo.CancelButton in actionPerformed()", 903);
                    theSM.setErr(err);
                    theSM.setStatus(-1);
                    theSM.setClose(true);
                } else {
                    // On No the buttons come back and focus returns to Cancel.
                    setButtonsEnabled();
                    jbtnCancel.requestFocus();
                }
            }

        } catch (RuntimeException runtimeExp) {
            // Any runtime failure in the handler shows a fatal-error dialog and records error 1201
            // with the exception text, status -1 and the close flag. The buttons stay disabled.
            DebugManager.debug("SU", "Exiting with error,SurveyInfo.actionPerformed() " + runtimeExp.toString());
            JOptionPane.showMessageDialog(this, GUILabels.JPANE_FATAL_ERR, GUILabels.JPANE_ERROR_TITLE,
                    JOptionPane.ERROR_MESSAGE);
            PPPException err = new PPPException("SurveyInfo.actionPerformed", 1201, runtimeExp.toString());
            theSM.setErr(err);
            theSM.setStatus(-1);
            theSM.setClose(true);
        } // Catch runtime exception

        DebugManager.debug("IS", "exit from actionPerformed () method of SurveyInfo");
    }

    /**
     * Does the same close-down as a confirmed Cancel, without the dialog or the catalog write.
     */
    public void exitApplication() {
        DebugManager.debug("IS", "entered into exitApplication() method");
        this.setVisible(false);
        dispose();
        PPPException err = new PPPException("SurveyInfo.exitApplication()", 903);
        theSM.setErr(err);
        theSM.setStatus(-1);
        theSM.setClose(true);
        DebugManager.debug("IS", "exit from exitApplication() method");
    }

    /**
     * Reports blnUrlError, which the CustomerProfile constructor resets to false.
     */
    public boolean hasUrlError() {
        return this.blnUrlError;
    }

    public void setButtonsEnabled() {
        jbtnBack.setEnabled(true);
        jbtnNext.setEnabled(true);
        jbtnCancel.setEnabled(true);
        // Re-enabling also restores the default cursor, undoing the wait cursor that Back and Next
        // set.
        setCursor(GUILabels.DEFAULT_CURSOR);
    }

    /**
     * Does not touch the cursor, so callers set the wait cursor themselves where they need it.
     */
    public void setButtonsDisabled() {
        jbtnBack.setEnabled(false);
        jbtnNext.setEnabled(false);
        jbtnCancel.setEnabled(false);
    }

    public void setFocusAgain() {
        // Returns keyboard focus to the Next button.
        jbtnNext.requestFocus();
    }
}
