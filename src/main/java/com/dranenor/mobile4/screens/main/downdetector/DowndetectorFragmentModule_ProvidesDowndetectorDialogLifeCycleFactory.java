/*
 * Builds the DowndetectorDialogs object from a home screen manager, a Context, home screen
 * analytics and an AndroidDowndetectorPresenter, using the module's
 * providesDowndetectorDialogLifeCycle. create() only stores the providers. get() resolves all four
 * and passes them to the static method, which null-checks the module's result. The factory itself
 * keeps no instance between calls.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import android.content.Context;

import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.AndroidDowndetectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorFragmentModule_ProvidesDowndetectorDialogLifeCycleFactory implements Factory<DowndetectorDialogs> {
  private final DowndetectorFragmentModule module;

  /**
   * These four providers are read only inside get(), never in the constructor or in create().
   */
  private final Provider<HomeScreenManager> homeScreenManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HomeScreenAnalytics> analyticsProvider;

  /**
   * In the component this is the cached Android presenter provider, so the dialogs get the same
   * presenter the fragment receives.
   */
  private final Provider<AndroidDowndetectorPresenter> downdetectorPresenterProvider;

  public DowndetectorFragmentModule_ProvidesDowndetectorDialogLifeCycleFactory(
      DowndetectorFragmentModule module, Provider<HomeScreenManager> homeScreenManagerProvider,
      Provider<Context> contextProvider, Provider<HomeScreenAnalytics> analyticsProvider,
      Provider<AndroidDowndetectorPresenter> downdetectorPresenterProvider) {
    this.module = module;
    this.homeScreenManagerProvider = homeScreenManagerProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.downdetectorPresenterProvider = downdetectorPresenterProvider;
  }

  /**
   * The four providers are read left to right before the module runs. If any of them throws, for
   * example an AppComponent-backed one meeting a null, the module method is never called.
   */
  @Override
  public DowndetectorDialogs get() {
    return providesDowndetectorDialogLifeCycle(module, homeScreenManagerProvider.get(), contextProvider.get(), analyticsProvider.get(), downdetectorPresenterProvider.get());
  }

  /**
   * Static entry used by the component. A null provider passed here is stored as is and fails only
   * when get() reaches it.
   */
  public static DowndetectorFragmentModule_ProvidesDowndetectorDialogLifeCycleFactory create(
      DowndetectorFragmentModule module, Provider<HomeScreenManager> homeScreenManagerProvider,
      Provider<Context> contextProvider, Provider<HomeScreenAnalytics> analyticsProvider,
      Provider<AndroidDowndetectorPresenter> downdetectorPresenterProvider) {
    return new DowndetectorFragmentModule_ProvidesDowndetectorDialogLifeCycleFactory(module, homeScreenManagerProvider, contextProvider, analyticsProvider, downdetectorPresenterProvider);
  }

  /**
   * Static form taking ready-made dependencies. Argument order must match the module method's
   * parameter order. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static DowndetectorDialogs providesDowndetectorDialogLifeCycle(
      DowndetectorFragmentModule instance, HomeScreenManager homeScreenManager, Context context,
      HomeScreenAnalytics analytics, AndroidDowndetectorPresenter downdetectorPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorDialogLifeCycle(homeScreenManager, context, analytics, downdetectorPresenter));
  }
}
