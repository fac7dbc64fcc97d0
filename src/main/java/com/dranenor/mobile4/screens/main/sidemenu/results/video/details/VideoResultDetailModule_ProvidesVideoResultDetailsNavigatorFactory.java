/*
 * Turns a FragmentStackNavigator into the screen's VideoResultDetailsNavigator through
 * VideoResultDetailModule.providesVideoResultDetailsNavigator. Both the user intent factory and
 * the fragment's members injector in this package request the resulting navigator type.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoResultDetailModule_ProvidesVideoResultDetailsNavigatorFactory implements Factory<VideoResultDetailsNavigator> {
  private final VideoResultDetailModule module;

  private final Provider<FragmentStackNavigator> fragmentStackNavigatorProvider;

  public VideoResultDetailModule_ProvidesVideoResultDetailsNavigatorFactory(
      VideoResultDetailModule module,
      Provider<FragmentStackNavigator> fragmentStackNavigatorProvider) {
    this.module = module;
    this.fragmentStackNavigatorProvider = fragmentStackNavigatorProvider;
  }

  @Override
  public VideoResultDetailsNavigator get() {
    // The FragmentStackNavigator Provider is queried once per call, and the module is asked for a
    // result each time. A null result makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.providesVideoResultDetailsNavigator(fragmentStackNavigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoResultDetailModule_ProvidesVideoResultDetailsNavigatorFactory create(
      VideoResultDetailModule module,
      Provider<FragmentStackNavigator> fragmentStackNavigatorProvider) {
    return new VideoResultDetailModule_ProvidesVideoResultDetailsNavigatorFactory(module, fragmentStackNavigatorProvider);
  }

  /**
   * Direct form for callers that already have a FragmentStackNavigator, with the same null check.
   */
  public static VideoResultDetailsNavigator providesVideoResultDetailsNavigator(
      VideoResultDetailModule instance, FragmentStackNavigator fragmentStackNavigator) {
    return Preconditions.checkNotNull(instance.providesVideoResultDetailsNavigator(fragmentStackNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
