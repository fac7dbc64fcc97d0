package com.dranenor.speedtest.vpn

import com.dranenor.speedtest.ads.AdsManager
import io.reactivex.subjects.BehaviorSubject

/**
 * Publishes whether the account holds an ad-free subscription, from the account manager's
 * account once initialize has been called.
 */
interface StAccountAdsFreePublisher : AdsManager.AdsFreeSource {
    fun initialize(accountManager: AccountManager)

    override fun observeAdsFreeState(): BehaviorSubject<Boolean>
}
