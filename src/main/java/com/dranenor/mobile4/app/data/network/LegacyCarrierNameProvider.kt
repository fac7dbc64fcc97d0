package com.dranenor.mobile4.app.data.network

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.dranenor.android.getSubscriptionIntValue
import com.dranenor.android.getSubscriptionManager
import com.dranenor.android.getSubscriptionProperty
import com.dranenor.android.getSubscriptionSetting
import com.dranenor.android.getTelephonyManager
import com.dranenor.speedtest.utils.InternalResourceTool
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * This class contains the logic for attempting to fetch the Operator Name on android APIs before 24
 * The provider here presumes that permission has already been attained for
 * [android.Manifest.permission.READ_PHONE_STATE]
 */
open class LegacyCarrierNameProvider(
    val context: Context,
    protected val defaultSubIdentifier: DefaultSubscriptionIdentifier,
    val excludedCarriers: Set<String> = emptySet()
) : BaseNetworkProvider(context) {

    /**
     * Carriers whose name equals the "emergency_calls_only" setting are excluded. If that setting
     * is absent, nothing is excluded.
     */
    constructor(context: Context) : this(
        context,
        IdentifierV22(),
        InternalResourceTool
            .bestEffortString(
                        context.applicationContext,
                        "emergency_calls_only"
                   )
            ?.let { value -> setOf(value) }
            ?: emptySet()
    )

    /**
     * Every emission of EmitActiveSubscription guarantees _exactly one_ carrier is found regardless of other carriers
     * on device
     */
    override fun fetchActiveSubscription(): Single<SubscriptionInfo> =
        applicationContext.checkPhoneStatePermission().andThen(
            Single.create { emitter: SingleEmitter<SubscriptionInfo> ->
                @Suppress("MissingPermission") // the phone state permission has been checked just before
                val subList =
                    applicationContext.getSubscriptionManager()?.activeSubscriptionInfoList?.filter { info ->
                        info?.carrierName !== null && !excludedCarriers.contains(info.carrierName)
                    } ?: emptyList()
                // A missing manager, a null list, or a list emptied by the filter all end here.
                if (subList.isEmpty()) {
                    emitter.onError(IllegalStateException("found no active subscriptions"))
                } else if (subList.size > 1) {
                    // With several candidates this errors instead of picking one, which keeps the
                    // exactly-one guarantee.
                    emitter.onError(IllegalStateException("found multiple subscriptions"))
                }
                else {
                    // Exactly one subscription survived the filter.
                    emitter.onSuccess(subList[0])
                }
            }
        )

    /**
     * Always errors on these API levels, so fetchOperatorName moves straight on to the
     * subscription operator name.
     */
    @SuppressLint("MissingPermission", "NewApi", "HardwareIds") // class silently presumes permissions are handled elsewhere
    override fun fetchSimCarrierName(): Single<String> =
        // simCarrierIdName requires android API 28 or higher
        Single.create { emitter ->
            emitter.onError(IllegalStateException("simCarrierIdName not supported"))
        }

    @SuppressLint("MissingPermission", "HardwareIds") // class silently presumes permissions are handled elsewhere
    override fun fetchSubscriptionOperatorName(): Single<String> =
        Single.create { emitter ->
            val subId = defaultSubIdentifier.defaultDataSubscriptionId()
            // If no active phone subscription is found the moveOn flow is immediate
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                // Returning right after onError skips the telephony lookup.
                emitter.onError(IllegalStateException("No data subscription found on device"))
                return@create
            }

            val manager = applicationContext.getTelephonyManager()
            // A null property becomes "" and is rejected by the blank check below.
            val networkOperatorName = manager.getSubscriptionProperty(subId) ?: ""
            // Error on a blank operatorName
            val trimmed = networkOperatorName.trim()
            // Whitespace-only names count as missing. The untrimmed value is what gets emitted.
            if (trimmed.isEmpty()) {
                emitter.onError(IllegalStateException("Subscription operator name identification failed"))
                return@create
            }
            emitter.onSuccess(networkOperatorName)
        }

    @SuppressWarnings(
        "MissingPermission",
        "deprecation"
    ) // class silently presumes permissions are handled elsewhere
    /**
     * The return type is inferred as Single<String>, matching the abstract declaration.
     */
    override fun fetchDataOperatorName() =
        // Network Operator will either emit appropriately or completely fail on CDMA
        Single.create<String> { emitter: SingleEmitter<String> ->
            val dataSubId = defaultSubIdentifier.defaultDataSubscriptionId()
            // If no active phone subscription is found the moveOn flow is immediate
            if (dataSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                emitter.onError(IllegalStateException("No data subscription found on device"))
                return@create
            }
            val manager = applicationContext.getTelephonyManager()
            val phoneType = manager.getSubscriptionIntValue(
                                                                dataSubId,
                                                                context
                                                           )

            // Only a known, non-CDMA phone type reads the operator name. Both a null type and CDMA
            // error, so the chain moves on to the active subscription.
            if (phoneType != null && phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkOperatorName = manager.getSubscriptionSetting(dataSubId) ?: ""
                // A null or blank setting counts as no operator.
                if (networkOperatorName.trim().isEmpty()) {
                    emitter.onError(IllegalStateException("No netowrk operator found for data subscription"))
                    return@create
                }

                emitter.onSuccess(networkOperatorName)
            }
            else {
                // The message tells an unknown phone type apart from a rejected CDMA type.
                val errorMsg = if (phoneType == null) {
                    "Could not determine Phone Type"
                }
                else {
                    "phone type CDMA is unreliable retrieving network operator"
                }
                emitter.onError(IllegalStateException(errorMsg))
            }
        }
}
