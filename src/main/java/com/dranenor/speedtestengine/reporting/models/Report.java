package com.dranenor.speedtestengine.reporting.models;

/** A whole report: its guid, schema revision and the app, user, device, config and survey sections. */
public abstract class Report extends ReportBase {
    /** The schema revision the suite reports also carry. */
    static final int SCHEMA_REVISION = 2;

    public abstract String getGuid();

    public abstract int getSchemaRevision();

    public abstract AppReport getApp();

    public abstract UserReport getUser();

    public abstract DeviceReport getDevice();

    public abstract ConfigReport getConfig();

    public abstract SurveyReport2 getSurvey();

    public static Report create(String guid, AppReport app, UserReport user, DeviceReport device,
            ConfigReport config, SurveyReport2 survey) {
        return new AutoValue_RootReport(guid, SCHEMA_REVISION, app, user, device, config, survey);
    }
}
