/*
 * Builds an OtpForLocationPermissionPolicy for Dagger by taking four dependencies from their
 * providers and handing them, with the AppModule instance, to that module's provides method. The
 * constructor and create() only store the module and providers. The static
 * providesOtpForLocationPermissionPolicy makes the module call and applies the null check, so code
 * that already holds the dependencies can skip the providers. Nothing is cached, so every get()
 * reads each provider again and calls the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.OtpForLocationPermissionPolicy;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisher;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesOtpForLocationPermissionPolicyFactory implements Factory<OtpForLocationPermissionPolicy> {
  /**
   * The module whose provides method creates the policy; it is handed on unchanged on every call.
   */
  private final AppModule module;

  private final Provider<PermissionsAccounting> permissionsAccountingProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  public AppModule_ProvidesOtpForLocationPermissionPolicyFactory(AppModule module,
      Provider<PermissionsAccounting> permissionsAccountingProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    this.module = module;
    this.permissionsAccountingProvider = permissionsAccountingProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.permissionsPolicyStatePublisherProvider = permissionsPolicyStatePublisherProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  @Override
  public OtpForLocationPermissionPolicy get() {
    // Java evaluates arguments left to right, so the providers are read in this order: accounting,
    // checker, publisher, utils. All four are read before the module is called. If the module
    // returns null, the static method throws rather than returning it.
    return providesOtpForLocationPermissionPolicy(module, permissionsAccountingProvider.get(), permissionsCheckerProvider.get(), permissionsPolicyStatePublisherProvider.get(), permissionsUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the providers without calling any of them, so
   * building the factory creates no dependencies.
   */
  public static AppModule_ProvidesOtpForLocationPermissionPolicyFactory create(AppModule module,
      Provider<PermissionsAccounting> permissionsAccountingProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new AppModule_ProvidesOtpForLocationPermissionPolicyFactory(module, permissionsAccountingProvider, permissionsCheckerProvider, permissionsPolicyStatePublisherProvider, permissionsUtilsProvider);
  }

  public static OtpForLocationPermissionPolicy providesOtpForLocationPermissionPolicy(
      AppModule instance, PermissionsAccounting permissionsAccounting,
      PermissionsChecker permissionChecker,
      PermissionsPolicyStatePublisher permissionActionPublisher, PermissionsUtils permissionsUtils) {
    // The parameter named permissionActionPublisher is the PermissionsPolicyStatePublisher from
    // the state-publisher provider, not a separate object. The module's result passes through Preconditions.checkNotNullFromProvides
    // before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesOtpForLocationPermissionPolicy(permissionsAccounting, permissionChecker, permissionActionPublisher, permissionsUtils));
  }
}
