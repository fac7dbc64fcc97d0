package com.dranenor.mobile4.screens.main.sidemenu.settings;

import io.reactivex.Observable;

/**
 * The settings page's presenter, as SettingsFragment calls it and SettingsPresenter2 implements it
 * (SettingsModule binds SettingsPresenter2). The view subscribes to settingsEvents() and
 * loadingStates() before onStart() loads the settings; onDestroy() ends both streams.
 */
public interface SettingsPresenter {

    Observable<UserSettingsEvent> settingsEvents();

    Observable<Boolean> loadingStates();

    void onStart();

    void onDestroy();

    void acknowledgeNotice();

    void selectPrimaryUnit();

    void selectSecondaryUnit();

    void selectTertiaryUnit();

    void setUnitValue(int unitId);

    void setUnitPreference(int preference);

    void setBackgroundTesting(boolean enabled);

    void showAdFreePurchase();

    void showSubscriptions();

    void purchaseAdFree();

    void restorePurchases();

    /**
     * The VPN generation's go-premium offer (SettingsPresenterImpl shows the VPN purchase dialog);
     * a presenter without the VPN feature offers nothing.
     */
    default void vpnGoPremiumRequested() {
    }
}
