package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** The config section of a report: what started it (for example "survey"). */
public abstract class ConfigReport extends ReportBase {
    public abstract String getInitiation();

    public static ConfigReport create(String initiation) {
        return new AutoValue_ConfigReport(initiation);
    }

    public static TypeAdapter<ConfigReport> typeAdapter(Gson gson) {
        return new AutoValue_ConfigReport.GsonTypeAdapter(gson);
    }
}
