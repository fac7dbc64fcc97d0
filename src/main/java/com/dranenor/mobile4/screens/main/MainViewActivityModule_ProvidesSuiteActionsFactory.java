/*
 * Supplies SuiteActions by having MainViewActivityModule combine a UserSuiteEngine, the Activity
 * and the RSApp RenderableLayer. create() and the constructor only store the module and the three
 * providers; no provider is touched until get(), which resolves them and routes through the static
 * helper, so both paths end in the same module call.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.useractions.SuiteActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesSuiteActionsFactory implements Factory<SuiteActions> {
  private final MainViewActivityModule module;

  private final Provider<UserSuiteEngine> userSuiteEngineProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  public MainViewActivityModule_ProvidesSuiteActionsFactory(MainViewActivityModule module,
      Provider<UserSuiteEngine> userSuiteEngineProvider, Provider<Activity> activityProvider,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    this.module = module;
    this.userSuiteEngineProvider = userSuiteEngineProvider;
    this.activityProvider = activityProvider;
    this.renderableLayerProvider = renderableLayerProvider;
  }

  @Override
  public SuiteActions get() {
    // Providers are resolved in parameter order: engine, activity, then layer; nothing is cached,
    // so repeated calls build new SuiteActions unless the module itself returns a shared one.
    return providesSuiteActions(module, userSuiteEngineProvider.get(), activityProvider.get(), renderableLayerProvider.get());
  }

  public static MainViewActivityModule_ProvidesSuiteActionsFactory create(
      MainViewActivityModule module, Provider<UserSuiteEngine> userSuiteEngineProvider,
      Provider<Activity> activityProvider,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider) {
    return new MainViewActivityModule_ProvidesSuiteActionsFactory(module, userSuiteEngineProvider, activityProvider, renderableLayerProvider);
  }

  public static SuiteActions providesSuiteActions(MainViewActivityModule instance,
      UserSuiteEngine userSuiteEngine, Activity activity, RenderableLayer<RSApp> renderableLayer) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesSuiteActions(userSuiteEngine, activity, renderableLayer));
  }
}
