/*
 * Builds the settings interactor and presenter through SettingsModule's factory classes, over real
 * stored preferences and a real consent manager. Stored preferences come from a
 * SharedPreferences-backed SettingsDb and UserPrefsImpl; the consent manager runs over the consent
 * SDK wrapper. Sign-in, background opt-in, ads and purchase sources are small in-file objects the
 * test can steer. The single test drives the presenter one step at a time, idles the main looper
 * after each step and keeps the latest event as a snapshot. Those snapshots are then compared.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs
import com.dranenor.mobile4.app.data.UserPrefs
import com.dranenor.mobile4.app.data.UserPrefsImpl
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository
import com.dranenor.mobile4.app.privacy.ConsentManagerImpl
import com.dranenor.mobile4.app.privacy.OTSdkWrapperImpl
import com.dranenor.mobile4.app.privacy.OneTrustConfig
import com.dranenor.mobile4.app.privacy.UpdateToCmpRepositoryImpl
import com.dranenor.speedtest.ads.AdsManager
import com.dranenor.speedtest.ads.LegacyCmpRepositoryImp
import com.dranenor.speedtest.purchase.PurchaseDataSource
import com.dranenor.speedtest.purchase.PurchaseInitiator
import com.dranenor.speedtest.purchase.PurchaseStep
import com.dranenor.speedtest.purchase.aosp.DisabledPurchaseManager
import com.dranenor.speedtest.purchase.google.GooglePurchaseDataStoreImpl
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManagerImpl
import com.dranenor.speedtestengine.SettingsDb
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings page as the main screen's component builds it (SettingsModule's interactor and
 * presenter factories) over the stored preferences (UserPrefsImpl) and the unpaid purchase manager:
 * a scale chosen for the current unit is stored and shown, background testing is written through,
 * the delete-account row follows the sign-in state, and the privacy centre row shows once the
 * banner's "Allow All" is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Points every SettingsDb read and write at the "settings-test" SharedPreferences file. The
     * user prefs, both consent repositories and the scale assertion all share it.
     */
    private val settingsDb = object : SettingsDb() {
        override fun prefs(): SharedPreferences = context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)
    }
    /**
     * Starts signed out (None). The test pushes SignInSuccess later to change the delete-account
     * row.
     */
    private val signIn = BehaviorSubject.createDefault<SignInState>(SignInState.None)
    /**
     * The background-testing opt-in that backingPrefs reads and writes. It starts false, which is
     * why the first event shows background testing off.
     */
    private var optIn = false

    private val signInManager = object : AccountSignInManager {
        override fun signOutRequested() = Unit
        override fun signInRequested() = Unit
        override fun socialSignInRequested(type: IdentityType) = Unit
        override fun clearErrorState() = Unit
        override fun clearUnverifiedState() = Unit
        override fun observeSignInState(): Observable<SignInState> = signIn
    }
    private val backgroundPrefs = object : BGReportManagerUserPrefs {
        // fromCallable reads optIn at subscription time, so a later setUserOptIn is seen by the
        // next read.
        override fun getUserOptIn(): Single<Boolean> = Single.fromCallable { optIn }
        override fun setUserOptIn(optInValue: Boolean) = Completable.fromAction { optIn = optInValue }
    }
    /**
     * Always reports that ads are shown.
     */
    private val ads = object : AdsManager {
        override fun initialize() = Unit
        override fun addListener(listener: AdsManager.AdsManagerListener) = Unit
        override fun removeListener(listener: AdsManager.AdsManagerListener) = false
        override fun getAdsState() = AdsManager.ADS_STATE_SHOW_ADS
    }
    /**
     * Never emits a purchase or a purchase step and reports no ad-free account, so purchase state
     * never changes during the test.
     */
    private val purchases = object : PurchaseDataSource {
        override fun adsPurchaseObservable(): Observable<Boolean> = Observable.never()
        override fun isAdsFreeAccount() = false
        override fun preparePurchase(): Single<PurchaseInitiator> = Single.never()
        override fun observePurchaseProcessState(): Observable<PurchaseStep> = Observable.never()
        override fun launchPurchase() = Unit
        override fun restorePurchases() = Unit
    }
    /**
     * The legacy onboarding repository reports onboarding not complete. Both consent repositories
     * store their data in settingsDb.
     */
    private val consent = ConsentManagerImpl(
        context,
        OTSdkWrapperImpl(context, OTPublishersHeadlessSDK(context), OneTrustConfig("en", "test-domain", "localhost")),
        object : LegacyOnboardingRepository { override val isLegacyOnboardingComplete = false },
        UpdateToCmpRepositoryImpl(settingsDb),
        LegacyCmpRepositoryImp(context, settingsDb, false),
    )

    /**
     * Undoes the io scheduler handler that the test installs.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun scaleBackgroundTestingAndDeleteRowReachThePage() {
        // Work scheduled on Schedulers.io() runs on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The "Allow All" consent is saved before consent.initialize(), so it is already stored
        // when the consent manager starts.
        OTPublishersHeadlessSDK(context).saveConsent("Banner - Allow All")
        consent.initialize()
        val module = SettingsModule()
        val purchaseManager = DisabledPurchaseManager(GooglePurchaseDataStoreImpl(context.getSharedPreferences("purchase-test", Context.MODE_PRIVATE)))
        // The same purchaseManager goes into the purchase prefs and is also passed on its own, so
        // both see one purchase state.
        val model = SettingsModule_ProvideInteractorFactory.provideInteractor(
            module, UserPrefsImpl(settingsDb), UserPrefs.PurchaseManagerPrefs(purchaseManager, purchases), ads,
            backgroundPrefs, purchases, purchaseManager, null, null, null, null, null,
            SideMenuAnalyticsManagerImpl(), consent, signInManager
        )
        val presenter = SettingsModule_ProvidePresenterFactory.proxyProvidePresenter(module, model)
        // Both streams are subscribed before onStart, so the first event is captured.
        val events = presenter.settingsEvents().test()
        presenter.loadingStates().test()
        // Drains work posted to the main looper, so each step's event has arrived before its
        // snapshot is taken.
        fun settle() = shadowOf(Looper.getMainLooper()).idle()

        presenter.onStart(); settle()
        val initial = events.values().last()
        // Unit value 0 picks scale position 0 for the current unit, which the stored megabits
        // scale then shows.
        presenter.setUnitValue(0); settle()
        val scaled = events.values().last()
        presenter.setBackgroundTesting(true); settle()
        val testing = events.values().last()
        // A successful e-mail sign-in pushed through the sign-in subject.
        signIn.onNext(SignInState.SignInSuccess("someone@example.com", "token", "id", "hash", IdentityType.EMAIL_PASSWORD)); settle()
        val signedIn = events.values().last()

        // the privacy centre row shows to the user who allowed all
        assertTrue(initial.isSubscriptionActive)
        // the megabits scale starts at its default, 2; the chosen one is stored and shown
        assertEquals(2, initial.tabPosition)
        assertEquals(0, scaled.tabPosition)
        // Read straight from storage; the default -1 would show the key was never written.
        assertEquals(0, settingsDb.safeGetInt("megabits_gauge_scale:Integer", -1))
        // optIn starts false, so the first load shows background testing off.
        assertFalse(initial.isBackgroundTesting)
        // setBackgroundTesting(true) has written optIn through the background prefs, and the
        // reload reads it back.
        assertTrue(testing.isBackgroundTesting)
        // the delete-account row shows only once signed in
        assertFalse(testing.isAdFreeEnabled)
        assertTrue(signedIn.isAdFreeEnabled)
    }
}
