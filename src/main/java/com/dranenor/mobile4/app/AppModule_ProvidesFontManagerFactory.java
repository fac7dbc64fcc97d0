/*
 * Serves FontManager instances to Dagger by calling AppModule.providesFontManager with a Context.
 * get reads the Context from its provider and delegates to the static method, which runs the
 * module and throws if it returns null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.view.FontManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFontManagerFactory implements Factory<FontManager> {

  private final AppModule module;

  /**
   * Supplies the Context that the module receives as appContext.
   */
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesFontManagerFactory(AppModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  public static AppModule_ProvidesFontManagerFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesFontManagerFactory(module, appContextProvider);
  }

  /**
   * Direct path for callers holding a Context; it bypasses the provider but keeps the null check.
   */
  public static FontManager providesFontManager(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesFontManager(appContext));
  }

  @Override
  public FontManager get() {
    return providesFontManager(module, appContextProvider.get());
  }
}
