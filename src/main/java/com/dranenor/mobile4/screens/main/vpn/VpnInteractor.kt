/*
 * Declares what the VPN screen can ask of the layers below it: account, connection and server-list
 * streams, purchase and prompt handling, analytics, and start/stop of the connection. Most results
 * come back as RxJava types. Because it extends NavInteractor, the same object also handles
 * back-navigation requests.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.app.Activity
import com.dranenor.mobile4.app.interactor.NavInteractor
import com.dranenor.speedtest.vpn.VpnAccount
import com.dranenor.speedtest.vpn.VpnServersState
import com.dranenor.speedtest.vpn.VpnState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface VpnInteractor : NavInteractor {
    fun observeAccount(): Observable<VpnAccount>

    fun isVpnEnabled(): Single<Boolean>

    fun observeErrorMessages(): Observable<VpnErrorMessageManager.VpnError>

    fun observe(): Observable<VpnState>

    fun onRefreshUsage()

    fun onDismissVpnError()

    /**
     * Callers may omit attributes. The default is an empty map, so the event is logged with no
     * attributes.
     */
    fun logAnalyticsEvent(event: String, attributes: Map<String, String> = emptyMap())

    fun initSynchronizationProcess()

    fun observeVpnServersState(): Observable<VpnServersState>

    fun hasPrivacyPromptAccepted(): Single<Boolean>

    fun onPrivacyPromptAccepted()

    /**
     * Returns nothing, unlike onStopVpn. A caller therefore cannot wait on or observe how the
     * start completes.
     */
    fun onStartVpn(delay: Long)

    fun onStopVpn(): Completable

    fun prepareReconnect(): Completable

    fun setSelection(countryCode: String?): Completable

    fun getVpnPrice(): Single<String>

    fun startPurchaseVpnPremiumFlow(activity: Activity)

    fun observeVpnWarningState(): Observable<Boolean>

    fun hasVpnSunsetShown(): Single<Boolean>

    fun onVpnSunsetDismissed()
}
