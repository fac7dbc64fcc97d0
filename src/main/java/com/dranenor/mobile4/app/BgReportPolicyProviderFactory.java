package com.dranenor.mobile4.app;

import com.dranenor.location.huawei.HuaweiLocation;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.reporting.bgreports.policy.BackgroundReportPolicy;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the BackgroundReportPolicy from BackgroundReportModule rather than AppModule, so create
 * must be handed that module's instance.
 */
public final class BgReportPolicyProviderFactory implements c<BackgroundReportPolicy> {
    private final BackgroundReportModule module;
    private final f<PermissionChecker> permissionsProvider;
    private final f<HuaweiLocation> huaweiLocationProvider;

    private BgReportPolicyProviderFactory(BackgroundReportModule module, f<PermissionChecker> permissionsProvider, f<HuaweiLocation> huaweiLocationProvider) {
        this.module = module;
        this.permissionsProvider = permissionsProvider;
        this.huaweiLocationProvider = huaweiLocationProvider;
    }

    @Override
    public BackgroundReportPolicy get() {
        return provideBgReportPolicy(module, permissionsProvider.get(), huaweiLocationProvider.get());
    }

    public static BgReportPolicyProviderFactory create(BackgroundReportModule module, f<PermissionChecker> permissionsProvider, f<HuaweiLocation> huaweiLocationProvider) {
        return new BgReportPolicyProviderFactory(module, permissionsProvider, huaweiLocationProvider);
    }

    /**
     * Built from the permission checker and the location client, in that order. Both are resolved
     * before the module method is called.
     */
    public static BackgroundReportPolicy provideBgReportPolicy(BackgroundReportModule instance,
                                                               PermissionChecker permissionChecker,
                                                               HuaweiLocation huaweiLocation) {
        return e.e(instance.provideBgReportPolicy(permissionChecker, huaweiLocation));
    }
}
