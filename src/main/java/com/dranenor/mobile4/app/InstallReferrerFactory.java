/*
 * Lets Dagger obtain an InstallReferrerClient. get() fetches the Context from its provider and
 * hands it to AppModule.providesInstallReferrerClient. The static proxy makes that same call on a
 * module and Context the caller passes in.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstallReferrerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final AppModule module;

  private InstallReferrerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.android.installreferrer.api.InstallReferrerClient get() {
    // Each call goes through the module again. checkNotNullFromProvides turns a null from the
    // module into a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(
        module.providesInstallReferrerClient(contextProvider.get()));
  }

  public static InstallReferrerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new InstallReferrerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideInstallReferrer(Context)}.
   */
  public static com.android.installreferrer.api.InstallReferrerClient proxyProvideInstallReferrer(
      AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesInstallReferrerClient(context));
  }
}
