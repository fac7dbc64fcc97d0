package com.dranenor.tools.logging.android

import android.content.Context
import android.os.Bundle
import com.dranenor.tools.logging.joinLogParts
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends dev metrics to Firebase Analytics as "devMetrics" events whose "level" is alarm, watch or
 * info and whose "message" is the entry (cut to the 100 characters an event parameter holds).
 * Entries before [initialize] are dropped.
 */
class FirebaseAnalyticsDevMetricsLogger : ContextSpecificDevMetricsLogger {

    @Volatile
    private var fbAnalytics: FirebaseAnalytics? = null

    override fun initialize(context: Context) {
        fbAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    override fun getName(): String = "firebase"

    override fun logException(t: Throwable) {
        send(nameOf(alarmLevel), t::class.java.simpleName + ": " + (t.message ?: "null"))
    }

    override fun watch(msg: String, info: String?, extraInfo: String?) {
        send(nameOf(watchLevel), joinLogParts(msg, info, extraInfo))
    }

    override fun info(msg: String, info: String?, extraInfo: String?) {
        send(nameOf(infoLevel), joinLogParts(msg, info, extraInfo))
    }

    private fun send(level: String, message: String) {
        fbAnalytics?.logEvent("devMetrics", Bundle().apply {
            putString("level", level)
            putString("message", message.take(100))
        })
    }
}
