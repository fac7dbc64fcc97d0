/*
 * Gets a provider name by trying four sources in a fixed order. Each source is tried only when the
 * one before it emits an error. The result carries a number from 8 to 11 that shows which source
 * succeeded. Subclasses supply the sources.
 */
package com.dranenor.mobile4.app.data.network

import android.content.Context
import android.telephony.SubscriptionInfo
import io.reactivex.Single

abstract class BaseSubscriptionInspector(context: Context) : SubscriptionInspector {

    protected val appContext: Context = context.applicationContext

    override fun discoverProviderName(): Single<Pair<String, Int>> {
        // Example: the carrier id name and the SIM operator name both fail, and the network
        // operator name emits "X"; the result is Pair("X", 10). If all four fail, the subscriber
        // gets the last error.
        return this.discoverSimCarrierIdName().map { s -> Pair(s, 8) }
                .onErrorResumeNext {
                    discoverSimOperatorName().map { s -> Pair(s, 9) }
                            .onErrorResumeNext {
                                discoverNetworkOperatorName().map { s -> Pair(s, 10) }
                                        .onErrorResumeNext { discoverActiveSubscription().map { subscriptionInfo -> Pair(subscriptionInfo.carrierName.toString(), 11) } }
                            }
                }
    }

    abstract fun discoverSimCarrierIdName(): Single<String>

    abstract fun discoverSimOperatorName(): Single<String>

    abstract fun discoverNetworkOperatorName(): Single<String>

    abstract fun discoverActiveSubscription(): Single<SubscriptionInfo>
}
