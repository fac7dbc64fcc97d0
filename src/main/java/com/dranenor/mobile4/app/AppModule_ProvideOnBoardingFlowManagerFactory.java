/*
 * Builds the OnBoardingFlowManager by handing eight dependencies to
 * AppModule.provideOnBoardingFlowManager. The factory is made through create or the constructor
 * with the module and one Provider per dependency. It keeps these in final fields and does no work
 * until get is called. Each get call asks every Provider for its current value in parameter order
 * and passes the module and those values to the static provideOnBoardingFlowManager, which rejects
 * a null result with a NullPointerException. That static method can also be called directly by a
 * caller that already holds the dependencies.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager;
import com.dranenor.mobile4.app.data.onboarding.OnBoardingStatePublisher;
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no result of its own, so each get call builds through the module again; any sharing of the
 * returned manager is decided outside this class.
 */
public final class AppModule_ProvideOnBoardingFlowManagerFactory implements Factory<OnBoardingFlowManager> {
  private final AppModule module;

  /**
   * Providers are stored unresolved and none is asked for a value until get runs, so building the
   * factory does not build a ConsentManager or any of the other inputs.
   */
  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<OnBoardingStatePublisher> onBoardingStatePublisherProvider;

  private final Provider<PermissionRequestManager> permissionRequestManagerProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<BGReportManagerUserPrefs> bgReportManagerUserPrefsProvider;

  private final Provider<ReactiveConfigManager> reactiveConfigManagerProvider;

  private final Provider<OnBoardingSettings> onBoardingSettingsProvider;

  public AppModule_ProvideOnBoardingFlowManagerFactory(AppModule module,
      Provider<ConsentManager> consentManagerProvider,
      Provider<OnBoardingStatePublisher> onBoardingStatePublisherProvider,
      Provider<PermissionRequestManager> permissionRequestManagerProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<BGReportManagerUserPrefs> bgReportManagerUserPrefsProvider,
      Provider<ReactiveConfigManager> reactiveConfigManagerProvider,
      Provider<OnBoardingSettings> onBoardingSettingsProvider) {
    this.module = module;
    this.consentManagerProvider = consentManagerProvider;
    this.onBoardingStatePublisherProvider = onBoardingStatePublisherProvider;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.bgReportManagerUserPrefsProvider = bgReportManagerUserPrefsProvider;
    this.reactiveConfigManagerProvider = reactiveConfigManagerProvider;
    this.onBoardingSettingsProvider = onBoardingSettingsProvider;
  }

  @Override
  public OnBoardingFlowManager get() {
    // Java evaluates arguments left to right, so the providers are queried in the order shown. If
    // one throws, the later providers are not queried and the module method is never called.
    return provideOnBoardingFlowManager(module, consentManagerProvider.get(), onBoardingStatePublisherProvider.get(), permissionRequestManagerProvider.get(), permissionsUtilsProvider.get(), permissionsCheckerProvider.get(), bgReportManagerUserPrefsProvider.get(), reactiveConfigManagerProvider.get(), onBoardingSettingsProvider.get());
  }

  /**
   * Has the same effect as the constructor, so callers can wire the factory without naming the
   * constructor.
   */
  public static AppModule_ProvideOnBoardingFlowManagerFactory create(AppModule module,
      Provider<ConsentManager> consentManagerProvider,
      Provider<OnBoardingStatePublisher> onBoardingStatePublisherProvider,
      Provider<PermissionRequestManager> permissionRequestManagerProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<BGReportManagerUserPrefs> bgReportManagerUserPrefsProvider,
      Provider<ReactiveConfigManager> reactiveConfigManagerProvider,
      Provider<OnBoardingSettings> onBoardingSettingsProvider) {
    return new AppModule_ProvideOnBoardingFlowManagerFactory(module, consentManagerProvider, onBoardingStatePublisherProvider, permissionRequestManagerProvider, permissionsUtilsProvider, permissionsCheckerProvider, bgReportManagerUserPrefsProvider, reactiveConfigManagerProvider, onBoardingSettingsProvider);
  }

  public static OnBoardingFlowManager provideOnBoardingFlowManager(AppModule instance,
      ConsentManager consentManager, OnBoardingStatePublisher onBoardingStatePublisher,
      PermissionRequestManager permissionRequestManager, PermissionsUtils permissionsUtils,
      PermissionsChecker permissionsChecker, BGReportManagerUserPrefs bgReportManagerUserPrefs,
      ReactiveConfigManager reactiveConfigManager, OnBoardingSettings onBoardingSettings) {
    // checkNotNull returns the module's result unchanged when it is non-null and otherwise throws
    // NullPointerException with the message below, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideOnBoardingFlowManager(consentManager, onBoardingStatePublisher, permissionRequestManager, permissionsUtils, permissionsChecker, bgReportManagerUserPrefs, reactiveConfigManager, onBoardingSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
