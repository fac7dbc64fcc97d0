/*
 * Turns account summaries into an ads-free flag. After initialize subscribes to the manager, each
 * summary pushes true or false into a subject that callers observe.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.speedtestapi.model.SubscriptionType
import com.dranenor.speedtestapi.model.UserSummary
import io.reactivex.subjects.BehaviorSubject

class StAccountAdsFreePublisherImpl : StAccountAdsFreePublisher {

    private val overrideObservable = BehaviorSubject.create<Boolean>()

    override fun initialize(accountManager: AccountManager) {
        accountManager.observeApiAccount().subscribeWith(object : AlarmingObserver<UserSummary>() {
            override fun onNext(stAccount: UserSummary) {
                // True when any subscription's subscriptionTypeName equals the AD_FREE value. An
                // empty subscription list gives false.
                val hasAdsFree = stAccount.subscriptions.firstOrNull {
                    SubscriptionType.AD_FREE.value == it.subscriptionTypeName
                } != null
                overrideObservable.onNext(hasAdsFree)
            }
        })
    }

    /**
     * The subject is returned as it is, so a subscriber gets the last flag at once.
     */
    override fun observeAdsFreeState(): BehaviorSubject<Boolean> = overrideObservable
}
