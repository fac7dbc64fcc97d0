/*
 * Dagger factory for AppDatabase: get() pulls a Context from its provider and passes it to the
 * module's getAppDatabase, calling the module anew each time with no caching here. The static
 * methods let callers build the factory or run the provision without an instance.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.store.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_GetAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_GetAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return getAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_GetAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_GetAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase getAppDatabase(DatabaseModule instance,
      Context applicationContext) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.getAppDatabase(applicationContext));
  }
}
