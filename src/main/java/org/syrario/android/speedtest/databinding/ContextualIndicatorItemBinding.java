/*
 * Wraps one indicator item's Lottie dots view and its icon image over a ConstraintLayout root.
 * inflate creates the item detached, adds it to parent only when asked, and passes the new root to
 * bind. bind looks up the dots before the icon and throws on the first one missing.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/contextual_indicator_item (generated form): a contextual indicator's icon
 * and score dots.
 */
public final class ContextualIndicatorItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView dots;
    public final ImageView icon;

    private ContextualIndicatorItemBinding(ConstraintLayout rootView, LottieAnimationView dots,
            ImageView icon) {
        this.rootView = rootView;
        this.dots = dots;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContextualIndicatorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params; attachToParent true needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.contextual_indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContextualIndicatorItemBinding bind(View rootView) {
        // id is reassigned only after dots is found, so at the throw it names dots when dots is
        // missing and icon otherwise.
        int id = R.id.dots;
        LottieAnimationView dots = ViewBindings.findChildViewById(rootView, id);
        if (dots != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The root cast happens only after both children were found; a root of another
                // class throws ClassCastException here.
                return new ContextualIndicatorItemBinding((ConstraintLayout) rootView, dots, icon);
            }
        }
        // Reached when either lookup returned null; the message carries the full resource name of
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
