package com.dranenor.tools.logging

/**
 * The older name of the analytics facade; everything goes through [EventLogger].
 */
object O2EventLog {

    @JvmStatic
    fun addLogger(logger: O2EventLogger) = EventLogger.addEventLogger(logger)

    @JvmStatic
    @JvmOverloads
    fun addEvent(eventName: String, attrs: Map<String, Any?> = emptyMap()) = EventLogger.logEvent(eventName, attrs)

    @JvmStatic
    fun addAttr(name: String, value: Any?) = EventLogger.setAttribute(name, value)

    @JvmStatic
    fun addAttrs(attrs: Map<String, Any?>) = EventLogger.setUserProperties(attrs)

    @JvmStatic
    fun setUserId(userId: String?) = EventLogger.setUserId(userId)
}
