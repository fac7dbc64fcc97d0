/*
 * Obtains a DeleteAccountDataSource straight from the module. This factory needs no other
 * dependencies, so get() only delegates to the static method.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory implements Factory<DeleteAccountDataSource> {
  private final DeleteAccountModule module;

  public DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory(DeleteAccountModule module) {
    this.module = module;
  }

  public static DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory create(
      DeleteAccountModule module) {
    return new DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory(module);
  }

  public static DeleteAccountDataSource providesDeleteAccountDataSource(DeleteAccountModule instance) {
    // If providesDeleteAccountDataSource returns null, checkNotNullFromProvides throws instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteAccountDataSource());
  }

  @Override
  public DeleteAccountDataSource get() {
    return providesDeleteAccountDataSource(module);
  }
}
