/*
 * Forwards the user's consent choices to Firebase Analytics: each time both consent streams have a
 * new value, the Firebase flag sets analytics storage and the targeting flag sets the three
 * ad-related consents.
 */
package com.dranenor.speedtest.app

import com.dranenor.mobile4.app.Initializable
import com.google.firebase.Firebase
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import io.reactivex.Observable

class ConsentAnalyticsInitializer(private val consentManager: ConsentManager) : Initializable {
    override fun initialize() {
        // zip pairs the n-th emission of each stream, so a change on one stream waits until the
        // other stream also emits.
        Observable
            .zip(
                consentManager.firebaseConsentStream(), consentManager.targetingConsentStream(),
                ::setFirebaseConsent
            )
            .subscribe()
    }

    private fun setFirebaseConsent(
        firebaseConsent: Boolean,
        targetingConsent: Boolean
    ) {
        val consentFirebase = if (firebaseConsent) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
        val consentTargeting = if (targetingConsent) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
        // Example: firebase true and targeting false give analytics storage GRANTED, and ad
        // storage, ad user data and ad personalization DENIED.
        Firebase.analytics.setConsent(
            ConsentBuilder().apply {
                setAnalyticsStorage(consentFirebase)
                setAdStorage(consentTargeting)
                setAdUserData(consentTargeting)
                setAdPersonalization(consentTargeting)
            }.asMap()
        )
        // Collection is switched on after every consent update; what may be stored is governed by
        // the consent map set just above.
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
    }
}
