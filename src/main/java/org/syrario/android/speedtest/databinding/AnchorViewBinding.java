/*
 * Wraps the root of layout/anchor_view in a ViewBinding. inflate builds the layout and hands it to
 * bind, which only rejects null and stores the view for getRoot.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/anchor_view (generated form): the speed-test blurb's anchor, the root only.
 */
public final class AnchorViewBinding implements ViewBinding {
    private final View rootView;

    private AnchorViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AnchorViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching. The view is added afterwards only on request, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.anchor_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnchorViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AnchorViewBinding(rootView);
    }
}
