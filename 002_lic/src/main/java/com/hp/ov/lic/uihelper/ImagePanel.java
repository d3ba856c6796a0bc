package com.hp.ov.lic.uihelper;

import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyVetoException;
import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A panel that paints one image, used for the picture in the left strip of the screens.
 */
public class ImagePanel extends JPanel {

    // Style 1 stretches the image over the whole panel; any other style paints it at its size
    public static final int STYLE_SCALED = 1;

    private Image image;
    private int intStyle;

    /**
     * Loads the image at the URL.
     * @throws PropertyVetoException when the URL holds no image that can be read.
     */
    public void setImageURL(URL url) throws PropertyVetoException {
        ImageIcon icon = new ImageIcon(url);
        if (icon.getIconWidth() <= 0) {
            throw new PropertyVetoException("Improper image " + url, null);
        }
        image = icon.getImage();
        repaint();
    }

    /**
     * Chooses how the image is painted.
     * @throws PropertyVetoException when the style is not known.
     */
    public void setStyle(int intNewStyle) throws PropertyVetoException {
        if (intNewStyle < 0 || intNewStyle > STYLE_SCALED) {
            throw new PropertyVetoException("Improper style " + intNewStyle, null);
        }
        intStyle = intNewStyle;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image == null) {
            return;
        }
        if (intStyle == STYLE_SCALED) {
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        } else {
            g.drawImage(image, 0, 0, this);
        }
    }
}
