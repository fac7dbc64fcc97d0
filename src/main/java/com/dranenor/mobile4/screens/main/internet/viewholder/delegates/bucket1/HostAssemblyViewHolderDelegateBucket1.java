/*
 * Supplies HostAssemblyViewHolder with a visibility check and show call for the assembly's root
 * layout, a fixed dots mode for each direction, a 300 ms animation duration and the server
 * touch-target view, and releases its view bindings on destroy.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.HostAssemblyDelegate;

import org.syrario.android.speedtest.china.R;

public class HostAssemblyViewHolderDelegateBucket1 implements HostAssemblyDelegate {

    @BindView(R.id.hostAssembly_constraintLayout)
    ViewGroup mHostAssemblyRoot;
    @BindView(R.id.host_assembly_server_item_touch_target)
    View mServerSelectionView;

    /**
     * Kept so onDestroy can release the bound views; using the views after that is not supported.
     */
    private final Unbinder unbinder;
    public HostAssemblyViewHolderDelegateBucket1(ViewGroup root) {
        this.unbinder = ButterKnife.bind(this, root);
    }

    @Override
    public boolean isHidden() {
        // Only INVISIBLE counts as hidden, so a GONE root reports visible and
        // ensureDelegateVisible will not show it.
        return mHostAssemblyRoot.getVisibility() == View.INVISIBLE;
    }

    @Override
    public void prepareForShow() {
        // no op
    }

    @Override
    public void show() {
        mHostAssemblyRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isDotsAnimated() {
        // Always false here.
        return false;
    }

    @Override
    public long getAnimationDuration() {
        return 300;
    }

    @Override
    public int getDotsMode(boolean isShow) {
        if(isShow){
            return 11;
        } else {
            return 21;
        }
    }

    @Override
    public View getServerSelectionView() {
        return mServerSelectionView;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
    }
}
