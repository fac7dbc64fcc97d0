package com.dranenor.mobile4.screens.main.settings;

/**
 * Injects the settings page's VPN-era SettingsFragment: its presenter and fragment navigator. The
 * builder is found through ComponentBuilder in the fragment's context chain.
 */
public interface SettingsComponent {

    /** The builder of this component for one fragment. */
    interface FragmentTarget {
        FragmentTarget withFragment(SettingsFragment fragment);

        void injectInto(SettingsFragment fragment);
    }
}
