/*
 * Fills the dependencies of a BGReportJobServiceImpl instance for Dagger. The four members
 * declared by the parent type are set through the static setters of
 * BGReportJobService_MembersInjector, and the fifth, mAppInitializationManager, is set here. The
 * handler and the app initialization manager are resolved on each injectMembers call. The other
 * three providers are handed over unresolved.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.IHandler;
import com.dranenor.mobile4.app.AppInitializationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BGReportJobServiceImpl_MembersInjector implements MembersInjector<BGReportJobServiceImpl> {
  /**
   * These providers are raw-typed, so each value resolved from them is cast where it is used in
   * injectMembers.
   */
  private final Provider mHandlerProvider;

  private final Provider mBGRManagerProvider;

  private final Provider mSignificantMotionMonitorProvider;

  private final Provider mSettingsDbProvider;

  private final Provider mAppInitializationManagerProvider;

  public BGReportJobServiceImpl_MembersInjector(
      Provider mHandlerProvider,
      Provider mBGRManagerProvider,
      Provider mSignificantMotionMonitorProvider,
      Provider mSettingsDbProvider,
      Provider mAppInitializationManagerProvider) {
    this.mHandlerProvider = mHandlerProvider;
    this.mBGRManagerProvider = mBGRManagerProvider;
    this.mSignificantMotionMonitorProvider = mSignificantMotionMonitorProvider;
    this.mSettingsDbProvider = mSettingsDbProvider;
    this.mAppInitializationManagerProvider = mAppInitializationManagerProvider;
  }

  /**
   * This factory only wraps the five providers. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BGReportJobServiceImpl> create(
      Provider mHandlerProvider,
      Provider mBGRManagerProvider,
      Provider mSignificantMotionMonitorProvider,
      Provider mSettingsDbProvider,
      Provider mAppInitializationManagerProvider) {
    return new BGReportJobServiceImpl_MembersInjector(
        mHandlerProvider,
        mBGRManagerProvider,
        mSignificantMotionMonitorProvider,
        mSettingsDbProvider,
        mAppInitializationManagerProvider);
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. It can be called
   * without an injector instance.
   */
  public static void injectMAppInitializationManager(
      BGReportJobServiceImpl instance,
      AppInitializationManager mAppInitializationManager) {
    instance.mAppInitializationManager = mAppInitializationManager;
  }

  @Override
  public void injectMembers(BGReportJobServiceImpl instance) {
    // Parent members go first, through the parent injector's setters. The handler is fetched now,
    // while the next three calls pass the providers themselves so the instance can resolve those
    // values later.
    BGReportJobService_MembersInjector.injectMHandler(instance, (IHandler) mHandlerProvider.get());
    BGReportJobService_MembersInjector.injectMBGRManagerProvider(
        instance, mBGRManagerProvider);
    BGReportJobService_MembersInjector.injectMSignificantMotionMonitorProvider(
        instance, mSignificantMotionMonitorProvider);
    BGReportJobService_MembersInjector.injectMSettingsDbProvider(
        instance, mSettingsDbProvider);
    // Resolved anew on every injectMembers call. The cast throws ClassCastException if the
    // provider yields another type.
    injectMAppInitializationManager(instance,
        (AppInitializationManager) mAppInitializationManagerProvider.get());
  }
}
