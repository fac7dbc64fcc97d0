package com.dranenor.speedtest.app

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Observable

interface ConsentManager {

    /**
     * Pending and Unknown are kept apart from the two settled outcomes.
     */
    sealed class ConsentState {
        object ConsentStatePending : ConsentState()
        object ConsentStateAccepted : ConsentState()
        object ConsentStateDeclined : ConsentState()
        object ConsentStateUnknown : ConsentState()
    }

    /**
     * Only the two outcomes, with no pending or unknown case.
     */
    sealed class ConsentEvent {
        object ConsentEventGranted : ConsentEvent()
        object ConsentEventDenied : ConsentEvent()
    }

    fun initialize()

    val consentId: String

    val privacyPolicyVersion: String

    val isTargetingConsented: Boolean

    val isFirebaseConsented: Boolean

    fun targetingConsentStream(): Observable<Boolean>

    fun firebaseConsentStream(): Observable<Boolean>

    fun getConsentStateStream(): Observable<ConsentState>

    fun getConsentEventStream(): Observable<ConsentEvent>

    fun getConsentLoadedStream(): Observable<Boolean>

    fun getConsentRequiredStream(): Observable<Boolean>

    fun getConsentChangedStream(): Observable<Boolean>

    /**
     * The graph's per-category and per-SDK consent flags (as the OneTrust-backed implementation
     * publishes them): each emits the current flag and every change.
     */
    fun observeAdsCategoryConsentStatus(): Observable<Boolean>

    fun observeCrashlyticsConsentStatus(): Observable<Boolean>

    fun observeFirebaseAnalyticsConsentStatus(): Observable<Boolean>

    fun observeZdbbConsentStatus(): Observable<Boolean>

    /** The IAB US privacy (CCPA) string the consent SDK stored, or "" when there is none. */
    fun getCCPAString(): String

    /**
     * Both methods take the activity that hosts the shown screen.
     */
    fun showConsent(activity: AppCompatActivity)


    fun showPrivacyPolicy(activity: AppCompatActivity)
}
