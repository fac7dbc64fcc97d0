/*
 * Supplies the ScreenWakePolicy by calling the module's provideScreenWakePolicy each time get runs
 * and rejecting null with a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.ScreenWakePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideScreenWakePolicyFactory implements Factory<ScreenWakePolicy> {
  private final AppModule module;

  /**
   * Takes only the module because the module method needs no other dependency; nothing is resolved
   * until get.
   */
  public AppModule_ProvideScreenWakePolicyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScreenWakePolicy get() {
    return provideScreenWakePolicy(module);
  }

  public static AppModule_ProvideScreenWakePolicyFactory create(AppModule module) {
    return new AppModule_ProvideScreenWakePolicyFactory(module);
  }

  public static ScreenWakePolicy provideScreenWakePolicy(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideScreenWakePolicy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
