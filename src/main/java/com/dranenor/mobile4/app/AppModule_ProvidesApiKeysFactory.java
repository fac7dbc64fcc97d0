/*
 * Supplies ApiKeys from AppModule with no injected inputs; get() delegates to the static
 * providesApiKeys, which null-checks the module's return value.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApiKeysFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesApiKeysFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiKeys get() {
    return providesApiKeys(module);
  }

  public static AppModule_ProvidesApiKeysFactory create(AppModule module) {
    return new AppModule_ProvidesApiKeysFactory(module);
  }

  public static ApiKeys providesApiKeys(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiKeys());
  }
}
