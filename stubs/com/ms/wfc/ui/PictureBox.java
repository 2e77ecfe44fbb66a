// Stand-in for the old Windows UI library's PictureBox: shows a Bitmap and no text.
package com.ms.wfc.ui;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class PictureBox extends Control {
    private Bitmap image;

    public PictureBox() {
        super(new JLabel());
    }

    public void setText(String text) {
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
        ((JLabel) comp).setIcon(new ImageIcon(image.toImage()));
    }
}
