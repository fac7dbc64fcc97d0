/*
 * Supplies four scoped objects for the settings screen: the settings interactor, a presenter built
 * on that interactor, a PurchaseActivityListener and a PurchaseManagerActivityWrapper. The last
 * two are tied to the current Activity. provideSettings is the only method that adapts its inputs;
 * the other three pass their arguments straight to a constructor.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import android.app.Activity;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.PurchaseActivityListener;
import com.dranenor.mobile4.screens.main.PurchaseManagerActivityWrapper;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.Module;

@Module
public class SettingsModule {

    /**
     * The AdsStore slot takes a new AdsManagerPrefs wrapping adController. The ConsentStore slot
     * takes purchaseSource. This differs from the stores that SettingsModelFactory injects
     * directly.
     */
    @Scoped
    SettingsInteractor provideSettings(
            UserPrefs appStateStore,
            UserPrefs.PurchaseManagerPrefs purchaseSource,
            AdsManager adController,
            BGReportManagerUserPrefs speedScaleStore,
            PurchaseDataSource purchaseManager,
            PurchaseManager purchaseService,
            Navigator navigator,
            SideMenuAnalyticsManager sideMenuActions,
            ConsentManager consentManager,
            AccountSignInManager accountSignInManager
    ) {
        // Every call creates its own UserPrefs.AdsManagerPrefs around adController. The remaining
        // arguments follow the SettingsModel constructor order, with purchaseSource in the third
        // slot.
        return new SettingsModel(appStateStore,
                new UserPrefs.AdsManagerPrefs(adController),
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
        // Returns a SettingsPresenter2 as the SettingsPresenter, built on whichever
        // SettingsInteractor is injected, such as the SettingsModel from provideSettings.
        return new SettingsPresenter2(model);
    }


    @Scoped
    PurchaseActivityListener provideRouter(
            Activity activity,
            PurchaseService purchaseService
    ) {
        // Combines the current Activity with a PurchaseService, a different type from the
        // PurchaseManager used by the next method.
        return new PurchaseActivityListener(activity, purchaseService);
    }

    @Scoped
    PurchaseManagerActivityWrapper providesPurchaseManagerActivityWrapper(Activity activity, PurchaseManager purchaseManager) {
        return new PurchaseManagerActivityWrapper(activity, purchaseManager);
    }
}
