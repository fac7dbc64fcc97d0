package com.dranenor.mobile4.app.data.network

import android.content.Context
import android.telephony.SubscriptionManager
import com.dranenor.android.getTelephonyManager
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * This class contains the logic for attempting to fetch the Operator Name on API 28 and above
 * The provider here presumes that permission has already been attained for
 * [android.Manifest.permission.READ_PHONE_STATE]
 *
 * Strategy:
 *
 *
 * Report the carrierId name if it exists
 * Otherwise report error
 */
class CarrierIdNameProvider private constructor(
    context: Context,
    defaultSubIdentifier: DefaultSubscriptionIdentifier
) : TelephonyNetworkProvider(
    context,
    defaultSubIdentifier
) {

    /**
     * The only public entry point. It always uses ModernDefaultSubscriptionIdProvider; the primary
     * constructor is private.
     */
    constructor(context: Context) : this(context, IdentifierV24())

    @Suppress("MissingPermission") // class silently presumes permissions are handled elsewhere
    override fun fetchSimCarrierName(): Single<String> =
        Single.create { emitter: SingleEmitter<String> ->
            val subId = defaultSubIdentifier.defaultDataSubscriptionId()
            // If no active phone subscription is found the moveOn flow is immediate
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                emitter.onError(IllegalStateException("No data subscription found on device"))
                return@create
            }
            // Scoping the manager to subId makes simCarrierIdName describe that subscription
            // rather than the device default. simCarrierIdName needs API 28, and
            // createNetworkProvider only builds this class at 28 or above.
            val manager = applicationContext
                .getTelephonyManager()
                .createForSubscriptionId(subId)

            // Error on a blank operatorName
            val operatorName = manager.simCarrierIdName?.toString() ?: ""
            val trimmed = operatorName.trim()
            // Blank names error, so fetchOperatorName falls through to the subscription operator
            // name.
            if (trimmed.isEmpty()) {
                emitter.onError(IllegalStateException("No netowrk operator found for data subscription"))
                return@create
            }
            emitter.onSuccess(operatorName)
        }
}
