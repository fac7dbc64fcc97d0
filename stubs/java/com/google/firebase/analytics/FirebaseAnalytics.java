// Stands in for com.google.firebase:firebase-analytics's FirebaseAnalytics (not served here):
// the calls the app makes, sending nothing anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public final class FirebaseAnalytics {

    /** The consent a user gave for one kind of storage or use. */
    public enum ConsentStatus { GRANTED, DENIED }

    /** The kinds of storage or use consent is given for. */
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    private static FirebaseAnalytics instance;

    private final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserId(String id) {
    }

    public void setUserProperty(String name, String value) {
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    /** Keeps the statuses given; later calls overwrite the types they name. */
    public synchronized void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
    }
}
