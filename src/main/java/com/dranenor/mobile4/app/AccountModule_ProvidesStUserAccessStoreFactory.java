package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.StUserAccessStore;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binds the account's StUserAccessStore, kept in the settings database.
 */
public final class AccountModule_ProvidesStUserAccessStoreFactory implements Factory<StUserAccessStore> {
  private final AccountModule module;

  private final Provider<SettingsDb> settingsDbProvider;

  public AccountModule_ProvidesStUserAccessStoreFactory(
      AccountModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public StUserAccessStore get() {
    // SettingsDb is resolved here rather than in the constructor, so it is not requested until the
    // store is.
    return providesStUserAccessStore(module, settingsDbProvider.get());
  }

  public static AccountModule_ProvidesStUserAccessStoreFactory create(
      AccountModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new AccountModule_ProvidesStUserAccessStoreFactory(module, settingsDbProvider);
  }

  public static StUserAccessStore providesStUserAccessStore(AccountModule instance,
      SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesStUserAccessStore(settingsDb));
  }
}
