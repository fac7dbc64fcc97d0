/*
 * Declares the Room database that stores video test results at schema version 2 and hands out one
 * shared instance per process. Callers get it through getDatabase, which builds it from the
 * application context on first use. It also registers the version 1 to 2 migration, so an existing
 * version 1 file gains three text columns instead of failing to open.
 */
package com.dranenor.speedtestengine.videostore

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dranenor.framework.VisibleForTesting

@Database(entities = [Result::class], version = 2, exportSchema = false)
abstract class ResultDatabase : RoomDatabase() {
    abstract fun resultDao(): ResultDao

    companion object {
        const val Resolution: String = "maxResolution"
        const val ConnectionType: String = "connType"
        const val Date: String = "timestamp"
        const val LoadTime: String = "loadTimeMs"

        /**
         * Adds the three nullable TEXT columns that Result has as nullable strings, so rows
         * written before the upgrade read them back as null.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE video_results ADD COLUMN testQuality TEXT")
                database.execSQL("ALTER TABLE video_results ADD COLUMN appVersion TEXT")
                database.execSQL("ALTER TABLE video_results ADD COLUMN appVersionExtended TEXT")
            }
        }

        @VisibleForTesting
        val migration: Migration
            get() = MIGRATION_1_2

        @Volatile
        private var INSTANCE: ResultDatabase? = null

        // Lazily builds the single database instance with double-checked locking
        fun getDatabase(context: Context): ResultDatabase {
            // Passing the application context keeps the cached instance from holding on to an
            // Activity. The second null check inside the lock stops two threads that both see null
            // from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ResultDatabase::class.java,
                    "videoresult_database"
                ).addMigrations(migration).build().also { INSTANCE = it }
            }
        }
    }
}
