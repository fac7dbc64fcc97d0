/*
 * Supplies the RenderableLayer<RSApp> from AppUiModule.providesRenderableLayer, which wraps a new
 * RSApp. The layer has no dependencies, so get() just forwards the stored module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUiModule_ProvidesRenderableLayerFactory implements Factory<RenderableLayer<RSApp>> {
    private final AppUiModule module;

    public AppUiModule_ProvidesRenderableLayerFactory(AppUiModule module) {
        this.module = module;
    }

    public static AppUiModule_ProvidesRenderableLayerFactory create(AppUiModule module) {
        return new AppUiModule_ProvidesRenderableLayerFactory(module);
    }

    @Override
    public RenderableLayer<RSApp> get() {
        // Each call reaches the module again, which constructs another RenderableLayerImpl, so
        // having one shared layer relies on scoping outside this class.
        return providesRenderableLayer(module);
    }

    public static RenderableLayer<RSApp> providesRenderableLayer(AppUiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesRenderableLayer());
    }
}
