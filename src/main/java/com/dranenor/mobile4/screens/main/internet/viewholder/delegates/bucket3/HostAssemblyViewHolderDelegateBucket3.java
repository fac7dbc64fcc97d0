/*
 * Controls this bucket's host assembly root. prepareForShow clears its vertical translation, show
 * makes it visible, and isHidden checks for the INVISIBLE state. It also returns the bound server
 * selection view and fixed animation settings. onDestroy releases the ButterKnife bindings, after
 * which both bound views are null.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.HostAssemblyDelegate;

import org.syrario.android.speedtest.china.R;

public class HostAssemblyViewHolderDelegateBucket3 implements HostAssemblyDelegate {

    @BindView(R.id.hostAssembly_constraintLayout)
    ViewGroup mHostAssemblyRoot;
    @BindView(R.id.host_assembly_item_server)
    View mServerSelectionView;

    private final Unbinder unbinder;

    public HostAssemblyViewHolderDelegateBucket3(ViewGroup rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void prepareForShow() {
        // Zero puts the root back at its laid-out position, removing any collapsed offset applied
        // to it.
        mHostAssemblyRoot.setTranslationY(0);
    }

    @Override
    public boolean isHidden() {
        // Only INVISIBLE counts as hidden, so a GONE root reports not hidden, while show makes it
        // VISIBLE in both cases.
        return mHostAssemblyRoot.getVisibility() == View.INVISIBLE;
    }

    @Override
    public void show() {
        mHostAssemblyRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public long getAnimationDuration() {
        // This value is fixed, and isDotsAnimated always returns true for this class.
        return 300;
    }

    @Override
    public View getServerSelectionView() {
        return mServerSelectionView;
    }

    @Override
    public boolean isDotsAnimated() {
        return true;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
    }

    @Override
    public int getDotsMode(boolean hasDownload) {
        return hasDownload ? 21 : 11;
    }
}
