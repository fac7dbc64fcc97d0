/*
 * Dagger factory for LegacyCmpRepository built from a Context, a SettingsDb and a PurchaseManager,
 * each with its own provider. get fetches all three and passes them to the static
 * provideLegacyCmpRepository. That method forwards to the module and throws rather than returning
 * null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.ads.LegacyCmpRepository;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideLegacyCmpRepositoryFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider settingsDbProvider;

  private final Provider purchaseManagerProvider;

  public AppModule_ProvideLegacyCmpRepositoryFactory(AppModule module,
      Provider contextProvider,
      Provider settingsDbProvider,
      Provider purchaseManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsDbProvider = settingsDbProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  public static AppModule_ProvideLegacyCmpRepositoryFactory create(AppModule module,
      Provider contextProvider,
      Provider settingsDbProvider,
      Provider purchaseManagerProvider) {
    return new AppModule_ProvideLegacyCmpRepositoryFactory(module, contextProvider, settingsDbProvider, purchaseManagerProvider);
  }

  public static LegacyCmpRepository provideLegacyCmpRepository(AppModule instance, Context context,
      SettingsDb settingsDb, PurchaseManager purchaseManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyCmpRepository(context, settingsDb, purchaseManager));
  }

  @Override
  public LegacyCmpRepository get() {
    // Arguments are evaluated left to right, so the Context is fetched first and the
    // PurchaseManager last; an exception from one provider leaves the later ones unasked. Each
    // value is cast because the providers are raw.
    return provideLegacyCmpRepository(module, (Context) contextProvider.get(), (SettingsDb) settingsDbProvider.get(), (PurchaseManager) purchaseManagerProvider.get());
  }
}
