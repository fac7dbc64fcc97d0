/*
 * Supplies delegates for the landscape form of the third layout variant. The discover delegate
 * from DiscoverViewDelegateImpl.create is wrapped in a LandscapeInternetDelegate that adds
 * landscape steps around it. The suite-completed delegate gets the id bucket_3_h1004_land. Content
 * goes to a Bucket3LandscapeContentDelegate, which, unlike the other variants, also receives the
 * content view.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostDisplayInformationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DiscoverViewDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedDelegate;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import org.syrario.android.speedtest.china.R;

public class Bucket3LandscapeDelegateFactory implements DelegateFactory {

  @Override
  public DiscoverViewDelegate createInternetDelegate(
          ViewGroup contentView,
          GoConnectingButtonViewHolder viewHolder,
          HostDisplayInformationViewHolder hostHandler,
          AutomationUsageManager reporter) {
    // Builds the shared delegate first so the wrapper has something to forward to; the same view
    // holder and content view are passed to both.
    DiscoverViewDelegate delegate = DiscoverViewDelegate.DiscoverViewDelegateImpl.create(
            viewHolder,
            hostHandler,
            contentView,
            reporter
    );

    return new LandscapeInternetDelegate(delegate, viewHolder, contentView);
  }

  @Override
  public SuiteCompletedDelegate createDelegateBinding(
          HostDisplayInformationViewHolder hostHandler,
          ViewGroup contentView) {
    return SuiteCompletedDelegate.NativeAdDelegateImpl.create(
            hostHandler,
            R.integer.bucket_3_h1004_land,
            contentView
    );
  }

  @Override
  public ContentDelegate createContentDelegate(ViewGroup contentView, GoConnectingButtonViewHolder viewHolder) {
    return new Bucket3LandscapeContentDelegate(contentView, viewHolder);
  }
}
