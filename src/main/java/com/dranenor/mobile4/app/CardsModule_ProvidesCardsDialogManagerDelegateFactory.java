/*
 * Supplies the CardsDialogManagerDelegate type by asking a CardsModule to expose a
 * CardsDialogManagerImpl under it. get() resolves the implementation and calls the static
 * providesCardsDialogManagerDelegate, which invokes the module and rejects a null result.
 * CardsModule_ProvidesCardsDialogManagerFactory takes the same implementation type as its input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesCardsDialogManagerDelegateFactory implements Factory<CardsDialogManagerDelegate> {
  private final CardsModule module;

  private final Provider<CardsDialogManagerImpl> dialogManagerImplProvider;

  public CardsModule_ProvidesCardsDialogManagerDelegateFactory(CardsModule module,
      Provider<CardsDialogManagerImpl> dialogManagerImplProvider) {
    this.module = module;
    this.dialogManagerImplProvider = dialogManagerImplProvider;
  }

  @Override
  public CardsDialogManagerDelegate get() {
    // The implementation comes from this factory's own provider on each call. It is the same
    // object the dialog manager factory receives only if that provider is scoped to return one
    // instance.
    return providesCardsDialogManagerDelegate(module, dialogManagerImplProvider.get());
  }

  public static CardsModule_ProvidesCardsDialogManagerDelegateFactory create(CardsModule module,
      Provider<CardsDialogManagerImpl> dialogManagerImplProvider) {
    return new CardsModule_ProvidesCardsDialogManagerDelegateFactory(module, dialogManagerImplProvider);
  }

  public static CardsDialogManagerDelegate providesCardsDialogManagerDelegate(CardsModule instance,
      CardsDialogManagerImpl dialogManagerImpl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCardsDialogManagerDelegate(dialogManagerImpl));
  }
}
