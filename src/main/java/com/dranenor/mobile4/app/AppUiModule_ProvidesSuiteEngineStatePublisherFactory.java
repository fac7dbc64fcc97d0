/*
 * Supplies a UserSuiteEngineListener by asking an AppUiModule for one, built around a
 * RenderableLayer<RSApp> taken from a provider. get() resolves the layer and passes it, with the
 * module, to the static providesSuiteEngineStatePublisher, which makes the module call and checks
 * the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUiModule_ProvidesSuiteEngineStatePublisherFactory implements Factory<UserSuiteEngineListener> {
  private final AppUiModule module;

  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  public AppUiModule_ProvidesSuiteEngineStatePublisherFactory(
      AppUiModule module, Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
  }

  @Override
  public UserSuiteEngineListener get() {
    // The layer provider is asked on every get(), so whether the same layer is reused is up to
    // that provider.
    return providesSuiteEngineStatePublisher(module, renderableLayerProvider.get());
  }

  public static AppUiModule_ProvidesSuiteEngineStatePublisherFactory create(
      AppUiModule module, Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    return new AppUiModule_ProvidesSuiteEngineStatePublisherFactory(
        module, renderableLayerProvider);
  }

  public static UserSuiteEngineListener providesSuiteEngineStatePublisher(
      AppUiModule instance, RenderableLayer<RSApp> renderableLayer) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSuiteEngineStatePublisher(renderableLayer));
  }
}
