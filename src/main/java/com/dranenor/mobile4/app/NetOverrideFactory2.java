/*
 * Provides an OverrideDispatcher by calling AppModule.provideOverrideDispatcher with a Context
 * resolved at each get, and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.override.OverrideDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetOverrideFactory2 implements Factory<OverrideDispatcher> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private NetOverrideFactory2(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here. Two calls resolve the Context twice and ask the module twice, so any
   * reuse of the dispatcher depends on code outside this class.
   */
  @Override
  public OverrideDispatcher get() {
    return provideNetOverride(module, contextProvider.get());
  }

  public static NetOverrideFactory2 create(AppModule module, Provider<Context> contextProvider) {
    return new NetOverrideFactory2(module, contextProvider);
  }

  /**
   * Same null check as get, usable without a factory instance.
   */
  public static OverrideDispatcher provideNetOverride(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOverrideDispatcher(context));
  }
}
