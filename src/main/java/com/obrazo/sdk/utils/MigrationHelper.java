/*
 * Copies a client key from an older SDK's SQLite database into the app's default
 * SharedPreferences, so the key survives an upgrade. Nothing is copied when preferences already
 * hold a non-empty key, when the database file is absent, or when the database version is not
 * older than the expected one.
 */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.PreferenceManager;

import java.io.File;

public class MigrationHelper {

    /**
     * Helper function to migrate the client key from the old app version to the new app version.
     */
    public void migrateClientKey(Context context, String databaseName, int expectedDatabaseVersion) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String existingClientKey = null;
        // A key that is stored but empty counts as missing, so migration still goes ahead for it.
        if (prefs.contains("mobileClientKey")) {
            existingClientKey = prefs.getString("mobileClientKey", null);
            if (existingClientKey != null && !existingClientKey.isEmpty()) {
                return;
            }
        }
        File dbFile = context.getDatabasePath(databaseName);
        if (dbFile.exists()) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                // Opened read-only, so this check never changes the old database.
                db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
                int sdkDbVersion = db.getVersion();

                // SQLite reports version 0 for a database whose version was never set, so that
                // case is skipped. For example, with expected version 5, version 3 is copied but
                // version 5 or 6 is left alone.
                if (sdkDbVersion > 0 && sdkDbVersion < expectedDatabaseVersion) {
                    cursor = db.rawQuery("SELECT clientKey FROM preferences LIMIT 1", null);

                    if (cursor.moveToFirst()) {
                        int keyIndex = cursor.getColumnIndex("clientKey");
                        if (keyIndex != -1) {
                            String sdkStoredClientKey = cursor.getString(keyIndex);

                            if (sdkStoredClientKey != null && !sdkStoredClientKey.isEmpty()) {
                                // Only a non-empty key overwrites preferences, and apply() writes
                                // it asynchronously.
                                prefs.edit().putString("mobileClientKey", sdkStoredClientKey).apply();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing table or column, is caught here, and the method
                // returns without copying.
                TimberUtils.logThrowableWithMessage(e, "Error during clientKey backup");
            } finally {
                if (cursor != null) cursor.close();
                if (db != null && db.isOpen()) db.close();
            }
        }
    }
}
