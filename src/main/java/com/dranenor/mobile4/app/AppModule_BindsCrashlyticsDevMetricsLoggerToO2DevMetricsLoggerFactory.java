/*
 * Dagger factory that supplies O2DevMetricsLogger by passing a CrashlyticsDevMetricsLogger from
 * inputProvider to the module's binding method. get fetches the logger and calls the static
 * method, which also serves callers that already hold the logger. checkNotNullFromProvides throws
 * if the module returns null, so get never returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.tools.logging.O2DevMetricsLogger;
import com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_BindsCrashlyticsDevMetricsLoggerToO2DevMetricsLoggerFactory implements Factory {
  private final AppModule module;

  private final Provider inputProvider;

  public AppModule_BindsCrashlyticsDevMetricsLoggerToO2DevMetricsLoggerFactory(
      AppModule module, Provider inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static O2DevMetricsLogger bindsCrashlyticsDevMetricsLoggerToO2DevMetricsLogger(AppModule instance,
      CrashlyticsDevMetricsLogger input) {
    return Preconditions.checkNotNullFromProvides(instance.bindsCrashlyticsDevMetricsLoggerToO2DevMetricsLogger(input));
  }

  public static AppModule_BindsCrashlyticsDevMetricsLoggerToO2DevMetricsLoggerFactory create(
      AppModule module, Provider inputProvider) {
    return new AppModule_BindsCrashlyticsDevMetricsLoggerToO2DevMetricsLoggerFactory(module, inputProvider);
  }

  @Override
  public O2DevMetricsLogger get() {
    // The provider is raw, so its value must be cast to the type the module method expects.
    return bindsCrashlyticsDevMetricsLoggerToO2DevMetricsLogger(module, (CrashlyticsDevMetricsLogger) inputProvider.get());
  }
}
