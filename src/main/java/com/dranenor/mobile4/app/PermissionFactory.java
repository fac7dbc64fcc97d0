/*
 * Supplies the PermissionPolicyManagerLifecycle by passing a PermissionFlowCoordinator from its
 * Provider to AppModule.providePermission. The call goes through the static providePermission, so
 * a null module result raises a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle;
import com.dranenor.mobile4.app.permission.PermissionFlowCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for PermissionPolicyManagerLifecycle, built by AppModule.providePermission from a
 * PermissionFlowCoordinator.
 */
public final class PermissionFactory implements Factory<PermissionPolicyManagerLifecycle> {
    private final AppModule module;
    /**
     * Yields the PermissionFlowCoordinator that the module receives, despite the manager-style
     * name.
     */
    private final Provider<PermissionFlowCoordinator> permissionManagerProvider;

    private PermissionFactory(AppModule module,
                              Provider<PermissionFlowCoordinator> permissionManagerProvider) {
        this.module = module;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    /**
     * Each call resolves the coordinator anew, so PermissionPolicyManagerLifecycle instances share one only if that
     * provider returns the same object.
     */
    @Override public PermissionPolicyManagerLifecycle get() {
        return providePermission(module, permissionManagerProvider.get());
    }

    public static PermissionFactory create(AppModule module,
                                           Provider<PermissionFlowCoordinator> permissionManagerProvider) {
        return new PermissionFactory(module, permissionManagerProvider);
    }

    /**
     * Static, so code that already holds a coordinator can skip the Provider. The only step it
     * adds is the null check on the module's return value.
     */
    public static PermissionPolicyManagerLifecycle providePermission(AppModule instance,
                                               PermissionFlowCoordinator permissionManager) {
        return Preconditions.checkNotNullFromProvides(instance.providePermission(permissionManager));
    }
}
