package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a TraceRouteReportBuilder from AppModule, taking the Clock from its provider on every get().
 * Instances come only from create, since the constructor is private.
 */
public final class ServerFactory implements Factory {
  private final AppModule component;

  private final Provider<Clock> utilProvider;

  private ServerFactory(AppModule component, Provider<Clock> utilProvider) {
    this.component = component;
    this.utilProvider = utilProvider;
  }

  @Override
  public TraceRouteReportBuilder get() {
    return provideServer(component, utilProvider.get());
  }

  public static ServerFactory create(AppModule component, Provider<Clock> utilProvider) {
    return new ServerFactory(component, utilProvider);
  }

  public static TraceRouteReportBuilder provideServer(AppModule instance, Clock util) {
    return Preconditions.checkNotNullFromProvides(instance.providesTraceRouteReportBuilder(util));
  }
}
