/*
 * Supplies a SignalStrengthTracker from AppModule.provideSignalStrengthTracker, which takes no
 * inputs, so this factory holds only the module. The static proxy rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.telephony.SignalStrengthTracker;

public final class TelephonyFactory implements dagger.internal.Factory<SignalStrengthTracker> {
  private final AppModule module;

  private TelephonyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SignalStrengthTracker get() {
    // Calls the module on every get; nothing is cached here.
    return proxyTelephony(module);
  }

  public static TelephonyFactory create(AppModule module) {
    return new TelephonyFactory(module);
  }

  public static SignalStrengthTracker proxyTelephony(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignalStrengthTracker());
  }
}
