/*
 * Table cell renderer that colours the text of a whole row by the Integer in column 3 of that row:
 * grey when it is 1, blue for any other value.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class RowColorRenderer extends DefaultTableCellRenderer {
    public int intRowNumber;

    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {
       DebugManager.debug("SAI"," entered into getTreeCellRendererComponent of ColorCellRenderer");
       Component c = super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
       // Column 3 of the table must hold an Integer in every row, or this cast fails while the row
       // is painted.
       int intType = ((Integer)table.getValueAt(row,3)).intValue();
       if (intType == 1) {
           c.setForeground(Color.gray);
       } else {
           c.setForeground(Color.blue);
       } 
       DebugManager.debug("SAI"," exit from getTreeCellRendererComponent of ColorCellRenderer");
       return c;
    }
}
