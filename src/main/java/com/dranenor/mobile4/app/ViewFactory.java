/*
 * Supplies a FontManager by passing a Context to AppModule.providesFontManager. get resolves the
 * Context on each call, and the static proxy calls the module and throws a NullPointerException if
 * it returns null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.view.FontManager;

public final class ViewFactory implements dagger.internal.Factory<FontManager> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private ViewFactory(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FontManager get() {
    // No FontManager is kept here, so any sharing depends on the module.
    return proxyView(module, this.contextProvider.get());
  }

  public static ViewFactory create(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    return new ViewFactory(module, contextProvider);
  }

  public static FontManager proxyView(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesFontManager(context));
  }
}
