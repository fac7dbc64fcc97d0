/*
 * Binds a summary row of title, description and icon, all required, using the same three ids that
 * the permission list item binding requires. bind looks them up in the order description, icon,
 * title and throws for the first one absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class PermissionSummaryItemBinding implements ViewBinding {
    public final O2TextView descriptionText;
    public final ImageView icon;
    private final ConstraintLayout rootView;
    public final O2TextView titleText;

    private PermissionSummaryItemBinding(ConstraintLayout rootView, O2TextView descriptionText, ImageView icon, O2TextView titleText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.icon = icon;
        this.titleText = titleText;
    }

    public static PermissionSummaryItemBinding bind(View view) {
        // missingId follows the lookup order. For example, a layout with a description but no icon
        // throws naming permission_list_item_icon, even if the title is missing too.
        int missingId = R.id.permission_list_item_desc;
        O2TextView descriptionText = (O2TextView) ViewBindings.findChildViewById(view, R.id.permission_list_item_desc);
        if (descriptionText != null) {
            missingId = R.id.permission_list_item_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.permission_list_item_icon);
            if (icon != null) {
                missingId = R.id.permission_list_item_title;
                O2TextView titleText = (O2TextView) ViewBindings.findChildViewById(view, R.id.permission_list_item_title);
                if (titleText != null) {
                    // Nothing here checks the approximate or precise ids, so a full list item
                    // layout also binds, and those extra views are ignored.
                    return new PermissionSummaryItemBinding((ConstraintLayout) view, descriptionText, icon, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
