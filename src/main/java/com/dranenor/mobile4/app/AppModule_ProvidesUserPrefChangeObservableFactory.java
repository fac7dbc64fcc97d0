/*
 * Supplies the UserPrefsChange.Observable binding by resolving UserPrefs and handing them to
 * AppModule.providesUserPrefChangeObservable. Each get repeats both steps, so whether observers
 * share one observable depends on the binding's scope, not on this class.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.UserPrefsChange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUserPrefChangeObservableFactory implements Factory<UserPrefsChange.Observable> {
  private final AppModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public AppModule_ProvidesUserPrefChangeObservableFactory(AppModule module,
      Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserPrefsChange.Observable get() {
    return providesUserPrefChangeObservable(module, userPrefsProvider.get());
  }

  public static AppModule_ProvidesUserPrefChangeObservableFactory create(AppModule module,
      Provider<UserPrefs> userPrefsProvider) {
    return new AppModule_ProvidesUserPrefChangeObservableFactory(module, userPrefsProvider);
  }

  public static UserPrefsChange.Observable providesUserPrefChangeObservable(AppModule instance,
      UserPrefs userPrefs) {
    // A null observable from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPrefChangeObservable(userPrefs));
  }
}
