/*
 * Dagger factory for the PersonalBestIndicatorsUpdater. create captures the AppModule and five
 * providers. Each get() draws a fresh value from every provider and routes them through the static
 * provideRenderable, which calls the module's providePersonalBestIndicatorsUpdater and refuses a
 * null result. The factory holds no other state, so one instance can serve repeated get() calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.PersonalBestIndicatorsUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wires the PersonalBestIndicatorsUpdater to the main screen's renderable layer, the
 * UserSuiteEngineListenerRx, remote config and both personal best sources.
 */
public final class RenderableFactory implements Factory {
  /**
   * Module that performs the construction in provideRenderable.
   */
  private final AppModule component;

  /**
   * The provider must yield a RenderableLayer of RSApp specifically, not any renderable
   * layer.
   */
  private final Provider<RenderableLayer<RSApp>> screenStateProvider;

  /**
   * Supplies the value passed to provideRenderable as the dispatcher argument.
   */
  private final Provider<UserSuiteEngineListenerRx> contextualProvider;

  /**
   * Supplies the remote config manager handed to the updater.
   */
  private final Provider<FirebaseRemoteConfigManager> firebaseProvider;

  /**
   * Supplies the CardsDialogManagerDelegate that becomes personalBestManager in provideRenderable.
   */
  private final Provider<CardsDialogManagerDelegate> personalBestProvider;

  /**
   * Supplies the PersonalBestResultManager that becomes personalBestResultsRepository in
   * provideRenderable.
   */
  private final Provider<PersonalBestResultManager> personalBestResultProvider;

  /**
   * Private; callers go through create, which forwards its arguments in the same order.
   */
  private RenderableFactory(
      AppModule component,
      Provider<RenderableLayer<RSApp>> screenStateProvider,
      Provider<UserSuiteEngineListenerRx> contextualProvider,
      Provider<FirebaseRemoteConfigManager> firebaseProvider,
      Provider<CardsDialogManagerDelegate> personalBestProvider,
      Provider<PersonalBestResultManager> personalBestResultProvider) {
    this.component = component;
    this.screenStateProvider = screenStateProvider;
    this.contextualProvider = contextualProvider;
    this.firebaseProvider = firebaseProvider;
    this.personalBestProvider = personalBestProvider;
    this.personalBestResultProvider = personalBestResultProvider;
  }

  @Override
  public PersonalBestIndicatorsUpdater get() {
    // Arguments are evaluated left to right, so the screen-state provider is queried first and the
    // result manager last. If a provider throws, the later ones are not asked.
    return provideRenderable(
        component,
        screenStateProvider.get(),
        contextualProvider.get(),
        firebaseProvider.get(),
        personalBestProvider.get(),
        personalBestResultProvider.get());
  }

  public static RenderableFactory create(
      AppModule component,
      Provider<RenderableLayer<RSApp>> screenStateProvider,
      Provider<UserSuiteEngineListenerRx> contextualProvider,
      Provider<FirebaseRemoteConfigManager> firebaseProvider,
      Provider<CardsDialogManagerDelegate> personalBestProvider,
      Provider<PersonalBestResultManager> personalBestResultProvider) {
    return new RenderableFactory(
        component,
        screenStateProvider,
        contextualProvider,
        firebaseProvider,
        personalBestProvider,
        personalBestResultProvider);
  }

  /**
   * CardsDialogManagerDelegate and PersonalBestResultManager are distinct types. The compiler therefore rejects
   * a swap of the last two arguments, unlike the same-typed slots in other factories.
   */
  public static PersonalBestIndicatorsUpdater provideRenderable(
      AppModule instance,
      RenderableLayer<RSApp> screenState,
      UserSuiteEngineListenerRx dispatcher,
      FirebaseRemoteConfigManager remoteConfigManager,
      CardsDialogManagerDelegate personalBestManager,
      PersonalBestResultManager personalBestResultsRepository) {
    // The module builds the updater. checkNotNullFromProvides turns a null from the module into a
    // NullPointerException here rather than later in a caller.
    return Preconditions.checkNotNullFromProvides(
        instance.providePersonalBestIndicatorsUpdater(
            screenState,
            dispatcher,
            remoteConfigManager,
            personalBestManager,
            personalBestResultsRepository));
  }
}
