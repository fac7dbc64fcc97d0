/*
 * Copies four Dagger providers into the fields of a BGReportJobService. create captures the
 * providers once, and each injectMembers call writes them through the four public static inject
 * methods, which the injector for BGReportJobServiceImpl also calls for the same fields. Each
 * inject method assigns one field and stores whatever it is given, null included.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.IHandler;
import com.dranenor.speedtest.sensors.LocationSensor;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BGReportJobServiceBaseMembersInjector implements MembersInjector<BGReportJobService> {
    private final Provider<IHandler> frameworkProvider;
    private final Provider<BGReportManager> settingsProvider;
    private final Provider<LocationSensor> secondaryProvider;
    private final Provider<SettingsDb> tertiaryProvider;

    /**
     * Private, so instances come only from create; the providers are kept here and not resolved
     * until injectMembers runs.
     */
    private BGReportJobServiceBaseMembersInjector(Provider<IHandler> frameworkProvider,
                                                  Provider<BGReportManager> settingsProvider,
                                                  Provider<LocationSensor> secondaryProvider,
                                                  Provider<SettingsDb> tertiaryProvider) {
        this.frameworkProvider = frameworkProvider;
        this.settingsProvider = settingsProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    public static MembersInjector<BGReportJobService> create(
            Provider<IHandler> frameworkProvider,
            Provider<BGReportManager> settingsProvider,
            Provider<LocationSensor> secondaryProvider,
            Provider<SettingsDb> tertiaryProvider) {
        return new BGReportJobServiceBaseMembersInjector(frameworkProvider, settingsProvider, secondaryProvider,
                tertiaryProvider);
    }

    /**
     * Writes the BGReportManager provider into the service's appComponentProvider field; the
     * manager itself is obtained only when that provider is read.
     */
    public static void injectSettings(BGReportJobService bGReportJobService,
                                      javax.inject.Provider<BGReportManager> settings) {
        bGReportJobService.appComponentProvider = settings;
    }

    /**
     * Unlike the other three, this takes an already resolved IHandler and assigns it to scheduler.
     */
    public static void injectFramework(BGReportJobService bGReportJobService,
                                       IHandler framework) {
        bGReportJobService.scheduler = framework;
    }

    public static void injectTertiary(BGReportJobService bGReportJobService,
                                      javax.inject.Provider<SettingsDb> tertiary) {
        bGReportJobService.settingsStore = tertiary;
    }

    public static void injectSecondary(BGReportJobService bGReportJobService,
                                       javax.inject.Provider<LocationSensor> secondary) {
        bGReportJobService.sensorsProvider = secondary;
    }

    /**
     * Resolving the IHandler is the first step, so if that get() throws, no field of the service
     * has been written yet.
     */
    @Override
    public void injectMembers(BGReportJobService bGReportJobService) {
        // The IHandler is the only dependency resolved eagerly. The other three are stored as
        // providers and resolved only when read.
        injectFramework(bGReportJobService, frameworkProvider.get());
        injectSettings(bGReportJobService, settingsProvider);
        injectSecondary(bGReportJobService, secondaryProvider);
        injectTertiary(bGReportJobService, tertiaryProvider);
    }
}
