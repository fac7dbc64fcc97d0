/*
 * Presenter for a settings screen that turns interactor calls into two outgoing streams: a loading
 * flag and settings events. The emitters for both streams are captured when a view subscribes to
 * loadingStates and settingsEvents. Most actions read current settings, wrap them in a
 * UserSettingsEvent with one display flag set, and push it to the event emitter. Writes such as
 * unit or background-testing changes call fetchData when they complete. Subscriptions go into one
 * CompositeDisposable, which onDestroy clears before completing both emitters.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import android.app.Activity;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.framework.rx.AlarmingObserver;
import com.dranenor.framework.rx.AlarmingSingleObserver;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.speedtest.vpn.VpnAccount;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.TimeUnit;

class SettingsPresenterImpl implements SettingsPresenter {
    /**
     * Source of all settings data and side effects; every action below delegates to it.
     */
    private final SettingsInteractorImpl mInteractor;
    @VisibleForInnerAccess
    final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    @VisibleForInnerAccess
    ObservableEmitter<Boolean> mDataRefreshingEmitter;
    @VisibleForInnerAccess
    ObservableEmitter<UserSettingsEvent> mUserSettingsEventEmitter;

    /**
     * One observer instance is shared by every fetchData and innerNavigate call. Each subscription
     * adds its own disposable here, so unreadyForData disposes any fetch still in flight. The
     * refreshing flag goes true on subscribe and false after the event is pushed or the fetch fails.
     */
    private final SingleObserver<UserSettingsEvent> mUserSettingsSingleObserver = new SingleObserver<UserSettingsEvent>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDataRefreshingEmitter.onNext(true);
            mCompositeDisposable.add(d);
        }

        @Override
        public void onSuccess(UserSettingsEvent event) {
            mUserSettingsEventEmitter.onNext(event);
            mDataRefreshingEmitter.onNext(false);
        }

        @Override
        public void onError(Throwable e) {
            // A failed settings fetch pushes no event; the refreshing flag goes back to false.
            mDataRefreshingEmitter.onNext(false);
        }
    };

    public SettingsPresenterImpl(SettingsInteractorImpl interactor) {
        mInteractor = interactor;
    }

    /**
     * Stamps the fetched settings with uiId, then starts an event builder. The troubleshooting
     * flag is set only when uiId is not 1. It is true only if it was requested, purchasing is
     * supported and ads were not removed. Example: uiId 0, requested, supported, ads kept gives
     * true; uiId 1 never calls the setter.
     */
    private Single<UserSettingsEvent.Builder> fetchSettingsForEvent(int uiId, boolean showPurchaseTroubleshooting) {
        return mInteractor.userSettings()
                .map(userSettings -> userSettings.toBuilder().uiId(uiId).build())
                .flatMap(userSettings -> {
                    if (uiId != 1) {
                        return Single.just(
                                UserSettingsEvent.builder()
                                        .setShowPurchaseTroubleshooting(showPurchaseTroubleshooting && userSettings.purchasingSupported()
                                                && !userSettings.userRemovedAds())
                                        .setUserSettings(userSettings));
                    } else {
                        return Single.just(UserSettingsEvent.builder().setUserSettings(userSettings));
                    }
                });
    }

    /**
     * Builds the event with troubleshooting off and hands it to the shared observer, so the
     * loading flag toggles around the fetch.
     */
    private void innerNavigate(int uiId) {
        fetchSettingsForEvent(uiId, false)
                .map(UserSettingsEvent.Builder::build)
                .subscribe(mUserSettingsSingleObserver);
    }

    @Override
    public void setBackgroundTesting(boolean canTest) {
        // onErrorComplete turns a failed write into completion, so fetchData runs whether or not
        // the write succeeded.
        mCompositeDisposable.add(
                mInteractor.setBackgroundTesting(canTest)
                        .onErrorComplete()
                        .doOnComplete(() -> fetchData(false))
                        .subscribe());
    }

    public void deleteAccountConfirmationRequested() {
        innerNavigate(4);
    }

    @Override
    public void selectTertiaryUnit() {
        innerNavigate(3);
    }

    /**
     * Uses screen id 0; this is the only path that passes a caller-chosen troubleshooting value.
     * restorePurchases passes true on failure, while the other callers pass false.
     */
    @VisibleForInnerAccess
    void fetchData(boolean showPurchaseTroubleshooting) {
        fetchSettingsForEvent(0, showPurchaseTroubleshooting)
                .map(UserSettingsEvent.Builder::build).subscribe(mUserSettingsSingleObserver);
    }

    @Override
    public void selectSecondaryUnit() {
        innerNavigate(2);
    }

    public void initiateVpnPurchaseFlowRequested(Activity activity) {
        mInteractor.startVpnPremiumPurchaseFlow(activity);
        // Issued right after starting the flow, without waiting for the flow to finish.
        requestBackNav();
    }

    public void initiateVpnPurchaseFlowWhileConnectedRequested(Activity activity) {
        mCompositeDisposable.add(
                mInteractor.stopVpn()
                        .delay(2, TimeUnit.SECONDS) // Give vpn some time to disconnect before starting purchase flow
                        .andThen(Completable.fromAction(() -> mInteractor.startVpnPremiumPurchaseFlow(activity)))
                        .subscribe());
        // Not chained after the stop and delay above, so it does not wait for them.
        requestBackNav();
    }

    @Override
    public void showSubscriptions() {
        // Bypasses the shared observer, so the loading flag is left untouched; the event carries
        // the subscriptions display flag.
        mCompositeDisposable.add(
                mInteractor.userSettings()
                        .map(settings -> UserSettingsEvent.builder().setUserSettings(settings).setDisplaySubscriptions(true).build())
                        .subscribeWith(new AlarmingSingleObserver<UserSettingsEvent>() {
                            @Override
                            public void onSuccess(UserSettingsEvent event) {
                                mUserSettingsEventEmitter.onNext(event);
                            }
                        })
        );
    }

    @Override
    public void acknowledgeNotice() {
        mInteractor.acknowledgeNotice();
    }

    @Override
    public void onStart() {
        // Initial fetch. Each of the three streams below triggers another fetch on any emission
        // and ignores the emitted value itself.
        fetchData(false);
        mCompositeDisposable.add(
                mInteractor.accountChanges()
                        .subscribeWith(new AlarmingObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean state) {
                                fetchData(false);
                            }
                        })
        );
        mCompositeDisposable.add(
                mInteractor.observeVpnAccount()
                        .subscribeWith(new AlarmingObserver<VpnAccount>() {
                            @Override
                            public void onNext(VpnAccount vpnAccount) {
                                fetchData(false);
                            }
                        })
        );
        mCompositeDisposable.add(
                mInteractor.accountSignInEvents()
                        .subscribeWith(new AlarmingObserver<SignInState>() {
                            @Override
                            public void onNext(SignInState signState) {
                                fetchData(false);
                            }
                        }));
    }

    private void requestBackNav() {
        // Kept in the composite so onDestroy cancels the request if it is still pending.
        mCompositeDisposable.add(mInteractor.requestBackNav().subscribe());
    }

    @Override
    public Observable<Boolean> loadingStates() {
        // The emitter is only stored here; the subscriber receives values later, when other
        // methods call onNext on it.
        return Observable.create(emitter -> mDataRefreshingEmitter = emitter);
    }

    @Override
    public Observable<UserSettingsEvent> settingsEvents() {
        return Observable.create(emitter -> mUserSettingsEventEmitter = emitter);
    }

    @VisibleForInnerAccess
    void registerVpnPurchaseBackDialogNavigation() {
        // Registers back-navigation interest for the VPN purchase dialog. When that stream
        // completes, current settings are pushed with the dismiss flag set. The inner fetch joins
        // the same composite.
        mCompositeDisposable.add(
                mInteractor.pushAndRegisterBackNavInterest("vpnPurchaseDialog", true)
                        .doOnComplete(() -> {
                            mCompositeDisposable.add(mInteractor.userSettings()
                                    .map(settings -> UserSettingsEvent.builder()
                                            .setUserSettings(settings).setDismissVpnPurchaseDialog(true).build())
                                    .subscribeWith(new AlarmingSingleObserver<UserSettingsEvent>() {
                                        @Override
                                        public void onSuccess(UserSettingsEvent event) {
                                            mUserSettingsEventEmitter.onNext(event);
                                        }
                                    }));
                        })
                        .subscribe());
    }

    @Override
    public void purchaseAdFree() {
        // Pairs the purchase initiator with current settings into one event, pushed from
        // doOnSuccess without touching the loading flag.
        mCompositeDisposable.add(
                mInteractor.purchaseInitiator()
                        .flatMap(purchase -> mInteractor
                                .userSettings()
                                .map(settings -> UserSettingsEvent.createWithInitiator(settings, purchase))
                        )
                        .doOnSuccess(event -> mUserSettingsEventEmitter.onNext(event))
                        .subscribe());
    }

    @Override
    public void restorePurchases() {
        // The loading flag goes true on subscribe. Settings read after the restore drive the
        // troubleshooting flag directly. If reading settings fails, fetchData(true) retries
        // through the shared observer, which also resets the loading flag.
        mCompositeDisposable.add(
                mInteractor.restorePurchases()
                        .onErrorComplete() // Still check for user settings / display error
                        .andThen(mInteractor.userSettings())
                        .doOnSubscribe((d) -> mDataRefreshingEmitter.onNext(true))
                        .subscribeWith(new DisposableSingleObserver<UserSettings>() {
                            @Override
                            public void onSuccess(UserSettings settings) {
                                // Example: purchasing supported and ads not removed gives true;
                                // unsupported purchasing or removed ads gives false.
                                boolean showPurchaseTroubleshooting = settings.purchasingSupported() && !settings.userRemovedAds();
                                mUserSettingsEventEmitter.onNext(UserSettingsEvent.builder().setUserSettings(settings)
                                        .setShowPurchaseTroubleshooting(showPurchaseTroubleshooting).build());
                                mDataRefreshingEmitter.onNext(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                fetchData(true);
                            }
                        }));
    }

    @Override
    public void onDestroy() {
        // Clearing first cancels pending fetches, so none of them pushes into an emitter after it
        // completes.
        mCompositeDisposable.clear();
        mDataRefreshingEmitter.onComplete();
        mUserSettingsEventEmitter.onComplete();
    }

    @Override
    public void setUnitValue(int scale) {
        // fetch units preference, pull scale for that units preference, set scale
        mCompositeDisposable.add(
                mInteractor.unitSelections().flatMapCompletable(id -> {
                    switch (id) {
                        case 1:
                            return mInteractor.setPrimaryUnit(scale);
                        case 2:
                            return mInteractor.setSecondaryUnit(scale);
                        case 3:
                            return mInteractor.setTertiaryUnit(scale);
                        default:
                            throw new IllegalArgumentException("Unrecognized unit id: " + id);
                    }
                }).doOnComplete(() -> fetchData(false))
                        .subscribe());
    }

    @Override
    public void showAdFreePurchase() {
        // Pushes settings with the privacy-center display flag set, outside the shared observer,
        // so there is no loading toggle.
        mCompositeDisposable.add(
                mInteractor.userSettings()
                        .map(settings -> UserSettingsEvent.builder().setUserSettings(settings).setDisplayPrivacyCenter(true).build())
                        .subscribeWith(new AlarmingSingleObserver<UserSettingsEvent>() {
                            @Override
                            public void onSuccess(UserSettingsEvent event) {
                                mUserSettingsEventEmitter.onNext(event);
                            }
                        })
        );
    }

    @Override
    public void setUnitPreference(int units) {
        // The refetch runs only when the write completes; a failed write skips it.
        mCompositeDisposable.add(
                mInteractor.setUnitPreference(units)
                        .doOnComplete(() -> fetchData(false))
                        .subscribe());
    }

    public void vpnGoPremiumDismissRequested() {
        requestBackNav();
    }

    @Override
    public void vpnGoPremiumRequested() {
        // Price and connection state are read together and combined into the dialog model, which
        // is then wrapped with current settings. Back-navigation interest is registered only on
        // success. A failure anywhere in price, state or settings switches to a fresh settings
        // read with the error-dialog flag set.
        mCompositeDisposable.add(
                Single.zip(
                        mInteractor.getVpnPrice(),
                        mInteractor.isVpnConnectedOrConnecting(),
                        DisplayVpnPurchaseDialog::create)
                        .flatMap(dialog -> mInteractor
                                .userSettings()
                                .map(userSettings -> UserSettingsEvent.builder()
                                        .setUserSettings(userSettings).setDisplayVpnPurchaseDialog(dialog).build())
                        )
                        .doOnSuccess(userSettingsEvent -> registerVpnPurchaseBackDialogNavigation())
                        .onErrorResumeNext(mInteractor
                                .userSettings()
                                .map(userSettings -> UserSettingsEvent.builder()
                                        .setUserSettings(userSettings).setDisplayVpnPurchaseErrorDialog(true).build())
                        )
                        .subscribeWith(new AlarmingSingleObserver<UserSettingsEvent>() {
                            @Override
                            public void onSuccess(UserSettingsEvent event) {
                                mUserSettingsEventEmitter.onNext(event);
                            }
                        })
        );
    }

    @Override
    public void selectPrimaryUnit() {
        // Logs the event, then navigates with screen id 1, the id for which fetchSettingsForEvent
        // never sets the troubleshooting flag.
        mInteractor.logVpnLearnMoreScreen();
        innerNavigate(1);
    }
}
