/*
 * Shows the last window of a wizard flow, listing installed products and ending the run through
 * the shared SecurityModule. The default constructor gets the SecurityModule singleton and builds
 * the layout: heading text, a table in a scroll pane, optional support text, a button row, an
 * image panel and a help broker. The InfoSummary constructor runs that first and then fills and
 * sizes the table from theSM.getInstalledTableValues(). When passwords are generated, Finish asks
 * whether to do another; yes goes back to the install screen. Otherwise it records error code 903
 * with status 0 and closes. A RuntimeException records 1201 with status -1.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PPPException;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.uihelper.ImagePanel;
import com.hp.ov.lic.util.GUILabels;
import com.hp.ov.lic.util.PPPData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class Confirmation  extends JFrame implements java.awt.event.ActionListener
{

    private InfoSummary ins;
    /**
     * Package-private SecurityModule singleton shared by the constructors and actionPerformed; it
     * receives status, error and close requests.
     */
    SecurityModule theSM ;
    private ImExportScreen imex;
    private InfoSummary is;
    private HelpSet hs;
    private HelpBroker mainHelpBroker;
    private Image img;
   
    private int intHelpX;
    private int intHelpY;
    /**
     * Background for the read-only table: one step darker than a text field's background.
     */
    private Color clrGrayed= new JTextField().getBackground().darker();
    private javax.swing.JLabel lblTemp;
    private javax.swing.JLabel lblTemp1;
    
    private JTextArea jtxtSubLabels=new javax.swing.JTextArea();
    
    /** Default constructor for Confirmation*/
    public Confirmation() {
        DebugManager.debug("IS","entered into default constructor Confirmation()");
        theSM = SecurityModule.getSM();
        // Without an initialized SecurityModule the frame is disposed and no layout is built. The
        // InfoSummary constructor checks the same field afterwards and skips the table.
        if(theSM == null){
            DebugManager.debug("SAI","Confirmation<init>, Fatal error: theSM not initialized");
            this.dispose();
            return;
        }
        centerPanel.setLayout(new BorderLayout());
        jscrollTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jscrollTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        centerPanel.add(jscrollTable);
        // Only the second sentence of the heading depends on whether passwords are generated.
        if(theSM.isGeneratePasswords() == false ) {
            jtxtLabels.setText(GUILabels.LBL_CONGRATULATIONS+"\n"+"\n"+GUILabels.LBL_CONF_HEADING1+" "+GUILabels.LBL_CONF_HEADING2);
        } else {
            jtxtLabels.setText(GUILabels.LBL_CONGRATULATIONS+"\n"+"\n"+GUILabels.LBL_CONF_HEADING1+" "+GUILabels.MSG_SCR_GENERATED);
        }
        // lblTemp is a throwaway label. Its foreground, background and font are copied onto the
        // text area so the wrapped heading looks like a label.
        lblTemp = new javax.swing.JLabel();
        jtxtLabels.setEditable(false);
        Color clr = lblTemp.getForeground();
        // Disabling keeps the heading from taking focus or a selection. Setting the disabled text
        // color to the label foreground keeps it from looking greyed out.
        jtxtLabels.setEnabled(false);
        jtxtLabels.setRequestFocusEnabled(false);
        jtxtLabels.setLineWrap(true);
        jtxtLabels.setWrapStyleWord(true);
        Color clr1 = lblTemp.getBackground();
        jtxtLabels.setBackground(new Color(clr1.getRed(), clr1.getGreen(), clr1.getBlue()));
        jtxtLabels.setDisabledTextColor(new Color(clr.getRed(), clr.getGreen(), clr.getBlue()));
        Font fnt = lblTemp.getFont();
        jtxtLabels.setFont(new Font(fnt.getFamily(), fnt.getStyle(), fnt.getSize()));
        mainPanel.setLayout(new BorderLayout());
        // With a support ID required, the center border's bottom gap is 25 and the support text
        // goes at the south edge. Otherwise the bottom gap grows to 70 to take up that space.
        if( theSM.isSupportIDRequired() == true) {
            centerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
                javax.swing.BorderFactory.createEmptyBorder(40,0,25,0)));
	     jtxtSubLabels.setText(GUILabels.LBL_CONFIRMATION1+" "+GUILabels.LBL_CONFIRMATION2+" "+GUILabels.LBL_CONFIRMATION3+" "+GUILabels.LBL_CONFIRMATION4+" "+GUILabels.LBL_CONFIRMATION5);

            lblTemp1 = new javax.swing.JLabel();
            jtxtSubLabels.setEditable(false);
            Color clr2 = lblTemp1.getForeground();
            jtxtSubLabels.setEnabled(false);
            jtxtSubLabels.setRequestFocusEnabled(false);
            jtxtSubLabels.setLineWrap(true);
            jtxtSubLabels.setWrapStyleWord(true);
            Color clr3 = lblTemp1.getBackground();
            jtxtSubLabels.setBackground(new Color(clr3.getRed(), clr3.getGreen(), clr3.getBlue()));
            jtxtSubLabels.setDisabledTextColor(new Color(clr.getRed(), clr.getGreen(), clr.getBlue()));
            Font fnt1 = lblTemp1.getFont();
            jtxtSubLabels.setFont(new Font(fnt1.getFamily(), fnt1.getStyle(), fnt1.getSize()));
            mainPanel.add(jtxtSubLabels,java.awt.BorderLayout.SOUTH);
        } else {
            centerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
            javax.swing.BorderFactory.createEmptyBorder(40,0,70,0)));
        }
        mainPanel.add(jtxtLabels,java.awt.BorderLayout.NORTH);
        mainPanel.add(centerPanel,java.awt.BorderLayout.CENTER);
        mainPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10,5,20,15));
        // A 1x5 grid makes five equal cells. The three hidden placeholder buttons fill the first
        // three, so Finish and Help sit in the two right-hand cells.
        btnPanel.setLayout(new GridLayout(1,5));
        btnPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5,15, 15, 15));
        JButton jbtnEmpty1 = new JButton("");
        jbtnEmpty1.setEnabled(false);
        jbtnEmpty1.setVisible(false);
        btnPanel.add(jbtnEmpty1);
        JButton jbtnEmpty2 = new JButton("");
        jbtnEmpty2.setEnabled(false);
        jbtnEmpty2.setVisible(false);
        btnPanel.add(jbtnEmpty2);
        JButton jbtnEmpty3 = new JButton("");
        jbtnEmpty3.setEnabled(false);
        jbtnEmpty3.setVisible(false);
        btnPanel.add(jbtnEmpty3);
        jbtnFinish.setText(GUILabels.BTN_FINISH);
        btnPanel.add(jbtnFinish);
        jbtnHelp.setText(GUILabels.BTN_HELP);
        btnPanel.add(jbtnHelp);
        // A bad image URL or a vetoed style change is only logged, and the panel is left without
        // that setting.
        try {
            imagePanel.setImageURL(new URL(GUILabels.IMG_FILE));
            imagePanel.setStyle(1); 
        } catch (MalformedURLException malformedurlexception) {
            DebugManager.debug("IS","Confirmation(): " + malformedurlexception.getMessage());
        } catch (java.beans.PropertyVetoException propertyvetoexception) {
            DebugManager.debug("IS","Confirmation(): " + propertyvetoexception.getMessage());
        }
        imgPanel.setLayout(new BorderLayout());	
        imgPanel.setPreferredSize(new Dimension(150,336));
        imgPanel.add(imagePanel);
        // The help set is chosen by GUILabels.strLanguage: Japanese, German and French have their
        // own URLs, and any other language uses the default one. On HelpSetException hs keeps its
        // null default and is still passed on below.
        try {
		URL urlHelp;
		if(GUILabels.strLanguage.equals(GUILabels.LANG_JP)) {
			urlHelp = HelpSet.findHelpSet(null, PPPData.CONFIRMATION_JPHELPURL);
		} else if(GUILabels.strLanguage.equals(GUILabels.LANG_DE)){
			urlHelp = HelpSet.findHelpSet(null, PPPData.CONFIRMATION_DEHELPURL);
		} else if(GUILabels.strLanguage.equals(GUILabels.LANG_FR)){
			urlHelp = HelpSet.findHelpSet(null, PPPData.CONFIRMATION_FRHELPURL);
		} else {
			urlHelp = HelpSet.findHelpSet(null, PPPData.CONFIRMATION_HELPURL);
		}
		hs = new HelpSet(null, urlHelp);
        } catch (HelpSetException ex) {
            DebugManager.debug("SAI","exception in communi screen while creating helpset"+ex.getMessage());
        }
	// The Help button opens the "confirmation" help ID in a fixed window at 460,90 that measures
	// 520x400.
	mainHelpBroker = new MyHelpBroker(hs, helpIcon);
	mainHelpBroker.enableHelpOnButton(jbtnHelp, "confirmation", hs);
	mainHelpBroker.setLocation(new Point(460,90));
	mainHelpBroker.setSize(new Dimension(520,400));
        // The SecurityModule receives this frame's window events.
        addWindowListener(theSM);
        jbtnFinish.addActionListener(this);
        jbtnFinish.requestFocus();
        // This is the content size. addNotify later enlarges the frame by its insets.
        setSize(PPPData.SCREEN_WIDTH, PPPData.SCREEN_HEIGHT);
        setResizable(false);
        img =   this.getToolkit().getImage(PPPData.STR_ICOIMG);
        setIconImage(img);
        setTitle(GUILabels.STR_TLE_CONFIRM);
	// The frame is built hidden, and the caller decides when to show it.
	setVisible(false);
        getContentPane().add(btnPanel,java.awt.BorderLayout.SOUTH);
	getContentPane().add(imgPanel,java.awt.BorderLayout.WEST);
        getContentPane().add(mainPanel,java.awt.BorderLayout.CENTER);
        DebugManager.debug("IS","exit from default constructor Confirmation()");
    }

    /** Non-Default constructor for Confirmation*/
    public Confirmation(String strTitle) {
        // this() builds the whole layout first, so the title given here replaces
        // GUILabels.STR_TLE_CONFIRM.
        this();
        DebugManager.debug("IS","entered into Non-Default constructor Confirmation(String strTitle)");
        setTitle(strTitle);
        DebugManager.debug("IS","exit from Non-Default constructor Confirmation(String strTitle)");
    }

    /** Non_Default constructor for Confirmation*/
    public Confirmation(InfoSummary ins)
    {
        // The full layout from the default constructor exists before the table model is attached.
        this();
        DebugManager.debug("IS","entered into Non_Default constructor Confirmation(InfoSummary ins, SecurityModule theSM)");
        this.ins=ins;
        this.theSM = theSM;
        if(theSM == null) {
            return;
        }
        // Read-only two-column model (product, description). The data array reference is taken
        // once, when the model is created.
        TableModel lmodel = new AbstractTableModel(){
            Object[][] data= theSM.getInstalledTableValues();
            String[] strHeader= new String[]{GUILabels.STR_TBL_PRODUCT,GUILabels.STR_TBL_DESC};

            public int getRowCount(){
                return data.length;
            }
            public int getColumnCount(){
                return strHeader.length;
            }
            public Object getValueAt(int row, int column){
                return data[row][column];
            }
            public String getColumnName(int column){
                return strHeader[column];
            }
        };
        jtable1.setModel(lmodel);
        jtable1.setBackground(clrGrayed);
        jtable1.getTableHeader().setReorderingAllowed(false);
        jtable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jtable1.getTableHeader().setReorderingAllowed(false);
        jtable1.getTableHeader().setEnabled(false);
        JLabel temp = new JLabel();
        // Column 0 gets its header text width plus 30 pixels. Column 1 starts with the rest of
        // 420. For example, a 70-pixel header gives widths of 100 and 320.
        int ColumnWidth1 = temp.getFontMetrics(temp.getFont()).stringWidth(jtable1.getColumnName(0).trim())+30;
        int ColumnWidth2 = 420-ColumnWidth1;
        int iTemp = 0;
        // Widen the second column to fit its longest value, plus some padding after the last row
        for(int iX=0;iX<jtable1.getRowCount();iX++) {
            // Each second-column value is cast to String and trimmed, so every row needs a
            // non-null String there.
            String strSecondColumn = (String)jtable1.getValueAt(iX,1);
            TableCellRenderer dm = jtable1.getCellRenderer(iX,1);
            // Text is measured with the renderer component's font, so the width matches what is
            // drawn.
            Component comp = dm.getTableCellRendererComponent(jtable1, strSecondColumn, false, false, iX, 1);
            iTemp = comp.getFontMetrics(comp.getFont()).stringWidth(strSecondColumn.trim());
            if(ColumnWidth2 < iTemp) {
                ColumnWidth2 = iTemp;
            }
            // After the last row, one widest-character advance is added as padding, or 30 if the
            // font reports -1. For example, a longest text of 380 beats 320, and with an advance
            // of 12 the result is 392. With no rows the loop never runs and column 1 stays at 420
            // minus column 0, with no padding.
            if(iX == jtable1.getRowCount()-1) {
                if(comp.getFontMetrics(comp.getFont()).getMaxAdvance() != -1 ) {
                    ColumnWidth2 += comp.getFontMetrics(comp.getFont()).getMaxAdvance();
                } else {
                    ColumnWidth2 +=30;
                }
            }           
        }
        // With AUTO_RESIZE_OFF these preferred widths are kept, and the scroll pane scrolls
        // sideways when they exceed the viewport.
        jtable1.getColumnModel().getColumn(0).setPreferredWidth(ColumnWidth1);
        jtable1.getColumnModel().getColumn(1).setPreferredWidth(ColumnWidth2);
        jscrollTable.setViewportView(jtable1);
        DebugManager.debug("IS","exit from Non_Default constructor i.e. Confirmation(InfoSummary ins, SecurityModule theSM)");
    }

    // Enlarges the frame once by its insets so the content keeps its intended size
    public void addNotify() {
        DebugManager.debug("IS","entered into addNotify() method of Confirmation");
        Dimension size = getSize();
        super.addNotify();

        if (blnFrameSizeAdjusted) {
            return;
        }
        blnFrameSizeAdjusted = true;      
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
        DebugManager.debug("IS","exit from addNotify() method of Confirmation");
    }

    /**
     * These initializers run before any constructor body, even though they appear later in the
     * source, so the constructors can use the components.
     */
    boolean blnFrameSizeAdjusted= false;
    JPanel jpanel1= new JPanel();
    ImagePanel imagePanel= new ImagePanel();
    JLabel jlblHeading2= new JLabel();
    JLabel JLabel1= new JLabel();
    JLabel JLabel2= new JLabel();
    JButton jbtnFinish= new JButton();
    JTable jtable1= new JTable();
    JScrollPane jscrollTable= new JScrollPane();
    /**
     * Icon handed to MyHelpBroker; it uses the same image path as the frame icon.
     */
    ImageIcon helpIcon= new ImageIcon(PPPData.STR_ICOIMG);
    JButton jbtnHelp= new JButton();
    JTextArea jtxtLabels= new JTextArea();
    JPanel mainPanel= new JPanel();
    JPanel centerPanel= new JPanel();
    JPanel btnPanel= new JPanel();
    JPanel imgPanel= new JPanel();

    /**
     * Only the Finish button is handled. It is disabled at once so a second click can't act while
     * the dialog is open.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionevent)
    {
        DebugManager.debug("IS","entered into actionPerformed() method of Confirmation");
	try {
			if(actionevent.getSource() ==  jbtnFinish) {
				jbtnFinish.requestFocus();
				jbtnFinish.setEnabled(false);
				if(theSM.isGeneratePasswords() == true) {
					int selectedButton = JOptionPane.showConfirmDialog(this,GUILabels.JPANE_ANOTHER_ADDRESS1+GUILabels.JPANE_ANOTHER_ADDRESS2,
					GUILabels.JPANE_TITLE,JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
					// Yes disposes this frame, shows the communi screen's install frame again,
					// registers this frame with ins and re-enables the install buttons.
					if( selectedButton == JOptionPane.YES_OPTION) {
						setVisible(false);
						dispose();
						theSM.getCommuniScreen().install.setVisible(true);
						ins.setConfirmation(this);
						theSM.getCommuniScreen().install.setButtonsEnabled();
					} else {
						this.setVisible(false);
						this.dispose();
						theSM.setClose(true);
						DebugManager.debug("IS","disposed the screen in actionPerformed() method of Confirmation");
						// No ends normally: code 903, status 0, and the close request goes to the
						// SecurityModule.
						PPPException err=new PPPException("Confirmation.CancelButton in actionPerformed()",903);
						DebugManager.debug("IS","created PPPException object in actionPerformed() method of Confirmation");
						theSM.setErr(err);
						theSM.setStatus(0);
						theSM.setClose(true);
					}
				} else {
					// Without password generation, Finish ends the run the same way as answering
					// No.
					this.setVisible(false);
					this.dispose();						
					theSM.setClose(true);
					DebugManager.debug("IS","disposed the screen in actionPerformed() method of Confirmation");
					PPPException err=new PPPException("Confirmation.CancelButton in actionPerformed()",903);
					DebugManager.debug("IS","created PPPException object in actionPerformed() method of Confirmation");
					theSM.setErr(err);
					theSM.setStatus(0);
					theSM.setClose(true);
				}
			}
		} catch(RuntimeException exp) {
			DebugManager.debug("SU","RuntimeException in confirmationscreen actionperformed"+exp.toString());
			JOptionPane.showMessageDialog(this,GUILabels.JPANE_FATAL_ERR,GUILabels.JPANE_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
			PPPException err=new PPPException("confirmationscreen.actionperformed()",1201,exp.toString());
			this.setVisible(false);
			this.dispose();
			theSM.setErr(err);
			theSM.setStatus(-1);
			theSM.setClose(true);
		}
        DebugManager.debug("IS","exit from actionPerformed() method of Confirmation");
    }
    /**
     * Gives keyboard focus back to the Finish button.
     */
    public void setFocusAgain() {
	jbtnFinish.requestFocus();
    }
}
