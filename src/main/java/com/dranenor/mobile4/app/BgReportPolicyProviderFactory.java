/*
 * Produces the BackgroundReportPolicy by delegating to LocationModule.provideBgReportPolicy with a
 * PermissionChecker and a HuaweiFusedClientProvider. Each get() resolves both providers anew, in
 * that order. The static provideBgReportPolicy wraps the module call in a null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.location.huawei.HuaweiFusedClientProvider;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.reporting.bgreports.policy.BackgroundReportPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the BackgroundReportPolicy from LocationModule rather than AppModule, so create
 * must be handed that module's instance.
 */
public final class BgReportPolicyProviderFactory implements Factory<BackgroundReportPolicy> {
    private final LocationModule module;
    /**
     * Resolved first in get(), matching the first parameter of the module method.
     */
    private final Provider<PermissionChecker> permissionsProvider;
    /**
     * Resolved second; its value is passed as huaweiLocation.
     */
    private final Provider<HuaweiFusedClientProvider> huaweiLocationProvider;

    private BgReportPolicyProviderFactory(LocationModule module, Provider<PermissionChecker> permissionsProvider, Provider<HuaweiFusedClientProvider> huaweiLocationProvider) {
        this.module = module;
        this.permissionsProvider = permissionsProvider;
        this.huaweiLocationProvider = huaweiLocationProvider;
    }

    @Override
    public BackgroundReportPolicy get() {
        // Nothing is cached here, so repeated get() calls invoke the module method again. Any
        // single-instance behavior has to come from whatever wraps this factory.
        return provideBgReportPolicy(module, permissionsProvider.get(), huaweiLocationProvider.get());
    }

    public static BgReportPolicyProviderFactory create(LocationModule module, Provider<PermissionChecker> permissionsProvider, Provider<HuaweiFusedClientProvider> huaweiLocationProvider) {
        return new BgReportPolicyProviderFactory(module, permissionsProvider, huaweiLocationProvider);
    }

    public static BackgroundReportPolicy provideBgReportPolicy(LocationModule instance,
                                                               PermissionChecker permissionChecker,
                                                               HuaweiFusedClientProvider huaweiLocation) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideBgReportPolicy(permissionChecker, huaweiLocation));
    }
}
