/*
 * Binds a ConstraintLayout with four children: a name label, a CircularProgressIndicator, a
 * background view and a percent label. inflate builds R.layout.view_dd_progress_indicator, adds it
 * to the parent if asked, and passes it to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first id it cannot find. getRoot returns the ConstraintLayout
 * cast inside bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.syrario.android.speedtest.china.R;

public final class ProgressIndicatorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView indicatorName;
    public final CircularProgressIndicator progressIndicator;
    public final View progressIndicatorBg;
    public final TextView progressPercent;

    private ProgressIndicatorBinding(ConstraintLayout rootView, TextView indicatorName, CircularProgressIndicator progressIndicator, View progressIndicatorBg, TextView progressPercent) {
        this.rootView = rootView;
        this.indicatorName = indicatorName;
        this.progressIndicator = progressIndicator;
        this.progressIndicatorBg = progressIndicatorBg;
        this.progressPercent = progressPercent;
    }

    /**
     * The nested checks stop at the first null; id then holds that child's id for the exception.
     */
    public static ProgressIndicatorBinding bind(View view) {
        int id = R.id.indicator_name;
        TextView indicatorName = (TextView)ViewBindings.findChildViewById(view, R.id.indicator_name);
        if(indicatorName != null) {
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(view, R.id.progress_indicator);
            if(progressIndicator != null) {
                id = R.id.progress_indicator_bg;
                // Not cast, so any view type under this id passes the check.
                View progressIndicatorBg = ViewBindings.findChildViewById(view, R.id.progress_indicator_bg);
                if(progressIndicatorBg != null) {
                    id = R.id.progress_percent;
                    TextView progressPercent = (TextView)ViewBindings.findChildViewById(view, R.id.progress_percent);
                    if(progressPercent != null) {
                        // The root is cast to ConstraintLayout only after all four children were
                        // found.
                        return new ProgressIndicatorBinding(((ConstraintLayout)view), indicatorName, progressIndicator, progressIndicatorBg, progressPercent);
                    }
                }
            }
        }
        // getResourceName converts the failing numeric id to its name for the message.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }

    public static ProgressIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The last argument is false so inflate returns the new view; parent only shapes its
        // layout params.
        View view = inflater.inflate(R.layout.view_dd_progress_indicator, parent, false);
        if(attachToParent) {
            // parent must be non-null here, or addView throws.
            parent.addView(view);
        }
        return ProgressIndicatorBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
