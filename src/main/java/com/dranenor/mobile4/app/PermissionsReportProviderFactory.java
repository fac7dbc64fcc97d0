package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the ServiceStateReportFactory from AppModule.provideReportingV1, which needs only the
 * PermissionChecker.
 */
public final class PermissionsReportProviderFactory implements c<ServiceStateReportFactory> {
    private final AppModule module;
    private final f<PermissionChecker> permissionsProvider;

    private PermissionsReportProviderFactory(AppModule module, f<PermissionChecker> permissionsProvider) {
        this.module = module;
        this.permissionsProvider = permissionsProvider;
    }

    /**
     * Resolves the checker on every call. This class stores no instance.
     */
    @Override
    public ServiceStateReportFactory get() {
        return providePermissionsReport(module, permissionsProvider.get());
    }

    public static PermissionsReportProviderFactory create(AppModule module, f<PermissionChecker> permissionsProvider) {
        return new PermissionsReportProviderFactory(module, permissionsProvider);
    }

    public static ServiceStateReportFactory providePermissionsReport(AppModule instance, PermissionChecker permissionChecker) {
        return e.e(instance.provideReportingV1(permissionChecker));
    }
}
