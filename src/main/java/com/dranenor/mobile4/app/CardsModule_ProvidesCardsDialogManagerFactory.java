/*
 * Supplies the CardsDialogManager type by asking a CardsModule to expose a CardsDialogManagerImpl
 * under it. get() resolves the implementation from a provider and calls the static
 * providesCardsDialogManager, which makes the module call and checks the result for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.personalBest.CardsDialogManager;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesCardsDialogManagerFactory implements Factory<CardsDialogManager> {
  private final CardsModule module;

  /**
   * Same input type as CardsModule_ProvidesCardsDialogManagerDelegateFactory takes. The two views
   * share one implementation object only if both factories receive providers that return the same
   * instance.
   */
  private final Provider<CardsDialogManagerImpl> dialogManagerImplProvider;

  public CardsModule_ProvidesCardsDialogManagerFactory(CardsModule module,
      Provider<CardsDialogManagerImpl> dialogManagerImplProvider) {
    this.module = module;
    this.dialogManagerImplProvider = dialogManagerImplProvider;
  }

  @Override
  public CardsDialogManager get() {
    // The implementation is requested anew on each get().
    return providesCardsDialogManager(module, dialogManagerImplProvider.get());
  }

  public static CardsModule_ProvidesCardsDialogManagerFactory create(CardsModule module,
      Provider<CardsDialogManagerImpl> dialogManagerImplProvider) {
    return new CardsModule_ProvidesCardsDialogManagerFactory(module, dialogManagerImplProvider);
  }

  public static CardsDialogManager providesCardsDialogManager(CardsModule instance,
      CardsDialogManagerImpl dialogManagerImpl) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCardsDialogManager(dialogManagerImpl));
  }
}
