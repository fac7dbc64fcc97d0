/*
 * Bridges AppModule.provideRenderableLayer into Dagger. On each get() it resolves the app's
 * RenderableLayer<RSApp>, the Context and the DispatcherProvider, in that order, and passes them
 * to the module. The module's non-null result is handed back to the graph. The static proxy makes
 * the same call with inputs the caller supplies.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.renderablelayer.DisplayStateSyncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a DisplayStateSyncer, not a RenderableLayer. The RenderableLayer<RSApp> is only
 * one of its three inputs.
 */
public final class RenderableLayerFactory2 implements Factory {
  /**
   * Dagger keys this provider on RenderableLayer<RSApp>, type argument included. A RenderableLayer
   * with any other type argument would not satisfy it.
   */
  private final Provider<RenderableLayer<RSApp>> stateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dataProvider;

  private final AppModule module;

  private RenderableLayerFactory2(
      AppModule module,
      Provider<RenderableLayer<RSApp>> stateProvider,
      Provider<Context> contextProvider,
      Provider<DispatcherProvider> dataProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public DisplayStateSyncer get() {
    // No instance is kept here. A second get() resolves all three inputs again and calls the
    // module again, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideRenderableLayer(stateProvider.get(), contextProvider.get(), dataProvider.get()));
  }

  public static RenderableLayerFactory2 create(
      AppModule module,
      Provider<RenderableLayer<RSApp>> stateProvider,
      Provider<Context> contextProvider,
      Provider<DispatcherProvider> dataProvider) {
    return new RenderableLayerFactory2(module, stateProvider, contextProvider, dataProvider);
  }

  /**
   * Proxies {@link AppModule#provideRenderableLayer(RenderableLayer, Context,
   * DispatcherProvider)}.
   */
  public static DisplayStateSyncer proxyProvideRenderableLayer(
      AppModule instance,
      RenderableLayer<RSApp> state,
      Context context,
      DispatcherProvider dataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRenderableLayer(state, context, dataProvider));
  }
}
