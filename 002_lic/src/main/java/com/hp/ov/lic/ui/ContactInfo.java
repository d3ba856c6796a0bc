/*
 * Shows a frame that lists fax numbers and e-mail addresses for three regions and collects an
 * optional e-mail address. From there the user either prints a request form or saves the customer
 * data to a file through the security module. Print and Save both validate the e-mail, store it in
 * the security module's customer record and lock input until the outcome is known. End is usable
 * only after one of them succeeds, and it then tells the security module to close. For printing,
 * the frame serves as both Pageable and Printable: page 0 draws customer, privacy and licence
 * details through printCustomerDetails, then product rows read from the InfoSummary table, then a
 * contact footer. The fields intProdCounter, shtRowPos, intModAlt and blnPrintEnd carry progress
 * between print calls and are reset on every Print click; splitStringIntoPrintablePieces wraps
 * long lines to the printable width.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.PPPException;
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
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.PropertyVetoException;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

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
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This class displays the contact information for the customers.
 */

public class ContactInfo extends JFrame implements ActionListener, Printable, Pageable {


    //The InfoSummary and SM objects
    private SecurityModule          theSM;
    /**
     * Screen whose jtable1 supplies the product rows that print draws. Only the two-argument
     * constructor sets it, so printing needs a frame built that way.
     */
    private InfoSummary             is;

    /**
     * Help set for the current language; it stays null if loading it throws HelpSetException.
     */
    private HelpSet hs;
    /**
     * Shows hs when jbtnHelp is pressed, at the fixed position and size set in the constructor.
     */
    private HelpBroker              mainHelpBroker;
	/**
	 * Frame icon, loaded from the same image path as helpIcon.
	 */
	private Image img;

    //Variables for print functionality
    protected int                   intProdCounter;
    /**
     * Row, in 15-point units, where the product section begins on the first page.
     * printCustomerDetails writes it as the row right after its closing rule, and each Print click
     * resets it to 0.
     */
    protected short                 shtRowPos;
    /**
     * Set once the footer has been drawn on an even-numbered call; the next print call then
     * returns NO_SUCH_PAGE and the job ends.
     */
    protected boolean               blnPrintEnd;

    /**
     * Created anew on each Print click; getPageFormat reads its default page, so the Pageable
     * methods rely on a Print click having happened first.
     */
    PrinterJob printJob;
    /**
     * Counts print calls in the current run. intProdCounter and blnPrintEnd advance only when this
     * count is even, so when a page is rendered on two consecutive calls, both calls start from
     * the same state.
     */
    private int     intModAlt;

    private int             intHelpX;
    private int             intHelpY;

    //Fonts for print
    public static final Font PAGE_TITLE_FONT = new Font("Times New Roman", Font.ITALIC, 14);
    /**
     * Used for section headings. DATA_FONT is the fixed-width Courier New, so labels and columns
     * padded with spaces line up in printed text.
     */
    public static final Font HEADER_FONT = new Font("Times New Roman", Font.BOLD, 11);
    public static final Font DATA_FONT = new Font("Courier New", Font.BOLD, 10);
    /**
     * Used only for the contact footer at the end of the printed form.
     */
    public static final Font FOOTER_FONT = new Font("Courier New", Font.BOLD, 8);

    /**
    * value that indicates whether the appearance of the frame has been
    * adjusted
    */
    private boolean                 blnFrameSizeAdjusted = false;

    private JLabel                  jlblFax1 =  new JLabel();
    private JLabel                  jlblFax2 =  new JLabel();
    private JLabel                  jlblFax3 =  new JLabel();
    private JLabel                  jlblCountry1 =  new JLabel();
    private JLabel                  jlblCountry2 =  new JLabel();
    private JLabel                  jlblCountry3 =  new JLabel();
    private JLabel                  jlblEmail1 =  new JLabel();
    private JLabel                  jlblEmail2 =  new JLabel();
    private JLabel                  jlblEmail3 =  new JLabel();

    private JLabel                  jlblCountry4 =  new JLabel();
    private JLabel                  jlblCountry5 =  new JLabel();
    private JLabel                  jlblCountry6 =  new JLabel();
    private JLabel                  jlblEmail =  new JLabel();
    private JTextField              jtxtEmailID =  new JTextField();

    /**
     * Editable background taken from the freshly built text field. setButtonsEnabled restores it,
     * and clrGrayed, a darker shade of it, marks the field read-only in setButtonsDisabled.
     */
    private Color                   clrUngrayed = jtxtEmailID.getBackground();
    private Color                   clrGrayed = clrUngrayed.darker();
    JButton                         jbtnPrint       = new JButton();
    private JButton                 jbtnSave         = new JButton();
    /**
     * Stays disabled until a print or save completes successfully.
     */
    JButton                         jbtnEnd         = new JButton();
    private JButton                 jbtnHelp         = new JButton();
    /**
     * A new chooser is built on every Save click.
     */
    private JFileChooser            chooser;

    private JPanel jpanel1 = new JPanel();

    //help image
    private ImageIcon helpIcon = new ImageIcon(PPPData.STR_ICOIMG);

    // Setting up image
    private ImagePanel imagePanel = new ImagePanel();

    // Setting up layout
    private GridBagConstraints      gbc = new GridBagConstraints();

