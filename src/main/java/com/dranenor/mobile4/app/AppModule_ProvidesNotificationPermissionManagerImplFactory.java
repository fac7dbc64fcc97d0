/*
 * Builds the NotificationPermissionManagerImpl that the NotificationPermissionManager and
 * LifeCycle factories consume. It needs nine inputs: a Context, a SpeedTestHandler, a
 * PermissionsChecker, an AppVisibilityMonitor, NotificationAnalytics, PermissionsAccounting, a
 * PermissionRequestManager, PermissionsUtils and a ResultsManager. The constructor and create only
 * keep the module and one provider per input. get() resolves all nine and hands them to AppModule
 * through the static helper, which turns a null result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.mobile4.app.analytics.NotificationAnalytics;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNotificationPermissionManagerImplFactory
    implements Factory {
  private final AppModule module;

  /**
   * These fields are in the same order as the parameters of the constructor, create, the static
   * helper and the module call. Arguments are positional, so adding an input means changing all
   * five in step.
   */
  private final Provider contextProvider;

  private final Provider speedTestHandlerProvider;

  private final Provider permissionsCheckerProvider;

  private final Provider appVisibilityMonitorProvider;

  private final Provider notificationAnalyticsProvider;

  private final Provider permissionsAccountingProvider;

  private final Provider permissionRequestManagerProvider;

  private final Provider permissionsUtilsProvider;

  private final Provider resultsManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is built or resolved when the factory is
   * created.
   */
  public AppModule_ProvidesNotificationPermissionManagerImplFactory(AppModule module,
      Provider contextProvider, Provider speedTestHandlerProvider,
      Provider permissionsCheckerProvider, Provider appVisibilityMonitorProvider,
      Provider notificationAnalyticsProvider,
      Provider permissionsAccountingProvider,
      Provider permissionRequestManagerProvider, Provider permissionsUtilsProvider,
      Provider resultsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
    this.notificationAnalyticsProvider = notificationAnalyticsProvider;
    this.permissionsAccountingProvider = permissionsAccountingProvider;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.resultsManagerProvider = resultsManagerProvider;
  }

  public static AppModule_ProvidesNotificationPermissionManagerImplFactory create(AppModule module,
      Provider contextProvider, Provider speedTestHandlerProvider,
      Provider permissionsCheckerProvider, Provider appVisibilityMonitorProvider,
      Provider notificationAnalyticsProvider,
      Provider permissionsAccountingProvider,
      Provider permissionRequestManagerProvider, Provider permissionsUtilsProvider,
      Provider resultsManagerProvider) {
    // Passes the providers in the constructor's order. Because the providers are raw, two swapped
    // providers would still compile but would fail at get() with ClassCastException.
    return new AppModule_ProvidesNotificationPermissionManagerImplFactory(module, contextProvider, speedTestHandlerProvider, permissionsCheckerProvider, appVisibilityMonitorProvider, notificationAnalyticsProvider, permissionsAccountingProvider, permissionRequestManagerProvider, permissionsUtilsProvider, resultsManagerProvider);
  }

  /**
   * Can be called without provider lookups when all nine inputs are already at hand. The values
   * are forwarded to AppModule unchanged and in the same order.
   */
  public static NotificationPermissionManagerImpl providesNotificationPermissionManagerImpl(
      AppModule instance, Context context, SpeedTestHandler speedTestHandler,
      PermissionsChecker permissionsChecker, AppVisibilityMonitor appVisibilityMonitor,
      NotificationAnalytics notificationAnalytics,
      PermissionsAccounting permissionsAccounting,
      PermissionRequestManager permissionRequestManager, PermissionsUtils permissionsUtils,
      ResultsManager resultsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationPermissionManagerImpl(context, speedTestHandler, permissionsChecker, appVisibilityMonitor, notificationAnalytics, permissionsAccounting, permissionRequestManager, permissionsUtils, resultsManager));
  }

  @Override
  public NotificationPermissionManagerImpl get() {
    // Java evaluates arguments left to right, so the nine providers are called in order from
    // context to results manager, each once per get(). The module method runs on every call; any
    // reuse of one manager has to come from the module or from a scope.
    return providesNotificationPermissionManagerImpl(module, (Context) contextProvider.get(), (SpeedTestHandler) speedTestHandlerProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get(), (AppVisibilityMonitor) appVisibilityMonitorProvider.get(), (NotificationAnalytics) notificationAnalyticsProvider.get(), (PermissionsAccounting) permissionsAccountingProvider.get(), (PermissionRequestManager) permissionRequestManagerProvider.get(), (PermissionsUtils) permissionsUtilsProvider.get(), (ResultsManager) resultsManagerProvider.get());
  }
}
