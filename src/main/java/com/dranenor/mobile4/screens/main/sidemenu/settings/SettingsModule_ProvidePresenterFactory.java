/*
 * Produces a SettingsPresenter through a SettingsModule. get() takes a SettingsInteractor from its
 * provider, casts it, and has the module's providePresenter build the presenter. A null result is
 * rejected with NullPointerException.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsModule_ProvidePresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  /**
   * Raw provider, so a value that is not a SettingsInteractor fails at the cast in get().
   */
  private final Provider settingsInteractorProvider;

  private SettingsModule_ProvidePresenterFactory(
      SettingsModule module, Provider settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static SettingsModule_ProvidePresenterFactory create(
      SettingsModule module, Provider settingsInteractorProvider) {
    // The module comes first, then the interactor provider.
    return new SettingsModule_ProvidePresenterFactory(module, settingsInteractorProvider);
  }

  /** Proxies {@link SettingsModule#providePresenter}. */
  public static SettingsPresenter proxyProvidePresenter(
      SettingsModule instance, SettingsInteractor model) {
    // The result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(model));
  }

  @Override
  public SettingsPresenter get() {
    return proxyProvidePresenter(module, (SettingsInteractor) settingsInteractorProvider.get());
  }
}
