/*
 * Fills the presenter and userIntent fields of an AutoSelectionView: injectMembers resolves one
 * AutoSelectionPresenter and one AutoSelectionNavigator from the providers and assigns them
 * through two static helpers, the presenter first.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AutoSelectionView_MembersInjector implements MembersInjector<AutoSelectionView> {
  private final Provider<AutoSelectionPresenter> presenterProvider;

  private final Provider<AutoSelectionNavigator> userIntentProvider;

  public AutoSelectionView_MembersInjector(Provider<AutoSelectionPresenter> presenterProvider,
      Provider<AutoSelectionNavigator> userIntentProvider) {
    this.presenterProvider = presenterProvider;
    this.userIntentProvider = userIntentProvider;
  }

  public static MembersInjector<AutoSelectionView> create(
      Provider<AutoSelectionPresenter> presenterProvider,
      Provider<AutoSelectionNavigator> userIntentProvider) {
    return new AutoSelectionView_MembersInjector(presenterProvider, userIntentProvider);
  }

  @Override
  public void injectMembers(AutoSelectionView instance) {
    // Each injectMembers call reads both providers again, so injecting the same view twice
    // replaces both fields with whatever the providers return at that time.
    injectPresenter(instance, presenterProvider.get());
    injectUserIntent(instance, userIntentProvider.get());
  }

  public static void injectPresenter(AutoSelectionView instance, AutoSelectionPresenter presenter) {
    // Plain field assignment with no null check, so a null from the provider is stored as it is.
    instance.presenter = presenter;
  }

  public static void injectUserIntent(AutoSelectionView instance, AutoSelectionNavigator userIntent) {
    instance.userIntent = userIntent;
  }
}
