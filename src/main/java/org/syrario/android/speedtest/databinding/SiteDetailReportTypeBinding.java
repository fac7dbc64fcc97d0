/*
 * Holds the three ProgressIndicatorView children of an already inflated LinearLayout so callers
 * can fill them without looking them up. The private constructor leaves bind as the only way to
 * build one; bind checks the ids in a fixed order and stops at the first miss.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.screens.main.downdetector.sitedetail.ProgressIndicatorView;

import org.syrario.android.speedtest.china.R;

/**
 * The site detail page's report types section: the three largest report shares.
 */
public final class SiteDetailReportTypeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressIndicatorView firstIndicator;
    public final ProgressIndicatorView secondIndicator;
    public final ProgressIndicatorView thirdIndicator;

    private SiteDetailReportTypeBinding(LinearLayout rootView, ProgressIndicatorView firstIndicator, ProgressIndicatorView secondIndicator, ProgressIndicatorView thirdIndicator) {
        this.rootView = rootView;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.thirdIndicator = thirdIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks each view up by id; the first one missing ends the bind with its name. */
    public static SiteDetailReportTypeBinding bind(View view) {
        int id;
        id = R.id.first_indicator;
        ProgressIndicatorView firstIndicator = ViewBindings.findChildViewById(view, id);
        if (firstIndicator != null) {
            id = R.id.second_indicator;
            ProgressIndicatorView secondIndicator = ViewBindings.findChildViewById(view, id);
            if (secondIndicator != null) {
                id = R.id.third_indicator;
                ProgressIndicatorView thirdIndicator = ViewBindings.findChildViewById(view, id);
                if (thirdIndicator != null) {
                    // The cast comes only after every lookup succeeds, so a root that is not a
                    // LinearLayout throws ClassCastException instead of the missing-view message.
                    return new SiteDetailReportTypeBinding((LinearLayout) view, firstIndicator, secondIndicator, thirdIndicator);
                }
            }
        }
        // id still holds the last id tried: if first_indicator is found but second_indicator is
        // not, the message names second_indicator and third_indicator is never searched.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
