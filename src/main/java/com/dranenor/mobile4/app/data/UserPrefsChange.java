package com.dranenor.mobile4.app.data;

import com.dranenor.speedtestcommon.SpeedUnit;

/**
 * Per-observer callbacks for user preference changes, as UserPrefsObserverImpl hands them out:
 * the observable registers observers on the UserPrefs change stream, each observer hears the
 * current values at once and then every change of speed unit, gauge scale or app mode.
 */
public interface UserPrefsChange {

    interface Observable {
        void registerObserver(Observer observer);

        void unregisterObserver(Observer observer);
    }

    interface Observer {
        void onSpeedUnitPrefChange(SpeedUnit speedUnit);

        /** The gauge maximum selected for the current unit (UserSettingsHelper.selectedScaleFor). */
        void onSpeedScalePrefChange(int gaugeScale);

        void onAppModeChange(String userType, String customerId);
    }
}
