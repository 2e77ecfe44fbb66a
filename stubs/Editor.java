// Stand-in for the CAD host's interactive editor: a Swing window that draws the boxes of the
// scene's objects through the view and screen transforms, marked ones in red, with the status
// line below. Clicks are handed on in world coordinates, typed keys as chars, and each mouse
// move redraws and calls drawCursor. Closing the window counts as Escape.
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class Editor {
    public long ctxt;
    private JFrame frame;
    private String status = "";
    private Graphics pen;
    private int cursorX = -1;
    private int cursorY;

    public Editor(long ctxt) {
        this.ctxt = ctxt;
    }

    public void runEditor() {
        try {
            SwingUtilities.invokeAndWait(() -> {
                open();
                onInit();
            });
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    private void open() {
        JPanel view = new JPanel() {
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                paintScene(g);
            }
        };
        view.setPreferredSize(new java.awt.Dimension(640, 480));
        view.setBackground(Color.WHITE);
        view.setFocusable(true);
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                double[] p = { e.getX(), e.getY(), 0 };
                bCAD.getScreenTform(ctxt).tform_Vector(p, p, true);
                bCAD.getViewTform(ctxt).tform_Vector(p, p, true);
                if (SwingUtilities.isLeftMouseButton(e))
                    onLButtonDw(1, p);
                else if (SwingUtilities.isRightMouseButton(e))
                    onRButtonDw(2, p);
                view.repaint();
            }

            public void mouseMoved(MouseEvent e) {
                cursorX = e.getX();
                cursorY = e.getY();
                view.repaint();
            }
        };
        view.addMouseListener(mouse);
        view.addMouseMotionListener(mouse);
        view.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                onChar(e.getKeyChar());
                view.repaint();
            }
        });
        frame = new JFrame("Editor");
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onChar((char) 27);
            }
        });
        frame.setContentPane(view);
        frame.pack();
        frame.setVisible(true);
        view.requestFocusInWindow();
    }

    private void paintScene(Graphics g) {
        Tform view = bCAD.getViewTform(ctxt);
        Tform screen = bCAD.getScreenTform(ctxt);
        Scene scene = Scene.of(ctxt);
        for (Scene.Obj o : scene.objects.values()) {
            if (o.min == null)
                continue;
            double[][] c = Scene.corners(o, view);
            for (double[] p : c)
                screen.tform_Vector(p, p, false);
            g.setColor(scene.marked.contains(o.id) ? Color.RED : Color.BLACK);
            // edges join corners that differ in one axis
            for (int i = 0; i < 8; i++)
                for (int bit = 1; bit < 8; bit <<= 1)
                    if ((i & bit) == 0)
                        g.drawLine((int) c[i][0], (int) c[i][1], (int) c[i | bit][0], (int) c[i | bit][1]);
        }
        g.setColor(Color.BLACK);
        g.drawString(status, 4, frame.getContentPane().getHeight() - 6);
        if (cursorX >= 0) {
            g.setColor(Color.BLUE);
            pen = g;
            drawCursor(cursorX, cursorY);
            pen = null;
        }
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        if (pen != null)
            pen.drawLine(x1, y1, x2, y2);
    }

    public void setStatusString(String status) {
        this.status = status;
        if (frame != null)
            frame.repaint();
    }

    public void setOnKeyboardDlg(int mode) {
        // the host's coordinate entry dialog is not rebuilt
    }

    public void exit(int code) {
        SwingUtilities.invokeLater(frame::dispose);
    }

    public void onInit() {
    }

    public void onLButtonDw(int button, double[] point) {
    }

    public void onRButtonDw(int button, double[] point) {
    }

    public void onChar(char key) {
    }

    public void drawCursor(int x, int y) {
    }
}
