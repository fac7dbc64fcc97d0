package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.speedtestengine.reporting.DenyList;

/**
 * One background report being built: createReport gathers it (for the trigger, with an optional
 * tag, leaving out what the deny list names) and tells the listener when it is done;
 * finishReport then hands it on for upload.
 */
public interface ReportBuilder {

    String getReportId();

    void createReport(String trigger, String tag, DenyList deny,
            ConfigurationListener<ReportBuilder> listener);

    /** As the full form, with the default deny list. */
    void createReport(String trigger, String tag, ConfigurationListener<ReportBuilder> listener);

    void finishReport();
}
