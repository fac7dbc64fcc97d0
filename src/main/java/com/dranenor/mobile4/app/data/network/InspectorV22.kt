/*
 * Reads the provider name sources through the platform subscription and telephony managers, using
 * the data subscription id from defaultSubIdentifier. The carrier id name source always fails.
 * Each source reports a problem as an IllegalStateException error, so the chain in
 * BaseSubscriptionInspector moves on to its next source.
 */
package com.dranenor.mobile4.app.data.network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.dranenor.android.getSubscriptionSetting
import com.dranenor.android.getSubscriptionIntValue
import com.dranenor.android.getSubscriptionProperty
import com.dranenor.android.subscriptionManager
import com.dranenor.android.telephonyManager
import com.dranenor.speedtest.utils.InternalResourceTool
import io.reactivex.Single

/**
 * SubscriptionInspector for API levels 22 - 23
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
@SuppressLint("MissingPermission")
// For TelephonyManager#getNetworkOperatorName
open class InspectorV22 internal constructor(
        val context: Context,
        protected val defaultSubIdentifier: DefaultSubscriptionIdentifier,
        internal val excludedCarriers: Set<String> = emptySet()
) : BaseSubscriptionInspector(context) {

    /**
     * Default wiring uses IdentifierV22. The excluded set holds the one string looked up under
     * "emergency_calls_only", or is empty when that lookup returns null.
     */
    constructor(context: Context) : this(
            context,
            defaultSubIdentifier = IdentifierV22(),
            excludedCarriers =
            InternalResourceTool.bestEffortString(context.applicationContext, "emergency_calls_only")?.let { setOf(it) }
                    ?: emptySet()
    )

    override fun discoverActiveSubscription(): Single<SubscriptionInfo> {
        // The permission Completable runs first. If READ_PHONE_STATE is not granted it errors, and
        // the lookup below never runs.
        return checkPermission(appContext)
                .andThen(Single.create<SubscriptionInfo> { emitter ->
                    val subManager = appContext.subscriptionManager()
                    // A missing SubscriptionManager or a null list counts as no subscriptions.
                    // Entries whose carrier name is null or is in excludedCarriers are dropped
                    // before counting.
                    val infoList = (subManager?.activeSubscriptionInfoList
                            ?: emptyList())
                            .filter { it.carrierName != null && it.carrierName !in excludedCarriers }
                    // Exactly one remaining subscription is required. With two SIMs that both keep
                    // a carrier name the result is an error, not a choice between them.
                    if (infoList.isEmpty()) {
                        emitter.onError(IllegalStateException("found no active subscriptions"))
                    } else if (infoList.size > 1) {
                        // TODO check if multiple subs are useful, What would we do with a list?
                        emitter.onError(IllegalStateException("found multiple subscriptions"))
                    } else {
                        emitter.onSuccess(infoList[0])
                    }
                })
    }

    override fun discoverSimCarrierIdName(): Single<String> {
        // Always errors, so on these API levels the base chain goes straight on to the SIM
        // operator name.
        return Single.create<String> { emitter -> emitter.onError(IllegalStateException("simCarrierIdName not supported")) }
    }

    override fun discoverSimOperatorName(): Single<String> {
        return Single.create<String> { emitter ->
            val dataSubId = defaultSubIdentifier.defaultDataSubscriptionId()
            if (dataSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                emitter.onError(IllegalStateException("No data subscription found on device"))
                return@create
            }
            val tm = appContext.telephonyManager()
            var value = tm.getSubscriptionProperty(dataSubId)
            // A null value is folded into the blank check below, so null, "" and "  " all end in
            // the same error.
            if (value == null) {
                value = ""
            }
            if (value.trim().isEmpty()) {
                // TODO maybe a more than non-existant Operator name
                emitter.onError(IllegalStateException("Subscription operator name identification failed"))
                return@create
            }
            emitter.onSuccess(value)
        }
    }

    override fun discoverNetworkOperatorName(): Single<String> {
        return Single.create<String> { emitter ->
            val dataSubId = defaultSubIdentifier.defaultDataSubscriptionId()
            if (dataSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                emitter.onError(IllegalStateException("No data subscription found on device"))
                return@create
            }
            val tm = appContext.telephonyManager()
            // This value is treated as a phone type. Null or PHONE_TYPE_CDMA stops here with an
            // error, so the name is read only for other phone types.
            val phoneType = tm.getSubscriptionIntValue(dataSubId, context)
            if (phoneType == null || phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                val message = if (phoneType == null) "Could not determine Phone Type" else "phone type CDMA is unreliable retrieving network operator"
                emitter.onError(IllegalStateException(message))
                return@create
            }
            var value = tm.getSubscriptionSetting(dataSubId)
            // As with the SIM operator name, null and whitespace-only values both become an error.
            if (value == null) {
                // If there is no name don't crash
                value = ""
            }
            if (value.trim().isEmpty()) {
                // TODO maybe a more than non-existant Operator name
                emitter.onError(IllegalStateException("No netowrk operator found for data subscription"))
                return@create
            }
            emitter.onSuccess(value)
        }
    }
}
