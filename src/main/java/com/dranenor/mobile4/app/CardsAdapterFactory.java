package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.UserPreferencesSource;
import com.dranenor.mobile4.app.data.AppStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Uses CardsModule to turn an AppStateStore into a UserPreferencesSource. The store is
 * fetched again on every get().
 */
public final class CardsAdapterFactory implements Factory<UserPreferencesSource> {
  private final CardsModule module;

  private final Provider<AppStateStore> cardsProvider;

  private CardsAdapterFactory(CardsModule module, Provider<AppStateStore> cardsProvider) {
    this.module = module;
    this.cardsProvider = cardsProvider;
  }

  @Override
  public UserPreferencesSource get() {
    return provideCardsAdapter(module, cardsProvider.get());
  }

  public static CardsAdapterFactory create(CardsModule module,
      Provider<AppStateStore> cardsProvider) {
    return new CardsAdapterFactory(module, cardsProvider);
  }

  /**
   * A null from provideUserPrefsDelegate becomes a NullPointerException here.
   */
  public static UserPreferencesSource provideCardsAdapter(CardsModule instance,
      AppStateStore settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPrefsDelegate(settings));
  }
}
