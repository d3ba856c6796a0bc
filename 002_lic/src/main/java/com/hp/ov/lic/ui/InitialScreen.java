/*
 * Shows a fixed-size window with a titled heading over three text labels, an image column on the
 * left and a bottom row whose only visible button is OK. The constructor fetches the shared
 * SecurityModule, applies its look-and-feel and locale, then builds the frame hidden, leaving it
 * to the caller to show it. Pressing OK disables the button, sets a wait cursor and moves to a
 * lazily built CommuniScreen placed at this frame's position. Failures and cancellation go back to
 * the SecurityModule as an error object, status -1 and a close request.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.LocaleFileException;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.uihelper.ImagePanel;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.PPPData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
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
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class InitialScreen extends JFrame implements ActionListener  
{
	 
	/**
	 * Shared module from SecurityModule.getSM(); it is also this frame's window listener and
	 * receives error, status and close results.
	 */
	private SecurityModule theSM ;
	/**
	 * Null until the first OK press; showNextScreen creates it then and reuses it on later
	 * presses.
	 */
	public CommuniScreen commn;
	public static String strDefLocale;
	/**
	 * Limits the inset correction in addNotify to one run, even if addNotify is called again.
	 */
	private boolean blnFrameSizeAdjusted = false;	
	private Image img;
	private JButton jbtnOk;
	/**must have properties*/			
	private JLabel jlblHeading;
	private JLabel jlblmesg1;
	private JLabel jlblmesg2;
	private JLabel jlblmesg3;
	private ImagePanel imagePanel = new ImagePanel();
	private JPanel mainPanel;
	private JPanel btnPanel;
	
	/**
	 * One constraints object reused by every addComponent call.
	 */
	private GridBagConstraints gbc;	
	/**Must have properties ends*/
	
