package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for result_map_link (generated form); the layout has no views the code reads, only its root.
 */
public final class ResultMapLinkBinding implements ViewBinding {
    private final View rootView;

    private ResultMapLinkBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ResultMapLinkBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ResultMapLinkBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
