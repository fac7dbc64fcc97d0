/*
 * Forwards speed display preference changes to EventLogger as analytics attributes, listening for
 * them from the moment it is constructed.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.speedtestcommon.SpeedUnit;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.tools.logging.Logger;

public class SpeedLogReporter implements UserPrefsChange.Observer {

    /**
     * Registration happens in the constructor, so the instance starts receiving changes as soon as
     * it is created.
     */
    public SpeedLogReporter(UserPrefsChange.Observable configListenerRegistry) {
        configListenerRegistry.registerObserver(this);
    }

    public static String unitLabel(SpeedUnit speedUnit) {
        switch (speedUnit) {
            case kbps:
                return "Kbps";
            case Mbps:
                return "Mbps";
            case kBps:
                return "KB/s";
            case MBps:
                return "MB/s";
        }
        // Reached for any unit without a case above, and the caller treats null as no label.
        return null;
    }

    @Override
    public void onAppModeChange(String name, String value) {
    }

    @Override
    public void onSpeedUnitPrefChange(SpeedUnit speedUnit) {
        String attributeValue = unitLabel(speedUnit);
        // Without a label the attribute is left unchanged and only a message is logged.
        if (attributeValue == null) {
            Logger.logMessage("New speed unit does not have matching attribute value");
            return;
        }
        EventLogger.setAttribute("testDisplaySpeed", attributeValue);
    }

    @Override
    public void onSpeedScalePrefChange(int incrementScale) {
        // The scale is sent as its decimal text, so 5 becomes "5".
        String attributeValue = String.valueOf(incrementScale);
        EventLogger.setAttribute("testGaugeIncrementScale", attributeValue);
    }
}
