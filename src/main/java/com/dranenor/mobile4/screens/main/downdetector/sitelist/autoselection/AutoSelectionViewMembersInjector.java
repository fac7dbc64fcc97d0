/*
 * Fills the two injected fields of an AutoSelectionView: presenter comes from an
 * AutoSelectionPresenter provider and userIntent from an AutoSelectionNavigator provider.
 * AutoSelectionComponent calls the static setters directly with instances it has already resolved,
 * instead of going through injectMembers.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AutoSelectionViewMembersInjector implements MembersInjector<AutoSelectionView> {
  private final Provider<AutoSelectionPresenter> viewStateProvider;

  private final Provider<AutoSelectionNavigator> navigatorProvider;

  private AutoSelectionViewMembersInjector(Provider<AutoSelectionPresenter> viewStateProvider,
      Provider<AutoSelectionNavigator> navigatorProvider) {
    this.viewStateProvider = viewStateProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AutoSelectionView> create(Provider<AutoSelectionPresenter> viewStateProvider,
      Provider<AutoSelectionNavigator> navigatorProvider) {
    return new AutoSelectionViewMembersInjector(viewStateProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AutoSelectionView instance) {
    // Each call asks both providers anew, presenter first and navigator second, so whether
    // instances repeat depends on the providers passed to create.
    injectViewState(instance, viewStateProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewState(AutoSelectionView instance, AutoSelectionPresenter viewState) {
    // The field is written directly, so it must be visible within this package; a second injection
    // overwrites the earlier value.
    instance.presenter = viewState;
  }

  public static void injectNavigator(AutoSelectionView instance, AutoSelectionNavigator navigator) {
    instance.userIntent = navigator;
  }
}
