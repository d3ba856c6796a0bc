package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;

import java.awt.Color;

/**
 *  This class encapsulates values to insert into the tree.
 *
 */
public class TreeValues implements Comparable {
    // Holds String representation of Hardware Specification Records.
    private String[] children;
    // Holds String representation of the the Hardware Specification Record.
    private String strNode;
    // Holds Node Color.
    private Color clr;

    /**
     * Constructor that accepts Formatted String of the Hardware Specification.
     * @param strNode Formatted String of the Hardware Specification
     * @param children Child entries of the Node
     * @param clr Node Color
     *
     */
    TreeValues(String strNode, String[] children, Color clr) {
        DebugManager
                .debug("SU", "Entered default constructor of TreeValues object)");
        // strNode must not be null, or trim throws. Trimming keeps outer whitespace from affecting
        // the sort order.
        this.strNode = strNode.trim();
        // The array is kept by reference, not copied, and getChildren returns that same array.
        this.children = children;
        this.clr = clr;
        DebugManager
                .debug("SU", "Exiting default constructor of TreeValues object)");
    }

    /**
     * Gets the String of the Hardware Specification.
     *
     * @param null
     * @return          String
     *
     */
    public String getNode() {
        return (strNode);
    }

    /**
     * Gets the children of the Hardware Specification.
     *
     * @param null
     * @return          String[]
     *
     */
    public String[] getChildren() {
        return (children);
    }

    /**
     * Gets the Color specification of the Node.
     *
     * @param null
     * @return          Color
     *
     */
    public Color getColor() {
        return (clr);
    }

    /**
     * Compares This object with the specified object.
     *
     * @param obj Object to be compared
     * @return          negative for less, 0 for equal and positive for greater 
     * @exception ClassCastException if the specified object's type prevents it from being compared to this Object.
     *
     */
    public int compareTo(Object obj) throws ClassCastException {
        DebugManager.debug("SU", "Entered TreeValues.compareTo(Object obj)");

        int retVal = 0;
        // Orders only by the trimmed node text, case-sensitive, through String.compareTo. Children
        // and color are ignored, so equal text compares as 0. A non-TreeValues argument throws
        // ClassCastException.
        retVal = this.strNode.compareTo(((TreeValues) obj).strNode);

        DebugManager.debug("SU", "Exiting TreeValues.compareTo(Object obj)");
        return (retVal);
    }
}
