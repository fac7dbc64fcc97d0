/*
 * Manages persisted Report rows through the DAO from DaoAccessor. createReport inserts a new row
 * with status 0 and wraps it as an ActiveReport. resetAllReportsToQueued first deletes status-0
 * rows of type 0 or 1, then sets status 1 on every other row, both in batches of five. Deleting
 * must come first: the enqueue pass would otherwise move those rows to status 1, and the delete
 * query would no longer match them. Once createReport has run on an instance, reset only raises an
 * alarm, so reset has to be called before any report is created.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.speedtestengine.reporting.dao.ReportDao;
import com.dranenor.tools.logging.O2DevMetrics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActiveReportFactory {

    /**
     * Set by createReport and never cleared, so it disables resetAllReportsToQueued for the rest
     * of this instance's life.
     */
    private boolean mIsPersistedReportCreated = false;

    private final int OPERATION_BATCH_SIZE = 5;

    private final DaoAccessor mDaoAccessor;

    public ActiveReportFactory(DaoAccessor daoAccessor) {
        mDaoAccessor = daoAccessor;
    }

    private void deleteIncompleteConfigReports() {
        List<Report> incompleteConfigReports = new ArrayList<>(OPERATION_BATCH_SIZE);

        int deletedCount = 0;
        // Each pass re-queries up to five matching rows, and the loop ends only when a query
        // returns none, so it relies on the deletions removing those rows from later results.
        while (true) {
            incompleteConfigReports.clear();

            incompleteConfigReports.addAll(mDaoAccessor.getReportDao().queryBuilder()
                    .where(ReportDao.Properties.Status.eq(0))
                    .where(ReportDao.Properties.Type.in(0, 1))
                    .limit(OPERATION_BATCH_SIZE)
                    .build().list());
            if (incompleteConfigReports.isEmpty()) {
                break;
            }

            for (Report report : incompleteConfigReports) {
                report.delete();
                ++deletedCount;
            }

            mDaoAccessor.getReportDao().updateInTx(incompleteConfigReports);
        }

        if (deletedCount > 0) {
            O2DevMetrics.info("Reporting", "Incomplete config reports deleted", Integer.toString(deletedCount));
        }
    }

    private void enqueueAllReports() {
        List<Report> reports = new ArrayList<>(OPERATION_BATCH_SIZE);

        // Rows updated to status 1 stop matching notEq(1), so each pass sees the next five; for
        // example, 12 rows take passes of 5, 5 and 2, then an empty query ends the loop.
        while (true) {
            reports.clear();
            reports.addAll(mDaoAccessor.getReportDao().queryBuilder()
                    .where(ReportDao.Properties.Status.notEq(1))
                    .limit(OPERATION_BATCH_SIZE)
                    .build().list());
            if (reports.isEmpty()) {
                break;
            }

            for (Report report : reports) {
                report.setStatus(1);
                report.update();
            }
        }
    }

    public ActiveReport createReport(String guid, int type) {
        ReportRecord.checkType(type);

        mIsPersistedReportCreated = true;
        final Report dbEntity = new Report();

        dbEntity.setGuid(guid);
        dbEntity.setType(type);
        dbEntity.setCreatedAt(new Date());
        dbEntity.setUploadedAt(new Date(0));
        dbEntity.setStatus(0);

        mDaoAccessor.getReportDao().insert(dbEntity);

        return ReportItem.fromEntity(dbEntity);
    }

    public void resetAllReportsToQueued() {
        if (mIsPersistedReportCreated) {
            // Resetting now would also reset reports created in this session, so only
            // raise an alarm and leave the reports untouched.
            O2DevMetrics.alarm(new Exception("resetAllReportsToQueued called after persisted report created"));
            return;
        }

        // Delete config reports that were left incomplete.
        deleteIncompleteConfigReports();

        // Queue every remaining report for upload.
        enqueueAllReports();
    }
}
