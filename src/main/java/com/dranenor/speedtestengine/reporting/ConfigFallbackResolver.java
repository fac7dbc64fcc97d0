/*
 * Returns the failed partial config that the provider currently holds, and only when that is null
 * falls back to the one loaded from storage, which may itself be null.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.PartialFailedConfig;

public class ConfigFallbackResolver {
    private final FailedPartialConfigProvider primarySource;
    private final PartialFailedConfigStorage fallbackSource;

    public ConfigFallbackResolver(
            FailedPartialConfigProvider primarySource,
            PartialFailedConfigStorage fallbackSource) {
        this.primarySource = primarySource;
        this.fallbackSource = fallbackSource;
    }

    public PartialFailedConfig getConfig() {
        PartialFailedConfig config = primarySource.getCurrentFailedPartialConfig();
        if (config != null) {
            return config;
        }
        return fallbackSource.loadPersisted();
    }
}