/**
 * <p>This constructor initializes components, add listeners
 * and decides the look-and-feel.</p>
 */							
	public InitialScreen() throws LocaleFileException 
	{
		DebugManager.debug("IS", "entered into Default constructor of InitialScreen");
		theSM=SecurityModule.getSM();
		// Without the module nothing else can be set up, so the frame is disposed and construction
		// ends early with no components.
		if (theSM == null)
	    {
			DebugManager.debug("SAI", 
			"InitialScreen<init>, Fatal error: theSM not initialized");
			this.dispose();
			return;
		}	
		// Look-and-feel is applied before any component is created, so every component here is
		// built under it.
		theSM.setLookAndFeel();
	    theSM.determineLocaleToShow();		
		//initializes all the components

		
		jbtnOk = new JButton();					
		
		mainPanel = new JPanel();
		btnPanel=new JPanel();
				
		gbc=new GridBagConstraints();
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		mainPanel.setLayout(new GridBagLayout());
		
		Border jtitleBorder1 = BorderFactory.createEmptyBorder(10,5,20,15);
		mainPanel.setBorder(BorderFactory.createTitledBorder(jtitleBorder1,GUILabels.LBL_EVAL_HEADING,
			TitledBorder.CENTER , TitledBorder.BELOW_TOP));			
 
		jlblmesg1=new JLabel();
		jlblmesg1.setText(GUILabels.LBL_EVAL_DETAIL1);
		
		jlblmesg2=new JLabel();
		jlblmesg2.setText(GUILabels.LBL_EVAL_DETAIL2);
		
		jlblmesg3=new JLabel();
		jlblmesg3.setText(GUILabels.LBL_EVAL_DETAIL3);	
							
		// Each label gets its own row and column, (0,0), (1,1) and (2,2), with RELATIVE width, no
		// fill and 1-pixel insets on every side.
		addComponent(mainPanel,jlblmesg1,0,0,GridBagConstraints.RELATIVE,1,
		0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.CENTER,1,1,1,1,0,0);									
		addComponent(mainPanel,jlblmesg2,1,1,GridBagConstraints.RELATIVE,1,
		0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.CENTER,1,1,1,1,0,0);					
		addComponent(mainPanel,jlblmesg3,2,2,GridBagConstraints.RELATIVE,1,
		0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.CENTER,1,1,1,1,0,0);					
		
		// Five equal cells in one row; the four hidden, disabled blank buttons still take the
		// first four cells, so OK lands in the rightmost cell with the width of one fifth of the
		// row.
		btnPanel.setLayout(new GridLayout(1,5));			
		btnPanel.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));
		//Adding dummy buttons
		JButton tempButton = new JButton("");
		tempButton.setEnabled(false);
		tempButton.setVisible(false);
		btnPanel.add(tempButton);						
	  	tempButton = new JButton("");
		tempButton.setEnabled(false);
		tempButton.setVisible(false);
		btnPanel.add(tempButton);
		tempButton = new JButton("");
		tempButton.setEnabled(false);
		tempButton.setVisible(false);
		btnPanel.add(tempButton);
	  	tempButton = new JButton("");
		tempButton.setEnabled(false);
		tempButton.setVisible(false);
		btnPanel.add(tempButton);
		//adding buttons
		jbtnOk.setText(GUILabels.BTN_OK);
		btnPanel.add(jbtnOk);
				
		try
	    {
		    // A malformed image URL or a vetoed style change is only logged; the window is still
		    // built, without that image setting.
		    imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
		    imagePanel.setStyle(1);
	    }
		catch(MalformedURLException exURL)
		{
			DebugManager.debug("IS", "InitialScreen(): " + exURL.getMessage());			
		}
		catch(PropertyVetoException exVeto)
		{
			DebugManager.debug("IS", "InitialScreen(): " + exVeto.getMessage());			
		}
		
		JPanel containPanel = new JPanel();
		containPanel.setLayout(new BorderLayout());
		// The fixed 150 by 336 preferred size sets the width of the image column on the west side.
		containPanel.setPreferredSize(new Dimension(150,336));
		containPanel.add(imagePanel);
									
		//adding listeners
		addWindowListener(theSM);
		jbtnOk.addActionListener(this);
		//set dimension and location
		setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);
		
		setVisible(false);
		// Top-left corner at one fifth of the screen size; on a 1920 by 1080 screen that is (384,
		// 216).
		setLocation(screenSize.width / 5, screenSize.height / 5);
		// The title-bar close does nothing by itself; any response comes from the window listener
		// added above.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	
	    img=getToolkit().getImage(PPPData.STR_ICOIMG);
	    setIconImage(img);
	    setResizable(false);
	    		
		setTitle(GUILabels.STR_TLE_EVAL + " " + GUILabels.LBL_EVAL_HEADING);
		
		//add all the components
		getContentPane().add(containPanel,"West");
		getContentPane().add(mainPanel,"Center");
		getContentPane().add(btnPanel,"South");		
		jbtnOk.requestFocus();
		DebugManager.debug("IS", "exit from Default constructor of InitialScreen");
	}
	/**<p>This is a method for adding components to a <code>container</code>.</p>
	 */ 
	void addComponent(Container con,Component component,int gridx, int gridy, int gridwidth, int gridheight,
	double weightx, double weighty, int fill, int anchor, int top, int left, int bottom, int right, int ipadx,int ipady) 
	{
		// Every constraint field is written on each call, so nothing carries over from the
		// previous call; GridBagLayout keeps its own copy of the constraints when the component is
		// added, which is what lets gbc be reused.
		gbc.gridx=gridx;
		gbc.gridy=gridy;
		gbc.gridwidth=gridwidth;
		gbc.gridheight=gridheight;
		gbc.weightx=weightx;
		gbc.weighty=weighty;
		gbc.anchor=anchor;
		gbc.fill=fill;
		gbc.insets.top=top;
		gbc.insets.left=left;
		gbc.insets.bottom=bottom;
		gbc.insets.right=right;
		gbc.ipadx=ipadx;
		gbc.ipady=ipady;
		con.add(component,gbc);
	}
	/**<p>This method sets the size of window.</p>
	 */ 
	public void addNotify() 
	{
		DebugManager.debug("IS", "entered into addNotify() method of InitialScreen");
		// Size is read before the peer exists, when insets are still zero; after super.addNotify
		// the real border insets are known and are added on, so the area inside the border keeps
		// that size. E.g. a 500 by 400 frame with insets of 30 top and 4 on the other sides
		// becomes 508 by 434.
		Dimension d=getSize();
		super.addNotify();
		if (blnFrameSizeAdjusted) 
		{
			return;
		}
		blnFrameSizeAdjusted = true;
		
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		DebugManager.debug("IS", "exit from addNotify() method of InitialScreen");
	}
	/**<p>This method is called to perform an action. In this ActionListener interface is
	 * implemented. </p>
	 */ 
	public void actionPerformed(ActionEvent event)
	{
		DebugManager.debug("IS", "entered into actionPerformed() method of InitialScreen");
		try 
		{			
			// Only the OK button is handled; any other source goes straight to the exit log.
			if (event.getSource() == jbtnOk)
			{				
				// The button is disabled and the wait cursor set before switching screens, so a
				// second press cannot start another switch.
				setButtonsDisabled();
				setCursor(GUILabels.WAIT_CURSOR);			
				showNextScreen();				
			}
		} 
		catch(RuntimeException ne)
	    {
			DebugManager.debug("SU", "RuntimeException in InitialScreen actionperformed" + ne.toString());
			
			// The dialog is shown with this frame as parent before it is hidden and disposed; the
			// module then gets error code 1201 with the exception text, status -1 and a close
			// request.
			JOptionPane.showMessageDialog(this,
			                              GUILabels.JPANE_FATAL_ERR,                              
			                              GUILabels.JPANE_ERROR_TITLE,
                                          JOptionPane.ERROR_MESSAGE);
        
            PPPException pp = new PPPException("InitialScreen.actionperformed()",
                                               1201,
                                               ne.toString());
            this.setVisible(false);
            this.dispose(); 
			theSM.setErr(pp);
			theSM.setStatus(-1);
			theSM.setClose(true);
		}		    			    
		DebugManager.debug("IS", "exit from actionPerformed() method of InitialScreen");			     	       	         
	}
	/**<p>This method disposes this screen and marks the survey as cancelled.</p>
	 */ 
	public void exitApplication()
	{ 
		DebugManager.debug("IS", "entered into exitApplication() method of InitialScreen");
		this.setVisible(false);		
		this.dispose();
		 // Same reporting as the failure path in actionPerformed, but with code 903 and no detail
		 // text.
		 PPPException pp=
		 new PPPException("CommuniScreen.CancelButton in actionPerformed()",
		                  903);
         theSM.setErr(pp);
		 theSM.setStatus(-1);
		theSM.setClose(true);
		DebugManager.debug("IS", "exit from exitApplication() method of InitialScreen");
	}
	
/**
 * <p>This method is called to show next screen (commn).</p>
 */						
	public void showNextScreen()
	{
		// The CommuniScreen is built only once; later calls reuse it with whatever state it kept.
		if(commn==null)
		{
			try
			{
				commn=new CommuniScreen();							
			}
			catch(LocaleFileException e)
			{
				DebugManager.debug("IS", "Error moving from InitialScreen to communiScreen");
			}
		}
		setVisible(false);
		// The next screen takes this frame's current position, so it appears where this one was.
		Point currentPoint=getLocation();
		commn.setLocation(currentPoint.x,currentPoint.y);
		commn.setVisible(true);
		commn.setButtonsEnabled();
		commn.setFocusAgain();		
	}
		
	public void setButtonsDisabled() 
	{
		// Only OK needs disabling; the placeholder buttons were created disabled.
		jbtnOk.setEnabled(false);
	}		
}
