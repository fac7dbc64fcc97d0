/*
 * Binds the seven required views that the resource named layout puts into a host view group: the
 * sheet container, its handle and image, and four cover views. inflate adds those views directly
 * into parent and then binds parent, so getRoot is the caller's view group and not a view of the
 * layout. bind checks the ids one by one and throws naming the first absent one.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/layout, a merge layout: the covers and the sheet that
 * BottomSheetCoordinatorLayout inflates into itself.
 */
public final class LayoutBinding implements ViewBinding {
    /**
     * A plain View because it is whatever was passed to bind, normally the parent from inflate; no
     * cast is applied to it.
     */
    private final View rootView;
    public final ConstraintLayout bottomSheetConstraintLayout;
    public final FrameLayout bottomSheetHandle;
    public final ImageView bottomSheetImageView;
    public final View coverView;
    public final View endCover;
    public final View middleCover;
    public final View startCover;

    private LayoutBinding(View rootView, ConstraintLayout bottomSheetConstraintLayout, FrameLayout bottomSheetHandle,
            ImageView bottomSheetImageView, View coverView, View endCover, View middleCover, View startCover) {
        this.rootView = rootView;
        this.bottomSheetConstraintLayout = bottomSheetConstraintLayout;
        this.bottomSheetHandle = bottomSheetHandle;
        this.bottomSheetImageView = bottomSheetImageView;
        this.coverView = coverView;
        this.endCover = endCover;
        this.middleCover = middleCover;
        this.startCover = startCover;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null because the views are added to it. The check throws with message
     * "parent" before inflating, and the two-argument inflate attaches the views to parent.
     */
    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout, parent);
        return bind(parent);
    }

    public static LayoutBinding bind(View rootView) {
        // Lookups nest in the order sheet container, handle, image, cover, end, middle, start. id
        // keeps the last one tried, so the throw below reports the first that was missing. For
        // example, it names end_cover when cover_view exists but end_cover does not.
        int id = R.id.bottom_sheet_constraint_layout;
        ConstraintLayout bottomSheetConstraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetConstraintLayout != null) {
            id = R.id.bottom_sheet_handle;
            FrameLayout bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHandle != null) {
                id = R.id.bottom_sheet_image_view;
                ImageView bottomSheetImageView = ViewBindings.findChildViewById(rootView, id);
                if (bottomSheetImageView != null) {
                    id = R.id.cover_view;
                    View coverView = ViewBindings.findChildViewById(rootView, id);
                    if (coverView != null) {
                        id = R.id.end_cover;
                        View endCover = ViewBindings.findChildViewById(rootView, id);
                        if (endCover != null) {
                            id = R.id.middle_cover;
                            View middleCover = ViewBindings.findChildViewById(rootView, id);
                            if (middleCover != null) {
                                id = R.id.start_cover;
                                View startCover = ViewBindings.findChildViewById(rootView, id);
                                if (startCover != null) {
                                    // Only the innermost branch returns, so any missing view makes
                                    // control fall out of the nesting to the throw.
                                    return new LayoutBinding(rootView, bottomSheetConstraintLayout, bottomSheetHandle,
                                            bottomSheetImageView, coverView, endCover, middleCover, startCover);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Never reached once all seven views are found; getResourceName converts the failing id
        // into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
