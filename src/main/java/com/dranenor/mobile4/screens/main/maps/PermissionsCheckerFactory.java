/*
 * Turns the app's PermissionsChecker into a PermissionsPromptPolicy through
 * MapsModule.providesCoveragePermissionsPromptPolicy.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Derives a PermissionsPromptPolicy from the app's PermissionsChecker via providePermissionsPolicy,
 * reading the checker again on each get().
 */
public final class PermissionsCheckerFactory implements Factory<PermissionsPromptPolicy> {
  private final MapsModule module;

  /**
   * In DaggerMapsComponent the same PermissionsChecker adapter also feeds the prompt controller
   * directly.
   */
  private final Provider<PermissionsChecker> appPermissionsProvider;

  private PermissionsCheckerFactory(MapsModule module,
      Provider<PermissionsChecker> appPermissionsProvider) {
    this.module = module;
    this.appPermissionsProvider = appPermissionsProvider;
  }

  @Override
  public PermissionsPromptPolicy get() {
    // Without a caching wrapper each call asks the provider and the module again;
    // DaggerMapsComponent wraps this factory in DoubleCheck, so the policy is built once per
    // component.
    return proxyProvidePermissionsChecker(module, appPermissionsProvider.get());
  }

  public static PermissionsCheckerFactory create(MapsModule module,
      Provider<PermissionsChecker> appPermissionsProvider) {
    return new PermissionsCheckerFactory(module, appPermissionsProvider);
  }

  public static PermissionsPromptPolicy proxyProvidePermissionsChecker(MapsModule instance,
      PermissionsChecker appPermissions) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCoveragePermissionsPromptPolicy(appPermissions));
  }
}
