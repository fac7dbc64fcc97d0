/*
 * Extension functions on SubscriptionManager that each hand straight off to SubscriptionCompat2
 * and add no checks. The deprecated map getter takes no Context, whereas getAllSubscriptions
 * passes its Context through.
 */
package com.dranenor.androidcompat

import android.content.Context
import android.telephony.SubscriptionManager
import android.util.SparseIntArray
import com.dranenor.framework.FailableResult

/**
 * Use getAllSubscriptions(Context) instead
 */
@Deprecated("Use getAllSubscriptions(Context) instead")
fun SubscriptionManager.getAllSubscriptionsDeprecated(): SparseIntArray {
    return SubscriptionCompat2.getSubIdToSlotMap(this)
}

fun SubscriptionManager.getAllSubscriptions(context: Context): SparseIntArray {
    return SubscriptionCompat2.buildSubIdToSlotMapForContext(this, context)
}

/**
 * slotId is passed on unchecked.
 */
fun SubscriptionManager.getSlotSubscriptionIds(slotId: Int): FailableResult<IntArray?> {
    return SubscriptionCompat2.getSubscriptionIds(this, slotId)
}
