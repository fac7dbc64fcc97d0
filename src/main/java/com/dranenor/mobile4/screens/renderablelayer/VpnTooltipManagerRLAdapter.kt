/*
 * Copies into the app's renderable VPN state, on the main thread, whether the speed test and video
 * test VPN data-usage disclaimers were dismissed and whether the VPN account is paid.
 * combineLatest emits only once all three sources have produced a value, then again whenever any
 * of them changes. Each emission prepares a snapshot, updates its VPN section and publishes it.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.framework.OpenForTesting
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager.VpnDisclaimerState
import com.dranenor.speedtest.vpn.PaidVpnAccount
import com.dranenor.speedtest.vpn.VpnAccount
import com.dranenor.speedtest.vpn.VpnAccountManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3

@OpenForTesting
class VpnTooltipManagerRLAdapter(private val renderableLayer: RenderableLayer<RSApp>) {
    /**
     * The fields follow the combiner's argument order, so the first disclaimer state is the speed
     * test one and the second is the video test one.
     */
    private data class VpnDisclaimerStateWithAccountInfo(
        val speedtestVpnDisclaimerState: VpnDisclaimerState,
        val videotestVpnDisclaimerState: VpnDisclaimerState,
        val typeAccount: VpnAccount
    )

    fun observeDependencies(
        vpnDataUsageDisclaimerManager: VpnDataUsageDisclaimerManager,
        vpnAccountManager: VpnAccountManager
    ) {
        Observable.combineLatest(
                vpnDataUsageDisclaimerManager.observeSpeedtest(),
                vpnDataUsageDisclaimerManager.observeVideotest(),
                vpnAccountManager.observeVpnAccount(),
                Function3<VpnDisclaimerState,
                        VpnDisclaimerState,
                        VpnAccount,
                        VpnDisclaimerStateWithAccountInfo> { state1, state2, state3 ->
                    VpnDisclaimerStateWithAccountInfo(state1, state2, state3)
                })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { info ->
                renderableLayer.prepareStateForUpdate().also {
                    // The assignments inside run target the snapshot's vpn section, not the
                    // adapter.
                    it.vpn.run {
                        speedtestVpnDisclaimerWasAlreadyDismissed =
                            info.speedtestVpnDisclaimerState.messageDismissed
                        videotestVpnDisclaimerWasAlreadyDismissed =
                            info.videotestVpnDisclaimerState.messageDismissed
                        // Only a PaidVpnAccount instance marks the VPN as paid; any other account
                        // type sets false.
                        setIsVpnPaid(info.typeAccount is PaidVpnAccount)
                    }
                }.also {
                    renderableLayer.publishState(it)
                }
            }
    }
}
