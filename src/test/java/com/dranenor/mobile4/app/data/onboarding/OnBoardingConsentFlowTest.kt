/*
 * Runs the onboarding flow manager with all four version rules, the real consent manager and real
 * settings. It records the onboarding states, the consent states and the consentStatus attribute
 * written to event loggers. Each test first stores any earlier consent or onboarding progress. It
 * then initializes the flow and the consent manager in a chosen order, asks for the page after
 * welcome and idles the main looper. The order of the initialize calls shows in the published
 * states. Consent changes arrive through the update broadcast, which moves the flow from the
 * banner on to the location rationale.
 */
package com.dranenor.mobile4.app.data.onboarding

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.ReactiveConfigManager
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRuleV28
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRuleV29
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRuleV30
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRuleV31
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRule
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRuleBackground
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRuleForegroundLocation
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRulePhone
import com.dranenor.mobile4.app.onboarding.OnBoardingSettingsImpl
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl
import com.dranenor.mobile4.app.permission.PermissionsAccountingImpl
import com.dranenor.mobile4.app.permission.PermissionsUtilsImpl
import com.dranenor.mobile4.app.privacy.ConsentManagerImpl
import com.dranenor.mobile4.app.privacy.OTSdkWrapperImpl
import com.dranenor.mobile4.app.privacy.OneTrustConfig
import com.dranenor.mobile4.app.privacy.UpdateToCmpRepositoryImpl
import com.dranenor.speedtest.ads.LegacyCmpRepositoryImp
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Onboarding's consent step as the graph builds it: OnBoardingFlowManagerImpl with the four
 * version rules over ConsentManagerImpl, which runs the consent SDK (its stand-in keeps choices
 * locally and sends no broadcast, so the test sends the SDK's consent-updated broadcast).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingConsentFlowTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Latest value per attribute name as set on the recording logger; a removed attribute reads as
     * null.
     */
    private val attributes = mutableMapOf<String, String?>()
    /**
     * A new settings store for each test, created after the context is set. The consent manager
     * and every flow built in that test share it.
     */
    private lateinit var settingsDb: SettingsDbShim
    private lateinit var otSdk: OTPublishersHeadlessSDK
    private lateinit var consent: ConsentManagerImpl
    /**
     * Counts subscriptions to fetchInitialConfig. isConfigured reports true once the count is
     * above zero.
     */
    private var configFetches = 0

    @Before
    fun setUp() {
        StaticSettingsDb.setContext(app)
        settingsDb = SettingsDbShim()
        // Kept so the tests can save consent choices on the SDK directly.
        otSdk = OTPublishersHeadlessSDK(app)
        consent = ConsentManagerImpl(
            app,
            OTSdkWrapperImpl(app, otSdk, OneTrustConfig("en", "app-domain", "cdn")),
            LegacyOnboardingRepositoryImpl(app),
            UpdateToCmpRepositoryImpl(settingsDb),
            LegacyCmpRepositoryImp(app, settingsDb, false)
        )
        // Registered in every setUp. The attributes map it fills is what the consent-status
        // assertions read.
        EventLogger.addEventLogger(object : O2EventLogger {
            override fun getName(): String = "recording"
            override fun setUserId(userId: String?) = Unit
            override fun setAttribute(attrName: String, attrValue: String?) {
                attributes[attrName] = attrValue
            }
            override fun removeAttribute(attrName: String) {
                attributes.remove(attrName)
            }
            override fun addEvent(eventName: String, attrs: Map<String, Any?>) = Unit
        })
    }

    private fun flow(): OnBoardingFlowManagerImpl {
        // Initialized before the rules and the request manager receive it.
        val checker = PermissionsManagerImpl(app).also { it.initialize() }
        val settings = OnBoardingSettingsImpl(settingsDb, LegacyOnboardingRepositoryImpl(app))
        val utils = PermissionsUtilsImpl()
        val permissionRules: List<PermissionPromptRule> = listOf(
            PermissionPromptRuleForegroundLocation(settings),
            PermissionPromptRulePhone(checker, settings),
            PermissionPromptRuleBackground()
        )
        // The user opt-in is held in a field. The Single and the Completable read or write it only
        // when subscribed.
        val optIn = object : BGReportManagerUserPrefs {
            var value = false
            override fun getUserOptIn(): Single<Boolean> = Single.fromCallable { value }
            override fun setUserOptIn(optInValue: Boolean): Completable = Completable.fromAction { value = optInValue }
        }
        // fetchInitialConfig counts only when subscribed. isConfigured takes a snapshot of the
        // count at call time, because Single.just evaluates its argument immediately.
        val config = object : ReactiveConfigManager {
            override fun fetchInitialConfig(): Completable = Completable.fromAction { configFetches++ }
            override fun isConfigured(): Single<Boolean> = Single.just(configFetches > 0)
        }
        // The four version rules get the same helpers, settings, consent manager and permission
        // rules. The V29 rule takes the last two in the other order.
        return OnBoardingFlowManagerImpl(
            listOf(
                OnBoardingPromptRuleV28(utils, checker, settings, consent, permissionRules),
                OnBoardingPromptRuleV29(utils, checker, settings, permissionRules, consent),
                OnBoardingPromptRuleV30(utils, checker, settings, consent, permissionRules),
                OnBoardingPromptRuleV31(utils, checker, settings, consent, permissionRules)
            ),
            consent,
            OnBoardingStatePublisherImpl(),
            PermissionRequestManagerImpl(PermissionsAccountingImpl(app, checker, settingsDb), checker, app),
            checker,
            optIn,
            config,
            settings
        )
    }

    @Test
    fun firstStartShowsTheConsentBannerThenTheLocationRationale() {
        val flow = flow()
        // Subscribed before initialize, so the starting NotInitialized value is captured.
        val states = flow.onBoardingState().test()
        val consentStates = consent.getConsentStateStream().test()

        // Here the flow is initialized before the consent manager, and no InitializationSucceed
        // state appears. The next test reverses the order and gets one.
        flow.initialize()
        consent.initialize()
        flow.requestNextPageAfterWelcome()
        shadowOf(Looper.getMainLooper()).idle()
        // With no stored consent, the flow goes from welcome through loading to the consent
        // banner.
        assertEquals(
            listOf(OnBoardingState.NotInitialized, OnBoardingState.Welcome, OnBoardingState.Loading, OnBoardingState.Banner),
            states.values()
        )
        // Before any choice is made, the logged consent status is undetermined.
        assertEquals("undetermined", attributes["consentStatus"])

        // The user accepts in the banner; the SDK saves the choice and announces it.
        otSdk.saveConsent("Banner - Allow All")
        // The looper is idled after sending so that registered receivers get the broadcast.
        app.sendBroadcast(Intent("OTConsentUpdated"))
        shadowOf(Looper.getMainLooper()).idle()

        // Once consent is given, the flow moves on to the foreground location rationale.
        assertEquals(OnBoardingState.ForegroundPermissionsRationale, states.values().last())
        assertEquals("consented", attributes["consentStatus"])
        // Allow All through the banner still leaves targeting consent false as the consent manager
        // reports it.
        assertFalse(consent.isTargetingConsented)
        // Pending comes first, then Accepted after the broadcast, with nothing in between.
        assertEquals(
            listOf(ConsentManager.ConsentState.ConsentStatePending, ConsentManager.ConsentState.ConsentStateAccepted),
            consentStates.values()
        )
    }

    @Test
    fun answeredConsentGoesStraightToTheRationaleAndRejectionIsReported() {
        // Consent answered on an earlier start: both categories refused.
        otSdk.updatePurposeConsent("C0002", false)
        // Both purposes are refused before saving, so the stored answer exists before either
        // manager starts.
        otSdk.updatePurposeConsent("C0004", false)
        otSdk.saveConsent("Preference Center - Confirm")
        val flow = flow()
        val states = flow.onBoardingState().test()
        val targeting = consent.targetingConsentStream().test()

        consent.initialize()
        flow.initialize()
        flow.requestNextPageAfterWelcome()
        shadowOf(Looper.getMainLooper()).idle()

        // Consent is already answered, so there is no Banner state: loading leads straight to the
        // rationale.
        assertEquals(
            listOf(
                OnBoardingState.NotInitialized,
                // The consent SDK had started before the flow: its state is published first.
                OnBoardingState.InitializationSucceed,
                OnBoardingState.Welcome,
                OnBoardingState.Loading,
                OnBoardingState.ForegroundPermissionsRationale
            ),
            states.values()
        )
        // A stored answer means the banner is not due.
        assertFalse(consent.shouldShowBanner())
        // Refused purposes are logged as rejected. The targeting stream emits a single false, and
        // the current consent state is Declined.
        assertEquals("rejected", attributes["consentStatus"])
        targeting.assertValue(false)
        assertEquals(ConsentManager.ConsentState.ConsentStateDeclined, consent.getConsentStateStream().blockingFirst())
    }

    @Test
    fun completedOnboardingOnlyFetchesTheConfig() {
        // The settings key, type suffix included, that marks onboarding as finished. It is set
        // before the flow is built.
        settingsDb.setSettingBoolean("onboarding_completed:Boolean", true)
        val flow = flow()
        val states = flow.onBoardingState().test()

        // No page request or looper idling is needed, because initialize alone fetches the config
        // and reaches the completed state.
        flow.initialize()

        // The config is fetched exactly once.
        assertEquals(1, configFetches)
        assertEquals(OnBoardingState.OnBoardingCompleted, states.values().last())
        // A fresh settings object over the same store still reports the welcome page as the
        // current page.
        assertEquals(OnboardingStatePage.WELCOME_PAGE, OnBoardingSettingsImpl(settingsDb, LegacyOnboardingRepositoryImpl(app)).currentPage)
    }
}
