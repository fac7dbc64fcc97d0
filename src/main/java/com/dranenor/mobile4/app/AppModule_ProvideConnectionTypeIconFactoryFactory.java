/*
 * Dagger factory that supplies ConnectionTypeIconFactory from the module's no-argument method;
 * there is no provider to fetch from, and checkNotNullFromProvides rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConnectionTypeIconFactoryFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideConnectionTypeIconFactoryFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideConnectionTypeIconFactoryFactory create(AppModule module) {
    return new AppModule_ProvideConnectionTypeIconFactoryFactory(module);
  }

  public static ConnectionTypeIconFactory provideConnectionTypeIconFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionTypeIconFactory());
  }

  @Override
  public ConnectionTypeIconFactory get() {
    // get always delegates to the static method with the module held since construction.
    return provideConnectionTypeIconFactory(module);
  }
}
