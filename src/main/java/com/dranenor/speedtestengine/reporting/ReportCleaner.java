/*
 * Maintains the persisted report table through ReportDao. createReport inserts a new row with
 * status 0. resetAllReportsToQueued deletes status-0 rows of types 0 and 1, then sets every other
 * row to status 1, working in batches of BATCH_SIZE. The hasCreatedReport flag enforces call
 * order: once this cleaner has created a report, the reset is refused and logged.
 */
package com.dranenor.speedtestengine.reporting;

import android.database.sqlite.SQLiteException;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.reporting.dao.ReportDao;
import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportCleaner {

    private final DaoAccessor database;
    private final int BATCH_SIZE = 5;
    private boolean hasCreatedReport = false;

    public ReportCleaner(DaoAccessor database) {
        this.database = database;
    }

    /**
     * Repeats the query until it returns nothing. Deleted rows no longer match, so each pass
     * fetches the next batch. For example, 12 matching rows give passes of 5, 5 and 2, then an
     * empty pass ends the loop and 12 is logged.
     */
    private void deleteCompletedReports() {
        int deleted = 0;
        List<Report> items = new ArrayList<>(BATCH_SIZE);
        do {
            items.clear();
            items.addAll(database.getReportDao()
                    .queryBuilder()
                    .where(ReportDao.Properties.Status.eq(0))
                    .where(ReportDao.Properties.Type.in(0, 1))
                    .limit(BATCH_SIZE)
                    .build()
                    .list());

            for (Report i : items) {
                deleted++;
                i.delete();
            }

            if (!items.isEmpty()) {
                database.getReportDao().updateInTx(items);
            }

        } while (!items.isEmpty());
        if (deleted > 0) {
            Logger.logInfo("Reporting", "Incomplete config reports deleted", Integer.toString(deleted));
        }
    }

    /**
     * Each updated row stops matching notEq(1), so the loop moves forward. An SQLiteException logs
     * and ends the whole reset, leaving the remaining rows unchanged.
     */
    private void resetReportStates() {
        List<Report> resets = new ArrayList<>(BATCH_SIZE);
        do {
            resets.clear();
            resets.addAll(database.getReportDao()
                    .queryBuilder()
                    .where(ReportDao.Properties.Status.notEq(1))
                    .limit(BATCH_SIZE)
                    .build()
                    .list());

            for (Report i : resets) {
                try {
                    i.setStatus(1);
                    i.update();
                } catch (SQLiteException e) {
                    Logger.logException(new Exception("Failed to enqueue report while resetting report states", e));
                    return;
                }
            }

        } while (!resets.isEmpty());
    }

    public ActiveReport createReport(String json, int type) {
        ActiveReport report;
        // Type is validated before the flag or any entity field is set.
        ReportRecord.checkType(type);

        // The flag is set before the insert, so even a failed insert blocks a later reset on this
        // cleaner.
        hasCreatedReport = true;

        Report entity = new Report();
        // The json argument is stored as the entity's guid.
        entity.setGuid(json);
        entity.setType(type);
        entity.setCreatedAt(new Date());
        entity.setUploadedAt(new Date(0));
        // Status 0 is the value deleteCompletedReports removes for types 0 and 1 during a later
        // reset.
        entity.setStatus(0);
        database.getReportDao().insert(entity);

        report = ReportItem.fromEntity(entity);

        return report;
    }

    /**
     * Resets incomplete reports back to queued status. Must be called before any report is
     * created.
     */
    public void resetAllReportsToQueued() {
        // Attempt to catch incorrect operation that could alter report state.
        if (hasCreatedReport) {
            Logger.logException(new Exception("resetAllReportsToQueued called after persisted report created"));
            return;
        }

        deleteCompletedReports();
        resetReportStates();
    }

}
