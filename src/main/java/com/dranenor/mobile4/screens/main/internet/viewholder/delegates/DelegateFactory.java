/*
 * Each method returns a delegate for the same bucket from the tab's root content view and the view
 * holders it needs, so one factory yields a matching set of discover, suite-completed and content
 * delegates.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostDisplayInformationViewHolder;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

/** Builds the speed-test tab's delegates for one screen-size bucket (one implementation per bucket). */
public interface DelegateFactory {
    /**
     * Only this delegate also receives the automation usage manager.
     */
    DiscoverViewDelegate createInternetDelegate(ViewGroup contentView,
                                                GoConnectingButtonViewHolder viewHolder,
                                                HostDisplayInformationViewHolder hostHandler,
                                                AutomationUsageManager reporter);

    /**
     * Note the argument order: host holder first, then the content view, unlike the other two
     * methods.
     */
    SuiteCompletedDelegate createDelegateBinding(HostDisplayInformationViewHolder hostHandler,
                                                 ViewGroup contentView);

    ContentDelegate createContentDelegate(ViewGroup contentView, GoConnectingButtonViewHolder viewHolder);
}
