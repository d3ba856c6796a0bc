/*
 * Shows a modal dialog that asks the user yes or no for each of three contact channels (email,
 * postal mail and phone) and keeps each answer as a "Y" or "N" string. The caller can load earlier
 * answers with setUserPref, which also sets the radio buttons to match. The caller then shows the
 * dialog, which blocks until a button handler hides it. Afterwards getValue tells which button
 * closed it and getUserPref returns the three strings. The strings change only when OK is pressed,
 * so Cancel or closing the window leaves the answers that were loaded before.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.util.GUILabels;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

/**
 * Get customer preference for sharing personal data.
 */
class PrivacyPolicy extends JDialog {
    /**
     * Each channel has a Yes and a No button, and a ButtonGroup per channel lets at most one of
     * the pair be selected.
     */
    private JRadioButton m_rdoEmailNo;
    private JRadioButton m_rdoEmailYes;
    private JRadioButton m_rdoPostalNo;
    private JRadioButton m_rdoPostalYes;
    private JRadioButton m_rdoPhoneNo;
    private JRadioButton m_rdoPhoneYes;
    private ButtonGroup m_rbgEmail;
    private ButtonGroup m_rbgPostal;
    private ButtonGroup m_rbgPhone;
    /**
     * Stored answers for the three channels, each "Y" or "N". The constructor starts them at "N"
     * through setDefault, and only updateChoice, setUserPref and setDefault change them.
     */
    private String m_strPrivacy_email_pref;
    private String m_strPrivacy_mail_pref;
    private String m_strPrivacy_phone_pref;
    JOptionPane m_optionPane;
    private static final boolean _bReleaseBuild = true;
    /**
     * Holds the option pane value that closed the dialog: the OK label, the Cancel label, or an
     * Integer CLOSED_OPTION when the window was closed.
     */
    private Object m_objSelectedValue;

    // The option last chosen in the option pane.
    public Object getValue() {
            return m_objSelectedValue;
    }

    private void printDebugMessage(String strPrefix, String strMessage) {
        DebugManager.debug(strPrefix, strMessage);
    }
    public void setFocusAgain() {
        m_rdoEmailYes.requestFocus();
    }
    /**
     * Arguments must not be null, because setChecked calls equalsIgnoreCase on each one. Any value
     * other than "Y" in any case selects No, so "y" selects Yes and "" or "X" selects No.
     */
    public void setUserPref(String strEmailPref,String strMailPref,String strPhonePref)  {
        printDebugMessage("IS", "ENTER: PrivacyPolicy::setUserPref()");
        printDebugMessage("IS","PARAM:Email=" + strEmailPref + ",Postal=" + strMailPref
                                + ",Phone=" + strPhonePref);
        m_strPrivacy_email_pref =strEmailPref;
        m_strPrivacy_mail_pref = strMailPref;
        m_strPrivacy_phone_pref = strPhonePref;

        setChecked();
        printDebugMessage("IS", "EXIT: PrivacyPolicy::setUserPref()");
    }

