package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.framework.rx.AlarmingSingleObserver
import com.dranenor.framework.rx.LoggingCompletableObserver
import com.dranenor.speedtest.vpn.VpnAccount

/** Takes a usage refresh's result: the account manager publishes the new account itself; errors are reported. */
class UsageObserver : AlarmingSingleObserver<VpnAccount>() {
    override fun onSuccess(t: VpnAccount) = Unit
}

/** Takes a VPN start's completion: the connection manager publishes the states; errors are logged. */
class ConnectObserver : LoggingCompletableObserver() {
    override fun onComplete() = Unit
}
