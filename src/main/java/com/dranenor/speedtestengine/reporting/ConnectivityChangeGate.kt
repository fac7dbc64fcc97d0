/*
 * Reports whether the network monitor currently has a secondary network. Each subscription runs
 * the check on the Android main thread.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtest.app.net.NetworkMonitor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal class ConnectivityChangeGate(
    private val connectivityChangeCoordinator: NetworkMonitor
) : ConnectivityGate {

    override fun observeAvailability(): Single<Boolean> {
        return Single.fromCallable {
            connectivityChangeCoordinator.getSecondaryNetwork() != null
        }.subscribeOn(AndroidSchedulers.mainThread())
    }


}
