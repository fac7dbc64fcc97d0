/*
 * Logging helpers: set many attributes on an event logger, make single-thread executors with
 * low-priority named threads, and visit selected map values.
 */
package com.dranenor.tools.logging

import java.util.concurrent.Executor
import java.util.concurrent.Executors

fun O2EventLogger.setAttributes(attrs: Map<String, String>) {
    attrs.forEach { (name, value) ->
        setAttribute(name, value)
    }
}

fun newSingleThreadExecutorFactory(threadNamePrefix: String): Executable {

    return object : Executable {
        override fun executor(): Executor = Executors.newSingleThreadExecutor(
            PrefixedThreadFactory(threadNamePrefix)
        )
    }
}

inline fun <T> Map<String, T>.forEachValue(keys: Array<String>, block: (T) -> Unit) {
    if (keys.isEmpty()) {
        values.forEach { block(it) }
    } else {
        // Keys that are missing are skipped; an empty key array visits every value.
        keys.forEach { key -> get(key)?.let { block(it) } }
    }
}
