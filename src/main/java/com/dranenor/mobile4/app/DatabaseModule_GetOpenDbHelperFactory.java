/*
 * Dagger factory that asks the DatabaseModule for a SQLiteOpenHelper on every get(), with no
 * inputs and no caching of its own.
 */
package com.dranenor.mobile4.app;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_GetOpenDbHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  public DatabaseModule_GetOpenDbHelperFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SQLiteOpenHelper get() {
    return getOpenDbHelper(module);
  }

  public static DatabaseModule_GetOpenDbHelperFactory create(DatabaseModule module) {
    return new DatabaseModule_GetOpenDbHelperFactory(module);
  }

  public static SQLiteOpenHelper getOpenDbHelper(DatabaseModule instance) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.getOpenDbHelper());
  }
}
