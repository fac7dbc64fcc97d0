/*
 * Supplies the report DAO for one SQLite database, building a DaoMaster session on the first
 * request and reusing it for later calls.
 */
package com.dranenor.speedtestengine;

import android.database.sqlite.SQLiteDatabase;

import com.dranenor.speedtestengine.reporting.dao.DaoMaster;
import com.dranenor.speedtestengine.reporting.dao.DaoSession;
import com.dranenor.speedtestengine.reporting.dao.ReportDao;

public class DaoAccessor
{
    private final SQLiteDatabase mSQLiteDatabase;

    /**
     * Null until getReportDao first runs, then kept, so later calls reuse the same session.
     */
    private DaoSession mDaoSession;

    public DaoAccessor(SQLiteDatabase sqLiteDatabase)
    {
        mSQLiteDatabase = sqLiteDatabase;
    }

    public ReportDao getReportDao()
    {
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(mSQLiteDatabase).newSession();
        }

        return mDaoSession.getReportDao();
    }
}
