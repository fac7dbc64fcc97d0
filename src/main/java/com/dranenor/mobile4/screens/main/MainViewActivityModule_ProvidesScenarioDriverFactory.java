/*
 * Supplies a ScenarioDriver by passing a RenderableLayer of RSApp from its provider to
 * MainViewActivityModule.providesScenarioDriver on each get().
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.app.ScenarioDriver;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesScenarioDriverFactory implements Factory<ScenarioDriver> {
  private final MainViewActivityModule module;

  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  public MainViewActivityModule_ProvidesScenarioDriverFactory(
      MainViewActivityModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
  }

  @Override
  public ScenarioDriver get() {
    // Nothing is cached in this factory; each call pulls a layer and invokes the module again.
    return providesScenarioDriver(module, renderableLayerProvider.get());
  }

  public static MainViewActivityModule_ProvidesScenarioDriverFactory create(
      MainViewActivityModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    return new MainViewActivityModule_ProvidesScenarioDriverFactory(module, renderableLayerProvider);
  }

  /**
   * Unlike the other factories here, this helper does not wrap the module's result in
   * checkNotNullFromProvides, so whatever the module returns, null included, goes straight back to
   * the caller.
   */
  public static ScenarioDriver providesScenarioDriver(
      MainViewActivityModule instance, RenderableLayer<RSApp> renderableLayer) {
    return instance.providesScenarioDriver(renderableLayer);
  }
}
