package com.dranenor.speedtestengine.reporting.models;

/**
 * Base of the Gson report models: each writes itself as JSON text through the reporting Gson
 * (ReportingTypeAdapterFactory), so report code can treat it as any JsonConvertible.
 */
public abstract class ReportBase implements JsonConvertible {
    @Override
    public String toJson() {
        return ReportingTypeAdapterFactory.toJsonObject(this).toString();
    }
}
