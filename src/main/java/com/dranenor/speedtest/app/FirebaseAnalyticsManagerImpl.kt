package com.dranenor.speedtest.app

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.a
import com.google.firebase.analytics.b
import com.google.firebase.c
import io.reactivex.Observable

class FirebaseAnalyticsManagerImpl(
    private val consentManager: ConsentManager
) : FirebaseAnalyticsManager {

    override fun initialize() {
        // zip pairs each analytics emission with an ads emission by position, so a change in only
        // one waits for the other.
        Observable.zip(
            consentManager.observeFirebaseAnalyticsConsentStatus(),
            consentManager.observeAdsCategoryConsentStatus()
        ) { analyticsAllowed, adsAllowed ->
            val analyticsStorage = if (
                analyticsAllowed
            ) FirebaseAnalytics.a.GRANTED else FirebaseAnalytics.a.DENIED
            // The ads decision is applied to three of the storage settings below.
            val adsStorage = if (
                adsAllowed
            ) FirebaseAnalytics.a.GRANTED else FirebaseAnalytics.a.DENIED

            a.a(c.a).c(
                b().apply {
                    e(analyticsStorage)
                    c(adsStorage)
                    d(adsStorage)
                    b(adsStorage)
                }.a()
            )

            // Runs on every paired emission, after the consent storage has been updated.
            a.a(c.a).b(true)
        }.subscribe()
    }
}
