/*
 * Supplies a UserSuiteEngineListenerRx, which AppModule.providesUserSuiteEngineListenerRx builds
 * from a UserSuiteEngine. Neither type is imported, so both resolve within this package. Each get
 * resolves the engine again and repeats the module call.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUserSuiteEngineListenerRxFactory implements Factory<UserSuiteEngineListenerRx> {
  private final AppModule module;

  private final Provider<UserSuiteEngine> userSuiteEngineProvider;

  public AppModule_ProvidesUserSuiteEngineListenerRxFactory(AppModule module,
      Provider<UserSuiteEngine> userSuiteEngineProvider) {
    this.module = module;
    this.userSuiteEngineProvider = userSuiteEngineProvider;
  }

  @Override
  public UserSuiteEngineListenerRx get() {
    return providesUserSuiteEngineListenerRx(module, userSuiteEngineProvider.get());
  }

  public static AppModule_ProvidesUserSuiteEngineListenerRxFactory create(AppModule module,
      Provider<UserSuiteEngine> userSuiteEngineProvider) {
    return new AppModule_ProvidesUserSuiteEngineListenerRxFactory(module, userSuiteEngineProvider);
  }

  public static UserSuiteEngineListenerRx providesUserSuiteEngineListenerRx(AppModule instance,
      UserSuiteEngine userSuiteEngine) {
    // A null result from the module throws NullPointerException instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSuiteEngineListenerRx(userSuiteEngine));
  }
}
