package com.dranenor.speedtest.app;

/**
 * Tells whether the device looks rooted; test results carry the answer.
 */
public interface RootedDeviceChecker {

    boolean isRooted();
}
