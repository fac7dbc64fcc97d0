package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for ping_heading (generated form); the layout has no views the code reads, only its root.
 */
public final class PingHeadingBinding implements ViewBinding {
    private final View rootView;

    private PingHeadingBinding(View rootView) {
        this.rootView = rootView;
    }

    public static PingHeadingBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new PingHeadingBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
