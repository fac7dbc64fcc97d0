package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.NetworkStateTracker;
import com.dranenor.speedtestengine.ConnectionTestOptions;

/**
 * Supplies a ConnectionTestOptions.Provider bound to the NetworkStateTracker from first. Nothing is cached, so
 * each get() calls provideTestResultBuilder anew and returns its result.
 */
public final class TestResultFactory implements dagger.internal.Factory<ConnectionTestOptions.Provider> {
  private final AppModule component;

  private final dagger.internal.Provider<NetworkStateTracker> first;

  private TestResultFactory(AppModule component, dagger.internal.Provider<NetworkStateTracker> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public ConnectionTestOptions.Provider get() {
    return provideTestResult(component, first.get());
  }

  public static TestResultFactory create(AppModule component, dagger.internal.Provider<NetworkStateTracker> first) {
    return new TestResultFactory(component, first);
  }

  /** Proxies {@link AppModule#provideTestResultBuilder(NetworkStateTracker)}. */
  public static ConnectionTestOptions.Provider provideTestResult(AppModule instance, NetworkStateTracker arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTestResultBuilder(arg0));
  }
}
