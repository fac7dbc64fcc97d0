/*
 * Produces a CrashlyticsManager from a ConsentManager and a CrashlyticsDevMetricsLogger via
 * AppModule's providesCrashlyticsManager. Both providers are held from construction and resolved
 * only when get runs, consent manager first. The module result is then checked for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.CrashlyticsManager;
import com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesCrashlyticsManagerFactory implements Factory<CrashlyticsManager> {
  private final AppModule module;

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<CrashlyticsDevMetricsLogger> crashlyticsLoggerProvider;

  public AppModule_ProvidesCrashlyticsManagerFactory(AppModule module,
      Provider<ConsentManager> consentManagerProvider,
      Provider<CrashlyticsDevMetricsLogger> crashlyticsLoggerProvider) {
    this.module = module;
    this.consentManagerProvider = consentManagerProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  /**
   * Every call pulls both dependencies anew and calls the module again, so this class does not
   * promise a single manager per component.
   */
  @Override
  public CrashlyticsManager get() {
    return providesCrashlyticsManager(module, consentManagerProvider.get(), crashlyticsLoggerProvider.get());
  }

  public static AppModule_ProvidesCrashlyticsManagerFactory create(AppModule module,
      Provider<ConsentManager> consentManagerProvider,
      Provider<CrashlyticsDevMetricsLogger> crashlyticsLoggerProvider) {
    return new AppModule_ProvidesCrashlyticsManagerFactory(module, consentManagerProvider, crashlyticsLoggerProvider);
  }

  /**
   * The second parameter is named crashlyticsLogger and typed CrashlyticsDevMetricsLogger. A null
   * return from the module throws NullPointerException.
   */
  public static CrashlyticsManager providesCrashlyticsManager(AppModule instance,
      ConsentManager consentManager, CrashlyticsDevMetricsLogger crashlyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.providesCrashlyticsManager(consentManager, crashlyticsLogger));
  }
}
