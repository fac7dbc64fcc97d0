package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;

/**
 * Makes the location policy data (last report, location source) that LocationBGReportCreatePolicy
 * checks for one background-report configuration.
 */
public interface DynamicStopResult {
    LocationPolicyData create(BGReportSettings settings);
}
