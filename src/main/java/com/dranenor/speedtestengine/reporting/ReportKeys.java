/*
 * Holds the string constants used as JSON key names when building report objects, plus a nested
 * group of stage names. The keys are plain compile-time constants with no behavior;
 * SuiteReportManagerImpl, for example, passes startKey and providerKey as path parts when merging
 * ISP data into a report. Changing a value changes the key written into every report that uses it.
 */
package com.dranenor.speedtestengine.reporting;

public class ReportKeys
{
    /**
     * Non-static inner class, but its fields are compile-time constants, so they are read as
     * ReportKeys.ReportStage.PRE_NAME without any instance.
     */
    public class ReportStage
    {
        public static final String PRE_NAME = "pre";
        public static final String POST_NAME = "post";
        public static final String CORE_NAME = "core";
        public static final String CONSTANTS_NAME = "constants";
    }

    /**
     * Values do not always match the field names, for example keyguardKey holds keyguardManager,
     * so code reading stored reports must use the values.
     */
    public final static String logKey = "log";
    public final static String providerKey = "provider";
    public final static String guidKey = "guid";
    public final static String schemaRevisionKey = "schemaRevision";
    public final static String platformKey = "platform";
    public final static String extendedKey = "extended";
    public final static String powerKey = "power";
    public final static String keyguardKey = "keyguardManager";
    public final static String locationKey = "location";
    public final static String sensorsKey = "sensors";
    public final static String lastKnownLocationsKey = "lastKnownLocations";
    public final static String eventsKey = "events";
    public final static String connectivityKey = "connectivity";
    public final static String telephonyKey = "telephony";
    public final static String telephonyManagerKey = "telephonyManager";
    public final static String subscriptionManagerKey = "subscriptionManager";
    public final static String imsKey = "ims";
    public final static String deviceKey = "device";
    public final static String activityManagerKey = "activityManager";
    public final static String userKey = "user";
    public final static String appKey = "app";
    public final static String startKey = "start";
    public final static String isVpnKey = "isVpn";
    public final static String isSpeedtestVpnKey = "isSpeedtestVpn";
    public final static String endKey = "end";
    public final static String networkKey = "network";
    public final static String usageStatsManagerKey = "usageStatsManager";
    public final static String trafficStatsKey = "trafficStats";
    public final static String timeKey = "time";
    public final static String configKey = "config";
    public final static String isDataEnabledKey = "isDataEnabled";
}
