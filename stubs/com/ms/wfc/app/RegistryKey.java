// Stand-in for the old Windows UI library's RegistryKey, over a Preferences node: a key path
// with backslashes becomes a node path with slashes.
package com.ms.wfc.app;

import java.util.prefs.Preferences;

public class RegistryKey {
    private final Preferences node;

    RegistryKey(Preferences node) {
        this.node = node;
    }

    public RegistryKey getSubKey(String path) {
        return new RegistryKey(node.node(path.replace('\\', '/')));
    }

    public Object getValue(String name) {
        return node.get(name, null);
    }
}
