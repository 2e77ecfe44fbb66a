// Stand-in for the old Windows UI library's Form: a top-level Swing dialog window whose content
// pane is the form's control.
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class Form extends Control {
    // an ownerless dialog has neither a minimize nor a maximize box
    private final JDialog window = new JDialog((java.awt.Frame) null);
    private int startPosition;

    public Form() {
        window.setContentPane(comp);
        window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        window.addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent e) {
                onActivate(new Event());
            }

            public void windowClosing(WindowEvent e) {
                close();
            }
        });
    }

    public Window getWindow() {
        return window;
    }

    public void show() {
        if (startPosition == 1)
            window.setLocationRelativeTo(null);
        window.setVisible(true);
    }

    public void setText(String text) {
        super.setText(text);
        window.setTitle(text);
    }

    public void setAutoScaleBaseSize(Point size) {
        // Swing lays the controls out in pixels as designed; there is no font-based rescaling.
    }

    public void setBorderStyle(int style) {
        // 3 is a fixed dialog frame
        window.setResizable(style != 3);
    }

    public void setCancelButton(Button button) {
        comp.registerKeyboardAction(a -> ((AbstractButton) button.comp).doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void setClientSize(Point size) {
        comp.setPreferredSize(new Dimension(size.x, size.y));
        window.pack();
    }

    public void setMaximizeBox(boolean box) {
    }

    public void setMinimizeBox(boolean box) {
    }

    public void setStartPosition(int position) {
        startPosition = position;
    }

    protected void onActivate(Event e) {
    }

    protected void onClosing(CancelEvent e) {
    }

    public void close() {
        CancelEvent e = new CancelEvent();
        onClosing(e);
        if (!e.cancel)
            dispose();
    }

    public void dispose() {
        window.dispose();
    }

    public int getHandle() {
        return System.identityHashCode(window);
    }
}
