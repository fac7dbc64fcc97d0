/*
 * Supplies a DeviceInfoRLAdapter by resolving a RenderableLayer, an Android Context and a
 * DispatcherProvider and passing them to AppModule.providesDeviceInfoRLAdapter. The three values
 * flow from the providers through get into the static method, which adds only the null check on
 * the module's result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.DeviceInfoRLAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDeviceInfoRLAdapterFactory implements Factory {
    private final AppModule module;
    private final Provider renderableLayerProvider;
    private final Provider contextProvider;
    /**
     * Although named dispatcherProvider, this field holds the Provider of the DispatcherProvider
     * instance, so get calls get on it to obtain the dispatcher object itself.
     */
    private final Provider dispatcherProvider;

    public AppModule_ProvidesDeviceInfoRLAdapterFactory(AppModule module, Provider renderableLayerProvider, Provider contextProvider, Provider dispatcherProvider) {
        this.module = module;
        this.renderableLayerProvider = renderableLayerProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AppModule_ProvidesDeviceInfoRLAdapterFactory create(AppModule module, Provider renderableLayerProvider, Provider contextProvider, Provider dispatcherProvider) {
        return new AppModule_ProvidesDeviceInfoRLAdapterFactory(module, renderableLayerProvider, contextProvider, dispatcherProvider);
    }

    public static DeviceInfoRLAdapter providesDeviceInfoRLAdapter(AppModule module, RenderableLayer<RSApp> renderableLayer, Context context, DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(module.providesDeviceInfoRLAdapter(renderableLayer, context, dispatcherProvider));
    }

    @Override // javax.inject.Provider
    public DeviceInfoRLAdapter get() {
        // The layer is cast to the raw RenderableLayer type; because generics are erased, the
        // RSApp type argument declared by the static method is not checked at runtime.
        return providesDeviceInfoRLAdapter(this.module, (RenderableLayer) this.renderableLayerProvider.get(), (Context) this.contextProvider.get(), (DispatcherProvider) this.dispatcherProvider.get());
    }
}
