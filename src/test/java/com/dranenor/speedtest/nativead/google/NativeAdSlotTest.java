/*
 * Checks that NativeAdLayout, given the listener of a NativeAdDfpBanner, moves the banner's
 * AdManagerAdView into its ad_container and hides the loading view, and that clearNativeAd
 * detaches that view again. The AdLoader does nothing, so only the placement of views is
 * exercised.
 */
package com.dranenor.speedtest.nativead.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdLayout;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.syrario.android.speedtest.china.R;

/** The end-of-test slot shows the loaded banner in its container and takes it out again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdSlotTest {

    @Test
    public void setAdPutsTheBannerInTheContainerAndClearTakesItOut() {
        Application app = RuntimeEnvironment.getApplication();
        AdManagerAdView adView = new AdManagerAdView(app);
        // Each loader callback is empty, so the banner wraps the view without loading anything.
        NativeAdDfpBanner ad = new NativeAdDfpBanner(adView, new AdLoader() {
            @Override public void attachView(AdManagerAdView view) { }
            @Override public void onStart() { }
            @Override public void onStop() { }
            @Override public void onDestroy() { }
        });
        NativeAdLayout slot = new NativeAdLayout(app);
        // The layout inflates its own children, so the container can be looked up straight after
        // construction.
        ViewGroup container = slot.findViewById(R.id.ad_container);

        slot.setNativeAd(ad.getNativeAdListener());
        assertEquals(container, adView.getParent());
        // Once an ad is set, the loading view is gone.
        assertEquals(View.GONE, slot.findViewById(R.id.loading_view).getVisibility());

        slot.clearNativeAd();
        // Clearing removes the ad view from the container, leaving it with no parent.
        assertNull(adView.getParent());
    }
}
