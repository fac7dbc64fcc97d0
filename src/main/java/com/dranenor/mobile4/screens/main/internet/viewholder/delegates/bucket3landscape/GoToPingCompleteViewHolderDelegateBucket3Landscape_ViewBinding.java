/*
 * Binds three views from a layout into fields of a Bucket3LandscapeContentDelegate and clears them
 * again on unbind. The constructor looks each view up by id in the given source view, and unbind()
 * nulls the same fields and can succeed only once.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class GoToPingCompleteViewHolderDelegateBucket3Landscape_ViewBinding implements Unbinder {

    private Bucket3LandscapeContentDelegate target;

    public GoToPingCompleteViewHolderDelegateBucket3Landscape_ViewBinding(
            Bucket3LandscapeContentDelegate target,
            View source) {
        this.target = target;

        // Utils.findRequiredView throws if the id is missing from source, so a layout without any
        // of these three ids fails here rather than later.
        target.mProviderItem = Utils.findRequiredView(source, R.id.host_assembly_item_provider, "field 'mProviderItem'");
        target.mServerItem = Utils.findRequiredView(source, R.id.host_assembly_item_server, "field 'mServerItem'");
        target.mDotsView = Utils.findRequiredView(source, R.id.hostAssemblyDotsView, "field 'mDotsView'");
    }

    @Override
    public void unbind() {
        Bucket3LandscapeContentDelegate target = this.target;
        // A second unbind() call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mProviderItem = null;
        target.mServerItem = null;
        target.mDotsView = null;
    }
}
