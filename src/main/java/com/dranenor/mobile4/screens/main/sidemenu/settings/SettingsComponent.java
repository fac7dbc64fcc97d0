package com.dranenor.mobile4.screens.main.sidemenu.settings;

/**
 * Injects a SettingsFragment; the screen hosting the side menu hands out the Parent through its
 * context.
 */
public interface SettingsComponent {

    void inject(SettingsFragment fragment);

    interface Parent {
        SettingsComponent createSettingsComponent(SettingsFragment fragment);
    }
}
