/*
 * Wraps a view tree built from icon_value_result_view and exposes its three required children as
 * final fields, so callers reach them without repeated lookups. inflate creates the tree and
 * passes it to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws, so an instance never holds a null child.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/icon_value_result_view (IconValueResultView): leading icon, value, and
 * the placeholder shown until the value arrives.
 */
public final class IconValueResultViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivTestResultPlaceholder;
    public final ImageView leadingIcon;
    public final O2TextView txtTestResultValue;

    private IconValueResultViewBinding(ConstraintLayout rootView, ImageView ivTestResultPlaceholder,
            ImageView leadingIcon, O2TextView txtTestResultValue) {
        this.rootView = rootView;
        this.ivTestResultPlaceholder = ivTestResultPlaceholder;
        this.leadingIcon = leadingIcon;
        this.txtTestResultValue = txtTestResultValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout parameters
     * for the root. parent may be null only when attachToParent is false, because the true case
     * calls parent.addView.
     */
    public static IconValueResultViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_value_result_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconValueResultViewBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // was missing. For example, if the placeholder is found but leading_icon is not, the
        // exception below names leading_icon.
        int id = R.id.iv_test_result_placeholder;
        ImageView ivTestResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (ivTestResultPlaceholder != null) {
            id = R.id.leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon != null) {
                id = R.id.txt_test_result_value;
                O2TextView txtTestResultValue = ViewBindings.findChildViewById(rootView, id);
                if (txtTestResultValue != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type fails here with a ClassCastException.
                    return new IconValueResultViewBinding((ConstraintLayout) rootView,
                            ivTestResultPlaceholder, leadingIcon, txtTestResultValue);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
