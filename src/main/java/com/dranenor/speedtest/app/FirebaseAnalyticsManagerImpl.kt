/*
 * Pushes the user's analytics and ads consent choices into Firebase Analytics. initialize pairs
 * the two consent streams from ConsentManager, turns each boolean into a GRANTED or DENIED status,
 * applies them, and then enables collection. Nothing is applied until both streams have emitted at
 * least once.
 */
package com.dranenor.speedtest.app

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.Firebase
import io.reactivex.Observable

class FirebaseAnalyticsManagerImpl(
    private val consentManager: ConsentManager
) : FirebaseAnalyticsManager {

    override fun initialize() {
        // zip pairs values by position, so settings are reapplied only when both streams have
        // produced a new value, not when just one of them changes.
        Observable.zip(
            consentManager.observeFirebaseAnalyticsConsentStatus(),
            consentManager.observeAdsCategoryConsentStatus()
        ) { analyticsAllowed, adsAllowed ->
            val analyticsStorage = if (
                analyticsAllowed
            ) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
            val adsStorage = if (
                adsAllowed
            ) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED

            Firebase.analytics.setConsent(
                ConsentBuilder().apply {
                    setAnalyticsStorage(analyticsStorage)
                    setAdStorage(adsStorage)
                    // The single ads flag drives ad storage, ad user data and ad personalization
                    // together, so three of the four consent types always match.
                    setAdUserData(adsStorage)
                    setAdPersonalization(adsStorage)
                }.asMap()
            )

            Firebase.analytics.setAnalyticsCollectionEnabled(true)
        }.subscribe()
    }
}
