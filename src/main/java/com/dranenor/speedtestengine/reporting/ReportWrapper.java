/*
 * Presents a stored report record through the ReportEntry interface by forwarding each getter and
 * setter to the wrapped record, so every write changes that record directly. fromDao first builds
 * the record from a DAO object.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.reporting.dao.Report;

import java.util.Date;

import org.json.JSONObject;

/**
 * Adapts ReportRecord to ReportEntry; getSentAt reads the upload time.
 */
public class ReportWrapper implements ReportEntry {
    private final ReportRecord entity;

    public ReportWrapper(ReportRecord record) {
        entity = record;
    }

    public static ReportWrapper fromDao(Report dao) {
        return new ReportWrapper(new ReportRecord(dao));
    }

    @Override
    public String getGuid() {
        return entity.getGuid();
    }

    @Override
    public Date getTimestamp() {
        return entity.getTimestamp();
    }

    public int getRetryCount() {
        return entity.getRetryCount();
    }

    Long getId() {
        return entity.getId();
    }

    @Override
    public JSONObject getData() {
        return entity.getData();
    }

    @Override
    public int getType() {
        return entity.getType();
    }

    public Date getSentAt() {
        return entity.getUploadedAt();
    }

    public void setRetryCount(int retryCount) {
        entity.setRetryCount(retryCount);
    }

    // status 2 marks a report in flight, 1 one back in the queue
    public void setStatus(boolean inFlight) {
        if (inFlight) {
            entity.setStatus(2);
        } else {
            entity.setStatus(1);
        }
    }

    public void setUploadedAt(Date date) {
        entity.setUploadedAt(date);
    }

    @Override
    public String toString() {
        // Prints only the class name and the guid, for example ReportWrapper:abc, so log lines
        // such as the failed-upload message list guids rather than report data.
        return getClass().getSimpleName() + ":" + entity.getGuid();
    }
}
