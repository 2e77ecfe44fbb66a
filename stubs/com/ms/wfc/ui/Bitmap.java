// Stand-in for the old Windows UI library's Bitmap: an image whose pixels of the transparent
// colour are left out while transparency is on.
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;

public class Bitmap {
    private final BufferedImage image;
    private Color transparentColor;
    private boolean transparent;

    public Bitmap(BufferedImage image) {
        this.image = image;
    }

    public void setTransparentColor(Color color) {
        transparentColor = color;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    BufferedImage toImage() {
        if (!transparent || transparentColor == null)
            return image;
        int key = transparentColor.awt.getRGB() & 0xFFFFFF;
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                out.setRGB(x, y, (rgb & 0xFFFFFF) == key ? 0 : rgb);
            }
        return out;
    }
}
