/*
 * Collects the logo image and the name and description texts from an inflated LinearLayout so the
 * page can fill them directly. bind is the only factory; it searches the ids in the order logo,
 * name, description and returns a holder only if all three are there.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * The site detail page's header section: the site's logo, name and description.
 */
public final class SiteDetailSiteInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView siteLogo;
    public final TextView siteNameText;
    public final TextView siteDescriptionText;

    private SiteDetailSiteInfoBinding(LinearLayout rootView, ImageView siteLogo, TextView siteNameText, TextView siteDescriptionText) {
        this.rootView = rootView;
        this.siteLogo = siteLogo;
        this.siteNameText = siteNameText;
        this.siteDescriptionText = siteDescriptionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks each view up by id; the first one missing ends the bind with its name. */
    public static SiteDetailSiteInfoBinding bind(View view) {
        int id;
        id = R.id.site_logo;
        // findChildViewById searches the root's descendants, not the root itself, so the root
        // can't stand in for any of these views.
        ImageView siteLogo = ViewBindings.findChildViewById(view, id);
        if (siteLogo != null) {
            id = R.id.site_name_text;
            TextView siteNameText = ViewBindings.findChildViewById(view, id);
            if (siteNameText != null) {
                id = R.id.site_description_text;
                TextView siteDescriptionText = ViewBindings.findChildViewById(view, id);
                if (siteDescriptionText != null) {
                    return new SiteDetailSiteInfoBinding((LinearLayout) view, siteLogo, siteNameText, siteDescriptionText);
                }
            }
        }
        // If only site_description_text is missing, id was last set to that id, so it is the name
        // in the message; the views found before it are dropped.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
