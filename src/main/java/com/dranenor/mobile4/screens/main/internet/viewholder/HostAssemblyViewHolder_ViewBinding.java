/*
 * Binds the four view fields of HostAssemblyViewHolder from a source view and clears them again.
 * The constructor looks up each view by id and checks its type; if a view is missing or of the
 * wrong type, the lookup fails there and names the quoted field in the error. unbind nulls the
 * four fields and the stored target.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.dranenor.mobile4.views.HostAssemblyDotsViewV2;
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem;
import com.dranenor.mobile4.views.HostProviderAssemblyProviderItem;
import com.dranenor.mobile4.views.HostProviderAssemblyServerItem;

import org.syrario.android.speedtest.china.R;

public class HostAssemblyViewHolder_ViewBinding implements Unbinder {
  private HostAssemblyViewHolder target;

  public HostAssemblyViewHolder_ViewBinding(HostAssemblyViewHolder target, View source) {
    this.target = target;

    target.mServerItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.host_assembly_item_server, "field 'mServerItem'", HostProviderAssemblyServerItem.class);
    target.mProviderItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.host_assembly_item_provider, "field 'mProviderItem'", HostProviderAssemblyProviderItem.class);
    target.mHostAssemblyDotsView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hostAssemblyDotsView, "field 'mHostAssemblyDotsView'", HostAssemblyDotsViewV2.class);
    target.mConnectionsItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.host_assembly_item_connections, "field 'mConnectionsItem'", HostProviderAssemblyConnectionsItem.class);
  }

  @Override
  public void unbind() {
    HostAssemblyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServerItem = null;
    target.mProviderItem = null;
    target.mHostAssemblyDotsView = null;
    target.mConnectionsItem = null;
  }
}
