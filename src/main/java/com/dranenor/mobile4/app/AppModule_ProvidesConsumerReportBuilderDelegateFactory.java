/*
 * Supplies a ConsumerReportBuilderDelegate from AppModule's no-argument
 * providesConsumerReportBuilderDelegate, with only the module held as state.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesConsumerReportBuilderDelegateFactory implements Factory<ConsumerReportBuilderDelegate> {
  private final AppModule module;

  public AppModule_ProvidesConsumerReportBuilderDelegateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConsumerReportBuilderDelegate get() {
    return providesConsumerReportBuilderDelegate(module);
  }

  public static AppModule_ProvidesConsumerReportBuilderDelegateFactory create(AppModule module) {
    return new AppModule_ProvidesConsumerReportBuilderDelegateFactory(module);
  }

  /**
   * Each call reaches the module again and passes its result through checkNotNullFromProvides, so
   * a null return becomes a NullPointerException here.
   */
  public static ConsumerReportBuilderDelegate providesConsumerReportBuilderDelegate(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConsumerReportBuilderDelegate());
  }
}
