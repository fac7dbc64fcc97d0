/*
 * Builds a DeviceReport.Factory from eleven inputs by calling
 * AppModule.provideDeviceReportFactory. The inputs are a Context, permission, id, keyguard,
 * storage, rooted-device, build-info and reporting-setting sources. create stores one provider for
 * each input. get resolves all eleven in declaration order and passes them to the static provide,
 * which rejects a null result. The DeviceReport.Factory built here is the same type that
 * SurveyReportingFactory takes as an input, and the KeyguardManager is the same type
 * KeyguardHelperFactory consumes.
 */
package com.dranenor.mobile4.app;

import android.app.KeyguardManager;
import android.content.Context;

import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.BuildInfoManager;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.AndroidIdDataSource;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.speedtestengine.reporting.ImsIeLimitSettings;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.StorageReport2.StorageReportCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportBuilderFactory2 implements Factory<DeviceReport.Factory> {
    private final AppModule appComponent;
    private final Provider<Context> contextProvider;
    /**
     * Supplies a PermissionsChecker, with an s. This is a different type from the
     * PermissionChecker used by other factories here.
     */
    private final Provider<PermissionsChecker> permissionCheckerProvider;
    /**
     * Despite its field name, this provider supplies an AndroidIdDataSource.
     */
    private final Provider<AndroidIdDataSource> engineEnvironmentProvider;
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<StorageReportCollector> storageReportCollectorProvider;
    /**
     * Despite its field name, this provider supplies a RootedDeviceChecker.
     */
    private final Provider<RootedDeviceChecker> appStateProvider;
    private final Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider;
    /**
     * Despite its field name, this provider supplies a BuildInfoManager.
     */
    private final Provider<BuildInfoManager> deviceInfoProvider;
    /**
     * Despite its field name, this provider supplies a DeviceIdManager.
     */
    private final Provider<DeviceIdManager> deviceIdentifierProvider;
    /**
     * Despite its field name, this provider supplies an AutomationUsageManager.
     */
    private final Provider<AutomationUsageManager> antiGamingSettingsProvider;
    private final Provider<ImsIeLimitSettings> imsIeLimitSettingsProvider;

    private ReportBuilderFactory2(AppModule appComponent, Provider<Context> contextProvider, Provider<PermissionsChecker> permissionCheckerProvider, Provider<AndroidIdDataSource> engineEnvironmentProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<StorageReportCollector> storageReportCollectorProvider, Provider<RootedDeviceChecker> appStateProvider, Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider, Provider<BuildInfoManager> deviceInfoProvider, Provider<DeviceIdManager> deviceIdentifierProvider, Provider<AutomationUsageManager> antiGamingSettingsProvider, Provider<ImsIeLimitSettings> imsIeLimitSettingsProvider) {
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

    public static ReportBuilderFactory2 create(AppModule appComponent, Provider<Context> contextProvider, Provider<PermissionsChecker> permissionCheckerProvider, Provider<AndroidIdDataSource> engineEnvironmentProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<StorageReportCollector> storageReportCollectorProvider, Provider<RootedDeviceChecker> appStateProvider, Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider, Provider<BuildInfoManager> deviceInfoProvider, Provider<DeviceIdManager> deviceIdentifierProvider, Provider<AutomationUsageManager> antiGamingSettingsProvider, Provider<ImsIeLimitSettings> imsIeLimitSettingsProvider) {
        return new ReportBuilderFactory2(appComponent, contextProvider, permissionCheckerProvider, engineEnvironmentProvider, keyguardManagerProvider, storageReportCollectorProvider, appStateProvider, legacyDeviceIdSourceProvider, deviceInfoProvider, deviceIdentifierProvider, antiGamingSettingsProvider, imsIeLimitSettingsProvider);
    }

    public static DeviceReport.Factory provide(AppModule appComponent, Context context, PermissionsChecker permissionChecker, AndroidIdDataSource engineEnvironment, KeyguardManager keyguardManager, StorageReportCollector storageReportCollector, RootedDeviceChecker appState, LegacyDeviceIdDataSource legacyDeviceIdSource, BuildInfoManager deviceInfo, DeviceIdManager deviceIdentifier, AutomationUsageManager antiGamingSettings, ImsIeLimitSettings imsIeLimitSettings) {
        // The eleven values reach provideDeviceReportFactory in this exact order. Their types
        // differ, so a misplaced argument fails to compile unless the types are related. If the
        // module returns null, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideDeviceReportFactory(context, permissionChecker, engineEnvironment, keyguardManager, storageReportCollector, appState, legacyDeviceIdSource, deviceInfo, deviceIdentifier, antiGamingSettings, imsIeLimitSettings));
    }

    @Override
    public DeviceReport.Factory get() {
        // Arguments are evaluated left to right, so the providers are queried from contextProvider
        // through imsIeLimitSettingsProvider. If any provider throws, the rest are skipped and no
        // factory is built. Each call builds anew, because this class stores no result.
        return provide(this.appComponent, this.contextProvider.get(), this.permissionCheckerProvider.get(), this.engineEnvironmentProvider.get(), this.keyguardManagerProvider.get(), this.storageReportCollectorProvider.get(), this.appStateProvider.get(), this.legacyDeviceIdSourceProvider.get(), this.deviceInfoProvider.get(), this.deviceIdentifierProvider.get(), this.antiGamingSettingsProvider.get(), this.imsIeLimitSettingsProvider.get());
    }
}
