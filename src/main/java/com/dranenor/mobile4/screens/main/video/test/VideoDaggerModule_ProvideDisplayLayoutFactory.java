/*
 * Supplies a DisplayLayout by calling VideoDaggerModule.provideDisplayLayout with a Context read
 * from a provider at call time. This class does no caching; the component gets a single shared
 * instance by wrapping it in DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.video.test;

import android.content.Context;

import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvideDisplayLayoutFactory implements Factory<DisplayLayout> {
  private final VideoDaggerModule module;

  private final Provider<Context> contextProvider;

  public VideoDaggerModule_ProvideDisplayLayoutFactory(VideoDaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayLayout get() {
    // The context provider is read on every get(); a null result from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDisplayLayout(contextProvider.get()));
  }

  public static VideoDaggerModule_ProvideDisplayLayoutFactory create(VideoDaggerModule module, Provider<Context> contextProvider) {
    return new VideoDaggerModule_ProvideDisplayLayoutFactory(module, contextProvider);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideDisplayLayout(Context)}.
   */
  public static DisplayLayout provideDisplayLayout(VideoDaggerModule instance,
      Context appContext) {
    // Same null check, but the caller passes the Context directly instead of a provider.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayLayout(appContext));
  }
}
