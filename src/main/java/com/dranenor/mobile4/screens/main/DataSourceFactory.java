/*
 * Dagger-style factory for the ScenarioDriver. It pulls a RenderableLayer from an untyped provider
 * and hands it to MainModule.provideDataSource. get resolves the provider on every call, and
 * create is the only constructor path.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.app.ScenarioDriver;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The module's result is returned as is, without passing through Preconditions.checkNotNullFromProvides like the sibling
 * factories.
 */
public final class DataSourceFactory implements Factory {
  private final MainModule module;

  /**
   * Raw Provider. Its value is cast to RenderableLayer in get, so a provider of another type fails
   * there with a ClassCastException.
   */
  private final Provider stateProvider;

  private DataSourceFactory(MainModule module, Provider stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public ScenarioDriver get() {
    // The cast is unchecked against the RSApp type argument, so the generic type is not verified
    // at runtime.
    return provideInstance(module, (RenderableLayer) stateProvider.get());
  }

  public static DataSourceFactory create(MainModule module,
                                         Provider stateProvider) {
    return new DataSourceFactory(module, stateProvider);
  }

  public static ScenarioDriver provideInstance(MainModule module, RenderableLayer<RSApp> stateStream) {
    return module.provideDataSource(stateStream);
  }
}
