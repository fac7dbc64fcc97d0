/*
 * Drives GoogleAdvertisingIdPref with a real visibility monitor and one of two queries: the Play
 * services query, or a lambda that counts its calls. Each case subscribes to gaidStateObservable
 * before initialize, so every published GAIDState is captured. Initializing and then starting one
 * activity leads to two queries, and the last published state carries the queried id and limit
 * flag.
 */
package com.dranenor.speedtest.app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.app.AppVisibilityMonitor;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The advertising-id state the ads and privacy code read, from the Play services lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleAdvertisingIdPrefTest {

    /**
     * A new monitor bound to the application, so activity starts inside a case reach the pref.
     */
    private static AppVisibilityMonitor visibilityMonitor() {
        Application app = ApplicationProvider.getApplicationContext();
        AppVisibilityMonitor monitor = AppVisibilityMonitor.create();
        monitor.initialize(app);
        return monitor;
    }

    @Test
    public void withoutPlayServicesTheIdIsNotSupported() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The real query goes to Play services, and here the result is the not-supported state.
        GoogleAdvertisingIdPref pref = new GoogleAdvertisingIdPref(new GoogleAdvertisingIdQueryImpl(app));
        TestObserver<GoogleAdvertisingIdPref.GAIDState> states = pref.gaidStateObservable().test();

        pref.initialize(visibilityMonitor());

        // The case waits for the first state instead of reading it at once, since the lookup may
        // finish on another thread.
        states.awaitCount(1);
        GoogleAdvertisingIdPref.GAIDState state = states.values().get(0);
        assertFalse(state.isSupported());
        assertNull(state.getGAID());
        assertEquals(GoogleAdvertisingIdPref.GAIDState.createNotSupported(), state);
    }

    @Test
    public void becomingVisibleQueriesAgainAndPublishesTheId() {
        AdvertisingIdClient.Info info = new AdvertisingIdClient.Info("id-1", true);
        // An array cell, so the lambda can increment a count it captured.
        int[] queries = {0};
        GoogleAdvertisingIdPref pref = new GoogleAdvertisingIdPref(() -> {
            queries[0]++;
            return Single.just(info);
        });
        TestObserver<GoogleAdvertisingIdPref.GAIDState> states = pref.gaidStateObservable().test();

        pref.initialize(visibilityMonitor());
        // Only create and start are run; the start is the visibility change that brings the second
        // query.
        Robolectric.buildActivity(Activity.class).create().start();

        assertEquals(2, queries[0]);
        GoogleAdvertisingIdPref.GAIDState last = states.values().get(states.values().size() - 1);
        assertEquals("id-1", last.getGAID());
        // The second Info argument, true, comes back as limited ad tracking enabled.
        assertEquals(true, last.isLimitedAdTrackingEnabled());
    }
}
