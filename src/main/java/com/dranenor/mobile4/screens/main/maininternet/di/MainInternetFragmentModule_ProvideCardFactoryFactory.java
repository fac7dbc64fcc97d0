package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.mobile4.screens.main.maininternet.cards.CardFactory;

/**
 * Has no dependency other than the module. Both get() and the static method call the module, and
 * the result passes through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class MainInternetFragmentModule_ProvideCardFactoryFactory implements dagger.internal.Factory {
  private final MainInternetFragmentModule module;

  public MainInternetFragmentModule_ProvideCardFactoryFactory(MainInternetFragmentModule module) {
    this.module = module;
  }

  @Override
  public CardFactory get() {
    return provideCardFactory(module);
  }

  public static MainInternetFragmentModule_ProvideCardFactoryFactory create(MainInternetFragmentModule module) {
    return new MainInternetFragmentModule_ProvideCardFactoryFactory(module);
  }

  public static CardFactory provideCardFactory(MainInternetFragmentModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardFactory());
  }
}
