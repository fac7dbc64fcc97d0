package com.dranenor.mobile4.app;

/**
 * Supplies a ResultStore built from a UserSuiteController. The constructor is private, so create()
 * is the only way to obtain one. Each get() calls provideResultStore again.
 */
public final class ResultStoreFactory implements dagger.internal.Factory<ResultStore> {
  private final AppModule component;

  private final dagger.internal.Provider<UserSuiteController> first;

  private ResultStoreFactory(AppModule component, dagger.internal.Provider<UserSuiteController> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public ResultStore get() {
    return provideResultStore(component, first.get());
  }

  public static ResultStoreFactory create(AppModule component, dagger.internal.Provider<UserSuiteController> first) {
    return new ResultStoreFactory(component, first);
  }

  /** Proxies {@link AppModule#provideResultStore(UserSuiteController)}. */
  public static ResultStore provideResultStore(AppModule instance, UserSuiteController arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResultStore(arg0));
  }
}
