/*
 * Runs the native ad manager under Robolectric. The policy always allows showing and loading and
 * names only the DFP source. The banner request factory gets a loader manager whose loaders log an
 * attach as "a" and a destroy as "d". Starting tracking makes one load; a config change reported
 * through the listener the manager registers on the policy makes another. The test expects no
 * loaded ad and the log "adad", which means that after each load the loader is destroyed before
 * the next request attaches.
 */
package com.dranenor.speedtest.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.IHandlerImpl;
import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.app.AppConfigurationHandler;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;
import com.dranenor.speedtestengine.config.AdConfig;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The end-of-test ad: the "dfp" source's banner request, answered "no fill" by the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndOfTestAdTest {

    static class Policy implements NativeAdPolicy {
        /**
         * Set by the manager through addListener; removeListener leaves it unchanged, and the test
         * uses it to report a config change.
         */
        Listener listener;
        @Override public boolean shouldShow() { return true; }
        @Override public boolean isLoadAllowed() { return true; }
        /**
         * A single source, so each request goes through the DFP factory.
         */
        @Override public List<String> getSources() { return Collections.singletonList(NativeAdRequestFactory.DFP); }
        /**
         * Always 0, so the count does not grow across the two loads.
         */
        @Override public int getFailureCount() { return 0; }
        @Override public void onShown() { }
        @Override public void onImpression() { }
        @Override public void addListener(Listener listener) { this.listener = listener; }
        @Override public void removeListener(Listener listener) { }
    }

    @Test
    public void noFillReleasesTheLoaderAndLetsTheNextPolicyChangeRequestAgain() {
        // Work posted through this handler runs when the test drains the main looper.
        IHandler handler = new IHandlerImpl(new Handler(Looper.getMainLooper()));
        AppConfigurationHandler config = new AppConfigurationHandler(handler);
        AdConfig adConfig = new AdConfig();
        adConfig.setDfpNativeAdUnit("/0000/eot");
        // Hands the configuration handler an ad config with a DFP native ad unit set.
        config.onConfiguration(adConfig, Integer.MIN_VALUE);
        StringBuilder calls = new StringBuilder();
        // The supplier is called for each new loader; every loader it makes logs to the same
        // builder.
        AdLoaderManager loaders = new AdLoaderManager(() -> new AdLoader() {
            @Override public void attachView(AdManagerAdView adView) {
                calls.append("a");
                // Sends a plain request built by the Google Mobile Ads library; the test expects
                // no ad to come back.
                adView.loadAd(new AdManagerAdRequest.Builder().build());
            }
            @Override public void onStart() { }
            @Override public void onStop() { }
            @Override public void onDestroy() { calls.append("d"); }
        });
        DfpBannerRequestFactory dfp = new DfpBannerRequestFactory(RuntimeEnvironment.getApplication(), config, loaders);
        Policy policy = new Policy();
        NativeAdManager ads = new NativeAdManager(new NativeAdRequestFactory(handler, dfp), policy,
                new AdDisplay.Publisher.Impl());
        // Drains the work queued while the objects were built, before dfp.start().
        shadowOf(Looper.getMainLooper()).idle();
        dfp.start();

        // The first load; the drain after it lets the posted work finish.
        ads.startTracking();
        shadowOf(Looper.getMainLooper()).idle();
        // The second load, started through the listener the manager registered on the policy.
        policy.listener.onConfigChanged();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ads.getLoadedAd());
        // "a" then "d", twice: each loader is destroyed before the next one is attached.
        assertEquals("adad", calls.toString());
    }
}
