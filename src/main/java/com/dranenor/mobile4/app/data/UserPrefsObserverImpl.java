/*
 * Adapts the UserPrefs change stream into calls on UserPrefsChange.Observer. Each registration
 * makes its own subscription and keeps its Disposable in a map keyed by the observer. It then at
 * once pushes the current settings so the observer starts in sync; later events fire only the
 * callbacks whose flags they carry. unregisterObserver, or the stream ending or failing, removes
 * the entry and disposes it.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.app.UserSettingsHelper;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UserPrefsObserverImpl implements UserPrefsChange.Observable {
    @VisibleForInnerAccess final Map<UserPrefsChange.Observer, Disposable> mSubscriptionMap;
    private final UserPrefs mUserPrefs;

    public UserPrefsObserverImpl(UserPrefs userPrefs) {
        mSubscriptionMap = new HashMap<>();
        mUserPrefs = userPrefs;
    }

    @Override
    public void registerObserver(final UserPrefsChange.Observer observer) {
        mUserPrefs.prefChangeObservable()
                .subscribe(new Observer<UserPrefs.ChangeEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs inside the subscribe call, before any event, so current
                        // values always arrive first. Registering the same observer again replaces
                        // its map entry, and unregistering then disposes only the newest
                        // subscription.
                        mSubscriptionMap.put(observer, d);
                        sendCurrentImmediately(observer);
                    }

                    @Override
                    public void onNext(UserPrefs.ChangeEvent t) {
                        final UserSettings userSettings = t.getUserSettings();

                        // A speed-unit store (mask 3) fires both this callback and the unit
                        // callback; a gauge store (mask 2) fires only this one.
                        if (t.containsChangeTypes(UserPrefs.ChangeType.SPEED_SCALE)) {
                            observer.onSpeedScalePrefChange(
                                UserSettingsHelper.selectedScaleFor(userSettings));
                        }

                        if (t.containsChangeTypes(UserPrefs.ChangeType.SPEED_UNITS)) {
                            observer.onSpeedUnitPrefChange(
                                    UserSettingsHelper.speedUnitFor(userSettings.speedUnits()));
                        }
                        // Both bits must be present; an event carrying only 4 would not call
                        // onAppModeChange.
                        if (t.containsChangeTypes(UserPrefs.ChangeType.USER_TYPE | UserPrefs.ChangeType.CUSTOMER_ID)) {
                            observer.onAppModeChange(
                                userSettings.userType(),
                                userSettings.customerId());
                        }

                        // A mask with none of the four bits, such as 0 or 16, fires no callback
                        // and raises a metrics alarm instead.
                        if (!t.intersectsChangeType(UserPrefs.ChangeType.ALL)) {
                            O2DevMetrics.alarm(new Exception(
                                    "Unexpected change type. Please update analytics code"
                            ));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unregisterObserver(observer);
                    }

                    @Override
                    public void onComplete() {
                        unregisterObserver(observer);
                    }
                });
    }

    @Override
    public void unregisterObserver(UserPrefsChange.Observer observer) {
        // An observer that was never registered, or was already removed, gives null and nothing
        // happens.
        final Disposable d = mSubscriptionMap.remove(observer);
        if (d != null) {
            d.dispose();
        }
    }

    @VisibleForInnerAccess
    void sendCurrentImmediately(UserPrefsChange.Observer observer) {
        // Blocks until getAll emits, then calls all three callbacks in the order units, scale, app
        // mode.
        final UserSettings userSettings = mUserPrefs.getAll().blockingGet();

        observer.onSpeedUnitPrefChange(
                UserSettingsHelper.speedUnitFor(userSettings.speedUnits()));
        observer.onSpeedScalePrefChange(
                UserSettingsHelper.selectedScaleFor(userSettings));
        observer.onAppModeChange(
                userSettings.userType(),
                userSettings.customerId());
    }
}
