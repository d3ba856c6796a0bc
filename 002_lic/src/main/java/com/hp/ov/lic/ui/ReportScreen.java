/*
 * Shows a window listing license password entries as a tree, built from the Vector of TreeValues
 * that SecurityModule supplies. The constructor lays out the frame, and setJTree fills the scroll
 * pane. Ticking or clearing the checkbox reloads the list through getPwdDetails with the matching
 * flag. OK closes the window and records an error object, status -1 and a close request on the
 * shared SecurityModule. blnOnFirst stays true until the first action event and keeps an empty
 * list from raising a dialog during construction, while blnNoPasswords remembers that case for
 * checkPasswords.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.LicenseFileNotFoundException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PPPException;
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
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ReportScreen extends JFrame implements java.awt.event.ActionListener {

    /**
     * Shared SecurityModule from SecurityModule.getSM(); it supplies the password data and
     * receives the window events and the close status.
     */
    private SecurityModule theSM;
    
    private HelpSet hs;
    private HelpBroker mainHelpBroker;
    private Image img;
    private int intHelpX,intHelpY;
    /**
     * blnNoPasswords is set once setJTree sees an empty Vector; blnOnFirst is true from the end of
     * the constructor until the first action event.
     */
    private boolean blnNoPasswords,blnOnFirst;
    /**
     * Makes sure addNotify grows the frame by its insets only once, even if addNotify runs again.
     */
    private boolean blnFrameSizeAdjusted = false;

    private JButton jbtnBack,jbtnNext,jbtnHelp,jbtnCancel,jbtnOK;
    private JTextArea jtxtLabels;
    private JCheckBox jcbInclude;
    private JTree tree;
    private JScrollPane jsp;
    private ImageIcon helpIcon;
    private ImagePanel imagePanel;
    private JPanel mainPanel,centerPanel,btnPanel,treePanel;
    private GridBagConstraints gbc;

    /**
     * Read once when the frame is created and used only to place the window.
     */
    private Dimension screen_resolution = Toolkit.getDefaultToolkit().getScreenSize();

    public ReportScreen() {
        DebugManager.debug("IS"," entered into Report Screen. default constructor");
        theSM = SecurityModule.getSM();
        if (theSM == null) {
            DebugManager.debug("SAI","ImExportScreen<init>, Fatal error: theSM not initialized");
            dispose();
            return;
        }
        theSM.setLookAndFeel();

        DebugManager.debug("IS"," Report Screen.def.constructor(), after getting default locale");
        jbtnBack = new JButton();
        jbtnNext   = new JButton();
        jbtnHelp   = new JButton();
        jbtnCancel = new JButton();
        jbtnOK     = new JButton();
        jtxtLabels = new JTextArea();
        jcbInclude = new JCheckBox();
        jsp        = new JScrollPane();

        helpIcon   = new ImageIcon(PPPData.STR_ICOIMG);
        imagePanel = new ImagePanel(); 
        mainPanel  = new JPanel();
        centerPanel= new JPanel();
        btnPanel   = new JPanel();
        gbc        = new GridBagConstraints();
        centerPanel.setLayout(new GridBagLayout());

        centerPanel.setBorder(BorderFactory.createTitledBorder(
                                            BorderFactory.createEtchedBorder(),
                                            GUILabels.REPORT_BOX_TITLE,
                                            TitledBorder.LEFT,
                                            TitledBorder.TOP)
                              ); 
        jcbInclude.setText(GUILabels.STR_TBL_EPASSWORD);
        
        // The checkbox sits in row 0 with zero weight, so the tree panel in row 1, with weight 1.0
        // both ways and BOTH fill, takes all the extra space.
        addComponent(centerPanel,jcbInclude,0,0,1,1,0d,0d,GridBagConstraints.NONE,
                     GridBagConstraints.WEST,5,20,5,10,1,1);
        treePanel = new JPanel();
        treePanel.setLayout(new BorderLayout());
        treePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(3,10,10,10),
                                                             GUILabels.REPORT_TREE_TITLE,
                                                              TitledBorder.LEFT,
                                                              TitledBorder.ABOVE_TOP));
        // Each click on a scroll arrow moves the tree view by 20 pixels.
        jsp.getVerticalScrollBar().setUnitIncrement(20);
        treePanel.add(jsp);
        addComponent(centerPanel,treePanel,0,1,1,1,1.0d,1.0d,GridBagConstraints.BOTH,
                     GridBagConstraints.CENTER,1,1,1,1,1,1);
        
        // This JLabel is never added to the frame; it only supplies the label colours and font so
        // that the text area reads like a label.
        JLabel temp = new JLabel();
        jtxtLabels.setText(GUILabels.STR_TBL_PDETAIL);
        Color c = temp.getForeground();
        // Disabling the text area makes it read-only, and setDisabledTextColor below keeps its
        // text in the label colour instead of the greyed-out disabled colour.
        jtxtLabels.setEnabled(false);
        jtxtLabels.setRequestFocusEnabled(false);
        jtxtLabels.setLineWrap(true);
        jtxtLabels.setWrapStyleWord(true);
        Color bg = temp.getBackground();
        jtxtLabels.setBackground(new Color(bg.getRed(),
                                          bg.getGreen(),bg.getBlue()));
        jtxtLabels.setDisabledTextColor(new Color(c.getRed(),
                                          c.getGreen(),c.getBlue()));
        Font f = temp.getFont();
        jtxtLabels.setFont(new Font(f.getFamily(),f.getStyle(),f.getSize()));
        
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(jtxtLabels,BorderLayout.NORTH);
        mainPanel.add(centerPanel,BorderLayout.CENTER);
        mainPanel.setBorder(BorderFactory.createEmptyBorder(10,5,20,15));

        btnPanel.setLayout(new GridLayout(1,5));
        btnPanel.setBorder(BorderFactory.createEmptyBorder(5,15,15,15));
        jbtnBack.setText(GUILabels.BTN_BACK);
        // Back, Next and Cancel are created disabled and hidden, so OK and Help are the only
        // buttons the user can use.
        jbtnBack.setEnabled(false);
        jbtnBack.setVisible(false);
        btnPanel.add(jbtnBack);
        
        jbtnNext.setText(GUILabels.BTN_NEXT);
        jbtnNext.setEnabled(false);
        jbtnNext.setVisible(false);
        btnPanel.add(jbtnNext);
        
        jbtnCancel.setText(GUILabels.BTN_CANCEL);
        jbtnCancel.setEnabled(false);
        jbtnCancel.setVisible(false);
        btnPanel.add(jbtnCancel);
        
        jbtnOK.setText(GUILabels.BTN_OK);
        btnPanel.add(jbtnOK);
       
        jbtnHelp.setText(GUILabels.BTN_HELP);
        // Tab from Help moves focus to the checkbox.
        jbtnHelp.setNextFocusableComponent(jcbInclude);
        btnPanel.add(jbtnHelp);
        
        // A bad image URL or a vetoed property change is only logged, and the frame still opens.
        try {
           imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
           imagePanel.setStyle(1);
        } catch (java.net.MalformedURLException e) {
           DebugManager.debug("IS","ReportScreen()"+e.getMessage()); 
        } catch (java.beans.PropertyVetoException e) {
           DebugManager.debug("IS","ReportScreen()"+e.getMessage());
        }
        
        JPanel panel2 = new JPanel();
        panel2.setLayout(new BorderLayout());
        panel2.setPreferredSize(new Dimension(150,336));
        panel2.add(imagePanel);
        
        try {
            URL url;
            // Picks the help set for Japanese, German or French by GUILabels.strLanguage, and
            // falls back to the default help set for any other language.
            if(GUILabels.strLanguage.equals(GUILabels.LANG_JP))
                url = HelpSet.findHelpSet(null,PPPData.REPORTSCREEN_JPHELPURL);
            else if(GUILabels.strLanguage.equals(GUILabels.LANG_DE))
                url = HelpSet.findHelpSet(null,PPPData.REPORTSCREEN_DEHELPURL);
            else if(GUILabels.strLanguage.equals(GUILabels.LANG_FR))
                url = HelpSet.findHelpSet(null,PPPData.REPORTSCREEN_FRHELPURL);
            else
                url = HelpSet.findHelpSet(null,PPPData.REPORTSCREEN_HELPURL);
            
            hs = new HelpSet(null,url);
        }catch (HelpSetException e) {
            DebugManager.debug("SAI","exception in communi screen while creating helpset"+e.getMessage());
        }

        mainHelpBroker = new MyHelpBroker(hs,helpIcon);
        mainHelpBroker.enableHelpOnButton(jbtnHelp,PPPData.HELPTOPIC_REPORT,hs);
        // The help window opens at a fixed position (460, 90) and size (520 x 400), independent of
        // where this frame is.
        mainHelpBroker.setLocation(new Point(460,90));
        mainHelpBroker.setSize(new Dimension(520,400));
        
        // Window events go to the SecurityModule; because of DO_NOTHING_ON_CLOSE below, the frame
        // does nothing by itself when the title-bar close is used.
        addWindowListener(theSM);
        jbtnOK.addActionListener(this);
        jcbInclude.addActionListener(this);
        
        setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);
        // The frame is built hidden; it must be made visible by whoever creates it.
        setVisible(false);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Places the top-left corner at one fifth of the screen size, e.g. a 1920 x 1080 screen
        // gives (384, 216).
        setLocation(screen_resolution.width/5,screen_resolution.height/5);
        img = getToolkit().getImage(PPPData.STR_ICOIMG);
        setIconImage(img);
        setTitle(GUILabels.STR_TLE_REPORT);
        setResizable(false);
        getContentPane().add(btnPanel,BorderLayout.SOUTH);
        getContentPane().add(panel2,BorderLayout.WEST);
        getContentPane().add(mainPanel,BorderLayout.CENTER);
        jbtnOK.requestFocus();
        blnOnFirst = true;
	DebugManager.debug("IS","exit from Report Screen. default constructor");
    }
    
    /**
     * Copies every argument into the shared gbc and adds comp with it; GridBagLayout stores a
     * clone of the constraints on add, so reusing gbc between calls does not change components
     * added earlier. The t, l, b, r order matches Insets top, left, bottom, right, and ipx/ipy are
     * internal padding.
     */
    void addComponent(Container  cont, Component  comp, int gridx, int gridy,
		int gridwidth, int gridheight, double weightx, double weighty, 
		int fill, int anchor,int t,int l, int b, int r,int ipx,int ipy)
    {
		gbc.gridx      = gridx;
		gbc.gridy		   = gridy;
		gbc.gridwidth  = gridwidth;
		gbc.gridheight	 = gridheight;
		gbc.weightx	   = weightx;
		gbc.weighty    = weighty;
		gbc.fill			 = fill;
		gbc.anchor			 = anchor;
		gbc.insets.top    = t;
		gbc.insets.left   = l;
		gbc.insets.bottom = b;
		gbc.insets.right  = r;
		gbc.ipadx		 = ipx;
		gbc.ipady     = ipy;
		cont.add(comp, gbc);
	}

	
        /** Constructs a ReportScreen showing the given passwords.
          * @param vec password tree values to display
          */
    public ReportScreen(Vector vec) {
        // this() builds the whole frame first, and setJTree then runs while blnOnFirst is true, so
        // an empty vec only sets blnNoPasswords and builds no tree.
        this();
	DebugManager.debug("IS"," entered into Non-default constructor of ReportScreen(SecurityModule theSM, Vector vec)");
        setJTree(vec);
	DebugManager.debug("IS"," exit from Non-default constructor i.e ReportScreen(SecurityModule theSM, Vector vec)");
    }

          /** This method is used to adjust the Size of the Container.
            */
    public void addNotify() {
	DebugManager.debug("IS"," entered into addNotify() method of ReportScreen");
        // The size is read before super.addNotify because insets are only known once the native
        // peer exists. Adding them keeps the content area at the size set in the constructor: e.g.
        // 600 x 400 with insets of 30 at the top and 4 elsewhere becomes 608 x 434.
        Dimension d = getSize();
        super.addNotify();
        if (blnFrameSizeAdjusted)
            return;
        blnFrameSizeAdjusted = true;
        Insets insets = getInsets();
        this.setSize(insets.left + insets.right +d.width,
                     insets.top + insets.bottom + d.height);
	DebugManager.debug("IS"," exit from addNotify() method of ReportScreen");
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        try {
	    DebugManager.debug("IS"," entered into actionPerformed() method of ReportScreen");
            // From here on an empty list is no longer silent: setJTree will show the hidden tree
            // and the error dialog.
            blnOnFirst = false;
            if (e.getSource()== jcbInclude) {
                // Both branches differ only in the flag passed to getPwdDetails: true when the box
                // is ticked, false when it is cleared.
                if (jcbInclude.isSelected()) {
                    org.w3c.dom.Document doc = null;
                    String licensefile = theSM.getLicenseFilePath();
                    try { 
                          setJTree(theSM.getPwdDetails(licensefile,true));
                    }catch (LicenseFileNotFoundException fnf) {
                        DebugManager.debug("SAI","Error while reading  a file in ReportScreen.actionPerformed"+fnf.toString());
                        JOptionPane.showMessageDialog(this,GUILabels.MSG_SCR_FNOTFOUND+licensefile);
                        return;
                    }catch (PDFException pdf) {
                        DebugManager.debug("SAI","Error while reading  a file in ReportScreen.actionPerformed"+pdf.toString());
                        JOptionPane.showMessageDialog(this,GUILabels.MSG_SCR_FERROR+licensefile);
                        return;
                    } catch (CryptException cry) {
                        DebugManager.debug("SAI","Error while reading  a file in ReportScreen.actionPerformed"+cry.toString());
                        return;
                    }
                } else {
                    org.w3c.dom.Document doc = null;
                    String licensefile = theSM.getLicenseFilePath();
                    try { 
                         setJTree(theSM.getPwdDetails(licensefile,false));
                    }catch (LicenseFileNotFoundException fnf) {
                        DebugManager.debug("SAI","Error while reading  a file in ReportScreen.actionPerformed"+fnf.toString());
                        JOptionPane.showMessageDialog(this,GUILabels.MSG_SCR_FNOTFOUND+licensefile);
                        return;
                    }catch (PDFException pdf) {
                        DebugManager.debug("SAI","Error while reading  a file in ReportScreen.actionPerformed"+pdf.toString());
                        JOptionPane.showMessageDialog(this,GUILabels.MSG_SCR_FERROR+licensefile);
                        return;
                    } catch (CryptException cry) {
                        DebugManager.debug("SAI","Error while reading  a file in ReportScreen.actionPerformed"+cry.toString());
                        return;
                    }

                }
             }
             // Hides and releases the frame before handing the shutdown details to the
             // SecurityModule.
             if (e.getSource()== jbtnOK) {
                     setVisible(false);
                     dispose();
		     // Report closed, so shut down with an error status
		     PPPException ex = new PPPException("ReportScreen.actionPerformed()",903);
		     // The error object carries code 903, and setStatus(-1) and setClose(true) follow it.
		     theSM.setErr(ex);
		     theSM.setStatus(-1);
                     theSM.setClose(true);
	     }

	} catch (RuntimeException re) {
            	DebugManager.debug("SU","Exiting with error,ReportScreen .actionPerformed() "+re.toString()); 
                JOptionPane.showMessageDialog(this,GUILabels.JPANE_FATAL_ERR,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
		PPPException ex = new PPPException("ReportScreen.actionPerformed",1201,re.toString());
	     	theSM.setErr(ex);
	     	theSM.setStatus(-1);
                theSM.setClose(true);
        }
	DebugManager.debug("IS"," exit from actionPerformed() method of ReportScreen");
    }

       /**This method builds a JTree from the given password tree values
       * and shows it in the scroll pane. If there are no passwords,
       * the tree is hidden and an error message is shown.
       * @param vec the password tree values
       */
       private void setJTree(Vector vec) {
	   DebugManager.debug("IS"," entered into setJTree() method of ReportScreen");
           DebugManager.debug("IS"," the no of pwds are :" +vec.size());
           // While blnOnFirst is true an empty Vector returns here without touching the scroll
           // pane; after the first action event it continues and builds an empty tree.
           if (vec.size() <= 0) {
           	blnNoPasswords = true; 
                if (blnOnFirst) 
                    return;
           }
            Enumeration en = vec.elements();
            TreeValues tng=null;
            // The root has no user object. Each TreeValues becomes one branch named by getNode,
            // with one leaf per string from getChildren; for example, two entries with 3 and 1
            // children give 2 branches and 4 leaves.
            DefaultMutableTreeNode root = new DefaultMutableTreeNode();
            while (en.hasMoreElements()) {
                  tng = (TreeValues)en.nextElement();
                  String strName = tng.getNode();
                  DefaultMutableTreeNode node = new DefaultMutableTreeNode(strName);
                  String[] child = tng.getChildren();
                  for (int i=0;i<child.length;i++) {
                      String pwd_value = child[i];
                      node.add(new DefaultMutableTreeNode(pwd_value));
                  }
                  root.add(node);
            }
            // A new JTree is built on every call and replaces the previous one in the viewport.
            tree = new JTree();
            tree.setCellRenderer(new ColorCellRenderer(vec));
            tree.setModel(new DefaultTreeModel(root));
            // An empty list still installs the tree, but hidden, so the old entries disappear, and
            // then the error dialog is shown.
            if (vec.size() <= 0) {
                DebugManager.debug("IS"," Only expired licenses available. hide the tree");
                tree.setVisible(false);
                jsp.setViewportView(tree);
                JOptionPane.showMessageDialog(this,GUILabels.JPANE_PASSWORDS_INVALID,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
            } else {
                DebugManager.debug("IS"," Data found. So Tree is visible");
                jsp.setViewportView(tree);
            }
	    DebugManager.debug("IS"," exit from setJTree() method of ReportScreen");
        }


        /**
         * Reports the empty case that setJTree kept silent while blnOnFirst was true.
         * blnNoPasswords is never cleared in this class, so once any empty list was seen, every
         * call shows the dialog.
         */
        public  void checkPasswords() {
            if (blnNoPasswords) {
		 DebugManager.debug("IS","entered into checkPasswords() method of ReportScreen");
                 JOptionPane.showMessageDialog(this,GUILabels.JPANE_PASSWORDS_INVALID,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
            }
        }
 
	public void setFocusAgain(){
	   // Puts keyboard focus back on OK, as the constructor does.
	   jbtnOK.requestFocus();
	 }
   

}
