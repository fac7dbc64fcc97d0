package com.dranenor.mobile4.app.data.network

import android.content.Context
import android.telephony.SubscriptionInfo
import androidx.annotation.CallSuper
import io.reactivex.Single

/**
 * This class contains the logic for attempting to fetch the Operator Name. The provider here presumes
 * that permission has already been attained for [android.Manifest.permission.READ_PHONE_STATE]
 *
 * It also presumes that the device supports calling getActiveSubscriptionInfo
 *
 *
 * General strategy:
 *
 * *   Attempt to get the SIM carrier name
 * *   If that fails attempt to get the subscription operator name
 * *   If that fails attempt to get the data network operator name
 * *   If that fails report the carrier name of the single active subscription
 */
abstract class BaseNetworkProvider(context: Context) : NetworkClient {
    /**
     * Keeps only the application context, so a provider never holds on to an Activity or other
     * short-lived context passed in.
     */
    private val context: Context = context.applicationContext

    protected val applicationContext: Context
        get() = context

    /**
     * Every emission of EmitActiveSubscription guarantees _exactly one_ carrier is found regardless of other carriers on device
     */
    abstract fun fetchActiveSubscription(): Single<SubscriptionInfo>

    /**
     * Operator name of the device's active subscription at the device
     */
    abstract fun fetchSimCarrierName(): Single<String>

    /**
     * Operator name of the active subscription for mobile data
     * Useful if user has selected a specific subscription for data over other candidates
     */
    abstract fun fetchSubscriptionOperatorName(): Single<String>

    /**
     * Operator name of the data connection
     */
    abstract fun fetchDataOperatorName(): Single<String>

    /**
     * Subclasses that override must call super to keep this fallback chain. Each step runs only if
     * every earlier step errored. If all four fail, the caller gets the last step's error. The Int
     * differs per step (8, 9, 10, 11), so it records which step supplied the name.
     */
    @CallSuper
    override fun fetchOperatorName(): Single<Pair<String, Int>> =
        fetchSimCarrierName()
            .map { value ->
                    Pair(
                           value,
                           8
                       )
            }.onErrorResumeNext { throwable ->
                fetchSubscriptionOperatorName()
                    .map { value ->
                            Pair(
                                   value,
                                   9
                               )
                    }
            }.onErrorResumeNext { throwable ->
                    fetchDataOperatorName()
                        .map { value ->
                                Pair(
                                       value,
                                       10
                                   )
                        }
                }.onErrorResumeNext { throwable ->
                    fetchActiveSubscription()
                        .map { value ->
                                Pair(
                                       value.carrierName.toString(),
                                       11
                                   )
                        }
                }
}
