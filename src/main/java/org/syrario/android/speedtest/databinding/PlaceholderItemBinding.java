/*
 * Wraps placeholder_item, a layout with a ConstraintLayout root and no children the code reads.
 * Either inflate overload inflates the layout and passes the root to bind, which only checks for
 * null and casts.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/placeholder_item (the site list's trailing loading row, SiteLoadingViewHolder).
 */
public final class PlaceholderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private PlaceholderItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlaceholderItemBinding inflate(LayoutInflater inflater) {
        // With a null parent there is nothing to build layout params from, so the root's layout_
        // attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static PlaceholderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.placeholder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaceholderItemBinding bind(View rootView) {
        // bind fails fast with an NPE naming rootView. A root that is not a ConstraintLayout fails
        // at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PlaceholderItemBinding((ConstraintLayout) rootView);
    }
}
