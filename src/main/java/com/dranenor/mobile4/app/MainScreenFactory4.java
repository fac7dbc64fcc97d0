/*
 * Obtains a SuiteListener from MainModule.provideRenderableLayerRoot, feeding it the
 * RenderableLayer<RSApp> taken from screenRef on each get(). Nothing is cached, and a null result
 * becomes a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class MainScreenFactory4 implements Factory<SuiteListener>
{
	private final MainModule module;

	/**
	 * Source of the RenderableLayer<RSApp>; it is resolved afresh on every get(), so whichever
	 * layer it yields at that moment is the one passed to the module.
	 */
	private final Provider<RenderableLayer<RSApp>> screenRef;

	private MainScreenFactory4(MainModule module, Provider<RenderableLayer<RSApp>> screenRef)
	{
		this.module = module;
		this.screenRef = screenRef;
	}

	public static MainScreenFactory4 create(MainModule module,
			Provider<RenderableLayer<RSApp>> screenRef)
	{
		return new MainScreenFactory4(module, screenRef);
	}

	public static SuiteListener provideMainScreen(MainModule module,
			RenderableLayer<RSApp> screenRef)
	{
		return Preconditions.checkNotNullFromProvides(module.provideRenderableLayerRoot(screenRef));
	}

	@Override
	public SuiteListener get()
	{
		// The raw RenderableLayer cast drops the RSApp type argument without a check.
		return provideMainScreen(module, (RenderableLayer)screenRef.get());
	}
}
