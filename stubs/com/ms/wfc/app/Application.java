// Stand-in for the old Windows UI library's Application, over Swing: run shows a form and
// blocks until it is closed or exit is called.
package com.ms.wfc.app;

import com.ms.wfc.ui.Form;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.CountDownLatch;
import javax.swing.SwingUtilities;

public class Application {
    private static volatile CountDownLatch running = new CountDownLatch(0);

    public static void run(Form form) {
        CountDownLatch done = new CountDownLatch(1);
        running = done;
        form.getWindow().addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                done.countDown();
            }
        });
        SwingUtilities.invokeLater(form::show);
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void exit() {
        running.countDown();
    }
}
