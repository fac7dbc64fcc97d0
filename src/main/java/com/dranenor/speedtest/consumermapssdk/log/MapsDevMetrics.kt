package com.dranenor.speedtest.consumermapssdk.log

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The maps SDK's dev metrics: each report goes to every registered DevMetrics, and is written to
 * the log in any case.
 */
object MapsDevMetrics {
    private val receivers = CopyOnWriteArrayList<DevMetrics>()
    private val log = Log2("MapsDevMetrics")

    fun addDevMetrics(devMetrics: DevMetrics) {
        receivers.addIfAbsent(devMetrics)
    }

    fun removeDevMetrics(devMetrics: DevMetrics) {
        receivers.remove(devMetrics)
    }

    fun alarm(t: Throwable) {
        log.error(t.stackTraceToString())
        receivers.forEach { it.alarm(t) }
    }

    fun info(msg: String, info: String? = null, extraInfo: String? = null) {
        log.info(listOfNotNull(msg, info, extraInfo).joinToString(" | "))
        receivers.forEach { it.info(msg, info, extraInfo) }
    }

    fun watch(msg: String, info: String? = null, extraInfo: String? = null) {
        log.warn(listOfNotNull(msg, info, extraInfo).joinToString(" | "))
        receivers.forEach { it.watch(msg, info, extraInfo) }
    }
}
