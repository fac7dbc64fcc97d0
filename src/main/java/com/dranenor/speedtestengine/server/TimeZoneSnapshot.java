package com.dranenor.speedtestengine.server;

import com.dranenor.speedtestengine.SpeedTestResult;

import java.util.Date;
import java.util.TimeZone;

/**
 * The time zone a result was recorded in, taken once: its id and its offset from UTC in
 * milliseconds at the result's time (daylight saving included).
 */
public class TimeZoneSnapshot {

    private final String timeZoneId;
    private final int offset;

    public TimeZoneSnapshot(SpeedTestResult result) {
        TimeZone zone = result.getTimeZone() == null ? TimeZone.getDefault() : result.getTimeZone();
        Date time = result.getTimestamp() == null ? new Date() : result.getTimestamp();
        timeZoneId = zone.getID();
        offset = zone.getOffset(time.getTime());
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public int getOffset() {
        return offset;
    }
}
