/*
 * Builds the PremiumProductsViewModelFactory that PremiumMembersInjector places in the fragment,
 * by passing one PremiumProductsPresenterContract and one PremiumProductsUserIntents to
 * PremiumProductsModule.provideViewModel. It joins the output types of PremiumProductsFactory and
 * PremiumScreenFactory, and it reads both providers on each get.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PremiumViewModelFactory implements Factory<PremiumProductsViewModelFactory> {
    private final PremiumProductsModule module;
    private final Provider<PremiumProductsPresenterContract> productsProvider;
    /**
     * Supplies the PremiumProductsUserIntents, the second provideViewModel argument.
     */
    private final Provider<PremiumProductsUserIntents> presenterProvider;

    private PremiumViewModelFactory(PremiumProductsModule module, Provider<PremiumProductsPresenterContract> productsProvider, Provider<PremiumProductsUserIntents> presenterProvider) {
        this.module = module;
        this.productsProvider = productsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static PremiumViewModelFactory create(PremiumProductsModule module, Provider<PremiumProductsPresenterContract> productsProvider, Provider<PremiumProductsUserIntents> presenterProvider) {
        return new PremiumViewModelFactory(module, productsProvider, presenterProvider);
    }

    public static PremiumProductsViewModelFactory proxyProvideViewModel(PremiumProductsModule instance, PremiumProductsPresenterContract presenter, PremiumProductsUserIntents userIntents) {
        // A null from provideViewModel becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(presenter, userIntents));
    }

    @Override
    public PremiumProductsViewModelFactory get() {
        return proxyProvideViewModel(module, productsProvider.get(), presenterProvider.get());
    }
}
