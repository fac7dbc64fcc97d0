/*
 * Dagger-style factory for SmallScreenChecker. It resolves a Context, an AlertManagerHelper and a
 * DisplayLayout from untyped providers on every get. It passes them to
 * MainModule.provideScreenResources and rejects a null result. The static provideInstance lets
 * callers skip the providers when they already hold the three values.
 */
package com.dranenor.mobile4.screens.main;

import android.content.Context;

import com.dranenor.mobile4.app.SmallScreenChecker;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenResourcesFactory implements Factory {
  private final MainModule module;

  /**
   * The three providers are raw, so their values are cast in get. A provider of the wrong type
   * fails with a ClassCastException at that point rather than at create.
   */
  private final Provider contextProvider;

  private final Provider navigationProvider;

  private final Provider layoutProvider;

  private ScreenResourcesFactory(MainModule module, Provider contextProvider,
                                 Provider navigationProvider,
                                 Provider layoutProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigationProvider = navigationProvider;
    this.layoutProvider = layoutProvider;
  }

  /**
   * Providers are resolved in argument order: context, then navigator, then layout. Each get asks
   * all three again, so provider-side caching decides whether objects are shared.
   */
  @Override
  public SmallScreenChecker get() {
    return provideInstance(module, (Context) contextProvider.get(), (AlertManagerHelper) navigationProvider.get(),
            (DisplayLayout) layoutProvider.get());
  }

  public static ScreenResourcesFactory create(MainModule module,
                                              Provider contextProvider,
                                              Provider navigationProvider,
                                              Provider layoutProvider) {
    return new ScreenResourcesFactory(module, contextProvider, navigationProvider, layoutProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null. Otherwise
   * the checker is returned unchanged.
   */
  public static SmallScreenChecker provideInstance(MainModule module, Context context,
                                                  AlertManagerHelper navigator, DisplayLayout displayLayout) {
    return Preconditions.checkNotNullFromProvides(module.provideScreenResources(context, navigator, displayLayout));
  }
}
