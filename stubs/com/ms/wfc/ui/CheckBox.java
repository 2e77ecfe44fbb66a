// Stand-in for the old Windows UI library's CheckBox, over JCheckBox.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import javax.swing.JCheckBox;

public class CheckBox extends Control {
    public CheckBox() {
        super(new JCheckBox());
    }

    public boolean getChecked() {
        return ((JCheckBox) comp).isSelected();
    }

    public void setChecked(boolean checked) {
        ((JCheckBox) comp).setSelected(checked);
    }

    public void addOnCheckedChanged(EventHandler handler) {
        ((JCheckBox) comp).addItemListener(i -> handler.invoke(this, new Event()));
    }
}
