/*
 * Builds a SettingsSpeedUnitObserver by passing a RenderableLayer<RSApp> and an AppStateStore to
 * MainModule.provideRenderableLayerSelector. get() takes both from their providers, screen layer
 * first, and delegates to the static provideRenderableView. That method turns a null module result
 * into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.SettingsSpeedUnitObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class RenderableViewFactory implements Factory<SettingsSpeedUnitObserver>
{
	private final MainModule module;

	private final Provider<RenderableLayer<RSApp>> screenRef;

	/**
	 * Store handed to the module along with the layer; it comes after screenRef, as in the
	 * parameters of provideRenderableLayerSelector.
	 */
	private final Provider<AppStateStore> appStateStore;

	private RenderableViewFactory(MainModule module, Provider<RenderableLayer<RSApp>> screenRef,
			Provider<AppStateStore> appStateStore)
	{
		this.module = module;
		this.screenRef = screenRef;
		this.appStateStore = appStateStore;
	}

	public static RenderableViewFactory create(MainModule module,
			Provider<RenderableLayer<RSApp>> screenRef, Provider<AppStateStore> appStateStore)
	{
		return new RenderableViewFactory(module, screenRef, appStateStore);
	}

	/**
	 * Static form for callers that already hold both values; it skips the providers but keeps the
	 * null check.
	 */
	public static SettingsSpeedUnitObserver provideRenderableView(MainModule module,
			RenderableLayer<RSApp> screenRef, AppStateStore appStateStore)
	{
		return Preconditions.checkNotNullFromProvides(
				module.provideRenderableLayerSelector(screenRef, appStateStore));
	}

	@Override
	public SettingsSpeedUnitObserver get()
	{
		// The raw RenderableLayer cast drops the RSApp type argument without a check.
		// Both providers are resolved on every call.
		return provideRenderableView(module, (RenderableLayer)screenRef.get(),
				appStateStore.get());
	}
}
