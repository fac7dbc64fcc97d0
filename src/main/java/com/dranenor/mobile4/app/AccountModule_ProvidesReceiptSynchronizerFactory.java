package com.dranenor.mobile4.app;

import com.dranenor.speedtest.purchase.ReceiptSynchronizer;
import com.dranenor.speedtest.purchase.ReceiptUploader;
import com.dranenor.speedtest.store.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

/**
 * Builds ReceiptSynchronizer from a Scheduler, the AppDatabase and a ReceiptUploader. All three
 * are resolved only when get() runs.
 */
public final class AccountModule_ProvidesReceiptSynchronizerFactory
    implements Factory<ReceiptSynchronizer> {
  private final AccountModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ReceiptUploader> receiptUploaderProvider;

  public AccountModule_ProvidesReceiptSynchronizerFactory(
      AccountModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ReceiptUploader> receiptUploaderProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.receiptUploaderProvider = receiptUploaderProvider;
  }

  /**
   * Providers are read left to right: scheduler, then database, then uploader. The uploader in
   * turn needs an AccountManager, so this call may build that whole chain.
   */
  @Override
  public ReceiptSynchronizer get() {
    return providesReceiptSynchronizer(
        module, schedulerProvider.get(), appDatabaseProvider.get(), receiptUploaderProvider.get());
  }

  public static AccountModule_ProvidesReceiptSynchronizerFactory create(
      AccountModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ReceiptUploader> receiptUploaderProvider) {
    return new AccountModule_ProvidesReceiptSynchronizerFactory(
        module, schedulerProvider, appDatabaseProvider, receiptUploaderProvider);
  }

  public static ReceiptSynchronizer providesReceiptSynchronizer(
      AccountModule instance, Scheduler scheduler, AppDatabase appDatabase, ReceiptUploader receiptUploader) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesReceiptSynchronizer(scheduler, appDatabase, receiptUploader));
  }
}
