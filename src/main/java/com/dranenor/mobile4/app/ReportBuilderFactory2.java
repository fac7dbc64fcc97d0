package com.dranenor.mobile4.app;

import android.app.KeyguardManager;
import android.content.Context;

import com.dranenor.speedtest.app.AppState;
import com.dranenor.speedtest.app.DeviceInfo;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.DeviceIdentifier;
import com.dranenor.speedtestengine.EngineEnvironment;
import com.dranenor.speedtestengine.reporting.AntiGamingSettings;
import com.dranenor.speedtestengine.reporting.ImsIeLimitSettings;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource;
import com.dranenor.speedtestengine.reporting.models.DeviceReport.DeviceReportFactory;
import com.dranenor.speedtestengine.reporting.models.StorageReport2.StorageReportCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DeviceReportFactory, the same type SurveyReportingFactory takes as a dependency. It
 * draws on eleven inputs covering context, permissions, keyguard, storage, app state, device
 * identifiers and two settings objects, all passed to provideDeviceReportFactory.
 */
public final class ReportBuilderFactory2 implements Factory<DeviceReportFactory> {
    private final AppComponent appComponent;
    private final Provider<Context> contextProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;
    private final Provider<EngineEnvironment> engineEnvironmentProvider;
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<StorageReportCollector> storageReportCollectorProvider;
    private final Provider<AppState> appStateProvider;
    private final Provider<LegacyDeviceIdSource> legacyDeviceIdSourceProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<DeviceIdentifier> deviceIdentifierProvider;
    private final Provider<AntiGamingSettings> antiGamingSettingsProvider;
    private final Provider<ImsIeLimitSettings> imsIeLimitSettingsProvider;

    /**
     * All eleven providers are stored unresolved. The constructor is private, so create is the
     * only way in.
     */
    private ReportBuilderFactory2(AppComponent appComponent, Provider<Context> contextProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<EngineEnvironment> engineEnvironmentProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<StorageReportCollector> storageReportCollectorProvider, Provider<AppState> appStateProvider, Provider<LegacyDeviceIdSource> legacyDeviceIdSourceProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<DeviceIdentifier> deviceIdentifierProvider, Provider<AntiGamingSettings> antiGamingSettingsProvider, Provider<ImsIeLimitSettings> imsIeLimitSettingsProvider) {
        this.appComponent = appComponent;
        this.contextProvider = contextProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.engineEnvironmentProvider = engineEnvironmentProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.storageReportCollectorProvider = storageReportCollectorProvider;
        this.appStateProvider = appStateProvider;
        this.legacyDeviceIdSourceProvider = legacyDeviceIdSourceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.deviceIdentifierProvider = deviceIdentifierProvider;
        this.antiGamingSettingsProvider = antiGamingSettingsProvider;
        this.imsIeLimitSettingsProvider = imsIeLimitSettingsProvider;
    }

    public static ReportBuilderFactory2 create(AppComponent appComponent, Provider<Context> contextProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<EngineEnvironment> engineEnvironmentProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<StorageReportCollector> storageReportCollectorProvider, Provider<AppState> appStateProvider, Provider<LegacyDeviceIdSource> legacyDeviceIdSourceProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<DeviceIdentifier> deviceIdentifierProvider, Provider<AntiGamingSettings> antiGamingSettingsProvider, Provider<ImsIeLimitSettings> imsIeLimitSettingsProvider) {
        return new ReportBuilderFactory2(appComponent, contextProvider, permissionCheckerProvider, engineEnvironmentProvider, keyguardManagerProvider, storageReportCollectorProvider, appStateProvider, legacyDeviceIdSourceProvider, deviceInfoProvider, deviceIdentifierProvider, antiGamingSettingsProvider, imsIeLimitSettingsProvider);
    }

    /**
     * With eleven positional arguments, order is the main hazard: each value must sit in the slot
     * provideDeviceReportFactory expects. All parameter types here differ, so a swap by callers of
     * this method fails to compile.
     */
    public static DeviceReportFactory provide(AppComponent appComponent, Context context, PermissionChecker permissionChecker, EngineEnvironment engineEnvironment, KeyguardManager keyguardManager, StorageReportCollector storageReportCollector, AppState appState, LegacyDeviceIdSource legacyDeviceIdSource, DeviceInfo deviceInfo, DeviceIdentifier deviceIdentifier, AntiGamingSettings antiGamingSettings, ImsIeLimitSettings imsIeLimitSettings) {
        return (DeviceReportFactory) Preconditions.checkNotNullFromProvides(appComponent.provideDeviceReportFactory(context, permissionChecker, engineEnvironment, keyguardManager, storageReportCollector, appState, legacyDeviceIdSource, deviceInfo, deviceIdentifier, antiGamingSettings, imsIeLimitSettings));
    }

    /**
     * Each call resolves all eleven providers, left to right in argument order, before reaching
     * the component. If one provider throws, the providers after it are never resolved and no
     * DeviceReportFactory is built.
     */
    @Override
    public DeviceReportFactory get() {
        return provide(this.appComponent, this.contextProvider.get(), this.permissionCheckerProvider.get(), this.engineEnvironmentProvider.get(), this.keyguardManagerProvider.get(), this.storageReportCollectorProvider.get(), this.appStateProvider.get(), this.legacyDeviceIdSourceProvider.get(), this.deviceInfoProvider.get(), this.deviceIdentifierProvider.get(), this.antiGamingSettingsProvider.get(), this.imsIeLimitSettingsProvider.get());
    }
}
