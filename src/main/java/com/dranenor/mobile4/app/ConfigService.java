package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ServiceSettings;

/**
 * The config service AppModule.provideConfigService builds for ConfigServiceFactory over the
 * ServiceSettings module (the app's other graph generation). No file reads a member of it, so it
 * carries only the settings module it is built over.
 */
public final class ConfigService {
    private final ServiceSettings serviceSettings;

    public ConfigService(ServiceSettings serviceSettings) {
        this.serviceSettings = serviceSettings;
    }
}
