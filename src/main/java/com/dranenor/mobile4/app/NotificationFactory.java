package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.mobile4.app.analytics.EotNotificationTracker;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.notifications.NotificationController;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionRequester2;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.SpeedTestHandler;

/**
 * Builds NotificationController through provideNotificationController from nine inputs. Each get()
 * calls the module again, and this class caches nothing. NotificationChannelFactory takes this
 * same NotificationController type to build NotificationPermissionLifecycle.
 */
public final class NotificationFactory implements dagger.internal.Factory<NotificationController> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  /**
   * Field names do not match types: engineProvider holds the SpeedTestHandler, appProvider the
   * ActivityMonitor, analyticsProvider the EotNotificationTracker, and accountPermissionProvider
   * the PermissionsAccounting.
   */
  private final dagger.internal.Provider<SpeedTestHandler> engineProvider;

  private final dagger.internal.Provider<PermissionChecker> permissionProvider;

  private final dagger.internal.Provider<ActivityMonitor> appProvider;

  private final dagger.internal.Provider<EotNotificationTracker> analyticsProvider;

  private final dagger.internal.Provider<PermissionsAccounting> accountPermissionProvider;

  /**
   * Here PermissionRequestManager comes before PermissionRequester2, the reverse of
   * FavoritesFactory2. Keep each list matching its own module method.
   */
  private final dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider;

  private final dagger.internal.Provider<PermissionRequester2> permissionStateProvider;

  private final dagger.internal.Provider<ResultsRepository> resultsProvider;

  private NotificationFactory(AppModule module, dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<SpeedTestHandler> engineProvider,
      dagger.internal.Provider<PermissionChecker> permissionProvider,
      dagger.internal.Provider<ActivityMonitor> appProvider,
      dagger.internal.Provider<EotNotificationTracker> analyticsProvider,
      dagger.internal.Provider<PermissionsAccounting> accountPermissionProvider,
      dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider,
      dagger.internal.Provider<PermissionRequester2> permissionStateProvider,
      dagger.internal.Provider<ResultsRepository> resultsProvider) {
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
  public NotificationController get() {
    // All nine providers are asked on every get(), left to right, before the module runs. The
    // first provider to throw stops the rest.
    return proxyNotification(module, this.contextProvider.get(), this.engineProvider.get(), this.permissionProvider.get(), this.appProvider.get(), this.analyticsProvider.get(), this.accountPermissionProvider.get(), this.permissionNotifierProvider.get(), this.permissionStateProvider.get(), this.resultsProvider.get());
  }

  public static NotificationFactory create(AppModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<SpeedTestHandler> engineProvider,
      dagger.internal.Provider<PermissionChecker> permissionProvider,
      dagger.internal.Provider<ActivityMonitor> appProvider,
      dagger.internal.Provider<EotNotificationTracker> analyticsProvider,
      dagger.internal.Provider<PermissionsAccounting> accountPermissionProvider,
      dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider,
      dagger.internal.Provider<PermissionRequester2> permissionStateProvider,
      dagger.internal.Provider<ResultsRepository> resultsProvider) {
    return new NotificationFactory(module, contextProvider, engineProvider, permissionProvider, appProvider, analyticsProvider, accountPermissionProvider, permissionNotifierProvider, permissionStateProvider, resultsProvider);
  }

  /**
   * Parameter order mirrors provideNotificationController. The constructor, create, get and this
   * method must all change together when an input is added or removed.
   */
  public static NotificationController proxyNotification(AppModule instance, Context context,
      SpeedTestHandler engine, PermissionChecker permission, ActivityMonitor app,
      EotNotificationTracker analytics, PermissionsAccounting accountPermission,
      PermissionRequestManager permissionNotifier, PermissionRequester2 permissionState,
      ResultsRepository results) {
    // A null controller throws NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationController(context, engine, permission, app, analytics, accountPermission, permissionNotifier, permissionState, results));
  }
}
