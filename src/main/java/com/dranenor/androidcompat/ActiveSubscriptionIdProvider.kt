package com.dranenor.androidcompat

import android.telephony.SubscriptionManager

/**
 * The subscription that currently carries mobile data.
 */
object ActiveSubscriptionIdProvider {
    /** The active data subscription id, or null when there is none or it cannot be read. */
    @JvmStatic
    fun getActiveSubscriptionId(): Int? {
        val result = SubscriptionCompat2.getActiveDataSubscriptionId()
        val subId = if (result.isOk) result.value else null
        return if (subId != null && subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) subId else null
    }
}
