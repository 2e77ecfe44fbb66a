// Stand-in for the cbut BreakLine control: an etched horizontal line across its width.
package cbut;

import com.ms.wfc.ui.Control;
import java.awt.Graphics;
import javax.swing.JComponent;
import javax.swing.UIManager;

public class BreakLine extends Control {
    public BreakLine() {
        super(new JComponent() {
            protected void paintComponent(Graphics g) {
                int y = getHeight() / 2;
                g.setColor(UIManager.getColor("controlShadow"));
                g.drawLine(0, y, getWidth() - 1, y);
                g.setColor(UIManager.getColor("controlLtHighlight"));
                g.drawLine(0, y + 1, getWidth() - 1, y + 1);
            }
        });
    }
}
