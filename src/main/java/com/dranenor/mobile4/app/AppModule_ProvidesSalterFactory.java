/*
 * Supplies a Salter that AppModule produces from the Android Context and an AppVersionManager. The
 * constructor keeps both providers, and get() resolves them in that order. The static
 * providesSalter forwards the values to the module and rejects a null return with a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.utils.Salter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSalterFactory implements Factory<Salter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  public AppModule_ProvidesSalterFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AppVersionManager> appVersionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
  }

  @Override
  public Salter get() {
    return providesSalter(module, contextProvider.get(), appVersionManagerProvider.get());
  }

  public static AppModule_ProvidesSalterFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AppVersionManager> appVersionManagerProvider) {
    return new AppModule_ProvidesSalterFactory(module, contextProvider, appVersionManagerProvider);
  }

  /**
   * Because it is static, a caller holding a Context and an AppVersionManager can get a Salter
   * directly. It adds no logic beyond the null check.
   */
  public static Salter providesSalter(AppModule instance, Context context,
      AppVersionManager appVersionManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSalter(context, appVersionManager));
  }
}
