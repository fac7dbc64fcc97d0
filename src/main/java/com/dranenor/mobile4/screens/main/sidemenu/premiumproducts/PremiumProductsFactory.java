/*
 * Builds the PremiumProductsPresenterContract for Dagger by passing a PremiumProductsInteractor
 * and a PremiumProductsAnalytics to PremiumProductsModule.providePremiumProducts, reading both
 * providers on each get. The interactor is the type BillingPresenterFactory produces, and the
 * result is the type PremiumViewModelFactory consumes.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PremiumProductsFactory implements Factory<PremiumProductsPresenterContract> {
    private final PremiumProductsModule module;
    private final Provider<PremiumProductsInteractor> productsProvider;
    /**
     * Supplies PremiumProductsAnalytics, not a sign-in manager; it is the second argument to
     * providePremiumProducts.
     */
    private final Provider<PremiumProductsAnalytics> signInProvider;

    private PremiumProductsFactory(PremiumProductsModule module, Provider<PremiumProductsInteractor> productsProvider, Provider<PremiumProductsAnalytics> signInProvider) {
        this.module = module;
        this.productsProvider = productsProvider;
        this.signInProvider = signInProvider;
    }

    public static PremiumProductsFactory create(PremiumProductsModule module, Provider<PremiumProductsInteractor> productsProvider, Provider<PremiumProductsAnalytics> signInProvider) {
        return new PremiumProductsFactory(module, productsProvider, signInProvider);
    }

    public static PremiumProductsPresenterContract proxyProvidePremiumProducts(PremiumProductsModule instance, PremiumProductsInteractor interactor, PremiumProductsAnalytics analytics) {
        // Throws a NullPointerException if the module returns null, instead of handing the null
        // on.
        return Preconditions.checkNotNullFromProvides(instance.providePremiumProducts(interactor, analytics));
    }

    @Override
    public PremiumProductsPresenterContract get() {
        return proxyProvidePremiumProducts(module, productsProvider.get(), signInProvider.get());
    }
}
