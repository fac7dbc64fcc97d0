/*
 * Binds ServiceStateReportFactory by passing a PermissionsChecker to
 * AppModule.providesServiceStateReportFactory. get() resolves permissionsProvider on each call and
 * calls the static providePermissionsReport, which throws NullPointerException if the module
 * returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ServiceStateReportFactory from AppModule.provideReportingV1, which needs only the
 * PermissionsChecker.
 */
public final class PermissionsReportProviderFactory implements Factory<ServiceStateReportFactory> {
    private final AppModule module;
    /**
     * Uses PermissionsChecker, a different type from the PermissionChecker injected by
     * BgReportPolicyProviderFactory and ConsumerMapsProviderFactory.
     */
    private final Provider<PermissionsChecker> permissionsProvider;

    private PermissionsReportProviderFactory(AppModule module, Provider<PermissionsChecker> permissionsProvider) {
        this.module = module;
        this.permissionsProvider = permissionsProvider;
    }

    @Override
    public ServiceStateReportFactory get() {
        return providePermissionsReport(module, permissionsProvider.get());
    }

    public static PermissionsReportProviderFactory create(AppModule module, Provider<PermissionsChecker> permissionsProvider) {
        return new PermissionsReportProviderFactory(module, permissionsProvider);
    }

    /**
     * Static, so a caller that already holds a PermissionsChecker can get the result without a
     * factory instance.
     */
    public static ServiceStateReportFactory providePermissionsReport(AppModule instance, PermissionsChecker permissionChecker) {
        return Preconditions.checkNotNullFromProvides(instance.providesServiceStateReportFactory(permissionChecker));
    }
}
