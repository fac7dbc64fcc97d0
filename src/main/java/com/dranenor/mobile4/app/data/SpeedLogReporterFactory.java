/*
 * Dagger factory that gets a SpeedLogReporter from the ServiceSettings module, passing the
 * UserPrefsChange.Observable taken from an injected provider.
 */
package com.dranenor.mobile4.app.data;

import dagger.internal.Factory;

public final class SpeedLogReporterFactory implements Factory {
  private final ServiceSettings module;

  /**
   * Raw provider; get() casts its result to UserPrefsChange.Observable.
   */
  private final dagger.internal.Provider argProvider;

  private SpeedLogReporterFactory(ServiceSettings module, dagger.internal.Provider argProvider) {  
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public SpeedLogReporter get() {  
    // Each call builds a new reporter through the module, and each new reporter registers itself
    // as another observer.
    return provideReporter(module, (UserPrefsChange.Observable) argProvider.get());
  }

  public static SpeedLogReporterFactory create(ServiceSettings module, dagger.internal.Provider argProvider) {  
    return new SpeedLogReporterFactory(module, argProvider);
  }
  
  /** Proxies {@link ServiceSettings#provideSpeedLogReporter(UserPrefsChange.Observable)}. */
  public static SpeedLogReporter provideReporter(ServiceSettings instance, UserPrefsChange.Observable arg) { 
    // The module's result is passed through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSpeedLogReporter(arg));
  }
};
