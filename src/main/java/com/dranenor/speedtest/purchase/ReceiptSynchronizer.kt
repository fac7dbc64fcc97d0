package com.dranenor.speedtest.purchase

import com.dranenor.app.AppVisibilityMonitor

/**
 * Stores the purchase receipts the purchase manager reports and uploads the ones not yet
 * synchronized to the accounts service.
 */
interface ReceiptSynchronizer {
    /** Starts listening for receipts and retries pending uploads whenever the app becomes visible. */
    fun initialize(purchaseManager: PurchaseManager, appVisibilityMonitor: AppVisibilityMonitor)

    /** Uploads the receipts still pending now. */
    fun initSynchronizationProcess()
}
