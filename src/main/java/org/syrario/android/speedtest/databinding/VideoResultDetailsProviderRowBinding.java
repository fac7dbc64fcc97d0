/*
 * Binds a provider row: bind finds the icon, the provider name and the device model under the
 * root, in that order, and keeps them with the root LinearLayout. inflate creates the row, adds it
 * to the parent only on request, then calls bind. The first view not found ends the bind with a
 * NullPointerException naming its ID.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.VpnRingImageView;
import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/video_result_details_provider_row: connection icon (with the VPN lock), provider and device model.
 */
public final class VideoResultDetailsProviderRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final VpnRingImageView providerIcon;
    public final TextView providerName;
    public final TextView deviceModel;

    private VideoResultDetailsProviderRowBinding(LinearLayout rootView, VpnRingImageView providerIcon, TextView providerName, TextView deviceModel) {
        this.rootView = rootView;
        this.providerIcon = providerIcon;
        this.providerName = providerName;
        this.deviceModel = deviceModel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoResultDetailsProviderRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_result_details_provider_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoResultDetailsProviderRowBinding bind(View rootView) {
        int id;
        id = R.id.provider_icon;
        // findChildViewById is generic, so the view found must really be a VpnRingImageView; any
        // other view type fails the cast at this assignment with ClassCastException rather than
        // yielding null.
        VpnRingImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
        if (providerIcon == null) return missing(rootView, id);
        id = R.id.provider_name;
        TextView providerName = ViewBindings.findChildViewById(rootView, id);
        if (providerName == null) return missing(rootView, id);
        // The device model ID is checked last, so when it alone is missing the message ends in
        // id/device_model.
        id = R.id.device_model;
        TextView deviceModel = ViewBindings.findChildViewById(rootView, id);
        if (deviceModel == null) return missing(rootView, id);
        return new VideoResultDetailsProviderRowBinding((LinearLayout) rootView, providerIcon, providerName, deviceModel);
    }

    /**
     * Always throws; its result type only makes return missing(...) compile in bind.
     */
    private static VideoResultDetailsProviderRowBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
