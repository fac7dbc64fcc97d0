/*
 * Loads one Ad Manager medium-rectangle banner as a NativeAdRequest. startRequest builds the ad
 * view and a listener, then hands the view to the AdLoader. The listener then either passes the
 * view and loader on to a NativeAdDfpBanner through succeed, or destroys both and calls fail. A
 * no-fill failure sets the flag that isLoaded reports.
 */
package com.dranenor.speedtest.nativead.google;

import android.content.Context;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dranenor.appcommon.R;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.nativead.NativeAdRequest;

public class GetAdRequestDfpBanner extends NativeAdRequest implements DfpBannerAd {
    private static final String TAG = "GetAdRequestDfpBanner";

    private final String mAdUnit;
    private final Context mContext;
    /**
     * Set to true only by a failure whose error code is ERROR_CODE_NO_FILL.
     */
    private boolean mIsAllowCascadeOnError = false;
    private AdLoader mAdLoader;
    private AdManagerAdView mPublisherAdView;
    private AdListener mAdListener;

    protected GetAdRequestDfpBanner(
            Context context,
            String adUnit,
            AdLoader loader) {
        mAdUnit = adUnit;
        mContext = context;
        mAdLoader = loader;
    }

    public boolean isLoaded() {
        return mIsAllowCascadeOnError;
    }

    /**
     * Hands the view and loader to the new ad and clears both fields, so this request no longer
     * holds or destroys them.
     */
    private NativeAdDfpBanner createNativeAd() {
        AdManagerAdView adView = mPublisherAdView;
        mPublisherAdView = null;

        AdLoader loader = mAdLoader;
        mAdLoader = null;

        return new NativeAdDfpBanner(adView, loader);
    }

    @Override
    protected void startRequest() {
        // A fresh view is created on each start, sized as a medium rectangle with the fake-native
        // background color.
        mPublisherAdView = new AdManagerAdView(mContext);
        mPublisherAdView.setAdUnitId(mAdUnit);
        mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        mPublisherAdView.setBackgroundColor(
                ResourcesCompat.getColor(mContext.getResources(),
                        R.color.dranenor_speedtest_fake_native_ad_background, null));

        mAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                // Ignores callbacks from a listener that is no longer the current one. Because the
                // field is cleared after the first result, a request cannot call succeed or fail
                // twice.
                if (GetAdRequestDfpBanner.this.mAdListener != this) {
                    return;
                }

                mAdListener = null;
                Log.d(TAG, "onAdLoaded: ");
                // Detaches the listener before the view is handed off, so later view events cannot
                // reach this request.
                mPublisherAdView.setAdListener(null);
                succeed(createNativeAd());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (GetAdRequestDfpBanner.this.mAdListener != this) {
                    return;
                }

                Log.d(TAG, "Ad fetch failed: " + error.getCode());
                if (error.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                    mIsAllowCascadeOnError = true;
                }
                mAdListener = null;
                // On failure the view and loader are destroyed and released here, since no ad
                // object takes them over.
                if (mPublisherAdView != null) {
                    mPublisherAdView.destroy();
                    mPublisherAdView = null;
                }
                if (mAdLoader != null) {
                    mAdLoader.onDestroy();
                    mAdLoader = null;
                }
                fail();
            }
        };
        // The listener is attached before the loader gets the view.
        mPublisherAdView.setAdListener(mAdListener);

        mAdLoader.attachView(mPublisherAdView);
    }

    @VisibleForTesting
    protected AdListener getAdListener() {
        return mAdListener;
    }

    @VisibleForTesting
    protected AdManagerAdView getPublisherAdView() {
        return mPublisherAdView;
    }
}