    /** Creates new form ContactInfo Frame **/
    public ContactInfo() {

        DebugManager.debug("IS", "entered into Default constructor ContactInfo()");

        // The frame depends on the security module for the customer record, the save routine and
        // the close and status signals.
        theSM = SecurityModule.getSM();

        // Fatal error: the security module is not available.
        if (theSM == null) {
            DebugManager.debug("SAI", "ContactInfo<init>, Fatal error: theSM not initialized");
            // Returning here leaves an empty frame with no panels or listeners. The chained
            // constructors still run their own bodies after this return.
            dispose();
            return;
        }

        // jpanel2 holds the instruction text and contact grid (centre), and jpanel3 the button row
        // (south). jpanel4, built later, holds the image (west).
        JPanel jpanel2 = new JPanel();
        JPanel jpanel3 = new JPanel();

        jpanel2.setLayout(new GridBagLayout());
        jpanel2.setBorder(BorderFactory.createEmptyBorder(10, 5, 20, 15));

        JLabel jlabel1 = new JLabel();

        // A read-only text area styled like a label, so a long instruction can wrap across the
        // full width of the grid.
        JTextArea printText =  new JTextArea();
        printText.setText(GUILabels.MSG_SCR_PRINT1 + " " + GUILabels.MSG_SCR_URL);
        printText.setEditable(false);

        Color labelColor = jlabel1.getForeground();

        // Disabling keeps it out of focus and editing. The disabled text colour is set to the
        // label's foreground below, so the text does not look greyed out.
        printText.setEnabled(false);
        printText.setRequestFocusEnabled(false);
        printText.setLineWrap(true);
        printText.setWrapStyleWord(true);
        Color backgroundColor = jlabel1.getBackground();
        // Background and font are copied from a throwaway JLabel so the area blends with the
        // labels around it.
        printText.setBackground(new Color(backgroundColor.getRed(), backgroundColor.getGreen(), backgroundColor.getBlue()));
        printText.setDisabledTextColor(new Color(labelColor.getRed(), labelColor.getGreen(), labelColor.getBlue()));

        Font labelFont = jlabel1.getFont();
        printText.setFont(new Font(labelFont.getFamily(), labelFont.getStyle(), labelFont.getSize()));


        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the text spans both columns of row
        // 0. Rows 1–3 then pair a region label in column 0 with its fax number in column 1.
        addComponent(jpanel2, printText, 0, 0, 0, 1, 0, 0,
            GridBagConstraints.BOTH, GridBagConstraints.CENTER,
            1, 1, 10, 1, 1, 1);


        // The leading spaces indent region names under the instruction text; the same pattern
        // repeats for every region label.
        jlblCountry1.setText("    North/South America:");
        addComponent(jpanel2, jlblCountry1, 0, 1, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 30, 1, 1, 1, 1);


        jlblFax1.setText("1(555)010-0100");
        addComponent(jpanel2, jlblFax1, 1, 1, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 10, 1, 1, 1, 1);

        jlblCountry2.setText("    Japan:");
        addComponent(jpanel2, jlblCountry2, 0, 2, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 30, 1, 1, 1, 1);



        jlblFax2.setText("81 (3)5550-0100");
        addComponent(jpanel2, jlblFax2, 1, 2, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 10, 1, 1, 1, 1);


        jlblCountry3.setText("    Netherlands:");
        addComponent(jpanel2, jlblCountry3, 0, 3, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 30, 1, 1, 1, 1);


        jlblFax3.setText("+31 555 010010");
        addComponent(jpanel2, jlblFax3, 1, 3, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 10, 1, 1, 1, 1);



        // Styled the same way as printText; it introduces the e-mail addresses in rows 5–7.
        JTextArea fileSave =  new JTextArea();
        fileSave.setText(GUILabels.MSG_SCR_FILE + " " + GUILabels.MSG_SCR_PWDCENTER);
        fileSave.setEditable(false);

        fileSave.setEnabled(false);
        fileSave.setRequestFocusEnabled(false);
        fileSave.setLineWrap(true);
        fileSave.setWrapStyleWord(true);
        fileSave.setBackground(new Color(backgroundColor.getRed(), backgroundColor.getGreen(), backgroundColor.getBlue()));
        fileSave.setDisabledTextColor(new Color(labelColor.getRed(), labelColor.getGreen(), labelColor.getBlue()));


        fileSave.setFont(new Font(labelFont.getFamily(), labelFont.getStyle(), labelFont.getSize()));
        // The top inset of 30 separates this block from the fax rows above it.
        addComponent(jpanel2, fileSave, 0, 4, 0, 1,
            0, 0, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
            30, 1, 10, 1, 1, 1);


        jlblCountry4.setText("    North/South America:");
        addComponent(jpanel2, jlblCountry4, 0, 5, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 30, 1, 1, 1, 1);



        jlblEmail1.setText("americas_password@pwdcenter.example");
        addComponent(jpanel2, jlblEmail1, 1, 5, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 10, 1, 1, 1, 1);


        jlblCountry5.setText("    Japan:");
        addComponent(jpanel2, jlblCountry5, 0, 6, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 30, 1, 1, 1, 1);



        jlblEmail2.setText("asia_password@pwdcenter.example");
        addComponent(jpanel2, jlblEmail2, 1, 6, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 10, 1, 1, 1, 1);


        jlblCountry6.setText("    Netherlands:");
        addComponent(jpanel2, jlblCountry6, 0, 7, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 30, 1, 1, 1, 1);



        jlblEmail3.setText("europe_password@pwdcenter.example");
        addComponent(jpanel2, jlblEmail3, 1, 7, 1, 1,
            0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST,
            1, 10, 1, 1, 1, 1);



        // Row 8 holds the only editable input on the frame, the customer's e-mail address.
        jlblEmail.setText(GUILabels.STR_TBL_EMAIL);
        addComponent(jpanel2, jlblEmail, 0, 8, 1, 1,
            0, 0, GridBagConstraints.NONE,GridBagConstraints.WEST,
            30, 1, 1, 1, 1, 1);




        jtxtEmailID.setToolTipText(GUILabels.STR_TTIP_EMAIL);

        // weightx 1 with HORIZONTAL fill gives this field all the spare width of column 1, while
        // the other cells keep their preferred size.
        addComponent(jpanel2, jtxtEmailID, 1, 8, 1, 1,
            1, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
            30, 10, 1, 20, 1, 1);



        // Five equal cells, in order Print, Save, a hidden placeholder, End and Help. The
        // placeholder keeps the third cell as a gap.
        jpanel3.setLayout(new GridLayout(1, 5));
        jpanel3.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));

        // Adding buttons to the panel 3
        jbtnPrint.setText(GUILabels.BTN_PRINT);
        jpanel3.add(jbtnPrint);

        jbtnSave.setText(GUILabels.BTN_SAVE);
        jpanel3.add(jbtnSave);

        JButton jbtnHidden  = new JButton("");
        jbtnHidden.setEnabled(false);
        jbtnHidden.setVisible(false);
        jpanel3.add(jbtnHidden);

        jbtnEnd.setText(GUILabels.BTN_END);
        jbtnEnd.setEnabled(false);
        jpanel3.add(jbtnEnd);

        jbtnHelp.setText(GUILabels.BTN_HELP);
        jpanel3.add(jbtnHelp);

        // Putting image to the panel
        try {
            // A malformed URL or a vetoed property is only logged, and the frame is then built
            // without the image.
            imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
            imagePanel.setStyle(1);
        } catch (MalformedURLException e) {
            DebugManager.debug("IS", "CommuniScreen(): " + e.getMessage());
        } catch (PropertyVetoException e) {
            DebugManager.debug("IS", "CommuniScreen(): " + e.getMessage());
        }

        JPanel jpanel4 = new JPanel();
        jpanel4.setLayout(new BorderLayout());
        // Fixes the image column at 150 wide by 336 high.
        jpanel4.setPreferredSize(new Dimension(150, 336));
        jpanel4.add(imagePanel);

        //Setting up help
        try {

                // Pick the help set matching the current language

                String strHelpURL = null;
                  URL hsURL;

                    // Japanese, German and French each select their own help set; any other
                    // language uses the default one.
                    if((GUILabels.strLanguage.equals(GUILabels.LANG_JP))){
                          strHelpURL = PPPData.CONTACTINFO_JPHELPURL ;

                     }else if((GUILabels.strLanguage.equals(GUILabels.LANG_DE))){
                          strHelpURL = PPPData.CONTACTINFO_DEHELPURL ;

                     }else if((GUILabels.strLanguage.equals(GUILabels.LANG_FR))){
                          strHelpURL = PPPData.CONTACTINFO_FRHELPURL ;

                     }else{
                          strHelpURL = PPPData.CONTACTINFO_HELPURL ;
                         }

                 // A null class loader is passed to both findHelpSet and the HelpSet constructor.
                 hsURL = HelpSet.findHelpSet(null, strHelpURL);
                 hs = new HelpSet(null, hsURL);


        }catch (HelpSetException e) {
            DebugManager.debug("SAI", "exception in communi screen while creating helpset" + e.getMessage());

        }

        // The broker is built even when hs is still null after a failed load.
        mainHelpBroker = new MyHelpBroker(hs, helpIcon);

        // Enable the help on button - So that whenever
        // the user clicks the help button appropriate help is shown
        mainHelpBroker.enableHelpOnButton(jbtnHelp,PPPData.HELPTOPIC_CONTACTINFO,hs);

        // Setup the location and the size of the main help
        mainHelpBroker.setLocation(new Point(460, 90));
        mainHelpBroker.setSize(new Dimension(520, 400));

        // Listens for the windows Events
        addWindowListener(theSM);

        // Listens for the different actions basically
        // button clicks.
        jbtnEnd.addActionListener(this);
        // Print, Save and End all route to actionPerformed; jbtnHelp is handled by mainHelpBroker
        // instead.
        jbtnPrint.addActionListener(this);
        jbtnSave.addActionListener(this);

        // Resize the frame
        setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);

        // In the begining make the frame invisible
        setVisible(false);

     // Setting up the title and resize to false
        img=this.getToolkit().getImage(PPPData.STR_ICOIMG);
        this.setIconImage(img);
        setTitle(GUILabels.STR_TLE_SUPPORT);
        // The user cannot resize the frame, so the fixed grid and image sizes stay as laid out.
        this.setResizable(false);


        // The contentpane of the frame
        getContentPane().add(jpanel4, BorderLayout.WEST);
        // In the BorderLayout, the image sits west, the content in the centre and the buttons
        // south.
        getContentPane().add(jpanel2, BorderLayout.CENTER);
        getContentPane().add(jpanel3, BorderLayout.SOUTH);

        DebugManager.debug("IS", "exit from Default constructor ContactInfo()");
    }

    /** Creates new form ContactInfo Frame **/
    public ContactInfo(String strTitle) {
        // Builds the full frame first, then replaces the title that the default constructor set.
        this();

        DebugManager.debug("IS", "entered into Non-Default constructor ContactInfo(String strTitle)");
        setTitle(strTitle);
        DebugManager.debug("IS", "exit from Non-Default constructor ContactInfo(String strTitle)");
    }

    /**
     * This is the non-default cosntructor of the class.
     * It is used to handle the communication between IS (Info Summary)
     * screen and this screen.
     */
    public ContactInfo(InfoSummary is, SecurityModule theSM) {

        // The default constructor has already fetched the module from SecurityModule.getSM(). The
        // argument replaces it afterwards, so later handlers use the module passed in.
        this();

        DebugManager.debug("IS", "entered into Non-Default constructor ContactInfo(InfoSummary is, SecurityModule theSM)");
        this.is = is;
        this.theSM = theSM;
        DebugManager.debug("IS", "exit from Non-Default constructor ContactInfo(InfoSummary is, SecurityModule theSM)");

    }


    public void setFocusAgain() {
        // Returns focus to the e-mail field, as the handlers do after each validation error.
        jtxtEmailID.requestFocus();
    }

    /**
     * Add a component to the given panel using a GridBagLayout with some
     * reasonable defaults
     *
     * @param   cont                Container to lay out
     * @param   comp                The Component to add
     * @param   gridx               gridx parameter
     * @param   gridy               gridy parameter
     * @param   gridwidth           gridwidth parameter
     * @param   gridheight          gridheight parameter
     * @param   weightx             weightx parameter
     * @param   weighty             weighty parameter
     * @param   fill                fill parameter
     * @param   anchor              anchor parameter
     * @param   formAttachInsetTop     top blank space
     * @param   formAttachInsetLeft    left blank space
     * @param   formAttachInsetBottom    bottom blank space
     * @param   formAttachInsetRight   right blank space
     * @param   ipadx               ipadx parameter
     * @param   ipady               ipady parameter
     */
    void addComponent(Container cont, Component comp, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty,
                      int fill, int anchor, int formAttachInsetTop, int formAttachInsetLeft, int formAttachInsetBottom, int formAttachInsetRight, int ipadx, int ipady) {

        // gbc is one shared object overwritten on every call. GridBagLayout stores a copy, insets
        // included, when the component is added, so earlier components keep their own constraints.
        // Every field is set here, so no value carries over from a previous call.
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.insets.top = formAttachInsetTop;
        gbc.insets.left = formAttachInsetLeft;
        gbc.insets.bottom = formAttachInsetBottom;
        gbc.insets.right = formAttachInsetRight;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        cont.add(comp, gbc);
    }


    /**
    * notify the frame that it is viewable
    */
    public void addNotify() {

         DebugManager.debug("IS", "entered into addNotify() method  of ContactInfo");

        // Read before the native peer exists, so this is still the size set in the constructor
        // (SCREEN_WIDTH by SCREEN_HEIGHT).
        Dimension size = getSize();

        // The frame's insets are known only after super.addNotify has created the peer.
        super.addNotify();

        // Adjusting only once keeps repeated addNotify calls from growing the frame each time.
        if (blnFrameSizeAdjusted) {
            return;
        }
        blnFrameSizeAdjusted = true;

        Insets insets = getInsets();

        // Grows the frame by its borders so the content area keeps the requested size. For
        // example, 600×400 with a top inset of 30 and 4 on every other side becomes 608×434.
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);

        DebugManager.debug("IS", "exit from addNotify() method  of ContactInfo");

    }


    /**
     * This method defines what action is to be performed on the action events
     * @param event Event that triggers the event handler
     */
    public void actionPerformed(ActionEvent event){
       // Any RuntimeException in the branches below is treated as fatal: the frame closes and the
       // security module is told to close with status -1.
       try{

            DebugManager.debug("IS", "entered into actionPerformed() method of ContactInfo");

            // Actions when events comes from print button
            if(event.getSource() == jbtnPrint) {
                // Print the details

                // Set the cursor
                setButtonsDisabled();

                // Input stays locked and the wait cursor shows until validation fails or the print
                // worker finishes. Every early return calls setButtonsEnabled, which also restores
                // the default cursor.
                setCursor(GUILabels.WAIT_CURSOR);
                // The text is trimmed before every check, so spaces around it never count toward
                // the 100-character limit.
                final String email = jtxtEmailID.getText().trim();
                final int len = email.trim().length();

                // InputCheck.dataCheck runs before any format check; on failure the field keeps
                // its text for editing.
                if(!InputCheck.dataCheck(email)){

                    // This must be English only
                    JOptionPane.showMessageDialog(this, GUILabels.ENGLISH_ONLY, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                    setButtonsEnabled();
                    jtxtEmailID.requestFocus();
                    return;
                }


                // If the user does not enter any emailID, then
                // it is a valid case
                if (len > 100) {

                    // Put an error message
                    JOptionPane.showMessageDialog(this, GUILabels.JPANE_EMAIL_LNG, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                    // Overlong input is cleared, whereas the other errors leave the text in place
                    // for correction.
                    jtxtEmailID.setText("");
                    setButtonsEnabled();
                    jtxtEmailID.requestFocus();
                    return;
                }

                // Perform a very basic emailID check.
                // If it does not return true, put an error message.

                else
                    if (len > 0) {

                        int intCountAt = email.indexOf('@');
                        int intCountDot = email.indexOf('.');
                        String strTemp = email.substring(intCountAt + 1, len);
                        String strInput1 = GUILabels.JPANE_EMAIL_INVALID;

                        // Check the difference cases which may create problem in the input
                        // and tries to over come the same situation.

                        if ((intCountAt < 0) ||
                            (intCountAt < 1) ||
                            (intCountAt == len - 1) ||
                            (intCountAt != email.lastIndexOf('@')) ||
                            (email.indexOf(".@") >= 0) ||
                            (email.indexOf("@.") >= 0) ||
                            (email.indexOf("..") >= 0) ||
                            (intCountDot == len - 1) ||
                            (email.indexOf('.', intCountAt + 1) < 0) ||
                            (((len - (email.lastIndexOf('.') + 1)) > 0) &&
                             ((len - (email.lastIndexOf('.') + 1)) < 2))) {

                            JOptionPane.showMessageDialog(this, GUILabels.JPANE_EMAIL_TXT0, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                            jtxtEmailID.requestFocus();
                            return;


                        }

                        StringTokenizer st1 = new StringTokenizer(email, " ");

                        if ((st1.countTokens()) > (1)) {
                            JOptionPane.showMessageDialog(this, GUILabels.JPANE_EMAIL_TXT0, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                            jtxtEmailID.requestFocus();
                            return;
                        }
                    }

                // Reached only with valid or empty input. An empty string is stored as well, and
                // printCustomerDetails then leaves out the Email line.
                theSM.getCustomer().strEmail = email;

                // A fresh job for each click; the frame acts as its Pageable and, through
                // getPrintable, as its Printable.
                printJob = PrinterJob.getPrinterJob();

                printJob.setPageable(this);


                // Resets page progress so a repeated print starts again from the customer details
                // and the first product row.
                shtRowPos = 0;
                intProdCounter = 0;
                blnPrintEnd = false;
                intModAlt=0;

                // The print dialog and the print call run in the worker's construct. finished then
                // reads pe and blnSuccessfulPrint to choose one of three outcomes: error, success
                // or cancel.
                SwingWorker  worker  = new SwingWorker() {
                    private PrinterException                            pe;
                    private boolean                                     blnSuccessfulPrint;

                    public Object construct() {

                        pe = null;
                        blnSuccessfulPrint = false;

                        //use this construct method to implement the printing function
                        if (printJob.printDialog()) {
                            try {
                                printJob.print();
                                // Set only when print returns normally. A cancelled dialog leaves
                                // pe null and this flag false, which selects the plain re-enable
                                // branch.
                                blnSuccessfulPrint = true;
                            } catch (PrinterException event) {
                                pe = event;
                            }
                        }

                        // The return value is not used; the outcome travels through the two fields
                        // instead.
                        return Boolean.TRUE;
                    }

                    public void finished() {

                        // Handling the case when the printjob does not goes fine
                        if (PrinterException.class.isInstance(pe)) {

                            JOptionPane.showMessageDialog(ContactInfo.this, GUILabels.JPANE_PRINT_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                            setButtonsEnabled();
                            jbtnPrint.requestFocus();

                            // Verify whether user has finished printting
                        } else if (blnSuccessfulPrint) {
                            setButtonsEnabled();
                            // End becomes available only after a successful print or save.
                            jbtnEnd.setEnabled(true);
                            jbtnPrint.requestFocus();
                        } else {

                            // If there is a cancel operation then just re-enable the buttons and
                            // put the focus on print button
                            setButtonsEnabled();
                            jbtnPrint.requestFocus();
                        }
                    }
                };

                // Start the thread for printing
                worker.start();



            // Actions when events comes from end button
            } else if(event.getSource() == jbtnEnd) {

                // End hides and disposes the frame, then reports to the security module: error
                // code 903, status 0 and a close request.
                setVisible(false);
                dispose();

                PPPException ppp = new PPPException("ContactInfo.actionPerformed()", 903);
                theSM.setErr(ppp);
                theSM.setStatus(0);
                theSM.setClose(true);

            // Actions when events comes from save button
            } else {


                // Stays null unless the chooser returns a file.
                File fFile = null;
                // A source other than Print, End or Save falls through here and does nothing.
                if(event.getSource() == jbtnSave) {

                    // Validate the e-mail before saving
                    setButtonsDisabled();
                    // Runs the same validation as the print branch, with the same early returns;
                    // on success the e-mail is stored before a file is chosen.
                    setCursor(GUILabels.WAIT_CURSOR);
                    final String email = jtxtEmailID.getText().trim();
                    final int len = email.trim().length();

                    if(!InputCheck.dataCheck(email)){
                        JOptionPane.showMessageDialog(this, GUILabels.ENGLISH_ONLY, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                        setButtonsEnabled();
                        jtxtEmailID.requestFocus();
                        return;
                    }


                    // If the user does not enter any emailID, then
                    // it is a valid case
                    if (len > 100) {

                        // Put an error message
                        JOptionPane.showMessageDialog(this, GUILabels.JPANE_EMAIL_LNG, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                        jtxtEmailID.setText("");
                        setButtonsEnabled();
                        jtxtEmailID.requestFocus();
                        return;
                    } else
                        if (len > 0) {

                            int intCountAt = email.indexOf('@');
                            int intCountDot = email.indexOf('.');
                            String strTemp = email.substring(intCountAt + 1, len);
                            String strInput1 = GUILabels.JPANE_EMAIL_INVALID;

                            if ((intCountAt < 0) ||
                                (intCountAt < 1) ||
                                (intCountAt == len - 1) ||
                                (intCountAt != email.lastIndexOf('@')) ||
                                (email.indexOf(".@") >= 0) ||
                                (email.indexOf("@.") >= 0) ||
                                (email.indexOf("..") >= 0) ||
                                (intCountDot == len - 1) ||
                                (email.indexOf('.', intCountAt + 1) < 0) ||
                                (((len - (email.lastIndexOf('.') + 1)) > 0) &&
                                 ((len - (email.lastIndexOf('.') + 1)) < 2))) {

                                JOptionPane.showMessageDialog(this, GUILabels.JPANE_EMAIL_TXT0, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                setButtonsEnabled();
                                jtxtEmailID.requestFocus();
                                return;
                            }

                            StringTokenizer st1 = new StringTokenizer(email, " ");

                            if ((st1.countTokens()) > (1)) {
                                JOptionPane.showMessageDialog(this, GUILabels.JPANE_EMAIL_TXT0, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                setButtonsEnabled();
                                jtxtEmailID.requestFocus();
                                return;
                            }
                        }

                    theSM.getCustomer().strEmail = email;
                    // Provide the directory setup
                    String strFileName = "";
                    String strFileExtension = "";
                    // Files only, starting in the licence file directory; the approve button shows
                    // the Save label.
                    chooser = new JFileChooser();
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                    File fl = new File(PPPData.STR_LIC_FILE_PATH);
                    chooser.setCurrentDirectory(fl);

                    // Show the file open dialogue
                    int intReturnVal = chooser.showDialog(this, GUILabels.BTN_SAVE);


                    // Store only when a file was chosen and the dialog was not cancelled
                    if (!(chooser.getSelectedFile() == null) && intReturnVal != JFileChooser.CANCEL_OPTION) {



                            // Reached only when a file is selected and the dialog was not
                            // cancelled; otherwise the final else just re-enables input.
                            fFile = chooser.getSelectedFile();
                            String strName = fFile.getAbsolutePath().trim();

                            if (fFile != null) {

                                    // Takes the text after the last dot and compares it ignoring
                                    // case, so 'C:\out\form.JAR' yields 'JAR' and is refused. With
                                    // no dot, lastIndexOf gives -1 and the whole path is compared.
                                    strFileExtension = strName.substring(strName.lastIndexOf(".") +1).trim();
                                    if(strFileExtension.equalsIgnoreCase("jar") ||
                                            strFileExtension.equalsIgnoreCase("exe") ||
                                          strFileExtension.equalsIgnoreCase("dll") ){
                                        JOptionPane.showMessageDialog(this, GUILabels.JPANE__FILE_NOT_VALID, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                         setButtonsEnabled();
                                     return;
                                     }else{
                                        // An existing, writable file needs confirmation before it
                                        // is overwritten, and answering No only re-enables input.
                                        // Any other file is saved directly.
                                        if(fFile.canWrite() && fFile.exists()){



                           if(JOptionPane.showConfirmDialog(this, GUILabels.JPANE_FILE_OVERRIDE,GUILabels.LBL_TITLE,JOptionPane.YES_NO_OPTION,	JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {

                                              try{
                                                     // The security module writes the data. Success
                                                     // enables End; a FileException is logged and
                                                     // reported, and input is re-enabled.
                                                     theSM.saveDataToFile(strName);
                                                     JOptionPane.showMessageDialog(this, GUILabels.JPANE_INF_SFILE);
                                                     setButtonsEnabled();
                                                     jbtnEnd.setEnabled(true);
                                               }catch(FileException fe){
                                                     DebugManager.debug("SAI", "Error storing the data in ContactInfo.actionPerformed()" + fe.toString());
                                                     JOptionPane.showMessageDialog(this, GUILabels.JPANE_INF_NSFILE,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                                     setButtonsEnabled();
                                               }

                                        }else{
                                             setButtonsEnabled();
                                        }
                                       }else{
                                           try{
                                              strName = fFile.getAbsolutePath();
                                              theSM.saveDataToFile(strName);
                                              JOptionPane.showMessageDialog(this, GUILabels.JPANE_INF_SFILE);
                                              setButtonsEnabled();
                                              jbtnEnd.setEnabled(true);
                                            }catch(FileException fe){
                                             DebugManager.debug("SAI", "Error storing the data in ContactInfo.actionPerformed()" + fe.toString());
                                             JOptionPane.showMessageDialog(this, GUILabels.JPANE_INF_NSFILE,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                                             setButtonsEnabled();
                                          }

                                        }

                       }
                      }
                    }else{
                        // enable the buttons
                        setButtonsEnabled();
                    }

                }
            }
       }catch(RuntimeException e){
           // Logs and reports the error, then closes with code 1201 and status -1, the same close
           // signal End sends but marked as a failure.
           DebugManager.debug("SU", "Exiting with error,ContactInfo.actionPerformed() " + e.toString());
           JOptionPane.showMessageDialog(this, GUILabels.JPANE_FATAL_ERR,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
           PPPException pe = new PPPException("ContactInfo.actionPerformed", 1201, e.toString());

           setVisible(false);
           dispose();

           theSM.setErr(pe);
           theSM.setStatus(-1);
           theSM.setClose(true);
       }

       DebugManager.debug("IS", "exit from actionPerformed() method  of ContactInfo");

    }



    /**
     * print the contents of the frame
     */
    public int  print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {

        DebugManager.debug("IS", "entered into print() method  of ContactInfo");

        // Setting up the title of the page
        String strTle = "";
        int intMax = (int) pageFormat.getImageableHeight() ;
        int intPosx = 5;
        short shPagePosRow;


        DebugManager.debug("IS", "Entered in with ");

        // Starts from shtRowPos. Page 0 replaces it after printCustomerDetails, and later pages
        // reset it to 1 on even calls.
        shPagePosRow = shtRowPos;

        // Incremented before the end check, so every call, including the final NO_SUCH_PAGE call,
        // advances the parity.
        intModAlt++;

        if (blnPrintEnd){
            return NO_SUCH_PAGE;
        }

        // Pages after the first get only a translation to the imageable origin and a page number
        // near the bottom. Page 0 gets the full customer section, which does its own translation.
        if(pageIndex>0){
            if(intModAlt%2==0){
                shPagePosRow  = 1;
                intPosx=5;
            }

            g.translate((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());
            g.setFont(DATA_FONT);
            // x is half the imageable width less 35, and y is 3 points above the bottom of the
            // imageable area; printCustomerDetails uses the same spot on page 0.
            g.drawString("page: " + (pageIndex+1), (int)pageFormat.getImageableWidth()/2-35, (int)(pageFormat.getImageableHeight() - 3));

          }else{
                // print the user details

                printCustomerDetails((Graphics2D)g, pageFormat, pageIndex);
                // Initialize the shRowPos
                shPagePosRow = shtRowPos;

        }



        // The product header is drawn only while rows remain. Once intProdCounter reaches the row
        // count, a page carries only the footer.
        if (!(intProdCounter >= is.jtable1.getRowCount())) {

            g.setFont(HEADER_FONT);
            // Three header rows follow: the heading, column titles spaced to match the padded
            // data, and a dashed rule.
            g.drawString("Product Details", intPosx, (15*(shPagePosRow++)));
            g.setFont(DATA_FONT);
            g.drawString("Product No.             Description                   LTUs", intPosx, (15*(shPagePosRow++)));
            g.drawString("------------------------------------------------------------------------", intPosx, (15*(shPagePosRow++)));
        }

        String strPrt = "";
        int intRow;
        // Each product becomes one fixed-width line: the product number (column 1) padded to 13
        // characters, the description (column 2) capped at 40, then a space and the LTU count
        // (column 0). For example, the number 'ABC' becomes 'ABC' followed by 10 spaces.
        for (intRow = intProdCounter; intRow < is.jtable1.getRowCount(); intRow++) {

            DebugManager.debug("IS", "entered into for loop");

            // Product numbers of 13 or more characters are cut to their first 12.
            if ((is.jtable1.getValueAt(intRow, 1).toString()).length() <  13) {
                strPrt = (is.jtable1.getValueAt(intRow, 1).toString());
            } else {
                strPrt = (new String(is.jtable1.getValueAt(intRow, 1).toString())).substring(0, 12);
            }

            for (int ch2 = 0; ch2 < 13 - (is.jtable1.getValueAt(intRow, 1).toString()).length(); ch2++) {
                strPrt = strPrt + " " ;
            }

            // Descriptions of 40 or more characters keep only their first 40.
            if ((is.jtable1.getValueAt(intRow, 2).toString()).length() <  40) {

                strPrt = strPrt + (is.jtable1.getValueAt(intRow, 2).toString()).substring(0, (is.jtable1.getValueAt(intRow, 2).toString()).length());
            } else {
                strPrt = strPrt + (is.jtable1.getValueAt(intRow, 2).toString()).substring(0, 40);
            }

            for (int ch2 = 0; ch2 < 40 - (is.jtable1.getValueAt(intRow, 2).toString()).length(); ch2++) {
                strPrt = strPrt + "";
            }

            strPrt = strPrt + " " + (is.jtable1.getValueAt(intRow, 0).toString());

            // y is 15 × row, so row 41 lies 615 points below the top of the imageable area.
            g.drawString(strPrt, intPosx, (15*(shPagePosRow++)));

            // The page is full at row 41, so returning PAGE_EXISTS makes the job ask for another
            // page. On the even call intProdCounter moves past this row, and the next page
            // continues with the following one.
            if (shPagePosRow == 41) {

                if(intModAlt%2==0){
                    intProdCounter = intRow+1;
                }

                return  Printable.PAGE_EXISTS;
            }
        }

         // Maintain the row pos
        if(shPagePosRow<=33){
             // Reaching here at row 33 or less leaves room for this rule and the seven footer
             // lines before row 41 (34 + 7 = 41), provided none of them wraps.
             g.drawString("------------------------------------------------------------------------", intPosx, (15*(shPagePosRow++)));
        }else{
            // The position is too low for the footer, so the page closes. intRow equals the row
            // count here, so intProdCounter moves beyond the table and the next page skips
            // products and draws only the rule and footer.
            g.drawString("------------------------------------------------------------------------", intPosx, (15*(shPagePosRow++)));
            if(intModAlt%2==0){
                intProdCounter = intRow+1;
            }
            return  Printable.PAGE_EXISTS;
        }
        // The footer lines use the smaller footer font.
        g.setFont(FOOTER_FONT);

         // Set the vector of the string
         Vector vec = new Vector();
         // This is the width of the page
        double wd = pageFormat.getImageableWidth();

        // Split the string and make an array of strings of specified size
        splitStringIntoPrintablePieces("Fax or e-mail the form to the HP password delivery center located nearest to you.", (Graphics2D)g, (int)Math.floor(wd-27), vec);
        // Each wrapped piece takes its own 15-point row. vec is shared by every footer line, and
        // each split call clears it before filling it.
        for (int i = 0; i < vec.size(); i++) {
            String strTempVec = (String) vec.elementAt(i);
            g.drawString(strTempVec, intPosx, (15*(shPagePosRow++)));

           }

        splitStringIntoPrintablePieces("North/South America :  Fax : 1(555)010-0100   email : americas_password@pwdcenter.example", (Graphics2D)g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
            String strTempVec = (String) vec.elementAt(i);
            g.drawString(strTempVec, intPosx, (15*(shPagePosRow++)));

           }

        splitStringIntoPrintablePieces("Asia Pacific", (Graphics2D)g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
            String strTempVec = (String) vec.elementAt(i);
            g.drawString(strTempVec, intPosx, (15*(shPagePosRow++)));

           }

        splitStringIntoPrintablePieces(" (outside Japan)    :  Fax : 81 (3)5550-0100  email : asia_password@pwdcenter.example", (Graphics2D)g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
            String strTempVec = (String) vec.elementAt(i);
            g.drawString(strTempVec, intPosx, (15*(shPagePosRow++)));

           }

        splitStringIntoPrintablePieces(" (within  Japan)    :  Fax : (03)5550-0100    email : asia_password@pwdcenter.example", (Graphics2D)g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
            String strTempVec = (String) vec.elementAt(i);
            g.drawString(strTempVec, intPosx, (15*(shPagePosRow++)));

           }

        splitStringIntoPrintablePieces("Europe/Africa", (Graphics2D)g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
            String strTempVec = (String) vec.elementAt(i);
            g.drawString(strTempVec, intPosx, (15*(shPagePosRow++)));

           }

        splitStringIntoPrintablePieces(" (Netherlands)      :  Fax : +31 555 010010   email : europe_password@pwdcenter.example", (Graphics2D)g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
            String strTempVec = (String) vec.elementAt(i);
            g.drawString(strTempVec, intPosx, (15*(shPagePosRow++)));

           }
          DebugManager.debug("IS", "after for loop");

        // Closing rule, 430 points long like the other separators on the form.
        g.drawLine(intPosx, (15*shPagePosRow), intPosx + 430, (15*shPagePosRow));

         // Print last otherwise on odd page
        if(intModAlt%2==0){
            // Only the even call marks the end, so the paired call for this page still draws the
            // footer.
            blnPrintEnd = true;
        }

        DebugManager.debug("IS", "exit from print() method  of ContactInfo");

        // Confirms this page; the next call sees blnPrintEnd and returns NO_SUCH_PAGE.
        return Printable.PAGE_EXISTS;
    }

	/*
	  This method is used for printing the customer details.
	*/
	public void printCustomerDetails(Graphics2D g, PageFormat pageFormat, int pageIndex){

        DebugManager.debug("IS", "entered into printCustomerDetails() method  of ContactInfo");

        int intPosx = 5;
		double wd = pageFormat.getImageableWidth() ;

		double imgHght = pageFormat.getImageableHeight() ;
        // To maintain the current position
        int     intCurrentY=1;

        Date d = new Date();
        // The print date is formatted as year-month-day with dashes and drawn at the top right.
        String Date1 = new SimpleDateFormat("yyyy-MM-dd").format(d);

		String strLineData = "";

        g.setFont(DATA_FONT);

        // Moves the origin to the imageable area. Every later coordinate on page 0, including
        // those print draws after this returns, is relative to it.
        g.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		Vector vec = new Vector();
		String strTemp_str = "";
        // The date and title share row 1 because intCurrentY is post-incremented only by the title
        // call.
        g.drawString("Date:" + Date1, (int)wd/2+80, 15*intCurrentY);
        g.drawString("page: " + (pageIndex+1), (int)wd/2-35, (int)(imgHght - 3));
        g.setFont(PAGE_TITLE_FONT);
        g.drawString("Permanent Password Request Form", intPosx, 15*(intCurrentY++));
        // Draws the rule at row 2 and moves to row 3; the extra increment after the heading leaves
        // a blank row.
        g.drawLine(intPosx, (15*intCurrentY), intPosx + 430, 15*(intCurrentY++));
        g.setFont(HEADER_FONT);
        g.drawString("Personal Details", intPosx, (15*(intCurrentY++)));
        intCurrentY++;

        g.setFont(DATA_FONT);

		// The middle initial and its space appear only when the initial is non-blank; the
		// salutation is joined directly to the first name.
		if(!(theSM.getCustomer().strMI.trim().length()==0))
    		strLineData = "Name                :"+
                theSM.getCustomer().strSalutation +
                theSM.getCustomer().strFirstName + " " +
                theSM.getCustomer().strMI+" "+ theSM.getCustomer().strLastName;
		else
  			strLineData = "Name                :"+
				theSM.getCustomer().strSalutation + theSM.getCustomer().strFirstName + " " +
				theSM.getCustomer().strLastName;

		// Each label is padded to 20 characters plus ':', so in the fixed-width DATA_FONT every
		// value starts in the same column. A value wider than the printable width minus 27 points
		// wraps onto more rows.
		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);

        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, 15*(intCurrentY++));
        }


		strLineData = "Title               :"+
			theSM.getCustomer().strTitle;

		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));
		}



		strLineData =
			"CompanyName         :"+
			theSM.getCustomer().strCompanyName;

		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}

		strLineData = "Address             :"+
				theSM.getCustomer().strAddress;

		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}


		// The second address line goes under the first without a label and is skipped when blank.
		if(!(theSM.getCustomer().strAddress1.trim().length()==0)) {
			strLineData = "                     "+
					theSM.getCustomer().strAddress1;

			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}



		strLineData = "City                :"+
				theSM.getCustomer().strCity;

		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}


		// State, postal code, phone, fax and e-mail lines are printed only when the field is
		// non-blank after trimming.
		if(!(theSM.getCustomer().strStateCode.trim().length()==0)) {
			strLineData = "State               :"+
					theSM.getCustomer().strStateCode;

			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}


		strLineData = "Country             :"+
				theSM.getCustomer().strCountryCode;
		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}


		if(!(theSM.getCustomer().strPostalCode.trim().length()==0)) {
			strLineData = "PostalCode          :"+
					theSM.getCustomer().strPostalCode;
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}


		// The extension is added only when both phone and extension are non-blank; a blank phone
		// drops the line even if an extension exists.
		if(!(theSM.getCustomer().strPhone.trim().length()==0)&&!(theSM.getCustomer().strExtn.trim().length()==0)) {
			strLineData = "Phone               :"+
					theSM.getCustomer().strPhone+ " Extn:"+theSM.getCustomer().strExtn;
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}else if(!(theSM.getCustomer().strPhone.trim().length()==0)){
			strLineData = "Phone               :"+
					theSM.getCustomer().strPhone;
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}


		if(!(theSM.getCustomer().strFax.trim().length()==0)) {
			strLineData = "Fax                 :"+
					theSM.getCustomer().strFax;
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}


		if(!(theSM.getCustomer().strEmail.trim().length()==0)) {
			strLineData = "Email               :"+
					theSM.getCustomer().strEmail;
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}


		// Becomes true once either corporate address line is printed; the corporate city, state,
		// country and postal code lines depend on it.
		boolean blnVal = false;



		if(!(theSM.getCustomer().strHQAddress.trim().length()==0)) {
			strLineData = "Corporate Address   :"+
					theSM.getCustomer().strHQAddress;
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);

            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
			blnVal=true;
		}


		if(!(theSM.getCustomer().strHQAddress1.trim().length()==0)) {
			// If the first corporate line was printed, this one continues under it without a
			// label; otherwise it takes the label itself. For example, a blank strHQAddress with
			// 'Bldg 2' gives 'Corporate Address   :Bldg 2'.
			if(blnVal) {
				strLineData = "                     "+
					theSM.getCustomer().strHQAddress1;
			} else {
				strLineData = "Corporate Address   :"+
					theSM.getCustomer().strHQAddress1;
				blnVal = true;
			}
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}

		}


		// Without either corporate address line, the remaining corporate fields are skipped even
		// when they are filled.
		if(!(theSM.getCustomer().strHQCity.trim().length()==0)&&(blnVal)){
			strLineData = "City                :"+
				  theSM.getCustomer().strHQCity;

			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}


		if(!(theSM.getCustomer().strHQStateCode.trim().length()==0)&&(blnVal)) {
			strLineData = "State               :"+
				   theSM.getCustomer().strHQStateCode;

			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}

		}


		if(!(theSM.getCustomer().strHQCountryCode.trim().length()==0)&&(blnVal)) {
			strLineData = "Country             :"+
					theSM.getCustomer().strHQCountryCode;
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}


		if(!(theSM.getCustomer().strHQPostalCode.trim().length()==0)&&(blnVal)) {
			strLineData = "PostalCode          :"+
					theSM.getCustomer().strHQPostalCode;
			splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
            for (int i = 0; i < vec.size(); i++) {
				strTemp_str = (String) vec.elementAt(i);
                g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

			}
		}


        g.drawLine(intPosx, (15*intCurrentY), intPosx + 430, (15*(intCurrentY++)));

		g.setFont(HEADER_FONT);
		g.drawString("Privacy Policy", intPosx, (15*(intCurrentY++)));
        g.setFont(DATA_FONT);
        intCurrentY++;

		// Fixed policy text, wrapped to the printable width like the field lines.
		splitStringIntoPrintablePieces("Occasionally HP communicates information on products, services and/or support that may be relevant to you. This may include new product information, special offers or possibly an invitation to participate in market research.", g, (int)Math.floor(wd-27), vec);

		for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}


		// The three preference lines are drawn as they are, without wrapping.
		strLineData = "May contact using email       :"+theSM.getCustomer().strPrivacy_email_pref;
        g.drawString(strLineData, intPosx, (15*(intCurrentY++)));

        strLineData = "May contact using postal mail :"+theSM.getCustomer().strPrivacy_mail_pref;
        g.drawString(strLineData, intPosx, (15*(intCurrentY++)));

        strLineData = "May contact using phone       :"+theSM.getCustomer().strPrivacy_phone_pref;
        g.drawString(strLineData, intPosx, (15*(intCurrentY++)));

        g.drawLine(intPosx, (15*intCurrentY), intPosx + 430, (15*(intCurrentY++)));

		g.setFont(HEADER_FONT);
		g.drawString("License Details", intPosx, (15*(intCurrentY++)));
        g.setFont(DATA_FONT);
        intCurrentY++;

		strLineData = "HP Order Number     :"+
					theSM.getCustomer().strHPOrderNum;
		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}


		// The IP, host and platform lines come from the security module's machine record rather
		// than the customer record.
		strLineData = "IP Address          :"+
					theSM.getMachine().strSelectedIp;
		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}

		strLineData = theSM.getMachine().strHostName;
		strTemp_str="";
	    // The host line uses a separate 10-point bold dialoginput font, and DATA_FONT is restored
	    // after it.
	    g.setFont(new Font("dialoginput", Font.BOLD, 10));
		splitStringIntoPrintablePieces("Host                :"+
				theSM.getMachine().strHostName, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}
		strTemp_str="";

        g.setFont(DATA_FONT);
		strLineData = "Platform            :"+
				theSM.getMachine().strOSName;
		splitStringIntoPrintablePieces(strLineData, g, (int)Math.floor(wd-27), vec);
        for (int i = 0; i < vec.size(); i++) {
			strTemp_str = (String) vec.elementAt(i);
            g.drawString(strTemp_str, intPosx, (15*(intCurrentY++)));

		}
		strTemp_str="";
        // intCurrentY++ and then --intCurrentY give both ends the same y and leave intCurrentY
        // unchanged, so this draws a horizontal rule at the current row.
        g.drawLine(intPosx, (15*(intCurrentY++)), intPosx + 430, (15*(--intCurrentY)));

        // Hands print the row right after the closing rule for its product header; a rule at row
        // 30, for example, gives shtRowPos 31.
        shtRowPos = (short)(intCurrentY+1);

        DebugManager.debug("IS", "exit from printCustomerDetails() method  of ContactInfo");

	}

    /**
     * set button enabled state
     */
    public void setButtonsEnabled() {
        // Undoes setButtonsDisabled and also restores the default cursor, which is why every exit
        // path of the handlers calls it. End is left alone; callers enable it separately after a
        // success.
        jbtnPrint.setEnabled(true);
        jbtnSave.setEnabled(true);
        jtxtEmailID.setEditable(true);
        jtxtEmailID.setBackground(clrUngrayed);

        // Set the default mouse cursor.
        setCursor(GUILabels.DEFAULT_CURSOR);

    }

    /**
     * set button disabled state
     */
    public void setButtonsDisabled() {
        // Locks Print, Save and the e-mail field; the caller sets the wait cursor.
        jbtnPrint.setEnabled(false);
        jbtnSave.setEnabled(false);
        jtxtEmailID.setEditable(false);
        jtxtEmailID.setBackground(clrGrayed);
    }


     /**
      * We are saying that we do not know the number of pages. So, return -1. When
      * printing, we would be returning NO_SUCH_PAGE automatically.
      */
    public int getNumberOfPages(){
        // -1 equals Pageable.UNKNOWN_NUMBER_OF_PAGES, so the job keeps asking for pages until
        // print returns NO_SUCH_PAGE.
        return(-1);
    }


     /**
      * Get the page info from the printer job's default page.
      * @param pageIndex Page Index
     */
    public PageFormat getPageFormat( int pageIndex ) {
          // Gives the same default page for every index; it needs printJob, which a Print click
          // creates.
          return( printJob.defaultPage());
     }



     /**
      * Get the printable for the page.
      * @param pageIndex Page Index
     */
    public Printable getPrintable( int pageIndex ) {

        // The print class itself
        return( this );
    }

   /**
    * split the string into small peaces based on the given width size.
    * @param strLongString Input string
    * @param g Graphics object for printing
    * @param intWidth the given width
    * @param vec Vector of strings that should be returned
    */
    public void splitStringIntoPrintablePieces(String strLongString, Graphics2D g, int intWidth, Vector vec) {

        double  txtwd;
        String  strTmp = "";
        String  strTmp1 = "";

        // Clears vec first, so callers can reuse one Vector and read only this call's pieces.
        vec.removeAllElements();
        strTmp = strLongString;
        strTmp1 = strTmp;

        // See the text width
        txtwd = g.getFontMetrics().stringWidth(strTmp1);

		while (txtwd > intWidth){
            // Cuts at a character count proportional to the allowed width. A 100-character string
            // measuring 600 points against a 400-point limit is cut at floor(100 × 400 / 600) =
            // 66. The estimate assumes characters of even width, as in the fixed-width fonts used
            // here.
            int cut = (int)Math.floor(1.0*strTmp1.length()*intWidth/txtwd);
            // Each cut piece ends with '-' to mark the break, and the remainder is measured again
            // and split until it fits.
            vec.addElement(strTmp1.substring(0, cut)+"-");
            strTmp1 = strTmp1.substring(cut);
            txtwd = g.getFontMetrics().stringWidth(strTmp1);
        }

        // The remainder that fits is always added, so vec holds at least one string, even for
        // empty input.
        vec.addElement(strTmp1);
   }
}
