// Stand-in for the old Windows UI library's Color, over java.awt.Color.
package com.ms.wfc.ui;

import java.awt.SystemColor;

public class Color {
    public static final Color CONTROL = new Color(SystemColor.control.getRed(), SystemColor.control.getGreen(), SystemColor.control.getBlue());
    final java.awt.Color awt;

    public Color(int r, int g, int b) {
        awt = new java.awt.Color(r, g, b);
    }
}
