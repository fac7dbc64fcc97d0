/*
 * Implements VpnInteractor as a thin facade that hands each call to one collaborator: account,
 * connection, server, warning, error-message, purchase, receipt and preference managers.
 * Navigation calls go to the wrapped NavInteractor. Analytics events go straight to O2EventLog.
 * Two operations, refreshing usage and starting the VPN, subscribe immediately inside this class
 * instead of handing a stream back.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.app.Activity
import com.dranenor.mobile4.app.interactor.NavInteractor
import com.dranenor.speedtest.purchase.PurchaseManager
import com.dranenor.speedtest.purchase.ReceiptSynchronizer
import com.dranenor.speedtest.vpn.VpnAccount
import com.dranenor.speedtest.vpn.VpnAccountManager
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnServerManager
import com.dranenor.speedtest.vpn.VpnServersState
import com.dranenor.speedtest.vpn.VpnState
import com.dranenor.tools.logging.O2EventLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Owns no state of its own. Every value it returns is read from, or forwarded to, the injected
 * collaborators at the moment of the call.
 */
class VpnInteractorImpl(
        private val navInteractor: NavInteractor,
        private val vpnAccountManager: VpnAccountManager,
        private val connectionManager: VpnConnectionManager,
        private val vpnPrefs: VpnPrefs,
        private val vpnController: VpnController,
        private val vpnErrorMessageManager: VpnErrorMessageManager,
        private val purchaseManager: PurchaseManager,
        private val receiptSynchronizer: ReceiptSynchronizer,
        private val vpnServerManager: VpnServerManager,
        private val vpnWarningManager: VpnWarningManager
) : VpnInteractor {

    /**
     * Single.just reads the preference when this method is called, not when the Single is
     * subscribed. A Single kept and subscribed later still carries the value from call time.
     */
    override fun hasVpnSunsetShown(): Single<Boolean> = Single.just(vpnPrefs.wasSunsetVpnDisclaimerDismissed())

    override fun onVpnSunsetDismissed() = vpnPrefs.setSunsetVpnDisclaimerDismissed()

    override fun observeVpnWarningState(): Observable<Boolean> = vpnWarningManager.observeVpnWarningState()

    override fun getVpnPrice(): Single<String> = purchaseManager.getVpnPrice()

    override fun startPurchaseVpnPremiumFlow(activity: Activity) = purchaseManager.purchaseVpnPremium(activity)

    /**
     * Both navigation members are satisfied by passing through to navInteractor unchanged.
     */
    override fun pushAndRegisterBackNavInterest(id: String, removeOnDispose: Boolean): Completable = navInteractor.pushAndRegisterBackNavInterest(id, removeOnDispose)

    override fun requestBackNav(): Single<String> = navInteractor.requestBackNav()

    override fun setSelection(countryCode: String?): Completable = vpnServerManager.setSelection(countryCode)

    override fun observeVpnServersState(): Observable<VpnServersState> = vpnServerManager.observeState()

    override fun observeAccount(): Observable<VpnAccount> = vpnAccountManager.observeVpnAccount()

    override fun isVpnEnabled(): Single<Boolean> = vpnController.isVpnEnabled()

    override fun observeErrorMessages(): Observable<VpnErrorMessageManager.VpnError> = vpnErrorMessageManager.observe()

    override fun observe(): Observable<VpnState> = connectionManager.observe()

    /**
     * Subscribes at once with a new UsageObserver, so the sync starts on this call and its outcome
     * never reaches the caller. Each call starts a separate subscription.
     */
    override fun onRefreshUsage() = vpnAccountManager.syncVpnAccountState().subscribe(UsageObserver())

    override fun onDismissVpnError() = vpnErrorMessageManager.onMessageProcessed()

    override fun logAnalyticsEvent(event: String, attributes: Map<String, String>) {
        O2EventLog.addEvent(event, attributes)
    }

    override fun initSynchronizationProcess() = receiptSynchronizer.initSynchronizationProcess()

    /**
     * Like hasVpnSunsetShown, the flag is read eagerly when this method is called.
     */
    override fun hasPrivacyPromptAccepted(): Single<Boolean> = Single.just(vpnPrefs.isPrivacyPromptAccepted())

    override fun onPrivacyPromptAccepted() = vpnPrefs.savePrivacyPromptAccepted()

    /**
     * Fire-and-forget: the delayed start is subscribed here with a fresh ConnectObserver. Calling
     * it twice starts two subscriptions.
     */
    override fun onStartVpn(delay: Long) = vpnController.startSpeedtestVpn(delay).subscribe(ConnectObserver())

    /**
     * Returned without subscribing, so nothing stops until the caller subscribes.
     */
    override fun onStopVpn(): Completable = vpnController.stopSpeedtestVpn()

    override fun prepareReconnect(): Completable = connectionManager.prepareReconnect()
}
