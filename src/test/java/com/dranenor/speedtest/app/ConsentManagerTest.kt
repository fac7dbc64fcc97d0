/*
 * Builds ConsentManagerImpl over a real OTPublishersHeadlessSDK, a SettingsDb on its own
 * "consent-test" preferences and a legacy onboarding that is not complete. Log is registered with
 * EventLogger when each test instance is built and removed after each test, so the consentStatus
 * attribute read comes from that test's logger. Streams are subscribed with TestObservers before
 * the step that should make them emit. The Robolectric main looper is idled after broadcasts,
 * clicks and dialogs so that queued work has run before the checks.
 */
package com.dranenor.speedtest.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository
import com.dranenor.mobile4.app.privacy.ConsentManagerImpl
import com.dranenor.mobile4.app.privacy.OTSdkWrapperImpl
import com.dranenor.mobile4.app.privacy.OneTrustConfig
import com.dranenor.mobile4.app.privacy.UpdateToCmpRepositoryImpl
import com.dranenor.speedtest.ads.LegacyCmpRepositoryImp
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.ResourceIds
import com.onetrust.otpublishers.headless.cmp.ucp.ui.fragments.PreferenceCenterFragment
import com.onetrust.otpublishers.headless.cmp.ui.mobile.fragments.IabIllustrationDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/**
 * Consent through the graph's ConsentManagerImpl over the consent SDK stand-in: the start, the
 * banner due before any choice, a saved choice reaching both generations' streams, and the
 * settings page's preference centre (the consent screen) saving the user's choices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentManagerTest {

    private class Log : O2EventLogger {
        /**
         * Keeps only the last value per attribute name; the other logger calls do nothing.
         */
        val attributes = mutableMapOf<String, String?>()
        override fun getName() = "test"
        override fun setUserId(userId: String?) = Unit
        override fun setAttribute(attrName: String, attrValue: String?) { attributes[attrName] = attrValue }
        override fun removeAttribute(attrName: String) = Unit
        override fun addEvent(eventName: String, attrs: Map<String, Any?>) = Unit
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val log = Log().also { EventLogger.addEventLogger(it) }
    private val settingsDb = object : SettingsDb() {
        override fun prefs(): SharedPreferences = context.getSharedPreferences("consent-test", Context.MODE_PRIVATE)
    }
    private val otSdk = OTPublishersHeadlessSDK(context)
    private val consent = ConsentManagerImpl(
        context,
        OTSdkWrapperImpl(context, otSdk, OneTrustConfig("en", "test-domain", "localhost")),
        object : LegacyOnboardingRepository { override val isLegacyOnboardingComplete = false },
        UpdateToCmpRepositoryImpl(settingsDb),
        LegacyCmpRepositoryImp(context, settingsDb, false),
    )

    /**
     * Each test instance adds its own Log, so removing it here keeps loggers from piling up in
     * EventLogger.
     */
    @After
    fun removeLog() = EventLogger.ServiceLocator.remove(log)

    @Test
    fun beforeAnyChoiceTheBannerIsDueAndNothingIsConsented() {
        // Subscribed before initialize, so anything emitted during it is seen.
        val required = consent.getConsentRequiredStream().test()
        val states = consent.getConsentStateStream().test()
        consent.initialize()

        assertEquals(ConsentManager.InitializationState.InitializationSucceed, consent.initializationState().blockingFirst())
        assertTrue(consent.shouldShowBanner())
        required.assertValue(true)
        states.assertValue(ConsentManager.ConsentState.ConsentStatePending)
        // Before any choice, isTargetingConsented is true while targetingConsentStream starts
        // false; the two report differently.
        assertTrue(consent.isTargetingConsented)
        assertFalse(consent.targetingConsentStream().blockingFirst())
        assertEquals("undetermined", log.attributes["consentStatus"])
    }

    @Test
    fun aSavedChoiceIsPublishedToBothGenerationsStreams() {
        consent.initialize()
        val events = consent.consentEvents().test()
        val states = consent.getConsentStateStream().test()

        // One purpose is granted and one refused, then both are saved as from the preference
        // centre's confirm.
        otSdk.updatePurposeConsent("C0004", true)
        otSdk.updatePurposeConsent("C0002", false)
        otSdk.saveConsent("Preference Center - Confirm")
        // The broadcast, limited to this app's package, is what tells the manager that consent
        // changed. Idling the looper delivers it.
        context.sendBroadcast(Intent("OTConsentUpdated").setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // Only the last values are checked, so earlier emissions do not matter.
        assertEquals(ConsentManager.ConsentEvent.SdkViewDismissed, events.values().last())
        assertEquals(ConsentManager.ConsentState.ConsentStateAccepted, states.values().last())
        assertFalse(consent.isTargetingConsented)
        assertTrue(consent.observeAdsCategoryConsentStatus().blockingFirst())
        assertFalse(consent.observeAnalyticsCategoryConsentStatus().blockingFirst())
        assertFalse(consent.shouldShowBanner())
        assertEquals("consented", log.attributes["consentStatus"])
    }

    @Test
    fun thePreferenceCentreOpensAndItsSaveAnswersTheConsent() {
        consent.initialize()
        // The theme is set on the instance before setup runs onCreate, so the page's views are
        // built against AppTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

        consent.showPreferenceCenter(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("OT_UC_PURPOSES") as PreferenceCenterFragment
        assertTrue(page.requireDialog().isShowing)

        // Clicks the save button found through the SDK's ResourceIds, as a user would.
        page.requireView().requireViewById<View>(ResourceIds.saveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(consent.shouldShowBanner())
        // After the save, the page's tag is gone and the banner is no longer due.
        assertNull(activity.supportFragmentManager.findFragmentByTag("OT_UC_PURPOSES"))
    }

    @Test
    fun anIllustrationsPageTheSystemRestoresWithoutItsDataStillOpens() {
        // Seeds the SDK's preference file with empty vendor data, "{}".
        context.getSharedPreferences("com.onetrust.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .edit().putString("OT_CMP_VENDOR_DATA", "{}").commit()
        // Clears the static page data so the fragment starts with none.
        IabIllustrationDetailsFragment.pcData = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

        // As the system rebuilds it after the process was recreated: no newInstance, no SDK, so
        // the page closes itself once its view is built.
        IabIllustrationDetailsFragment().show(activity.supportFragmentManager, "restored")
        shadowOf(Looper.getMainLooper()).idle()

        // The tag is gone, so the restored page removed itself.
        assertNull(activity.supportFragmentManager.findFragmentByTag("restored"))
    }
}
