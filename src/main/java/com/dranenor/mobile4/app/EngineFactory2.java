/*
 * Derives an EngineState from a ConfigurationManager by calling the module's
 * providesConfigurationProvider. Every get() fetches the manager from first and calls the module
 * again, and this class caches nothing.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.EngineState;

public final class EngineFactory2 implements dagger.internal.Factory<EngineState> {
  private final AppModule component;

  private final dagger.internal.Provider<ConfigurationManager> first;

  private EngineFactory2(AppModule component, dagger.internal.Provider<ConfigurationManager> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public EngineState get() {
    return provideEngine(component, first.get());
  }

  public static EngineFactory2 create(AppModule component, dagger.internal.Provider<ConfigurationManager> first) {
    return new EngineFactory2(component, first);
  }

  /** Proxies {@link AppModule#provideEngineState(ConfigurationManager)}. */
  public static EngineState provideEngine(AppModule instance, ConfigurationManager arg0) {
    // The result is checked for null before it is returned, so a module that returns null fails
    // here with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesConfigurationProvider(arg0));
  }
}
