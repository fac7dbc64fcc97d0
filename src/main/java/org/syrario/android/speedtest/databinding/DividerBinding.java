package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for divider (generated form); the layout has no views the code reads, only its root.
 */
public final class DividerBinding implements ViewBinding {
    private final View rootView;

    private DividerBinding(View rootView) {
        this.rootView = rootView;
    }

    public static DividerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new DividerBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
