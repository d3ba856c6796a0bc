/*
 * Gives tree nodes their own text colors. The constructor builds a table from a Vector of
 * TreeValues, keyed by each node's trimmed text. Each render call looks up a non-leaf node's
 * trimmed text in that table and falls back to PPPData.DEFAULT_COLOR. Leaf nodes keep the default
 * renderer's text color.
 */
package com.hp.ov.lic.ui;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.sm.TreeValues;
import com.hp.ov.lic.util.PPPData;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

class ColorCellRenderer extends DefaultTreeCellRenderer {

    /**
     * Maps trimmed node text to its Color. Nodes whose text matches after trimming share one
     * entry, and the later one in the vector wins.
     */
    private Hashtable treeHtbl;

    public ColorCellRenderer(Vector treeValues) {
        DebugManager.debug("IS", " entered into Non-Default constructor of ColorCellRenderer");
        treeHtbl = new Hashtable();

        for(int i = 0; i < treeValues.size(); i++) {
            treeHtbl.put(((TreeValues)treeValues.elementAt(i)).getNode().toString().trim(), 
                ((TreeValues)treeValues.elementAt(i)).getColor());
        }

        DebugManager.debug("IS", " exit from Non-Default constructor of ColorCellRenderer");
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        DebugManager.debug("IS", " entered into getTreeCellRendererComponent of ColorCellRenderer");
        String stringValue = value.toString();
        // The superclass call comes first so the label is fully set up before its foreground is
        // replaced.
        Component c = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

        if(stringValue != null) {
            if(!leaf) {
                // The lookup trims the same way the keys were trimmed, so a node shown as " Alpha
                // " finds the color stored for "Alpha".
                Color color = (Color)treeHtbl.get(value.toString().trim());

                if(color == null) {
                    color = PPPData.DEFAULT_COLOR;
                }

                c.setForeground(color);
            }
        }

        // Every call sets the selection background, whether the node is a leaf or not.
        setBackgroundSelectionColor(PPPData.SELECTED_NODE_COLOR);
        DebugManager.debug("IS", " exit from getTreeCellRendererComponent of ColorCellRenderer");
        return c;
    }
}
