/*
 * Fills the three view fields of the landscape suite-completed delegate from a source view, and
 * clears them again on unbind.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.mobile4.views.go.GoButton;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedAdsEnabledViewHolderDelegateBucket3Landscape_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what marks the binding as spent.
     */
    private SuiteCompletedAdsEnabledViewHolderDelegateBucket3Landscape target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so a bad layout fails
     * at construction rather than at first use.
     */
    public SuiteCompletedAdsEnabledViewHolderDelegateBucket3Landscape_ViewBinding(SuiteCompletedAdsEnabledViewHolderDelegateBucket3Landscape target, View source) {
        this.target = target;

        target.mGoAgainButton = Utils.findRequiredViewAsType(source, R.id.suite_completed_go_button, "field 'mGoAgainButton'", GoButton.class);
        target.mRateProviderLayout = Utils.findRequiredViewAsType(source, R.id.rate_provider_layout, "field 'mRateProviderLayout'", ViewGroup.class);
        target.mSuiteCompletedResultsItem = Utils.findRequiredViewAsType(source, R.id.suite_completed_results, "field 'mSuiteCompletedResultsItem'", SuiteCompletedResultsItem.class);
    }

    @Override
    public void unbind() {
        SuiteCompletedAdsEnabledViewHolderDelegateBucket3Landscape target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoAgainButton = null;
        target.mRateProviderLayout = null;
        target.mSuiteCompletedResultsItem = null;
    }
}
