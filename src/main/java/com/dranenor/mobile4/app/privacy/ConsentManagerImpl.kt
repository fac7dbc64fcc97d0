package com.dranenor.mobile4.app.privacy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import java.util.concurrent.atomic.AtomicBoolean

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository
import com.dranenor.mobile4.app.privacy.OTSdkWrapperImpl.OTId
import com.dranenor.speedtest.ads.LegacyCmpRepository
import com.dranenor.speedtest.app.ConsentManager

import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Publishes OneTrust initialization state, consent events and per-group and per-SDK consent flags.
 * Each flag is true only when the SDK reports 1.
 */
class ConsentManagerImpl(
    private val context: Context,
    private val otSdkWrapper: OTSdkWrapper,
    private val legacyOnboardingRepository: LegacyOnboardingRepository,
    private val updateToCmpRepository: UpdateToCmpRepository,
    private val legacyCmpRepository: LegacyCmpRepository
) : ConsentManager {

    internal val mInitStatusSubject = BehaviorSubject
        .create<ConsentManager.InitializationState>()
    private val mEventsSubject = BehaviorSubject.create<ConsentManager.ConsentEvent>()
    private val analyticsCategoryConsentStatusSubject = BehaviorSubject.create<Boolean>()
    private val adsCategoryConsentStatusSubject = BehaviorSubject.create<Boolean>()
    private val firebaseAnalyticsConsentStatusSubject = BehaviorSubject.create<Boolean>()
    private val crashlyticsConsentStatusSubject = BehaviorSubject.create<Boolean>()
    private val zdbbConsentStatusSubject = BehaviorSubject.create<Boolean>()
    private val comscoreConsentStatusSubject = BehaviorSubject.create<Boolean>()
    private val broadcastListenerRegistered = AtomicBoolean(false)

    /**
     * This runs on every construction until migrateUsers() marks migration complete, because only
     * that method sets the flag.
     */
    init {
        // Reset legacy consent statuses for users not yet migrated to the CMP
        if (legacyOnboardingRepository.isLegacyOnboardingComplete &&
            !updateToCmpRepository.isMigrationComplete()
        ) {
            legacyCmpRepository.clearConsentStatuses()
            sendConsentStatus(ConsentStatus.UNDETERMINED)
        }
        // Starting states are published at construction, before initialize() can move them on.
        mInitStatusSubject.onNext(ConsentManager.InitializationState.NotInitialized)
        mEventsSubject.onNext(ConsentManager.ConsentEvent.Idle)
    }

    override fun initializationState(): Observable<ConsentManager.InitializationState> {
        return mInitStatusSubject
    }

    override fun initialize() {
        // After a failure or timeout, calling again restarts the SDK with a fresh timer. Once
        // initialization has succeeded, this does nothing.
        if (mInitStatusSubject.value != ConsentManager.InitializationState.InitializationSucceed) {
            // The timer is started before the SDK so that either callback can cancel it.
            initOtSdk(startTimer())
        }
    }

    override fun getCCPAString(): String {
        // An absent or null value comes back as an empty string.
        return PreferenceManager
            .getDefaultSharedPreferences(context)
            .getString(CCPA_US_PRIVACY_KEY, "")
            .orEmpty()
    }

    override fun getComscoreConsentStatus(): Boolean {
        return getConsentStatusForSdk(OTId.COMSCORE)
    }

    override fun getOtConsentJSForWebView(): String {
        return otSdkWrapper.getOtConsentJSForWebView().orEmpty()
    }

    override fun observeAdsCategoryConsentStatus(): Observable<Boolean> {
        return adsCategoryConsentStatusSubject
    }

    override fun observeAnalyticsCategoryConsentStatus(): Observable<Boolean> {
        return analyticsCategoryConsentStatusSubject
    }

    override fun observeComscoreConsentStatus(): Observable<Boolean> {
        return comscoreConsentStatusSubject
    }

    override fun observeCrashlyticsConsentStatus(): Observable<Boolean> {
        return crashlyticsConsentStatusSubject
    }

    override fun observeFirebaseAnalyticsConsentStatus(): Observable<Boolean> {
        return firebaseAnalyticsConsentStatusSubject
    }

    override fun observeZdbbConsentStatus(): Observable<Boolean> {
        return zdbbConsentStatusSubject
    }

    override fun shouldShowBanner(): Boolean {
        return otSdkWrapper.shouldShowBanner()
    }

    override fun showBanner(activity: AppCompatActivity) {
        otSdkWrapper.showBannerUI(activity)
    }

    override fun showPreferenceCenter(activity: AppCompatActivity) {
        otSdkWrapper.showPreferenceCenterUI(activity)
    }

    override fun consentEvents(): Observable<ConsentManager.ConsentEvent> {
        return mEventsSubject
    }

    // The other generation's names for the same consent (its stream callers read targeting as the
    // ads group, and a settled consent as CONSENTED/REJECTED in sendConsentStatusAnalytics).

    /**
     * Whether the user's choice is still to be made: the onboarding rules open the consent page on
     * it, and the settings page shows the privacy centre only to an accepted user not opted out.
     */
    override val isTargetingConsented: Boolean
        get() = otSdkWrapper.shouldShowBanner()

    override val isFirebaseConsented: Boolean
        get() = getConsentStatusForSdk(OTId.FIREBASEANALYTICS)

    override fun targetingConsentStream(): Observable<Boolean> = adsCategoryConsentStatusSubject

    override fun firebaseConsentStream(): Observable<Boolean> = firebaseAnalyticsConsentStatusSubject

    /**
     * One state per publish of the statuses: Pending while a group has no choice (-1), Accepted
     * when a group is granted, else Declined.
     */
    override fun getConsentStateStream(): Observable<ConsentManager.ConsentState> =
        analyticsCategoryConsentStatusSubject.map {
            val analytics = otSdkWrapper.getConsentStatusForGroupId(OTId.ANALYTICSGROUP.id)
            val ads = otSdkWrapper.getConsentStatusForGroupId(OTId.ADSGROUP.id)
            when {
                analytics == -1 || ads == -1 -> ConsentManager.ConsentState.ConsentStatePending
                analytics == 1 || ads == 1 -> ConsentManager.ConsentState.ConsentStateAccepted
                else -> ConsentManager.ConsentState.ConsentStateDeclined
            }
        }

    /** Once the SDK's start has ended: whether the user still has to choose (the banner is due). */
    override fun getConsentRequiredStream(): Observable<Boolean> =
        mInitStatusSubject
            .filter { it !is ConsentManager.InitializationState.NotInitialized }
            .map { it is ConsentManager.InitializationState.InitializationSucceed && otSdkWrapper.shouldShowBanner() }

    override fun showConsent(activity: AppCompatActivity) {
        showBanner(activity)
    }

    /**
     * - Init OneTrust SDK.
     * - On success, migrates legacy users before publishing the initialization state.
     * - On success or failure, the consent status of each group and SDK is published.
     * - If no response arrives within the timeout, a timed-out state is published.
     */
    private fun initOtSdk(timer: CountDownTimer) {
        if (broadcastListenerRegistered.compareAndSet(false, true)) {
            registerBroadcastListener()
        }
        otSdkWrapper.startSDK(object : OTCallback {
            override fun onFailure(otResponse: OTResponse) {
                // Cancelling keeps a timed-out state from following a real response. A response
                // arriving after the timeout still replaces the timed-out state.
                timer.cancel()
                mInitStatusSubject.onNext(ConsentManager.InitializationState.InitializationFailed)
                publishConsentStatuses()
            }

            override fun onSuccess(otResponse: OTResponse) {
                timer.cancel()
                // Migrate the users before receiving the latest consent status.
                migrateUsers()
                // Published after migration so that observers reacting to success read the
                // migrated consent.
                mInitStatusSubject.onNext(ConsentManager.InitializationState.InitializationSucceed)
                // Publish initial consent status values
                publishConsentStatuses()
            }
        })
    }

    private fun isNonProtectedUser(): Boolean {
        // A missing ruleDetails yields false, which treats the user as protected. getString throws
        // if ruleDetails has no name. Matching "opt out" ignores case.
        val rules = otSdkWrapper.getDomainInfo().optJSONObject("ruleDetails")?.getString("name")
        return rules?.contains("opt out", true) ?: false
    }

    /**
     * Migrates users who completed the legacy onboarding flow.
     * Migration will be done only for non-protected users.
     * Creating two separate group consent for Analytics and Ads from explicit preferences
     * obtained using legacy flow.
     * Setting saved consent based on user preference for each group.
     */
    internal fun migrateUsers() {
        // Same condition as the init block. Both stop applying once migration is marked complete.
        if (legacyOnboardingRepository.isLegacyOnboardingComplete &&
            !updateToCmpRepository.isMigrationComplete()
        ) {
            if (isNonProtectedUser()) {
                // Any legacy preference other than 2 counts as consent.
                val analyticsConsent = legacyCmpRepository.getUserExplicitAdvancedTrackingPref() != 2
                val adsConsent = legacyCmpRepository.getUserExplicitBehavioralAdsPref() != 2
                // Ads consent is the first argument. For example, an ads pref of 2 and a tracking
                // pref of 1 migrate as ads=false, analytics=true.
                otSdkWrapper.migrateConsent(adsConsent, analyticsConsent)
            }
            // Protected users are marked complete too, so a later successful start does not
            // attempt migration again.
            updateToCmpRepository.markMigrationComplete()
        }
    }

    /**
     * Publishes the consent statuses to respective subjects.
     */
    internal fun publishConsentStatuses() {
        // Both 0 (denied) and -1 (none) publish false. sendConsentStatusAnalytics reads the raw
        // values to tell them apart.
        analyticsCategoryConsentStatusSubject.onNext(
            getConsentStatusForGroup(OTId.ANALYTICSGROUP)
        )
        adsCategoryConsentStatusSubject.onNext(
            getConsentStatusForGroup(OTId.ADSGROUP)
        )
        firebaseAnalyticsConsentStatusSubject.onNext(
            getConsentStatusForSdk(OTId.FIREBASEANALYTICS)
        )
        crashlyticsConsentStatusSubject.onNext(
            getConsentStatusForSdk(OTId.CRASHLYTICS)
        )
        zdbbConsentStatusSubject.onNext(
            getConsentStatusForSdk(OTId.ZDBB)
        )
        comscoreConsentStatusSubject.onNext(
            getConsentStatusForSdk(OTId.COMSCORE)
        )
        // Runs on every publish, including after a failed start and on each consent update
        // broadcast.
        sendConsentStatusAnalytics()
    }

    private fun getConsentStatusForSdk(sdkId: OTId): Boolean {
        // OneTrust returns 1 for consent granted, 0 for consent denied and -1 for no consent being present.
        return otSdkWrapper.getConsentStatusForSDKId(sdkId.id) == 1
    }

    private fun getConsentStatusForGroup(groupId: OTId): Boolean {
        return otSdkWrapper.getConsentStatusForGroupId(groupId.id) == 1
    }

    /**
     * Registered before startSDK is called. Each "OTConsentUpdated" broadcast emits
     * SdkViewDismissed, then republishes every status.
     */
    private fun registerBroadcastListener() {
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mEventsSubject.onNext(ConsentManager.ConsentEvent.SdkViewDismissed)
                publishConsentStatuses()
            }
        }

        // 4 is ContextCompat.RECEIVER_NOT_EXPORTED
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            IntentFilter("OTConsentUpdated"),
            4
        )
    }

    private fun sendConsentStatusAnalytics() {
        val analyticsConsentStatus = otSdkWrapper
            .getConsentStatusForGroupId(OTId.ANALYTICSGROUP.id)
        val adsConsentStatus = otSdkWrapper
            .getConsentStatusForGroupId(OTId.ADSGROUP.id)
        when {
            // A missing status takes priority: analytics 1 with ads -1 reports UNDETERMINED.
            analyticsConsentStatus == -1 ||
                adsConsentStatus == -1 ->
                sendConsentStatus(ConsentStatus.UNDETERMINED)

            // One granted group is enough: analytics 0 with ads 1 reports CONSENTED. REJECTED
            // remains when neither value is -1 or 1, e.g. both 0.
            analyticsConsentStatus == 1 ||
                adsConsentStatus == 1 ->
                sendConsentStatus(ConsentStatus.CONSENTED)

            else -> sendConsentStatus(ConsentStatus.REJECTED)
        }
    }

    private fun startTimer(): CountDownTimer {
        // Fires once after 5000 ms. The ticks every 500 ms do nothing.
        return object : CountDownTimer(5000, 500) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                mInitStatusSubject.onNext(ConsentManager.InitializationState.InitializationTimedOut)
            }
        }.apply {
            start()
        }
    }

    companion object {
        private const val CCPA_US_PRIVACY_KEY = "IABUSPrivacy_String"
    }
}
