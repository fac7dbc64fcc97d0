package com.dranenor.mobile4.app;

import com.dranenor.framework.FrameworkEvents;
import com.dranenor.speedtest.app.userprompt.PromptFeed;
import com.dranenor.speedtest.sensors.LocationSensor;
import com.dranenor.speedtest.sensors.SensorListenerRegistry;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.EngineState.EngineSettings;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies FrameworkEvents through AppModule.provideSensors from eight dependencies. The field
 * names follow package areas, not types: viewProvider is the FontManager, reportingProvider the
 * BGReportManager, engineProvider the ConfigurationManager and reportProvider the
 * ReportQueueProcessor.
 */
public final class SensorsProviderFactory implements c<FrameworkEvents> {
    private final AppModule module;
    private final f<FontManager> viewProvider;
    private final f<PromptFeed> promptProvider;
    private final f<BGReportManager> reportingProvider;
    private final f<SensorListenerRegistry> sensorProvider;
    private final f<ConfigurationManager> engineProvider;
    private final f<EngineSettings> settingsProvider;
    private final f<LocationSensor> locationSensorProvider;
    private final f<ReportQueueProcessor> reportProvider;

    private SensorsProviderFactory(AppModule module, f<FontManager> viewProvider, f<PromptFeed> promptProvider, f<BGReportManager> reportingProvider, f<SensorListenerRegistry> sensorProvider, f<ConfigurationManager> engineProvider, f<EngineSettings> settingsProvider, f<LocationSensor> locationSensorProvider, f<ReportQueueProcessor> reportProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.promptProvider = promptProvider;
        this.reportingProvider = reportingProvider;
        this.sensorProvider = sensorProvider;
        this.engineProvider = engineProvider;
        this.settingsProvider = settingsProvider;
        this.locationSensorProvider = locationSensorProvider;
        this.reportProvider = reportProvider;
    }

    /**
     * Each call resolves all eight dependencies and then asks the module. The class keeps no
     * instance.
     */
    @Override
    public FrameworkEvents get() {
        return provideSensors(module, viewProvider.get(), promptProvider.get(), reportingProvider.get(), sensorProvider.get(), engineProvider.get(), settingsProvider.get(), locationSensorProvider.get(), reportProvider.get());
    }

    /**
     * The constructor, create and provideSensors share one parameter order. Keep them aligned when
     * a dependency is added or removed.
     */
    public static SensorsProviderFactory create(AppModule module, f<FontManager> viewProvider, f<PromptFeed> promptProvider, f<BGReportManager> reportingProvider, f<SensorListenerRegistry> sensorProvider, f<ConfigurationManager> engineProvider, f<EngineSettings> settingsProvider, f<LocationSensor> locationSensorProvider, f<ReportQueueProcessor> reportProvider) {
        return new SensorsProviderFactory(module, viewProvider, promptProvider, reportingProvider, sensorProvider, engineProvider, settingsProvider, locationSensorProvider, reportProvider);
    }

    public static FrameworkEvents provideSensors(AppModule instance, FontManager fontManager, PromptFeed promptFeed, BGReportManager bgReportManager, SensorListenerRegistry sensorListenerRegistry, ConfigurationManager configurationManager, EngineSettings engineSettings, LocationSensor locationSensor, ReportQueueProcessor reportQueueProcessor) {
        return e.e(instance.provideSensors(fontManager, promptFeed, bgReportManager, sensorListenerRegistry, configurationManager, engineSettings, locationSensor, reportQueueProcessor));
    }
}
