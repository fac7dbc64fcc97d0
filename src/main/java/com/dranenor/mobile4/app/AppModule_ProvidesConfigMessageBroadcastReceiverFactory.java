/*
 * Supplies a ConfigMessageBroadcastReceiver that AppModule builds from an UpgradePromptManager, a
 * OneTimePromptManager and a LocalBroadcastManager. The providers are kept until get() is called.
 * At that point all three are resolved in declaration order and passed through the static helper
 * to the module. Because the helper checks for null, a module that returns null fails at injection
 * time with a NullPointerException instead of later in the app.
 */
package com.dranenor.mobile4.app;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranenor.speedtest.app.ConfigMessageBroadcastReceiver;
import com.dranenor.speedtest.app.userprompt.OneTimePromptManager;
import com.dranenor.speedtest.app.userprompt.UpgradePromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConfigMessageBroadcastReceiverFactory implements Factory<ConfigMessageBroadcastReceiver> {
  private final AppModule module;

  private final Provider<UpgradePromptManager> upgradePromptManagerProvider;

  private final Provider<OneTimePromptManager> oneTimePromptManagerProvider;

  /**
   * LocalBroadcastManager comes from the androidx library and delivers broadcasts inside the app's
   * own process. Here it is only resolved and handed to the module, which decides how the receiver
   * uses it.
   */
  private final Provider<LocalBroadcastManager> broadcastManagerProvider;

  public AppModule_ProvidesConfigMessageBroadcastReceiverFactory(AppModule module,
      Provider<UpgradePromptManager> upgradePromptManagerProvider,
      Provider<OneTimePromptManager> oneTimePromptManagerProvider,
      Provider<LocalBroadcastManager> broadcastManagerProvider) {
    this.module = module;
    this.upgradePromptManagerProvider = upgradePromptManagerProvider;
    this.oneTimePromptManagerProvider = oneTimePromptManagerProvider;
    this.broadcastManagerProvider = broadcastManagerProvider;
  }

  @Override
  public ConfigMessageBroadcastReceiver get() {
    // Each get() calls every provider again. Whether two injections share one receiver depends on
    // how those providers are scoped and on what the module returns.
    return providesConfigMessageBroadcastReceiver(module, upgradePromptManagerProvider.get(), oneTimePromptManagerProvider.get(), broadcastManagerProvider.get());
  }

  public static AppModule_ProvidesConfigMessageBroadcastReceiverFactory create(AppModule module,
      Provider<UpgradePromptManager> upgradePromptManagerProvider,
      Provider<OneTimePromptManager> oneTimePromptManagerProvider,
      Provider<LocalBroadcastManager> broadcastManagerProvider) {
    return new AppModule_ProvidesConfigMessageBroadcastReceiverFactory(module, upgradePromptManagerProvider, oneTimePromptManagerProvider, broadcastManagerProvider);
  }

  public static ConfigMessageBroadcastReceiver providesConfigMessageBroadcastReceiver(
      AppModule module, UpgradePromptManager upgradePromptManager,
      OneTimePromptManager oneTimePromptManager, LocalBroadcastManager broadcastManager) {
    return Preconditions.checkNotNullFromProvides(module.providesConfigMessageBroadcastReceiver(upgradePromptManager, oneTimePromptManager, broadcastManager));
  }
}
