package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the phone permission blob PermissionsWelcomeBinding includes (its phone_permission_blob child);
 * generated form, written by hand: only bind is called.
 */
public final class PhonePermissionBlobBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PhonePermissionBlobBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhonePermissionBlobBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PhonePermissionBlobBinding(rootView);
    }
}
