/*
 * Help broker that puts a given icon on its help window. setHelpIcon stores the icon and applies
 * it if the window already exists; setDisplayed reapplies the stored icon after each show or hide,
 * whenever the window is present.
 */
package com.hp.ov.lic.ui;

import javax.help.DefaultHelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;

public class MyHelpBroker extends DefaultHelpBroker {

    ImageIcon icon;

    public MyHelpBroker(HelpSet helpset, ImageIcon helpicon) {
        super(helpset);
        setHelpIcon(helpicon);
    }

    public void setHelpIcon(ImageIcon helpicon) {
        icon = helpicon;
        initPresentation();
        java.awt.Window frame = getWindowPresentation().getHelpWindow();
        if (frame != null)
            frame.setIconImage(helpicon.getImage());
    }

    public void setDisplayed(boolean b) {
        super.setDisplayed(b);
        java.awt.Window frame = getWindowPresentation().getHelpWindow();
        if (frame != null && icon != null)
            frame.setIconImage(icon.getImage());
    }

}
