// Stand-in for the old Windows UI library's component Container. Nothing is added to it here,
// so dispose has nothing to release.
package com.ms.wfc.core;

public class Container {
    public void dispose() {
    }
}
