/*
 * Reports whether a VPN is active by checking if the connectivity coordinator currently holds a
 * VPN network, reading it lazily on the Android main thread.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class VpnStatusProviderImpl(
    private val connectivityChangeCoordinator: ConnectivityChangeCoordinator
) : VpnStatusProvider {
    override fun isVpnConnected(): Single<Boolean> {
            return Single.fromCallable {
                connectivityChangeCoordinator.currentVpnNetwork != null
            }.subscribeOn(
                AndroidSchedulers.mainThread()
            )
        }
}
