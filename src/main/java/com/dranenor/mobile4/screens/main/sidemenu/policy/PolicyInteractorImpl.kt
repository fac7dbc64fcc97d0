/*
 * Fulfils PolicyInteractor by delegating to the app version manager and the VPN feature policy,
 * with no caching or thread scheduling.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

import com.dranenor.speedtest.app.AppVersionManagerRx
import com.dranenor.speedtest.vpn.VpnFeaturePolicy
import io.reactivex.Single

class PolicyInteractorImpl(
    private val appVersionManagerRx: AppVersionManagerRx,
    private val vpnFeaturePolicy: VpnFeaturePolicy
) : PolicyInteractor {

    override val appVersionExtended: Single<String>
        get() = appVersionManagerRx.appVersionExtended

    /**
     * Being a getter, every read calls isVpnFeatureEnabledRx again.
     */
    override val isVpnEnabled: Single<Boolean>
        get() = vpnFeaturePolicy.isVpnFeatureEnabledRx()
}
