/*
 * Assembles a NotificationPermissionManagerImpl from nine collaborators, from a Context through to
 * a ResultsManager, by passing them to AppModule.providesNotificationPermissionManagerImpl. create
 * and the private constructor only store the module and the nine providers. get resolves each
 * provider in declaration order and forwards the values to the static proxy, which calls the
 * module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.mobile4.app.analytics.NotificationAnalytics;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.SpeedTestHandler;

/**
 * Builds NotificationPermissionManagerImpl through providesNotificationPermissionManagerImpl from nine inputs. Each get()
 * calls the module again, and this class caches nothing. NotificationChannelFactory takes this
 * same NotificationPermissionManagerImpl type to build NotificationPermissionLifecycle.
 */
public final class NotificationFactory implements dagger.internal.Factory<NotificationPermissionManagerImpl> {
  private final AppModule module;

  /**
   * The Context is the first input and is fetched before every other provider on each get.
   */
  private final dagger.internal.Provider<Context> contextProvider;

  /**
   * Field names do not match types: engineProvider holds the SpeedTestHandler, appProvider the
   * ActivityMonitor, analyticsProvider the NotificationAnalytics, and accountPermissionProvider
   * the PermissionsAccounting.
   */
  private final dagger.internal.Provider<SpeedTestHandler> engineProvider;

  /**
   * Takes PermissionsChecker, whereas FavoritesFactory2 takes PermissionChecker. These are
   * distinct types, so one provider cannot serve both.
   */
  private final dagger.internal.Provider<PermissionsChecker> permissionProvider;

  /**
   * Despite the field name, this supplies an AppVisibilityMonitor, the fourth module argument.
   */
  private final dagger.internal.Provider<AppVisibilityMonitor> appProvider;

  private final dagger.internal.Provider<NotificationAnalytics> analyticsProvider;

  private final dagger.internal.Provider<PermissionsAccounting> accountPermissionProvider;

  /**
   * Here PermissionRequestManager comes before PermissionsUtils, the reverse of
   * FavoritesFactory2. Keep each list matching its own module method.
   */
  private final dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider;

  private final dagger.internal.Provider<PermissionsUtils> permissionStateProvider;

  /**
   * ResultsManager is resolved last in get, after both permission helpers.
   */
  private final dagger.internal.Provider<ResultsManager> resultsProvider;

  /**
   * Private, so create is the only way in. Neither checks for null providers, so a missing
   * provider shows up as a NullPointerException on the first get.
   */
  private NotificationFactory(AppModule module, dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<SpeedTestHandler> engineProvider,
      dagger.internal.Provider<PermissionsChecker> permissionProvider,
      dagger.internal.Provider<AppVisibilityMonitor> appProvider,
      dagger.internal.Provider<NotificationAnalytics> analyticsProvider,
      dagger.internal.Provider<PermissionsAccounting> accountPermissionProvider,
      dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider,
      dagger.internal.Provider<PermissionsUtils> permissionStateProvider,
      dagger.internal.Provider<ResultsManager> resultsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.permissionProvider = permissionProvider;
    this.appProvider = appProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountPermissionProvider = accountPermissionProvider;
    this.permissionNotifierProvider = permissionNotifierProvider;
    this.permissionStateProvider = permissionStateProvider;
    this.resultsProvider = resultsProvider;
  }

  @Override
  public NotificationPermissionManagerImpl get() {
    // Java evaluates these ten arguments left to right, so providers run from contextProvider to
    // resultsProvider. If one throws, the later providers are not asked and the module is never
    // called. The module itself is passed straight through, not fetched.
    return proxyNotification(module, this.contextProvider.get(), this.engineProvider.get(), this.permissionProvider.get(), this.appProvider.get(), this.analyticsProvider.get(), this.accountPermissionProvider.get(), this.permissionNotifierProvider.get(), this.permissionStateProvider.get(), this.resultsProvider.get());
  }

  public static NotificationFactory create(AppModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<SpeedTestHandler> engineProvider,
      dagger.internal.Provider<PermissionsChecker> permissionProvider,
      dagger.internal.Provider<AppVisibilityMonitor> appProvider,
      dagger.internal.Provider<NotificationAnalytics> analyticsProvider,
      dagger.internal.Provider<PermissionsAccounting> accountPermissionProvider,
      dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider,
      dagger.internal.Provider<PermissionsUtils> permissionStateProvider,
      dagger.internal.Provider<ResultsManager> resultsProvider) {
    // Each of the nine provider types has a different type argument, so passing them in the wrong
    // order fails to compile instead of wiring the wrong input.
    return new NotificationFactory(module, contextProvider, engineProvider, permissionProvider, appProvider, analyticsProvider, accountPermissionProvider, permissionNotifierProvider, permissionStateProvider, resultsProvider);
  }

  /**
   * Parameter order mirrors providesNotificationPermissionManagerImpl. The constructor, create, get and this
   * method must all change together when an input is added or removed.
   */
  public static NotificationPermissionManagerImpl proxyNotification(AppModule instance, Context context,
      SpeedTestHandler engine, PermissionsChecker permission, AppVisibilityMonitor app,
      NotificationAnalytics analytics, PermissionsAccounting accountPermission,
      PermissionRequestManager permissionNotifier, PermissionsUtils permissionState,
      ResultsManager results) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injected users of NotificationPermissionManagerImpl never receive null from this factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesNotificationPermissionManagerImpl(context, engine, permission, app, analytics, accountPermission, permissionNotifier, permissionState, results));
  }
}
