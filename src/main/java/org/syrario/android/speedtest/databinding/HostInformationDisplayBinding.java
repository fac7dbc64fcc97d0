/*
 * Binds a ConstraintLayout row that shows a connection type icon, a device image and four text
 * views for provider and server details. bind checks each child in nested ifs, so it reaches the
 * constructor only when all six lookups succeed. Any miss falls through to one throw that names
 * the last id tried. inflate creates the root from the layout resource and passes it to bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/host_information_display (HostDisplayInformationViewHolder).
 */
public final class HostInformationDisplayBinding implements ViewBinding {
    /**
     * rootView and hostInformationDisplay end up as the same object, because bind uses the root
     * itself for the latter.
     */
    private final ConstraintLayout rootView;
    public final ImageView connectionTypeIcon;
    public final ImageView deviceImage;
    public final ConstraintLayout hostInformationDisplay;
    public final TextView providerName;
    public final TextView providerSubtitle;
    public final TextView serverLocation;
    public final TextView serverName;

    private HostInformationDisplayBinding(ConstraintLayout rootView, ImageView connectionTypeIcon,
            ImageView deviceImage, ConstraintLayout hostInformationDisplay, TextView providerName,
            TextView providerSubtitle, TextView serverLocation, TextView serverName) {
        this.rootView = rootView;
        this.connectionTypeIcon = connectionTypeIcon;
        this.deviceImage = deviceImage;
        this.hostInformationDisplay = hostInformationDisplay;
        this.providerName = providerName;
        this.providerSubtitle = providerSubtitle;
        this.serverLocation = serverLocation;
        this.serverName = serverName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is told not to attach, and the root is attached with addView only on request,
     * so parent must not be null when attachToParent is true.
     */
    public static HostInformationDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.host_information_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HostInformationDisplayBinding bind(View rootView) {
        // id always holds the id of the latest lookup; each nested if updates it just before
        // searching, so the throw below names the view that failed.
        int id = R.id.connection_type_icon;
        ImageView connectionTypeIcon = ViewBindings.findChildViewById(rootView, id);
        if (connectionTypeIcon != null) {
            id = R.id.device_image;
            ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceImage != null) {
                // Taken from the root by a cast rather than a lookup, so it needs no null check; a
                // root of another class fails here with ClassCastException before the remaining
                // lookups run.
                ConstraintLayout hostInformationDisplay = (ConstraintLayout) rootView;
                id = R.id.provider_name;
                TextView providerName = ViewBindings.findChildViewById(rootView, id);
                if (providerName != null) {
                    id = R.id.provider_subtitle;
                    TextView providerSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (providerSubtitle != null) {
                        id = R.id.server_location;
                        TextView serverLocation = ViewBindings.findChildViewById(rootView, id);
                        if (serverLocation != null) {
                            id = R.id.server_name;
                            TextView serverName = ViewBindings.findChildViewById(rootView, id);
                            if (serverName != null) {
                                return new HostInformationDisplayBinding((ConstraintLayout) rootView,
                                        connectionTypeIcon, deviceImage, hostInformationDisplay,
                                        providerName, providerSubtitle, serverLocation, serverName);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, a missing server_location leaves id
        // at R.id.server_location, because server_name is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
