package com.dranenor.tools.logging

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The loggers registered with one logging facade. Safe to add to while others log.
 */
open class LoggerRegistry<T : BaseLogger> {

    private val loggers = CopyOnWriteArrayList<T>()

    fun add(logger: T) {
        loggers.addIfAbsent(logger)
    }

    fun remove(logger: T) {
        loggers.remove(logger)
    }

    fun clear() {
        loggers.clear()
    }

    fun all(): List<T> = loggers.toList()

    /** The registered loggers that are also of the given type, in registration order. */
    fun <R> instancesOf(type: Class<R>): List<R> = loggers.filter { type.isInstance(it) }.map { type.cast(it) }

    /** Calls [block] on each logger; a logger that throws does not stop the others. */
    inline fun forEachLogger(block: (T) -> Unit) {
        for (logger in all()) {
            try {
                block(logger)
            } catch (e: RuntimeException) {
                // A broken logger must not break the caller; the others still get the entry.
            }
        }
    }
}
