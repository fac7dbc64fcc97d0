/*
 * Subscribes each reporter to the store's status stream. On subscription the Disposable is stored
 * and the current settings are pushed at once. After that, each snapshot's bitmask picks which
 * reporter callbacks run. An error or completion of the stream, or a call to unregisterObserver,
 * removes and disposes the reporter's subscription.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.Stable;
import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards settings changes to each UserPrefsChange.Observer and keeps one subscription per reporter
 * in the map.
 */
public class UserSettingsAnalyticsBinder implements UserPrefsChange.Observable {

    private final AppStateStore userSettings;
    /**
     * Entries are added in onSubscribe and removed by unregisterObserver.
     */
    @Stable final Map<UserPrefsChange.Observer, Disposable> subscriptions = new HashMap<>();

    public UserSettingsAnalyticsBinder(AppStateStore userSettings) {
        this.userSettings = userSettings;
    }

    @Override
    public void registerObserver(final UserPrefsChange.Observer reporter) {
        userSettings
                .observeStatus()
                .subscribe(
                        new Observer<AppStateStore.StatusSnapshot>() {

                            @Override
                            public void onNext(AppStateStore.StatusSnapshot changeEvent) {
                                onChange(changeEvent);
                            }

                            public void onChange(AppStateStore.StatusSnapshot changeEvent) {
                                NetworkSettings settings = changeEvent.getItem();

                                // The store emits 2 for gauge-scale writes, 3 for speed-unit
                                // writes and 12 for user type with customer id.
                                if (changeEvent.hasAll(2)) {
                                    reporter.onSpeedScalePrefChange(SpeedUnitUtils.unitPatternFor(settings));
                                }

                                if (changeEvent.hasAll(1)) {
                                    reporter.onSpeedUnitPrefChange(SpeedUnitUtils.speedUnitForId(settings.getSpeedUnits()));
                                }

                                if (changeEvent.hasAll(12)) {
                                    reporter.onAppModeChange(settings.getUserType(), settings.getCustomerId());
                                }

                                // A snapshot that fails hasAny(15) is reported to Logger as an
                                // exception; the checks above still ran.
                                if (!changeEvent.hasAny(15)) {
                                    Logger.logException(
                                            new Exception(
                                                    "Unexpected change type. Please update analytics code"));
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Storing the Disposable first means the reporter is tracked
                                // before it receives any callback. pushCurrent then sends the
                                // current values, because the store's stream carries only later
                                // changes.
                                subscriptions.put(reporter, d);
                                pushCurrent(reporter);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Ending the stream, with or without an error, drops and disposes
                                // the reporter's entry.
                                unregisterObserver(reporter);
                            }

                            @Override
                            public void onComplete() {
                                unregisterObserver(reporter);
                            }
                        });
    }

    @Override
    public void unregisterObserver(UserPrefsChange.Observer reporter) {
        // Unknown or already removed reporters are ignored.
        Disposable subscription = subscriptions.remove(reporter);
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Stable
    void pushCurrent(UserPrefsChange.Observer reporter) {
        // Reads the settings synchronously on the caller's thread, then sends unit, scale and app
        // mode in that order, all three regardless of what changed.
        NetworkSettings settings = userSettings.getAll().blockingGet();
        reporter.onSpeedUnitPrefChange(SpeedUnitUtils.speedUnitForId(settings.getSpeedUnits()));
        reporter.onSpeedScalePrefChange(SpeedUnitUtils.unitPatternFor(settings));
        reporter.onAppModeChange(settings.getUserType(), settings.getCustomerId());
    }
}
