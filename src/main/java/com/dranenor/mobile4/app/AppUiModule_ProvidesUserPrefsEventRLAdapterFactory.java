/*
 * Supplies a UserPrefsChangeEventRLAdapter by asking an AppUiModule to combine a
 * RenderableLayer<RSApp> with the app's UserPrefs. Both inputs sit behind providers that are only
 * resolved when get() runs. get() then hands the resolved values to the static
 * providesUserPrefsEventRLAdapter, which calls the module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.UserPrefsChangeEventRLAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUiModule_ProvidesUserPrefsEventRLAdapterFactory implements Factory<UserPrefsChangeEventRLAdapter> {
  private final AppUiModule module;

  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public AppUiModule_ProvidesUserPrefsEventRLAdapterFactory(AppUiModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserPrefsChangeEventRLAdapter get() {
    // Java evaluates arguments left to right, so the layer is fetched before the prefs; a provider
    // that depends on call order would see that sequence.
    return providesUserPrefsEventRLAdapter(module, renderableLayerProvider.get(), userPrefsProvider.get());
  }

  public static AppUiModule_ProvidesUserPrefsEventRLAdapterFactory create(AppUiModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new AppUiModule_ProvidesUserPrefsEventRLAdapterFactory(module, renderableLayerProvider, userPrefsProvider);
  }

  /**
   * Callers that already hold a layer and prefs can use this static method directly, without a
   * factory.
   */
  public static UserPrefsChangeEventRLAdapter providesUserPrefsEventRLAdapter(
      AppUiModule instance, RenderableLayer<RSApp> renderableLayer, UserPrefs prefs) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesUserPrefsEventRLAdapter(renderableLayer, prefs));
  }
}
