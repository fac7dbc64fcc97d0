/*
 * Supplies a BillingClient by creating a new AospPurchaseSource on each call.
 */
package com.dranenor.speedtest.purchase

import android.content.Context
import com.dranenor.speedtest.purchase.aosp.AospPurchaseSource

class BillingClientFactory {

    fun createBillingClient(context: Context): BillingClient {
        return AospPurchaseSource()
    }
}
