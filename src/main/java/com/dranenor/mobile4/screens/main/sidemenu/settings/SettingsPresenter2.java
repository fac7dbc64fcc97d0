/*
 * Drives the settings screen: it loads settings from the interactor, wraps them in
 * UserSettingsEvent objects and pushes them to the view through two emitters. The emitters exist
 * only after the view subscribes to settingsEvents() and loadingStates(), so those subscriptions
 * must come before onStart() or any action method. Reloads share settingsObserver, which brackets
 * each load with loading true and then false. One-off actions emit their own events directly. All
 * subscriptions collect in disposables, which onDestroy clears before it completes both emitters.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.framework.Stable;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.framework.rx.SuccessObserver;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.speedtest.purchase.PurchaseInitiator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class SettingsPresenter2 implements SettingsPresenter {

    @Stable
    final CompositeDisposable disposables = new CompositeDisposable();
    private final SettingsInteractor interactor;

    @Stable
    ObservableEmitter<UserSettingsEvent> settingsSubject;

    @Stable
    ObservableEmitter<Boolean> loadingSubject;

    /**
     * Shared by every settings reload. Loading goes true as soon as a load subscribes. It returns
     * to false after the new event has been emitted, so the view re-enables its rows once
     * fresh state has arrived, or when the load fails.
     */
    private final SingleObserver<UserSettingsEvent> settingsObserver = new SingleObserver<UserSettingsEvent>(){

        @Override
        public void onSuccess(UserSettingsEvent event) {
            settingsSubject.onNext(event);
            loadingSubject.onNext(Boolean.FALSE);
        }

        @Override
        public void onSubscribe(Disposable d) {
            loadingSubject.onNext(true);
            // Tracked so that onDestroy can cancel a load that is still running.
            disposables.add(d);
        }

        @Override
        public void onError(Throwable e) {
            // onSuccess never runs on this path, so loading is reset to false here.
            loadingSubject.onNext(Boolean.FALSE);
        }
    };

    public SettingsPresenter2(SettingsInteractor interactor) {
        this.interactor = interactor;
    }

    @Stable
    void loadSettings(boolean showConnectionIssue) {
        // Tab index 0 keeps the view on the settings page; showConnectionIssue is true only on
        // restorePurchases' error path.
        fetchSettingsEvent(0, showConnectionIssue)
                    .map((builder -> builder.build()))
                    .subscribe(settingsObserver);
    }

    private void loadSettingsForTab(int tabIndex) {
        // Same reload as loadSettings, but with the chosen index written into uiId, which the
        // fragment maps to a side-menu destination; the troubleshooting flag is always false here.
        fetchSettingsEvent(tabIndex, false)
                    .map((builder -> builder.build()))
                    .subscribe(settingsObserver);
    }

    /**
     * Loads the settings with the given tab index applied and wraps them in an event builder.
     */
    private Single<UserSettingsEvent.Builder> fetchSettingsEvent(
            int purchaseInitiator, boolean showConnectionIssue) {
        // Copies the settings with uiId set to the purchaseInitiator argument. It then starts a
        // builder whose troubleshooting flag is on only when a connection issue was reported,
        // purchasing is supported and ads are not removed; e.g. loadSettings(true) for a user who
        // removed ads yields false.
        return interactor.userSettings()
                .map(settings -> settings.toBuilder()
                        .uiId(purchaseInitiator)
                        .build())
                .flatMap(settings -> Single.just(
                        UserSettingsEvent.builder()
                                .setShowPurchaseTroubleshooting(
                                        showConnectionIssue
                                                && settings.purchasingSupported()
                                                && !settings.userRemovedAds()
                                )
                                .setUserSettings(settings)
                ));
    }

    @Override
    public void onStart() {
        // Loads once immediately, then again on every account change and every sign-in event.
        loadSettings(false);

        disposables.add(interactor.accountChanges()
                .subscribeWith(new LoggingMaybeObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        loadSettings(false);
                    }
                }));

        disposables.add(interactor.accountSignInEvents()
                .subscribeWith(new LoggingMaybeObserver<SignInState>() {
                    @Override
                    public void onNext(SignInState value) {
                        loadSettings(false);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Both emitters must already have been set by the view's subscriptions. Clearing first
        // stops pending loads from writing into emitters that are about to complete.
        disposables.clear();
        loadingSubject.onComplete();
        settingsSubject.onComplete();
    }

    @Override
    public void selectPrimaryUnit() {
        // The numbers 1, 2 and 3 used by these three methods become uiId, which the fragment maps
        // to the server map, the server list and the server details destinations.
        loadSettingsForTab(1);
    }

    @Override
    public void selectSecondaryUnit() {
        loadSettingsForTab(2);
    }

    @Override
    public void selectTertiaryUnit() {
        loadSettingsForTab(3);
    }

    @Override
    public void showAdFreePurchase() {
        // Emits a fresh event with displayPrivacyCenter set and bypasses settingsObserver, so the
        // loading state does not change; on receipt the fragment opens the preference center.
        disposables.add(interactor.userSettings()
                .map(settings -> UserSettingsEvent.builder()
                        .setUserSettings(settings)
                        .setDisplayPrivacyCenter(true)
                        .build())
                .subscribeWith(new SuccessObserver<UserSettingsEvent>() {
                    @Override
                    public void onSuccess(UserSettingsEvent event) {
                        settingsSubject.onNext(event);
                    }
                })
        );
    }

    @Override
    public void showSubscriptions() {
        // Same pattern with displaySubscriptions, which makes the fragment open the
        // manage-subscriptions URL.
        disposables.add(interactor.userSettings()
                .map(settings -> UserSettingsEvent.builder()
                        .setUserSettings(settings)
                        .setDisplaySubscriptions(true)
                        .build())
                .subscribeWith(new SuccessObserver<UserSettingsEvent>() {
                    @Override
                    public void onSuccess(UserSettingsEvent event) {
                        settingsSubject.onNext(event);
                    }
                })
        );
    }

    @Override
    public void setUnitValue(int unitId) {
        // Reads which unit is currently selected and routes unitId to the matching setter: 1
        // primary, 2 secondary, 3 tertiary. Any other selection value fails the chain, and a
        // failed write skips the reload.
        disposables.add(interactor.unitSelections()
                .flatMapCompletable(unitValue -> {
                    switch(unitValue) {
                        case 1:
                            return interactor.setPrimaryUnit(unitId);
                        case 2:
                            return interactor.setSecondaryUnit(unitId);
                        case 3:
                            return interactor.setTertiaryUnit(unitId);
                        default:
                            throw new IllegalArgumentException("Unrecognized unit id: " + unitValue);
                    }
                })
                .doOnComplete(this::refreshAfterScaleUpdate)
                .subscribe());
    }

    private void refreshAfterScaleUpdate() {
        loadSettings(false);
    }

    @Override
    public void setUnitPreference(int preference) {
        // Reloads only after the preference has been saved.
        disposables.add(interactor.setUnitPreference(preference)
                .doOnComplete(this::refreshAfterUnitUpdate)
                .subscribe());
    }

    private void refreshAfterUnitUpdate() {
        loadSettings(false);
    }

    @Override
    public void setBackgroundTesting(final boolean enabled) {
        // onErrorComplete turns a failed save into completion, so the reload still happens and
        // re-syncs the switch with the stored value. For example, a failed attempt to turn testing
        // on reloads false and unchecks the switch.
        disposables.add(interactor.setBackgroundTesting(enabled)
                .onErrorComplete()
                .doOnComplete(this::refreshAfterPrivacyChange)
                .subscribe());
    }

    private void refreshAfterPrivacyChange() {
        loadSettings(false);
    }

    @Override
    public Observable<UserSettingsEvent> settingsEvents() {
        // Emits nothing by itself; it only stores the emitter that the other methods write to.
        return Observable.create(emitter -> {
            this.settingsSubject = emitter;
        });
    }

    @Override
    public void purchaseAdFree() {
        // Fetches the purchase initiator, then the current settings, and emits an event carrying
        // the initiator; a non-null initiator makes the fragment start the ad-free purchase.
        disposables.add(interactor.purchaseInitiator()
                .flatMap(initiator -> buildPurchaseEvent(initiator))
                .doOnSuccess(event -> emitSettingsEvent(event))
                .subscribe()
        );
    }

    private void emitSettingsEvent(UserSettingsEvent event) {
        settingsSubject.onNext(event);
    }

    private SingleSource<UserSettingsEvent> buildPurchaseEvent(PurchaseInitiator initiator) {
        return interactor.userSettings()
                .map(settings -> UserSettingsEvent.createWithInitiator(settings, initiator));
    }

    @Override
    public void acknowledgeNotice() {
        interactor.acknowledgeNotice();
    }

    @Override
    public void restorePurchases() {
        // A failed restore is ignored and the settings are read anyway, with loading set to true
        // on subscribe. On success, the troubleshooting flag is set when purchasing is supported
        // but ads are still not removed after the restore, and loading then returns to false.
        disposables.add(interactor
                .restorePurchases()
                .onErrorComplete()
                .andThen(interactor.userSettings())
                .doOnSubscribe(disposable -> emitLoading(disposable))
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<UserSettings>() {
                    @Override
                    public void onSuccess(UserSettings settings) {
                        boolean active = settings.purchasingSupported() && !settings.userRemovedAds();
                        settingsSubject.onNext(
                                UserSettingsEvent.builder()
                                        .setUserSettings(settings)
                                        .setShowPurchaseTroubleshooting(active)
                                        .build()
                        );
                        loadingSubject.onNext(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reading the settings failed, so a full reload runs with
                        // showConnectionIssue true; that reload emits its own loading true and
                        // false.
                        loadSettings(true);
                    }
                })
        );
    }

    private void emitLoading(Disposable disposable) {
        loadingSubject.onNext(true);
    }

    @Override
    public Observable<Boolean> loadingStates() {
        // Same pattern as settingsEvents: the latest subscriber's emitter replaces the stored one.
        return Observable.create(emitter -> {
            this.loadingSubject = emitter;
        });
    }
}
