package com.hp.ov.lic.uihelper;

/**
 * A lowered etched line around a panel.
 */
public class EtchedBorder extends javax.swing.border.EtchedBorder {

    public EtchedBorder() {
        super();
    }
}
