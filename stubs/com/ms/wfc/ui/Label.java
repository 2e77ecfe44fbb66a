// Stand-in for the old Windows UI library's Label, over JLabel.
package com.ms.wfc.ui;

import javax.swing.JLabel;

public class Label extends Control {
    public Label() {
        super(new JLabel());
    }
}
