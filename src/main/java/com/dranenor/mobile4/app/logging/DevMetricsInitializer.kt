/*
 * Registers logging back-ends with the global Logger and EventLogger. initialize first sets the
 * VideoSDK log level. It then returns early in a test environment, so no other logger is added
 * there. Otherwise it adds the Firebase dev-metrics logger, the Logcat and crashing loggers in
 * debug builds only, then the injected set, then the Firebase event logger. Finally it calls
 * LoggerInitializer.initializeAll once everything is registered.
 */
package com.dranenor.mobile4.app.logging

import android.content.Context
import com.dranenor.framework.ClassMarker
import com.dranenor.mobile4.app.EnvDetector
import com.dranenor.speedtest.videosdk.core.FileLogger
import com.dranenor.speedtest.videosdk.core.VideoSdkLogging
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.Logger
import com.dranenor.tools.logging.O2DevMetricsLogger
import com.dranenor.tools.logging.android.CrashingDevMetricsLogger
import com.dranenor.tools.logging.android.FirebaseAnalyticsDevMetricsLogger
import com.dranenor.tools.logging.android.FirebaseAnalyticsEventLogger
import com.dranenor.tools.logging.android.LogcatDevMetricsLogger
import com.dranenor.tools.logging.android.LogcatEventLogger
import com.dranenor.tools.logging.android.LoggerInitializer

/** Very basic initializer at this point that encapsulates logger initialization */
@ClassMarker
class DevMetricsInitializer
/**
 * When no loggers are supplied, the set defaults to empty and only the built-in loggers are
 * registered.
 */
constructor(
    private val isDebug: Boolean,
    @JvmSuppressWildcards
    private val devMetricsLoggers: Set<out @JvmWildcard O2DevMetricsLogger> = emptySet(),
) {

    fun initialize(context: Context) {
        // Always set the VideoSDK log level, even when the other loggers are skipped.
        VideoSdkLogging.setLogLevel(FileLogger.Level.DEBUG)

        if (EnvDetector.isTestEnv()) {
            return
        }
        // The Firebase logger is initialized with the context before it is registered, so it is
        // ready when the first metric arrives.
        FirebaseAnalyticsDevMetricsLogger()
                .also {
                    metricsLogger ->
                    metricsLogger.initialize(context)
                    Logger.addDevMetricsLogger(metricsLogger)
                }

        if (isDebug) {
            Logger.addDevMetricsLogger(LogcatDevMetricsLogger())
            EventLogger.addEventLogger(LogcatEventLogger())
        }

        if (isDebug) {
            val crashing = CrashingDevMetricsLogger()
            if (crashing != null) {
                Logger.addDevMetricsLogger(crashing)
            }
        }

        // Injected loggers are added after the built-in ones, so registration order follows this
        // sequence.
        for (devMetricsLogger in devMetricsLoggers) {
                    Logger.addDevMetricsLogger(devMetricsLogger)
        }

        // Event Logger
        FirebaseAnalyticsEventLogger()
                .also { it.initialize(context) }
                .also { EventLogger.addEventLogger(it) }

        // This runs last, after every logger above has been registered.
        LoggerInitializer.initializeAll(context);
    }
}
