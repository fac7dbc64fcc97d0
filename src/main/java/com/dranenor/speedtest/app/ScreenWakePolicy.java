package com.dranenor.speedtest.app;

import com.dranenor.speedtestengine.SpeedTestListener;

/**
 * The screen wake lock under the name the app graph provides and injects it by: keeps the attached
 * activity's screen on while a test runs.
 */
public class ScreenWakePolicy extends ScreenWakeLock implements SpeedTestListener {
}
