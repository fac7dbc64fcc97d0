/*
 * Fills the fragment's two layout fields from views found by id in the inflated view and clears
 * them again on unbind. The target reference is nulled on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.dranenor.mobile4.screens.main.results.main.split;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.screens.main.results.main.details.ResultDetailLayout;
import com.dranenor.mobile4.screens.main.results.main.list.ResultsLayout;

import org.syrario.android.speedtest.china.R;

public class SplitResultsFragment_ViewBinding implements Unbinder {

    private SplitResultsFragment target;

    public SplitResultsFragment_ViewBinding(SplitResultsFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, naming the field in the message.
        target.mSplitResultsLayout = Utils.findRequiredViewAsType(source, R.id.split_results_layout, "field 'mSplitResultsLayout'", ResultsLayout.class);
        target.mSplitResultsDetailLayout = Utils.findRequiredViewAsType(source, R.id.split_results_detail_layout, "field 'mSplitResultsDetailLayout'", ResultDetailLayout.class);
    }

    @Override
    public void unbind() {
        SplitResultsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mSplitResultsLayout = null;
        target.mSplitResultsDetailLayout = null;
    }

}
