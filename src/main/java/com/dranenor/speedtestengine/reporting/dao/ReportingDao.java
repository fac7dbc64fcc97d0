package com.dranenor.speedtestengine.reporting.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * The reporting tables inside the app's results database (SpeedTestDatabase): created with the
 * schema, and rebuilt on the one upgrade step that touches them, the way DaoMaster.DevOpenHelper
 * upgrades (drop, then create; queued reports are lost).
 */
public final class ReportingDao {
    private ReportingDao() {
    }

    public static void createTables(SQLiteDatabase db) {
        DaoMaster.createAllTables(db, true);
    }

    public static void upgradeTables(SQLiteDatabase db) {
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
    }
}
