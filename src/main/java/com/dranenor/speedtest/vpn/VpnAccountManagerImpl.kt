package com.dranenor.speedtest.vpn

import com.dranenor.framework.OpenForTesting
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

@OpenForTesting
open class VpnAccountManagerImpl : VpnAccountManager {

    /**
     * Seeded with NoVpnAccount, so every subscriber gets a value at once.
     */
    private val vpnAccountRx = BehaviorSubject.createDefault<VpnAccount>(NoVpnAccount)

    /**
     * Consecutive equal states reach each subscriber only once.
     */
    override fun observeVpnAccount(): Observable<VpnAccount> =
        vpnAccountRx.distinctUntilChanged()

    /**
     * The account stays NoVpnAccount, so there is no session to create: the Single ends with an
     * error.
     */
    override fun createVpnSession(): Single<VpnSession> {
        return Single.error(IllegalStateException("No VPN account"))
    }

    override fun syncVpnAccountState(): Single<VpnAccount> =
        Single.just(NoVpnAccount)
}
