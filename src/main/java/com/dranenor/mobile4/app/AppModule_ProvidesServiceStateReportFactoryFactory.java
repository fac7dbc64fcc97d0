/*
 * Supplies a ServiceStateReportFactory, which is itself a factory object, by resolving a
 * PermissionsChecker and passing it to AppModule.providesServiceStateReportFactory. Each get()
 * repeats both the lookup and the module call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesServiceStateReportFactoryFactory implements Factory<ServiceStateReportFactory> {
    private final AppModule module;

    private final Provider<PermissionsChecker> permissionsCheckerProvider;

    public AppModule_ProvidesServiceStateReportFactoryFactory(AppModule module, Provider<PermissionsChecker> permissionsCheckerProvider) {
        this.module = module;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static AppModule_ProvidesServiceStateReportFactoryFactory create(AppModule module, Provider<PermissionsChecker> permissionsCheckerProvider) {
        return new AppModule_ProvidesServiceStateReportFactoryFactory(module, permissionsCheckerProvider);
    }

    public static ServiceStateReportFactory providesServiceStateReportFactory(AppModule instance, PermissionsChecker permissionsChecker) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.providesServiceStateReportFactory(permissionsChecker));
    }

    @Override
    public ServiceStateReportFactory get() {
        // The permissions checker is fetched fresh from its provider on every call rather than
        // held in a field.
        return providesServiceStateReportFactory(module, permissionsCheckerProvider.get());
    }
}
