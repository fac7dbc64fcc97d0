package com.dranenor.speedtestengine.reporting;

import org.json.JSONObject;

import java.util.Date;

/**
 * A report stored while it is being built: its JSON is merged into step by step, then it is handed
 * to the ReportManager for upload, or deleted if the build is abandoned.
 */
public interface ActiveReport {
    String getGuid();

    JSONObject getData();

    void setData(JSONObject data);

    Date getCreatedDate();

    int getType();

    void delete();
}
