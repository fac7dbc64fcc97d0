/*
 * Produces the PermissionFlowCoordinator by feeding five permission and onboarding collaborators
 * into AppModule.providePermissionManager. create stores the module and one Provider per
 * collaborator. Each get() resolves all five in parameter order and hands them to the static
 * providePermissionManager, which rejects a null module result with a NullPointerException. The
 * factory keeps no coordinator itself, so whether callers share one depends on the Providers and
 * the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.app.permission.LocationPermissionRepromptPolicy;
import com.dranenor.mobile4.app.permission.PermissionFlowCoordinator;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsCoordinator;
import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PermissionManagerFactory2 implements Factory<PermissionFlowCoordinator> {
    private final AppModule module;
    /**
     * Field names do not follow their types: permissionStateProvider supplies the
     * PermissionRequestManager, and permissionRequestProvider supplies the PermissionsCoordinator.
     */
    private final Provider<PermissionRequestManager> permissionStateProvider;
    private final Provider<PermissionsCoordinator> permissionRequestProvider;
    private final Provider<LocationPermissionRepromptPolicy> permissionDialogProvider;
    private final Provider<PermissionsPolicyStatePublisher> permissionPolicyProvider;
    /**
     * Supplies the OnBoardingSettings passed as the last module argument.
     */
    private final Provider<OnBoardingSettings> onboardingProvider;

    private PermissionManagerFactory2(AppModule module,
                                      Provider<PermissionRequestManager> permissionStateProvider,
                                      Provider<PermissionsCoordinator> permissionRequestProvider,
                                      Provider<LocationPermissionRepromptPolicy> permissionDialogProvider,
                                      Provider<PermissionsPolicyStatePublisher> permissionPolicyProvider,
                                      Provider<OnBoardingSettings> onboardingProvider) {
        this.module = module;
        this.permissionStateProvider = permissionStateProvider;
        this.permissionRequestProvider = permissionRequestProvider;
        this.permissionDialogProvider = permissionDialogProvider;
        this.permissionPolicyProvider = permissionPolicyProvider;
        this.onboardingProvider = onboardingProvider;
    }

    /**
     * Providers are resolved left to right in the order the module expects. A Provider that throws
     * stops the call before the module is reached and before the later Providers are asked.
     */
    @Override public PermissionFlowCoordinator get() {
        return providePermissionManager(module,
                permissionStateProvider.get(),
                permissionRequestProvider.get(),
                permissionDialogProvider.get(),
                permissionPolicyProvider.get(),
                onboardingProvider.get());
    }

    /**
     * Providers are matched by type, not by name; for example permissionDialogProvider carries the
     * LocationPermissionRepromptPolicy and permissionPolicyProvider the PermissionsPolicyStatePublisher.
     */
    public static PermissionManagerFactory2 create(AppModule module,
                                                   Provider<PermissionRequestManager> permissionStateProvider,
                                                   Provider<PermissionsCoordinator> permissionRequestProvider,
                                                   Provider<LocationPermissionRepromptPolicy> permissionDialogProvider,
                                                   Provider<PermissionsPolicyStatePublisher> permissionPolicyProvider,
                                                   Provider<OnBoardingSettings> onboardingProvider) {
        return new PermissionManagerFactory2(module, permissionStateProvider,
                permissionRequestProvider, permissionDialogProvider, permissionPolicyProvider,
                onboardingProvider);
    }

    /**
     * The five parameter types are all distinct, so the compiler rejects a misordered call instead
     * of silently crossing inputs. Parameter names carry the same crossed naming as the fields;
     * for example, permissionState is the PermissionRequestManager.
     */
    public static PermissionFlowCoordinator providePermissionManager(AppModule instance,
                                                                     PermissionRequestManager permissionState,
                                                                     PermissionsCoordinator permissionRequest,
                                                                     LocationPermissionRepromptPolicy permissionDialog,
                                                                     PermissionsPolicyStatePublisher permissionPolicy,
                                                                     OnBoardingSettings onboarding) {
        // checkNotNullFromProvides throws if the module returns null, so callers of get() can rely
        // on a non-null coordinator.
        return Preconditions.checkNotNullFromProvides(instance.providePermissionManager(permissionState,
                permissionRequest, permissionDialog, permissionPolicy, onboarding));
    }
}
