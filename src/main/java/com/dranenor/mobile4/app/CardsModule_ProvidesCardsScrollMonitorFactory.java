/*
 * Supplies a CardsScrollMonitor to the Dagger graph by calling CardsModule's no-argument provider
 * method on each get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsModule_ProvidesCardsScrollMonitorFactory implements Factory<CardsScrollMonitor> {
  private final CardsModule module;

  public CardsModule_ProvidesCardsScrollMonitorFactory(CardsModule module) {
    this.module = module;
  }

  @Override
  public CardsScrollMonitor get() {
    return providesCardsScrollMonitor(module);
  }

  /**
   * Equivalent to the constructor; both only keep the module for later get() calls.
   */
  public static CardsModule_ProvidesCardsScrollMonitorFactory create(CardsModule module) {
    return new CardsModule_ProvidesCardsScrollMonitorFactory(module);
  }

  public static CardsScrollMonitor providesCardsScrollMonitor(CardsModule instance) {
    // A null return from the module throws NullPointerException here, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesCardsScrollMonitor());
  }
}
