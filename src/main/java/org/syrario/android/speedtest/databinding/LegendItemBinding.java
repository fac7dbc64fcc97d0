/*
 * Gives typed access to one legend row's two text views. inflate builds the row from legend_item
 * and hands it to bind, which looks up both views by id and wraps them with the root, or throws if
 * either is absent. Only bind creates instances, so both public fields are always non-null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/legend_item: the percentage on its tinted background and the problem
 * label of one pie-chart legend row.
 */
public final class LegendItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final O2TextView percentageText;
    public final O2TextView problemText;

    private LegendItemBinding(LinearLayout rootView, O2TextView percentageText, O2TextView problemText) {
        this.rootView = rootView;
        this.percentageText = percentageText;
        this.problemText = problemText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LegendItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it; attaching is
        // done separately below, and a true attachToParent with a null parent fails at addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.legend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LegendItemBinding bind(View rootView) {
        // id always holds the id of the lookup being run, so when one returns null the message
        // below names that view: with percentage_text present but problem_text absent, it reports
        // problem_text.
        int id = R.id.percentage_text;
        O2TextView percentageText = ViewBindings.findChildViewById(rootView, id);
        if (percentageText != null) {
            id = R.id.problem_text;
            O2TextView problemText = ViewBindings.findChildViewById(rootView, id);
            if (problemText != null) {
                // The cast needs the layout root to be a LinearLayout, otherwise it throws
                // ClassCastException.
                return new LegendItemBinding((LinearLayout) rootView, percentageText, problemText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
