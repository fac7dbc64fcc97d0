/*
 * Creates the AutoSelectionInteractor through the module's provideInteractor, combining the app's
 * DisplayLayout with the shared AutoSelectionManager. Both dependencies are resolved only when
 * get() runs. The component caches the interactor and passes it to AutoSelectionPresenterSource,
 * so it sits between the manager and the presenter.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoSelectionViewModelFactory implements Factory<AutoSelectionInteractor> {
  private final AutoSelectionModule module;

  private final Provider<DisplayLayout> mainViewModel;

  private final Provider<AutoSelectionManager> presenter;

  private AutoSelectionViewModelFactory(AutoSelectionModule module,
      Provider<DisplayLayout> mainViewModel, Provider<AutoSelectionManager> presenter) {
    this.module = module;
    this.mainViewModel = mainViewModel;
    this.presenter = presenter;
  }

  @Override
  public AutoSelectionInteractor get() {
    // Here the DisplayLayout provider reads from AppComponent each time, while the manager
    // provider returns the component's cached instance.
    return provideViewModel(module, mainViewModel.get(), presenter.get());
  }

  public static AutoSelectionViewModelFactory create(AutoSelectionModule module,
      Provider<DisplayLayout> mainViewModel, Provider<AutoSelectionManager> presenter) {
    return new AutoSelectionViewModelFactory(module, mainViewModel, presenter);
  }

  public static AutoSelectionInteractor provideViewModel(AutoSelectionModule instance,
      DisplayLayout mainViewModel, AutoSelectionManager presenter) {
    // If provideInteractor returns null, a NullPointerException is thrown here rather than later
    // inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(mainViewModel, presenter));
  }
}
