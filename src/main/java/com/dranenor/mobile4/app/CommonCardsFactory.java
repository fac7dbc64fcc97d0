/*
 * Creates the CardsDisplayLayout by passing the Context to AppModule.provideCardsDisplayLayout.
 * The Context Provider is resolved on each get().
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.commoncardsframework.mainview.CardsDisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for CardsDisplayLayout, built by AppModule.provideCommonCards from the Context.
 */
public final class CommonCardsFactory implements Factory<CardsDisplayLayout> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    private CommonCardsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * No layout is kept; each call builds from the module again.
     */
    @Override public CardsDisplayLayout get() {
        return provideCommonCards(module, contextProvider.get());
    }

    public static CommonCardsFactory create(AppModule module, Provider<Context> contextProvider) {
        return new CommonCardsFactory(module, contextProvider);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws a NullPointerException.
     */
    public static CardsDisplayLayout provideCommonCards(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideCardsDisplayLayout(context));
    }
}
