/*
 * Supplies a PurchaseTokensReportManager built by AppModule.providesPurchaseTokensManager from an
 * AppDatabase. get() fetches the database and forwards to the static provideReportingDatabase.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtestengine.reporting.PurchaseTokensReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns an AppDatabase into a PurchaseTokensReportManager through provideReportingStore. The database is
 * requested again on each get().
 */
public final class ReportingDatabaseFactory implements Factory<PurchaseTokensReportManager> {
  private final AppModule module;

  /**
   * databaseProvider yields the AppDatabase, the only module input.
   */
  private final Provider<AppDatabase> databaseProvider;

  private ReportingDatabaseFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PurchaseTokensReportManager get() {
    return provideReportingDatabase(module, databaseProvider.get());
  }

  public static ReportingDatabaseFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    // Construction only stores the module and provider, so the database is first requested on
    // get().
    return new ReportingDatabaseFactory(module, databaseProvider);
  }

  public static PurchaseTokensReportManager provideReportingDatabase(AppModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides rejects a null manager with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPurchaseTokensManager(appDatabase));
  }
}
