// Stand-in for the old Windows UI library's Graphics: measures text in a control's font.
package com.ms.wfc.ui;

import java.awt.FontMetrics;

public class Graphics {
    private final FontMetrics metrics;

    Graphics(FontMetrics metrics) {
        this.metrics = metrics;
    }

    public Point getTextSize(String text) {
        return new Point(metrics.stringWidth(text), metrics.getHeight());
    }

    // nothing to release: the stand-in holds no device context
    public void dispose() {
    }
}
