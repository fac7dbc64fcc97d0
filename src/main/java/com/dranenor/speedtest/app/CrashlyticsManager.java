/*
 * Keeps crash reporting in step with the user's consent. initialize subscribes to the consent
 * manager's Crashlytics status, and each emitted value switches Firebase Crashlytics collection
 * and the dev-metrics logger on or off together. Nothing is switched until initialize has been
 * called.
 */
package com.dranenor.speedtest.app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranenor.framework.rx.AlarmingObserver;
import com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger;

public class CrashlyticsManager {
    private final ConsentManager mConsentManager;
    private final CrashlyticsDevMetricsLogger mLogger;

    public CrashlyticsManager(ConsentManager consentManager, CrashlyticsDevMetricsLogger logger) {
        super();

        mConsentManager = consentManager;
        mLogger = logger;
    }

    /**
     * Both are set from the same value, so they never disagree.
     */
    private void enableCrashlytics(boolean enable) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enable);
        mLogger.setEnabled(enable);
    }

    public void initialize() {
        mConsentManager.observeCrashlyticsConsentStatus()
                .subscribeWith(new AlarmingObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        enableCrashlytics(aBoolean);
                    }
                });
    }
}
