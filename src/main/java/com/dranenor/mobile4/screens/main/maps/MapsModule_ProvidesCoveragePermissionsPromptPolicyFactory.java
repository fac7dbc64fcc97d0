/*
 * Dagger factory that builds the PermissionsPromptPolicy from a PermissionsChecker through
 * MapsModule. get() pulls one checker from its provider on each call. It hands the checker and the
 * module to the static providesCoveragePermissionsPromptPolicy, which makes any null policy throw
 * instead of being injected. create only wraps the constructor.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesCoveragePermissionsPromptPolicyFactory
    implements Factory<PermissionsPromptPolicy> {
  private final MapsModule module;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public MapsModule_ProvidesCoveragePermissionsPromptPolicyFactory(
      MapsModule module, Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public PermissionsPromptPolicy get() {
    // Each get() asks the provider again, so whether calls share a checker depends on how that
    // provider is scoped.
    return providesCoveragePermissionsPromptPolicy(module, permissionsCheckerProvider.get());
  }

  public static MapsModule_ProvidesCoveragePermissionsPromptPolicyFactory create(
      MapsModule module, Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new MapsModule_ProvidesCoveragePermissionsPromptPolicyFactory(
        module, permissionsCheckerProvider);
  }

  public static PermissionsPromptPolicy providesCoveragePermissionsPromptPolicy(
      MapsModule instance, PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCoveragePermissionsPromptPolicy(permissionsChecker));
  }
}
