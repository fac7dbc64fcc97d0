package com.dranenor.speedtestengine.reporting;

import org.json.JSONObject;

import java.util.Date;

/**
 * One queued report as the uploader sees it: its guid (which the server echoes back), when it was
 * made, its type and its JSON body.
 */
public interface ReportEntry {
    String getGuid();

    Date getTimestamp();

    JSONObject getData();

    int getType();
}