    /**
     * Copies the selected radio buttons into the string fields. If neither button of a pair is
     * selected, that channel's string keeps its earlier value.
     */
    private void updateChoice(){
        printDebugMessage("IS", "ENTER: PrivacyPolicy::updateChoice()");
        printDebugMessage("IS", "VALUES:BEFORE Update>>Email=" + m_strPrivacy_email_pref
            +",Postal=" + m_strPrivacy_mail_pref + ",Phone=" + m_strPrivacy_phone_pref);

        if( m_rdoEmailYes.isSelected() == true) {
            m_strPrivacy_email_pref = "Y";
        }
        if( m_rdoEmailNo.isSelected() == true) {
            m_strPrivacy_email_pref = "N";
        }
        if( m_rdoPostalYes.isSelected() == true) {
            m_strPrivacy_mail_pref = "Y";
        }
        if( m_rdoPostalNo.isSelected() == true) {
                        m_strPrivacy_mail_pref = "N";
        }
        if( m_rdoPhoneYes.isSelected() == true) {
            m_strPrivacy_phone_pref = "Y";
        }
        if( m_rdoPhoneNo.isSelected() == true) {
                        m_strPrivacy_phone_pref = "N";
        }
        printDebugMessage("IS", "VALUES: AFTER Update>>Email=" + m_strPrivacy_email_pref
            +",Postal=" + m_strPrivacy_mail_pref + ",Phone=" + m_strPrivacy_phone_pref);
        printDebugMessage("IS", "EXIT: PrivacyPolicy::updateChoice()");
    }
    /**
     * Appends rather than replaces, so callers should pass empty buffers; a buffer that already
     * holds "N" would end up holding "NY" after a Yes answer.
     */
    public void getUserPref(StringBuffer strEmailPref,StringBuffer strMailPref,StringBuffer strPhonePref)  {
        printDebugMessage("IS", "ENTER: PrivacyPolicy::getUserPref()");
        strEmailPref.append(m_strPrivacy_email_pref);
        strMailPref.append(m_strPrivacy_mail_pref);
        strPhonePref.append(m_strPrivacy_phone_pref);
        printDebugMessage("IS", "EXIT: PrivacyPolicy::getUserPref()");
        }
    /**
     * Changes only the strings, not the buttons; setChecked must run afterwards for the dialog to
     * show these values.
     */
    public void setDefault(){
        m_strPrivacy_email_pref = "N";
        m_strPrivacy_mail_pref = "N";
        m_strPrivacy_phone_pref = "N";
        }
    private void setChecked(){
        printDebugMessage("IS", "ENTER: PrivacyPolicy::setChecked()");
        printDebugMessage("IS", "VALUES:Email=" + m_strPrivacy_email_pref +
            "Postal=" + m_strPrivacy_mail_pref +
            "Phone=" + m_strPrivacy_phone_pref);
        // Each channel always ends with one button selected, because the else branch picks No for
        // any value that is not "Y".
        if( m_strPrivacy_email_pref.equalsIgnoreCase("Y")) {
            m_rdoEmailYes.setSelected(true);
        }else{
            m_rdoEmailNo.setSelected(true);
                        }
        if( m_strPrivacy_mail_pref.equalsIgnoreCase("Y")) {
            m_rdoPostalYes.setSelected(true);
        } else {
            m_rdoPostalNo.setSelected(true);
        }
        if( m_strPrivacy_phone_pref.equalsIgnoreCase("Y")) {
            m_rdoPhoneYes.setSelected(true);
        }else{
            m_rdoPhoneNo.setSelected(true);
        }
        printDebugMessage("IS", "EXIT: PrivacyPolicy::setChecked()");


        }
    private void showMessage(final String strMessage){
        JOptionPane.showMessageDialog(
                    this,
                    strMessage,
                    GUILabels.STR_PP_TITLE,
                    JOptionPane.INFORMATION_MESSAGE);
        }
    /**
     * Checks the channels in order (email, postal, phone) and reports only the first one with no
     * selection. A false result keeps the dialog open.
     */
    private boolean verifyOptions() {

        printDebugMessage("IS", "ENTER: PrivacyPolicy::verifyOptions()");

        if(m_rdoEmailYes.isSelected() == false && m_rdoEmailNo.isSelected() == false) {
            showMessage(GUILabels.STR_PP_ERR_EMAIL_PREF);
                                return  false;
                        }
                        else if(m_rdoPostalYes.isSelected() == false &&
                m_rdoPostalNo.isSelected() == false) {
            showMessage(GUILabels.STR_PP_ERR_MAIL_PREF);
                                return false;
            }
            else if(m_rdoPhoneYes.isSelected() == false && m_rdoPhoneNo.isSelected() == false) {
            showMessage(GUILabels.STR_PP_ERR_PHONE_PREF);
                                return false;
                        }

                         return true;
    }

