/*
 * Builds and runs one window of a multi-step wizard with three parts: a machine panel (IP address,
 * host name, platform), a read-only order number, and a four-column product table (select flag,
 * count, product number, description), plus Back, Next, Cancel and Help buttons. The shared
 * SecurityModule supplies machine data, table rows and mode flags; when it reports a connection
 * the table uses MyTableModel fed by the module's table values, otherwise MyTableModelNew fed by
 * getProdList, which can fall back to seven placeholder rows. Next validates host and IP in
 * password-generation mode, validates the table rows, copies checked rows into the module and runs
 * a limit check on a SwingWorker; on success it hides this frame and shows a PasswordProfile or
 * CustomerProfile. The blnAllowTableSelect flag, lowered by setButtonsDisabled and raised by
 * setButtonsEnabled, gates every cell edit while work is pending. Only the InstallScreen
 * constructor installs a table model and sets the screen Back returns to.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.LTUExceededException;
import com.hp.ov.lic.exception.LTUValidationException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.ProdListFileException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.uihelper.ImagePanel;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.InputCheck;
import com.hp.ov.lic.util.OSList;
import com.hp.ov.lic.util.PPPData;
import com.hp.ov.lic.util.SwingWorker;
import com.hp.ov.lic.util.WholeNumberField;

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
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

public class ProfileInfo
  extends javax.swing.JFrame
  implements java.awt.event.ActionListener
{
  /**
   * Screen that Back returns to; only the InstallScreen constructor sets it.
   */
  InstallScreen install;

  /**
   * Next screen when there is no connection; created on the first successful Next and reused after
   * that.
   */
  CustomerProfile cp;

  /**
   * Next screen when connected; recreated when null or when theSM.isSameSupportID() is false,
   * after which that flag is set back to true.
   */
  PasswordProfile pp;


  /**
   * Shared module from SecurityModule.getSM(); every handler reads machine data, mode flags and
   * product tables through it.
   */
  SecurityModule theSM;

  /**
   * Model installed when theSM.hasConnection() is true at construction; stays null otherwise.
   */
  private MyTableModel myModel;

  /**
   * Model installed when there is no connection at construction; stays null otherwise.
   */
  private MyTableModelNew myModel1;

  /**
   * IP addresses taken from the machine object, used as the items of jcmbIPAddress.
   */
  private Vector vecIPList;

  /**
   * When true, a checked row with a count of zero passes the Next check; this class only reads it.
   */
  boolean blnValue = false;

  /**
   * Gate read by both models' isCellEditable: while false no cell can be edited.
   * setButtonsDisabled clears it, setButtonsEnabled sets it, and setTableValues raises it for each
   * row in turn.
   */
  boolean blnAllowTableSelect = true;

  /**
   * Last row array returned by the module in getProdList; the placeholder rows from getList are
   * returned without being stored here.
   */
  private Object[][] objData = null;

  /**
   * Help set for the current language, loaded in the constructor; it stays null if loading throws.
   */
  private HelpSet hs;

  /**
   * Help broker attached to jbtnHelp; ShowMenu changes the topic it opens as focus moves between
   * components.
   */
  private HelpBroker mainHelpBroker;

  private Image img;


  private String strSelectedPlatform;

  private int intHelpX;

  private int intHelpY;

  /**
   * Makes addNotify grow the frame by its insets only the first time a peer is created.
   */
  boolean blnFrameSizeAdjusted = false;


  private javax.swing.JLabel jlblIPAddr = new javax.swing.JLabel();

  private javax.swing.JLabel jlblOrder = new javax.swing.JLabel();

  private javax.swing.JLabel jlblHost = new javax.swing.JLabel();

  private javax.swing.JLabel jlblPlatform = new javax.swing.JLabel();

  private javax.swing.JTextField jtxtHost = new javax.swing.JTextField();

  /**
   * Read-only platform field used when passwords are not generated; jcmbPlatform takes its place
   * otherwise.
   */
  private javax.swing.JTextField jtxtPlatform = new javax.swing.JTextField();

  private javax.swing.JTextField jtxtOrder = new javax.swing.JTextField();


  /**
   * Background of an editable text field, captured at field initialisation and restored whenever
   * input is re-enabled.
   */
  private Color clrUngrayed = jtxtOrder.getBackground();

  /**
   * Darker shade of clrUngrayed painted behind read-only fields and behind the table while input
   * is locked.
   */
  private Color clrGrayed = clrUngrayed.darker();

  /**
   * Editable only in password-generation mode, where the typed address is checked by the IP
   * validation in actionPerformed.
   */
  private javax.swing.JComboBox jcmbIPAddress;

  /**
   * Created only in password-generation mode and null otherwise, so every use of it is guarded by
   * isGeneratePasswords.
   */
  private javax.swing.JComboBox jcmbPlatform;

  private javax.swing.JButton jbtnBack = new javax.swing.JButton();

  private javax.swing.JButton jbtnNext = new javax.swing.JButton();

  private javax.swing.JButton jbtnCancel = new javax.swing.JButton();

  private javax.swing.JButton jbtnHelp = new javax.swing.JButton();

  /**
   * Scroll pane hosting the table; the table becomes its viewport view only after a model is
   * installed.
   */
  private javax.swing.JScrollPane sp = new javax.swing.JScrollPane();

  JTable table = new JTable();

  /**
   * Icon loaded from PPPData.STR_ICOIMG and handed to MyHelpBroker.
   */
  private javax.swing.ImageIcon helpIcon =
                          new javax.swing.ImageIcon(PPPData.STR_ICOIMG);

  private ImagePanel imagePanel = new ImagePanel();

  /**
   * Single constraints object reused by every addComponent call; each call overwrites all of the
   * fields it sets.
   */
  private GridBagConstraints gbc = new GridBagConstraints();


  public ProfileInfo()
  {
    DebugManager.debug("IS", "entered into Default constructor of ProfileInfo");
    // Without the module nothing can be filled in, so the frame is disposed and construction stops
    // before any widget is built.
    theSM = SecurityModule.getSM();

    if (theSM == null) {
      DebugManager.debug("SAI", "ProfileInfo<init>, Fatal error: theSM not initialized");
      dispose();
      return;
    }


    javax.swing.JPanel panel1 = new javax.swing.JPanel();

    javax.swing.JPanel panel2 = new javax.swing.JPanel();
    javax.swing.JPanel panel4 = new javax.swing.JPanel();


    /* Machine Pane */
    javax.swing.JPanel jpChoicesInOne = new javax.swing.JPanel();
    // Titled etched border around the machine fields, with an empty inner border giving extra
    // space on the right.
    jpChoicesInOne.setBorder(javax.swing.BorderFactory.createCompoundBorder(

                            javax.swing.BorderFactory.createTitledBorder(

                            javax.swing.BorderFactory.createEtchedBorder(),

                            GUILabels.BOX_MACHINE, javax.swing.border.TitledBorder.LEFT,

                            javax.swing.border.TitledBorder.TOP),

                            javax.swing.BorderFactory.createEmptyBorder(3, 1, 5, 20)));


    // Three rows by two columns: each label on the left, its input on the right.
    jpChoicesInOne.setLayout(new GridLayout(3, 2, 20, 4));


    jlblIPAddr.setText("    " + GUILabels.LBL_IPADDR);

    jpChoicesInOne.add(jlblIPAddr);


    vecIPList = theSM.getMachine().ipVector; //IP list retrieved earlier

    // Outside password-generation mode the IP list cannot be typed into, so an empty list leaves
    // nothing to pick; the error is shown but the window is still built with an empty combo.
    if (!theSM.isGeneratePasswords() && vecIPList.size() == 0)

    {

      JOptionPane.showMessageDialog(this,
                                    GUILabels.JPANE_IP_GET_ERR,

                                    GUILabels.JPANE_ERROR_TITLE,

                                    JOptionPane.ERROR_MESSAGE);

    }

    jcmbIPAddress = new javax.swing.JComboBox(vecIPList);
    jcmbIPAddress.setToolTipText(GUILabels.STR_TTIP_IPADDRESS);
    jpChoicesInOne.add(jcmbIPAddress);


    jlblHost.setText("    " + GUILabels.LBL_HOST_NAME);

    jpChoicesInOne.add(jlblHost);

    jtxtHost.setText(theSM.getMachine().strHostName);

    jpChoicesInOne.add(jtxtHost);

    jlblPlatform.setText("    " + GUILabels.LBL_CUST_PLTFRM);

    jpChoicesInOne.add(jlblPlatform);


    // In password-generation mode the platform is picked from the list read from
    // PPPData.OS_NAMES_FILE, or from an empty combo when that call returns null; otherwise the
    // machine's OS name is shown read-only and greyed.
    if (theSM.isGeneratePasswords()) {
      if (OSList.getList(PPPData.OS_NAMES_FILE) != null) {
        jcmbPlatform = new javax.swing.JComboBox(OSList.getList(PPPData.OS_NAMES_FILE));
      }

      else {
        jcmbPlatform = new javax.swing.JComboBox();
      }
      jcmbPlatform.setToolTipText(GUILabels.STR_TTIP_OS);
      jcmbPlatform.setEditable(false);

      jpChoicesInOne.add(jcmbPlatform);

    }

    else {
      jtxtPlatform.setText(theSM.getMachine().strOSName);
      jtxtPlatform.setEditable(false);
      jtxtPlatform.setBackground(clrGrayed);
      jpChoicesInOne.add(jtxtPlatform);
    }


    // Focus order in generation mode runs IP, host, platform, table; otherwise each read-only
    // machine field hands focus straight to the table.
    if (theSM.isGeneratePasswords()) {
      jcmbIPAddress.setEditable(true);
      jtxtHost.setEditable(true);
      jtxtHost.setBackground(clrUngrayed);
      jtxtHost.setToolTipText(GUILabels.STR_TTIP_HOST);
      jcmbIPAddress.setNextFocusableComponent(jtxtHost);

      jtxtHost.setNextFocusableComponent(jcmbPlatform);
      jcmbPlatform.setNextFocusableComponent(table);


    }

    else {
      jcmbIPAddress.setEditable(false);
      jtxtHost.setEditable(false);
      jtxtHost.setBackground(clrGrayed);

      jcmbIPAddress.setNextFocusableComponent(table);

      jtxtHost.setNextFocusableComponent(table);
      jtxtPlatform.setNextFocusableComponent(table);


    }


    /* Order Number Panel */
    javax.swing.JPanel jpOrderNumInOne = new javax.swing.JPanel();
    // Etched box for the order number, laid out as a single label/field pair.
    jpOrderNumInOne.setBorder(javax.swing.BorderFactory.createCompoundBorder(

                              javax.swing.BorderFactory.createEtchedBorder(),

                              javax.swing.BorderFactory.createEmptyBorder(5, 1, 5, 20)));

    jpOrderNumInOne.setLayout(new GridLayout(1, 1, 20, 0));

    jlblOrder.setText("    " + GUILabels.LBL_ORDER_NUMBER);

    jpOrderNumInOne.add(jlblOrder);

    // Display-only; setFields fills it from the customer data held by the module.
    jtxtOrder.setBackground(clrGrayed);

    jtxtOrder.setEditable(false);

    jtxtOrder.setNextFocusableComponent(table);

    jpOrderNumInOne.add(jtxtOrder);


    /* Table Panel */
    javax.swing.JPanel panelTable = new javax.swing.JPanel();
    panelTable.setLayout(new BorderLayout());

    // Invisible border that only carries the product title above the table.
    panelTable.setBorder(javax.swing.BorderFactory.createTitledBorder(

                         javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0),

                         GUILabels.BOX_PRODUCT, javax.swing.border.TitledBorder.LEFT,

                         javax.swing.border.TitledBorder.ABOVE_TOP));


    sp.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);



    sp.setHorizontalScrollBarPolicy(javax.swing.JScrollPane

                                    .HORIZONTAL_SCROLLBAR_AS_NEEDED);


    // Scroll 20 pixels per arrow step so the table moves by roughly a row at a time.
    sp.getVerticalScrollBar().setUnitIncrement(20);

    panelTable.add(sp);

    panel4.setLayout(new GridBagLayout());

    // Panel4 stacks the three panels in one column at gridy 0, 1 and 2; a gridwidth of 0 is
    // GridBagConstraints.REMAINDER, so each ends its row. Only the table panel gets weighty 1.0,
    // so it takes all extra height.
    addComponent(panel4, jpChoicesInOne, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.BOTH,

                 GridBagConstraints.CENTER, 1, 1, 1, 1, 1, 1);

    // The order panel gets 10-pixel top and bottom insets to separate it from the machine and
    // table panels.
    addComponent(panel4, jpOrderNumInOne, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.BOTH,

                 GridBagConstraints.CENTER, 10, 1, 10, 1, 1, 1);

    addComponent(panel4, panelTable, 0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.BOTH,

                 GridBagConstraints.CENTER, 1, 1, 1, 1, 1, 1);


    /* Create Heading */
    javax.swing.JTextArea lblDesc = new javax.swing.JTextArea();
    // A disabled, non-editable JTextArea serves as a wrapping label: its background is copied from
    // panel1 and its disabled text colour and font from a fresh JLabel, so it reads like label
    // text but wraps at word boundaries.
    lblDesc.setText(GUILabels.LBL_PROD_HEADING1 + " " + GUILabels.LBL_PROD_HEADING2);
    lblDesc.setEditable(false);
    Color clrEnabled = new javax.swing.JLabel().getForeground();
    lblDesc.setEnabled(false);
    lblDesc.setLineWrap(true);
    lblDesc.setWrapStyleWord(true);

    Color clrDisBg = panel1.getBackground();
    lblDesc.setBackground(new Color(clrDisBg.getRed(),

                                    clrDisBg.getGreen(),

                                    clrDisBg.getBlue()));

    lblDesc.setDisabledTextColor(new Color(clrEnabled.getRed(),

                                           clrEnabled.getGreen(),

                                           clrEnabled.getBlue()));
    Font fontEnabled = new javax.swing.JLabel().getFont();
    lblDesc.setFont(new Font(fontEnabled.getFamily(),

                             fontEnabled.getStyle(),

                             fontEnabled.getSize()));
    panel1.setLayout(new BorderLayout());
    panel1.add(lblDesc, "North");
    panel1.add(panel4, "Center");

    panel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 20, 15));


    /* Button Panel */
    panel2.setLayout(new GridLayout(1, 5));

    // The button row is a five-cell grid with equal widths.
    panel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 15, 15, 15));



    jbtnBack.setText(GUILabels.BTN_BACK);

    panel2.add(jbtnBack);




    jbtnNext.setText(GUILabels.BTN_NEXT);

    panel2.add(jbtnNext);

    jbtnCancel.setText(GUILabels.BTN_CANCEL);

    panel2.add(jbtnCancel);


    // Invisible, disabled button occupying the fourth grid cell; GridLayout still reserves the
    // cell, which sets Help apart from Back, Next and Cancel.
    javax.swing.JButton hiddenButton = new javax.swing.JButton("");

    hiddenButton.setEnabled(false);

    hiddenButton.setVisible(false);

    panel2.add(hiddenButton);

    jbtnHelp.setText(GUILabels.BTN_HELP);

    // Tabbing from Help wraps round to the IP combo.
    jbtnHelp.setNextFocusableComponent(jcmbIPAddress);

    panel2.add(jbtnHelp);

    // A malformed image URL or a vetoed property is only logged, leaving the side image empty.
    try {
      imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
      imagePanel.setStyle(1);
    }
    catch (java.net.MalformedURLException me) {
      DebugManager.debug("IS", "ProfileInfo(): " + me.getMessage());

    }
    catch (PropertyVetoException pe) {
      DebugManager.debug("IS", "ProfileInfo(): " + pe.getMessage());
    }


    javax.swing.JPanel imagepanel = new javax.swing.JPanel();

    imagepanel.setLayout(new BorderLayout());

    // Fixed 150 by 336 strip on the west side for the image.
    imagepanel.setPreferredSize(new java.awt.Dimension(150, 336));

    imagepanel.add(imagePanel);


    // Creating Help object and loading helpset
    try {
      URL hsURL = null;
      // Chooses the Japanese, German or French help set by GUILabels.strLanguage and the default
      // one otherwise; a HelpSetException is only logged, so hs may be null when handed to
      // MyHelpBroker.
      if (GUILabels.strLanguage.equals(GUILabels.LANG_JP)) {
        hsURL = javax.help.HelpSet.findHelpSet(null, PPPData.PROFILEINFO_JPHELPURL);
      }
      else if (GUILabels.strLanguage.equals(GUILabels.LANG_DE)) {
        hsURL = javax.help.HelpSet.findHelpSet(null, PPPData.PROFILEINFO_DEHELPURL);
      }
      else if (GUILabels.strLanguage.equals(GUILabels.LANG_FR)) {
        hsURL = javax.help.HelpSet.findHelpSet(null, PPPData.PROFILEINFO_FRHELPURL);
      }
      else {
        hsURL = javax.help.HelpSet.findHelpSet(null, PPPData.PROFILEINFO_HELPURL);
      }

      hs = new javax.help.HelpSet(null, hsURL);


    }
    catch (javax.help.HelpSetException he) {
      DebugManager.debug("SAI", "exception in Profile Info while creating helpset" + he.getMessage());
    }

    // The broker needs hs and the icon; it is built after the help set whether or not loading
    // succeeded.
    mainHelpBroker = new MyHelpBroker(hs, helpIcon);


    mainHelpBroker.enableHelpOnButton(jbtnHelp, PPPData.HELPTOPIC_MACHINE_PROFILE, hs);
    // The help window opens at (460, 90) with a 520 by 400 size.
    mainHelpBroker.setLocation(new java.awt.Point(460, 90));
    mainHelpBroker.setSize(new java.awt.Dimension(520, 400));



    // Default close is DO_NOTHING_ON_CLOSE below, so the window's close box is handled by the
    // module registered here.
    addWindowListener(theSM);
    // Help gets no listener here; enableHelpOnButton wires its action.
    jbtnBack.addActionListener(this);

    jbtnNext.addActionListener(this);

    jbtnCancel.addActionListener(this);



    // One ShowMenu instance retargets the help topic as these components gain focus; jcmbPlatform
    // and jbtnHelp are not registered.
    ShowMenu showMenu = new ShowMenu(this);
    jbtnBack.addFocusListener(showMenu);
    jbtnNext.addFocusListener(showMenu);
    jbtnCancel.addFocusListener(showMenu);

    jcmbIPAddress.addFocusListener(showMenu);

    jtxtHost.addFocusListener(showMenu);

    jtxtPlatform.addFocusListener(showMenu);

    jtxtOrder.addFocusListener(showMenu);
    table.addFocusListener(showMenu);

    // Size is set before the peer exists; addNotify later adds the frame insets so the content
    // area keeps this size.
    setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);

    setVisible(false);
    setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);


    img = getToolkit().getImage(PPPData.STR_ICOIMG);
    setIconImage(img);
    setResizable(false);

    setTitle(GUILabels.STR_TLE_PRODUCT);
    getContentPane().add(panel1, "Center");
    getContentPane().add(panel2, "South");
    getContentPane().add(imagepanel, "West");
    // Asks for table focus once the frame is assembled.
    table.requestFocus();
    DebugManager.debug("IS", "exit from Default constructor of ProfileInfo");

  } // end of Default constructor

  /**
   * Copies grid position, span, weights, fill, anchor, the four insets and internal padding into
   * the shared gbc and adds c with it; GridBagLayout copies the constraints at add time, so
   * reusing gbc leaves earlier components unchanged.
   */
  void addComponent(Container container, Component c,

                    int x, int y, int width, int height,

                    double weightx, double weighty,

                    int fill, int anchor,

                    int top, int left, int bottom, int right,

                    int xPad, int yPad) {

    gbc.gridx = x;

    gbc.gridy = y;

    gbc.gridwidth = width;

    gbc.gridheight = height;

    gbc.weightx = weightx;

    gbc.weighty = weighty;

    gbc.fill = fill;

    gbc.anchor = anchor;




    gbc.insets.top = top;

    gbc.insets.left = left;

    gbc.insets.bottom = bottom;

    gbc.insets.right = right;

    gbc.ipadx = xPad;

    gbc.ipady = yPad;

    container.add(c, gbc);

  }


  /**
   * Builds the frame through this() and replaces the title; no table model or Back target is set
   * on this path.
   */
  public ProfileInfo(String strTitle)
  {
    // Constructor
    this();
    DebugManager.debug("IS", "entered into Non-Default constructor i.e. ProfileInfo(String strTitle)");
    setTitle(strTitle);
    DebugManager.debug("IS", "exit from Non-Default constructor i.e. ProfileInfo(String strTitle)");
  } // end of Non-Default constructor


  /**
   * Builds the frame, records the screen Back returns to and installs the model chosen by
   * theSM.hasConnection(). The checkbox fetched from the row 0, column 0 editor is the one
   * JCheckBox the default Boolean editor reuses for every row, so the single
   * ChkbxSelectionListener added to it reacts to clicks on any row.
   */
  public ProfileInfo(InstallScreen is)
  {
    // Constructor
    this();
    DebugManager.debug("IS", "entered into Non-Default constructor i.e. ProfileInfo(InstallScreen install)");
    install = is;
    if (theSM.hasConnection()) {
      myModel = new MyTableModel(this);
      table.setToolTipText(GUILabels.TBL_TTIP_LTU);
      table.getTableHeader().setReorderingAllowed(false);

      int nCol = 1;
      table.setModel(myModel);

      // Reading getValueAt(0, 0) requires the model to hold at least one row.
      javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox) table.getCellEditor(0, 0).getTableCellEditorComponent(table, table.getValueAt(0, 0), true, 0, 0);

      checkBox.addActionListener(new ChkbxSelectionListener());


      // Space on the focused table goes to TableSpaceKeyListener, which toggles the checkbox when
      // the select column is being edited.
      table.registerKeyboardAction(new TableSpaceKeyListener(this), KeyStroke.getKeyStroke(' '), javax.swing.JComponent.WHEN_FOCUSED);

      // Auto-resize off keeps the preferred widths from setTableColWidths and lets a wide
      // description column scroll horizontally.
      table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

      setTableColWidths();
      sp.setViewportView(table);

      // Registered after the model so the Integer count column edits through a WholeNumberField.
      setUpIntegerEditor();
    }
    else {
      // Without a connection the rows come from getProdList, possibly the placeholder rows.
      myModel1 = new MyTableModelNew(this);
      table.setToolTipText(GUILabels.TBL_TTIP_LTU);
      table.getTableHeader().setReorderingAllowed(false);

      table.setModel(myModel1);

      javax.swing.JCheckBox checkBox = (javax.swing.JCheckBox) table.getCellEditor(0, 0).getTableCellEditorComponent(table, table.getValueAt(0, 0), true, 0, 0);
      checkBox.addActionListener(new ChkbxSelectionListener());
      table.registerKeyboardAction(new TableSpaceKeyListener(this), KeyStroke.getKeyStroke(' '), javax.swing.JComponent.WHEN_FOCUSED);
      table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
      setTableColWidths();
      sp.setViewportView(table);
      setUpIntegerEditor();
    }
    DebugManager.debug("IS", "exit from Non-Default constructor i.e. ProfileInfo(InstallScreen install)");

  } // end of Non-Default constructor

  /**
   * Each of the first three columns gets its header text width plus 30 pixels; the description
   * column gets what remains of a 420-pixel budget, widened to the longest trimmed description,
   * then padded by the font's max advance (or 30 when that is -1). Example: headers of 40, 50 and
   * 80 pixels give 70, 80 and 110, leaving 160; a 250-pixel description raises column 4 to 250
   * before padding.
   */
  private void setTableColWidths() {
    JLabel label = new JLabel();
    int intCol1Sum = 0, intCol2Sum = 0, intCol3Sum = 0, intCol4Sum = 0;

    // Header text is measured with a fresh JLabel's font rather than the header renderer's font.
    intCol1Sum = label.getFontMetrics(label.getFont()).stringWidth(table.getColumnName(0).trim());

    // Padding for Header Width
    intCol1Sum = intCol1Sum + 30;

    intCol2Sum = label.getFontMetrics(label.getFont()).stringWidth(table.getColumnName(1).trim());

    // Padding for Header Width
    intCol2Sum = intCol2Sum + 30;

    intCol3Sum = label.getFontMetrics(label.getFont()).stringWidth(table.getColumnName(2).trim());

    // Padding for Header Width
    intCol3Sum = intCol3Sum + 30;

    // The description column takes the remaining width, or more if a description needs it
    intCol4Sum = 420 - intCol1Sum - intCol2Sum - intCol3Sum;


    for (int i = 0; i < table.getRowCount(); i++) {
      // The renderer component is fetched only to measure with the font it would use for that
      // cell; column 3 values must be Strings for these casts.
      Component c = table.getCellRenderer(i, 3).getTableCellRendererComponent(table, (String) table.getValueAt(i, 3), false, false, i, 3);

      int intDesc = c.getFontMetrics(c.getFont()).stringWidth(((String) table.getValueAt(i, 3)).trim());

      if (intCol4Sum < intDesc) intCol4Sum = intDesc;

      // Padding is added once, after the last row; with no rows the loop never runs and the
      // description width stays at the remainder.
      if (i == table.getRowCount() - 1) {
        // Padding for Description Width
        if (c.getFontMetrics(c.getFont()).getMaxAdvance() != -1) intCol4Sum = intCol4Sum + c.getFontMetrics(c.getFont()).getMaxAdvance();
        else intCol4Sum = intCol4Sum + 30;
      }

    }
    table.getColumnModel().getColumn(0).setPreferredWidth(intCol1Sum);
    table.getColumnModel().getColumn(1).setPreferredWidth(intCol2Sum);
    table.getColumnModel().getColumn(2).setPreferredWidth(intCol3Sum);
    table.getColumnModel().getColumn(3).setPreferredWidth(intCol4Sum);
  }

  /**
   * Reloads rows from the module, recomputes widths, reattaches the table and refreshes the order
   * number. In connected mode editCellAt(0, 2) runs first: JTable stops any editor in progress
   * before trying a new cell, so a pending edit is committed before the data is replaced, and
   * column 2 is not editable under MyTableModel so no new editor opens.
   */
  public void initDisplay() {
    DebugManager.debug("IS", "entered in initDisplay() method of ProfileInfo");
    if (theSM.hasConnection()) {
      table.editCellAt(0, 2);
      myModel.resetData();
    }
    else {
      myModel1.resetData();
    }

    setTableColWidths();
    sp.setViewportView(table);
    setFields();
    DebugManager.debug("IS", "exit from initDisplay() method of ProfileInfo");
  }

  /**
   * The size set in the constructor is read before super.addNotify, when insets are still unknown,
   * then grown by the insets once. Example: 600 by 400 with insets of 4 left, 4 right, 30 top and
   * 4 bottom becomes 608 by 434.
   */
  public void addNotify() {
    DebugManager.debug("IS", "entered into addNotify() method of ProfileInfo");

    Dimension size = getSize();

    super.addNotify();

    if (blnFrameSizeAdjusted) return;
    blnFrameSizeAdjusted = true;

    // Adjust size of frame according to the insets
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width,

            insets.top + insets.bottom + size.height);
    DebugManager.debug("IS", "exit from addNotify() method of ProfileInfo");
  }


  /**
   * Registers an editor for every Integer column, which here is the count column: it edits through
   * a right-aligned WholeNumberField and returns the field's value boxed as an Integer, so the
   * model keeps Integer values that the Next checks can cast.
   */
  private void setUpIntegerEditor() {
    DebugManager.debug("IS", "entered into setUpIntegerEditor() method of ProfileInfo");
    final WholeNumberField wnfieldField = new WholeNumberField(0, 5);
    wnfieldField.setHorizontalAlignment(wnfieldField.RIGHT);
    wnfieldField.setToolTipText(GUILabels.TBL_TTIP_LTU);



    DefaultCellEditor defaultcelleditor = new DefaultCellEditor(wnfieldField) {
      public Object getCellEditorValue() {
        return new Integer(wnfieldField.getValue());
      }
    };


    table.setDefaultEditor(Integer.class, defaultcelleditor);



    DebugManager.debug("IS", "exit from setUpIntegerEditor() method of ProfileInfo");
  }




  /**
   * Handles Back, Next and Cancel. Next locks input, validates on the event thread and, at the
   * first failure, shows a message, re-enables input, focuses the offending field and returns;
   * when every check passes it writes the table to the module and runs the limit check on a
   * SwingWorker. A RuntimeException here shows a fatal error, disposes the frame and marks the
   * module closed with status -1 and error code 1201.
   */
  public void actionPerformed(java.awt.event.ActionEvent ae) {
    try {

      DebugManager.debug("IS", "entered into actionPerformed() method of ProfileInfo");


      if (ae.getSource() == jbtnNext) {


        // Locking first keeps a second click from starting another run while dialogs or the worker
        // are active.
        setButtonsDisabled();
        this.setCursor(GUILabels.WAIT_CURSOR);


        // Start Logic of Validations


        if (theSM.isGeneratePasswords()) {
          String strHName = jtxtHost.getText().trim();

          // strHName is already trimmed, so a host of only spaces is rejected here.
          if (strHName.trim().length() == 0) {
            JOptionPane.showMessageDialog
                (this, GUILabels.JPANE_HOST_ERR,
                 GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);

            setButtonsEnabled();

            jtxtHost.requestFocus();

            return;
          }

          else if (!InputCheck.dataCheck(strHName)) {

            // A host name failing InputCheck.dataCheck gets the JPANE_TTIP_ENG message.
            JOptionPane.showMessageDialog
                (this, GUILabels.JPANE_TTIP_ENG,
                 GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);

            jtxtHost.requestFocus();
            setButtonsEnabled();
            return;
          }

          // From an editable combo this is the typed text as well as any picked entry.
          String strIPTemp = (String) jcmbIPAddress.getSelectedItem();
          // Host name and platform are stored before the remaining checks, so they stay in the
          // machine object even when a later check rejects the input.
          theSM.getMachine().strHostName = strHName;


          theSM.getMachine().setSelectedPlatform((String) this.jcmbPlatform.getSelectedItem());

          // A name is rejected only when a HOSTNAME_SPECIAL entry is found at index 1 or later, as
          // the test is indexOf greater than 0.
          for (int i = 0; i < PPPData.HOSTNAME_SPECIAL.length; i++) {
            if (strHName.indexOf(PPPData.HOSTNAME_SPECIAL[i]) > 0) {
              JOptionPane.showMessageDialog
                  (this, GUILabels.JPANE_HOST_INVALID,
                   GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              setButtonsEnabled();
              jtxtHost.requestFocus();
              return;
            }
          }
          // also assigning the string for profile usage

          if ((jcmbPlatform.getSelectedIndex() == 0) || (jcmbPlatform.getSelectedIndex() == 1)) {
            theSM.getMachine().strOSName = (String) jcmbPlatform.getItemAt(0);
          }

          else if ((jcmbPlatform.getSelectedIndex() == 2) || (jcmbPlatform.getSelectedIndex() == 3)) {
            theSM.getMachine().strOSName = (String) jcmbPlatform.getItemAt(2);
          }
          else {
            theSM.getMachine().strOSName = (String) jcmbPlatform.getSelectedItem();
          }


          // A blank address is rejected before any parsing.
          if (strIPTemp.trim().length() == 0) {
            JOptionPane.showMessageDialog
                (this, GUILabels.JPANE_IP_ERR,
                 GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);

            setButtonsEnabled();
            jcmbIPAddress.requestFocus();
            return;
          }

          /* check the validity of the IP Address */


          int intNumFlag = 0;

          StringTokenizer strTempToken = new StringTokenizer(strIPTemp, ".");
          int intCount = strTempToken.countTokens();

          // The characters allowed in each part of the address
          String strTemp = GUILabels.STR_NUMBERS;
          if (intCount == 4) {

            while (strTempToken.hasMoreTokens()) {
              intNumFlag = intNumFlag + 1;
              String strToken = strTempToken.nextToken().trim();
              for (int intI = 0; intI < strToken.length(); intI++) {
                if (strTemp.indexOf(strToken.charAt(intI)) < 0) {
                  JOptionPane.showMessageDialog
                      (this, GUILabels.JPANE_INVALID_IP_ERR + GUILabels.JPANE_NO_CHARS_ERR,
                       GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                  setButtonsEnabled();
                  jcmbIPAddress.requestFocus();
                  return;
                }

              }
              int intZ = Integer.parseInt(strToken);
              if (intZ < 0 || intZ > 255) {
                JOptionPane.showMessageDialog
                    (this, GUILabels.JPANE_INVALID_IP_ERR + GUILabels.JPANE_MAX_IP_ERR,
                     GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                setButtonsEnabled();
                jcmbIPAddress.requestFocus();
                return;
              }
              if ((intNumFlag == 1 || intNumFlag == 4) && intZ == 0) {
                JOptionPane.showMessageDialog
                    (this, GUILabels.JPANE_INVALID_IP_ERR + GUILabels.JPANE_IP_START_ERR,
                     GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                setButtonsEnabled();
                jcmbIPAddress.requestFocus();
                return;
              }

            } // end of while
          } // end of if
          else {
            JOptionPane.showMessageDialog
                (this, GUILabels.JPANE_INVALID_IP_ERR,
                 GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
            setButtonsEnabled();
            jcmbIPAddress.requestFocus();
            return;
          }
          /* end of IP validation */


        }


        // Checked in both modes; outside password generation the combo lists only the machine's
        // addresses, and an empty list leaves nothing selected.
        if (jcmbIPAddress.getSelectedItem() == null) {
          JOptionPane.showMessageDialog
              (this, GUILabels.JPANE_IP_ERR,
               GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);

          setButtonsEnabled();

          jcmbIPAddress.requestFocus();

          return;
        }
        // The chosen address is stored for the following screens.
        theSM.getMachine().strSelectedIp = (String) jcmbIPAddress.getSelectedItem();


        // Validation for LTU
        int intRowCount = table.getRowCount();
        int intFalseCount = 0;
        if (intRowCount > 0) {
          for (int i = 0; i < intRowCount; i++) {

            // Check LTU table
            table.editCellAt(i, 0);
            Boolean blnTrueTemp = (Boolean) table.getValueAt(i, 0);
            Integer iCheck = (Integer) table.getValueAt(i, 1);
            if (blnTrueTemp) {
              if (iCheck.longValue() == 0) {
                if (!blnValue) {
                  JOptionPane.showMessageDialog(this, GUILabels.JPANE_TBL_LTU3, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                  setButtonsEnabled();
                  table.clearSelection();
                  table.editCellAt(i, 1);
                  table.getEditorComponent().requestFocus();
                  // Each failure re-enables input, opens the offending cell's editor, focuses it
                  // and scrolls the row into view.
                  Rectangle rctCell = table.getCellRect(i, 0, true);
                  table.scrollRectToVisible(rctCell);
                  return;
                }
              }
              else if (iCheck.longValue() < 0) {
                JOptionPane.showMessageDialog(this, GUILabels.JPANE_TBL_LTU2, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                setButtonsEnabled();
                table.clearSelection();
                table.editCellAt(i, 1);
                table.getEditorComponent().requestFocus();
                Rectangle rctCell = table.getCellRect(i, 0, true);
                table.scrollRectToVisible(rctCell);
                return;
              }

              for (int j = 2; j <= 3; j++) {
                if (!InputCheck.dataCheck(table.getValueAt(i, j).toString())) {
                  JOptionPane.showMessageDialog(this, GUILabels.JPANE_TTIP_ENG, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                  setButtonsEnabled();
                  table.clearSelection();
                  table.editCellAt(i, j);
                  table.getEditorComponent().requestFocus();
                  Rectangle rctCell = table.getCellRect(i, 0, true);
                  table.scrollRectToVisible(rctCell);
                  return;
                }
              }
              String strTemp = ((String) table.getValueAt(i, 2)).trim();
              // The placeholder comes from getList, so a row still holding it counts as having no
              // product number.
              if (strTemp.equals("Enter product number") || strTemp.length() == 0) {
                JOptionPane.showMessageDialog(this, GUILabels.STR_TBL_COL3, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                setButtonsEnabled();
                table.clearSelection();
                table.editCellAt(i, 2);
                table.getEditorComponent().requestFocus();
                Rectangle rctCell = table.getCellRect(i, 0, true);
                table.scrollRectToVisible(rctCell);
                return;
              }


            }


            if (!blnTrueTemp)
              intFalseCount++;



          }

          // Every row unchecked, so there is nothing to submit.
          if (intRowCount == intFalseCount) {
            JOptionPane.showMessageDialog(this, GUILabels.JPANE_TBL_LTU1, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
            setButtonsEnabled();
            clearTableSelections();
            return;
          }

        } // end of outer If

        // Checked rows reach the module before the worker starts, so its tables hold the new
        // selection even if the limit check then fails.
        setTableValues();
        // construct runs off the event thread and only records a PPPException in pe; finished runs
        // on the event thread and maps the type of pe to a message, or moves to the next screen
        // when pe is null.
        new SwingWorker() {
          private PPPException pe;

          public Object construct() { // this method is executed in the worker thread context
            try {
              boolean flag = false;
              Vector vLimit = new Vector();
              for (int i = 0; i < table.getRowCount(); i++) {
                // Checked rows with a count above 32000 are collected by product number: 32001 is
                // over, 32000 is not. Any such row passes the list to the module, calls
                // validateLTULimit(true) when connected, and then throws LTUExceededException.
                if (((Boolean) table.getValueAt(i, 0)).booleanValue() && (((Integer) table.getValueAt(i, 1)).longValue() > 32000)) {
                  flag = true;
                  vLimit.addElement(((String) table.getValueAt(i, 2)).trim());
                }
              }
              if (flag) {
                theSM.setLTULimitVector(vLimit);
                if (theSM.hasConnection()) {
                  theSM.validateLTULimit(true);
                }
                throw new LTUExceededException("ProfileInfo.actionPerformed()", 852);
              }
              else {
                if (theSM.hasConnection()) {
                  theSM.validateLTULimit(false);
                }
              }
              // A null pe marks success for finished.
              pe = null;
            }
            catch (PPPException e) {
              pe = e;
            }
            return Boolean.TRUE;
          }

          public void finished() { // this method is executed in the event_dispatch_thread context
            // isInstance returns false for null, so a successful run passes every branch and
            // reaches the final else.
            if (GUINoServerException.class.isInstance(pe)) {
              DebugManager.debug("SAI", "No  connection  to server ,ProfileInfo.theSM.communicateToPDS() " + pe.toString());
              JOptionPane.showMessageDialog(ProfileInfo.this, GUILabels.JPANE_LOST_CONNECTION, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              setButtonsEnabled();
              return;

            }

            else if (GUICommunicationException.class.isInstance(pe)) {
              DebugManager.debug("SAI", "Exception from ,ProfileInfo.theSM.communicateToPDS() " + pe.toString());

              JOptionPane.showMessageDialog(ProfileInfo.this, GUILabels.JPANE_COMM_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              setButtonsEnabled();

              return;
            }

            else if (LTUExceededException.class.isInstance(pe)) {
              DebugManager.debug("SAI", "Exception from ,ProfileInfo.theSM.communicateToPDS() " + pe.toString());
              // Joins the over-limit product numbers with commas and keeps the first one; example:
              // entries A and B give "A, B" followed by a newline, with A kept as strSerial.
              Vector LimitVector = null;
              String strLt = "";
              String strSerial = "";
              LimitVector = theSM.getLTULimitVector();
              for (int i = 0; i < LimitVector.size(); i++) {
                if (i > 0) {
                  strLt = strLt + ", ";
                }
                else {
                  strSerial = (String) LimitVector.elementAt(i);
                }
                strLt = strLt + (String) LimitVector.elementAt(i);
              }
              strLt = strLt + "\n";
              JOptionPane.showMessageDialog(ProfileInfo.this, GUILabels.JPANE_LTU_EXCEEDED1 + " " + strLt + GUILabels.JPANE_LTU_EXCEEDED2 + " ", GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              // Opens the count cell of the first row whose product number matches the first
              // over-limit entry, or row 0 when none matches. The flag is raised first because
              // setTableValues left it false and isCellEditable would refuse the edit.
              int overIndex = 0;
              for (int i = 0; i < table.getRowCount(); i++) {
                if (((String) table.getValueAt(i, 2)).trim().equals(strSerial.trim())) {
                  overIndex = i;
                  break;
                }
              }
              blnAllowTableSelect = true;
              table.clearSelection();
              table.editCellAt(overIndex, 1);
              table.getEditorComponent().requestFocus();
              setButtonsEnabled();
              return;
            }


            else if (LTUValidationException.class.isInstance(pe)) {
              DebugManager.debug("SAI", "Exception from ,ProfileInfo.theSM.communicateToPDS() " + pe.toString());

              JOptionPane.showMessageDialog(ProfileInfo.this, GUILabels.JPANE_LTU_ERROR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              setButtonsEnabled();

              return;

            }

            else if (URLIniFileException.class.isInstance(pe)) {
              DebugManager.debug("SAI", "Exception from ,ProfileInfo.theSM.communicateToPDS() " + pe.toString());

              JOptionPane.showMessageDialog(ProfileInfo.this, GUILabels.JPANE_URL_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              setButtonsEnabled();

              return;

            }

            else if (GUIUnknownException.class.isInstance(pe)) {

              DebugManager.debug("SAI", "Exception from ,ProfileInfo.theSM.communicateToPDS() " + pe.toString());

              // The message text is the module's XML error description.
              JOptionPane.showMessageDialog(ProfileInfo.this, theSM.getXMLString().strpppErrDesc, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              setButtonsEnabled();

              return;

            }


            else {
              // No error: move on to the next screen
              if (theSM.hasConnection()) {
                // Connected: continue to the password screen.
                if (pp == null || !theSM.isSameSupportID()) {
                  pp = new PasswordProfile(ProfileInfo.this);
                  theSM.setSameSupportID(true);
                }
                setVisible(false);


                // The next screen opens at this frame's location, so the wizard window appears to
                // stay in place.
                Point pLoc = getLocation();
                pp.setLocation(pLoc.x, pLoc.y);

                pp.setVisible(true);
                pp.setButtonsEnabled();
                pp.setFocusAgain();
              }

              else {
                // Not connected: continue to the customer screen, created once and reused.
                if (cp == null) {
                  cp = new CustomerProfile(ProfileInfo.this);
                }
                setVisible(false);
                Point pLoc = getLocation();
                cp.setLocation(pLoc.x, pLoc.y);
                cp.setVisible(true);
                cp.setButtonsEnabled();
                cp.setFocusAgain();
              }

            } // end of else

          }
        }.start();

      }

      else if (ae.getSource() == jbtnBack) {

        // Back hides this frame and shows the install screen at the same location, restoring its
        // order number, buttons and focus.
        setButtonsDisabled();
        this.setCursor(GUILabels.WAIT_CURSOR);
        jcmbIPAddress.requestFocus();
        setVisible(false);

        Point pLoc = getLocation();
        install.setLocation(pLoc.x, pLoc.y);
        install.setVisible(true);

        install.setHPOrderNumber();
        install.setButtonsEnabled();
        install.setFocusAgain();
      }
      else if (ae.getSource() == jbtnCancel) {
        setButtonsDisabled();

        // The catalog is written before the confirmation, so it is saved even when the user then
        // answers No.
        if (theSM.isCatalogExists()) {
          DebugManager.debug("IS", "updating prodlist before quitting, from actionPerformed() method of ProfileInfo");
          theSM.writeCataLogInfoToFile();
        }

        int intConfirm = JOptionPane.showConfirmDialog
                         (this, GUILabels.JPANE_CONFIRM_TXT,
                          GUILabels.JPANE_TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        // Only Yes closes: it records PPPException code 903 with status -1 and asks the module to
        // close; No or closing the dialog restores input.
        if (intConfirm == 0) { // -1-Yes.No Close Box,0-Yes,1-No

          setVisible(false);
          dispose();
          PPPException pe = new PPPException("ProfileInfo.CancelButton in actionPerformed()", 903);
          theSM.setErr(pe);
          theSM.setStatus(-1);
          theSM.setClose(true);

        }
        else {
          setButtonsEnabled();
          clearTableSelections();

        }
      }


    }
    catch (RuntimeException run) {
      // Logged under the SU category before the user sees the fatal message.
      DebugManager.debug("SU", "Exiting with error," + "ProfileInfo.actionPerformed() " + run.toString());
      JOptionPane.showMessageDialog
          (this, GUILabels.JPANE_FATAL_ERR,
           GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
      PPPException pe = new PPPException("ProfileInfo.actionPerformed", 1201, run.toString());

      setVisible(false);
      dispose();

      theSM.setErr(pe);
      theSM.setStatus(-1);
      theSM.setClose(true);
    }
    DebugManager.debug("IS", "exit from actionPerformed() method of ProfileInfo");


  } // end of actionPerformed()

  /**
   * Rebuilds the module's dummy product table when no product list file was read, or its product
   * table otherwise, from the checked rows. Each key is product number and description joined by
   * '|' and maps to the Integer count; example: a checked row with count 5, product AB1 and
   * description Foo stores "AB1|Foo" with value 5.
   */
  public void setTableValues() {
    DebugManager.debug("IS", "entered into setTableValues() method of ProfileInfo");
    // Get values from the table

    if (theSM.hasNoProdList()) {
      // Initialize the dummyProdList with the values entered in table
      theSM.getDummyProdTable().clear();
      int intRowCount = table.getRowCount();

      for (int i = 0; i < intRowCount; i++) {
        // Raising the flag lets editCellAt(i, 0) open the shared Boolean editor on row i, so
        // getCellEditorValue reports that row's select state; the flag is lowered again after the
        // row.
        blnAllowTableSelect = true;
        table.editCellAt(i, 0);
        DefaultCellEditor cellEditor = (DefaultCellEditor) table.getDefaultEditor(Boolean.class);

        Integer val = (Integer) table.getValueAt(i, 1);
        Boolean newVal = (Boolean) cellEditor.getCellEditorValue();
        String strTemp = ((String) table.getValueAt(i, 3)).trim();
        // A blank description is keyed as the getList placeholder text.
        if (strTemp.length() == 0) strTemp = "Enter description";
        if (newVal.booleanValue()) {
          String strProdKey = (String) table.getValueAt(i, 2) + "|" + strTemp;
          theSM.getDummyProdTable().put(strProdKey, val);
        }
        // After the loop the flag stays false, keeping the table locked while the worker runs.
        blnAllowTableSelect = false;
      } // end of For

    } // end of If
    else {
      // Initialize the productList with the values entered in table

      theSM.getProductTable().clear();
      int intRowCount = table.getRowCount();

      for (int i = 0; i < intRowCount; i++) {
        blnAllowTableSelect = true;
        table.editCellAt(i, 0);

        DefaultCellEditor cellEditor = (DefaultCellEditor) table.getDefaultEditor(Boolean.class);


        Integer val = (Integer) table.getValueAt(i, 1);

        Boolean newVal = (Boolean) cellEditor.getCellEditorValue();

        if (newVal.booleanValue()) {


          String strProdKey = (String) table.getValueAt(i, 2) + "|" + (String) table.getValueAt(i, 3);


          theSM.getProductTable().put(strProdKey, val);

        }

        blnAllowTableSelect = false;

      }

    } // end of Else

    DebugManager.debug("SAI", "Size of resultant table is: " + theSM.getProductTable().size());
    DebugManager.debug("IS", "exit from setTableValues() method of ProfileInfo");
  }

  /**
   * Returns the module's product list and keeps it in objData; when reading the list file fails
   * the module is flagged as having no list, which makes setTableValues fill the dummy table, and
   * the placeholder rows from getList are returned.
   */
  public Object[][] getProdList() {

    try {
      DebugManager.debug("SAI", "get the ProdList  from PrfoileInfo.getProdList()");
      return objData = theSM.getProdList();
    }
    catch (ProdListFileException pl) {
      // Handle it and return a dummy data for ProdList
      DebugManager.debug("SAI", "Error in reading ProdListFile in PrfoileInfo.getProdList()");
      theSM.setHasNoProdList(true);
      return getList();
    }


  }

  /**
   * Seven unchecked placeholder rows with a count of 0, built fresh on each call. Row 0's value
   * types set the column classes Boolean, Integer, String and String, which choose the checkbox
   * and Integer editors.
   */
  public Object[][] getList()
  {
    return new Object[][] {
           {
           new Boolean(false), new Integer(0), "Enter product number",
           "Enter description"},
           {
           new Boolean(false), new Integer(0), "Enter product number",
           "Enter description"},
           {
           new Boolean(false), new Integer(0), "Enter product number",
           "Enter description"},
           {
           new Boolean(false), new Integer(0), "Enter product number",
           "Enter description"},
           {
           new Boolean(false), new Integer(0), "Enter product number",
           "Enter description"},
           {
           new Boolean(false), new Integer(0), "Enter product number",
           "Enter description"},
           {
           new Boolean(false), new Integer(0), "Enter product number",
           "Enter description"}
    };
  }

  /**
   * Reverses setButtonsDisabled: re-enables the buttons and IP combo, reopens table editing and
   * restores the normal background and cursor. Host and platform input is restored only in
   * password-generation mode, the only mode where jcmbPlatform exists.
   */
  public void setButtonsEnabled() {

    // Back Now is Enabled
    jbtnBack.setEnabled(true);

    jbtnNext.setEnabled(true);
    jbtnCancel.setEnabled(true);

    blnAllowTableSelect = true;
    if (theSM.isGeneratePasswords()) {
      jtxtHost.setEditable(true);
      jtxtHost.setBackground(clrUngrayed);
      jcmbPlatform.setEnabled(true);
      jcmbIPAddress.setEditable(true);
    }

    jcmbIPAddress.setEnabled(true);
    table.clearSelection();
    table.setBackground(clrUngrayed);
    this.setCursor(GUILabels.DEFAULT_CURSOR);

  }

  /**
   * Clears the selection, then editCellAt(0, 2) ends any current edit; under MyTableModelNew it
   * opens row 0's product number, while under MyTableModel column 2 is not editable and nothing
   * opens. Finally scrolls back to the top row.
   */
  public void clearTableSelections()
  {
    table.clearSelection();
    table.editCellAt(0, 2);
    Rectangle rctCell = table.getCellRect(0, 0, true);
    table.scrollRectToVisible(rctCell);

  }

  /**
   * Locks the screen while Next or Cancel is handled. The flag is lowered before editCellAt(0, 0),
   * so that call only ends an open cell edit, committing its value, without opening a new editor;
   * the table is then greyed.
   */
  public void setButtonsDisabled() {

    // Back Button is Disabled Now
    jbtnBack.setEnabled(false);

    jbtnNext.setEnabled(false);
    jbtnCancel.setEnabled(false);
    blnAllowTableSelect = false;
    if (theSM.isGeneratePasswords()) {
      jtxtHost.setEditable(false);
      jtxtHost.setBackground(clrGrayed);
      jcmbPlatform.setEnabled(false);
      jcmbIPAddress.setEditable(false);
    }

    jcmbIPAddress.setEnabled(false);
    table.editCellAt(0, 0);
    table.clearSelection();
    table.setBackground(clrGrayed);

  }

  /**
   * Shows the customer's order number from the module in the read-only order field.
   */
  public void setFields()
  {

    String strTemp = theSM.getCustomer().strHPOrderNum;

    jtxtOrder.setText(strTemp);

  }


  /**
   * Puts keyboard focus on Next.
   */
  public void setFocusAgain() {
    jbtnNext.requestFocus();
  }



  /**
   * Focus listener that points the Help button at a topic for the component that gained focus: the
   * order field maps to the member profile topic, the table to the product details topic, and
   * every other registered component to the machine profile topic.
   */
  static class ShowMenu

      extends java.awt.event.FocusAdapter {
    private final ProfileInfo owner;

    ShowMenu(ProfileInfo owner) {
      this.owner = owner;
    }


    public void focusGained(FocusEvent focusEvent) {
      if (focusEvent.getSource() == owner.jcmbIPAddress) {
        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_MACHINE_PROFILE, owner.hs);
      }
      else if (focusEvent.getSource() == owner.jtxtHost) {
        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_MACHINE_PROFILE, owner.hs);
      }
      else if (focusEvent.getSource() == owner.jtxtPlatform) {
        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_MACHINE_PROFILE, owner.hs);
      }
      else if (focusEvent.getSource() == owner.jtxtOrder) {
        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_MEMBER_PROFILE, owner.hs);
      }
      else if (focusEvent.getSource() == owner.table) {
        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_PRODUCT_DETAILS, owner.hs);
      }
      else {
        owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_MACHINE_PROFILE, owner.hs);
      }
    }
  }

  /**
   * Model for the unconnected case: rows come from owner.getProdList(), every column is editable
   * while owner.blnAllowTableSelect is true, and edits are written into the row array in place.
   */
  static class MyTableModelNew

      extends AbstractTableModel {
    private final String[] strColumnNames;

    private Object[][] data;
    private final ProfileInfo owner;

    MyTableModelNew(ProfileInfo owner) {
      this.owner = owner;
      strColumnNames = new String[] {
          GUILabels.STR_TBL_SELECT, GUILabels.STR_TBL_LTUS, GUILabels.STR_TBL_PRODUCT, GUILabels.STR_TBL_DESC
      };

      data = owner.getProdList();

    }

    /**
     * Reloads rows through getProdList and tells the table that everything changed, so a failed
     * read can swap in placeholder rows.
     */
    public void resetData() {
      DebugManager.debug("SAI", "in resetData in MyTableModelNew inner class in ProfileInfo");
      data = owner.getProdList();
      fireTableDataChanged();
      DebugManager.debug("IS", "exit from resetData() method of MyTableModelNew in ProfileInfo");
    }

    public int getColumnCount() {
      return strColumnNames.length;
    }

    public int getRowCount() {
      return data.length;
    }

    public String getColumnName(int col) {


      return strColumnNames[col];

    }

    public Object getValueAt(int row, int col) {
      return data[row][col];
    }


    public boolean isCellEditable(int row, int col) {
      DebugManager.debug("IS", "entered into isCellEditable() method of MyTableModelNew in ProfileInfo");
      // Lowered while the screen is locked, blocking every cell.
      if (!owner.blnAllowTableSelect) {
        return false;
      }

      // Columns 0 through 3 are all four columns, so every cell is editable while the gate is
      // open.
      if (col <= 3) {
        DebugManager.debug("IS", "exit from isCellEditable() method of MyTableModelNew in ProfileInfo");
        return true;
      }
      DebugManager.debug("IS", "exit from isCellEditable() method of MyTableModelNew in ProfileInfo");
      return false;
    }


    public Class getColumnClass(int col) {

      // The column class comes from row 0's value, which selects the checkbox editor for Boolean
      // and the Integer editor for the count; at least one row must exist.
      return getValueAt(0, col).getClass();
    }


    public void setValueAt(Object newValue, int row, int col) {
      DebugManager.debug("IS", "entered into setValueAt() method of MyTableModelNew in ProfileInfo");
      data[row][col] = newValue;

      fireTableCellUpdated(row, col);
      DebugManager.debug("IS", "exit from setValueAt() method of MyTableModelNew in ProfileInfo");

    }


  }

  /**
   * Model for the connected case over theSM.getTableValues(); editing is further limited per row
   * by the module's LTU flag vector.
   */
  static class MyTableModel

      extends AbstractTableModel {
    private final String[] strColumnNames;

    private Object[][] data;
    private final ProfileInfo owner;

    MyTableModel(ProfileInfo owner) {
      this.owner = owner;
      strColumnNames = new String[] {
          GUILabels.STR_TBL_SELECT, GUILabels.STR_TBL_LTUS, GUILabels.STR_TBL_PRODUCT, GUILabels.STR_TBL_DESC
      };

      data = owner.theSM.getTableValues();
    }

    public void resetData() {

      DebugManager.debug("IS", "entered into resetData() method of MyTableModel in ProfileInfo");
      // Reloads the module's table values and tells the table that everything changed.
      data = owner.theSM.getTableValues();
      fireTableDataChanged();
      DebugManager.debug("IS", "entered into resetData() method of MyTableModel in ProfileInfo");
    }

    public int getColumnCount() {
      return strColumnNames.length;
    }

    public int getRowCount() {
      return data.length;
    }

    public String getColumnName(int col) {


      return strColumnNames[col];

    }

    public Object getValueAt(int row, int col) {

      return data[row][col];
    }


    public boolean isCellEditable(int row, int col) {
      DebugManager.debug("IS", "entered into isCellEditable() method of MyTableModel in ProfileInfo");
      if (!owner.blnAllowTableSelect) {
        return false;
      }

      // Rows listed in the LTU flag vector only allow the select column to be edited
      int intRowflag = 0;

      // Rows listed in the vector allow only column 0 and paint the selection light grey; other
      // rows allow columns 0 and 1 and paint it blue; columns 2 and 3 are never editable here.
      // Example: a vector holding 2 and 5 limits rows 2 and 5 to the select column. JTable asks
      // this before each edit, so the selection colour follows the last row asked about.
      for (int i = 0; i < owner.theSM.getLTUFlagVector().size(); i++) {
        if (row == ( (Integer) owner.theSM.getLTUFlagVector().elementAt(i)).intValue()) {
          DebugManager.debug("SAI", "row is " + ( (Integer) owner.theSM.getLTUFlagVector().elementAt(i)).intValue());
          intRowflag = 1;
          break;
        }
      }

      if (intRowflag == 0) {
        owner.table.setSelectionBackground(java.awt.Color.blue);
        if (col == 0 || col == 1) {
          DebugManager.debug("IS", "exit from isCellEditable() method of MyTableModel in ProfileInfo");
          return true;
        }
        else {
          DebugManager.debug("IS", "exit from isCellEditable() method of MyTableModel in ProfileInfo");
          return false;
        }
      }
      else {
        owner.table.setSelectionBackground(java.awt.Color.lightGray);
        if (col == 0) {
          DebugManager.debug("IS", "exit from isCellEditable() method of MyTableModel in ProfileInfo");
          return true;
        }
        else {
          DebugManager.debug("IS", "exit from isCellEditable() method of MyTableModel in ProfileInfo");
          return false;
        }
      }
    }


    public Class getColumnClass(int col) {

      // Same rule as MyTableModelNew: the class of row 0's value, so at least one row must exist.
      return getValueAt(0, col).getClass();
    }


    public void setValueAt(Object newValue, int row, int col) {
      DebugManager.debug("IS", "entered in setValueAt() method of MyTableModel in ProfileInfo");
      data[row][col] = newValue;

      fireTableCellUpdated(row, col);
      DebugManager.debug("IS", "exit from setValueAt() method of MyTableModel in ProfileInfo");

    }


  }

  /**
   * Listens to the one checkbox shared by the Boolean editor. Ticking moves editing to that row's
   * count cell and focuses it when editable; unticking resets the count to 0 when exactly one row
   * is selected and its count cell is editable.
   */
  class ChkbxSelectionListener
      implements ActionListener
  {
    public void actionPerformed(ActionEvent e) {

      if (((JCheckBox) e.getSource()).isSelected()) {
        // With exactly one selected row that row is used; otherwise the row being edited, which is
        // the row of the checkbox just clicked.
        if (table.getSelectedRowCount() == 1) {
          int intTempRow = table.getSelectedRow();
          table.editCellAt(intTempRow, 1);
          if (table.isCellEditable(intTempRow, 1))
            table.getEditorComponent().requestFocus();
        }
        else {
          int row = table.getEditingRow();
          table.editCellAt(row, 1);
          if (table.isCellEditable(row, 1))
            table.getEditorComponent().requestFocus();
        }
      }

      else {
        if (table.getSelectedRowCount() == 1) {
          int intTempRow = table.getSelectedRow();
          if (table.isCellEditable(intTempRow, 1))
            table.setValueAt(new Integer(0), intTempRow, 1);
        }
      }

      // keep the selected row and its neighbours scrolled into view
      if (table.getSelectedRowCount() == 1) {
        int intRow = table.getSelectedRow();
        // For a row other than the first and last, the cell rectangle grows by one row height
        // above and below, so both neighbours scroll into view. Example: row 5 with 16-pixel rows
        // brings rows 4 to 6 into view.
        if (intRow != 0 && intRow < table.getRowCount() - 1) {
          int intRowHeight = table.getRowHeight();
          Rectangle rctCell = table.getCellRect(intRow, 0, true);
          rctCell.grow(0, intRowHeight);
          table.scrollRectToVisible(rctCell);
        }
      }

    }

    ChkbxSelectionListener() {
    }
  }

  /**
   * Space-key action bound to the table: while the select column is being edited it focuses and
   * clicks the checkbox editor, which toggles it and fires ChkbxSelectionListener; in any other
   * case the key goes to DefaultKeyTypedAction as typed text.
   */
  public static class TableSpaceKeyListener
      extends javax.swing.text.DefaultEditorKit.DefaultKeyTypedAction
  {
    private final ProfileInfo owner;

    public TableSpaceKeyListener(ProfileInfo owner) {
      this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {

      // getEditingColumn is -1 when nothing is being edited, so the editor component is only cast
      // while column 0 has an open editor.
      if (owner.table.getEditingColumn() == 0) {
        ( (javax.swing.JCheckBox) owner.table.getEditorComponent()).requestFocus();
        ( (javax.swing.JCheckBox) owner.table.getEditorComponent()).doClick();
      }
      else {
        super.actionPerformed(e);
      }

    }

  }
}
