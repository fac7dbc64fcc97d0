/*
 * Builds FirebaseRemoteConfigManagerImpl twice. The first time nothing is fetched, and the test
 * checks the in-app defaults. The second time remoteconfig.url names a local server, and the test
 * polls until the fetched webview URL appears. Idling the main looper under Robolectric runs work
 * that was posted there. The survey bucket keeps its default value in both cases.
 */
package com.dranenor.mobile4.app.data.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranenor.speedtestengine.StandInServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The remote-config flags the app reads: the in-app defaults while nothing is fetched, then the
 * values fetched from the stand-in server named by remoteconfig.url.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseRemoteConfigManagerImplTest {

    @Test
    public void initializePublishesTheDefaultsThenTheServersValues() throws Exception {
        FirebaseRemoteConfigManagerImpl manager = new FirebaseRemoteConfigManagerImpl(FirebaseRemoteConfig.getInstance());
        manager.initialize();
        // Runs the work queued on the main looper before the values are read.
        ShadowLooper.idleMainLooper();

        assertEquals(FirebaseRemoteConfigManagerImpl.DEFAULT_WEBVIEW_URL, manager.getWebviewCardUrl().blockingFirst());
        assertEquals(FirebaseRemoteConfigManagerImpl.DEFAULT_SURVEY_TEST_BUCKET, manager.getSurveyTestBucket().blockingGet());
        // The Downdetector pro flag defaults to off.
        assertFalse(manager.observeDowndetectorProEnabled().blockingFirst());

        try (StandInServer server = StandInServer.start()) {
            // Set before the second manager is built and initialized, so that manager fetches from
            // this server.
            System.setProperty("remoteconfig.url", server.url("/remoteconfig"));
            FirebaseRemoteConfigManagerImpl fetched = new FirebaseRemoteConfigManagerImpl(FirebaseRemoteConfig.getInstance());
            fetched.initialize();
            String article = server.url("/articles/speed-tips.html");
            // Polls up to 200 times at 50 ms, about 10 seconds. The looper is idled each time so
            // that results posted to it are delivered.
            for (int i = 0; i < 200 && !article.equals(fetched.getWebviewCardUrl().blockingFirst()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(article, fetched.getWebviewCardUrl().blockingFirst());
            // The fetched values turn the pro flag on. The survey bucket still equals its default.
            assertTrue(fetched.observeDowndetectorProEnabled().blockingFirst());
            assertEquals(FirebaseRemoteConfigManagerImpl.DEFAULT_SURVEY_TEST_BUCKET, fetched.getSurveyTestBucket().blockingGet());
        } finally {
            // Cleared in finally, so a failed assertion does not leave the URL set for later
            // tests.
            System.clearProperty("remoteconfig.url");
        }
    }
}
