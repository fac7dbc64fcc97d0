/*
 * Binds the same three views, with the same ids, into a
 * HostAssemblyViewHolderDelegateBucket3Landscape target. These are the server item, the provider
 * item and the dots view. The constructor looks each one up by id and type in the source view.
 * unbind() nulls the fields and throws if it is called again.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.HostAssemblyDotsViewV2;
import com.dranenor.mobile4.views.HostProviderAssemblyProviderItem;
import com.dranenor.mobile4.views.HostProviderAssemblyServerItem;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedViewHolderDelegateBucket3Landscape_ViewBinding implements Unbinder {

    private HostAssemblyViewHolderDelegateBucket3Landscape target;

    public SuiteCompletedViewHolderDelegateBucket3Landscape_ViewBinding(
            HostAssemblyViewHolderDelegateBucket3Landscape target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or if the view is not of the class
        // given. Binding either succeeds for all three fields or stops at the first failure.
        target.mServerItem = Utils.findRequiredViewAsType(source, R.id.host_assembly_item_server, "field 'mServerItem'", HostProviderAssemblyServerItem.class);
        target.mProviderItem = Utils.findRequiredViewAsType(source, R.id.host_assembly_item_provider, "field 'mProviderItem'", HostProviderAssemblyProviderItem.class);
        target.mHostAssemblyDotsView = Utils.findRequiredViewAsType(source, R.id.hostAssemblyDotsView, "field 'mHostAssemblyDotsView'", HostAssemblyDotsViewV2.class);
    }

    @Override
    public void unbind() {
        HostAssemblyViewHolderDelegateBucket3Landscape target = this.target;
        // The target reference is cleared before the fields, so a repeated call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServerItem = null;
        target.mProviderItem = null;
        target.mHostAssemblyDotsView = null;
    }
}
