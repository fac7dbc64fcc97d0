package com.dranenor.tools.logging.android

import com.dranenor.tools.logging.O2DevMetricsLogger
import com.dranenor.tools.logging.joinLogParts
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends dev metrics to Crashlytics: alarms as non-fatal exceptions, watch and info entries as log
 * lines. Nothing is sent while disabled (no consent).
 */
open class CrashlyticsDevMetricsLogger(
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
) : O2DevMetricsLogger {

    @Volatile
    private var enabled = false

    override fun getName(): String = "crashlytics"

    /** Turns sending on or off (collection stays as it is). */
    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    fun isEnabled(): Boolean = enabled

    /** Follows the user's consent: collection and sending both on, or both off. */
    fun setCollectionEnabled(consent: Boolean) {
        crashlytics.setCrashlyticsCollectionEnabled(consent)
        enabled = consent
    }

    override fun logException(t: Throwable) {
        if (enabled) {
            crashlytics.recordException(t)
        }
    }

    override fun watch(msg: String, info: String?, extraInfo: String?) {
        if (enabled) {
            crashlytics.log("watch: " + joinLogParts(msg, info, extraInfo))
        }
    }

    override fun info(msg: String, info: String?, extraInfo: String?) {
        if (enabled) {
            crashlytics.log("info: " + joinLogParts(msg, info, extraInfo))
        }
    }
}
