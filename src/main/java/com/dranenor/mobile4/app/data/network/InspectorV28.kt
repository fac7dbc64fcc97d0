/*
 * Adds a working carrier id name source, so discoverProviderName can succeed at its first step
 * with tag 8. All other sources are inherited from InspectorV24, and the class also uses
 * IdentifierV24.
 */
package com.dranenor.mobile4.app.data.network

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import androidx.annotation.RequiresApi
import com.dranenor.android.telephonyManager
import io.reactivex.Single

/**
 * SubscriptionInspector for API levels 28+
 */
@RequiresApi(Build.VERSION_CODES.P)
class InspectorV28 private constructor(
        context: Context,
        defaultSubIdentifier: DefaultSubscriptionIdentifier
) : InspectorV24(context, defaultSubIdentifier) {

    constructor(context: Context) : this(context, IdentifierV24())

    override fun discoverSimCarrierIdName(): Single<String> {
        return Single.create<String> { emitter ->
            val dataSubId = defaultSubIdentifier.defaultDataSubscriptionId()
            if (dataSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                emitter.onError(IllegalStateException("No data subscription found on device"))
                return@create
            }
            val tm = appContext.telephonyManager()
            // createForSubscriptionId returns a TelephonyManager bound to the data subscription,
            // and its CharSequence name is turned into a String. A null or blank value ends in an
            // error, so the chain falls back to the SIM operator name.
            var value: String? = tm.createForSubscriptionId(dataSubId).simCarrierIdName?.toString()
            if (value == null) {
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
