/*
 * Supplies a ServiceRegistry assembled from eight collaborators: fonts, user prompts, background
 * reports, sensor listeners, configuration, a configuration refetch sentinel, significant-motion
 * monitoring and the report queue processor. get() resolves all eight providers and passes the
 * values to AppModule.providesServiceRegistry, so asking for the registry makes each of those
 * dependencies be obtained first. The static providesServiceRegistry accepts ready values for
 * callers that bypass the providers. Nothing is cached in this class, so repeated get() calls go
 * through every provider and the module method each time.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.ServiceRegistry;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtest.sensors.SignificantMotionMonitor;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesServiceRegistryFactory implements Factory<ServiceRegistry> {
    private final AppModule module;

    private final Provider<FontManager> fontManagerProvider;

    private final Provider<UserPromptFeed> userPromptFeedProvider;

    private final Provider<BGReportManager> bgReportManagerProvider;

    private final Provider<SensorListenerManager> sensorListenerManagerProvider;

    private final Provider<ConfigurationManager> configurationManagerProvider;

    /**
     * The dependency is the nested type ConfigRefetchSentinel of ConfigurationProvider, not
     * ConfigurationProvider itself, so a binding for ConfigurationProvider alone does not satisfy
     * it.
     */
    private final Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider;

    private final Provider<SignificantMotionMonitor> significantMotionMonitorProvider;

    private final Provider<ReportQueueProcessor> reportQueueProcessorProvider;

    /**
     * Each argument is stored as given and no provider is called during construction, so building
     * this factory builds none of the eight dependencies.
     */
    public AppModule_ProvidesServiceRegistryFactory(AppModule module, Provider<FontManager> fontManagerProvider, Provider<UserPromptFeed> userPromptFeedProvider, Provider<BGReportManager> bgReportManagerProvider, Provider<SensorListenerManager> sensorListenerManagerProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider, Provider<SignificantMotionMonitor> significantMotionMonitorProvider, Provider<ReportQueueProcessor> reportQueueProcessorProvider) {
        this.module = module;
        this.fontManagerProvider = fontManagerProvider;
        this.userPromptFeedProvider = userPromptFeedProvider;
        this.bgReportManagerProvider = bgReportManagerProvider;
        this.sensorListenerManagerProvider = sensorListenerManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.configRefetchSentinelProvider = configRefetchSentinelProvider;
        this.significantMotionMonitorProvider = significantMotionMonitorProvider;
        this.reportQueueProcessorProvider = reportQueueProcessorProvider;
    }

    public static AppModule_ProvidesServiceRegistryFactory create(AppModule module, Provider<FontManager> fontManagerProvider, Provider<UserPromptFeed> userPromptFeedProvider, Provider<BGReportManager> bgReportManagerProvider, Provider<SensorListenerManager> sensorListenerManagerProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<ConfigurationProvider.ConfigRefetchSentinel> configRefetchSentinelProvider, Provider<SignificantMotionMonitor> significantMotionMonitorProvider, Provider<ReportQueueProcessor> reportQueueProcessorProvider) {
        return new AppModule_ProvidesServiceRegistryFactory(module, fontManagerProvider, userPromptFeedProvider, bgReportManagerProvider, sensorListenerManagerProvider, configurationManagerProvider, configRefetchSentinelProvider, significantMotionMonitorProvider, reportQueueProcessorProvider);
    }

    public static ServiceRegistry providesServiceRegistry(AppModule instance, FontManager fontManager, UserPromptFeed userPromptFeed, BGReportManager bgReportManager, SensorListenerManager sensorListenerManager, ConfigurationManager configurationManager, ConfigurationProvider.ConfigRefetchSentinel configRefetchSentinel, SignificantMotionMonitor significantMotionMonitor, ReportQueueProcessor reportQueueProcessor) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of handing null to the caller.
        return Preconditions.checkNotNullFromProvides(instance.providesServiceRegistry(fontManager, userPromptFeed, bgReportManager, sensorListenerManager, configurationManager, configRefetchSentinel, significantMotionMonitor, reportQueueProcessor));
    }

    @Override
    public ServiceRegistry get() {
        // Providers are queried left to right in parameter order, from the font manager to the
        // report queue processor. An exception from any of them stops the rest and skips the
        // module call. Because the registry depends on eight values, a single get() here causes
        // eight provider lookups.
        return providesServiceRegistry(module, fontManagerProvider.get(), userPromptFeedProvider.get(), bgReportManagerProvider.get(), sensorListenerManagerProvider.get(), configurationManagerProvider.get(), configRefetchSentinelProvider.get(), significantMotionMonitorProvider.get(), reportQueueProcessorProvider.get());
    }
}
