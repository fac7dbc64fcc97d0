/*
 * Binds the server item, the provider item and the dots view of
 * HostAssemblyViewHolderDelegateBucket3Landscape from a source view. It also clears them on
 * unbind. The constructor fills the package-private fields that the delegate's @BindView
 * annotations name. unbind() may run only once.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.HostAssemblyDotsViewV2;
import com.dranenor.mobile4.views.HostProviderAssemblyProviderItem;
import com.dranenor.mobile4.views.HostProviderAssemblyServerItem;

import org.syrario.android.speedtest.china.R;

public class HostAssemblyViewHolderDelegateBucket3Landscape_ViewBinding implements Unbinder {

    private HostAssemblyViewHolderDelegateBucket3Landscape target;

    public HostAssemblyViewHolderDelegateBucket3Landscape_ViewBinding(
            HostAssemblyViewHolderDelegateBucket3Landscape target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or if the found view cannot be cast to
        // the requested class. A layout mismatch therefore fails at bind time.
        target.mServerItem = Utils.findRequiredViewAsType(source, R.id.host_assembly_item_server, "field 'mServerItem'", HostProviderAssemblyServerItem.class);
        target.mProviderItem = Utils.findRequiredViewAsType(source, R.id.host_assembly_item_provider, "field 'mProviderItem'", HostProviderAssemblyProviderItem.class);
        target.mHostAssemblyDotsView = Utils.findRequiredViewAsType(source, R.id.hostAssemblyDotsView, "field 'mHostAssemblyDotsView'", HostAssemblyDotsViewV2.class);
    }

    @Override
    public void unbind() {
        HostAssemblyViewHolderDelegateBucket3Landscape target = this.target;
        // Clearing target first makes any later unbind() call fail with this exception instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the delegate's references to the views after unbinding.
        target.mServerItem = null;
        target.mProviderItem = null;
        target.mHostAssemblyDotsView = null;
    }
}
