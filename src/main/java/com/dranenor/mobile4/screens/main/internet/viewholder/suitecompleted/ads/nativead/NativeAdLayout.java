/*
 * A ConstraintLayout that inflates its own children through view binding and hosts one native ad.
 * setNativeAd attaches a NativeAdListener to the ad container, and clearNativeAd or detaching from
 * the window detaches it again. The close and remove-ads buttons report to optional listeners.
 * Tapping close replaces the ad area with a remove-ads message and button, and restoreAdViews
 * switches back.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranenor.speedtest.nativead.NativeAdListener;

import org.syrario.android.speedtest.databinding.NativeAdLayoutBinding;

public class NativeAdLayout extends ConstraintLayout implements NativeAdView {

    private NativeAdLayoutBinding binding;

    // Fields set by the old ButterKnife form, NativeAdLayout_ViewBinding; this view binds through NativeAdLayoutBinding.
    View mPlaceholder;
    android.view.ViewGroup mContainer;
    View mCloseAdsButton;
    View mCloseAdsButtonTouchableArea;
    android.widget.TextView mDisableAdsTextView;
    com.dranenor.mobile4.views.PillButtonV2 mRemoveAdsButtons;

    /**
     * The last ad passed to setNativeAd, or null after removeNativeAd. setNativeAd overwrites it
     * without detaching the previous ad, so callers clear it first.
     */
    private NativeAdListener nativeAd;
    @Nullable
    private OnCloseAdListener onCloseAdListener;
    @Nullable
    private OnRemovedAdsSelectedListener onRemovedAdsSelectedListener;

    public NativeAdLayout(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdLayout(@NonNull Context context,
                          @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdLayout(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the parent places the inflated views inside this layout.
        binding = NativeAdLayoutBinding.inflate(LayoutInflater.from(context), this);
        // Animates the visibility changes made by dismissAd, restoreAdViews and setAdVisible.
        this.setLayoutTransition(new LayoutTransition());
        binding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAd();
            }
        });
        binding.removeAdsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter removes this listener when purchases are unavailable, and a tap
                // then does nothing.
                if (onRemovedAdsSelectedListener != null) {
                    onRemovedAdsSelectedListener.onRemovedAdsSelected();
                }
            }
        });
    }

    /**
     * Notifies the listener first. It then hides the close control and ad container with
     * INVISIBLE, which keeps their space, and shows the remove-ads message and button. The ad
     * itself stays attached.
     */
    private void dismissAd() {
        if (onCloseAdListener != null) {
            onCloseAdListener.onCloseAd();
        }
        binding.closeButton.setVisibility(INVISIBLE);
        binding.closeLabel.setVisibility(INVISIBLE);
        binding.adContainer.setVisibility(INVISIBLE);
        binding.removeAdsMessage.setVisibility(VISIBLE);
        binding.removeAdsButton.setVisibility(VISIBLE);
    }

    private void removeNativeAd() {
        // The field is cleared before detaching, so a second call finds null and does nothing, for
        // example clearNativeAd followed by onDetachedFromWindow.
        NativeAdListener currentAd = nativeAd;
        if (currentAd != null) {
            nativeAd = null;
            currentAd.detachAd(binding.adContainer);
        }
    }

    @Override
    public void showLoadingState() {
        binding.loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void setAdVisible(boolean adVisible) {
        // Uses GONE, unlike dismissAd, so a hidden close control takes no space; the ad container
        // is left unchanged.
        binding.closeLabel.setVisibility(adVisible ? VISIBLE : GONE);
        binding.closeButton.setVisibility(adVisible ? VISIBLE : GONE);
    }

    public void restoreAdViews() {
        binding.closeButton.setVisibility(VISIBLE);
        binding.closeLabel.setVisibility(VISIBLE);
        binding.adContainer.setVisibility(VISIBLE);
        binding.removeAdsMessage.setVisibility(GONE);
        binding.removeAdsButton.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before the superclass call, so the ad is detached while the container is still
        // attached to the window.
        removeNativeAd();
        super.onDetachedFromWindow();
    }

    @Override
    public void clearNativeAd() {
        removeNativeAd();
    }

    @Override
    public void setNativeAd(@NonNull NativeAdListener nativeAd) {
        // Attaches the ad before storing the reference and hides the loading view only afterwards.
        // If attachAd throws, nativeAd keeps its previous value and loading stays visible.
        nativeAd.attachAd(binding.adContainer);
        this.nativeAd = nativeAd;
        binding.loadingView.setVisibility(GONE);
    }

    @Override
    public void setOnCloseAdListener(@Nullable OnCloseAdListener onCloseAdListener) {
        this.onCloseAdListener = onCloseAdListener;
    }

    @Override
    public void setOnRemovedAdsSelectedListener(@Nullable OnRemovedAdsSelectedListener onRemovedAdsSelectedListener) {
        this.onRemovedAdsSelectedListener = onRemovedAdsSelectedListener;
    }
}
