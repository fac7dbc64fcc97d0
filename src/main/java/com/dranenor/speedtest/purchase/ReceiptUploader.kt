package com.dranenor.speedtest.purchase

import io.reactivex.Completable

/**
 * Sends store receipts to the user's account (ReceiptSynchronizerImpl uploads the unsynced ones).
 */
interface ReceiptUploader {
    fun uploadReceipts(receipts: List<Receipt>): Completable
}
