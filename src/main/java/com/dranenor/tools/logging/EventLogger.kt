package com.dranenor.tools.logging

import java.util.concurrent.ConcurrentHashMap

/**
 * The analytics facade: events and user attributes, handed to every registered [O2EventLogger].
 * Attribute values given as numbers, booleans or other objects are sent as their text.
 */
object EventLogger {

    /** The registered event loggers. */
    object ServiceLocator : LoggerRegistry<O2EventLogger>()

    private val counters = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun addEventLogger(logger: O2EventLogger) {
        ServiceLocator.add(logger)
    }

    // Events.

    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, attrs: Map<String, Any?> = emptyMap()) {
        ServiceLocator.forEachLogger { it.addEvent(eventName, attrs) }
    }

    @JvmStatic
    fun logEventWithParams(eventName: String, params: Map<String, Any?>?) = logEvent(eventName, params.orEmpty())

    @JvmStatic
    fun logEventWithExtras(eventName: String, extras: Map<String, Any?>?) = logEvent(eventName, extras.orEmpty())

    @JvmStatic
    fun logEventWithAttributes(eventName: String, attrs: Map<String, Any?>?) = logEvent(eventName, attrs.orEmpty())

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, attrs: Map<String, Any?> = emptyMap()) = logEvent(eventName, attrs)

    @JvmStatic
    fun log(eventName: String, attrs: Map<String, Any?>?) = logEvent(eventName, attrs.orEmpty())

    /** An event that carries one value under the event's own name. */
    @JvmStatic
    fun log(eventName: String, value: String?) = logEvent(eventName, mapOf(eventName to value))

    // User attributes.

    @JvmStatic
    fun setUserId(userId: String?) {
        ServiceLocator.forEachLogger { it.setUserId(userId) }
    }

    @JvmStatic
    fun setAttribute(name: String, value: Any?) {
        val text = value?.toString()
        if (text == null) {
            counters.remove(name)
            ServiceLocator.forEachLogger { it.removeAttribute(name) }
        } else {
            counters[name] = text.toLongOrNull() ?: 0L
            ServiceLocator.forEachLogger { it.setAttribute(name, text) }
        }
    }

    @JvmStatic
    fun setUserProperty(name: String, value: Any?) = setAttribute(name, value)

    @JvmStatic
    fun setProperty(name: String, value: Any?) = setAttribute(name, value)

    @JvmStatic
    fun setCustomValue(name: String, value: Any?) = setAttribute(name, value)

    @JvmStatic
    fun logAttribute(name: String, value: Any?) = setAttribute(name, value)

    @JvmStatic
    fun trackProperty(name: String, value: Any?) = setAttribute(name, value)

    @JvmStatic
    fun logValue(name: String, value: Any?) = setAttribute(name, value)

    @JvmStatic
    fun setUserProperties(attrs: Map<String, Any?>) = attrs.forEach { (k, v) -> setAttribute(k, v) }

    @JvmStatic
    fun logAttributes(attrs: Map<String, Any?>) = setUserProperties(attrs)

    /** Adds one to the attribute's count (kept here, from 0) and sends the new count. */
    @JvmStatic
    fun incrementCounter(name: String) {
        val next = counters.merge(name, 1L) { old, one -> old + one } ?: 1L
        ServiceLocator.forEachLogger { it.setAttribute(name, next.toString()) }
    }
}
