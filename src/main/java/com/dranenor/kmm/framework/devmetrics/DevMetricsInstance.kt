/*
 * Fans each dev-metrics call out to every registered DevMetrics sink. The list starts with
 * DEV_METRICS when that value is non-null, and sinks can be added or removed later. alarm reports
 * throwables; info and watch report messages.
 */
package com.dranenor.kmm.framework.devmetrics

import com.dranenor.kmm.framework.threading.freeze.NonConcurrentThreadSafeList

object DevMetricsInstance {

    private val devMetrics = NonConcurrentThreadSafeList<DevMetrics>().apply {
        if (DEV_METRICS != null) add(DEV_METRICS)
    }

    /**
     * Runs the action on each sink in list order; with no sinks, every call does nothing.
     */
    private fun callOnDevMetrics(method: (DevMetrics) -> Unit) {
        devMetrics.forEach(method::invoke)
    }

    fun addDevMetrics(devMetrics: DevMetrics) {
        this.devMetrics.add(devMetrics)
    }

    fun alarm(t: Throwable) {
        callOnDevMetrics { it.recordThrowable(t) }
    }

    fun info(
        msg: String,
        info: String? = null,
        extraInfo: String? = null,
    ) {
        callOnDevMetrics { it.info(msg, info, extraInfo) }
    }

    fun removeDevMetrics(devMetrics: DevMetrics) {
        this.devMetrics.remove(devMetrics)
    }

    fun watch(
        msg: String,
        info: String? = null,
        extraInfo: String? = null,
    ) {
        callOnDevMetrics { it.watch(msg, info, extraInfo) }
    }
}
