package com.dranenor.mobile4.app.data.network

import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.dranenor.android.getSubscriptionManager
import io.reactivex.Single

/**
 * The operator-name provider from Android 7 on (the NetworkClient generation's counterpart of
 * InspectorV24): the active subscription is the default data subscription, read directly.
 */
open class TelephonyNetworkProvider protected constructor(
    context: Context,
    defaultSubIdentifier: DefaultSubscriptionIdentifier
) : LegacyCarrierNameProvider(context, defaultSubIdentifier) {

    constructor(context: Context) : this(context, IdentifierV24())

    @Suppress("MissingPermission") // the phone state permission is checked just before
    override fun fetchActiveSubscription(): Single<SubscriptionInfo> =
        applicationContext.checkPhoneStatePermission().andThen(Single.create<SubscriptionInfo> { emitter ->
            val dataSubId = defaultSubIdentifier.defaultDataSubscriptionId()
            if (dataSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                emitter.onError(IllegalStateException("There is no subscription for this device"))
                return@create
            }
            val info = applicationContext.getSubscriptionManager()?.getActiveSubscriptionInfo(dataSubId)
            if (info == null) {
                emitter.onError(IllegalStateException("default subscription not active"))
                return@create
            }
            emitter.onSuccess(info)
        })
}
