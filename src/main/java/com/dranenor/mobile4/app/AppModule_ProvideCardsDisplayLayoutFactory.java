/*
 * Dagger factory that supplies CardsDisplayLayout by passing a Context from contextProvider to the
 * module's provideCardsDisplayLayout. The static method lets callers with a Context in hand use
 * the same path. A null from the module raises an exception instead of being returned.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.commoncardsframework.mainview.CardsDisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideCardsDisplayLayoutFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvideCardsDisplayLayoutFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideCardsDisplayLayoutFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideCardsDisplayLayoutFactory(module, contextProvider);
  }

  public static CardsDisplayLayout provideCardsDisplayLayout(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardsDisplayLayout(context));
  }

  @Override
  public CardsDisplayLayout get() {
    // The raw provider's value is cast to Context, and it is fetched anew on every get.
    return provideCardsDisplayLayout(module, (Context) contextProvider.get());
  }
}
