/*
 * Converts stored receipts into API purchase receipts carrying sku and token. Each one is tagged
 * as Google Play whatever its store field says, and a debug log records the sku and token length.
 */
package com.dranenor.speedtest.purchase

import com.dranenor.speedtest.ads.AdsDebugLogs
import com.dranenor.speedtestapi.model.BillingSource
import com.dranenor.speedtestapi.model.PurchaseReceipt

object ReceiptConverter {

    @JvmStatic
    fun toPurchaseReceipts(receipts: List<Receipt>): List<PurchaseReceipt> {
        return receipts.map {
            // Only the token's length goes to the log, never the token itself.
            PurchaseReceipt()
                .sku(it.sku)
                .token(it.token)
                .store(BillingSource.GOOGLE_PLAY)
                .also { _ ->
                    AdsDebugLogs.logUploadReceipt(it.sku, it.token.length)
                }
        }
    }
}
