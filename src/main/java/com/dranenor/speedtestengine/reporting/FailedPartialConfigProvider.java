package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.PartialFailedConfig;

/**
 * Gives the partial-failure settings of the config in force, read on each call (the graph binds
 * it to the ConfigurationManager).
 */
public interface FailedPartialConfigProvider {
    PartialFailedConfig getCurrentFailedPartialConfig();
}
