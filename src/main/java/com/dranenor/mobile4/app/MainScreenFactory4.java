package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.RenderableLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a SuiteListener from MainModule.provideRenderableLayerRoot, over the screen layer.
 */
public final class MainScreenFactory4 implements Factory<SuiteListener>
{
	private final MainModule module;

	private final Provider<RenderableLayer<MainRenderable>> screenRef;

	private MainScreenFactory4(MainModule module, Provider<RenderableLayer<MainRenderable>> screenRef)
	{
		this.module = module;
		this.screenRef = screenRef;
	}

	public static MainScreenFactory4 create(MainModule module,
			Provider<RenderableLayer<MainRenderable>> screenRef)
	{
		return new MainScreenFactory4(module, screenRef);
	}

	public static SuiteListener provideMainScreen(MainModule module,
			RenderableLayer<MainRenderable> screenRef)
	{
		// Throws NullPointerException if provideRenderableLayerRoot returns null.
		return (SuiteListener)Preconditions.checkNotNullFromProvides(module.provideRenderableLayerRoot(screenRef));
	}

	@Override
	public SuiteListener get()
	{
		// The raw RenderableLayer cast drops the MainRenderable type argument without a check.
		return provideMainScreen(module, (RenderableLayer)screenRef.get());
	}
}
