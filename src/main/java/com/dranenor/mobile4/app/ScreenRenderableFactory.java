/*
 * Creates a MainScreenTestListener by giving MainModule.provideRenderableLayerFrame a
 * RenderableLayer<RSApp> and a ServerManager, both drawn from providers when get() runs. get()
 * delegates to the static provideRenderableLayer, the one place where the module is called and its
 * result is checked for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.MainScreenTestListener;
import com.dranenor.speedtestengine.ServerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class ScreenRenderableFactory implements Factory<MainScreenTestListener>
{
	private final MainModule module;

	private final Provider<RenderableLayer<RSApp>> screenRef;

	/**
	 * Source of the ServerManager; it is resolved after screenRef on every get(), matching the
	 * module's second parameter.
	 */
	private final Provider<ServerManager> serverManager;

	private ScreenRenderableFactory(MainModule module, Provider<RenderableLayer<RSApp>> screenRef,
			Provider<ServerManager> serverManager)
	{
		this.module = module;
		this.screenRef = screenRef;
		this.serverManager = serverManager;
	}

	/**
	 * The only construction path from outside the class; it stores the providers without resolving
	 * them.
	 */
	public static ScreenRenderableFactory create(MainModule module,
			Provider<RenderableLayer<RSApp>> screenRef, Provider<ServerManager> serverManager)
	{
		return new ScreenRenderableFactory(module, screenRef, serverManager);
	}

	public static MainScreenTestListener provideRenderableLayer(MainModule module,
			RenderableLayer<RSApp> screenRef, ServerManager serverManager)
	{
		// Throws NullPointerException if provideRenderableLayerFrame returns null.
		return Preconditions.checkNotNullFromProvides(
				module.provideRenderableLayerFrame(screenRef, serverManager));
	}

	@Override
	public MainScreenTestListener get()
	{
		// The cast to raw RenderableLayer drops the RSApp type argument, so a layer of
		// another element type would pass unchecked. Every call builds through the module again.
		return provideRenderableLayer(module, (RenderableLayer)screenRef.get(),
				serverManager.get());
	}
}
