/*
 * Supplies a DeviceReport.Factory by resolving its dependencies and passing them to
 * AppModule.providesDeviceReport_Factory. Those dependencies are the context, permissions checker,
 * Android id source, keyguard manager, storage collector, rooted-device checker, legacy device id
 * source, build info, device id manager and automation usage manager. Construction and create only
 * record the module and the providers; every lookup happens in get, in parameter-list order. A
 * caller holding ready instances can call the static method directly and skip the providers.
 */
package com.dranenor.mobile4.app;

import android.app.KeyguardManager;
import android.content.Context;

import com.dranenor.speedtest.app.BuildInfoManager;
import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.AndroidIdDataSource;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.StorageReport2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DeviceReport.Factory, which the module builds from ten dependencies.
 * storageReportFactoryProvider yields a StorageReport2.StorageReportCollector, not a StorageReport.
 */
public final class AppModule_ProvidesDeviceReport_FactoryFactory implements Factory {
    /**
     * The module whose providesDeviceReport_Factory does the actual building; it is the first
     * argument on every get.
     */
    private final AppModule module;
    private final Provider contextProvider;
    private final Provider permissionsCheckerProvider;
    private final Provider androidIdDataSourceProvider;
    private final Provider keyguardManagerProvider;
    /**
     * Its result is cast to StorageReport2.StorageReportCollector in get, so a provider of any
     * other type fails there with a ClassCastException rather than at construction.
     */
    private final Provider storageReportFactoryProvider;
    private final Provider rootedDeviceCheckerProvider;
    private final Provider legacyDeviceIdDataSourceProvider;
    private final Provider buildInfoManagerProvider;
    private final Provider deviceIdManagerProvider;
    private final Provider automationUsageManagerProvider;

    /**
     * Stores each of the eleven arguments without null checks; a null provider only shows up as a
     * NullPointerException when get reaches it.
     */
    public AppModule_ProvidesDeviceReport_FactoryFactory(AppModule module, Provider contextProvider, Provider permissionsCheckerProvider, Provider androidIdDataSourceProvider, Provider keyguardManagerProvider, Provider storageReportFactoryProvider, Provider rootedDeviceCheckerProvider, Provider legacyDeviceIdDataSourceProvider, Provider buildInfoManagerProvider, Provider deviceIdManagerProvider, Provider automationUsageManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
        this.androidIdDataSourceProvider = androidIdDataSourceProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.storageReportFactoryProvider = storageReportFactoryProvider;
        this.rootedDeviceCheckerProvider = rootedDeviceCheckerProvider;
        this.legacyDeviceIdDataSourceProvider = legacyDeviceIdDataSourceProvider;
        this.buildInfoManagerProvider = buildInfoManagerProvider;
        this.deviceIdManagerProvider = deviceIdManagerProvider;
        this.automationUsageManagerProvider = automationUsageManagerProvider;
    }

    /**
     * Static creator that matches the constructor parameter for parameter. Every provider
     * parameter is an untyped Provider, so a swapped pair would still compile and would only fail
     * on a cast in get.
     */
    public static AppModule_ProvidesDeviceReport_FactoryFactory create(AppModule module, Provider contextProvider, Provider permissionsCheckerProvider, Provider androidIdDataSourceProvider, Provider keyguardManagerProvider, Provider storageReportFactoryProvider, Provider rootedDeviceCheckerProvider, Provider legacyDeviceIdDataSourceProvider, Provider buildInfoManagerProvider, Provider deviceIdManagerProvider, Provider automationUsageManagerProvider) {
        return new AppModule_ProvidesDeviceReport_FactoryFactory(module, contextProvider, permissionsCheckerProvider, androidIdDataSourceProvider, keyguardManagerProvider, storageReportFactoryProvider, rootedDeviceCheckerProvider, legacyDeviceIdDataSourceProvider, buildInfoManagerProvider, deviceIdManagerProvider, automationUsageManagerProvider);
    }

    public static DeviceReport.Factory providesDeviceReport_Factory(AppModule module, Context context, PermissionsChecker permissionsChecker, AndroidIdDataSource androidIdDataSource, KeyguardManager keyguardManager, StorageReport2.StorageReportCollector storageReportFactory, RootedDeviceChecker rootedDeviceChecker, LegacyDeviceIdDataSource legacyDeviceIdDataSource, BuildInfoManager buildInfoManager, DeviceIdManager deviceIdManager, AutomationUsageManager automationUsageManager) {
        // The module receives the same ten dependencies in the same order, without the module
        // itself; a null return becomes a NullPointerException through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.providesDeviceReport_Factory(context, permissionsChecker, androidIdDataSource, keyguardManager, storageReportFactory, rootedDeviceChecker, legacyDeviceIdDataSource, buildInfoManager, deviceIdManager, automationUsageManager));
    }

    @Override // javax.inject.Provider
    public DeviceReport.Factory get() {
        // All ten providers are asked left to right on each call; if one throws, the providers
        // after it are not asked and no factory is built. The module is called afresh every time,
        // because nothing is cached here.
        return providesDeviceReport_Factory(this.module, (Context) this.contextProvider.get(), (PermissionsChecker) this.permissionsCheckerProvider.get(), (AndroidIdDataSource) this.androidIdDataSourceProvider.get(), (KeyguardManager) this.keyguardManagerProvider.get(), (StorageReport2.StorageReportCollector) this.storageReportFactoryProvider.get(), (RootedDeviceChecker) this.rootedDeviceCheckerProvider.get(), (LegacyDeviceIdDataSource) this.legacyDeviceIdDataSourceProvider.get(), (BuildInfoManager) this.buildInfoManagerProvider.get(), (DeviceIdManager) this.deviceIdManagerProvider.get(), (AutomationUsageManager) this.automationUsageManagerProvider.get());
    }
}
