/*
 * Dagger factory that yields a DowndetectorPushFcmTokenSynchronizer. create stores the AppModule
 * and the five collaborator providers. get pulls one value from each provider and passes them to
 * the static provideDowndetector, which delegates construction to the module and rejects a null
 * result. Code that already holds the five collaborators can call provideDowndetector directly and
 * skip the providers.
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

/**
 * Builds the DowndetectorPushFcmTokenSynchronizer from the account, notification permission, FCM token
 * and flag sources. Each provider is resolved again on every get().
 */
public final class DowndetectorFactory implements Factory {
  /**
   * Module whose provides method does the construction; kept so each get() can call it.
   */
  private final AppModule component;

  private final Provider<AccountSignInManager> accountProvider;

  private final Provider<AccountManager> userAccountProvider;

  private final Provider<NotificationPermissionManager> notificationProvider;

  private final Provider<FcmTokenManager> fcmProvider;

  private final Provider<DowndetectorFlags> extrasProvider;

  /**
   * Private, so instances come only from create.
   */
  private DowndetectorFactory(
      AppModule component,
      Provider<AccountSignInManager> accountProvider,
      Provider<AccountManager> userAccountProvider,
      Provider<NotificationPermissionManager> notificationProvider,
      Provider<FcmTokenManager> fcmProvider,
      Provider<DowndetectorFlags> extrasProvider) {
    this.component = component;
    this.accountProvider = accountProvider;
    this.userAccountProvider = userAccountProvider;
    this.notificationProvider = notificationProvider;
    this.fcmProvider = fcmProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public DowndetectorPushFcmTokenSynchronizer get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order: the
    // sign-in manager first and the flags last.
    return provideDowndetector(
        component,
        accountProvider.get(),
        userAccountProvider.get(),
        notificationProvider.get(),
        fcmProvider.get(),
        extrasProvider.get());
  }

  public static DowndetectorFactory create(
      AppModule component,
      Provider<AccountSignInManager> accountProvider,
      Provider<AccountManager> userAccountProvider,
      Provider<NotificationPermissionManager> notificationProvider,
      Provider<FcmTokenManager> fcmProvider,
      Provider<DowndetectorFlags> extrasProvider) {
    return new DowndetectorFactory(
        component, accountProvider, userAccountProvider, notificationProvider, fcmProvider, extrasProvider);
  }

  /**
   * Parameter names do not match their types; for example, notificationPermissionManager holds the
   * AccountManager. Arguments bind by position, so keep the order when editing.
   */
  public static DowndetectorPushFcmTokenSynchronizer provideDowndetector(
      AppModule instance,
      AccountSignInManager accountManager,
      AccountManager notificationPermissionManager,
      NotificationPermissionManager fcmTokenManager,
      FcmTokenManager appFlags,
      DowndetectorFlags appFlags2) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesDowndetectorPushFcmTokenScynchronizer(
            accountManager, notificationPermissionManager, fcmTokenManager, appFlags, appFlags2));
  }
}
