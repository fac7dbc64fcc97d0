/*
 * A sub page that inflates no resource: each onCreateView returns a new AnalyticsLayout built on
 * the inflater's context, and newInstance passes no arguments.
 */
package com.dranenor.mobile4.screens.main.settings.analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The settings page's analytics sub page (VPN-era SettingsFragment, page 6): the AnalyticsLayout.
 */
public class AnalyticsFragment extends Fragment {

    public static AnalyticsFragment newInstance() {
        return new AnalyticsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is left unused here; the fragment framework attaches the returned layout
        // to it.
        return new AnalyticsLayout(inflater.getContext());
    }
}
