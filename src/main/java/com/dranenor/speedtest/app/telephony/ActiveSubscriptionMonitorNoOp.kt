package com.dranenor.speedtest.app.telephony

import io.reactivex.Observable

/**
 * Below ActiveSubscriptionMonitor.minApiRequired() the platform offers no active subscription
 * listener, so nothing is ever reported.
 */
class ActiveSubscriptionMonitorNoOp : ActiveSubscriptionMonitor {
    override fun subscriptionChangeObservable(): Observable<ActiveSubscriptionChange> = Observable.never()

    override fun initialize() {
        // No listener exists on these releases.
    }
}
