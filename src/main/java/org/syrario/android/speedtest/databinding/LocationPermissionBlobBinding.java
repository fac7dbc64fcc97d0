package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the location permission blob PermissionsWelcomeBinding includes (its location_permission_blob child);
 * generated form, written by hand: only bind is called.
 */
public final class LocationPermissionBlobBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LocationPermissionBlobBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationPermissionBlobBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LocationPermissionBlobBinding(rootView);
    }
}
