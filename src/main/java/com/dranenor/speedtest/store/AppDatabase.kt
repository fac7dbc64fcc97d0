package com.dranenor.speedtest.store

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dranenor.speedtest.purchase.Receipt

/**
 * The app's Room database: one table of purchase receipts (schema version 1). Room opens it
 * through the generated-form AppDatabase_Impl.
 */
@Database(entities = [Receipt::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun receiptDao(): Receipt.ReceiptDao
}
