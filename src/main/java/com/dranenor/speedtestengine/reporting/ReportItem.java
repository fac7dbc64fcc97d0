/*
 * Adapts a stored ReportRecord to the ActiveReport interface and to the queue's clear callback.
 * Each accessor forwards straight to the wrapped record, and fromEntity builds that record from a
 * dao Report entity.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.framework.VisibleForTesting;

import org.json.JSONObject;

import java.util.Date;

public class ReportItem implements ActiveReport, ReportQueue.QueueCallback
{

    @VisibleForTesting
    protected final ReportRecord dataRecord;

    @VisibleForTesting
    protected ReportItem(ReportRecord record)
    {
        dataRecord = record;
    }

    public static ReportItem fromEntity(com.dranenor.speedtestengine.reporting.dao.Report entity)
    {
        return new ReportItem(new ReportRecord(entity));
    }

    @Override
    public String getGuid()
    {
        return dataRecord.getGuid();
    }

    @Override
    public JSONObject getData()
    {
        return dataRecord.getData();
    }

    @Override
    public void setData(JSONObject data)
    {
        dataRecord.setData(data);
    }

    @Override
    public Date getCreatedDate()
    {
        return dataRecord.getTimestamp();
    }

    @Override
    public void delete()
    {
        dataRecord.delete();
    }

    @VisibleForTesting
    Long getRowId() {
        return dataRecord.getId();
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + ":" + dataRecord.getGuid();
    }

    @Override
    public int getType() {
        return dataRecord.getType();
    }

    @Override
    public void onCleared()
    {
        // ReportQueue.clearWith calls this before culling; it sets the wrapped record's status to
        // 1, the same value ReportQueue's queries filter Status on.
        dataRecord.setStatus(1);
    }
}
