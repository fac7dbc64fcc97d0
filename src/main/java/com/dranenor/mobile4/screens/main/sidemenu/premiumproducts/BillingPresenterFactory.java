/*
 * Builds a PremiumProductsInteractor for Dagger by passing one PurchaseDataSource, one
 * BillingClient, one AccountSignInManager and one DDSubscriptionRepository to
 * PremiumProductsModule.provideBillingPresenter. create stores the module and the four providers.
 * Each get call pulls one value from every provider and routes them through the static proxy
 * method. That interactor type is what PremiumProductsFactory asks for through its own provider.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts;

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository;
import com.dranenor.speedtest.purchase.BillingClient;
import com.dranenor.speedtest.purchase.PurchaseDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BillingPresenterFactory implements Factory<PremiumProductsInteractor> {
    private final PremiumProductsModule module;
    /**
     * Despite its name, this supplies the PurchaseDataSource, which is passed as the first module
     * argument; purchaseProvider below supplies the BillingClient.
     */
    private final Provider<PurchaseDataSource> billingProvider;
    private final Provider<BillingClient> purchaseProvider;
    private final Provider<AccountSignInManager> signInProvider;
    private final Provider<DDSubscriptionRepository> downdetectorProvider;

    private BillingPresenterFactory(PremiumProductsModule module, Provider<PurchaseDataSource> billingProvider, Provider<BillingClient> purchaseProvider, Provider<AccountSignInManager> signInProvider, Provider<DDSubscriptionRepository> downdetectorProvider) {
        this.module = module;
        this.billingProvider = billingProvider;
        this.purchaseProvider = purchaseProvider;
        this.signInProvider = signInProvider;
        this.downdetectorProvider = downdetectorProvider;
    }

    public static BillingPresenterFactory create(PremiumProductsModule module, Provider<PurchaseDataSource> billingProvider, Provider<BillingClient> purchaseProvider, Provider<AccountSignInManager> signInProvider, Provider<DDSubscriptionRepository> downdetectorProvider) {
        return new BillingPresenterFactory(module, billingProvider, purchaseProvider, signInProvider, downdetectorProvider);
    }

    /**
     * Callable without a factory instance, given the module and four ready values;
     * checkNotNullFromProvides throws a NullPointerException when provideBillingPresenter returns
     * null, so a null never leaves this method.
     */
    public static PremiumProductsInteractor proxyProvideBillingPresenter(PremiumProductsModule instance, PurchaseDataSource dataSource, BillingClient client, AccountSignInManager accountSignInManager, DDSubscriptionRepository downdetectorRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideBillingPresenter(dataSource, client, accountSignInManager, downdetectorRepository));
    }

    @Override
    public PremiumProductsInteractor get() {
        // Nothing is cached here, so every get call invokes the module again; any sharing of one
        // interactor has to come from outside this class.
        return proxyProvideBillingPresenter(module, billingProvider.get(), purchaseProvider.get(), signInProvider.get(), downdetectorProvider.get());
    }
}
