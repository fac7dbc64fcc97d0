package com.dranenor.mobile4.app.data.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The remote-config flags the app reads, from the in-app defaults when nothing is fetched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseRemoteConfigManagerImplTest {

    @Test
    public void initializePublishesTheInAppDefaults() {
        FirebaseRemoteConfigManagerImpl manager = new FirebaseRemoteConfigManagerImpl(FirebaseRemoteConfig.getInstance());
        manager.initialize();
        ShadowLooper.idleMainLooper();

        assertEquals(FirebaseRemoteConfigManagerImpl.DEFAULT_WEBVIEW_URL, manager.getWebviewCardUrl().blockingFirst());
        assertEquals(FirebaseRemoteConfigManagerImpl.DEFAULT_SURVEY_TEST_BUCKET, manager.getSurveyTestBucket().blockingGet());
        assertFalse(manager.getEnablePersonalBest().blockingFirst());
        assertFalse(manager.getEnableContextualIndicator().blockingFirst());
    }
}
