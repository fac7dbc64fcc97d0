/*
 * Builds the PremiumProductsUserIntents through PremiumProductsModule.providePremiumScreen from a
 * Context, a PurchaseDataSource, a PremiumProductsAnalytics, the SideMenuView and a
 * CustomTabOpener. create keeps the module and the five providers. get reads each provider once
 * per call, in argument order, and delegates to the static proxy, which rejects a null result.
 * PremiumMembersInjector also writes the same SideMenuView and CustomTabOpener types straight into
 * the fragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts;

import android.content.Context;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.views.CustomTabOpener;
import com.dranenor.speedtest.purchase.PurchaseDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PremiumScreenFactory implements Factory<PremiumProductsUserIntents> {
    private final PremiumProductsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PurchaseDataSource> purchaseProvider;
    /**
     * Supplies the PremiumProductsAnalytics passed third; the field name does not match its type.
     */
    private final Provider<PremiumProductsAnalytics> signInProvider;
    private final Provider<SideMenuView> menuProvider;
    /**
     * Supplies the CustomTabOpener, the last argument to providePremiumScreen.
     */
    private final Provider<CustomTabOpener> viewProvider;

    private PremiumScreenFactory(PremiumProductsModule module, Provider<Context> contextProvider, Provider<PurchaseDataSource> purchaseProvider, Provider<PremiumProductsAnalytics> signInProvider, Provider<SideMenuView> menuProvider, Provider<CustomTabOpener> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.purchaseProvider = purchaseProvider;
        this.signInProvider = signInProvider;
        this.menuProvider = menuProvider;
        this.viewProvider = viewProvider;
    }

    public static PremiumScreenFactory create(PremiumProductsModule module, Provider<Context> contextProvider, Provider<PurchaseDataSource> purchaseProvider, Provider<PremiumProductsAnalytics> signInProvider, Provider<SideMenuView> menuProvider, Provider<CustomTabOpener> viewProvider) {
        return new PremiumScreenFactory(module, contextProvider, purchaseProvider, signInProvider, menuProvider, viewProvider);
    }

    public static PremiumProductsUserIntents proxyProvideScreen(PremiumProductsModule instance, Context context, PurchaseDataSource premiumPurchaseManager, PremiumProductsAnalytics analytics, SideMenuView sideMenu, CustomTabOpener tabOpener) {
        // checkNotNullFromProvides turns a null from providePremiumScreen into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePremiumScreen(context, premiumPurchaseManager, analytics, sideMenu, tabOpener));
    }

    @Override
    public PremiumProductsUserIntents get() {
        // No instance is kept between calls, so each get runs providePremiumScreen again with
        // freshly read provider values.
        return proxyProvideScreen(module, contextProvider.get(), purchaseProvider.get(), signInProvider.get(), menuProvider.get(), viewProvider.get());
    }
}
