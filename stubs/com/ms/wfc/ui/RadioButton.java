// Stand-in for the old Windows UI library's RadioButton, over JRadioButton; the radio buttons
// that Control.setNewControls puts in one container exclude each other.
package com.ms.wfc.ui;

import javax.swing.JRadioButton;

public class RadioButton extends Control {
    public RadioButton() {
        super(new JRadioButton());
    }

    public boolean getChecked() {
        return ((JRadioButton) comp).isSelected();
    }

    public void setChecked(boolean checked) {
        ((JRadioButton) comp).setSelected(checked);
    }
}
