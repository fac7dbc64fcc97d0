/*
 * Produces a VpnRLAdapter by handing the renderable layer for RSApp, taken from a provider, to
 * VpnModule.providesVpnRLAdapter. The provider is stored unresolved, and a null adapter from the
 * module is rejected with an exception.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.VpnRLAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesVpnRLAdapterFactory implements Factory<VpnRLAdapter> {
  private final VpnModule module;

  /**
   * Holds a provider rather than the layer itself, so each get() fetches a layer at that moment
   * instead of one captured at construction.
   */
  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  public VpnModule_ProvidesVpnRLAdapterFactory(
      VpnModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider
  ) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
  }

  @Override
  public VpnRLAdapter get() {
    // Resolves the layer first and then builds the adapter. If the provider throws, the module is
    // never reached.
    return providesVpnRLAdapter(module, renderableLayerProvider.get());
  }

  public static VpnModule_ProvidesVpnRLAdapterFactory create(
      VpnModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    return new VpnModule_ProvidesVpnRLAdapterFactory(module, renderableLayerProvider);
  }

  public static VpnRLAdapter providesVpnRLAdapter(VpnModule instance, RenderableLayer<RSApp> renderableLayer) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnRLAdapter(renderableLayer));
  }
}
