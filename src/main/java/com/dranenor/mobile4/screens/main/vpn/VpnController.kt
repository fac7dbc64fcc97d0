/*
 * Reports the VPN as disabled through a Single of false, and start and stop return Completables
 * that complete immediately when subscribed.
 */
package com.dranenor.mobile4.screens.main.vpn

import io.reactivex.Completable
import io.reactivex.Single

class VpnController {
    fun observeDependencies() {
    }

    fun isVpnEnabled(): Single<Boolean> {
        return Single.just<Boolean>(false)
    }

    fun startSpeedtestVpn(delay: Long): Completable {
        return Completable.complete();
    }

    fun stopSpeedtestVpn(): Completable {
        return Completable.complete();
    }

}
