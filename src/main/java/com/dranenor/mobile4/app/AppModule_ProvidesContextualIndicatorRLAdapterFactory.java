/*
 * Assembles a ContextualIndicatorRLAdapter from four dependencies: a RenderableLayer parameterised
 * on RSApp, a UserSuiteEngineListenerRx, a FirebaseRemoteConfigManager and NetworkScores. The
 * providers are stored at construction and resolved in that order each time get runs. They are
 * then handed, with the module, to the static helper, which calls AppModule and rejects a null
 * result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.contextualindicators.NetworkScores;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.ContextualIndicatorRLAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesContextualIndicatorRLAdapterFactory implements Factory<ContextualIndicatorRLAdapter> {
  private final AppModule module;

  /**
   * Dagger treats the generic argument as part of the binding key, so only a provider for
   * RenderableLayer of RSApp fits here. A layer with another type argument is a separate binding.
   */
  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  private final Provider<UserSuiteEngineListenerRx> userSuiteEngineListenerRxProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<NetworkScores> networkScoresProvider;

  public AppModule_ProvidesContextualIndicatorRLAdapterFactory(AppModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<UserSuiteEngineListenerRx> userSuiteEngineListenerRxProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<NetworkScores> networkScoresProvider) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
    this.userSuiteEngineListenerRxProvider = userSuiteEngineListenerRxProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.networkScoresProvider = networkScoresProvider;
  }

  /**
   * Each call resolves all four providers before the module runs. An exception from any of them
   * stops construction of the adapter.
   */
  @Override
  public ContextualIndicatorRLAdapter get() {
    return providesContextualIndicatorRLAdapter(module, renderableLayerProvider.get(), userSuiteEngineListenerRxProvider.get(), firebaseRemoteConfigManagerProvider.get(), networkScoresProvider.get());
  }

  public static AppModule_ProvidesContextualIndicatorRLAdapterFactory create(AppModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<UserSuiteEngineListenerRx> userSuiteEngineListenerRxProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<NetworkScores> networkScoresProvider) {
    return new AppModule_ProvidesContextualIndicatorRLAdapterFactory(module, renderableLayerProvider, userSuiteEngineListenerRxProvider, firebaseRemoteConfigManagerProvider, networkScoresProvider);
  }

  /**
   * Static entry that skips the providers, so already-resolved values can be passed straight in. A
   * null from the module becomes a NullPointerException.
   */
  public static ContextualIndicatorRLAdapter providesContextualIndicatorRLAdapter(AppModule instance,
      RenderableLayer<RSApp> renderableLayer,
      UserSuiteEngineListenerRx userSuiteEngineListenerRx,
      FirebaseRemoteConfigManager firebaseRemoteConfigManager, NetworkScores networkScores) {
    return Preconditions.checkNotNullFromProvides(instance.providesContextualIndicatorRLAdapter(renderableLayer, userSuiteEngineListenerRx, firebaseRemoteConfigManager, networkScores));
  }
}
