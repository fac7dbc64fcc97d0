/*
 * Supplies a ConsumerMapAnalytics through MapsModule.providesConsumerMapAnalytics, which needs
 * nothing beyond the module instance.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapsModule_ProvidesConsumerMapAnalyticsFactory
    implements Factory<ConsumerMapAnalytics> {
  private final MapsModule module;

  public MapsModule_ProvidesConsumerMapAnalyticsFactory(MapsModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on every get(); this class keeps no cached value between calls.
   */
  @Override
  public ConsumerMapAnalytics get() {
    return providesConsumerMapAnalytics(module);
  }

  public static MapsModule_ProvidesConsumerMapAnalyticsFactory create(MapsModule module) {
    return new MapsModule_ProvidesConsumerMapAnalyticsFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static ConsumerMapAnalytics providesConsumerMapAnalytics(MapsModule instance) {
    return Preconditions.checkNotNull(instance.providesConsumerMapAnalytics());
  }
}
