/*
 * Registers the app's dev-metrics and event loggers at startup. The LogManager level is always set
 * to DEBUG, but in a test environment nothing else happens. Otherwise Firebase Analytics loggers
 * are added for dev metrics and events. Debug builds also get Logcat loggers and a crashing
 * dev-metrics logger. Injected loggers are added, and O2Logging is initialised last.
 */
package com.dranenor.mobile4.app.logging

import android.content.Context

import com.dranenor.framework.OpenForTesting
import com.dranenor.mobile4.app.EnvDetector
import com.dranenor.speedtest.videosdk.core.LogManager
import com.obrazo.sdk.speedtestvideo.Logger
import com.dranenor.tools.logging.O2DevMetrics
import com.dranenor.tools.logging.O2DevMetricsLogger
import com.dranenor.tools.logging.O2EventLog
import com.dranenor.tools.logging.android.CrashingDevMetricsLogger
import com.dranenor.tools.logging.android.FirebaseAnalyticsDevMetricsLogger
import com.dranenor.tools.logging.android.FirebaseAnalyticsEventLogger
import com.dranenor.tools.logging.android.LogcatDevMetricsLogger
import com.dranenor.tools.logging.android.LogcatEventLogger
import com.dranenor.tools.logging.android.O2Logging

@OpenForTesting
open class LoggingInitializer(
    private val isDebug: Boolean,
    private val devMetricsLoggers: Set<O2DevMetricsLogger> = setOf<O2DevMetricsLogger>()
) {

    fun initialize(context: Context) {
        LogManager.setLogLevel(Logger.LogLevel.DEBUG)
        // Returning here also skips initialising the Firebase loggers below.
        if (EnvDetector.isTestEnv()) {
            return
        }

        val firebaseLogger = FirebaseAnalyticsDevMetricsLogger()
        firebaseLogger.initialize(context)
        O2DevMetrics.addLogger(firebaseLogger)

        if (isDebug) {
            O2DevMetrics.addLogger(LogcatDevMetricsLogger())
            O2EventLog.addLogger(LogcatEventLogger())
        }

        // Only debug builds get the crashing logger; otherwise crashingLogger is null and nothing
        // is added.
        val crashingLogger: CrashingDevMetricsLogger? =
            when {
                isDebug -> CrashingDevMetricsLogger()
                else -> null
            }
        if (crashingLogger != null) {
            O2DevMetrics.addLogger(crashingLogger)
        }

        // Injected loggers are added in every non-test run, after the built-in dev-metrics
        // loggers.
        devMetricsLoggers.forEach {
            O2DevMetrics.addLogger(it)
        }

        val firebaseEventLogger = FirebaseAnalyticsEventLogger()
        firebaseEventLogger.initialize(context)
        O2EventLog.addLogger(firebaseEventLogger)
        O2Logging.initO2Logging(context)
    }
}
