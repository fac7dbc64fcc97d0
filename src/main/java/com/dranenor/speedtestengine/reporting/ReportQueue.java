/*
 * Keeps a database-backed queue of reports for upload, bounded by a maximum size and a maximum
 * number of upload attempts taken from PartialFailedConfig. takeBatch prunes the queue, selects
 * reports of the allowed types and marks them in flight with one more attempt; callers then report
 * back through markFailed, markUploadAttempt or deleteReports. Pruning first deletes reports whose
 * attempts reached the limit, then the oldest reports beyond the size limit, in rounds of
 * MAX_BATCH_SIZE. Two queries are built lazily and cached for reuse.
 */
package com.dranenor.speedtestengine.reporting;

import android.database.sqlite.SQLiteBlobTooBigException;
import android.util.Log;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.speedtestengine.reporting.dao.ReportDao;
import com.dranenor.tools.logging.Logger;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.CountQuery;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ReportQueue
{
    /**
     * Built on the first count() call and reused after that; it counts rows with Status 1.
     */
    private CountQuery reportCountQuery;
    /**
     * Built on the first loadOldest call; its limit is set again before every run.
     */
    private Query oldestReportsQuery;

    public interface QueueCallback
    {
        /**
         * Notifications of when the queue has been cleared
         */
        void onCleared();
    }

    /**
     * Rows fetched and deleted per round when pruning.
     */
    static final int MAX_BATCH_SIZE = 5;

    // Component attributes
    private final DaoAccessor reportStore;

    /**
     * Both limits are set by applySettings and change only through updateSettings.
     */
    private int maxQueueSize;
    private int maxUploadAttempts;

    public ReportQueue(PartialFailedConfig config, DaoAccessor reportStore)
    {
        this.reportStore = reportStore;
        applySettings(config);
    }

    /**
     * Show what the Queue looks like
     */
    private void logQueue(String msg)
    {
        Log.v("Reporting", "Queue: " + msg);
    }

    /**
     * Mark all reports as having failed during upload
     *
     * @param reports Reports that failed
     */
    public void markFailed(List<ReportWrapper> reports)
    {
        // Pairs with takeBatch, which passes getRetryCount() + 1 to setRetryCount. Here getRetryCount()
        // - 1 is passed, floored at 0: 3 gives 2, and 0 gives 0.
        for (ReportWrapper r : reports) {
            // Mark report as not in flight
            r.setStatus(false);
            // Remove upload attempt
            r.setRetryCount(java.lang.Math.max(0, r.getRetryCount() - 1));
        }
    }

    /**
     * Take reports out of flight and record the upload attempt, then prune the
     * queue
     *
     * @param reports The reports just posted
     */
    public void markUploadAttempt(List<ReportWrapper> reports)
    {
        Date now = new Date();
        for (ReportWrapper r : reports) {
            // Remove from flight
            r.setStatus(false);

            // The count here already includes the increment made by takeBatch, so with a limit of
            // 3 a report taken for the third time reaches the limit and keeps its old upload time.
            if (exceedsUploadLimit(r)) {
                Logger.logEvent("Reporting", "Queue: " + "report will be deleted on max uploads attempted");
            } else {
                // Mark report as sent
                r.setUploadedAt(now);
            }
        }
        // Removes exhausted reports and any excess right after the attempts are recorded.
        cullAndPrune();
    }

    /**
     * Delete reports
     */
    public void deleteReports(List<ReportWrapper> reports)
    {
        AbstractDao reportDao = this.reportStore.getReportDao();
        for (ReportWrapper r : reports) {
            reportDao.deleteByKey(r.getId());
        }
    }

    private boolean exceedsUploadLimit(ReportWrapper report)
    {
        // Uses the in-memory retry count, compared with the same limit loadExhausted applies to
        // the stored upload attempts.
        return report.getRetryCount() >= maxUploadAttempts;
    }

    private QueryBuilder buildQuery()
    {
        // Selects Status 1 rows, least recently uploaded first and, among equal upload times,
        // oldest created first.
        return reportStore.getReportDao().queryBuilder()
                     .where(ReportDao.Properties.Status.eq(1)).orderAsc(ReportDao.Properties.UploadedAt)
                     .orderAsc(ReportDao.Properties.CreatedAt);
    }

    /**
     * Get a batch of entries to upload
     */
    public List<ReportWrapper> takeBatch(int maxReports, Collection<Integer> policy)
    {
        // Housekeeping
        try
        {
            // Pruning runs before the select so exhausted or excess rows are not handed out.
            cullAndPrune();
            QueryBuilder query = buildQuery();
            query.where(
                    ReportDao.Properties.Type.in(policy.toArray())
            );

            query.limit(maxReports);
            List<Report> reports = query.build().list();
            List<ReportWrapper> wrappedReports = new ArrayList<ReportWrapper>(reports.size());
            for (Report ts_r : reports) {
                // This item is going in flight, mark now
                ReportWrapper r_w = ReportWrapper.fromDao(ts_r);
                r_w.setStatus(true);
                // The attempt is counted when the report is taken; markFailed gives it back after
                // a failed upload, while markUploadAttempt keeps it.
                r_w.setRetryCount(r_w.getRetryCount() + 1);
                wrappedReports.add(r_w);
            }
            return wrappedReports;
        } catch (SQLiteBlobTooBigException e)
        {
            // A row too large to read makes list() throw, so every report in the table is deleted
            // and an empty batch is returned.
            Logger.logException(e);
            this.reportStore.getReportDao().deleteAll();
        }
        return  new ArrayList<ReportWrapper>();
    }

    /**
     * Delete entries that have used up their upload attempts
     */
    void deleteExhaustedEntries()
    {
        List<Report> deleteItems;
        // Repeats until the query finds nothing, deleting at most MAX_BATCH_SIZE rows per round.
        while (!(deleteItems = loadExhausted(MAX_BATCH_SIZE)).isEmpty()) {
            deleteEntries(deleteItems);
        }
    }

    private void deleteEntries(List<Report> items)
    {
        for (Report r : items) {
            reportStore.getReportDao().delete(r);
        }
    }

    // Housekeeping functions to keep the size manageable
    void cullExcess()
    {
        // Example: 17 queued with a limit of 5 gives an excess of 12, deleted oldest first in
        // rounds of 5, 5 and 2; an excess of 0 or below deletes nothing.
        int excess = count() - maxQueueSize;
        if (excess >= 1) {
            Logger.logEventWithDetails("Reporting", "Queue deletes excess reports", "Max=" + maxQueueSize + " deleted=" + excess);
            logQueue("Culling " + excess + " reports from queue");
            while (excess > 0) {
                List<Report> delete_objects = loadOldest(Math.min(
                        excess, MAX_BATCH_SIZE));
                deleteEntries(delete_objects);
                // Subtracting the full batch size can take excess below zero on the last round,
                // which ends the loop.
                excess -= MAX_BATCH_SIZE;
            }
        }
    }

    private void cullAndPrune()
    {
        deleteExhaustedEntries();
        cullExcess();
    }

    private List<Report> loadExhausted(int batchSize)
    {
        return reportStore.getReportDao().queryBuilder()
                       .where(ReportDao.Properties.UploadAttempts.ge(maxUploadAttempts),
                               ReportDao.Properties.Status.eq(1)).limit(batchSize).list();
    }

    private List<Report> loadOldest(int batchSize)
    {
        if (oldestReportsQuery == null) {
            oldestReportsQuery = reportStore.getReportDao().queryBuilder()
                                         .where(ReportDao.Properties.Status.eq(1))
                                         .orderAsc(ReportDao.Properties.CreatedAt).limit(batchSize)
                                         .build();
        }
        // The cached query keeps the limit it was built with, so the limit is set again for each
        // call.
        oldestReportsQuery.setLimit(batchSize);
        return oldestReportsQuery.list();
    }

    /**
     * Notify the callback, then cull the queue
     *
     * @param reply
     */
    public void clearWith(QueueCallback reply)
    {
        // The callback runs before the cull, so any change it makes is in place when the queue is
        // counted.
        reply.onCleared();
        cullExcess();
    }

    public int getMaxQueueSize()
    {
        return maxQueueSize;
    }

    public int getMaxUploadAttempts()
    {
        return maxUploadAttempts;
    }

    List<ReportWrapper> loadAll()
    {
        QueryBuilder query = buildQuery();
        // Lifts the limit so every Status 1 row is returned, without marking any in flight or
        // counting an attempt.
        query.limit(Integer.MAX_VALUE);
        List<Report> reports = query.build().list();
        List<ReportWrapper> wrappedReports = new ArrayList<ReportWrapper>(reports.size());
        for (Report ts_r : reports) {
            wrappedReports.add(ReportWrapper.fromDao(ts_r));
        }
        return wrappedReports;
    }

    public int count()
    {
        if (reportCountQuery == null) {
            reportCountQuery = reportStore.getReportDao().queryBuilder()
                                       .where(ReportDao.Properties.Status.eq(1)).buildCount();
        }
        // The long count is narrowed to int.
        return (int)reportCountQuery.count();
    }

    private void applySettings(PartialFailedConfig config)
    {
        maxQueueSize = config.getQueueSize();
        maxUploadAttempts = config.getMaxUploadAttempts();
    }

    public void updateSettings(PartialFailedConfig config)
    {
        // A new attempt limit takes effect on the next prune, since loadExhausted rebuilds its
        // query with the current limit on each call.
        applySettings(config);
    }
}
