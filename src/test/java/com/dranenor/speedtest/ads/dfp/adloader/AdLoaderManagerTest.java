/*
 * Checks the order of lifecycle calls AdLoaderManager passes to a loader wrapped in
 * StateGuardedAdLoader. Recorder appends one letter per call: a for attachView, s for onStart, p
 * for onStop, d for onDestroy. The resulting string shows both the order and the count of calls.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dranenor.framework.Lifecycle;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The fragment's ad loader manager drives each loader through its state guard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoaderManagerTest {

    static class Recorder implements AdLoader {
        final StringBuilder calls = new StringBuilder();
        @Override public void attachView(AdManagerAdView adView) { calls.append("a"); }
        @Override public void onStart() { calls.append("s"); }
        @Override public void onStop() { calls.append("p"); }
        @Override public void onDestroy() { calls.append("d"); }
    }

    @Test
    public void loaderHandedOutWhileStartedStartsOnceAndIsDestroyed() {
        Recorder recorder = new Recorder();
        AdLoaderManager manager = new AdLoaderManager(() -> new StateGuardedAdLoader(recorder));
        Lifecycle lifecycle = AdLoaderManager.lifecycleFor(manager);
        lifecycle.onStart();
        // The loader is created after the first onStart, with the manager already started.
        manager.createLoader();
        lifecycle.onStart();
        lifecycle.onDestroy();
        // "sd" means one start across the two onStart calls, then the destroy. There is no attach,
        // and no stop, since onStop never ran.
        assertEquals("sd", recorder.calls.toString());
    }
}
