/*
 * Assembles a PersonalBestRLAdapter from five inputs: a RenderableLayer of RSApp, a
 * UserSuiteEngineListenerRx, a FirebaseRemoteConfigManager, a CardsDialogManagerDelegate and a
 * PersonalBestResultManager. Each input has its own Provider, which is stored at construction and
 * resolved only when get() runs. get() fetches all five and passes them, in that order, to
 * AppModule.providesPersonalBestRLAdapter through the static method. The static method rejects a
 * null adapter.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.PersonalBestRLAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPersonalBestRLAdapterFactory implements Factory {
  private final AppModule module;

  /**
   * get() casts this provider's value to the raw RenderableLayer type, which Java accepts for the
   * RenderableLayer<RSApp> parameter through an unchecked conversion.
   */
  private final Provider renderableLayerProvider;

  private final Provider userSuiteEngineListenerRxProvider;

  private final Provider firebaseRemoteConfigManagerProvider;

  private final Provider dialogManagerDelegateProvider;

  private final Provider personalBestResultManagerProvider;

  /**
   * The providers are raw, so swapping two of them in this constructor or in create() would still
   * compile but would feed the wrong object to a cast in get(); the argument order must match the
   * field assignments.
   */
  public AppModule_ProvidesPersonalBestRLAdapterFactory(AppModule module,
      Provider renderableLayerProvider, Provider userSuiteEngineListenerRxProvider,
      Provider firebaseRemoteConfigManagerProvider, Provider dialogManagerDelegateProvider,
      Provider personalBestResultManagerProvider) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
    this.userSuiteEngineListenerRxProvider = userSuiteEngineListenerRxProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.dialogManagerDelegateProvider = dialogManagerDelegateProvider;
    this.personalBestResultManagerProvider = personalBestResultManagerProvider;
  }

  public static AppModule_ProvidesPersonalBestRLAdapterFactory create(AppModule module,
      Provider renderableLayerProvider, Provider userSuiteEngineListenerRxProvider,
      Provider firebaseRemoteConfigManagerProvider, Provider dialogManagerDelegateProvider,
      Provider personalBestResultManagerProvider) {
    return new AppModule_ProvidesPersonalBestRLAdapterFactory(module, renderableLayerProvider, userSuiteEngineListenerRxProvider, firebaseRemoteConfigManagerProvider, dialogManagerDelegateProvider, personalBestResultManagerProvider);
  }

  /**
   * Callers that already hold all five dependencies can call this method directly and skip the
   * providers entirely.
   */
  public static PersonalBestRLAdapter providesPersonalBestRLAdapter(AppModule module,
      RenderableLayer<RSApp> renderableLayer, UserSuiteEngineListenerRx userSuiteEngineListenerRx,
      FirebaseRemoteConfigManager firebaseRemoteConfigManager,
      CardsDialogManagerDelegate dialogManagerDelegate,
      PersonalBestResultManager personalBestResultManager) {
    return Preconditions.checkNotNullFromProvides(module.providesPersonalBestRLAdapter(renderableLayer, userSuiteEngineListenerRx, firebaseRemoteConfigManager, dialogManagerDelegate, personalBestResultManager));
  }

  @Override
  public PersonalBestRLAdapter get() {
    // Providers are queried left to right, from the renderable layer to the result manager; if one
    // of them throws or a cast fails with ClassCastException, the later providers are not called.
    return providesPersonalBestRLAdapter(module, (RenderableLayer) renderableLayerProvider.get(), (UserSuiteEngineListenerRx) userSuiteEngineListenerRxProvider.get(), (FirebaseRemoteConfigManager) firebaseRemoteConfigManagerProvider.get(), (CardsDialogManagerDelegate) dialogManagerDelegateProvider.get(), (PersonalBestResultManager) personalBestResultManagerProvider.get());
  }
}
