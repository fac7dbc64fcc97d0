package com.dranenor.speedtest.mapireceipts

import com.dranenor.speedtestengine.reporting.PurchaseTokensReportManager

/**
 * Hands the purchase token report manager to the report guard at app start.
 */
class PurchaseTokenReportShimInitializer : PurchaseTokenReportGuard() {
    fun initialize(purchaseTokensReportManager: PurchaseTokensReportManager) {
        checkReportManager(purchaseTokensReportManager)
    }
}
