/*
 * Builds and drives one step of a Swing wizard, where the user either enters an order number to
 * install or chooses to import instead. The constructor lays out the frame, loads a help set
 * chosen by language and security-module mode, and registers listeners; actionPerformed then
 * branches on which control fired. Next with install selected validates the order number and, if
 * the security module reports a connection, fetches products on a SwingWorker before opening an
 * online ProfileInfo. Without a connection it opens an offline ProfileInfo, and with import
 * selected it opens an ImExportScreen. Cancel and exitApplication report an error, status and
 * close flag to the shared SecurityModule, and setButtonsDisabled/setButtonsEnabled bracket every
 * action that can take time or fail.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.GUICommunicationException;
import com.hp.ov.lic.exception.GUINoServerException;
import com.hp.ov.lic.exception.GUIUnknownException;
import com.hp.ov.lic.exception.InvalidHPOrderException;
import com.hp.ov.lic.exception.NoProductsException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.exception.URLIniFileException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.uihelper.EmptyBorder;
import com.hp.ov.lic.uihelper.EtchedBorder;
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
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The screens this frame navigates to are kept in fields and reused on later visits rather than
 * rebuilt, so their state survives moving back and forth.
 */
public class InstallScreen extends JFrame implements ActionListener
{
    /**
     * Created on the first import navigation, or passed in through a constructor, and reused after
     * that.
     */
    public ImExportScreen iescreen = null;
	SecurityModule theSM;
    /**
     * pi is the online profile screen and pin the offline one; each branch of Next clears the
     * other reference, so the next switch of mode builds a fresh screen.
     */
    ProfileInfo pi=null, pin=null;
	CustomerProfile cp = null;
	/**
	 * The screen Back returns to; while it is null, setButtonsEnabled keeps Back disabled.
	 */
	CommuniScreen cs=null;
    private javax.help.HelpBroker  mainHelpBroker;
    private javax.help.HelpSet hs;
	private Image img;
	private int intHelpX;
	private int intHelpY;
	/**
	 * Snapshot of the customer's order number, set to "" here and otherwise only by
	 * setHPOrderNumber; the online path compares it with the current number to decide whether the
	 * profile display must be rebuilt.
	 */
	String strHPOrderNum;
	private GridBagLayout gbl, gbl1;
	private GridBagConstraints gbc;
	private JPanel orderPanel, imgPanel, textPanel, centerPanel, btnPanel;
	private JTextArea headerText ;
	/**
	 * Both colours are read from the order field once it exists; grayed is simply the normal
	 * background darkened.
	 */
	private Color clrUngrayed, clrGrayed;
	
	/**
	 * Lets addNotify grow the frame by its insets only once, even if addNotify runs again.
	 */
	boolean blnFrameSizeAdjusted = false;

    JPanel mainPanel = new JPanel();
    ImagePanel imagePanel1 = new ImagePanel();
    JLabel jlblOrder = new JLabel();
    JLabel jlblHeading1 = new JLabel();
	JLabel jlblHeading2 = new JLabel();
    JLabel jlblEmail = new JLabel();
    JLabel jlblLanguage = new JLabel();
    JLabel jlabel1 = new JLabel();
    JLabel jlabel3 = new JLabel();
    public JTextField jtxtOrder = new JTextField();
    JRadioButton jradioInstall = new JRadioButton();
    JTextField jtxtEmail = new JTextField();
    JRadioButton jradioImport = new JRadioButton();   
    JButton jbtnGetPassword = new JButton();
    JButton jbtnNext = new JButton();
    JButton jbtnCancel = new JButton();
    JButton jbtnBack = new JButton();
    JLabel JLabel2 = new JLabel();
    JComboBox jcmbLanguage = new JComboBox();
    JLabel JLabel4 = new JLabel();
    EmptyBorder emptyBorder1 = new EmptyBorder();
    EmptyBorder emptyBorder2 = new EmptyBorder();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    ButtonGroup bg = new ButtonGroup();
    ImageIcon helpIcon = new ImageIcon(PPPData.STR_ICOIMG);
    JButton jbtnHelp= new JButton();
    
