/*
 * Runs a Swing frame that either imports password strings from a chosen file into the security
 * module or exports selected installed passwords to a file. The no-argument constructor builds the
 * import layout, the InstallScreen constructor adds a visible Back button and help, and the Vector
 * constructor rearranges the same panels for export and fills the tree at once. In both modes
 * setJTree turns a vector of TreeValues into a JTree of entries with child strings. Next walks the
 * selected entry rows, turns each into one string, and passes the array to
 * SecurityModule.storePwdStrings on import or to this class's storePwdStrings on export. Each path
 * that ends the screen reports back through the shared SecurityModule with setErr, setStatus and
 * setClose, while blnIsImport and blnTreeExists decide which branch runs and which controls may be
 * re-enabled.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.FileException;
import com.hp.ov.lic.exception.ImExportFileException;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.PasswordException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.sm.TreeValues;
import com.hp.ov.lic.uihelper.ImagePanel;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.PPPData;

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
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class ImExportScreen extends JFrame implements ActionListener {
  private InstallScreen install;

  private Confirmation confirm;

  private SecurityModule theSM;

  private java.util.Vector vecPwds;

  private int intNodeCount;

  private java.util.Vector pwdDetail = null;

  private String strMessage = "";

  /**
   * Child count of the first entry whose text contains " for Product Number: ", set by setJTree,
   * or -1 when no such entry exists; putSelectedPwdIntoHashtable uses it as a row offset below a
   * selected entry of that kind.
   */
  private int intSMPwdDetailsCount;

  /**
   * Child count of the first entry without the " for Product Number: " marker, or -1 when every
   * entry has it; used the same way as intSMPwdDetailsCount for those entries.
   */
  private int intOVkeyPwdDetailsCount;

  private String strDefLocale;

  private HelpSet hs;

  private HelpBroker mainHelpBroker;

  private Image img;

  /**
   * Mode switch: the default constructor sets it to true and the Vector constructor sets it to
   * false, which changes the help topic, the Next branch and the error texts.
   */
  private boolean blnIsImport;

  /**
   * Set when setJTree receives an empty vector; checkPasswords closes the screen only while this
   * is true.
   */
  private boolean blnNoPasswords;

  /**
   * True only after setJTree has built a tree. The tree field is null until then, so
   * setButtonsEnabled and setButtonsDisabled test this before touching it, and only then re-enable
   * Next.
   */
  private boolean blnTreeExists;

  /**
   * One constraints object is shared by every addComponent call. Each call overwrites all of its
   * fields before adding, and GridBagLayout keeps its own copy per component, so settings from one
   * placement never carry into the next.
   */
  private GridBagConstraints gbc = new GridBagConstraints();

  /**
   * Places comp in a GridBagLayout container in a single call: grid cell and span, weights, fill,
   * anchor, the four inset margins and internal padding, in that order.
   */
  void addComponent(Container cont, Component comp, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int fill, int anchor,
	  int top, int left, int bottom, int right, int ipadx, int ipady) {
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

  JButton jbtnBack;

  JButton jbtnNext;

  JButton jbtnCancel;

  JButton jbtnBrowse;

  JButton jbtnView;

  JButton jbtnHelp;

  ImagePanel imagePanel;

  JTextField jtxtPath;

  JLabel jlblFile;

  JFileChooser chooser;

  JScrollPane jsp;

  ImageIcon helpIcon;

  JTree tree;

  JTextArea jtxtLabels;

  JTextArea pwdInstalledLabels;

  JPanel mainPanel;

  JPanel centerPanel;

  JPanel btnPanel;

  JPanel imgPanel;

  JPanel mcImpInfoPanel;

  JPanel mcScrollInfoPanel;

  /**
   * clrUngrayed is the text field's normal background, and clrGrayed is a darker shade shown while
   * the field is read-only during a button action.
   */
  private Color clrUngrayed, clrGrayed;

  public ImExportScreen() {
    DebugManager.debug("IS", "entered into Default constructor ImExportScreen()");
    theSM = SecurityModule.getSM();
    // Without a security module this screen cannot work, so close it
    if (theSM == null) {
      DebugManager.debug("SAI", "ImExportScreen<init>, Fatal error: theSM not initialized");
      dispose();
      return;
    }
    theSM.setLookAndFeel();
    jbtnBack = new JButton();
    jbtnNext = new JButton();
    jbtnCancel = new JButton();
    jbtnHelp = new JButton();
    jbtnBrowse = new JButton();
    jbtnView = new JButton();
    imagePanel = new ImagePanel();
    jtxtPath = new JTextField();
    // Read before any graying happens so that setButtonsEnabled can always restore the original
    // background.
    clrUngrayed = jtxtPath.getBackground();
    clrGrayed = clrUngrayed.darker();
    jlblFile = new JLabel();
    jsp = new JScrollPane();
    helpIcon = new ImageIcon(PPPData.STR_ICOIMG);
    jtxtLabels = new JTextArea();
    pwdInstalledLabels = new JTextArea();
    mainPanel = new JPanel();
    centerPanel = new JPanel();
    btnPanel = new JPanel();
    imgPanel = new JPanel();
    mcImpInfoPanel = new JPanel();
    mcScrollInfoPanel = new JPanel();
    // The screen size later places the frame at one fifth of the width and height; on a 1920x1080
    // screen that is (384, 216).
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    blnIsImport = true;
    strMessage = GUILabels.MSG_SCR_IMPORT;
    mcImpInfoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), GUILabels.RDO_IMPORT, TitledBorder.LEFT, TitledBorder.TOP));
    mcImpInfoPanel.setLayout(new GridBagLayout());
    jlblFile.setText("    " + GUILabels.LBL_FILE_NAME);
    addComponent(mcImpInfoPanel, jlblFile, 0, 0, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 3, 0, 0, 0, 0, 0);
    jtxtPath.setToolTipText(GUILabels.STR_TTIP_CHOOSER_TXT);
    addComponent(mcImpInfoPanel, jtxtPath, 1, 0, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 5, 1, 20, 1, 1);
    jbtnBrowse.setText(GUILabels.BTN_BROWSE);
    addComponent(mcImpInfoPanel, jbtnBrowse, 2, 0, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 3, 1, 1, 1, 1, 1);
    mcScrollInfoPanel.setLayout(new BorderLayout());
    jsp.getVerticalScrollBar().setUnitIncrement(20);
    mcScrollInfoPanel.add(jsp, BorderLayout.CENTER);
    centerPanel.setLayout(new GridBagLayout());
    addComponent(centerPanel, mcImpInfoPanel, 0, 0, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 5, 0, 5, 0, 0, 0);
    jbtnView.setText(GUILabels.BTN_CONTENTS);
    addComponent(centerPanel, jbtnView, 0, 1, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 0, 5, 0, 1, 1);
    // A weighty of 100 against 1 for the other rows gives the tree's scroll panel nearly all of
    // the extra vertical space.
    addComponent(centerPanel, mcScrollInfoPanel, 0, 2, 1, 1, 1, 100, GridBagConstraints.BOTH, GridBagConstraints.WEST, 5, 0, 5, 0, 1, 1);
    jtxtLabels.setText(GUILabels.LBL_IMPORT_HEADING1 + " " + GUILabels.LBL_IMPORT_HEADING2);
    jtxtLabels.setEnabled(false);
    jtxtLabels.setLineWrap(true);
    jtxtLabels.setWrapStyleWord(true);
    // give the text area the colors and font of a JLabel
    JLabel txt = new JLabel();
    Color color = txt.getBackground();
    Color color1 = txt.getForeground();
    jtxtLabels.setBackground(new Color(color.getRed(), color.getGreen(), color.getBlue()));
    jtxtLabels.setDisabledTextColor(new Color(color1.getRed(), color1.getGreen(), color1.getBlue()));
    Font fnt = txt.getFont();
    jtxtLabels.setFont(new Font(fnt.getFamily(), fnt.getStyle(), fnt.getSize()));
    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(jtxtLabels, BorderLayout.NORTH);
    mainPanel.add(centerPanel, BorderLayout.CENTER);
    mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 20, 15));
    btnPanel.setLayout(new GridLayout(1, 5));
    btnPanel.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));
    jbtnBack.setText(GUILabels.BTN_BACK);
    btnPanel.add(jbtnBack);
    // Back stays hidden in the plain import screen; the InstallScreen constructor shows it and
    // enables it.
    jbtnBack.setEnabled(false);
    jbtnBack.setVisible(false);
    jbtnNext.setText(GUILabels.MSG_SCR_IMPORT);
    btnPanel.add(jbtnNext);
    // Next stays disabled until View has produced a tree from the chosen file.
    jbtnNext.setEnabled(false);
    jbtnCancel.setText(GUILabels.BTN_CANCEL);
    btnPanel.add(jbtnCancel);
    // GridLayout gives a cell to every component, visible or not, so this placeholder keeps Help
    // in the last of the five cells.
    JButton jbtnDummy = new JButton("");
    jbtnDummy.setEnabled(false);
    jbtnDummy.setVisible(false);
    btnPanel.add(jbtnDummy);
    // context sensitive help button
    jbtnHelp.setText(GUILabels.BTN_HELP);
    btnPanel.add(jbtnHelp);
    // end context sensitive help button
    try {
      // put the image in its place via the ImagePanel class
      imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
      imagePanel.setStyle(1);
    } catch (MalformedURLException mue) {
      DebugManager.debug("IS", "ImExportScreen(): " + mue.getMessage());
    } catch (java.beans.PropertyVetoException pve) {
      DebugManager.debug("IS", "ImExportScreen(): " + pve.getMessage());
    }
    imgPanel.setLayout(new BorderLayout());
    imgPanel.setPreferredSize(new Dimension(150, 336));
    imgPanel.add(imagePanel);
    // With DO_NOTHING_ON_CLOSE set below, closing the window has no effect on its own, and window
    // events are passed to the security module registered here.
    addWindowListener(theSM);

    // add action listeners
    jbtnBack.addActionListener(this);
    jbtnNext.addActionListener(this);
    jbtnCancel.addActionListener(this);
    jbtnBrowse.addActionListener(this);
    // Help gets no listener here; setContextHelp attaches it to the help broker instead.
    jbtnView.addActionListener(this);

    setResizable(false);
    setTitle(GUILabels.STR_TLE_IMPORT);
    setLocation(dim.width / 5, dim.height / 5);
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    // This size is the wanted content size; addNotify later grows the frame by the window insets.
    setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);
    img = getToolkit().getImage(PPPData.STR_ICOIMG);
    setIconImage(img);
    getContentPane().add(imgPanel, BorderLayout.WEST);
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    getContentPane().add(btnPanel, BorderLayout.SOUTH);
    jtxtPath.requestFocus();
    DebugManager.debug("IS", "exiting from Default constructor ImExportScreen()");
  }

  public ImExportScreen(InstallScreen install) {
    this();
    DebugManager.debug("IS", "entered into Non-Default constructor ImExportScreen(InstallScreen install, SecurityModule theSM)");
    this.install = install;
    theSM = theSM;
    // Reached from the install screen, so Back is made visible and usable to return there.
    jbtnNext.setEnabled(false);
    jbtnBack.setEnabled(true);
    jbtnBack.setVisible(true);
    jtxtPath.requestFocus();
    strMessage = GUILabels.MSG_SCR_IMPORT;
    // Help is set up only after the default constructor has left blnIsImport true, so the import
    // help set and topic are chosen.
    setContextHelp();
    DebugManager.debug("IS", "exit from Non-Default constructor ImExportScreen(InstallScreen install, SecurityModule theSM)");
  }

  /**
   * Picks the help set URL from the current language (Japanese, German or French, otherwise the
   * default) and from the mode, then binds the Help button to the matching topic. Call it only
   * after blnIsImport has its final value. On a HelpSetException, hs keeps whatever value it
   * already had, and the broker is still created from it.
   */
  public void setContextHelp() {
    URL url = null;
    try {
      if (isImport()) {
        if (GUILabels.strLanguage.equals(GUILabels.LANG_JP)) {
          url = HelpSet.findHelpSet(null, PPPData.IMPORTSCREEN_JPHELPURL);
        } else if (GUILabels.strLanguage.equals(GUILabels.LANG_DE)) {
          url = HelpSet.findHelpSet(null, PPPData.IMPORTSCREEN_DEHELPURL);
        } else if (GUILabels.strLanguage.equals(GUILabels.LANG_FR)) {
          url = HelpSet.findHelpSet(null, PPPData.IMPORTSCREEN_FRHELPURL);
        } else {
          url = HelpSet.findHelpSet(null, PPPData.IMPORTSCREEN_HELPURL);
        }
      } else {
        if (GUILabels.strLanguage.equals(GUILabels.LANG_JP)) {
          url = HelpSet.findHelpSet(null, PPPData.EXPORTSCREEN_JPHELPURL);
        } else if (GUILabels.strLanguage.equals(GUILabels.LANG_DE)) {
          url = HelpSet.findHelpSet(null, PPPData.EXPORTSCREEN_DEHELPURL);
        } else if (GUILabels.strLanguage.equals(GUILabels.LANG_FR)) {
          url = HelpSet.findHelpSet(null, PPPData.EXPORTSCREEN_FRHELPURL);
        } else {
          url = HelpSet.findHelpSet(null, PPPData.EXPORTSCREEN_HELPURL);
        }
      }

      hs = new HelpSet(null, url);
    } catch (HelpSetException e) {
      DebugManager.debug("SAI", "exception in export screen while creating helpset" + e.getMessage());
    }
    // create a help broker
    mainHelpBroker = new MyHelpBroker(hs, helpIcon);
    // enable help on the button
    if (isImport()) {
      mainHelpBroker.enableHelpOnButton(jbtnHelp, PPPData.HELPTOPIC_IMPORT, hs);
    } else {
      mainHelpBroker.enableHelpOnButton(jbtnHelp, PPPData.HELPTOPIC_EXPORT, hs);

    }
    // The help window opens at a fixed position and size.
    mainHelpBroker.setLocation(new Point(460, 90));
    mainHelpBroker.setSize(new Dimension(520, 400));
  }

  boolean blnFrameSizeAdjusted = false;

  /**
   * Grows the frame once by its insets so that the content area keeps the size set in the
   * constructor. For example, 600x400 with insets left 4, right 4, top 30 and bottom 4 becomes
   * 608x434.
   */
  public void addNotify() {
    DebugManager.debug("IS", "entered into addNotify() method of ImExportScreen");
    // The requested size is read first; the insets are read only after super.addNotify has created
    // the native window.
    Dimension size = getSize();
    super.addNotify();
    // The flag stops a second addNotify, for example after dispose and a new display, from adding
    // the insets again.
    if (blnFrameSizeAdjusted)
      return;
    blnFrameSizeAdjusted = true;
    // Adjust size of frame according to the insets
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    DebugManager.debug("IS", "exit from addNotify() method of ImExportScreen");

  }

  /**
   * Handles Cancel: beeps, locks the controls and asks for confirmation. Yes disposes the frame
   * and tells the security module to close with status -1. No unlocks the controls and puts focus
   * back on Cancel.
   */
  void exitApplication() {
    PPPException e;
    DebugManager.debug("IS", "entered into exitApplication() method of ImExportScreen");

    Toolkit.getDefaultToolkit().beep();
    setButtonsDisabled();

    // write pending catalog updates to file before quitting
    if (theSM.isCatalogExists()) {
      DebugManager.debug("IS", "updating prodlist before quitting, from actionPerformed() method of ImExportScreen");
      theSM.writeCataLogInfoToFile();
    }

    if (JOptionPane.showConfirmDialog(this, GUILabels.JPANE_CONFIRM_TXT, GUILabels.JPANE_TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
      setVisible(false);
      dispose();
      // Records an error object with code 904 and status -1 in the security module before
      // setClose.
      e = new PPPException("ImportScreen.exitApplication()", 904);
      theSM.setErr(e);
      theSM.setStatus(-1);
      theSM.setClose(true);
    } else {
      setButtonsEnabled();
      jbtnCancel.requestFocus();
    }
    DebugManager.debug("IS", "exit from exitApplication() method of ImExportScreen");
  }

  /**
   * Single handler for all buttons, which tests the event source against each button in turn.
   * Every early return re-enables the controls it disabled. Any RuntimeException from a branch is
   * caught at the end and ends the screen.
   */
  public void actionPerformed(ActionEvent ae) {
    DebugManager.debug("IS", "entered into actionPerformed() method of ImExportScreen");
    try {
      String strLicFile = null;
      if (ae.getSource() == jbtnBrowse) {
        setButtonsDisabled();
        chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        File fi = new File(PPPData.STR_LIC_FILE_PATH);
        chooser.setCurrentDirectory(fi);
        int retcode = chooser.showDialog(this, GUILabels.BTN_CHOOSE);
        // No selection or the Cancel button leaves the path field unchanged.
        if (chooser.getSelectedFile() == null || retcode == JFileChooser.CANCEL_OPTION) {
          setButtonsEnabled();
          jbtnBrowse.requestFocus();
          return;
        }
        String str = chooser.getSelectedFile().getAbsolutePath();
        // if the file selected from the chooser is a jar, exe or dll file show an error
        String extension = str.substring(str.lastIndexOf(".") + 1);
        extension = extension.trim();
        if ((extension.equalsIgnoreCase("jar") || (extension.equalsIgnoreCase("exe") || (extension.equalsIgnoreCase("dll"))))) {
          JOptionPane.showMessageDialog(this, GUILabels.JPANE__FILE_NOT_VALID, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jbtnBrowse.requestFocus();
          return;
        }
        jtxtPath.setText(str);

        // A chosen file equal to PPPData.STR_LIC_FILE_PATH, ignoring case, is refused in both
        // modes with a mode-specific message, and the field is cleared.
        if (jtxtPath.getText().trim().equalsIgnoreCase(PPPData.STR_LIC_FILE_PATH)) {
          if (isImport()) {
            JOptionPane.showMessageDialog(this, GUILabels.JPANE_NO_LIC_FILE3, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
            setButtonsEnabled();
            jtxtPath.setText("");
            jbtnBrowse.requestFocus();
            return;
          } else {
            JOptionPane.showMessageDialog(this, GUILabels.JPANE_NO_LIC_FILE2, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
            setButtonsEnabled();
            jtxtPath.setText("");
            jbtnBrowse.requestFocus();
            return;
          }
        }
        // On success the Browse branch does not return, but none of the later source tests match,
        // so the handler just falls through to its exit.
        setButtonsEnabled();
        jbtnBrowse.requestFocus();
      }

      // The path is read after Browse, so typed paths and chosen paths go through the same checks.
      strLicFile = jtxtPath.getText();
      if (ae.getSource() == jbtnView) {
        DebugManager.debug("IS", " You are going to view file Contents in IMExportScreen");
        setButtonsDisabled();

        if (strLicFile.trim().length() == 0) {
          DebugManager.debug("SAI", "The file is not selected");
          JOptionPane.showMessageDialog(this, GUILabels.JPANE_INF_FILE, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jsp.setViewportView(null);
          blnTreeExists = false;
          jtxtPath.requestFocus();
          return;
        }
        // Both the raw text and its absolute form are compared, so a relative path that resolves
        // to the license file is caught too.
        if (PPPData.STR_LIC_FILE_PATH.equalsIgnoreCase(strLicFile.trim()) || PPPData.STR_LIC_FILE_PATH.equalsIgnoreCase(new File(strLicFile.trim()).getAbsolutePath()
            .toString())) {
          JOptionPane.showMessageDialog(this, GUILabels.JPANE_NO_LIC_FILE3, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jsp.setViewportView(null);
          jbtnNext.setEnabled(false);
          jtxtPath.setText("");
          jtxtPath.requestFocus();
          return;
        }
        // if the file entered into the text field is a jar, exe or dll file show an error
        String extension = strLicFile.substring(strLicFile.lastIndexOf(".") + 1);
        extension = extension.trim();
        if ((extension.equalsIgnoreCase("jar") || (extension.equalsIgnoreCase("exe") || (extension.equalsIgnoreCase("dll"))))) {
          JOptionPane.showMessageDialog(this, GUILabels.JPANE__FILE_NOT_VALID, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jtxtPath.requestFocus();
          return;
        }
        try {
          pwdDetail = null;
          // The result is the vector of TreeValues that setJTree consumes; null or empty means
          // there is nothing to offer, and the old tree is removed from view.
          pwdDetail = theSM.getPwdDetails(strLicFile, false);
          DebugManager.debug("SAI", "PwdDetails are :" + pwdDetail);
          if (pwdDetail == null || pwdDetail.size() == 0) {
            DebugManager.debug("SAI", "No Valid Passwords found  for this file in ImExport.jbtnView");
            JOptionPane.showMessageDialog(this, GUILabels.JPANE_PASSWORDS_INVALID, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
            setButtonsEnabled();
            jbtnNext.setEnabled(false);
            jsp.setViewportView(null);
            blnTreeExists = false;
            jtxtPath.requestFocus();
            return;
          }
        } catch (LicenseFileNotFoundException e) {
          DebugManager.debug("SAI", "Error while reading  a file" + e.toString());
          JOptionPane.showMessageDialog(this, GUILabels.MSG_SCR_FNOTFOUND, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jsp.setViewportView(null);
          jbtnNext.setEnabled(false);
          blnTreeExists = false;
          jtxtPath.requestFocus();
          return;
        } catch (PDFException e) {
          DebugManager.debug("SAI", "Error while reading  a file" + e.toString());
          JOptionPane.showMessageDialog(this, GUILabels.MSG_SCR_FERROR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jsp.setViewportView(null);
          blnTreeExists = false;
          jtxtPath.requestFocus();
          return;
        } catch (CryptException e) {
          DebugManager.debug("SAI", "Exception in decryption " + e.toString());
          JOptionPane.showMessageDialog(this, GUILabels.JPANE_FILE_READING_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jsp.setViewportView(null);
          blnTreeExists = false;
          jtxtPath.requestFocus();
          return;
        }
        // A successful read replaces the tree and sets blnTreeExists, so the setButtonsEnabled
        // call that follows also re-enables the tree.
        setJTree(pwdDetail);
        // again enable all buttons on success return
        setButtonsEnabled();
        jbtnView.requestFocus();
        jbtnNext.setEnabled(true);
      }
      if (ae.getSource() == jbtnCancel) {
        exitApplication();
      }
      if (ae.getSource() == jbtnBack) {
        setButtonsDisabled();
        setCursor(GUILabels.WAIT_CURSOR);
        // The install screen is created only once, with this screen passed in, and is reused on
        // later Back presses.
        if (install == null) {
          install = new InstallScreen(this);
        }

        setVisible(false);
        // The install screen is shown at this frame's current position, so the view does not jump.
        Point locationPoint = getLocation();
        install.setLocation(locationPoint.x, locationPoint.y);
        install.setVisible(true);
        install.setButtonsEnabled();
        install.setFocusAgain();
      }
      if (ae.getSource() == jbtnNext) {
        setButtonsDisabled();
        setCursor(GUILabels.WAIT_CURSOR);
        // The same empty-path and extension checks as View are repeated, because the field may
        // have been edited after the tree was built.
        if (strLicFile.trim().length() == 0) {
          DebugManager.debug("SAI", "The file is not selected");
          JOptionPane.showMessageDialog(this, GUILabels.JPANE_INF_FILE, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jtxtPath.requestFocus();
          return;
        }
        // reject a jar, exe or dll file typed into the text field by hand
        String extension = strLicFile.substring(strLicFile.lastIndexOf(".") + 1);
        extension = extension.trim();
        if ((extension.equalsIgnoreCase("jar") || (extension.equalsIgnoreCase("exe") || (extension.equalsIgnoreCase("dll"))))) {
          JOptionPane.showMessageDialog(this, GUILabels.JPANE__FILE_NOT_VALID, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          return;
        }
        Hashtable selectedPwds = new Hashtable();
        // The row count is taken once. putSelectedPwdIntoHashtable expands each entry and
        // collapses it again if it was collapsed, which keeps the row numbers of later rows valid
        // during this loop.
        int intRowCount = tree.getRowCount();
        boolean blnSelected = false;
        for (int i = 0; i < intRowCount; i++) {
          if (tree.isRowSelected(i)) {
            TreePath tp = tree.getPathForRow(i);
            int depth = tp.getPathCount();
            // skip the root row and the leaf rows
            if (!(depth == 1 || depth == 3)) {
              blnSelected = true;
              putSelectedPwdIntoHashtable(i, tp, selectedPwds);
            }
          }
        }
        if (!blnSelected) {
          JOptionPane.showMessageDialog(this, GUILabels.JPANE_NOPASSWORD + strMessage, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          jtxtPath.requestFocus();
          setButtonsEnabled();
          return;
        }
        // The array is sized from the hashtable, so entries whose chosen child strings are equal
        // collapse into one element.
        String[] pwdArray = new String[selectedPwds.size()];
        int i = 0;
        String key = null;
        String productNo;
        String pwdStr;
        for (Enumeration myEnum = selectedPwds.keys(); myEnum.hasMoreElements();) {
          key = myEnum.nextElement().toString();
          pwdStr = selectedPwds.get(key).toString();
          StringTokenizer st = new StringTokenizer(key, ":");

          productNo = st.nextToken().trim();
          // Each element is the key text after its first colon, trimmed; "A1: XYZ" gives "XYZ". A
          // key with no colon has indexOf -1 and is kept whole. The order follows the Hashtable
          // enumeration, not the tree.
          pwdArray[i] = key.substring(key.indexOf(':') + 1).trim();
          i++;
        }
        try {
          if (blnIsImport) {
            DebugManager.debug("SAI", "Importing in Next Button of ImExport before writing pwdArray size is :" + pwdArray.length);
            // A FileException or PasswordException from this call is caught below, which leaves
            // the screen open with Next enabled for a retry.
            theSM.storePwdStrings(pwdArray);
            JOptionPane.showMessageDialog(this, GUILabels.JPANE_IMPORT, GUILabels.BOX_PWD_INSTALL, JOptionPane.INFORMATION_MESSAGE);
            // Reset the focus to jtxtPath.
            jtxtPath.requestFocus();
            setVisible(false);
            dispose();
            theSM.setClose(true);
            DebugManager.debug("IS", "Successfully imported pwds. in actionPerformed() method of ImExportScreen");
            // A successful import records code 903 with status 0, the only exits in this class
            // that report status 0.
            PPPException e = new PPPException("ImportScreen.exitApplication()", 903);
            DebugManager.debug("IS", "created PPPException object in actionPerformed() method of ImExportScreen");
            theSM.setErr(e);
            theSM.setStatus(0);
            theSM.setClose(true);
          }

          else {
            // No file selected or the default license file selected:
            // show an error message and return.

            if (jtxtPath.getText().trim().length() == 0) {
              DebugManager.debug("SAI", "The file is not selected");
              JOptionPane.showMessageDialog(this, GUILabels.JPANE_INF_FILE, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              jtxtPath.requestFocus();
              setButtonsEnabled();
              return;

            }

            try {

              // Export refuses to write into the program's own license file, matched by raw text
              // or by absolute path.
              if (PPPData.STR_LIC_FILE_PATH.equalsIgnoreCase(jtxtPath.getText().trim()) || PPPData.STR_LIC_FILE_PATH.equalsIgnoreCase(new File(jtxtPath.getText().trim())
                  .getAbsolutePath().toString())) {
                JOptionPane.showMessageDialog(this, GUILabels.JPANE_NO_LIC_FILE2, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
                jtxtPath.requestFocus();
                jtxtPath.setText("");
                setButtonsEnabled();
                return;
              }
              DebugManager.debug("SAI", "Writing the passwords to " + jtxtPath.getText().trim());
              // write the selected passwords to the export file
              storePwdStrings(jtxtPath.getText().trim(), pwdArray);
              JOptionPane.showMessageDialog(this, GUILabels.JPANE_EXPORT + " " + jtxtPath.getText().trim(), GUILabels.BOX_PWD_INSTALL, JOptionPane.INFORMATION_MESSAGE);
              setVisible(false);
              dispose();
              theSM.setClose(true);
              DebugManager.debug("IS", "Successfully exported pwds. in actionPerformed() method of ImExportScreen");
              PPPException e = new PPPException("ImportScreen.exitApplication()", 903);
              DebugManager.debug("IS", "created PPPException object in actionPerformed() method of ImExportScreen");
              theSM.setErr(e);
              theSM.setStatus(0);
              theSM.setClose(true);

            } catch (ImExportFileException err) {
              DebugManager.debug("SAI ", "in ImExportScreen next button, Error in writing to a file" + err.toString());
              JOptionPane.showMessageDialog(this, GUILabels.JPANE_NSIMPORT, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
              setButtonsEnabled();
              return;
            }
          }
          DebugManager.debug("SAI ", "Successfully stored PwdStrings to File in ImExportScreen");

        } catch (FileException pdfe) {
          DebugManager.debug("SAI ", "in ImExportScreen next button, Error in writing to a file" + pdfe.toString());
          JOptionPane.showMessageDialog(this, GUILabels.JPANE_NSIMPORT, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jbtnNext.setEnabled(true);
          return;
        } catch (PasswordException le) {
          DebugManager.debug("SAI", " Error in storing Passwords to LicFile.txt in ImExportScreen.nextButtonevent" + le.toString());
          JOptionPane.showMessageDialog(this, GUILabels.JPANE_NSIMPORT, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
          setButtonsEnabled();
          jbtnNext.setEnabled(true);
          return;
        }
      }
    }
    catch (RuntimeException e) {
      DebugManager.debug("SU", "Exiting with error, ImExportScreen.actionPerformed() " + e.toString());
      JOptionPane.showMessageDialog(this, GUILabels.JPANE_FATAL_ERR, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
      setVisible(false);
      dispose();
      PPPException exitErr = new PPPException("ImExportScreen.actionPerformed", 1201, e.toString());
      theSM.setErr(exitErr);
      theSM.setStatus(-1);
      theSM.setClose(true);
    }

    DebugManager.debug("IS", "exit from actionPerformed() method of ImExportScreen");
  }

  /**
   * Turns one selected entry row into a hashtable pair. The value is the text after " for Product
   * Number: " or " for Feature ID: " in the entry's label, and the key is the text of a child row
   * found by offset. The tree's expansion state is restored before returning.
   */
  private void putSelectedPwdIntoHashtable(int intRow, TreePath tp, Hashtable selectedPwds) {
    DebugManager.debug("IS", "entered into putSelectedPwdIntoHashtable() method of ImExportScreen");

    boolean blnWasAlreadyCollapsed = true;
    if (!tree.isCollapsed(tp)) {
      blnWasAlreadyCollapsed = false;
    }
    // Expanding puts the entry's children on the rows directly below it, so the offset row lands
    // on one of them.
    tree.expandPath(tp);
    // Path component 1 is the depth-2 entry itself, since the caller passes only entry rows.
    String strNode = (tp.getPathComponent(1)).toString().trim();
    int intCurrentProdPwdCount = -1;
    int intTreeIntPwdDetailsCount = -1;
    String strPwd = "";
    // The marker decides both the offset and the value; for an entry labelled "... for Feature ID:
    // F9" the value is "F9".
    if (strNode.indexOf(" for Product Number: ") != -1) {
      intCurrentProdPwdCount = intSMPwdDetailsCount;
      strPwd = strNode.substring(strNode.indexOf(" for Product Number: ") + " for Product Number: ".length());
    }

    else {
      intCurrentProdPwdCount = intOVkeyPwdDetailsCount;
      strPwd = strNode.substring(strNode.indexOf(" for Feature ID: ") + " for Feature ID: ".length());
    }
    // The row intRow + n, where n is the child count recorded for this kind of entry, is the
    // entry's last child when the entry has exactly n children. Component 2 of that path is the
    // child text used as the key.
    String strPrdNo = tree.getPathForRow(intRow + intCurrentProdPwdCount).getPathComponent(2).toString().trim();
    // Equal child text under two entries overwrites the earlier pair.
    selectedPwds.put(strPrdNo, strPwd);
    if (blnWasAlreadyCollapsed) {
      tree.collapsePath(tp);
    }
    DebugManager.debug("IS", "exit from putSelectedPwdIntoHashtable() method of ImExportScreen");
  }

  /**
   * Builds the tree from TreeValues: each element becomes a top-level node labelled with
   * getNode(), and its getChildren() strings become leaves under it. It also records the per-kind
   * child counts that the Next handling depends on. An empty vector only sets blnNoPasswords and
   * leaves the scroll pane as it was.
   */
  private void setJTree(java.util.Vector vec) {
    DebugManager.debug("IS", "entered into setJTree() method of ImExportScreen");
    DebugManager.debug("SAI", "The  vector is : " + vec);
    // This enumeration is taken before the counting loop, which uses its own, so the build loop
    // below still starts at the first element.
    Enumeration enumValues = vec.elements();
    blnNoPasswords = false;
    blnTreeExists = false;
    if (vec.size() <= 0) {
      blnNoPasswords = true;
      return;
    }
    TreeValues nodeObj = null;
    TreeValues temp = null;
    boolean blnSMPwdDetailsCount = false;
    boolean blnOvkeyPwdDetailsCount = false;
    String strTreeNodeValue;

    // Only the first entry of each kind sets its count, and the loop stops once both kinds have
    // been seen.
    for (Enumeration e = vec.elements(); e.hasMoreElements();) {
      temp = (TreeValues) e.nextElement();
      String[] strValueArray = temp.getChildren();
      strTreeNodeValue = temp.getNode();

      if (strTreeNodeValue.indexOf(" for Product Number: ") != -1) {
        intSMPwdDetailsCount = strValueArray.length;
        blnSMPwdDetailsCount = true;
      } else {
        intOVkeyPwdDetailsCount = strValueArray.length;
        blnOvkeyPwdDetailsCount = true;
      }
      if (blnSMPwdDetailsCount && blnOvkeyPwdDetailsCount) {
        break;
      }

    }
    // A kind with no entries gets -1.
    if (!blnSMPwdDetailsCount)
      intSMPwdDetailsCount = -1;
    if (!blnOvkeyPwdDetailsCount)
      intOVkeyPwdDetailsCount = -1;

    DebugManager.debug("SAI", "Count of intSMPwdDetails=" + intSMPwdDetailsCount);
    DebugManager.debug("SAI", "Count of intOvkeyPwdDetails=" + intOVkeyPwdDetailsCount);
    DefaultMutableTreeNode nodeRoot = null;
    DefaultMutableTreeNode parent = null;
    int totalChildNodes = vec.size();
    nodeRoot = new DefaultMutableTreeNode();

    while (enumValues.hasMoreElements()) {
      nodeObj = (TreeValues) enumValues.nextElement();
      String strNode = nodeObj.getNode();
      DebugManager.debug("SAI", "IMExportScreen.setJTree()" + strNode);
      parent = new DefaultMutableTreeNode(strNode);
      String strProductNumbers[] = nodeObj.getChildren();
      totalChildNodes = strProductNumbers.length;
      // The parent is added once per child, but DefaultMutableTreeNode.add moves a node that
      // already belongs to the root to the end instead of duplicating it, so each entry appears
      // once. An entry with no children is never attached.
      for (int i = 0; i < totalChildNodes; i++) {
        DefaultMutableTreeNode child = new DefaultMutableTreeNode(strProductNumbers[i]);
        parent.add(child);
        DebugManager.debug("SAI", "The node with values  is : " + parent + " , " + parent.getChildCount());
        nodeRoot.add(parent);
      }
    }
    // create tree
    tree = new JTree(nodeRoot);
    intNodeCount = nodeRoot.getChildCount();
    // The cell renderer receives the same vector that built the nodes.
    tree.setCellRenderer(new ColorCellRenderer(vec));
    jsp.setViewportView(tree);
    blnTreeExists = true;
    DebugManager.debug("IS", "exit from setJTree() method of ImExportScreen");
  }

  /**
   * Writes the non-empty strings of targetFileContent to the file, one per line, followed by the
   * non-blank lines the file held before. It returns true after writing and false, with the file
   * untouched, when the content is null. An IOException is rethrown as ImExportFileException with
   * code 906, and a SecurityException with code 907.
   */
  public boolean storePwdStrings(String targetFileName, Object targetFileContent[]) throws ImExportFileException {
    DebugManager.debug("IS", "****entered into storePwdStrings()method of ImExportScreen***");
    FileWriter fw;
    BufferedWriter ufOut;

    File targetFile = new File(targetFileName);
    try {
      DebugManager.debug("IS", "****before creating the new Vector in storePwdStrings()method of ImExportScreen****");
      Vector vecAlreadyPresentFile = new Vector();
      // The existing lines are read first because the FileWriter below truncates the file.
      if (targetFile.exists()) {
        DebugManager.debug("IS", "*****the input file in ImExportScreen ," + targetFile + targetFile.isFile() + "****");
        readFromFile(targetFileName, vecAlreadyPresentFile);
      } else {
        DebugManager.debug("SAI", targetFileName + ", does not exist ");
      }

      if (targetFileContent != null) {
        fw = new FileWriter(targetFileName);
        ufOut = new BufferedWriter(fw);

        int iPwdsCount = targetFileContent.length;

        for (int i = 0; i < iPwdsCount; i++) {
          // Elements are cast to String, so the array must hold strings; empty ones are skipped.
          if (((String) (targetFileContent[i])).length() != 0) {
            ufOut.write((String) targetFileContent[i]);
            DebugManager.debug("IS", "password string written");
            ufOut.newLine();
            ufOut.flush();
          }
        }
        String strString = null;

        // Add the rest of the elements from vecAlreadyPresentFile
        for (Enumeration e = vecAlreadyPresentFile.elements(); e.hasMoreElements();) {
          strString = (String) e.nextElement();
          ufOut.write(strString);
          ufOut.newLine();
          ufOut.flush();
        }
        ufOut.close();
        fw.close();
        return true;
      }
    } catch (IOException e) {
      DebugManager.debug("SAI", "Error in ImExportScreen.storePwdStrings()" + e.getMessage());
      throw new ImExportFileException("ImExportScreen.storePwdStrings", 906);
    } catch (SecurityException e) {
      DebugManager.debug("SAI", "Security Exception in ImExportScreen.storePwdStrings()");
      throw new ImExportFileException("ImExportScreen.storePwdStrings", 907);
    }
    DebugManager.debug("SAI", "****exit from storePwdStrings()method of ImExportScreen***");
    return false;
  }

  /**
   * Appends each non-blank line of the file, untrimmed, to the caller's vector and returns true.
   * It returns false and leaves the vector unchanged when the file does not exist, and rethrows an
   * IOException as ImExportFileException with code 906.
   */
  public boolean readFromFile(String sourceFileName, Vector vecString) throws ImExportFileException {
    DebugManager.debug("IS", "entered into readFromFile() method of ImExportScreen");
    FileReader fr;
    String strPwd;

    Vector vecPwdString = new Vector();
    File sourceFile = new File(sourceFileName);
    try {
      if (sourceFile.exists()) {
        DebugManager.debug("IS", "****** entered into readFromFile() method of ImExportScreen" + sourceFile.isFile() + "*****");
        fr = new FileReader(sourceFile);
        BufferedReader inUF = new BufferedReader(fr);
        while ((strPwd = inUF.readLine()) != null) {

          if (strPwd.trim().length() != 0) {
            vecString.addElement(strPwd);
          }
        }
        inUF.close();
        fr.close();
        return true;
      }
    }

    catch (IOException e) {
      DebugManager.debug("SAI", "caught an IOException in ImExportScreen.readFromFile()");
      throw new ImExportFileException("ImExportScreen.readFromFile()", 906);
    }
    DebugManager.debug("IS", "****exit from readFromFile() method of ImExportScreen*****");
    return false;
  }

  /**
   * Hides and disposes the frame and records code 903 with status -1, but does not call setClose
   * the way the other exits do.
   */
  public void closeApplication() {
    DebugManager.debug("IS", "entered into closeApplication() method of ImExportScreen");
    setVisible(false);
    dispose();
    PPPException employ = new PPPException("ImportScreen.exitApplication()", 903);
    theSM.setErr(employ);
    theSM.setStatus(-1);
    DebugManager.debug("IS", "exit from closeApplication() method of ImExportScreen");

  }

  public boolean isImport() {
    return blnIsImport;
  }

  /**
   * Acts only when the last setJTree call received an empty vector: it shows the invalid-passwords
   * message, then closes the screen with code 903 and status -1.
   */
  public void checkPasswords() {
    if (blnNoPasswords) {
      DebugManager.debug("IS", "entered into checkPasswords() method of ImExportScreen");
      JOptionPane.showMessageDialog(this, GUILabels.JPANE_PASSWORDS_INVALID, GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
      setVisible(false);
      dispose();
      theSM.setClose(true);
      PPPException exitErr = new PPPException("ImportScreen.exitApplication()", 903);
      theSM.setErr(exitErr);
      theSM.setStatus(-1);
      DebugManager.debug("IS", "exit from checkPasswords() method of ImExportScreen");
    }
  }

  /**
   * Unlocks the controls and restores the text field's colour and the cursor. Next and the tree
   * are re-enabled only once a tree exists, so a screen without one never offers Next through this
   * method.
   */
  public void setButtonsEnabled() {
    jbtnBack.setEnabled(true);
    jbtnCancel.setEnabled(true);
    if (blnTreeExists)
      jbtnNext.setEnabled(true);
    jbtnBrowse.setEnabled(true);
    jbtnView.setEnabled(true);
    jtxtPath.setEditable(true);
    jtxtPath.setBackground(clrUngrayed);
    if (blnTreeExists)
      tree.setEnabled(true);
    setCursor(GUILabels.DEFAULT_CURSOR);
  }

  /**
   * Locks every button and makes the path field read-only and darker. The cursor is left as it is;
   * the Back and Next handlers set the wait cursor themselves.
   */
  public void setButtonsDisabled() {
    jbtnBack.setEnabled(false);
    jbtnNext.setEnabled(false);
    jbtnCancel.setEnabled(false);
    jbtnBrowse.setEnabled(false);
    jbtnView.setEnabled(false);
    jtxtPath.setEditable(false);
    jtxtPath.setBackground(clrGrayed);
    if (blnTreeExists)
      tree.setEnabled(false);
  }

  public void setFocusAgain() {
    jtxtPath.requestFocus();
  }

  /**
   * Export mode: shows the given installed entries as the tree and asks for a target file, with
   * View hidden because the tree comes from the vector rather than from a file.
   */
  public ImExportScreen(Vector vec) {
    this();
    DebugManager.debug("IS", "entered into Non-Default constructor ImExportScreen(Vector vec)");
    jbtnView.setEnabled(false);
    jbtnView.setVisible(false);
    jbtnBack.setEnabled(false);
    jbtnNext.setEnabled(true);
    jtxtLabels.setText(GUILabels.LBL_EXPORT_HEADING1);
    pwdInstalledLabels.setText(GUILabels.LBL_EXPORT_HEADING2);
    pwdInstalledLabels.setEnabled(false);
    pwdInstalledLabels.setLineWrap(false);
    pwdInstalledLabels.setWrapStyleWord(false);
    // give the text area the colors and font of a JLabel
    JLabel txt = new JLabel();
    Color color = txt.getBackground();
    Color color1 = txt.getForeground();
    pwdInstalledLabels.setBackground(new Color(color.getRed(), color.getGreen(), color.getBlue()));
    pwdInstalledLabels.setDisabledTextColor(new Color(color1.getRed(), color1.getGreen(), color1.getBlue()));
    Font fnt = txt.getFont();
    pwdInstalledLabels.setFont(new Font(fnt.getFamily(), fnt.getStyle(), fnt.getSize()));

    // Adding panels already held by centerPanel moves them to new cells: the label goes to row 0,
    // the tree to row 1 and the file panel to row 2. The hidden View button keeps its old cell.
    addComponent(centerPanel, pwdInstalledLabels, 0, 0, 1, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 5, 0, 0, 0, 1, 1);
    mcImpInfoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), GUILabels.RDO_EXPORT, TitledBorder.LEFT, TitledBorder.TOP));
    addComponent(centerPanel, mcScrollInfoPanel, 0, 1, 1, 1, 1, 100, GridBagConstraints.BOTH, GridBagConstraints.WEST, 5, 0, 5, 0, 1, 1);
    addComponent(centerPanel, mcImpInfoPanel, 0, 2, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 5, 0, 5, 0, 0, 0);
    jbtnView.setEnabled(false);
    // The mode is switched before setJTree and setContextHelp, so the export help topic and the
    // export Next branch apply.
    blnIsImport = false;
    setTitle(GUILabels.STR_TLE_EXPORT);
    jbtnNext.setText(GUILabels.MSG_SCR_EXPORT);
    setJTree(vec);
    // This text is appended to the no-password error shown by Next.
    strMessage = GUILabels.MSG_SCR_EXPORT;
    setContextHelp();
    DebugManager.debug("IS", "exit from Non-Default constructor ImExportScreen(Vector vec)");
  }
}
