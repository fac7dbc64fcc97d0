package com.dranenor.speedtest;

/**
 * Told when something (a running speed test) needs monitoring kept on regardless of app
 * visibility.
 */
public interface SpeedtestCallback {
    void onOverrideChanged(boolean enabled);
}
