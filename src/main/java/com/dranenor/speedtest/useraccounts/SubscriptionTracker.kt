/*
 * Derives an ads-free flag from account summaries and republishes it through a BehaviorSubject.
 * initialize subscribes to the account manager's summary stream. observeAdsFreeState hands out the
 * subject itself, which holds no value until the first summary arrives.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.speedtestapi.model.UserSubscription
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher

class SubscriptionTracker : StAccountAdsFreePublisher {
    private val adFreeSubject = io.reactivex.subjects.BehaviorSubject.create<Boolean>()

    override fun initialize(accountManager: AccountManager) {
        accountManager
            .observeApiAccount()
            .subscribeWith(object : LoggingMaybeObserver<UserSummary>() {
                override fun onNext(stAccount: UserSummary) {
                    // True only when some subscription carries the AD_FREE type name, so an empty
                    // list or one with only other types gives false.
                    val adFree = stAccount.subscriptions.firstOrNull {
                        it.subscriptionTypeName == UserSubscription.SubscriptionTypeNameEnum.AD_FREE.value
                    } != null
                    adFreeSubject.onNext(adFree)
                }
            })
    }

    override fun observeAdsFreeState(): io.reactivex.subjects.BehaviorSubject<Boolean> {
        return adFreeSubject
    }
}
