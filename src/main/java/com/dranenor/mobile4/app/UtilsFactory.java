/*
 * Produces a SessionTracker driven by a Clock through the module's provideSessionTracker. The
 * Clock is resolved on each get() and handed over directly, so this class reads no time itself and
 * caches neither value.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.SessionTracker;
import com.dranenor.speedtest.utils.Clock;

public final class UtilsFactory implements dagger.internal.Factory<SessionTracker> {
  private final AppModule component;

  private final dagger.internal.Provider<Clock> first;

  private UtilsFactory(AppModule component, dagger.internal.Provider<Clock> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public SessionTracker get() {
    return provideUtils(component, first.get());
  }

  public static UtilsFactory create(AppModule component, dagger.internal.Provider<Clock> first) {
    return new UtilsFactory(component, first);
  }

  /** Proxies {@link AppModule#provideSessionTracker(Clock)}. */
  public static SessionTracker provideUtils(AppModule instance, Clock arg0) {
    // A null tracker from the module throws a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionTracker(arg0));
  }
}
