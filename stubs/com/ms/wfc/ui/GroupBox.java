// Stand-in for the old Windows UI library's GroupBox: a panel with a titled etched frame.
package com.ms.wfc.ui;

import javax.swing.BorderFactory;

public class GroupBox extends Control {
    public void setText(String text) {
        super.setText(text);
        comp.setBorder(BorderFactory.createTitledBorder(text));
    }
}
