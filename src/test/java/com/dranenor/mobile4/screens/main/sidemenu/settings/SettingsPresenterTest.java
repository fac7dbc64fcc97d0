/*
 * Exercises SettingsPresenter2 over an in-file Interactor that returns fixed settings with
 * purchasing supported. One restore fails and a later restore succeeds, depending on a flag the
 * test flips between the calls. Events are read right after the calls without idling any looper,
 * so the test depends on the presenter delivering them synchronously. After the four expected
 * events, onDestroy must complete both the events stream and the loading stream.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.speedtest.purchase.PurchaseInitiator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings page's presenter (the one SettingsModule binds): loading, the unit tabs and restoring
 * purchases, over an interactor whose stored settings say purchasing is supported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsPresenterTest {

    /** Restoring finds the ad-free purchase only when restoreFinds is set; otherwise it fails. */
    private static final class Interactor implements SettingsInteractor {
        /**
         * Flipped by the test between the two restorePurchases calls to choose failure or success.
         */
        boolean restoreFinds;
        /**
         * Set by a successful restore and read by the next userSettings call, so a reload after
         * that restore reports userRemovedAds true.
         */
        boolean adFreeBought;

        @Override
        public Single<UserSettings> userSettings() {
            // fromCallable builds the settings at subscription time, so the current value of
            // adFreeBought is used each time.
            return Single.fromCallable(() -> UserSettings.builder()
                    .speedUnits(1).megabitsScaleId(1).kilobytesScaleId(1).megabytesScaleId(1)
                    .userType("consumer").customerId(null).adsSupported(true)
                    .purchasingSupported(true).userRemovedAds(adFreeBought).build());
        }

        @Override
        public Completable restorePurchases() {
            // On success, restoring marks the ad-free purchase as bought. On failure, it ends with
            // an IOException.
            return restoreFinds
                    ? Completable.fromAction(() -> adFreeBought = true)
                    : Completable.error(new IOException("no purchase on this account"));
        }

        @Override public Observable<SignInState> accountSignInEvents() { return Observable.never(); }
        @Override public Observable<Boolean> accountChanges() { return Observable.never(); }
        @Override public Single<PurchaseInitiator> purchaseInitiator() { return Single.never(); }
        /**
         * The unit selection reported is always 1.
         */
        @Override public Single<Integer> unitSelections() { return Single.just(1); }
        @Override public Completable setUnitPreference(int preference) { return Completable.complete(); }
        @Override public Completable setPrimaryUnit(int value) { return Completable.complete(); }
        @Override public Completable setSecondaryUnit(int value) { return Completable.complete(); }
        @Override public Completable setTertiaryUnit(int value) { return Completable.complete(); }
        @Override public Completable setBackgroundTesting(boolean enable) { return Completable.complete(); }
        @Override public void acknowledgeNotice() { }
        /**
         * Never completes.
         */
        @Override public Completable pushAndRegisterBackNavInterest(String tag, boolean remove) { return Completable.never(); }
        @Override public Single<String> requestBackNav() { return Single.never(); }
    }

    @Test
    public void unitTabsAndRestoreReachTheEvents() {
        Interactor interactor = new Interactor();
        SettingsPresenter presenter = new SettingsPresenter2(interactor);
        // Subscribed before onStart, so the first load's event is captured.
        TestObserver<UserSettingsEvent> events = presenter.settingsEvents().test();
        TestObserver<Boolean> loading = presenter.loadingStates().test();

        presenter.onStart();
        presenter.selectSecondaryUnit();
        presenter.restorePurchases();
        interactor.restoreFinds = true;
        // The second restore runs with restoreFinds set, so it succeeds.
        presenter.restorePurchases();

        List<UserSettingsEvent> shown = events.values();
        // Indices 0 to 3 are read as the first load, the secondary-unit tab, the failed restore
        // and the successful restore.
        assertEquals(4, shown.size());
        // the first load shows the page's own list and offers ad-free (not bought, purchasable)
        assertEquals(0, shown.get(0).getTabIndex());
        assertTrue(shown.get(0).shouldShowNotice());
        // Selecting the secondary unit gives tab index 2.
        assertEquals(2, shown.get(1).getTabIndex());
        // a restore that finds nothing asks for troubleshooting; one that finds the purchase does not
        assertTrue(shown.get(2).getShowPurchaseTroubleshooting());
        assertFalse(shown.get(3).getShowPurchaseTroubleshooting());
        // After the successful restore userRemovedAds is true, so the ad-free notice is no longer
        // offered.
        assertFalse(shown.get(3).shouldShowNotice());
        // The last loading value is false: loading has ended after the final restore.
        assertEquals(Boolean.FALSE, loading.values().get(loading.values().size() - 1));

        // Destroying the presenter completes both streams, which the next two lines check.
        presenter.onDestroy();
        events.assertComplete();
        loading.assertComplete();
    }
}
