package com.dranenor.speedtest.store;

import androidx.room.RoomDatabase;

import com.dranenor.speedtest.purchase.Receipt;

/**
 * The app's Room database (schema version 1): the purchase receipts. AppDatabase_Impl is its
 * generated form.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract Receipt.ReceiptDao receiptDao();
}
