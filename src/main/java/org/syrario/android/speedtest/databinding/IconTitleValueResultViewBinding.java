/*
 * Binds a ConstraintLayout result view made of a leading icon, a title, a value, and a placeholder
 * image with its unit text. inflate builds the view from its layout resource and hands the root to
 * bind. bind checks the five children in nested ifs and builds the object only if all are found; a
 * miss falls through to one NullPointerException naming the id that failed.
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
 * View binding of layout/icon_title_value_result_view: leading icon, title, value, and the
 * placeholder with its unit shown until the value arrives.
 */
public final class IconTitleValueResultViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView leadingIcon;
    public final ImageView placeholder;
    public final O2TextView placeholderUnit;
    public final O2TextView title;
    public final O2TextView value;

    private IconTitleValueResultViewBinding(ConstraintLayout rootView, ImageView leadingIcon,
            ImageView placeholder, O2TextView placeholderUnit, O2TextView title, O2TextView value) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.placeholder = placeholder;
        this.placeholderUnit = placeholderUnit;
        this.title = title;
        this.value = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is told not to attach, so the returned view is the layout root itself; addView
     * attaches it only when asked, which needs a non-null parent.
     */
    public static IconTitleValueResultViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_title_value_result_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTitleValueResultViewBinding bind(View rootView) {
        // id is reassigned before each lookup; on a miss the nested ifs exit with id still set to
        // the failed lookup.
        int id = R.id.leading_icon;
        ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon != null) {
            id = R.id.placeholder;
            ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder != null) {
                id = R.id.placeholder_unit;
                O2TextView placeholderUnit = ViewBindings.findChildViewById(rootView, id);
                if (placeholderUnit != null) {
                    id = R.id.title;
                    O2TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.value;
                        O2TextView value = ViewBindings.findChildViewById(rootView, id);
                        if (value != null) {
                            // The ConstraintLayout cast runs last, after all five children are
                            // found; a root of another class fails with ClassCastException.
                            return new IconTitleValueResultViewBinding((ConstraintLayout) rootView,
                                    leadingIcon, placeholder, placeholderUnit, title, value);
                        }
                    }
                }
            }
        }
        // For example, if title is absent, value is never tried, id stays R.id.title, and the
        // message ends with id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
