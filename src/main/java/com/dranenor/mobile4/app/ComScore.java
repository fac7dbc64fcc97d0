/*
 * Starts the Analytics SDK only after the consent manager reports a successful initialization,
 * then keeps the SDK's consent label in step with later consent changes. The constructor
 * subscribes to the initialization state. On InitializationSucceed, initSDK sets the consent label
 * from the current status, registers the publisher configuration and starts the SDK, and only then
 * subscribes to consent updates. Each update rewrites the label and sends a hidden event. Both
 * subscriptions use AlarmingObserver and reach the instance through the two static helpers.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.dranenor.framework.rx.AlarmingObserver;
import com.dranenor.speedtest.app.ConsentManager;

import java.util.HashMap;

public class ComScore {
    private static final String PUBLISHER_ID = "YOUR_COMSCORE_PUBLISHER_ID";
    private static final String CONSENT_KEY = "cs_ucfr";
    private static final String REPORT_NAME = "Example App for Android";

    private final ConsentManager mConsentManager;
    private final Application mApp;

    public ComScore(Application application, ConsentManager consentManager) {
        mConsentManager = consentManager;
        mApp = application;

        registerForCMPInitialization();
    }

    static void startSdkOnInitialization(ComScore wrapper) {
        wrapper.initSDK();
    }

    static void propagateConsentChange(ComScore wrapper, boolean accepted) {
        wrapper.updateUserConsent(accepted);
    }

    private void initSDK() {
        HashMap<String, String> persistentLabels = new HashMap<String, String>();
        // The consent label is stored as the string "1" when consent is granted and "0" otherwise,
        // the same mapping updateUserConsent uses.
        persistentLabels.put(CONSENT_KEY, mConsentManager.getComscoreConsentStatus() ? "1" : "0");

        PublisherConfiguration config = new PublisherConfiguration.Builder()
                .publisherId(PUBLISHER_ID)
                .secureTransmission(true)
                .persistentLabels(persistentLabels)
                .build();

        Analytics.getConfiguration().addClient(config);
        Analytics.getConfiguration().setApplicationName(REPORT_NAME);

        Analytics.start(mApp);

        // Consent updates are registered only after start, because updateUserConsent looks up the
        // publisher configuration that addClient registered above.
        registerForConsentUpdates();
    }

    private void registerForCMPInitialization() {
        mConsentManager
                .initializationState()
                .subscribeWith(new AlarmingObserver<ConsentManager.InitializationState>() {
            @Override
            public void onNext(ConsentManager.InitializationState state) {
                // Other initialization states are ignored, so the SDK is never started unless
                // initialization succeeds.
                if (state instanceof ConsentManager.InitializationState.InitializationSucceed) {
                    startSdkOnInitialization(ComScore.this);
                }
            }
        });
    }

    private void registerForConsentUpdates() {
        mConsentManager
                .observeComscoreConsentStatus()
                .subscribeWith(new AlarmingObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean accepted) {
                        propagateConsentChange(ComScore.this, accepted);
                    }
                });
    }

    private void updateUserConsent(boolean accepted) {
        Analytics.getConfiguration()
                .getPublisherConfiguration(PUBLISHER_ID)
                .setPersistentLabel(CONSENT_KEY, accepted ? "1" : "0");
        Analytics.notifyHiddenEvent();
    }
}
