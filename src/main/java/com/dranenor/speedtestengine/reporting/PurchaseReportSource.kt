package com.dranenor.speedtestengine.reporting

/**
 * The app's purchase tokens as reports carry them: per token what the store's history and current
 * state say and whether the local database has synced it.
 */
interface PurchaseReportSource {
    fun getReports(): List<PurchaseReport>

    fun recordHistory(purchaseToken: String, purchaseTimeMillis: Long, purchaseSku: String)

    fun recordCurrentState(
        purchaseToken: String,
        purchaseTimeMillis: Long,
        purchaseSku: String,
        purchaseState: Int,
        purchaseAcknowledged: Boolean
    )
}
