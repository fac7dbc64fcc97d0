/*
 * Binds a permission row in which the title, description and main icon are required. The
 * approximate and precise text and icon pairs are looked up too, but are left null when the layout
 * lacks them. bind does every lookup once and passes the found views to the private constructor,
 * so each field stays fixed for the life of the binding.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class PermissionListItemBinding implements ViewBinding {
    /**
     * Null when the inflated layout has no permission_list_item_approximate view. Callers must
     * check it before use, and the same holds for approximateIcon, preciseText and preciseIcon.
     */
    public final O2TextView approximateText;
    public final ImageView approximateIcon;
    public final O2TextView descriptionText;
    public final ImageView permissionIcon;
    public final O2TextView preciseText;
    public final ImageView preciseIcon;
    private final ConstraintLayout rootView;
    public final O2TextView titleText;

    private PermissionListItemBinding(ConstraintLayout rootView, O2TextView approximateText, ImageView approximateIcon, O2TextView descriptionText, ImageView permissionIcon, O2TextView preciseText, ImageView preciseIcon, O2TextView titleText) {
        this.rootView = rootView;
        this.approximateText = approximateText;
        this.approximateIcon = approximateIcon;
        this.descriptionText = descriptionText;
        this.permissionIcon = permissionIcon;
        this.preciseText = preciseText;
        this.preciseIcon = preciseIcon;
        this.titleText = titleText;
    }

    public static PermissionListItemBinding bind(View view) {
        // The approximate and precise views are optional and may be null
        O2TextView approximateText = (O2TextView) ViewBindings.findChildViewById(view, R.id.permission_list_item_approximate);
        ImageView approximateIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.permission_list_item_approximate_img);
        // missingId is reset before each required lookup so the thrown message names the first one
        // missing. The optional lookups never touch it.
        int missingId = R.id.permission_list_item_desc;
        O2TextView descriptionText = (O2TextView) ViewBindings.findChildViewById(view, R.id.permission_list_item_desc);
        if (descriptionText != null) {
            missingId = R.id.permission_list_item_icon;
            ImageView permissionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.permission_list_item_icon);
            if (permissionIcon != null) {
                // These two lookups sit between the icon and title checks but do not update
                // missingId, so their absence can never cause the exception.
                O2TextView preciseText = (O2TextView) ViewBindings.findChildViewById(view, R.id.permission_list_item_precise);
                ImageView preciseIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.permission_list_item_precise_img);
                missingId = R.id.permission_list_item_title;
                O2TextView titleText = (O2TextView) ViewBindings.findChildViewById(view, R.id.permission_list_item_title);
                if (titleText != null) {
                    // The cast runs only once all required views are found. A root that is not a
                    // ConstraintLayout fails here with a ClassCastException rather than the
                    // missing-view message.
                    return new PermissionListItemBinding((ConstraintLayout) view, approximateText, approximateIcon, descriptionText, permissionIcon, preciseText, preciseIcon, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
