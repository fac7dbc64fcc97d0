/*
 * Injects five dependencies into a BGReportJobServiceImpl. It reuses the base injector's static
 * methods for the four fields the Impl shares with BGReportJobService, which works because the
 * Impl is passed where a BGReportJobService is expected. It adds one field of its own,
 * mAppInitializationManager. create captures the providers, and injectMembers resolves and writes
 * them in a fixed order on each call.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.IHandler;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.speedtest.sensors.LocationSensor;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BGReportJobServiceMembersInjector implements MembersInjector<BGReportJobServiceImpl> {
    private final Provider<IHandler> frameworkProvider;
    private final Provider<BGReportManager> settingsProvider;
    private final Provider<LocationSensor> secondaryProvider;
    private final Provider<SettingsDb> tertiaryProvider;
    /**
     * Extra provider with no counterpart in the base injector; its value is fetched with get() on
     * every injectMembers call.
     */
    private final Provider<AppInitializationManager> appComponentProvider;

    private BGReportJobServiceMembersInjector(Provider<IHandler> frameworkProvider,
                                              Provider<BGReportManager> settingsProvider,
                                              Provider<LocationSensor> secondaryProvider,
                                              Provider<SettingsDb> tertiaryProvider,
                                              Provider<AppInitializationManager> appComponentProvider) {
        this.frameworkProvider = frameworkProvider;
        this.settingsProvider = settingsProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.appComponentProvider = appComponentProvider;
    }

    /**
     * Each provider is stored as given with no null check, so a null provider fails at get() for
     * the IHandler and app component, and is otherwise passed into the service as null.
     */
    public static MembersInjector<BGReportJobServiceImpl> create(
            Provider<IHandler> frameworkProvider,
            Provider<BGReportManager> settingsProvider,
            Provider<LocationSensor> secondaryProvider,
            Provider<SettingsDb> tertiaryProvider,
            Provider<AppInitializationManager> appComponentProvider) {
        return new BGReportJobServiceMembersInjector(frameworkProvider, settingsProvider, secondaryProvider,
                tertiaryProvider, appComponentProvider);
    }

    /**
     * Assigns the resolved AppInitializationManager, null included, to mAppInitializationManager.
     */
    public static void injectMobileApp(BGReportJobServiceImpl bGReportJobServiceImpl,
                                       AppInitializationManager appComponent2) {
        bGReportJobServiceImpl.mAppInitializationManager = appComponent2;
    }

    @Override
    public void injectMembers(BGReportJobServiceImpl bGReportJobServiceImpl) {
        // Only the IHandler and the app component are resolved here with get(). The other
        // three are passed on as providers, so their values are not created during injection.
        BGReportJobServiceBaseMembersInjector.injectFramework(bGReportJobServiceImpl,
                this.frameworkProvider.get());
        BGReportJobServiceBaseMembersInjector.injectSettings(
                bGReportJobServiceImpl, this.settingsProvider);
        BGReportJobServiceBaseMembersInjector.injectSecondary(
                bGReportJobServiceImpl, this.secondaryProvider);
        BGReportJobServiceBaseMembersInjector.injectTertiary(
                bGReportJobServiceImpl, this.tertiaryProvider);
        // Runs last, so if this get() throws, the four base fields are already written and
        // mAppInitializationManager keeps its earlier value.
        injectMobileApp(bGReportJobServiceImpl, this.appComponentProvider.get());
    }
}
