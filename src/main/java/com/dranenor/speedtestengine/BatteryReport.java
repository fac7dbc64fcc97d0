package com.dranenor.speedtestengine;

/** The battery state report (BatteryReporter) under the name the app graph provides it by. */
public class BatteryReport extends BatteryReporter {
}
