/*
 * Binds a heading layout whose root is a ConstraintLayout holding a text view and a tooltip image.
 * Both children are looked up by id, and binding stops with an exception if either is absent;
 * callers then reach the children through public fields and the root through getRoot.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class HeadingTooltipBinding implements ViewBinding {
    public final O2TextView headingText;
    private final ConstraintLayout rootView;
    public final ImageView tooltipIcon;

    private HeadingTooltipBinding(ConstraintLayout rootView, O2TextView headingText, ImageView tooltipIcon) {
        this.rootView = rootView;
        this.headingText = headingText;
        this.tooltipIcon = tooltipIcon;
    }

    public static HeadingTooltipBinding bind(View view) {
        // missingId tracks which id is being looked for, so the exception below names the first
        // required view not found. For example, a layout with the heading but no tooltip leaves it
        // at R.id.iv_tooltip.
        int missingId = R.id.heading_text;
        O2TextView headingText = (O2TextView) ViewBindings.findChildViewById(view, R.id.heading_text);
        if (headingText != null) {
            missingId = R.id.iv_tooltip;
            ImageView tooltipIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tooltip);
            if (tooltipIcon != null) {
                return new HeadingTooltipBinding((ConstraintLayout) view, headingText, tooltipIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
