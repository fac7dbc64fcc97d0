/*
 * Inflates the native_ad_layout merge layout into a supplied parent and gathers the ad container,
 * the close button and label, the loading spinner and the remove-ads button and message from that
 * parent. Because merged children land directly in the parent, the parent becomes the binding's
 * root and is what bind searches. bind checks six ids in a fixed nested order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/native_ad_layout, a merge layout: the end-of-test ad slot's views that
 * NativeAdLayout inflates into itself.
 */
public final class NativeAdLayoutBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout adContainer;
    public final ImageView closeButton;
    public final TextView closeLabel;
    public final ProgressBar loadingView;
    public final Button removeAdsButton;
    public final TextView removeAdsMessage;

    private NativeAdLayoutBinding(View rootView, FrameLayout adContainer, ImageView closeButton,
            TextView closeLabel, ProgressBar loadingView, Button removeAdsButton, TextView removeAdsMessage) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.closeLabel = closeLabel;
        this.loadingView = loadingView;
        this.removeAdsButton = removeAdsButton;
        this.removeAdsMessage = removeAdsMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NativeAdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout cannot be inflated without a parent to hold its children, so null is
        // refused here with the message "parent" before the inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches, adding the merged views to parent.
        inflater.inflate(R.layout.native_ad_layout, parent);
        return bind(parent);
    }

    public static NativeAdLayoutBinding bind(View rootView) {
        // id is updated before every lookup, and a failed lookup falls out of all the nested ifs
        // to the throw below with id still set to it; for example, with close_label absent the
        // exception names close_label and the later three ids are never searched.
        int id = R.id.ad_container;
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.close_label;
                TextView closeLabel = ViewBindings.findChildViewById(rootView, id);
                if (closeLabel != null) {
                    id = R.id.loading_view;
                    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = R.id.remove_ads_button;
                        Button removeAdsButton = ViewBindings.findChildViewById(rootView, id);
                        if (removeAdsButton != null) {
                            id = R.id.remove_ads_message;
                            TextView removeAdsMessage = ViewBindings.findChildViewById(rootView, id);
                            if (removeAdsMessage != null) {
                                // Reached only when all six views were found, so no field is null.
                                return new NativeAdLayoutBinding(rootView, adContainer, closeButton,
                                        closeLabel, loadingView, removeAdsButton, removeAdsMessage);
                            }
                        }
                    }
                }
            }
        }
        // The message uses the id's package:type/entry resource name; an id unknown to the
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
