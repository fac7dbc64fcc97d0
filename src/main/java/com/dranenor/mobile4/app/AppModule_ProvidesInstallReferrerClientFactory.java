/*
 * Wraps AppModule.providesInstallReferrerClient so Dagger can obtain an InstallReferrerClient.
 * create() builds the factory, and the static providesInstallReferrerClient makes the actual
 * module call.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the InstallReferrerClient from a Context. The Context is fetched from contextProvider on
 * every get(), and no instance is held between calls.
 */
public final class AppModule_ProvidesInstallReferrerClientFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesInstallReferrerClientFactory(
      AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerClient get() {
    // The Context from the raw provider is cast before the module call. The static helper names
    // its first parameter module rather than instance, but it plays the same role.
    return providesInstallReferrerClient(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvidesInstallReferrerClientFactory create(
      AppModule module, Provider contextProvider) {
    return new AppModule_ProvidesInstallReferrerClientFactory(module, contextProvider);
  }

  public static InstallReferrerClient providesInstallReferrerClient(
      AppModule module, Context context) {
    // A null client from the module is rejected with NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(
        module.providesInstallReferrerClient(context));
  }
}
