/*
 * Supplies the internet screen's delegates for a third layout variant, matching the second
 * variant's factory except for the integer resource id given to the suite-completed delegate. No
 * state is kept; each method builds and returns a new object from its arguments.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostDisplayInformationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DiscoverViewDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1.Bucket1ContentDelegate;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import org.syrario.android.speedtest.china.R;

public class Bucket3DelegateFactory implements DelegateFactory {

    @Override
    public DiscoverViewDelegate createInternetDelegate(
            ViewGroup contentView,
            GoConnectingButtonViewHolder viewHolder,
            HostDisplayInformationViewHolder hostHandler,
            AutomationUsageManager reporter) {
        // The discover delegate is returned as created, unlike the landscape form of this variant,
        // which wraps it in LandscapeInternetDelegate.
        return DiscoverViewDelegate.DiscoverViewDelegateImpl.create(
                viewHolder,
                hostHandler,
                contentView,
                reporter
        );
    }

    @Override
    public SuiteCompletedDelegate createDelegateBinding(
            HostDisplayInformationViewHolder hostHandler,
            ViewGroup contentView) {
        // Passes the id bucket_3_h1004_port, while the landscape factory passes
        // bucket_3_h1004_land instead.
        return SuiteCompletedDelegate.NativeAdDelegateImpl.create(
                hostHandler,
                R.integer.bucket_3_h1004_port,
                contentView
        );
    }

    @Override
    public ContentDelegate createContentDelegate(ViewGroup contentView, GoConnectingButtonViewHolder viewHolder) {
        // Content handling is shared with the first variant through Bucket1ContentDelegate.
        return new Bucket1ContentDelegate(viewHolder);
    }
}
