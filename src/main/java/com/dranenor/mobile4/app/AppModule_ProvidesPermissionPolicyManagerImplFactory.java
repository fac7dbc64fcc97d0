package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.app.permission.AutoRevokePolicy;
import com.dranenor.mobile4.app.permission.OtpForLocationPermissionPolicy;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisher;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds the concrete PermissionPolicyManagerImpl from five collaborators. Both the
 * PermissionPolicyManager factory and the PermissionPolicyManagerLifecycle factory take this type
 * as their input.
 */
public final class AppModule_ProvidesPermissionPolicyManagerImplFactory implements c<PermissionPolicyManagerImpl> {
  private final AppModule module;

  private final f<PermissionRequestManager> permissionRequestManagerProvider;

  private final f<AutoRevokePolicy> autoRevokePolicyProvider;

  private final f<OtpForLocationPermissionPolicy> otpForLocationPermissionPolicyProvider;

  private final f<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider;

  private final f<OnBoardingSettings> onBoardingSettingsProvider;

  public AppModule_ProvidesPermissionPolicyManagerImplFactory(AppModule module,
      f<PermissionRequestManager> permissionRequestManagerProvider,
      f<AutoRevokePolicy> autoRevokePolicyProvider,
      f<OtpForLocationPermissionPolicy> otpForLocationPermissionPolicyProvider,
      f<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
      f<OnBoardingSettings> onBoardingSettingsProvider) {
    this.module = module;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
    this.autoRevokePolicyProvider = autoRevokePolicyProvider;
    this.otpForLocationPermissionPolicyProvider = otpForLocationPermissionPolicyProvider;
    this.permissionsPolicyStatePublisherProvider = permissionsPolicyStatePublisherProvider;
    this.onBoardingSettingsProvider = onBoardingSettingsProvider;
  }

  @Override
  public PermissionPolicyManagerImpl get() {
    // The five providers are read in parameter order: request manager, auto-revoke policy, OTP
    // location policy, state publisher, onboarding settings. All five types differ, so a swapped
    // argument fails to compile rather than miswiring.
    return providesPermissionPolicyManagerImpl(module, permissionRequestManagerProvider.get(), autoRevokePolicyProvider.get(), otpForLocationPermissionPolicyProvider.get(), permissionsPolicyStatePublisherProvider.get(), onBoardingSettingsProvider.get());
  }

  public static AppModule_ProvidesPermissionPolicyManagerImplFactory create(AppModule module,
      f<PermissionRequestManager> permissionRequestManagerProvider,
      f<AutoRevokePolicy> autoRevokePolicyProvider,
      f<OtpForLocationPermissionPolicy> otpForLocationPermissionPolicyProvider,
      f<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
      f<OnBoardingSettings> onBoardingSettingsProvider) {
    return new AppModule_ProvidesPermissionPolicyManagerImplFactory(module, permissionRequestManagerProvider, autoRevokePolicyProvider, otpForLocationPermissionPolicyProvider, permissionsPolicyStatePublisherProvider, onBoardingSettingsProvider);
  }

  public static PermissionPolicyManagerImpl providesPermissionPolicyManagerImpl(AppModule instance,
      PermissionRequestManager permissionRequestManager, AutoRevokePolicy autoRevokePolicy,
      OtpForLocationPermissionPolicy otpForLocationPermissionPolicy,
      PermissionsPolicyStatePublisher permissionsPolicyStatePublisher,
      OnBoardingSettings onBoardingSettings) {
    // The request manager arrives as the PermissionRequestManager type, not as
    // PermissionRequestManagerImpl. The module's result passes through e.e before it is returned.
    return e.e(instance.providesPermissionPolicyManagerImpl(permissionRequestManager, autoRevokePolicy, otpForLocationPermissionPolicy, permissionsPolicyStatePublisher, onBoardingSettings));
  }
}