    /**
     * Constructor.
     */
    public PrivacyPolicy(JFrame frame) {
        // The dialog is modal, so the caller's setVisible(true) does not return until a handler
        // below calls setVisible(false).
        super(frame , true);

        printDebugMessage("IS", "ENTER: PrivacyPolicy::PrivacyPolicy()");

        JPanel panel = new JPanel() ;
        JPanel grid = new JPanel();
        JPanel flow = new JPanel();

        JTextArea m_txtMessage1 = new JTextArea();
        JTextArea m_txtMessage2 = new JTextArea();
        // These start out non-null so the logging in setUserPref works, and setDefault replaces
        // them below before setChecked reads them.
        m_strPrivacy_email_pref = new String ();
        m_strPrivacy_mail_pref  = new String();
        m_strPrivacy_phone_pref = new String();

        flow.setLayout(new FlowLayout(FlowLayout.LEFT));
        setTitle(GUILabels.STR_PP_TITLE);

        m_txtMessage1.setText( GUILabels.LBL_PP_MESSAGE1);
        m_txtMessage2.setText( GUILabels.LBL_PP_MESSAGE2);
        m_txtMessage1.setWrapStyleWord(true);
        m_txtMessage1.setLineWrap(true);
        m_txtMessage1.setEditable(false);
        m_txtMessage1.setBackground(getBackground());
        m_txtMessage1.setPreferredSize(new Dimension( 200,100));
        m_txtMessage2.setWrapStyleWord(true);
        m_txtMessage2.setLineWrap(true);
        m_txtMessage2.setEditable(false);
        m_txtMessage2.setBackground(getBackground());
        m_txtMessage2.setPreferredSize(new Dimension( 400,100));

        panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));

        panel.add(m_txtMessage1);

        // Three rows of three cells (label, Yes, No), one row per channel, with 8 pixels between
        // columns and 2 pixels between rows.
        grid.setLayout(new GridLayout(3,3,8,2));

        grid.add(new JLabel(GUILabels.LBL_PP_EMAIL + ":"));

        m_rdoEmailYes = new JRadioButton(GUILabels.BTN_YES);
        grid.add(m_rdoEmailYes);

        m_rdoEmailNo = new JRadioButton(GUILabels.BTN_NO);
        grid.add(m_rdoEmailNo);

        m_rbgEmail = new ButtonGroup();
        m_rbgEmail.add(m_rdoEmailYes);
        m_rbgEmail.add(m_rdoEmailNo);

        grid.add(new JLabel(GUILabels.LBL_PP_POSTAL + ":"));

        m_rdoPostalYes = new JRadioButton(GUILabels.BTN_YES);
        grid.add(m_rdoPostalYes);

        m_rdoPostalNo = new JRadioButton(GUILabels.BTN_NO);
        grid.add(m_rdoPostalNo);

        m_rbgPostal = new ButtonGroup();
        m_rbgPostal.add(m_rdoPostalYes);
        m_rbgPostal.add(m_rdoPostalNo);

        grid.add(new JLabel(GUILabels.LBL_PP_PHONE+ ":"));

        m_rdoPhoneYes = new JRadioButton(GUILabels.BTN_YES);
        grid.add(m_rdoPhoneYes);

        m_rdoPhoneNo = new JRadioButton(GUILabels.BTN_NO);
        grid.add(m_rdoPhoneNo);

        m_rbgPhone = new ButtonGroup();
        m_rbgPhone.add(m_rdoPhoneYes);
        m_rbgPhone.add(m_rdoPhoneNo);
        grid.setBorder(BorderFactory.createEtchedBorder());

        panel.add(m_txtMessage1);
        panel.add(m_txtMessage2);

        flow.add(grid);
        panel.add(flow);

        // setDefault must run before setChecked so that setChecked never reads the empty
        // placeholders. Together they show every channel as No.
        setDefault();

        // The message array puts the title string above the panel inside the option pane. The two
        // custom options replace the standard Yes and No buttons, and OK starts out as the
        // default.
        Object[] array = {GUILabels.STR_PP_TITLE, panel};
        Object[] options = {GUILabels.BTN_OK, GUILabels.BTN_CANCEL};
        m_optionPane = new JOptionPane(array,
                                       JOptionPane.QUESTION_MESSAGE,
                                       JOptionPane.YES_NO_OPTION,
                                       null,
                                       options,
                                       options[0]);
        setContentPane(m_optionPane);
        setSize(540,400 );
        setResizable(false);
        // Closing the window does not hide the dialog directly. The listener below turns the close
        // into an option pane value, so it takes the same path as Cancel.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setChecked();
        m_rdoEmailYes.requestFocus();
        // UI event handling.
        // Close
        addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent windowEventInterface) {
                    // Set the option pane value to -1 to indicate the dialog was closed.
                    m_optionPane.setValue(new Integer(JOptionPane.CLOSED_OPTION));
                }
            }
        );

        // React if the value of the OK or Cancel button is actually changed.
        m_optionPane.addPropertyChangeListener(
            new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent propertyChangeEventInterface) {
                    String strProp = propertyChangeEventInterface.getPropertyName();

                    // Only value changes from this pane are handled, and only while the dialog is
                    // showing. The reset to UNINITIALIZED_VALUE below fires another event, which
                    // the next check ignores.
                    if (isVisible()                                           &&
                        (propertyChangeEventInterface.getSource() == m_optionPane) &&
                          (strProp.equals(JOptionPane.VALUE_PROPERTY) ||
                           strProp.equals(JOptionPane.INPUT_VALUE_PROPERTY))   )
                    {
                        Object objValue = m_optionPane.getValue();

                        // Ignore extra messages
                        if (objValue == JOptionPane.UNINITIALIZED_VALUE) {
                            return;
                        }

                        // Reset the JOptionPane's value.
                        // If you don't do this, then if the user
                        // presses the same button next time, no
                        // property change event will be fired.
                        m_optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
                                                // The value is saved before the pane is reset, so
                                                // getValue can still report the button after the
                                                // dialog is hidden.
                                                m_objSelectedValue=objValue;
                        // The close handler sets an Integer value, which never equals the OK
                        // label, so closing the window falls into the Cancel branch.
                        if (objValue.equals(GUILabels.BTN_OK)) {
                            // OK button is clicked on
                                                printDebugMessage("IS", "MESSAGE: PrivacyPolicy::OK Button clicked");
                                                // updateChoice runs before verifyOptions, so the
                                                // strings are already updated even when the check
                                                // fails and the dialog stays open.
                                                updateChoice();
                            if(verifyOptions() == true) {
                                                        printDebugMessage("IS", "MESSAGE: PrivacyPolicy::VerifyOptions() returned \"true\"");
                                                        // Hiding the dialog ends the modal wait in the
                                                        // caller, which can then read getValue and
                                                        // getUserPref.
                                                        setVisible(false);
                            }


                        }
                        else {
                            // Cancel button is clicked on
                                                printDebugMessage("IS", "MESSAGE: PrivacyPolicy::Cancel or close button clicked");
                                                // On Cancel or close the string fields are left as
                                                // they were. The radio buttons keep whatever the
                                                // user clicked until setUserPref sets them again.
                                                setVisible(false);

                        }


                    }
                }
            }
        );
        printDebugMessage("IS", "EXIT: PrivacyPolicy::PrivacyPolicy()");
    }

}
