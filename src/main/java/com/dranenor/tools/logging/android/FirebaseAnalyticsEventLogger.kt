/*
 * Forwards the user id, user properties and events to Firebase Analytics once initialize has set
 * fbAnalytics. Any call before that throws, because the lateinit field is still unset.
 * setAttribute keeps the last Long-parsable value of each property in counters, so removeAttribute
 * can raise it by one through setAttribute. addEvent builds a Bundle stamped with the current
 * client time.
 */
package com.dranenor.tools.logging.android

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranenor.tools.logging.Logger
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class FirebaseAnalyticsEventLogger : ContextSpecificEventLogger {

    @Volatile
    lateinit var fbAnalytics: FirebaseAnalytics
    // Last numeric value of each attribute, so it can be incremented
    private val counters = ConcurrentHashMap<String, Long>()
    private val timestampKey = "client_timestamp"

    override fun initialize(context: Context) {
        this.fbAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    override fun getName(): String {
        return "gtm"
    }

    override fun setUserId(userId: String?) {
        fbAnalytics.setUserId(userId)
    }

    override fun setAttribute(attrName: String, attrValue: String?) {
        fbAnalytics.setUserProperty(attrName, attrValue)
        try {
            // A null value becomes an empty string, which fails to parse and drops the counter.
            // For example, "7" stores 7 and "abc" removes the entry.
            counters[attrName] = (attrValue ?: "").toLong()
        } catch (e: NumberFormatException) {
            counters.remove(attrName)
        }
    }

    // Increments the attribute's numeric value, starting from 0
    override fun removeAttribute(attrName: String) {
        // If 4 is stored, the property becomes "5"; if nothing is stored, it becomes "1".
        val oldCount = counters[attrName] ?: 0L
        setAttribute(attrName, (oldCount + 1).toString())
    }

    override fun addEvent(eventName: String, attrs: Map<String, Any?>) {
        fbAnalytics.logEvent(eventName, Bundle().also {
            it.putLong(timestampKey, Date().time)
            // Attributes are added after the timestamp, so an attribute named client_timestamp
            // replaces it.
            for ((k, v) in attrs) {
                when (v) {
                    null -> it.putString(k, null)
                    is String -> it.putString(k, v)
                    is Int -> it.putInt(k, v)
                    is Long -> it.putLong(k, v)
                    is Float -> it.putFloat(k, v)
                    is Double -> it.putDouble(k, v)
                    else -> Logger.logException(IllegalArgumentException("Unsuppoerted type passed as an event argument: ${v::class}"))
                }
            }
        })
    }
}
