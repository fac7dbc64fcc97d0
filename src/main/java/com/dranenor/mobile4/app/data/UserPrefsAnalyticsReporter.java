package com.dranenor.mobile4.app.data;

import com.dranenor.mobile4.app.analytics.AnalyticsEventsKt;
import com.dranenor.speedtestcommon.SpeedUnit;
import com.dranenor.tools.logging.EventLogger;

/**
 * Sends the user's display preferences to analytics as user attributes: the speed unit tests are
 * shown in and the gauge scale. It registers with the preference change observable when built
 * (PreferencesModule provides it), so it hears the current values at once and every change after.
 */
public class UserPrefsAnalyticsReporter implements UserPrefsChange.Observer {

    public UserPrefsAnalyticsReporter(UserPrefsChange.Observable userPrefChange) {
        userPrefChange.registerObserver(this);
    }

    @Override
    public void onSpeedUnitPrefChange(SpeedUnit speedUnit) {
        String label = AnalyticsEventsKt.unitLabel(speedUnit);
        // A unit without a label leaves the attribute as it was.
        if (label != null) {
            EventLogger.setAttribute(AnalyticsEventsKt.TEST_DISPLAY_SPEED, label);
        }
    }

    @Override
    public void onSpeedScalePrefChange(int gaugeScale) {
        EventLogger.setAttribute(AnalyticsEventsKt.TEST_GAUGE_INCREMENT_SCALE, String.valueOf(gaugeScale));
    }

    @Override
    public void onAppModeChange(String userType, String customerId) {
        // The app mode is not an analytics attribute.
    }
}
