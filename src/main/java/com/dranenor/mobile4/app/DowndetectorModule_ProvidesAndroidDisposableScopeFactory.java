/*
 * Dagger factory that obtains an AndroidDisposableScope from the DowndetectorModule each time
 * get() runs, taking no other inputs.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorModule_ProvidesAndroidDisposableScopeFactory implements Factory<AndroidDisposableScope> {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesAndroidDisposableScopeFactory(DowndetectorModule module) {
    this.module = module;
  }

  @Override
  public AndroidDisposableScope get() {
    return providesAndroidDisposableScope(module);
  }

  public static DowndetectorModule_ProvidesAndroidDisposableScopeFactory create(
      DowndetectorModule module) {
    return new DowndetectorModule_ProvidesAndroidDisposableScopeFactory(module);
  }

  public static AndroidDisposableScope providesAndroidDisposableScope(DowndetectorModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidDisposableScope());
  }
}
