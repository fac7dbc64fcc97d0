/*
 * Supplies a UserPrefsAdapter that CardsModule wraps around a UserPrefsAdapterDelegate, the last
 * link of the chain from UserPrefs to delegate to adapter. get() resolves the delegate provider
 * and hands the delegate to the static provides method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter;
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesUserPrefsAdapterFactory implements Factory<UserPrefsAdapter> {
  private final CardsModule module;

  private final Provider<UserPrefsAdapterDelegate>
      userPrefsAdapterDelegateProvider;

  public CardsModule_ProvidesUserPrefsAdapterFactory(CardsModule module,
      Provider<UserPrefsAdapterDelegate> userPrefsAdapterDelegateProvider) {
    this.module = module;
    this.userPrefsAdapterDelegateProvider = userPrefsAdapterDelegateProvider;
  }

  @Override
  public UserPrefsAdapter get() {
    // A fresh delegate lookup happens on every call; this factory holds no instance between calls.
    return providesUserPrefsAdapter(module, userPrefsAdapterDelegateProvider.get());
  }

  public static CardsModule_ProvidesUserPrefsAdapterFactory create(CardsModule module,
      Provider<UserPrefsAdapterDelegate> userPrefsAdapterDelegateProvider) {
    return new CardsModule_ProvidesUserPrefsAdapterFactory(module, userPrefsAdapterDelegateProvider);
  }

  public static UserPrefsAdapter providesUserPrefsAdapter(CardsModule instance,
      UserPrefsAdapterDelegate userPrefsAdapterDelegate) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPrefsAdapter(userPrefsAdapterDelegate));
  }
}
