package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.ConfigurationManager;

/**
 * Reports each config fetch of the ConfigurationManager: initialize() starts listening, and the
 * fetch's start, loaded config or error are recorded in a "config" report.
 */
public interface ConfigReportManager extends ConfigurationManager.ConfigurationListener {
    void initialize();
}
