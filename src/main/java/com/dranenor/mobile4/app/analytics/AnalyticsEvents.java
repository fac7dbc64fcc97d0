package com.dranenor.mobile4.app.analytics;

import java.util.Map;

/**
 * The analytics helpers of AnalyticsEvents.kt under the name its callers qualify them with
 * ({@code AnalyticsEvents.logOpenScreen(...)}, {@code AnalyticsEvents.toEventMap(...)}).
 */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    /**
     * An event's parameters from alternating keys and values, in argument order; none gives an
     * empty map, an odd count throws IllegalArgumentException.
     */
    public static Map<String, String> toEventMap(String... keysAndValues) {
        return AnalyticsEventMapsKt.toEventMap(keysAndValues);
    }

    public static Map<String, String> paramsOf(String... keysAndValues) {
        return AnalyticsEventsKt.paramsOf(keysAndValues);
    }

    public static void logOpenScreen(String screenName) {
        AnalyticsEventsKt.logOpenScreen(screenName);
    }
}
