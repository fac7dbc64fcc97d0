/*
 * Builds an AutoRevokePolicy out of five permission-related collaborators: accounting, a checker,
 * a request manager, a policy-state publisher and utilities. The constructor and create store one
 * provider for each, and get resolves all five in that order on every call before handing them
 * with the AppModule to the static providesAutoRevokePolicy. That helper invokes the module's
 * providesAutoRevokePolicy and null-checks the outcome, so get either returns a policy or throws.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.AutoRevokePolicy;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisher;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppModule_ProvidesAutoRevokePolicyFactory implements Factory<AutoRevokePolicy> {
  private final AppModule module;

  // First argument to the module method; like the other providers, it is read only when get runs.
  private final Provider<PermissionsAccounting> permissionsAccountingProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  // Provider of the PermissionRequestManager; this class does not decide whether it hands back a
  // shared or a new instance.
  private final Provider<PermissionRequestManager> permissionRequestManagerProvider;

  // Passed to the module under the parameter name policyStatePublisher.
  private final Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider;

  // Last input; supplies the PermissionsUtils instance placed fifth in the module call.
  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  public AppModule_ProvidesAutoRevokePolicyFactory(AppModule module,
                                                   Provider<PermissionsAccounting> permissionsAccountingProvider,
                                                   Provider<PermissionsChecker> permissionsCheckerProvider,
                                                   Provider<PermissionRequestManager> permissionRequestManagerProvider,
                                                   Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
                                                   Provider<PermissionsUtils> permissionsUtilsProvider) {
    this.module = module;
    this.permissionsAccountingProvider = permissionsAccountingProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
    this.permissionsPolicyStatePublisherProvider = permissionsPolicyStatePublisherProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  @Override
  public AutoRevokePolicy get() {
    // All five providers are called on each get, in declaration order; because every parameter has
    // a distinct type, passing them in the wrong position would fail to compile rather than
    // silently mis-wire.
    return providesAutoRevokePolicy(module, permissionsAccountingProvider.get(), permissionsCheckerProvider.get(), permissionRequestManagerProvider.get(), permissionsPolicyStatePublisherProvider.get(), permissionsUtilsProvider.get());
  }

  public static AppModule_ProvidesAutoRevokePolicyFactory create(AppModule module,
                                                                 Provider<PermissionsAccounting> permissionsAccountingProvider,
                                                                 Provider<PermissionsChecker> permissionsCheckerProvider,
                                                                 Provider<PermissionRequestManager> permissionRequestManagerProvider,
                                                                 Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
                                                                 Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new AppModule_ProvidesAutoRevokePolicyFactory(module, permissionsAccountingProvider, permissionsCheckerProvider, permissionRequestManagerProvider, permissionsPolicyStatePublisherProvider, permissionsUtilsProvider);
  }

  public static AutoRevokePolicy providesAutoRevokePolicy(AppModule instance,
                                                          PermissionsAccounting permissionsAccounting, PermissionsChecker permissionsChecker, PermissionRequestManager permissionRequestManager, PermissionsPolicyStatePublisher policyStatePublisher, PermissionsUtils permissionsUtils) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never see a null policy.
    return Preconditions.checkNotNullFromProvides(instance.providesAutoRevokePolicy(permissionsAccounting, permissionsChecker, permissionRequestManager, policyStatePublisher, permissionsUtils));
  }
}
