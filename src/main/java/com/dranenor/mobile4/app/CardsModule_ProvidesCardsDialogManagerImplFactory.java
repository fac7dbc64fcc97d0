/*
 * Supplies a CardsDialogManagerImpl to the Dagger graph by calling the module's no-argument
 * provider method each time get() runs. Any caching is left to how the graph scopes this binding.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsModule_ProvidesCardsDialogManagerImplFactory implements Factory<CardsDialogManagerImpl> {
  private final CardsModule module;

  public CardsModule_ProvidesCardsDialogManagerImplFactory(CardsModule module) {
    this.module = module;
  }

  @Override
  public CardsDialogManagerImpl get() {
    return providesCardsDialogManagerImpl(module);
  }

  public static CardsModule_ProvidesCardsDialogManagerImplFactory create(CardsModule module) {
    return new CardsModule_ProvidesCardsDialogManagerImplFactory(module);
  }

  public static CardsDialogManagerImpl providesCardsDialogManagerImpl(CardsModule instance) {
    // Throws NullPointerException if the module method returns null, rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providesCardsDialogManagerImpl());
  }
}
