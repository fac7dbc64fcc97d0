/*
 * Narrows active subscription discovery to the subscription whose id the identifier returns, where
 * InspectorV22 required exactly one active subscription. All other sources come unchanged from
 * InspectorV22. The public constructor wires in IdentifierV24 and leaves excludedCarriers at its
 * empty default.
 */
package com.dranenor.mobile4.app.data.network

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import androidx.annotation.RequiresApi
import com.dranenor.android.subscriptionManager
import io.reactivex.Single

/**
 * SubscriptionInspector for API levels 24 - 27
 */
@RequiresApi(Build.VERSION_CODES.N)
open class InspectorV24 protected constructor(
        context: Context,
        defaultSubIdentifier: DefaultSubscriptionIdentifier
) : InspectorV22(context, defaultSubIdentifier) {

    constructor(context: Context) : this(context, IdentifierV24())

    override fun discoverActiveSubscription(): Single<SubscriptionInfo> {
        return checkPermission(appContext).andThen(Single.create<SubscriptionInfo> { emitter ->
            val dataSubId = defaultSubIdentifier.defaultDataSubscriptionId()
            if (dataSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                emitter.onError(IllegalStateException("There is no subscription for this device"))
                return@create
            }
            val subManager = appContext.subscriptionManager()
            // After the permission check, the result is an error if the id is invalid or if
            // getActiveSubscriptionInfo does not return that subscription as active.
            val info = subManager?.getActiveSubscriptionInfo(dataSubId)
            if (info == null) {
                emitter.onError(IllegalStateException("default subscription not active"))
                return@create
            }
            emitter.onSuccess(info)
        })
    }
}
