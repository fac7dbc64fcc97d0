/*
 * Supplies a PromptViewFactory for dependency injection by asking MainViewActivityModule to build
 * one from the current FragmentActivity. get() pulls the activity from its provider and hands both
 * to the static helper, which calls the module and rejects a null result.
 */
package com.dranenor.mobile4.screens.main;

import androidx.fragment.app.FragmentActivity;

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesPromptViewFactoryFactory implements Factory<PromptViewFactory> {
  private final MainViewActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public MainViewActivityModule_ProvidesPromptViewFactoryFactory(
      MainViewActivityModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PromptViewFactory get() {
    // The activity is fetched again on each call, and no result is cached here, so every get()
    // asks the module to build a new one.
    return providesPromptViewFactory(module, activityProvider.get());
  }

  public static MainViewActivityModule_ProvidesPromptViewFactoryFactory create(
      MainViewActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new MainViewActivityModule_ProvidesPromptViewFactoryFactory(module, activityProvider);
  }

  public static PromptViewFactory providesPromptViewFactory(
      MainViewActivityModule instance, FragmentActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providesPromptViewFactory(activity));
  }
}
