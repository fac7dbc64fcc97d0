/*
 * Dagger member injector for BGReportJobService that writes four fields directly. The handler is
 * taken from its provider once per injectMembers call and stored as scheduler. The other three
 * providers are stored themselves in appComponentProvider, sensorsProvider and settingsStore, so
 * the service fetches those values when it needs them. The static setters are also called by the
 * subclass injector.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.IHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BGReportJobService_MembersInjector implements MembersInjector<BGReportJobService> {
  private final Provider mHandlerProvider;

  private final Provider mBGRManagerProvider;

  private final Provider mSignificantMotionMonitorProvider;

  private final Provider mSettingsDbProvider;

  public BGReportJobService_MembersInjector(
      Provider mHandlerProvider,
      Provider mBGRManagerProvider,
      Provider mSignificantMotionMonitorProvider,
      Provider mSettingsDbProvider) {
    this.mHandlerProvider = mHandlerProvider;
    this.mBGRManagerProvider = mBGRManagerProvider;
    this.mSignificantMotionMonitorProvider = mSignificantMotionMonitorProvider;
    this.mSettingsDbProvider = mSettingsDbProvider;
  }

  public static MembersInjector<BGReportJobService> create(
      Provider mHandlerProvider,
      Provider mBGRManagerProvider,
      Provider mSignificantMotionMonitorProvider,
      Provider mSettingsDbProvider) {
    return new BGReportJobService_MembersInjector(
        mHandlerProvider,
        mBGRManagerProvider,
        mSignificantMotionMonitorProvider,
        mSettingsDbProvider);
  }

  /**
   * Writes the scheduler field. Setter names follow the injected parameter, not the field, so
   * match them by this code when renaming.
   */
  public static void injectMHandler(BGReportJobService instance, IHandler mHandler) {
    instance.scheduler = mHandler;
  }

  /**
   * Stores the provider itself, not a resolved value, so whether later get calls share one object
   * depends on that provider.
   */
  public static void injectMBGRManagerProvider(
      BGReportJobService instance, javax.inject.Provider mBGRManagerProvider) {
    instance.appComponentProvider = mBGRManagerProvider;
  }

  public static void injectMSignificantMotionMonitorProvider(
      BGReportJobService instance, javax.inject.Provider mSignificantMotionMonitorProvider) {
    instance.sensorsProvider = mSignificantMotionMonitorProvider;
  }

  public static void injectMSettingsDbProvider(
      BGReportJobService instance, javax.inject.Provider mSettingsDbProvider) {
    instance.settingsStore = mSettingsDbProvider;
  }

  /**
   * Only the handler is resolved here. A null from its provider passes the cast and is stored as
   * is.
   */
  @Override
  public void injectMembers(BGReportJobService instance) {
    injectMHandler(instance, (IHandler) mHandlerProvider.get());
    injectMBGRManagerProvider(instance, mBGRManagerProvider);
    injectMSignificantMotionMonitorProvider(instance, mSignificantMotionMonitorProvider);
    injectMSettingsDbProvider(instance, mSettingsDbProvider);
  }
}
