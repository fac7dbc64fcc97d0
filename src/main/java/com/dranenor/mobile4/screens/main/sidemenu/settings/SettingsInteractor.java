/*
 * Declares the data operations the settings presenter uses. These are streams of account and
 * sign-in changes that trigger reloads; one-shot reads of the settings, the purchase initiator and
 * the current unit selection; and Completable writes for unit choices, background testing and
 * restoring purchases. acknowledgeNotice is the only synchronous call.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.mobile4.app.interactor.NavInteractor;
import com.dranenor.speedtest.purchase.PurchaseInitiator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SettingsInteractor extends NavInteractor {

    Observable<SignInState> accountSignInEvents();

    /**
     * @return an observable that emits an event every time account changes
     */
    Observable<Boolean> accountChanges();

    Single<UserSettings> userSettings();

    Single<PurchaseInitiator> purchaseInitiator();

    Single<Integer> unitSelections();

    Completable setUnitPreference(int preferenceByTabPosition);

    Completable setPrimaryUnit(int value);

    Completable setSecondaryUnit(int value);

    Completable setTertiaryUnit(int value);

    Completable setBackgroundTesting(boolean enableTesting);

    void acknowledgeNotice();

    Completable restorePurchases();
}
