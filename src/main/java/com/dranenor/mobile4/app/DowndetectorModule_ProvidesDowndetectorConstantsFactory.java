/*
 * Dagger factory for DowndetectorConstants: get() takes a Context from its provider and passes it
 * to the module, calling the module anew each time.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.downdetectorcore.extras.DowndetectorConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorConstantsFactory implements Factory<DowndetectorConstants> {
  private final DowndetectorModule module;

  private final Provider<Context> contextProvider;

  public DowndetectorModule_ProvidesDowndetectorConstantsFactory(DowndetectorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DowndetectorConstants get() {
    // The Context provider is asked on each call before the module runs.
    return providesDowndetectorConstants(module, contextProvider.get());
  }

  public static DowndetectorModule_ProvidesDowndetectorConstantsFactory create(
      DowndetectorModule module, Provider<Context> contextProvider) {
    return new DowndetectorModule_ProvidesDowndetectorConstantsFactory(module, contextProvider);
  }

  public static DowndetectorConstants providesDowndetectorConstants(DowndetectorModule instance,
      Context applicationContext) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorConstants(applicationContext));
  }
}
