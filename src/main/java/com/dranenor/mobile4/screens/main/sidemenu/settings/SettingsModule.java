package com.dranenor.mobile4.screens.main.sidemenu.settings;

import android.app.Activity;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.app.data.SpeedScaleStore;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.PurchaseActivityListener;
import com.dranenor.speedtest.ads.AdController;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.sidemenu.SideMenuActions;

import dagger.Module;

/**
 * Module for the side-menu settings screen.
 */
@Module
public class SettingsModule {

    /**
     * The AdsStore slot takes a new AdsEnabledSource wrapping adController. The ConsentStore slot
     * takes purchaseSource. This differs from the stores that SettingsModelFactory injects
     * directly.
     */
    @Scoped
    SettingsInteractor provideSettings(
            AppStateStore appStateStore,
            AppStateStore.PurchaseSource purchaseSource,
            AdController adController,
            SpeedScaleStore speedScaleStore,
            PurchaseDataSource purchaseManager,
            PurchaseService purchaseService,
            Navigator navigator,
            SideMenuActions sideMenuActions,
            ConsentManager consentManager,
            AccountSignInManager accountSignInManager
    ) {
        // A fresh AdsEnabledSource is made each time this provider runs.
        return new SettingsModel(appStateStore,
                new AppStateStore.AdsEnabledSource(adController),
                purchaseSource, speedScaleStore,
                purchaseManager,
                purchaseService,
                navigator,
                sideMenuActions,
                consentManager,
                accountSignInManager
        );
    }


    @Scoped
    SettingsPresenter providePresenter(SettingsInteractor model) {
        // Callers see the SettingsPresenter type, while the object is a SettingsPresenter2.
        return new SettingsPresenter2(model);
    }


    @Scoped
    PurchaseActivityListener provideRouter(
            Activity activity,
            PurchaseService purchaseService
    ) {
        return new PurchaseActivityListener(activity, purchaseService);
    }
}
