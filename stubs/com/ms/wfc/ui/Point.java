// Stand-in for the old Windows UI library's Point, also used for sizes.
package com.ms.wfc.ui;

public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
