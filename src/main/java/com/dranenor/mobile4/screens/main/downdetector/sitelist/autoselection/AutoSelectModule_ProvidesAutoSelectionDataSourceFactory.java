/*
 * Produces an AutoSelectionManager by resolving a DowndetectorAppDataSource and a
 * DDPushNotificationManager from providers and passing them to
 * AutoSelectionModule.provideAutoSelectionManager. get() reads both providers on each call, and
 * the static helper rejects a null result.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoSelectModule_ProvidesAutoSelectionDataSourceFactory implements Factory<AutoSelectionManager> {
  /**
   * The module instance held for the factory's life; its provideAutoSelectionManager does the
   * construction.
   */
  private final AutoSelectionModule module;

  private final Provider<DowndetectorAppDataSource> downdetectorAppDataSourceProvider;

  private final Provider<DDPushNotificationManager> ddPushNotificationManagerProvider;

  public AutoSelectModule_ProvidesAutoSelectionDataSourceFactory(AutoSelectionModule module,
      Provider<DowndetectorAppDataSource> downdetectorAppDataSourceProvider,
      Provider<DDPushNotificationManager> ddPushNotificationManagerProvider) {
    this.module = module;
    this.downdetectorAppDataSourceProvider = downdetectorAppDataSourceProvider;
    this.ddPushNotificationManagerProvider = ddPushNotificationManagerProvider;
  }

  @Override
  public AutoSelectionManager get() {
    // Both providers are read on every call, the data source first; nothing is cached here, so
    // each get() goes through the module again.
    return providesAutoSelectionDataSource(module, downdetectorAppDataSourceProvider.get(), ddPushNotificationManagerProvider.get());
  }

  public static AutoSelectModule_ProvidesAutoSelectionDataSourceFactory create(
      AutoSelectionModule module,
      Provider<DowndetectorAppDataSource> downdetectorAppDataSourceProvider,
      Provider<DDPushNotificationManager> ddPushNotificationManagerProvider) {
    return new AutoSelectModule_ProvidesAutoSelectionDataSourceFactory(module, downdetectorAppDataSourceProvider, ddPushNotificationManagerProvider);
  }

  public static AutoSelectionManager providesAutoSelectionDataSource(AutoSelectionModule instance,
      DowndetectorAppDataSource dataSource, DDPushNotificationManager pushNotificationManager) {
    // checkNotNullFromProvides throws if provideAutoSelectionManager returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAutoSelectionManager(dataSource, pushNotificationManager));
  }
}
