// Stand-in for the old Windows UI library's Button, over JButton.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import javax.swing.JButton;

public class Button extends Control {
    public Button() {
        super(new JButton());
    }

    public void addOnClick(EventHandler handler) {
        ((JButton) comp).addActionListener(a -> handler.invoke(this, new Event()));
    }
}
