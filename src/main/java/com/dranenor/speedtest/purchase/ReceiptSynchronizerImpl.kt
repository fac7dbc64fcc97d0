/*
 * Keeps locally stored purchase receipts in step with a remote uploader. Receipts that arrive from
 * the purchase manager are inserted into the database unless their token is already stored, and
 * then the receipts the DAO reports as unsynced are uploaded and marked synced by token. The same
 * upload pass also runs when the app becomes visible or when initSynchronizationProcess is called.
 * Database work and result delivery are scheduled on the injected serialScheduler. initialize
 * attaches the visibility listener and the receipt stream; without that call, only
 * initSynchronizationProcess starts a pass.
 */
package com.dranenor.speedtest.purchase

import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.extensions.nop
import com.dranenor.framework.VisibleForInnerAccess
import com.dranenor.framework.rx.AlarmingCompletableObserver
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.speedtest.store.AppDatabase
import com.dranenor.speedtest.utils.addIf

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe

class ReceiptSynchronizerImpl(
    private val serialScheduler: Scheduler,
    private val appDatabase: AppDatabase,
    private val receiptUploader: ReceiptUploader
) : ReceiptSynchronizer {

    /**
     * An empty unsynced list completes the pass without uploading anything. Tokens are marked
     * synced only after the upload completes, so a failed upload leaves those receipts unsynced
     * for the next pass.
     */
    private fun synchronize(): Completable {
        return appDatabase
            .receiptDao()
            .getUnsyncedReceipts()
            .subscribeOn(serialScheduler)
            .filter { !it.isEmpty() }
            .flatMap { receiptList ->
                receiptUploader
                    .uploadReceipts(receiptList)
                    .andThen(Maybe.just(receiptList.map { it.token }))
            }
            .flatMapCompletable { receiptTokens ->
                appDatabase
                    .receiptDao()
                    .markSynced(receiptTokens)
                    .subscribeOn(serialScheduler)
            }
    }

    @VisibleForInnerAccess
    internal fun appBecameVisible() {
        synchronize()
            .observeOn(serialScheduler)
            .subscribeWith(object : AlarmingCompletableObserver() {})
            .nop("This needs to complete")
    }

    /**
     * Runs the same pass as appBecameVisible, exposed through the ReceiptSynchronizer interface.
     */
    override fun initSynchronizationProcess() {
        synchronize()
            .observeOn(serialScheduler)
            .subscribeWith(object : AlarmingCompletableObserver() {})
            .nop("This needs to complete")
    }

    override fun initialize(
        purchaseManager: PurchaseManager,
        appVisibilityMonitor: AppVisibilityMonitor
    ) {
        appVisibilityMonitor.addListener(object : AppVisibilityMonitor.AppVisibilityListener {
            override fun onAppVisibleStateChange(isVisible: Boolean) {
                if (isVisible) {
                    this@ReceiptSynchronizerImpl.appBecameVisible()
                }
            }
        })
        purchaseManager
            .observeReceipts()
            .subscribeWith(object : AlarmingObserver<List<Receipt>>() {
                override fun onNext(receipts: List<Receipt>) {
                    // Empty emissions are skipped, so they start neither database work nor an
                    // upload pass.
                    if (receipts.isNotEmpty()) {
                        this@ReceiptSynchronizerImpl.onReceiptsReceived(receipts)
                    }
                }

                override fun onComplete() {}
            })
            .nop("Application scoped stream")
    }

    @VisibleForInnerAccess
    internal fun onReceiptsReceived(purchaseManagerReceipts: List<Receipt>) {
        Single
            .just(purchaseManagerReceipts)
            .subscribeOn(serialScheduler)
            .observeOn(serialScheduler)
            .flatMapCompletable { receipts ->
                // Only store receipts whose token is not already in the database
                var storedReceipts = mutableListOf<Receipt>()
                // toSet drops receipts that are equal to one another before each remaining one is
                // looked up by token.
                receipts.toSet().forEach {
                    val condition = !appDatabase.receiptDao().existsByToken(it.token)
                    storedReceipts = storedReceipts.addIf(it, condition)
                }
                val receiptsToStore = storedReceipts.toList()
                // The insert completes before synchronize runs, so the newly stored receipts are
                // part of the same upload pass.
                appDatabase.receiptDao().insertReceipts(receiptsToStore)
            }
            .andThen(synchronize())
            .subscribeWith(object : AlarmingCompletableObserver() {})
            .nop("This needs to complete")
    }
}
