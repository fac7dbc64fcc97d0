/*
 * Exposes the app version text and the VPN feature flag as Rx Singles.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

import io.reactivex.Single

interface PolicyInteractor {
    val appVersionExtended: Single<String>
    val isVpnEnabled: Single<Boolean>
}
