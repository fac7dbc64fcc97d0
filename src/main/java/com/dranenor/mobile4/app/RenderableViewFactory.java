package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.SettingsSpeedUnitObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a SettingsSpeedUnitObserver from MainModule.provideRenderableLayerSelector, using the
 * screen layer and the AppStateStore.
 */
public final class RenderableViewFactory implements Factory<SettingsSpeedUnitObserver>
{
	private final MainModule module;

	private final Provider<RenderableLayer<MainRenderable>> screenRef;

	private final Provider<AppStateStore> appStateStore;

	private RenderableViewFactory(MainModule module, Provider<RenderableLayer<MainRenderable>> screenRef,
			Provider<AppStateStore> appStateStore)
	{
		this.module = module;
		this.screenRef = screenRef;
		this.appStateStore = appStateStore;
	}

	public static RenderableViewFactory create(MainModule module,
			Provider<RenderableLayer<MainRenderable>> screenRef, Provider<AppStateStore> appStateStore)
	{
		return new RenderableViewFactory(module, screenRef, appStateStore);
	}

	public static SettingsSpeedUnitObserver provideRenderableView(MainModule module,
			RenderableLayer<MainRenderable> screenRef, AppStateStore appStateStore)
	{
		// Throws NullPointerException if provideRenderableLayerSelector returns null.
		return (SettingsSpeedUnitObserver)Preconditions.checkNotNullFromProvides(
				module.provideRenderableLayerSelector(screenRef, appStateStore));
	}

	@Override
	public SettingsSpeedUnitObserver get()
	{
		// The raw RenderableLayer cast drops the MainRenderable type argument without a check.
		// Both providers are resolved on every call.
		return provideRenderableView(module, (RenderableLayer)screenRef.get(),
				(AppStateStore)appStateStore.get());
	}
}
