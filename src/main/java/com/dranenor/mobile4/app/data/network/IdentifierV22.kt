/*
 * Returns the default data subscription id from SubscriptionCompat2. When that value is null it
 * returns SubscriptionManager.INVALID_SUBSCRIPTION_ID, which the inspectors check before any
 * lookup.
 */
package com.dranenor.mobile4.app.data.network

import android.os.Build
import android.telephony.SubscriptionManager
import androidx.annotation.RequiresApi
import com.dranenor.androidcompat.SubscriptionCompat2

/**
 * DefaultSubscriptionIdentifier for api levels 22 - 23
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
internal class IdentifierV22 : DefaultSubscriptionIdentifier {
    override fun defaultDataSubscriptionId(): Int {
        return SubscriptionCompat2.getDefaultDataSubscriptionId().value
                ?: SubscriptionManager.INVALID_SUBSCRIPTION_ID
    }
}
