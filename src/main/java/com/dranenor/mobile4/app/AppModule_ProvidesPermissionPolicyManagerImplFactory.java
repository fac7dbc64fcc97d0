/*
 * Assembles a PermissionPolicyManagerImpl from five collaborators: a request manager, an
 * auto-revoke policy, the OTP-for-location policy, the policy state publisher and the onboarding
 * settings. get() reads each one from its provider and passes them, with the AppModule, to the
 * static providesPermissionPolicyManagerImpl, which calls the module and checks the result is not
 * null. The impl type built here is the input of both the PermissionPolicyManager factory and the
 * PermissionPolicyManagerLifecycle factory. The OTP policy factory also takes a
 * PermissionsPolicyStatePublisher. Whether the manager and that policy share one publisher depends
 * on how the publisher provider is scoped.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.app.permission.AutoRevokePolicy;
import com.dranenor.mobile4.app.permission.OtpForLocationPermissionPolicy;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionPolicyManagerImplFactory implements Factory<PermissionPolicyManagerImpl> {
  private final AppModule module;

  /**
   * Typed as the PermissionRequestManager interface, so this factory depends on the interface
   * binding rather than on PermissionRequestManagerImpl directly.
   */
  private final Provider<PermissionRequestManager> permissionRequestManagerProvider;

  private final Provider<AutoRevokePolicy> autoRevokePolicyProvider;

  private final Provider<OtpForLocationPermissionPolicy> otpForLocationPermissionPolicyProvider;

  private final Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider;

  private final Provider<OnBoardingSettings> onBoardingSettingsProvider;

  public AppModule_ProvidesPermissionPolicyManagerImplFactory(AppModule module,
      Provider<PermissionRequestManager> permissionRequestManagerProvider,
      Provider<AutoRevokePolicy> autoRevokePolicyProvider,
      Provider<OtpForLocationPermissionPolicy> otpForLocationPermissionPolicyProvider,
      Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
      Provider<OnBoardingSettings> onBoardingSettingsProvider) {
    this.module = module;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
    this.autoRevokePolicyProvider = autoRevokePolicyProvider;
    this.otpForLocationPermissionPolicyProvider = otpForLocationPermissionPolicyProvider;
    this.permissionsPolicyStatePublisherProvider = permissionsPolicyStatePublisherProvider;
    this.onBoardingSettingsProvider = onBoardingSettingsProvider;
  }

  @Override
  public PermissionPolicyManagerImpl get() {
    // The five providers are read in argument order, request manager first and onboarding settings
    // last, and every call fetches fresh values from them. If the module returns null, the static
    // method throws rather than returning it.
    return providesPermissionPolicyManagerImpl(module, permissionRequestManagerProvider.get(), autoRevokePolicyProvider.get(), otpForLocationPermissionPolicyProvider.get(), permissionsPolicyStatePublisherProvider.get(), onBoardingSettingsProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public static AppModule_ProvidesPermissionPolicyManagerImplFactory create(AppModule module,
      Provider<PermissionRequestManager> permissionRequestManagerProvider,
      Provider<AutoRevokePolicy> autoRevokePolicyProvider,
      Provider<OtpForLocationPermissionPolicy> otpForLocationPermissionPolicyProvider,
      Provider<PermissionsPolicyStatePublisher> permissionsPolicyStatePublisherProvider,
      Provider<OnBoardingSettings> onBoardingSettingsProvider) {
    return new AppModule_ProvidesPermissionPolicyManagerImplFactory(module, permissionRequestManagerProvider, autoRevokePolicyProvider, otpForLocationPermissionPolicyProvider, permissionsPolicyStatePublisherProvider, onBoardingSettingsProvider);
  }

  public static PermissionPolicyManagerImpl providesPermissionPolicyManagerImpl(AppModule instance,
      PermissionRequestManager permissionRequestManager, AutoRevokePolicy autoRevokePolicy,
      OtpForLocationPermissionPolicy otpForLocationPermissionPolicy,
      PermissionsPolicyStatePublisher permissionsPolicyStatePublisher,
      OnBoardingSettings onBoardingSettings) {
    // The request manager arrives as the PermissionRequestManager type, not as
    // PermissionRequestManagerImpl. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionPolicyManagerImpl(permissionRequestManager, autoRevokePolicy, otpForLocationPermissionPolicy, permissionsPolicyStatePublisher, onBoardingSettings));
  }
}
