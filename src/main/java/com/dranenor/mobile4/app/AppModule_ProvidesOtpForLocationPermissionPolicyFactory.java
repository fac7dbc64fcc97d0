package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.OtpForLocationPermissionPolicy;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisher;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies OtpForLocationPermissionPolicy by delegating to AppModule. It keeps one provider per
 * module-method parameter and resolves none of them until get().
 */
public final class AppModule_ProvidesOtpForLocationPermissionPolicyFactory implements c<OtpForLocationPermissionPolicy> {
  private final AppModule module;

  private final f<PermissionsAccounting> permissionsAccountingProvider;

  private final f<PermissionsChecker> permissionsCheckerProvider;

  private final f<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider;

  private final f<PermissionsUtils> permissionsUtilsProvider;

  public AppModule_ProvidesOtpForLocationPermissionPolicyFactory(AppModule module,
      f<PermissionsAccounting> permissionsAccountingProvider,
      f<PermissionsChecker> permissionsCheckerProvider,
      f<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
      f<PermissionsUtils> permissionsUtilsProvider) {
    this.module = module;
    this.permissionsAccountingProvider = permissionsAccountingProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.permissionsPolicyStatePublisherProvider = permissionsPolicyStatePublisherProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  @Override
  public OtpForLocationPermissionPolicy get() {
    // Each call pulls all four dependencies again, in the module method's order: accounting,
    // checker, state publisher, utils. Every type is distinct, so a wrong order would not compile.
    return providesOtpForLocationPermissionPolicy(module, permissionsAccountingProvider.get(), permissionsCheckerProvider.get(), permissionsPolicyStatePublisherProvider.get(), permissionsUtilsProvider.get());
  }

  public static AppModule_ProvidesOtpForLocationPermissionPolicyFactory create(AppModule module,
      f<PermissionsAccounting> permissionsAccountingProvider,
      f<PermissionsChecker> permissionsCheckerProvider,
      f<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
      f<PermissionsUtils> permissionsUtilsProvider) {
    return new AppModule_ProvidesOtpForLocationPermissionPolicyFactory(module, permissionsAccountingProvider, permissionsCheckerProvider, permissionsPolicyStatePublisherProvider, permissionsUtilsProvider);
  }

  public static OtpForLocationPermissionPolicy providesOtpForLocationPermissionPolicy(
      AppModule instance, PermissionsAccounting permissionsAccounting,
      PermissionsChecker permissionChecker,
      PermissionsPolicyStatePublisher permissionActionPublisher, PermissionsUtils permissionsUtils) {
    // The parameter named permissionActionPublisher is the PermissionsPolicyStatePublisher from
    // the state-publisher provider, not a separate object. The module's result passes through e.e
    // before it is returned.
    return e.e(instance.providesOtpForLocationPermissionPolicy(permissionsAccounting, permissionChecker, permissionActionPublisher, permissionsUtils));
  }
}
