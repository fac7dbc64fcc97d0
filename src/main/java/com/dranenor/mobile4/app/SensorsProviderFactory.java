/*
 * Builds FrameworkEvents from eight dependencies through AppModule.provideSensors. create stores
 * the module and providers without resolving any of them. Each get() resolves all eight left to
 * right and routes them through the static provideSensors, whose checkNotNullFromProvides throws
 * NullPointerException if the module returns null. The eight types are distinct, so a misordered
 * argument fails to compile, but the field names do not always describe the type they hold.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.FrameworkEvents;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.sensors.LocationSensor;
import com.dranenor.speedtest.sensors.SensorListenerRegistry;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.EngineState.EngineSettings;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SensorsProviderFactory implements Factory<FrameworkEvents> {
    private final AppModule module;
    /**
     * Supplies the FontManager, passed as fontManager; no view object is involved.
     */
    private final Provider<FontManager> viewProvider;
    /**
     * Supplies the UserPromptFeed, passed as promptFeed.
     */
    private final Provider<UserPromptFeed> promptProvider;
    /**
     * Supplies the BGReportManager.
     */
    private final Provider<BGReportManager> reportingProvider;
    /**
     * Supplies the SensorListenerRegistry.
     */
    private final Provider<SensorListenerRegistry> sensorProvider;
    /**
     * Supplies the ConfigurationManager, the same type ReportingExecutorProviderFactory injects.
     */
    private final Provider<ConfigurationManager> engineProvider;
    /**
     * Supplies EngineSettings, a type nested in EngineState.
     */
    private final Provider<EngineSettings> settingsProvider;
    /**
     * Supplies the LocationSensor.
     */
    private final Provider<LocationSensor> locationSensorProvider;
    /**
     * Supplies the ReportQueueProcessor, a different type from the BGReportManager held by
     * reportingProvider.
     */
    private final Provider<ReportQueueProcessor> reportProvider;

    private SensorsProviderFactory(AppModule module, Provider<FontManager> viewProvider, Provider<UserPromptFeed> promptProvider, Provider<BGReportManager> reportingProvider, Provider<SensorListenerRegistry> sensorProvider, Provider<ConfigurationManager> engineProvider, Provider<EngineSettings> settingsProvider, Provider<LocationSensor> locationSensorProvider, Provider<ReportQueueProcessor> reportProvider) {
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

    @Override
    public FrameworkEvents get() {
        // If any provider throws, the later providers are not resolved and provideSensors is never
        // called.
        return provideSensors(module, viewProvider.get(), promptProvider.get(), reportingProvider.get(), sensorProvider.get(), engineProvider.get(), settingsProvider.get(), locationSensorProvider.get(), reportProvider.get());
    }

    public static SensorsProviderFactory create(AppModule module, Provider<FontManager> viewProvider, Provider<UserPromptFeed> promptProvider, Provider<BGReportManager> reportingProvider, Provider<SensorListenerRegistry> sensorProvider, Provider<ConfigurationManager> engineProvider, Provider<EngineSettings> settingsProvider, Provider<LocationSensor> locationSensorProvider, Provider<ReportQueueProcessor> reportProvider) {
        return new SensorsProviderFactory(module, viewProvider, promptProvider, reportingProvider, sensorProvider, engineProvider, settingsProvider, locationSensorProvider, reportProvider);
    }

    public static FrameworkEvents provideSensors(AppModule instance, FontManager fontManager, UserPromptFeed promptFeed, BGReportManager bgReportManager, SensorListenerRegistry sensorListenerRegistry, ConfigurationManager configurationManager, EngineSettings engineSettings, LocationSensor locationSensor, ReportQueueProcessor reportQueueProcessor) {
        return Preconditions.checkNotNullFromProvides(instance.provideSensors(fontManager, promptFeed, bgReportManager, sensorListenerRegistry, configurationManager, engineSettings, locationSensor, reportQueueProcessor));
    }
}
