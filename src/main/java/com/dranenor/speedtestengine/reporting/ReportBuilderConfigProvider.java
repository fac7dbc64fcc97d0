package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * The reporting settings the report builders read (sensor watch time and the like): those of the
 * loaded engine configuration, or, before a configuration is loaded, the ones last persisted.
 */
public class ReportBuilderConfigProvider {
    private final ConfigurationProvider configurationProvider;
    private final PartialFailedConfigStorage partialFailedConfigStorage;

    public ReportBuilderConfigProvider(ConfigurationProvider configurationProvider,
            PartialFailedConfigStorage partialFailedConfigStorage) {
        this.configurationProvider = configurationProvider;
        this.partialFailedConfigStorage = partialFailedConfigStorage;
    }

    public PartialFailedConfig getCurrentConfig() {
        SpeedTestConfig config = configurationProvider.getConfig();
        PartialFailedConfig current = config == null ? null : config.getSelectionConfig();
        if (current != null) {
            return current;
        }
        return partialFailedConfigStorage.loadPersisted();
    }
}
