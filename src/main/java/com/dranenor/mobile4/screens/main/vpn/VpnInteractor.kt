package com.dranenor.mobile4.screens.main.vpn

import android.app.Activity
import com.dranenor.mobile4.app.interactor.NavInteractor
import com.dranenor.speedtest.vpn.VpnAccount
import com.dranenor.speedtest.vpn.VpnServersState
import com.dranenor.speedtest.vpn.VpnState
import io.reactivex.D
import io.reactivex.u

/**
 * The back-navigation members come from NavInteractor and are part of this contract too.
 */
interface VpnInteractor : NavInteractor {
    fun observeAccount(): u<VpnAccount>

    fun isVpnEnabled(): D<Boolean>

    fun observeErrorMessages(): u<VpnErrorMessageManager.VpnError>

    fun observe(): u<VpnState>

    fun onRefreshUsage()

    fun onDismissVpnError()

    fun logAnalyticsEvent(event: String, attributes: Map<String, String> = emptyMap())

    fun initSynchronizationProcess()

    fun observeVpnServersState(): u<VpnServersState>

    fun hasPrivacyPromptAccepted(): D<Boolean>

    fun onPrivacyPromptAccepted()

    /**
     * delay is passed through as given; this interface does not fix its unit.
     */
    fun onStartVpn(delay: Long)

    fun onStopVpn(): io.reactivex.b

    fun prepareReconnect(): io.reactivex.b

    /**
     * A null country code is accepted here.
     */
    fun setSelection(countryCode: String?): io.reactivex.b

    fun getVpnPrice(): D<String>

    fun startPurchaseVpnPremiumFlow(activity: Activity)

    fun observeVpnWarningState(): u<Boolean>

    /**
     * In VpnPrefsImpl this is an in-memory flag, not a stored setting.
     */
    fun hasVpnSunsetShown(): D<Boolean>

    fun onVpnSunsetDismissed()
}
