/*
 * Keeps an in-memory map of purchase reports keyed by purchase token and merges three sources into
 * each entry. Callers record the history and current state, and the local synchronized flag is
 * read from the database's receipt rows every time reports are listed. Entries are only added or
 * replaced, never removed.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtest.store.AppDatabase
import java.util.concurrent.ConcurrentHashMap

class PurchaseReportRepository(private val appDatabase: AppDatabase) : PurchaseReportSource {
    private val reportsByToken = ConcurrentHashMap<String, PurchaseReport>()

    // Synchronize the local cache with the database state
    private fun syncFromDatabase() {
        val currentDbReceipts = appDatabase.receiptDao().getAllReceiptList()
        for (r in currentDbReceipts) {
            // An existing entry keeps its history and current parts, and only local is replaced
            // from the row's flag.
            val localToken = reportsByToken.getOrDefault(
                r.token,
                PurchaseReport(
                    token = r.token,
                    sku = r.sku,
                    local = LocalToken(r.synkronized)
                )
            )
            reportsByToken[r.token] = localToken.copy(local = LocalToken(r.synkronized))
        }
    }

    // Get the list of all reports
    private fun getAllReports(): List<PurchaseReport> {
        syncFromDatabase() // Ensure we have the latest data
        // The order follows the map's iteration, not the order in which entries were added.
        return reportsByToken.toList().map { it.second }
    }

    override fun getReports(): List<PurchaseReport> {
        return getAllReports()
    }

    override fun recordHistory(purchaseToken: String, purchaseTimeMillis: Long, purchaseSku: String) {
        val fromStore = reportsByToken.getOrDefault(
            purchaseToken,
            PurchaseReport(
                token = purchaseToken,
                sku = purchaseSku,
                history = HistoryToken(purchaseTimeMillis)
            )
        )
        // Example: recordHistory("t1", 1000, "a") followed by recordCurrentState("t1", 2000, "b",
        // 1, true) leaves one entry with sku "a", history 1000 and current (1, 2000, true). The
        // sku is set only when an entry is first created.
        reportsByToken[purchaseToken] = fromStore.copy(history = HistoryToken(purchaseTimeMillis))
    }

    override fun recordCurrentState(
        purchaseToken: String,
        purchaseTimeMillis: Long,
        purchaseSku: String,
        purchaseState: Int,
        purchaseAcknowledged: Boolean
    ) {
        val fromStore = reportsByToken.getOrDefault(
            purchaseToken,
            PurchaseReport(
                token = purchaseToken,
                sku = purchaseSku,
                current = CurrentToken(purchaseState, purchaseTimeMillis, purchaseAcknowledged)
            )
        )

        reportsByToken[purchaseToken] = fromStore.copy(
            current = CurrentToken(purchaseState, purchaseTimeMillis, purchaseAcknowledged)
        )
    }
}
