/*
 * Supplies a CardFactory to Dagger. Each get() calls the module's provideCardFactory again with no
 * caching, and a null result throws a NullPointerException.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.mobile4.screens.main.maininternet.cards.CardFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsFactory implements Factory<CardFactory> {
  private final MainInternetFragmentModule module;

  private CardsFactory(MainInternetFragmentModule module) {
    this.module = module;
  }

  public static CardsFactory create(MainInternetFragmentModule module) {
    return new CardsFactory(module);
  }

  /**
   * Static entry for callers without a factory instance; get() routes through it, so both paths
   * share the null check.
   */
  public static CardFactory provideCards(MainInternetFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardFactory());
  }

  @Override
  public CardFactory get() {
    return provideCards(module);
  }
}
