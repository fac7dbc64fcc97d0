/*
 * Supplies a UserPrefsAdapterDelegate made by CardsModule.providesUserPrefsAdapterDelegate from a
 * UserPrefs instance. get() fetches the UserPrefs and routes the call through the static
 * provideCardsAdapter.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.UserPrefsAdapterDelegate;
import com.dranenor.mobile4.app.data.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Uses CardsModule to turn an AppStateStore into a UserPrefsAdapterDelegate. The store is
 * fetched again on every get().
 */
public final class CardsAdapterFactory implements Factory<UserPrefsAdapterDelegate> {
  private final CardsModule module;

  /**
   * cardsProvider yields the UserPrefs input, the only dependency fetched per get().
   */
  private final Provider<UserPrefs> cardsProvider;

  private CardsAdapterFactory(CardsModule module, Provider<UserPrefs> cardsProvider) {
    this.module = module;
    this.cardsProvider = cardsProvider;
  }

  @Override
  public UserPrefsAdapterDelegate get() {
    return provideCardsAdapter(module, cardsProvider.get());
  }

  public static CardsAdapterFactory create(CardsModule module,
      Provider<UserPrefs> cardsProvider) {
    // Only stores its arguments, so no provider is called until get().
    return new CardsAdapterFactory(module, cardsProvider);
  }

  public static UserPrefsAdapterDelegate provideCardsAdapter(CardsModule instance,
      UserPrefs settings) {
    // A null delegate from the module makes checkNotNullFromProvides throw NullPointerException
    // rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPrefsAdapterDelegate(settings));
  }
}
