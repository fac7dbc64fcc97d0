/*
 * Drives the landscape server/provider/dots header used as a HostAssemblyDelegate. ButterKnife
 * fills the three view fields from the root view in the constructor. prepareForShow() restores
 * margins and vertical offsets that an animation may have changed. show() and isHidden() then
 * toggle and read visibility. onDestroy() releases the bindings, and the view fields must not be
 * used after it.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.HostAssemblyDelegate;
import com.dranenor.mobile4.views.HostAssemblyDotsViewV2;
import com.dranenor.mobile4.views.HostProviderAssemblyProviderItem;
import com.dranenor.mobile4.views.HostProviderAssemblyServerItem;

import org.syrario.android.speedtest.china.R;

public class HostAssemblyViewHolderDelegateBucket3Landscape implements HostAssemblyDelegate {

    @BindView(R.id.host_assembly_item_server)
    HostProviderAssemblyServerItem mServerItem;
    @BindView(R.id.host_assembly_item_provider)
    HostProviderAssemblyProviderItem mProviderItem;
    @BindView(R.id.hostAssemblyDotsView)
    HostAssemblyDotsViewV2 mHostAssemblyDotsView;

    /**
     * Kept so onDestroy() can clear the bound fields; it holds the result of binding in the
     * constructor.
     */
    private final Unbinder unbinder;

    public HostAssemblyViewHolderDelegateBucket3Landscape(ViewGroup rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * Puts the provider item back at its starting position by resetting its end margin to the
     * initial dimension and its vertical translation to zero. getDimension returns pixels as a
     * float, so the cast to int truncates, for example 12.75 becomes 12.
     */
    private void resetProviderItem() {
        ConstraintLayout.LayoutParams providerItemLayoutParams =
                (ConstraintLayout.LayoutParams) mProviderItem.getLayoutParams();

        final Resources res = mProviderItem.getResources();

        providerItemLayoutParams.setMarginEnd((int) res.getDimension(R.dimen.dranenor_speedtest_host_provider_margin_initial));
        // The changed params object is set back on the view so that the new margin takes effect
        // before the layout is requested.
        mProviderItem.setLayoutParams(providerItemLayoutParams);
        mProviderItem.setTranslationY(0);
        mProviderItem.requestLayout();
    }

    /**
     * Mirrors resetProviderItem() for the server item, using the start margin instead of the end
     * margin.
     */
    private void resetServerItem() {
        ConstraintLayout.LayoutParams serverItemLayoutParams =
                (ConstraintLayout.LayoutParams) mServerItem.getLayoutParams();

        final Resources res = mServerItem.getResources();

        serverItemLayoutParams.setMarginStart((int) res.getDimension(R.dimen.dranenor_speedtest_host_provider_margin_initial));
        mServerItem.setLayoutParams(serverItemLayoutParams);
        mServerItem.setTranslationY(0);
        mServerItem.requestLayout();
    }

    /**
     * Restores all three views to their starting positions, so each showing begins from the same
     * layout whatever offsets were set before.
     */
    @Override
    public void prepareForShow() {
        resetProviderItem();
        resetServerItem();
        mHostAssemblyDotsView.setTranslationY(0);
    }

    @Override
    public boolean isDotsAnimated() {
        return true;
    }

    /**
     * Returns true only when none of the three views is VISIBLE. If even one is visible, for
     * example only the dots, the result is false.
     */
    @Override
    public boolean isHidden() {
        return mServerItem.getVisibility() != View.VISIBLE &&
                mProviderItem.getVisibility() != View.VISIBLE &&
                mHostAssemblyDotsView.getVisibility() != View.VISIBLE;
    }

    /**
     * Makes all three views visible together, which is the state that makes isHidden() return
     * false.
     */
    @Override
    public void show() {
        mServerItem.setVisibility(View.VISIBLE);
        mProviderItem.setVisibility(View.VISIBLE);
        mHostAssemblyDotsView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getServerSelectionView() {
        return mServerItem;
    }

    /**
     * Nulls the bound fields through the Unbinder, and a second call throws IllegalStateException.
     */
    @Override
    public void onDestroy() {
        unbinder.unbind();
    }

    @Override
    public long getAnimationDuration() {
        return 250L;
    }

    @Override
    public int getDotsMode(boolean isLandscape) {
        // Landscape gives 21 and any other orientation gives 11.
        return isLandscape ? 21 : 11;
    }
}
