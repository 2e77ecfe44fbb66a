// Stand-in for the old Windows UI library's RegistryKey, over a Preferences node: a key path
// with backslashes becomes a node path with slashes.
package com.ms.wfc.app;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RegistryKey {
    private final Preferences node;

    RegistryKey(Preferences node) {
        this.node = node;
    }

    // null when the key does not exist, as the registry gives it
    public RegistryKey getSubKey(String path) {
        try {
            String name = path.replace('\\', '/');
            return node.nodeExists(name) ? new RegistryKey(node.node(name)) : null;
        } catch (BackingStoreException e) {
            return null;
        }
    }

    public Object getValue(String name) {
        return node.get(name, null);
    }
}
