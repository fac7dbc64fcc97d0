package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.EngineRunner;

public class ConfigFallbackResolver {
    private final ReportSource2 primarySource;
    private final PartialFailedSettings fallbackSource;

    public ConfigFallbackResolver(
            ReportSource2 primarySource,
            PartialFailedSettings fallbackSource) {
        this.primarySource = primarySource;
        this.fallbackSource = fallbackSource;
    }

    /**
     * The primary config is used whenever it is non-null. fallbackSource.toSettings() is used only
     * when the primary returns null.
     */
    public EngineRunner getConfig() {
        EngineRunner config = primarySource.getConfig();
        if (config != null) {
            return config;
        }
        return fallbackSource.toSettings();
    }
}
