/*
 * Provides an open class whose one check method takes a purchase report source and does nothing
 * with it.
 */
package com.dranenor.speedtest.mapireceipts

import com.dranenor.framework.ClassMarker
import com.dranenor.speedtestengine.reporting.PurchaseReportSource

@ClassMarker
open class PurchaseTokenReportGuard constructor() {

    fun checkReportManager(purchaseTokensReportManager: PurchaseReportSource) {
        // no-op
    }
}
