// Stand-in for the old Windows UI library's Control, over a Swing component placed at absolute
// positions in its parent.
package com.ms.wfc.ui;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Control {
    protected final JComponent comp;
    private String text = "";
    // Swing orders focus by position; the index is kept as the form designer set it.
    private int tabIndex;

    public Control() {
        this(new JPanel(null));
    }

    protected Control(JComponent comp) {
        this.comp = comp;
    }

    public void setLocation(Point p) {
        comp.setLocation(p.x, p.y);
    }

    public void setSize(Point p) {
        comp.setSize(p.x, p.y);
    }

    public void setWidth(int width) {
        comp.setSize(width, comp.getHeight());
    }

    public void setTabIndex(int index) {
        tabIndex = index;
    }

    public void setTabStop(boolean stop) {
        comp.setFocusable(stop);
    }

    public void setText(String text) {
        this.text = text;
        if (comp instanceof AbstractButton)
            ((AbstractButton) comp).setText(text);
        else if (comp instanceof JLabel)
            ((JLabel) comp).setText(text);
    }

    public String getText() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        comp.setEnabled(enabled);
    }

    public void setBackColor(Color color) {
        comp.setBackground(color.awt);
        comp.setOpaque(true);
    }

    public void setNewControls(Control[] controls) {
        ButtonGroup radios = new ButtonGroup();
        for (Control c : controls) {
            comp.add(c.comp);
            if (c instanceof RadioButton)
                radios.add((AbstractButton) c.comp);
        }
        comp.revalidate();
        comp.repaint();
    }

    /**
     * The Graphics returned here can only measure text in the control's font, while the library's
     * Graphics for a control also draws on it.
     */
    public Graphics createGraphics() {
        return new Graphics(comp.getFontMetrics(comp.getFont()));
    }
}
