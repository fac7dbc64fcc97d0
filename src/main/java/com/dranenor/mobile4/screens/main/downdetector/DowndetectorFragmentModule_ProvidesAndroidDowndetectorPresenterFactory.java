/*
 * Turns a DowndetectorPresenter into an AndroidDowndetectorPresenter through the module's
 * providesAndroidDowndetectorPresenter. get() pulls a presenter from its provider and passes it to
 * the static method, which null-checks the module's result. The factory keeps no instance itself;
 * the component wraps it in DoubleCheck so the result is built once.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.speedtest.downdetector.presentation.main.AndroidDowndetectorPresenter;
import com.dranenor.speedtest.downdetector.presentation.main.presenter.DowndetectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorFragmentModule_ProvidesAndroidDowndetectorPresenterFactory implements Factory<AndroidDowndetectorPresenter> {
  private final DowndetectorFragmentModule module;

  private final Provider<DowndetectorPresenter> presenterProvider;

  public DowndetectorFragmentModule_ProvidesAndroidDowndetectorPresenterFactory(
      DowndetectorFragmentModule module, Provider<DowndetectorPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call reads presenterProvider again and runs the module method again. Any caching comes
   * from the wrapper placed around this factory.
   */
  @Override
  public AndroidDowndetectorPresenter get() {
    return providesAndroidDowndetectorPresenter(module, presenterProvider.get());
  }

  /**
   * Only stores its arguments, so no presenter is resolved until get() is called.
   */
  public static DowndetectorFragmentModule_ProvidesAndroidDowndetectorPresenterFactory create(
      DowndetectorFragmentModule module, Provider<DowndetectorPresenter> presenterProvider) {
    return new DowndetectorFragmentModule_ProvidesAndroidDowndetectorPresenterFactory(module, presenterProvider);
  }

  /**
   * Static form for callers that already hold a presenter and have no provider. The module's
   * result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static AndroidDowndetectorPresenter providesAndroidDowndetectorPresenter(
      DowndetectorFragmentModule instance, DowndetectorPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidDowndetectorPresenter(presenter));
  }
}
