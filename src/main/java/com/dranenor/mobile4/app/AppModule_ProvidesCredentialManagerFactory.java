/*
 * Supplies an androidx CredentialManager by resolving a Context on each get and passing it to
 * AppModule's providesCredentialManager.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import androidx.credentials.CredentialManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesCredentialManagerFactory implements Factory<CredentialManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesCredentialManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialManager get() {
    return providesCredentialManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesCredentialManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesCredentialManagerFactory(module, contextProvider);
  }

  /**
   * Which Context arrives depends on the binding behind contextProvider. The result goes through
   * checkNotNullFromProvides, so null throws NullPointerException, and no instance is kept between
   * calls.
   */
  public static CredentialManager providesCredentialManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCredentialManager(context));
  }
}
