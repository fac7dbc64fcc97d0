package com.dranenor.mobile4.app;

/**
 * Supplies a UserSuiteEngineListenerRx built from a UserSuiteEngine. The constructor is private, so create()
 * is the only way to obtain one. Each get() calls provideResultStore again.
 */
public final class ResultStoreFactory implements dagger.internal.Factory<UserSuiteEngineListenerRx> {
  private final AppModule component;

  private final dagger.internal.Provider<UserSuiteEngine> first;

  private ResultStoreFactory(AppModule component, dagger.internal.Provider<UserSuiteEngine> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public UserSuiteEngineListenerRx get() {
    return provideResultStore(component, first.get());
  }

  public static ResultStoreFactory create(AppModule component, dagger.internal.Provider<UserSuiteEngine> first) {
    return new ResultStoreFactory(component, first);
  }

  /** Proxies {@link AppModule#provideResultStore(UserSuiteEngine)}. */
  public static UserSuiteEngineListenerRx provideResultStore(AppModule instance, UserSuiteEngine arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesUserSuiteEngineListenerRx(arg0));
  }
}
