/*
 * Gives typed access to the learn-more dialog layout: a ConstraintLayout root holding a background
 * view, a ViewPager of pages, a close text view and a page indicator. inflate builds the tree, and
 * bind resolves the four children in that order, returning a binding or throwing with the name of
 * the first one missing.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_learn_more_dialog: the VPN learn-more pages, close button and page indicator over a dimmed background.
 */
public final class VpnLearnMoreDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so only View methods such as click listeners and visibility are
     * available on it without a cast.
     */
    public final View learnMoreDialogBackground;
    public final ViewPager learnMoreViewPager;
    public final TextView learnMoreCloseButton;
    /**
     * Also a plain View; indicator-specific calls need a cast by the caller.
     */
    public final View pageIndicatorView;

    private VpnLearnMoreDialogBinding(ConstraintLayout rootView, View learnMoreDialogBackground, ViewPager learnMoreViewPager, TextView learnMoreCloseButton, View pageIndicatorView) {
        this.rootView = rootView;
        this.learnMoreDialogBackground = learnMoreDialogBackground;
        this.learnMoreViewPager = learnMoreViewPager;
        this.learnMoreCloseButton = learnMoreCloseButton;
        this.pageIndicatorView = pageIndicatorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VpnLearnMoreDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root gets parent's layout params; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.vpn_learn_more_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnLearnMoreDialogBinding bind(View rootView) {
        int id;
        // Each lookup writes its id first, so a break leaves id naming the child that failed; a
        // missing pager stops the search before the close button and indicator are checked.
        missingId: {
            id = R.id.learn_more_dialog_background;
            View learnMoreDialogBackground = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreDialogBackground == null) {
                break missingId;
            }
            id = R.id.learnMoreViewPager;
            ViewPager learnMoreViewPager = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreViewPager == null) {
                break missingId;
            }
            id = R.id.learn_more_close_button;
            TextView learnMoreCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreCloseButton == null) {
                break missingId;
            }
            id = R.id.page_indicator_view;
            View pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }
            // Needs a ConstraintLayout root; any other type throws ClassCastException.
            return new VpnLearnMoreDialogBinding((ConstraintLayout) rootView, learnMoreDialogBackground, learnMoreViewPager, learnMoreCloseButton, pageIndicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
