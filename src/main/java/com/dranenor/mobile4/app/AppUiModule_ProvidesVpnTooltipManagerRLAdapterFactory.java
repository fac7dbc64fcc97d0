/*
 * Supplies a VpnTooltipManagerRLAdapter by asking an AppUiModule to wrap a RenderableLayer<RSApp>.
 * get() pulls the layer from its provider and forwards it, with the module, to the static
 * providesVpnTooltipManagerRLAdapter, which calls the module and rejects a null return.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.VpnTooltipManagerRLAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUiModule_ProvidesVpnTooltipManagerRLAdapterFactory implements Factory<VpnTooltipManagerRLAdapter> {
  private final AppUiModule module;

  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  public AppUiModule_ProvidesVpnTooltipManagerRLAdapterFactory(AppUiModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
  }

  @Override
  public VpnTooltipManagerRLAdapter get() {
    // The layer is resolved on each call, so reuse of one layer across adapters depends on how
    // that provider is scoped.
    return providesVpnTooltipManagerRLAdapter(module, renderableLayerProvider.get());
  }

  public static AppUiModule_ProvidesVpnTooltipManagerRLAdapterFactory create(AppUiModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    return new AppUiModule_ProvidesVpnTooltipManagerRLAdapterFactory(module, renderableLayerProvider);
  }

  public static VpnTooltipManagerRLAdapter providesVpnTooltipManagerRLAdapter(AppUiModule instance,
      RenderableLayer<RSApp> renderableLayer) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(
        instance.providesVpnTooltipManagerRLAdapter(renderableLayer));
  }
}
