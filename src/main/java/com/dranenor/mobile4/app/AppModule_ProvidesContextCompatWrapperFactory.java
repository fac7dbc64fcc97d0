/*
 * Supplies a ContextCompatWrapper from AppModule's providesContextCompatWrapper, which takes no
 * arguments, so the module is the factory's only state.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextCompatWrapperFactory implements Factory<ContextCompatWrapper> {
  private final AppModule module;

  public AppModule_ProvidesContextCompatWrapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ContextCompatWrapper get() {
    return providesContextCompatWrapper(module);
  }

  public static AppModule_ProvidesContextCompatWrapperFactory create(AppModule module) {
    return new AppModule_ProvidesContextCompatWrapperFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null; otherwise returns its result as
   * is.
   */
  public static ContextCompatWrapper providesContextCompatWrapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContextCompatWrapper());
  }
}
