// Stand-in for the old Windows UI library's Registry: the current user's keys live in
// java.util.prefs.Preferences.userRoot().
package com.ms.wfc.app;

import java.util.prefs.Preferences;

public class Registry {
    public static final RegistryKey CURRENT_USER = new RegistryKey(Preferences.userRoot());
}
