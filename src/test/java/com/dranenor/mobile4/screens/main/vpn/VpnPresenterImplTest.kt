/*
 * Builds VpnPresenterImpl over VpnInteractorImpl with the app's connection, account, error,
 * warning and purchase classes. Prefs, navigation, receipts and servers are implemented in the
 * test. The handler given to AppConfigurationHandler runs every posted and delayed task at once on
 * the calling thread, so no looper needs draining. The privacy flag lives in the prefs object:
 * onStartVpn first raises the privacy prompt, and after userAcceptedPrivacyPrompt the prompt state
 * returns to NONE. The next onStartVpn then goes to the system VPN prompt.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.framework.IHandler
import com.dranenor.mobile4.app.interactor.NavInteractor
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.purchase.PurchaseManager
import com.dranenor.speedtest.purchase.PurchaseManagerLoader
import com.dranenor.speedtest.purchase.ReceiptSynchronizer
import com.dranenor.speedtest.vpn.CachedVpnAccount
import com.dranenor.speedtest.vpn.VpnAccountManagerImpl
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnAccountManager
import com.dranenor.speedtest.vpn.VpnCountry
import com.dranenor.speedtest.vpn.VpnServerManager
import com.dranenor.speedtest.vpn.VpnServerSelection
import com.dranenor.speedtest.vpn.VpnServersState
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The VPN tab over the app's VPN layer as built (no VPN service: disconnected, no account) and the
 * billing stand-in (no price), with one server country offered: an unpaid user sees the
 * disconnected state without the country list, and the toggle asks for the privacy terms once,
 * then goes to the system VPN consent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnPresenterImplTest {

    /**
     * The Robolectric application context, used for the purchase manager and its preferences.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Keeps privacy acceptance in memory: isPrivacyPromptAccepted reads false until
     * savePrivacyPromptAccepted is called. Every other setting answers as for a user who has never
     * connected and has nothing stored.
     */
    private val prefs = object : VpnPrefs {
        var privacyAccepted = false
        override fun clearStoredRequestType() {}
        override fun setRequestAsReconnect() {}
        override fun setSpeedtestUsageDisclaimerDismissed() {}
        override fun setVideotestUsageDisclaimerDismissed() {}
        override fun wasSpeedtestVpnUsageDisclaimerDismissed() = false
        override fun wasVideotestVpnUsageDisclaimerDismissed() = false
        override fun isRequestTypeReconnect() = false
        override fun isPrivacyPromptAccepted() = privacyAccepted
        override fun savePrivacyPromptAccepted() { privacyAccepted = true }
        override fun getCachedVpnAccount(): CachedVpnAccount? = null
        override fun saveCachedVpnAccount(cachedVpnAccount: CachedVpnAccount) {}
        override fun getVpnSelectionCountryCode(): String? = null
        override fun setVpnSelectionCountryCode(countryCode: String?) {}
        override fun saveVpnConnected(value: Boolean) {}
        override fun isVpnNeverConnected() = true
        override fun wasSunsetVpnDisclaimerDismissed() = false
        override fun setSunsetVpnDisclaimerDismissed() {}
    }

    /**
     * Navigation requests never complete or emit, so no back navigation takes part in the prompt
     * states.
     */
    private val nav = object : NavInteractor {
        override fun pushAndRegisterBackNavInterest(tag: String, removeOnDispose: Boolean) = Completable.never()
        override fun requestBackNav(): Single<String> = Single.never()
    }

    /**
     * Offers a single country with no server selected; the unpaid user's state is still expected
     * to carry no country list.
     */
    private val servers = object : VpnServerManager {
        override fun initialize(accountManager: VpnAccountManager) {}
        override fun observeState(): Observable<VpnServersState> =
            Observable.just(VpnServersState(listOf(VpnCountry("DE")), VpnServerSelection(null)))
        override fun setSelection(countryCode: String?) = Completable.complete()
        override fun getCurrentSelection() = Single.just(VpnServerSelection(null))
    }

    /**
     * Builds a new presenter and its whole graph on each call, so no state carries over between
     * uses.
     */
    private fun presenter(): VpnPresenterImpl {
        val handler = object : IHandler {
            // Runs each task immediately on the caller's thread; postDelayed ignores the delay and
            // reports the task as accepted.
            override fun post(r: Runnable) = r.run()
            override fun postDelayed(r: Runnable, delayMillis: Long) = true.also { r.run() }
            override fun removeCallbacks(r: Runnable) {}
        }
        val configuration = AppConfigurationHandler(handler)
        val connections = VpnConnectionManager()
        // The error manager listens to the same connection manager the interactor gets.
        val errors = VpnErrorMessageManager().apply { observeDependencies(connections) }
        // The warning manager is initialized before the interactor is built.
        val warnings = VpnWarningManagerImpl(configuration).apply { initialize() }
        // The purchase manager stores its data in a private SharedPreferences file named vpn-test.
        val purchases = PurchaseManagerLoader().createPurchaseManager(
            context, context.getSharedPreferences("vpn-test", Context.MODE_PRIVATE), configuration)
        // Receipt syncing does nothing.
        val receipts = object : ReceiptSynchronizer {
            override fun initialize(purchaseManager: PurchaseManager, appVisibilityMonitor: AppVisibilityMonitor) {}
            override fun initSynchronizationProcess() {}
        }
        return VpnPresenterImpl(VpnInteractorImpl(nav, VpnAccountManagerImpl(), connections, prefs,
            VpnController(), errors, purchases, receipts, servers, warnings))
    }

    @Test
    fun unpaidUserSeesNoCountriesAndIsAskedPrivacyOnceBeforeTheSystemConsent() {
        val presenter = presenter()
        presenter.onReady()
        // The first value must already be the disconnected, never-connected state, with default
        // values for every other field.
        presenter.observeVpnState().test().assertValue(
            UiState(UiVpnState(UiVpnConnectionState.DISCONNECTED, vpnNeverConnected = true))
        )

        // Subscribes before the first tap; the stream's value at subscription time is recorded as
        // the first item, NONE.
        val prompts = presenter.observeUserPromptState().test()
        presenter.onStartVpn()
        presenter.userAcceptedPrivacyPrompt()
        presenter.onStartVpn()
        // Five values in order: NONE at subscription, PRIVACY on the first tap, NONE after
        // acceptance, then SYSTEM_VPN twice. So the sequence expects SYSTEM_VPN to be emitted
        // again rather than filtered out as a repeat.
        prompts.assertValues(
            UiVpnPromptState.NONE, UiVpnPromptState.PRIVACY,
            UiVpnPromptState.NONE, UiVpnPromptState.SYSTEM_VPN, UiVpnPromptState.SYSTEM_VPN
        )
    }
}
