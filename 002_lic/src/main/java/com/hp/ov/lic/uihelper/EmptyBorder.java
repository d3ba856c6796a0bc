package com.hp.ov.lic.uihelper;

/**
 * A border that only takes up space, with no width on any side.
 */
public class EmptyBorder extends javax.swing.border.EmptyBorder {

    public EmptyBorder() {
        super(0, 0, 0, 0);
    }
}
