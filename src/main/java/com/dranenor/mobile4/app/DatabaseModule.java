package com.dranenor.mobile4.app;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.Room;

import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtestengine.SpeedTestDatabase;

import dagger.Module;
import dagger.Provides;

/**
 * Database bindings: the Room database of purchase receipts and the results database's SQLite
 * helper (the methods the DatabaseModule_* factories call).
 */
@Module
public class DatabaseModule {

    /**
     * File name of the Room database that holds the purchase receipts.
     */
    static final String APP_DATABASE_NAME = "app_database";

    @Provides
    public AppDatabase getAppDatabase(Context applicationContext) {
        return Room.databaseBuilder(applicationContext, AppDatabase.class, APP_DATABASE_NAME).build();
    }

    @Provides
    public SQLiteOpenHelper getOpenDbHelper() {
        return SpeedTestDatabase.getHelper();
    }
}
