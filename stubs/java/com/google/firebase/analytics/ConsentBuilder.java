// Stands in for firebase-analytics-ktx's ConsentBuilder (not served here): collects the consent
// statuses given and hands them over as the map FirebaseAnalytics.setConsent takes.
package com.google.firebase.analytics;

import java.util.EnumMap;
import java.util.Map;

public final class ConsentBuilder {

    private final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> map =
            new EnumMap<>(FirebaseAnalytics.ConsentType.class);

    public void setAnalyticsStorage(FirebaseAnalytics.ConsentStatus status) {
        map.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, status);
    }

    public void setAdStorage(FirebaseAnalytics.ConsentStatus status) {
        map.put(FirebaseAnalytics.ConsentType.AD_STORAGE, status);
    }

    public void setAdUserData(FirebaseAnalytics.ConsentStatus status) {
        map.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, status);
    }

    public void setAdPersonalization(FirebaseAnalytics.ConsentStatus status) {
        map.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, status);
    }

    public Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> asMap() {
        return new EnumMap<>(map);
    }
}
