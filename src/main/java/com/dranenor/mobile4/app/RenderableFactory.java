package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.personalBest.PersonalBestManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestSource;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.PersonalBestIndicatorsUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wires the PersonalBestIndicatorsUpdater to the main screen's renderable layer, the
 * AppDispatcher, remote config and both personal best sources.
 */
public final class RenderableFactory implements Factory {
  private final AppModule component;

  /**
   * The provider must yield a RenderableLayer of RSApp specifically, not any renderable
   * layer.
   */
  private final Provider<RenderableLayer<RSApp>> screenStateProvider;

  private final Provider<AppDispatcher> contextualProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseProvider;

  private final Provider<PersonalBestManager> personalBestProvider;

  private final Provider<PersonalBestSource> personalBestResultProvider;

  private RenderableFactory(
      AppModule component,
      Provider<RenderableLayer<RSApp>> screenStateProvider,
      Provider<AppDispatcher> contextualProvider,
      Provider<FirebaseRemoteConfigManager> firebaseProvider,
      Provider<PersonalBestManager> personalBestProvider,
      Provider<PersonalBestSource> personalBestResultProvider) {
    this.component = component;
    this.screenStateProvider = screenStateProvider;
    this.contextualProvider = contextualProvider;
    this.firebaseProvider = firebaseProvider;
    this.personalBestProvider = personalBestProvider;
    this.personalBestResultProvider = personalBestResultProvider;
  }

  /**
   * Each call resolves all five providers again, so the updater receives whatever instances their
   * scopes hand out at that moment.
   */
  @Override
  public PersonalBestIndicatorsUpdater get() {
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
      Provider<AppDispatcher> contextualProvider,
      Provider<FirebaseRemoteConfigManager> firebaseProvider,
      Provider<PersonalBestManager> personalBestProvider,
      Provider<PersonalBestSource> personalBestResultProvider) {
    return new RenderableFactory(
        component,
        screenStateProvider,
        contextualProvider,
        firebaseProvider,
        personalBestProvider,
        personalBestResultProvider);
  }

  /**
   * PersonalBestManager and PersonalBestSource are distinct types. The compiler therefore rejects
   * a swap of the last two arguments, unlike the same-typed slots in other factories.
   */
  public static PersonalBestIndicatorsUpdater provideRenderable(
      AppModule instance,
      RenderableLayer<RSApp> screenState,
      AppDispatcher dispatcher,
      FirebaseRemoteConfigManager remoteConfigManager,
      PersonalBestManager personalBestManager,
      PersonalBestSource personalBestResultsRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePersonalBestIndicatorsUpdater(
            screenState,
            dispatcher,
            remoteConfigManager,
            personalBestManager,
            personalBestResultsRepository));
  }
}
