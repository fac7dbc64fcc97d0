/*
 * Starts comScore analytics after consent is accepted and then keeps its consent label up to date.
 * The constructor subscribes to the ConsentManager consent-state stream, and every accepted state
 * calls startAnalytics. startAnalytics registers a publisher configuration carrying the cs_ucfr
 * label, starts the SDK with the Application and then subscribes to the comScore consent stream.
 * Each later consent value rewrites the label on that same publisher configuration and sends a
 * hidden event. The label update depends on startAnalytics having registered the configuration
 * first.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.speedtest.app.ConsentManager;

import java.util.HashMap;
import java.util.Map;

public class ComscoreAnalytics {
    private static final String PUBLISHER_ID = "COMSCORE_PUBLISHER_ID";
    private static final String APP_NAME = "Speedtest for Android";

    private static final String CONSENT_LABEL_KEY = "cs_ucfr";

    private final Application application;
    private final ConsentManager settings;

    public ComscoreAnalytics(Application application, ConsentManager settings) {
        this.settings = settings;
        this.application = application;
        subscribeToReadyEvents();
    }

    private void startAnalytics() {
        Map<String, String> consent = new HashMap<>();
        // The label is "1" when Firebase consent is given and "0" otherwise; for example,
        // isFirebaseConsented() returning false stores cs_ucfr=0.
        consent.put(CONSENT_LABEL_KEY, settings.isFirebaseConsented() ? "1" : "0");

        PublisherConfiguration publisherConfiguration = new PublisherConfiguration.Builder()
                .publisherId(PUBLISHER_ID)
                .secureTransmission(true)
                .persistentLabels(consent)
                .build();

        Analytics.getConfiguration().addClient(publisherConfiguration);
        Analytics.getConfiguration().setApplicationName(APP_NAME);
        Analytics.start(application);

        // Subscribing only after the SDK has started means updateConsentLabel can find the
        // configuration registered just above.
        subscribeToConsent();
    }

    private void subscribeToReadyEvents() {
        settings.getConsentStateStream()
                .subscribeWith(new LoggingMaybeObserver<ConsentManager.ConsentState>() {
                    @Override
                    public void onNext(ConsentManager.ConsentState state) {
                        // Any other state is ignored, so analytics stay off until an accepted
                        // state arrives.
                        if (state instanceof ConsentManager.ConsentState.ConsentStateAccepted) {
                            startAnalyticsWhenReady(ComscoreAnalytics.this);
                        }
                    }
                });
    }

    private void subscribeToConsent() {
        settings.observeComscoreConsentStatus()
                .subscribeWith(new LoggingMaybeObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean consent) {
                        applyConsent(ComscoreAnalytics.this, consent);
                    }
                });
    }

    private void updateConsentLabel(boolean consented) {
        PublisherConfiguration config =
                Analytics.getConfiguration().getPublisherConfiguration(PUBLISHER_ID);
        config.setPersistentLabel(CONSENT_LABEL_KEY, consented ? "1" : "0");
        Analytics.notifyHiddenEvent();
    }

    static void startAnalyticsWhenReady(ComscoreAnalytics comscore) {
        comscore.startAnalytics();
    }

    static void applyConsent(ComscoreAnalytics comscore, boolean consent) {
        comscore.updateConsentLabel(consent);
    }
}
