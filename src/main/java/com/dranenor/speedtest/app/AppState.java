package com.dranenor.speedtest.app;

/**
 * State of the device the app runs on that test results report; today whether it is rooted.
 */
public interface AppState {

    boolean isRooted();
}
