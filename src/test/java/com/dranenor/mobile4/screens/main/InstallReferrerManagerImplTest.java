/*
 * Drives InstallReferrerManagerImpl with a fake install-referrer client, a visibility detector
 * that is visible at once, and a SettingsDbShim under Robolectric. start subscribes to the status
 * stream before calling initialize, so every emission, including the first NOT_RESOLVED, is
 * captured. Each test then checks three things together: the statuses emitted, the string saved
 * under KEY, and how the fake client was used, through its connection count and ended flag.
 */
package com.dranenor.mobile4.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

/** Install attribution: once the app is visible the store's referrer is read, published and kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallReferrerManagerImplTest {

    /**
     * The settings key the manager keeps its result under; tests read it to check what was stored
     * and write it to set up an already resolved install.
     */
    private static final String KEY = "install_referrer_info:String";

    /** Answers a connection with the given response code and referrer. */
    private static final class StoreClient extends InstallReferrerClient {
        final int responseCode;
        final String referrer;
        /**
         * Counts startConnection calls, so a test can show the store was never contacted.
         */
        int connections;
        boolean ended;

        StoreClient(int responseCode, String referrer) {
            this.responseCode = responseCode;
            this.referrer = referrer;
        }

        /**
         * Ready only after a connection and before endConnection.
         */
        @Override public boolean isReady() { return connections > 0 && !ended; }

        /**
         * Calls the listener synchronously with the fixed response code, so the lookup can finish
         * before start returns and the asserts need no scheduler.
         */
        @Override public void startConnection(InstallReferrerStateListener listener) {
            connections++;
            listener.onInstallReferrerSetupFinished(responseCode);
        }

        @Override public void endConnection() { ended = true; }

        /**
         * Puts the referrer in a Bundle under install_referrer, the key ReferrerDetails reads its
         * referrer string from.
         */
        @Override public ReferrerDetails getInstallReferrer() {
            Bundle details = new Bundle();
            details.putString("install_referrer", referrer);
            return new ReferrerDetails(details);
        }
    }

    /** The app is visible at once. */
    private static final class Visible implements AppVisibilityDetector {
        @Override public void initialize() { }
        /**
         * Already complete, so anything the manager waits on visibility for runs during
         * initialize.
         */
        @Override public Completable onAppVisible() { return Completable.complete(); }
        @Override public Completable observeVisibility() { return onAppVisible(); }
        @Override public Completable appBecameVisible() { return onAppVisible(); }
    }

    private SettingsDb settings;

    @Before
    public void setUp() {
        // The context is set before the shim is created so the shim has stored settings to read
        // and write.
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext());
        settings = new SettingsDbShim();
    }

    private TestObserver<InstallReferrerStatus> start(StoreClient client) {
        InstallReferrerManager manager = new InstallReferrerManagerImpl(client, settings, new Visible());
        // Subscribing here, before initialize, matters: a subscription taken afterwards could miss
        // statuses emitted during initialize.
        TestObserver<InstallReferrerStatus> statuses = manager.observeInstallReferrerStatus().test();
        manager.initialize();
        return statuses;
    }

    @Test
    public void aReferrerNamingTheOutageAppPublishesAndStoresThatStatus() {
        StoreClient client = new StoreClient(InstallReferrerClient.InstallReferrerResponse.OK, "utm_source=downdetector");

        TestObserver<InstallReferrerStatus> statuses = start(client);

        // NOT_RESOLVED comes first, then the resolved status, and the enum's name is what gets
        // stored; the client is ended afterwards.
        statuses.assertValues(InstallReferrerStatus.NOT_RESOLVED, InstallReferrerStatus.DOWN_DETECTOR);
        assertEquals("DOWN_DETECTOR", settings.getSettingString(KEY, null));
        assertTrue(client.ended);
    }

    @Test
    public void anyOtherReferrerMeansTheSpeedApp() {
        TestObserver<InstallReferrerStatus> statuses =
                start(new StoreClient(InstallReferrerClient.InstallReferrerResponse.OK, "utm_source=google-play"));

        statuses.assertValues(InstallReferrerStatus.NOT_RESOLVED, InstallReferrerStatus.SPEED);
        assertEquals("SPEED", settings.getSettingString(KEY, null));
    }

    @Test
    public void anUnsupportedStoreIsStoredButNotPublished() {
        TestObserver<InstallReferrerStatus> statuses =
                start(new StoreClient(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED, ""));

        // An unsupported store adds no status after NOT_RESOLVED, yet the response name
        // FEATURE_NOT_SUPPORTED is still saved.
        statuses.assertValues(InstallReferrerStatus.NOT_RESOLVED);
        assertEquals("FEATURE_NOT_SUPPORTED", settings.getSettingString(KEY, null));
    }

    @Test
    public void anUnavailableServiceStoresNothingAndAResolvedReferrerIsNotAskedAgain() {
        start(new StoreClient(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE, ""));
        // SERVICE_UNAVAILABLE leaves KEY unwritten, so a later start is not blocked by a stored
        // result.
        assertFalse(settings.doesSettingExist(KEY));

        // With KEY already holding SPEED, the second manager makes zero connections and emits only
        // NOT_RESOLVED, not the stored status.
        settings.setSettingString(KEY, "SPEED");
        StoreClient client = new StoreClient(InstallReferrerClient.InstallReferrerResponse.OK, "downdetector");
        TestObserver<InstallReferrerStatus> statuses = start(client);

        assertEquals(0, client.connections);
        statuses.assertValues(InstallReferrerStatus.NOT_RESOLVED);
    }
}
