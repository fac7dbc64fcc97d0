/*
 * Dagger factory for a DisplayLayout built by the module's provideDisplayLayout from an Android
 * Context. Every get() asks the context provider again and returns whatever that method builds,
 * with no caching here.
 */
package com.dranenor.mobile4.screens.main.video.test;

import android.content.Context;

import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideScreenFactory implements dagger.internal.Factory<DisplayLayout> {
  private final VideoTestModule module;

  private final Provider<Context> contextProvider;

  private ProvideScreenFactory(VideoTestModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayLayout get() {
    return provideScreen(module, contextProvider.get());
  }

  public static ProvideScreenFactory create(VideoTestModule module,
                                            Provider<Context> contextProvider) {
    return new ProvideScreenFactory(module, contextProvider);
  }

  public static DisplayLayout provideScreen(VideoTestModule instance, Context context) {
    // A null DisplayLayout from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayLayout(context));
  }
}
