/*
 * Supplies a NativeAdPolicyImpl to the dependency graph by asking the stored AppModule to build
 * one from a DisplayMetrics and a SessionManager. get() pulls both inputs from their providers on
 * every call and passes them to the static helper, which rejects a null module result.
 */
package com.dranenor.mobile4.app;

import android.util.DisplayMetrics;

import com.dranenor.speedtest.app.SessionManager;
import com.dranenor.speedtest.nativead.NativeAdPolicyImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNativeAdPolicyImplFactory
    implements Factory {
  private final AppModule module;

  private final Provider displayMetricsProvider;

  private final Provider sessionManagerProvider;

  public AppModule_ProvidesNativeAdPolicyImplFactory(AppModule module, Provider displayMetricsProvider, Provider sessionManagerProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AppModule_ProvidesNativeAdPolicyImplFactory create(AppModule module,
      Provider displayMetricsProvider, Provider sessionManagerProvider) {
    return new AppModule_ProvidesNativeAdPolicyImplFactory(module, displayMetricsProvider, sessionManagerProvider);
  }

  public static NativeAdPolicyImpl providesNativeAdPolicyImpl(AppModule instance,
      DisplayMetrics displayMetrics, SessionManager sessionManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeAdPolicyImpl(displayMetrics, sessionManager));
  }

  @Override
  public NativeAdPolicyImpl get() {
    // Arguments are evaluated left to right, so the display metrics are resolved before the
    // session manager. The providers are raw and return Object, hence the casts, which throw
    // ClassCastException if a provider of the wrong type is wired in.
    return providesNativeAdPolicyImpl(module, (DisplayMetrics) displayMetricsProvider.get(), (SessionManager) sessionManagerProvider.get());
  }
}
