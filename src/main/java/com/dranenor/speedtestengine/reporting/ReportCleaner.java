package com.dranenor.speedtestengine.reporting;

import android.database.sqlite.SQLiteException;

import com.dranenor.speedtestengine.ReportingSource;
import com.dranenor.speedtestengine.reporting.dao.ReportDao;
import com.dranenor.speedtestengine.reporting.dao.ReportEntity;
import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportCleaner {

    private final ReportingSource database;
    /**
     * Rows are read five at a time. Each loop repeats until a query returns no rows.
     */
    private final int BATCH_SIZE = 5;
    /**
     * Once true, resetAllReportsToQueued refuses to run.
     */
    private boolean hasCreatedReport = false;

    public ReportCleaner(ReportingSource database) {
        this.database = database;
    }

    private void deleteCompletedReports() {
        int deleted = 0;
        List<ReportEntity> items = new ArrayList<>(BATCH_SIZE);
        // Ends only when the query comes back empty, so deleted rows must stop matching it.
        do {
            items.clear();
            items.addAll(database.getReportDao()
                    .V()
                    .l(ReportDao.Properties.State.c(0))
                    .l(ReportDao.Properties.Type.c(0, 1))
                    .h(BATCH_SIZE)
                    .c()
                    .e());

            for (ReportEntity i : items) {
                deleted++;
                i.delete();
            }

            if (!items.isEmpty()) {
                database.getReportDao().e0(items);
            }

        } while (!items.isEmpty());
        if (deleted > 0) {
            Logger.logInfo("Reporting", "Incomplete config reports deleted", Integer.toString(deleted));
        }
    }

    private void resetReportStates() {
        List<ReportEntity> resets = new ArrayList<>(BATCH_SIZE);
        do {
            resets.clear();
            resets.addAll(database.getReportDao()
                    .V()
                    .l(ReportDao.Properties.State.d(1))
                    .h(BATCH_SIZE)
                    .c()
                    .e());

            // Stops at the first SQLiteException and leaves the remaining rows unchanged.
            for (ReportEntity i : resets) {
                try {
                    i.setState(1);
                    i.update();
                } catch (SQLiteException e) {
                    Logger.logException(new Exception("Failed to enqueue report while resetting report states", e));
                    return;
                }
            }

        } while (!resets.isEmpty());
    }

    public Report createReport(String json, int type) {
        Report report;
        ReportRecord.checkType(type);

        // Set before the insert, so resets are blocked even if the insert below throws.
        hasCreatedReport = true;

        ReportEntity entity = new ReportEntity();
        entity.setJson(json);
        entity.setType(type);
        entity.setCreatedDate(new Date());
        entity.setLastAttemptDate(new Date(0));
        entity.setState(0);
        database.getReportDao().C(entity);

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
            // Logs and returns without touching any rows.
            Logger.logException(new Exception("resetAllReportsToQueued called after persisted report created"));
            return;
        }

        deleteCompletedReports();
        resetReportStates();
    }

}
