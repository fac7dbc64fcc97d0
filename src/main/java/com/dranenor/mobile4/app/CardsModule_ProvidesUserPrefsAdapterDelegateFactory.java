/*
 * Supplies a UserPrefsAdapterDelegate that CardsModule builds from the app's UserPrefs; the
 * user-prefs adapter factory then takes this delegate as its input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.UserPrefsAdapterDelegate;
import com.dranenor.mobile4.app.data.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesUserPrefsAdapterDelegateFactory implements Factory<UserPrefsAdapterDelegate> {
  private final CardsModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public CardsModule_ProvidesUserPrefsAdapterDelegateFactory(CardsModule module,
      Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserPrefsAdapterDelegate get() {
    // UserPrefs is fetched from its provider on every call, so whether delegates share one
    // UserPrefs depends on that provider's scope.
    return providesUserPrefsAdapterDelegate(module, userPrefsProvider.get());
  }

  public static CardsModule_ProvidesUserPrefsAdapterDelegateFactory create(CardsModule module,
      Provider<UserPrefs> userPrefsProvider) {
    return new CardsModule_ProvidesUserPrefsAdapterDelegateFactory(module, userPrefsProvider);
  }

  public static UserPrefsAdapterDelegate providesUserPrefsAdapterDelegate(CardsModule instance,
      UserPrefs userPrefs) {
    // A null delegate from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPrefsAdapterDelegate(userPrefs));
  }
}
