/*
 * Builds ReportTriggers from a BGReportManager, a PermissionChecker, a LocationSensor, a
 * LocationProvider and a VisibilitySource by calling AppModule.provideReportTriggers. create
 * stores the providers. get resolves them in declaration order and passes them to the static
 * provide, which rejects a null result. The PermissionChecker input is the type
 * PermissionManagerFactory3 produces.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.sensors.LocationSensor;
import com.dranenor.speedtestengine.reporting.LocationProvider;
import com.dranenor.speedtestengine.reporting.ReportTriggers;
import com.dranenor.speedtestengine.reporting.VisibilitySource;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportingServiceFactory3 implements Factory<ReportTriggers> {
    private final AppModule appComponent;
    private final Provider<BGReportManager> bgReportManagerProvider;
    /**
     * Supplies a PermissionChecker without the s, the type produced by PermissionManagerFactory3.
     * It is not the PermissionsChecker used by ReportBuilderFactory2.
     */
    private final Provider<PermissionChecker> permissionCheckerProvider;
    /**
     * The LocationSensor and the LocationProvider on the next line are separate inputs of
     * different types, and both are passed on.
     */
    private final Provider<LocationSensor> locationSensorProvider;
    private final Provider<LocationProvider> locationProviderProvider;
    private final Provider<VisibilitySource> visibilitySourceProvider;

    private ReportingServiceFactory3(AppModule appComponent, Provider<BGReportManager> bgReportManagerProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<LocationSensor> locationSensorProvider, Provider<LocationProvider> locationProviderProvider, Provider<VisibilitySource> visibilitySourceProvider) {
        this.appComponent = appComponent;
        this.bgReportManagerProvider = bgReportManagerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.locationSensorProvider = locationSensorProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.visibilitySourceProvider = visibilitySourceProvider;
    }

    public static ReportingServiceFactory3 create(AppModule appComponent, Provider<BGReportManager> bgReportManagerProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<LocationSensor> locationSensorProvider, Provider<LocationProvider> locationProviderProvider, Provider<VisibilitySource> visibilitySourceProvider) {
        return new ReportingServiceFactory3(appComponent, bgReportManagerProvider, permissionCheckerProvider, locationSensorProvider, locationProviderProvider, visibilitySourceProvider);
    }

    public static ReportTriggers provide(AppModule appComponent, BGReportManager bGReportManager, PermissionChecker permissionChecker, LocationSensor locationSensor, LocationProvider locationProvider, VisibilitySource visibilitySource) {
        // The order is report manager, permission checker, sensor, location provider, visibility
        // source. A null from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideReportTriggers(bGReportManager, permissionChecker, locationSensor, locationProvider, visibilitySource));
    }

    @Override
    public ReportTriggers get() {
        // All five providers are queried on every call, left to right, before the module runs. An
        // exception from one provider skips the remaining ones. No triggers object is cached here.
        return provide(this.appComponent, this.bgReportManagerProvider.get(), this.permissionCheckerProvider.get(), this.locationSensorProvider.get(), this.locationProviderProvider.get(), this.visibilitySourceProvider.get());
    }
}
