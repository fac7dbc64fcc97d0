/*
 * Builds a ContextualIndicatorsController by feeding four values to
 * AppModule.provideContextualIndicatorsController: a RenderableLayer parameterized by RSApp, a
 * UserSuiteEngineListenerRx, the Firebase remote config manager and a ContextualIndicatorProvider.
 * create and the private constructor store the module and the providers. get resolves them left to
 * right on each call. The static proxy calls the module and turns a null result into a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.contextualindicators.ContextualIndicatorProvider;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.ContextualIndicatorsController;

/**
 * Builds ContextualIndicatorsController through provideContextualIndicatorsController from four
 * inputs: a RenderableLayer of RSApp, ContextualIndicatorsConfig,
 * FirebaseRemoteConfigManager and ContextualIndicatorProvider.
 */
public final class RenderableLayerFactory implements dagger.internal.Factory<ContextualIndicatorsController> {
  private final AppModule module;

  /**
   * The type argument must stay RSApp. A provider of any other RenderableLayer type would
   * not match the module parameter.
   */
  private final dagger.internal.Provider<RenderableLayer<RSApp>> screenStateProvider;

  /**
   * Supplies a UserSuiteEngineListenerRx, a type from this same package and so not imported.
   * Despite the field name, it is the second module argument.
   */
  private final dagger.internal.Provider<UserSuiteEngineListenerRx> indicatorsConfigProvider;

  private final dagger.internal.Provider<FirebaseRemoteConfigManager> firebaseProvider;

  private final dagger.internal.Provider<ContextualIndicatorProvider> contextualProvider;

  private RenderableLayerFactory(AppModule module,
      dagger.internal.Provider<RenderableLayer<RSApp>> screenStateProvider,
      dagger.internal.Provider<UserSuiteEngineListenerRx> indicatorsConfigProvider,
      dagger.internal.Provider<FirebaseRemoteConfigManager> firebaseProvider,
      dagger.internal.Provider<ContextualIndicatorProvider> contextualProvider) {
    this.module = module;
    this.screenStateProvider = screenStateProvider;
    this.indicatorsConfigProvider = indicatorsConfigProvider;
    this.firebaseProvider = firebaseProvider;
    this.contextualProvider = contextualProvider;
  }

  @Override
  public ContextualIndicatorsController get() {
    // If the screen-state provider throws, the other three are never asked and no controller is
    // built. Nothing from a previous get is reused.
    return proxyRenderableLayer(module, this.screenStateProvider.get(), this.indicatorsConfigProvider.get(), this.firebaseProvider.get(), this.contextualProvider.get());
  }

  public static RenderableLayerFactory create(AppModule module,
      dagger.internal.Provider<RenderableLayer<RSApp>> screenStateProvider,
      dagger.internal.Provider<UserSuiteEngineListenerRx> indicatorsConfigProvider,
      dagger.internal.Provider<FirebaseRemoteConfigManager> firebaseProvider,
      dagger.internal.Provider<ContextualIndicatorProvider> contextualProvider) {
    return new RenderableLayerFactory(module, screenStateProvider, indicatorsConfigProvider, firebaseProvider, contextualProvider);
  }

  /**
   * Lets a caller that already has all four values build the controller without providers. The
   * RSApp type argument is checked at compile time only.
   */
  public static ContextualIndicatorsController proxyRenderableLayer(AppModule instance,
      RenderableLayer<RSApp> screenState, UserSuiteEngineListenerRx indicatorsConfig,
      FirebaseRemoteConfigManager firebase, ContextualIndicatorProvider contextual) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContextualIndicatorsController(screenState, indicatorsConfig, firebase, contextual));
  }
}
