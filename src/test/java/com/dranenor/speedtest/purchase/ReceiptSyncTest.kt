/*
 * Runs ReceiptSynchronizerImpl against an in-memory Room AppDatabase whose queries and
 * synchronizer scheduler share one single-thread executor. Receipts come in through a
 * PurchaseManager whose observeReceipts subject the test feeds, and they go out through a
 * ReceiptUploader that fails until it is switched. While uploads fail, receipts are stored once
 * per token and stay unsynced. When an activity brings the app to the foreground, the pending
 * receipts go up in one batch and are marked synchronized. PurchaseActivityLifecycleAdapter is
 * checked too: it forwards foreground and background to the purchase manager in order.
 */
package com.dranenor.speedtest.purchase

import android.app.Activity
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.mobile4.app.purchase.PurchaseActivityLifecycleAdapter
import com.dranenor.speedtest.store.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Purchase receipts: stored once per token, uploaded to the account, marked synchronized. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptSyncTest {

    /**
     * Only observeReceipts and the two lifecycle callbacks do anything; the rest return fixed
     * answers.
     */
    private class Purchases : PurchaseManager {
        val receipts = PublishSubject.create<List<Receipt>>()
        val events = mutableListOf<String>()
        override fun initialize() = Unit
        override fun onApplicationGoesForeground(activity: Activity) { events += "foreground" }
        override fun onApplicationGoesBackground(activity: Activity) { events += "background" }
        override fun isPurchaseSupported() = false
        override fun isAdFreeAccount() = false
        override fun getVpnPrice(): Single<String> = Single.never()
        override fun removeListener(listener: PurchaseManagerListener) = false
        override fun addListener(listener: PurchaseManagerListener) = Unit
        override fun checkPurchaseHistory() = Unit
        override fun observeReceipts(): Observable<List<Receipt>> = receipts
        override fun purchaseAdsFree(activity: Activity) = Unit
        override fun purchaseVpnPremium(activity: Activity) = Unit
        override fun launchDdProPurchase(activity: Activity) = Unit
    }

    private class Uploader : ReceiptUploader {
        @Volatile var failing = true
        /**
         * Counted inside defer, so each subscription, that is each upload attempt, adds one.
         */
        @Volatile var failures = 0
        val uploaded = mutableListOf<List<String>>()
        /**
         * Each success records one batch of tokens under a lock, since uploads run on the executor
         * thread.
         */
        override fun uploadReceipts(receipts: List<Receipt>): Completable = Completable.defer {
            if (failing) Completable.error(IOException("offline")).also { failures++ }
            else Completable.fromAction { synchronized(uploaded) { uploaded += receipts.map { it.token } } }
        }
    }

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One thread runs both the Room queries and the synchronizer's work, so they happen in order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val database = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java)
        .setQueryExecutor(executor)
        .build()
    private val dao = database.receiptDao()

    /**
     * Receipts differ only by token, the key they are deduplicated on.
     */
    private fun receipt(token: String) = Receipt(store = "play", token = token, sku = "ads_free")

    /**
     * Polls every 10 ms and fails through check with "timed out" after 5 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun receiptsAreStoredOnceAndUploadedWhenTheAppComesBack() {
        val purchases = Purchases()
        val uploader = Uploader()
        val visibility = AppVisibilityMonitor.create().apply { initialize(application) }
        // The synchronizer schedules onto the same executor as the database.
        val synchronizer = ReceiptSynchronizerImpl(Schedulers.from(executor), database, uploader)
        synchronizer.initialize(purchases, visibility)
        // Lifecycle events reach the purchase manager through the application's activity
        // callbacks.
        PurchaseActivityLifecycleAdapter.create().forwardLifecycleEvents(application, purchases)

        // The upload fails: both receipts are kept, once each, and stay pending.
        purchases.receipts.onNext(listOf(receipt("t1"), receipt("t2"), receipt("t1")))
        // Three receipts with t1 twice leave two rows.
        waitUntil { dao.getAllReceiptsRx().blockingGet().size == 2 }
        purchases.receipts.onNext(listOf(receipt("t2")))
        // Each emission, even a duplicate, leads to one failed upload attempt, so two emissions
        // make 2.
        waitUntil { uploader.failures == 2 }
        // Both receipts stay unsynced in the order they were first seen.
        assertEquals(listOf("t1", "t2"), dao.getUnsyncedReceipts().blockingGet().map { it.token })

        // The app comes to the foreground: the pending receipts go up and are marked synchronized.
        uploader.failing = false
        // Resuming an activity brings the app to the foreground and starts the pending upload.
        val activity = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        waitUntil { dao.getUnsyncedReceipts().blockingGet().isEmpty() }
        // Both pending tokens go up together in a single batch.
        assertEquals(listOf(listOf("t1", "t2")), uploader.uploaded)
        // Synchronized receipts are kept, not deleted.
        assertEquals(2, dao.getAllReceiptsRx().blockingGet().size)

        activity.pause().stop()
        // Pause and stop send the app to the background, after the earlier foreground event.
        assertEquals(listOf("foreground", "background"), purchases.events)
    }
}
