/*
 * Echoes each event-logger call as an info line in logcat under one tag, prefixed with a bracketed
 * label, and keeps no state.
 */
package com.dranenor.tools.logging.android

import android.util.Log
import com.dranenor.tools.logging.O2EventLogger
import java.util.Date

class LogcatEventLogger : O2EventLogger {

    override fun getName(): String {
        return "logcat"
    }

    override fun setUserId(userId: String?) {
        Log.i(TAG, "[setUserId] userId=$userId")
    }

    override fun setAttribute(attrName: String, attrValue: String?) {
        Log.i(TAG, "[addAttr] $attrName=$attrValue")
    }

    override fun removeAttribute(attrName: String) {
        // Logs only the name under an increment label, since no value is stored here.
        Log.i(TAG, "[incrementAttrValue] $attrName")
    }

    override fun addEvent(eventName: String, attrs: Map<String, Any?>) {
        // The timestamp is read when the line is written.
        Log.i(TAG, "[addEvent] $eventName; client_timestamp=${Date().time}; attrs=$attrs")
    }

    companion object {
        private const val TAG = "O2AnalyticsEvent";
    }
}
