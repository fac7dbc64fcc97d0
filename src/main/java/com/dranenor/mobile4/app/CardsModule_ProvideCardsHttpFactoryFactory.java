/*
 * Supplies a CardsHttpClientFactory from an argument-free CardsModule method. get() forwards to
 * the static provideCardsHttpFactory, which calls the module and throws NullPointerException on a
 * null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.httpClient.CardsHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsModule_ProvideCardsHttpFactoryFactory implements Factory<CardsHttpClientFactory> {
  private final CardsModule module;

  public CardsModule_ProvideCardsHttpFactoryFactory(CardsModule module) {
    this.module = module;
  }

  @Override
  public CardsHttpClientFactory get() {
    return provideCardsHttpFactory(module);
  }

  public static CardsModule_ProvideCardsHttpFactoryFactory create(CardsModule module) {
    return new CardsModule_ProvideCardsHttpFactoryFactory(module);
  }

  public static CardsHttpClientFactory provideCardsHttpFactory(CardsModule instance) {
    // Each get() calls the module method again; whether that yields a fresh client factory is up
    // to the module.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCardsHttpFactory());
  }
}