    public InstallScreen()
    {
		DebugManager.debug("IS","entered into Default constructor of InstallScreen");
        //Default Constructor

        theSM = SecurityModule.getSM();  
		// Components go straight into the content pane: centre text and order panel, buttons at
		// the bottom, and the side image on the left.
		Container con = getContentPane();
		gbc = new GridBagConstraints();
		gbl = new GridBagLayout();
		gbl1 = new GridBagLayout();

		setTitle(GUILabels.STR_TLE_ORDER);
		setResizable(false);
		// This size is meant for the content area; addNotify later adds the window decorations on
		// top of it.
		setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);
		setVisible(false);
		centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());

		mainPanel.setLayout(gbl);
		orderPanel = new JPanel();
		orderPanel.setLayout(gbl1);
	
	
		// back, next, cancel and help buttons go to the btnPanel at the bottom
		textPanel = new JPanel();
		btnPanel = new JPanel();
		btnPanel.setLayout(new GridLayout(1,5));
		btnPanel.setBorder(BorderFactory.createEmptyBorder(5,15,15,15));
    
		textPanel.setLayout(new BorderLayout());
		headerText = new JTextArea();
		strHPOrderNum = "";
        
		img = getToolkit().getImage(PPPData.STR_ICOIMG);
		setIconImage(img);
	
		// side image panel
		try
		{
			imagePanel1.setImageURL( new URL(GUILabels.IMG_FILE) );
			imagePanel1.setStyle(1);
		}
		catch(MalformedURLException m)
		{
           DebugManager.debug( "IS", "CustomerProfie(): " + m.getMessage() );
		}
		catch(PropertyVetoException p)
		{
           DebugManager.debug( "IS", "CustomerProfie(): " + p.getMessage() );
		}
		imgPanel = new JPanel();
		// The null layout on the image panel leaves the picture to paint itself, with no child
		// layout.
		imagePanel1.setLayout(null);
		imgPanel.setLayout(new BorderLayout());
		imgPanel.add(imagePanel1);
		imgPanel.setPreferredSize(new Dimension(150, 336));
		imgPanel.add(imagePanel1);
	
		// add text to the top of center panel
		headerText.setText(GUILabels.LBL_INSTALL_HEADING1 + "\n" +GUILabels.LBL_INSTALL_HEADING2 );
		headerText.setLineWrap(true);
		headerText.setWrapStyleWord(true);
		headerText.setBackground(getBackground());

		// The heading borrows a label's font and colour; because the text area is disabled, its
		// disabled text colour is set to that colour so it reads like a label instead of
		// grayed-out text.
		Color installclr = jlblHeading1.getForeground();
		headerText.setFont(jlblHeading1.getFont());
		textPanel.add(headerText);
		headerText.setEnabled(false);
		headerText.setDisabledTextColor(new Color(installclr.getRed(),installclr.getGreen(),installclr.getBlue()));
    
		// Order label and text field
		jlblOrder.setText(GUILabels.LBL_ORDER_NUMBER);
		addComponent(orderPanel,jlblOrder,   0 ,1 ,1 , 1, 0.0, 1.0,GridBagConstraints.NONE,GridBagConstraints.WEST,40,0,30,15,1,1);
		// gridx -1 is GridBagConstraints.RELATIVE, so the text field goes in the same row straight
		// after the label and takes the extra width (weightx 1.0).
		addComponent(orderPanel,jtxtOrder, -1 ,1 ,1 ,1, 1.0 , 1.0, GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,50,15, 30,15,1,1);
        jtxtOrder.requestFocus();
		
        // Install is the default choice, which is why the order field starts enabled.
        jradioInstall.setSelected(true);
		jradioInstall.setText(GUILabels.RDO_PWD_INSTALL);
		addComponent(orderPanel,jradioInstall,0, 0, 2, 1,0.0,0.0, GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTH,20,0,40,0,0,0);

		jradioImport.setText(GUILabels.RDO_IMPORT);
		addComponent(orderPanel,jradioImport,0,2,2,1,1.0,1.0,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,20,20,0,40,0,0);

		// add back, next, cancel and help buttons to the panel
		jbtnBack.setText(GUILabels.BTN_BACK);
		// Back starts disabled; it becomes usable only through setButtonsEnabled, and only when a
		// previous screen is known.
		jbtnBack.setEnabled(false);
		btnPanel.add(jbtnBack);
           
		jbtnNext.setText(GUILabels.BTN_NEXT);
		btnPanel.add(jbtnNext);

		jbtnCancel.setText(GUILabels.BTN_CANCEL);
		btnPanel.add(jbtnCancel);
		// An empty label fills one of the five grid cells, leaving a gap between Cancel and Help.
		btnPanel.add(new JLabel());
        jbtnHelp.setText(GUILabels.BTN_HELP);
		btnPanel.add(jbtnHelp);
    
		// order title panel
		orderPanel.setBorder(BorderFactory.createTitledBorder(GUILabels.LBL_TITLE));
		// gridwidth 0 is REMAINDER and gridheight -1 is RELATIVE; Container.add moves a component
		// that already has a parent, so the later add to centerPanel is where orderPanel finally
		// sits.
		addComponent(mainPanel, orderPanel, 1, 2, 0,-1,1.0, 1.0, GridBagConstraints.BOTH,GridBagConstraints.CENTER,10,0,20,10,	20,0);
		centerPanel.setBorder(BorderFactory.createEmptyBorder(10,5,20,15));
		centerPanel.add(textPanel,"North");
		centerPanel.add(orderPanel,"Center");
		con.add(centerPanel,"Center");
		con.add(btnPanel,"South");
		con.add(imgPanel,"West");

		// group the radio buttons
		bg.add(jradioInstall);
		bg.add(jradioImport);

		//set tooltips
		jtxtOrder.setToolTipText(GUILabels.STR_TTIP_ORDER);

		setResizable(false);
		clrUngrayed = jtxtOrder.getBackground();
		// darker() scales each RGB channel down by a fixed factor, giving a visibly dimmed version
		// of the field's own background.
		clrGrayed = clrUngrayed.darker();

		//enable the help on button
		java.net.URL url;
        try {
            // Language chooses between Japanese, German, French or the default help, and
            // generate-passwords or minimal-integration mode chooses the GM variant; for example,
            // German with minimal integration loads INSTALLSCREEN_GM_DEHELPURL.
            if(GUILabels.strLanguage.equals(GUILabels.LANG_JP))
            {
                if (theSM.isGeneratePasswords() || theSM.isMinimalIntegration())
                    url = javax.help.HelpSet.findHelpSet(null, PPPData.INSTALLSCREEN_GM_JPHELPURL);
                else
                    url = javax.help.HelpSet.findHelpSet(null, PPPData.INSTALLSCREEN_JPHELPURL);
            }
            else if(GUILabels.strLanguage.equals(GUILabels.LANG_DE))
            {
                if (theSM.isGeneratePasswords() || theSM.isMinimalIntegration())
                    url = javax.help.HelpSet.findHelpSet(null, PPPData.INSTALLSCREEN_GM_DEHELPURL);
                else
                    url = javax.help.HelpSet.findHelpSet(null, PPPData.INSTALLSCREEN_DEHELPURL);
            }
            else if(GUILabels.strLanguage.equals(GUILabels.LANG_FR))
            {
                if (theSM.isGeneratePasswords() || theSM.isMinimalIntegration())
                    url = javax.help.HelpSet.findHelpSet(null, PPPData.INSTALLSCREEN_GM_FRHELPURL);
                else
                    url = javax.help.HelpSet.findHelpSet(null, PPPData.INSTALLSCREEN_FRHELPURL);
            }
            else
            {
                if (theSM.isGeneratePasswords() || theSM.isMinimalIntegration())
                    url = javax.help.HelpSet.findHelpSet(null, PPPData.INSTALLSCREEN_GM_HELPURL);
                else
                    url = javax.help.HelpSet.findHelpSet(null, PPPData.INSTALLSCREEN_HELPURL);
            }
			// If building the help set fails, hs stays null and that null is what MyHelpBroker and
			// enableHelpOnButton receive below.
			hs = new javax.help.HelpSet(null, url);
		} catch (javax.help.HelpSetException ee) {
           DebugManager.debug( "SAI", "exception in Install screen while creating helpset"+ee.getMessage());
		}
		mainHelpBroker = new MyHelpBroker(hs,helpIcon);
		mainHelpBroker.enableHelpOnButton(jbtnHelp, PPPData.HELPTOPIC_INSTALL, hs);      
		mainHelpBroker.setLocation(new java.awt.Point(460,90));
		mainHelpBroker.setSize(new java.awt.Dimension(520,400)); 
        
		// The security module gets this frame's window events, so closing the window is handled
		// there and not by this class.
		addWindowListener(theSM);
		
        jradioInstall.addActionListener(this);
		jradioImport.addActionListener(this);
		jbtnNext.addActionListener(this);
		jbtnCancel.addActionListener(this);
		jbtnBack.addActionListener(this);
		jbtnHelp.addActionListener(this); 

        // One ShowMenu listener is shared by these components so that the Help button's topic
        // follows whatever gains focus.
        ShowMenu getMenu = new ShowMenu(this);
        mainPanel.addFocusListener(getMenu);
        jradioInstall.addFocusListener(getMenu);
        jradioImport.addFocusListener(getMenu);
        jtxtEmail.addFocusListener(getMenu);
        jtxtOrder.addFocusListener(getMenu);
        jbtnNext.addFocusListener(getMenu);
        jbtnCancel.addFocusListener(getMenu);
        jbtnBack.addFocusListener(getMenu);  
		
		// Upper-cases the order number whenever the field loses focus; trimming is left to
		// actionPerformed.
		jtxtOrder.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				String strText = jtxtOrder.getText();
				
				jtxtOrder.setText(strText.toUpperCase());
			}
		});

       DebugManager.debug( "IS", "exit from Default constructor of InstallScreen");
    }    

   public InstallScreen(ProfileInfo pi)
   {
	// Runs the full default build first, then presets the online profile screen so the Next path
	// reuses it instead of creating one.
	this();
     DebugManager.debug( "IS", "entered into Non-Default constructor i.e InstallScreen(ProfileInfo pi, SecurityModule theSM)");
	this.pi=pi;   
     DebugManager.debug( "IS", "exit from Non-Default constructor i.e InstallScreen(ProfileInfo pi, SecurityModule theSM)");

   }    

     
   public InstallScreen(ImExportScreen iescreen)
   {
	// Runs the default build, then presets the import screen so the import path reuses it.
	this();
     DebugManager.debug( "IS", "entered into Non-Default constructor i.e InstallScreen(ImExportScreen iescreen)");
	this.iescreen=iescreen;
     DebugManager.debug( "IS", "exit from Non-Default constructor i.e InstallScreen(ImExportScreen iescreen)");
   }
	
	/**
	 * Only this constructor sets the screen Back returns to, which is the only way Back can become
	 * enabled.
	 */
	public InstallScreen(CommuniScreen cs)
	{
		this();
       DebugManager.debug( "IS", "entered into Non-Default constructor i.e InstallScreen(CommuniScreen cs, SecurityModule theSM)");
		this.cs=cs;
		theSM= theSM;
		// In generate-passwords or minimal-integration mode, both radio buttons and the second
		// heading line are hidden, leaving install by order number as the only path; the enable
		// methods skip the import button in these modes so it stays disabled.
		if( theSM.isGeneratePasswords() || theSM.isMinimalIntegration() )
		{	
			headerText.setText(GUILabels.LBL_INSTALL_HEADING1);
			jradioImport.setEnabled(false);
			jradioImport.setVisible(false);
			jradioInstall.setVisible(false);
		}
       DebugManager.debug( "IS", "exit from Non-Default constructor i.e InstallScreen(CommuniScreen cs, SecurityModule theSM)");
	}    
    
 /**
  * getSize is read before super.addNotify because the insets are known only once the native peer
  * exists; for example, 500x400 with insets of 30 at the top and 4 on each other side becomes
  * 508x434, so the content area keeps the requested size.
  */
 public void addNotify()
 {
  DebugManager.debug( "IS", "entered into addNotify() method of InstallScreen");

    // Record the size of the window prior to calling parents addNotify.
    Dimension size = getSize();

    super.addNotify();

    if ( blnFrameSizeAdjusted )
        return;
    blnFrameSizeAdjusted = true;

    Insets insets = getInsets();
    setSize( insets.left + insets.right + size.width, insets.top
        + insets.bottom + size.height );
  DebugManager.debug( "IS", "exit from addNotify() method of InstallScreen");
}

    /**
     * Every action, including a radio click, first copies the trimmed order text into the customer
     * record; any RuntimeException here ends the application through the catch block.
     */
    public void actionPerformed(ActionEvent e)
    {
       DebugManager.debug( "IS", "entered into actionPerformed() method of InstallScreen");
       try{
    
			String strHPOrder = (jtxtOrder.getText()).trim();
			theSM.getCustomer().strHPOrderNum = strHPOrder;
        
			if( e.getSource() == jradioImport )
			{
				// Import clears and disables the order field, so switching back to install needs
				// the number typed again.
				jtxtOrder.setText("");
				jtxtOrder.setEnabled(false);
				jtxtOrder.setBackground(clrGrayed);
			}
			else if( e.getSource() == jradioInstall )
			{
				jtxtOrder.setEnabled(true);
				jtxtOrder.requestFocus();
				jtxtOrder.setBackground(clrUngrayed);
			}
			else if( e.getSource() == jbtnNext )
			{
				// Controls are disabled before any checks run, and every early return below
				// re-enables them so the user can retry.
				setButtonsDisabled();
				setCursor(GUILabels.WAIT_CURSOR);
				boolean execute = true;
               
				if (jradioInstall.isSelected())       
				{
					jradioInstall.requestFocus();
					// Checks run in order: empty, longer than 16 characters (a 17-character entry
					// is rejected), then InputCheck.dataCheck; only input that passes all three
					// reaches the server.
					if( strHPOrder.length() == 0 )
					{
						JOptionPane.showMessageDialog(this, GUILabels.JPANE_ORDER_TXT,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
						setButtonsEnabled();
						jtxtOrder.requestFocus();
						return;
					}
					else if ( (strHPOrder.length() > 16))
					{
						JOptionPane.showMessageDialog(this, GUILabels.JPANE_ORDER_MSG,GUILabels.JPANE_ORDER_INVALID, JOptionPane.ERROR_MESSAGE);
						setButtonsEnabled();
						jtxtOrder.requestFocus();
						return;
					}
					else if (!InputCheck.dataCheck(strHPOrder))
					{
						JOptionPane.showMessageDialog(this,GUILabels.ENGLISH_ONLY ,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
						setButtonsEnabled();
						jtxtOrder.requestFocus();
						return;
					}
					else
					{
						if (theSM.hasConnection())
						{
							// getProducts runs in construct(), away from the caller's thread; any
							// PPPException is kept in the field pe and examined in finished().
							SwingWorker worker = new SwingWorker()
							{
										private PPPException pe;
								 public Object construct()
								 {
									try
									{
                                       DebugManager.debug( "SAI", "get produsts in installScreen.actionPerformed()");
										theSM.getProducts();
										pe = null;
									}          
									catch (PPPException pe1)
									{
										pe = pe1;
									} 
									
									return Boolean.TRUE;
								}
								  public void finished()
									{
										
										// isInstance checks run in this order, so an exception
										// matching an earlier type is reported by that branch; a
										// null pe, or a PPPException of any other type, falls
										// through to the navigation below.
										if (URLIniFileException.class.isInstance(pe))
										{
                                           DebugManager.debug( "SAI", "Problem with URL address file in getProducts() in InstallScreen.actionPerformed()"+pe.toString());
											JOptionPane.showMessageDialog(InstallScreen.this,GUILabels.JPANE_URL_ERR,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
											setButtonsEnabled();
											return ;
										}
										else if (InvalidHPOrderException.class.isInstance(pe))
										{
                                           DebugManager.debug( "SAI", "Invalid HP Order number in getProducts() in InstallScreen.actionPerformed()"+pe.toString());
											JOptionPane.showMessageDialog(InstallScreen.this,GUILabels.JPANE_ORDER_MSG,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
											setButtonsEnabled();
											jtxtOrder.requestFocus();
											return;
										}
										else if (NoProductsException.class.isInstance(pe))
										{
                                           DebugManager.debug( "SAI", "No Products in getProducts() in InstallScreen.actionPerformed() "+ pe.toString());
											JOptionPane.showMessageDialog(InstallScreen.this,GUILabels.JPANE_PRODUCTS_ERR,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
											setButtonsEnabled();
											jtxtOrder.requestFocus();
											return ;
										}          
										else if (GUINoServerException.class.isInstance(pe))
										{
                                           DebugManager.debug( "SAI", "No  connection  to server ,InstallScreen.theSM.communicateToPds() "+ pe.toString());
											JOptionPane.showMessageDialog(InstallScreen.this,GUILabels.JPANE_LOST_CONNECTION,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
											setButtonsEnabled();
											return ;
										}
										else if (GUICommunicationException.class.isInstance(pe))
										{
                                           DebugManager.debug( "SAI", "Exception from ,InstallScreen.theSM.communicateToPds() "+ pe.toString());
											JOptionPane.showMessageDialog(InstallScreen.this,GUILabels.JPANE_COMM_ERR,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
											setButtonsEnabled();
											return;
										}          
										else if (GUIUnknownException.class.isInstance(pe))
										{
                                           DebugManager.debug( "SAI", "Unknown exception in getProducts() in InstallScreen.actionPerformed() "+ pe.toString());
											// The message shown for unknown errors is the error
											// description the security module holds in its XML
											// string.
											JOptionPane.showMessageDialog(InstallScreen.this,theSM.getXMLString().strpppErrDesc,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
											setButtonsEnabled();
											jtxtOrder.requestFocus();
											return ;
										}          
										
										// The online screen is built lazily and opened at this
										// frame's current position so the wizard appears to stay
										// in place.
										if (InstallScreen.this.pi == null)
											InstallScreen.this.pi = new ProfileInfo(InstallScreen.this);
										InstallScreen.this.setVisible(false);
										Point p = InstallScreen.this.getLocation();
										InstallScreen.this.pi.setLocation(p.x,p.y);
										InstallScreen.this.pi.setVisible(true);
										InstallScreen.this.pi.setButtonsEnabled();
										InstallScreen.this.pi.setFields(); 
										// The display is rebuilt when the remembered order number
										// differs from the customer's, ignoring case and
										// surrounding spaces, or when an offline screen had been
										// shown; for example, "ABC123" against "abc123 " counts as
										// the same, so the existing data is kept.
										if (((!InstallScreen.this.strHPOrderNum.trim().equalsIgnoreCase(InstallScreen.this.theSM.getCustomer().strHPOrderNum.trim())) || (InstallScreen.this.pin != null)) )
										{  
											InstallScreen.this.pi.initDisplay();
										
										}
										InstallScreen.this.pin = null ; // the offline screen is dropped once the online one is shown
										InstallScreen.this.pi.clearTableSelections(); // removes selections color from the data tables
										   
									}
							};
							worker.start();
						}
						else // no connection
						{
							// Without a connection, products are not fetched; the offline screen
							// is opened directly and reused on later visits.
							if((pin==null)) 
								pin=new ProfileInfo(this);
							
							setVisible(false);
							Point p=getLocation();
							pin.setLocation(p.x,p.y);
							pin.setVisible(true);
							pin.setButtonsEnabled();
							pin.setFields();
							pi = null; // a later online lookup builds a fresh ProfileInfo
							pin.clearTableSelections(); // removes selections color from the data tables
							pin.setFocusAgain();          
							
						}
					}
				}
				else
					if (jradioImport.isSelected())
					{
						
						// Import needs no order number; the import screen is created once, shown
						// in place and asked to check passwords.
						if((iescreen==null)) 
							iescreen=new ImExportScreen(this);
                           DebugManager.debug( "SAI",theSM.getCustomer().toString());
						setVisible(false);
						Point p=getLocation();
						iescreen.setLocation(p.x,p.y);
						iescreen.setVisible(true);
						iescreen.setButtonsEnabled();
						iescreen.checkPasswords();
						iescreen.setFocusAgain();          
					}
			} //end of jbtnNext.
			else if (e.getSource() == jbtnCancel) 
			{
				setButtonsDisabled();
        // The catalog is written before the user is asked, so it happens even when the answer is
        // No.
        if( theSM.isCatalogExists())
        {
           DebugManager.debug( "IS", "updating prodlist before quitting, from actionPerformed() method of InstallScreen");
          theSM.writeCataLogInfoToFile();
        }
				// showConfirmDialog returns 0 for YES_OPTION; only then is the frame disposed and
				// error 903, status -1 and the close flag handed to the security module.
				if (JOptionPane.showConfirmDialog(this,GUILabels.JPANE_CONFIRM_TXT ,GUILabels.JPANE_TITLE, JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE) == 0)
				{
					setVisible(false);
					dispose();
					PPPException e1 = new PPPException("InstallScreen.CancelButton in actionPerformed() ",903);	 
                    DebugManager.debug( "SAI", "PPPException object is , " + e1 );
					theSM.setErr(e1);
					theSM.setStatus(-1) ;
					theSM.setClose(true);
				}
				else
				{
					setButtonsEnabled();
					jbtnCancel.requestFocus();
				}
			}

			else if (e.getSource() == jbtnBack) 
			{
				// Back can only be clicked after setButtonsEnabled has enabled it, which happens
				// only when the previous screen is known.
				setButtonsDisabled();
				if (jradioInstall.isSelected())
					jtxtOrder.requestFocus();
            
				setVisible(false);
				Point p=getLocation();
				cs.setLocation(p.x,p.y);
            
				cs.setVisible(true);
				cs.setButtonsEnabled();
				cs.setFocusAgain();
			}
       }catch(RuntimeException re)
       {
           DebugManager.debug( "SU", "RuntimeException in installscreen actionperformed"+re.toString());
           JOptionPane.showMessageDialog(this,
                           GUILabels.JPANE_FATAL_ERR ,
                           GUILabels.JPANE_ERROR_TITLE,
                           JOptionPane.ERROR_MESSAGE);
           // Fatal runtime errors are recorded as error 1201 with the exception text, with the
           // same status -1 and close flag that Cancel uses.
           PPPException e1 = new PPPException("installscreen.actionperformed()",1201,re.toString());	 
           setVisible(false);
           dispose();
           theSM.setErr(e1);
           theSM.setStatus(-1) ;
           theSM.setClose(true);
       }

       DebugManager.debug( "IS", "exit from actionPerformed() method of InstallScreen");
    }

	/**
	 * Does the same teardown as confirming Cancel, but without asking and without writing the
	 * catalog: hide, dispose, then report error 903, status -1 and close.
	 */
	public void exitApplication()
	{
       DebugManager.debug( "IS", "entered into exitApplication() method of InstallScreen");
		setVisible(false);
		dispose();
		PPPException e1 = new PPPException("CommuniScreen.CancelButton in actionPerformed()",903);	 
		theSM.setErr(e1);
		theSM.setStatus(-1) ;
		theSM.setClose(true);
       DebugManager.debug( "IS", "exit from exitApplication() method of InstallScreen");
	}

	/**
	 * Undoes setButtonsDisabled and resets the cursor that Next set to waiting; the order field is
	 * made editable only while install is selected, and import is re-enabled only outside
	 * generate-passwords and minimal-integration mode.
	 */
	public void setButtonsEnabled()
	{
		jbtnBack.setEnabled(cs != null);
		jbtnNext.setEnabled(true) ;
		jbtnCancel.setEnabled(true) ;	    
		jradioInstall.setEnabled(true) ;
		if (jradioInstall.isSelected())
		{
			jtxtOrder.setEditable(true);
			jtxtOrder.setBackground(clrUngrayed);
		}
		if (! (theSM.isMinimalIntegration() || theSM.isGeneratePasswords()))
		{
			jradioImport.setEnabled(true);
		}
		setCursor(GUILabels.DEFAULT_CURSOR);
	}
    
	/**
	 * Leaves the cursor alone, since callers set the wait cursor themselves; this blocks new
	 * clicks while a check or product fetch is in progress.
	 */
	public void setButtonsDisabled()
	{
		jbtnBack.setEnabled(false);
		jbtnNext.setEnabled(false);
		jbtnCancel.setEnabled(false);
		if (jradioInstall.isSelected())
		{
			jtxtOrder.setEditable(false);
			jtxtOrder.setBackground(clrGrayed);
		}

		jradioInstall.setEnabled(false);
		if (! (theSM.isMinimalIntegration() || theSM.isGeneratePasswords()))
		{
			jradioImport.setEnabled(false);
		}
     
	}

	/**
	 * Remembers the customer's current order number so the online path can later tell whether it
	 * has changed.
	 */
	public void setHPOrderNumber()
	{
		strHPOrderNum = theSM.getCustomer().strHPOrderNum;
	}
	
	// this method is needed for the grid bag layout
	void addComponent(Container container, Component component,int gridx,int gridy, int gridwidth, int gridheight, double weightx , double weighty, int fill, int anchor,int left,int right,int top,int bottom, int ipadx,int ipady)
	{
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.insets.left = left;
		gbc.insets.right = right;
		gbc.insets.top = top;
		gbc.insets.bottom = bottom;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;
		container.add(component,gbc);
	}

    /**
     * Puts focus on Next, the default action when this screen is shown again.
     */
    public void setFocusAgain()
    {
        jbtnNext.requestFocus();
    }

	/**
	 * Changes which help topic the Help button opens, based on which component just gained focus.
	 */
	static class ShowMenu extends FocusAdapter 
	{
		private final InstallScreen owner;

		ShowMenu(InstallScreen owner) 
		{
			this.owner = owner;
		}

		/**
		 * Import-related focus selects the import topic and the order and install controls select
		 * the install topic; for any other source, such as the buttons, the topic follows
		 * whichever radio button is selected.
		 */
		public void focusGained(FocusEvent fe) 
		{
			if (fe.getSource() == owner.jradioInstall) 
			{
				owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_INSTALL, owner.hs); 
			}
			else if (fe.getSource() == owner.jradioImport) 
			{
				owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_INSTALL_IMPORT, owner.hs); 
			}
			else if (fe.getSource() == owner.jtxtEmail) 
			{
				owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_INSTALL, owner.hs); 
			}
			else if (fe.getSource() == owner.jtxtOrder) 
			{
				owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_INSTALL, owner.hs); 
			}
			else if (owner.jradioInstall.isSelected()) 
			{
				owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_INSTALL, owner.hs); 
			}
			else if (owner.jradioImport.isSelected()) 
			{
				owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_INSTALL_IMPORT, owner.hs); 
			}
			else
			{
				owner.mainHelpBroker.enableHelpOnButton(owner.jbtnHelp, PPPData.HELPTOPIC_INSTALL, owner.hs); 	
			}
		}
	}
   
	
}
