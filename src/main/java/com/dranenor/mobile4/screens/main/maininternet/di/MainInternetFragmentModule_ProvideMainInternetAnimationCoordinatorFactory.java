/*
 * Produces an AnimationCoordinator from MainInternetFragmentModule, needing only a Context. get()
 * takes the Context from its provider and hands it to the static method, which calls the module.
 * Nothing is cached here, so each get() builds through the module again.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import android.content.Context;

import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.AnimationCoordinator;

import dagger.internal.Provider;

public final class MainInternetFragmentModule_ProvideMainInternetAnimationCoordinatorFactory implements dagger.internal.Factory {
  private final MainInternetFragmentModule module;

  private final Provider contextProvider;

  public MainInternetFragmentModule_ProvideMainInternetAnimationCoordinatorFactory(
      MainInternetFragmentModule module, Provider contextProvider) {
    this.module = module;
    // The Context provider is kept unresolved until get().
    this.contextProvider = contextProvider;
  }

  @Override
  public AnimationCoordinator get() {
    // The cast fails with ClassCastException if the provider yields something other than a
    // Context.
    return provideMainInternetAnimationCoordinator(module, (Context) contextProvider.get());
  }

  public static MainInternetFragmentModule_ProvideMainInternetAnimationCoordinatorFactory create(
      MainInternetFragmentModule module, Provider contextProvider) {
    return new MainInternetFragmentModule_ProvideMainInternetAnimationCoordinatorFactory(module, contextProvider);
  }

  /**
   * Static form for when a Context is already at hand; the result passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static AnimationCoordinator provideMainInternetAnimationCoordinator(
      MainInternetFragmentModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainInternetAnimationCoordinator(context));
  }
}
