package com.dranenor.speedtestengine;

/**
 * When the device last went from unlocked to locked or back, as seen by the app.
 */
public interface DeviceLockedStatusTimestamp {

    /**
     * @return the wall-clock time in milliseconds of the last lock state change, or null when no
     * change has been seen since the app started
     */
    Long getDeviceLockedStatusTimestamp();
}
