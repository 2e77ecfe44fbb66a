// Stand-in for the old Windows UI library's MessageBox: a modal box with an OK button that
// answers 1 (OK) when it is pressed and 2 (Cancel) when the box is closed otherwise.
package com.ms.wfc.ui;

import javax.swing.JOptionPane;

public class MessageBox {
    public static int show(Control owner, String text, String caption, int flags) {
        // icon bits: 0x10 stop, 0x30 exclamation
        int icon = flags & 0xF0;
        int type = icon == 0x30 ? JOptionPane.WARNING_MESSAGE : icon == 0x10 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
        int answer = JOptionPane.showOptionDialog(owner == null ? null : owner.comp, text, caption, JOptionPane.DEFAULT_OPTION, type, null, null, null);
        return answer == JOptionPane.OK_OPTION ? 1 : 2;
    }
}
