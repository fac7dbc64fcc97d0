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
     * What happened with the consent screens: Idle until the consent SDK's view is dismissed.
     */
    sealed class ConsentEvent {
        object Idle : ConsentEvent()
        object SdkViewDismissed : ConsentEvent()
    }

    /** Where the consent SDK's start stands: not started, started, failed, or no answer in time. */
    sealed class InitializationState {
        object NotInitialized : InitializationState()
        object InitializationSucceed : InitializationState()
        object InitializationFailed : InitializationState()
        object InitializationTimedOut : InitializationState()
    }

    fun initialize()

    fun initializationState(): Observable<InitializationState>

    fun consentEvents(): Observable<ConsentEvent>

    val isTargetingConsented: Boolean

    val isFirebaseConsented: Boolean

    fun targetingConsentStream(): Observable<Boolean>

    fun firebaseConsentStream(): Observable<Boolean>

    fun getConsentStateStream(): Observable<ConsentState>

    fun getConsentRequiredStream(): Observable<Boolean>

    /**
     * The graph's per-category and per-SDK consent flags (as the OneTrust-backed implementation
     * publishes them): each emits the current flag and every change.
     */
    fun observeAdsCategoryConsentStatus(): Observable<Boolean>

    fun observeAnalyticsCategoryConsentStatus(): Observable<Boolean>

    fun observeComscoreConsentStatus(): Observable<Boolean>

    fun observeCrashlyticsConsentStatus(): Observable<Boolean>

    fun observeFirebaseAnalyticsConsentStatus(): Observable<Boolean>

    fun observeZdbbConsentStatus(): Observable<Boolean>

    /** The IAB US privacy (CCPA) string the consent SDK stored, or "" when there is none. */
    fun getCCPAString(): String

    fun getComscoreConsentStatus(): Boolean

    /** The consent script the SDK gives for web views, or "" when it has none. */
    fun getOtConsentJSForWebView(): String

    /** Whether the consent banner still has to be shown (no choice made yet). */
    fun shouldShowBanner(): Boolean

    fun showBanner(activity: AppCompatActivity)

    fun showPreferenceCenter(activity: AppCompatActivity)

    /** Takes the activity that hosts the shown screen. */
    fun showConsent(activity: AppCompatActivity)
}
