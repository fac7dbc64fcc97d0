package com.dranenor.mobile4.screens.main.settings.adchoices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The settings page's Ad Choices sub page (VPN-era SettingsFragment, page 5): the AdChoicesLayout.
 */
public class AdChoicesFragment extends Fragment {

    public static AdChoicesFragment newInstance() {
        return new AdChoicesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new AdChoicesLayout(inflater.getContext());
    }
}
