/*
 * Builds a DowndetectorPushFcmTokenSynchronizer from its sign-in, account,
 * notification-permission, FCM-token and flag dependencies. The constructor and create just store
 * the module and the providers. get resolves all five in declaration order and passes them to
 * AppModule.providesDowndetectorPushFcmTokenScynchronizer. Nothing is cached, so each get builds
 * through the module again. If the module returns null, Preconditions.checkNotNullFromProvides
 * throws NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushFcmTokenSynchronizer;
import com.dranenor.speedtest.vpn.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDowndetectorPushFcmTokenScynchronizerFactory implements Factory {
  private final AppModule module;

  /**
   * Each provider is raw, and get casts its value to the matching parameter type. A provider bound
   * to the wrong type therefore fails with ClassCastException only when get runs.
   */
  private final Provider accountSignInManagerProvider;

  private final Provider accountManagerProvider;

  private final Provider notificationPermissionManagerProvider;

  private final Provider fcmTokenManagerProvider;

  private final Provider downdetectorFlagsProvider;

  public AppModule_ProvidesDowndetectorPushFcmTokenScynchronizerFactory(AppModule module,
      Provider accountSignInManagerProvider, Provider accountManagerProvider,
      Provider notificationPermissionManagerProvider, Provider fcmTokenManagerProvider,
      Provider downdetectorFlagsProvider) {
    this.module = module;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.notificationPermissionManagerProvider = notificationPermissionManagerProvider;
    this.fcmTokenManagerProvider = fcmTokenManagerProvider;
    this.downdetectorFlagsProvider = downdetectorFlagsProvider;
  }

  public static AppModule_ProvidesDowndetectorPushFcmTokenScynchronizerFactory create(
      AppModule module, Provider accountSignInManagerProvider,
      Provider accountManagerProvider, Provider notificationPermissionManagerProvider,
      Provider fcmTokenManagerProvider, Provider downdetectorFlagsProvider) {
    return new AppModule_ProvidesDowndetectorPushFcmTokenScynchronizerFactory(module, accountSignInManagerProvider, accountManagerProvider, notificationPermissionManagerProvider, fcmTokenManagerProvider, downdetectorFlagsProvider);
  }

  /**
   * Static form for callers that already hold all five dependencies; it applies the same null
   * check as get.
   */
  public static DowndetectorPushFcmTokenSynchronizer providesDowndetectorPushFcmTokenScynchronizer(
      AppModule instance, AccountSignInManager accountSignInManager,
      AccountManager accountManager, NotificationPermissionManager notificationPermissionManager,
      FcmTokenManager fcmTokenManager, DowndetectorFlags downdetectorFlags) {
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorPushFcmTokenScynchronizer(accountSignInManager, accountManager, notificationPermissionManager, fcmTokenManager, downdetectorFlags));
  }

  @Override
  public DowndetectorPushFcmTokenSynchronizer get() {
    // Providers are asked left to right, accountSignInManager first and downdetectorFlags last. An
    // exception from one provider stops the rest from being asked and skips the module call.
    return providesDowndetectorPushFcmTokenScynchronizer(module, (AccountSignInManager) accountSignInManagerProvider.get(), (AccountManager) accountManagerProvider.get(), (NotificationPermissionManager) notificationPermissionManagerProvider.get(), (FcmTokenManager) fcmTokenManagerProvider.get(), (DowndetectorFlags) downdetectorFlagsProvider.get());
  }
}
