// Stand-in for the old Windows UI library's Value conversions.
package com.ms.wfc.util;

public class Value {
    public static int toInt(String s) {
        return Integer.parseInt(s.trim());
    }
}
