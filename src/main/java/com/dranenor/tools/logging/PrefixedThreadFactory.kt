/*
 * Thread factory that wraps the default one, giving each thread a prefixed name and minimum
 * priority.
 */
package com.dranenor.tools.logging

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

internal class PrefixedThreadFactory(
    private val threadNamePrefix: String
) : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread {
        val thread = Executors.defaultThreadFactory().newThread(runnable)
        // For example, the prefix "log" turns "pool-1-thread-1" into "log-pool-1-thread-1".
        thread.name = threadNamePrefix + "-" + thread.name
        thread.priority = Thread.MIN_PRIORITY
        return thread
    }
}
