package com.dranenor.speedtestengine.config;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;

/**
 * Holds the background-report settings the config delivered; background-report listeners are
 * handed one when those settings change.
 */
public interface BGReportConfigGetter {

    BGReportSettings getBGReportConfig();
}
