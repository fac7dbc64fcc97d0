package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtest.app.net.NetworkMonitor
import io.reactivex.B
import io.reactivex.android.schedulers.AndroidSchedulers

internal class ConnectivityChangeGate(
    private val connectivityChangeCoordinator: NetworkMonitor
) : ConnectivityGate {

    override fun observeAvailability(): B<Boolean> {
        return B.v {
            // true only while getSecondaryNetwork() returns a network; the check runs inside the
            // block given to B.v.
            connectivityChangeCoordinator.getSecondaryNetwork() != null
        }.N(AndroidSchedulers.mainThread())
    }


}
