/*
 * Supplies the delegates for one layout variant of the internet screen, each call building a new
 * object while the factory itself holds no state. The discover delegate comes from the shared
 * DiscoverViewDelegateImpl.create, content goes to a Bucket1ContentDelegate, and the
 * suite-completed delegate gets this variant's integer resource id.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1;

import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostDisplayInformationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DelegateFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DiscoverViewDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedDelegate;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import org.syrario.android.speedtest.china.R;

public class Bucket1DelegateFactory implements DelegateFactory {

  @Override
  public DiscoverViewDelegate createInternetDelegate(
          ViewGroup contentView,
          GoConnectingButtonViewHolder viewHolder,
          HostDisplayInformationViewHolder hostHandler,
          AutomationUsageManager reporter) {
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
    // Passes the resource id bucket_1_h509_port itself, not a resolved integer;
    // NativeAdDelegateImpl.create decides how that id is read.
    return SuiteCompletedDelegate.NativeAdDelegateImpl.create(
            hostHandler,
            R.integer.bucket_1_h509_port,
            contentView
    );
  }

  @Override
  public ContentDelegate createContentDelegate(ViewGroup contentView, GoConnectingButtonViewHolder viewHolder) {
    // Returns a fresh Bucket1ContentDelegate on every call, built from the button view holder.
    return new Bucket1ContentDelegate(viewHolder);
  }
}
