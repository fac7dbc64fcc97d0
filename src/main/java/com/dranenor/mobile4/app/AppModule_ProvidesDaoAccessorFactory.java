/*
 * Supplies a DaoAccessor by passing a Context, resolved on each get, to AppModule's
 * providesDaoAccessor.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.DaoAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDaoAccessorFactory implements Factory<DaoAccessor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesDaoAccessorFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No accessor is cached here: every call resolves the context and reaches the module again.
   * Sharing one accessor therefore depends on scoping outside this class.
   */
  @Override
  public DaoAccessor get() {
    return providesDaoAccessor(module, contextProvider.get());
  }

  public static AppModule_ProvidesDaoAccessorFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesDaoAccessorFactory(module, contextProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static DaoAccessor providesDaoAccessor(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDaoAccessor(context));
  }
}
