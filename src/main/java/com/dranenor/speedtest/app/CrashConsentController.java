/*
 * Subscribes to the consent repository's targeting-consent stream and passes each emitted value to
 * crash collection. Crashlytics and the dev metrics logger are switched on or off together.
 * Nothing is forwarded until observeConsent is called.
 */
package com.dranenor.speedtest.app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger;

/**
 * Listens for consent changes and forwards the value to Crashlytics.
 */
public class CrashConsentController
{
    private final ConsentManager consentRepository;
    private final CrashlyticsDevMetricsLogger metricsLogger;

    public CrashConsentController(ConsentManager consentRepository, CrashlyticsDevMetricsLogger metricsLogger)
    {
        this.consentRepository = consentRepository;
        this.metricsLogger = metricsLogger;
    }

    public void observeConsent()
    {
        consentRepository.targetingConsentStream()
                .subscribeWith(new LoggingMaybeObserver<Boolean>()
                {
                    @Override
                    public void onNext(Boolean consent)
                    {
                        // Each emission flows straight through setConsent, so the latest consent
                        // value always wins.
                        setConsent(consent);
                    }
                });
    }

    private void setConsent(boolean consent)
    {
        // Both sinks get the same value in one step, which keeps them in agreement.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(consent);
        metricsLogger.setCollectionEnabled(consent);
    }
}
