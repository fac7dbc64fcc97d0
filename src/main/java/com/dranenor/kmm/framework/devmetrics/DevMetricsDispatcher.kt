package com.dranenor.kmm.framework.devmetrics

import com.dranenor.kmm.framework.threading.freeze.FrozenList

/**
 * This object provides a means of notifying all listeners
 * of recorded messages and metrics.
 */
object DevMetricsDispatcher {

    private val listeners = FrozenList<DevMetrics>()

    init {
        // AppInterface.devMetricsService() is read once, when this object is first accessed. A
        // service supplied later is only added through addListener.
        if (DEV_METRICS != null) {
            listeners.insert(DEV_METRICS)
        }
    }

    private fun callOnDevMetrics(method: DevMetrics.() -> Unit) {
        // Every listener receives the same call. With no listeners registered, reports are
        // silently dropped.
        listeners.forEach(method)
    }

    /**
     * Append an observer that will observe messages from this
     * [DevMetricsDispatcher].
     */
    fun addListener(devMetrics: DevMetrics) {
        listeners.insert(devMetrics)
    }

    /**
     * Removes an observer from observing messages from this
     * [DevMetricsDispatcher].
     */
    fun removeListener(devMetrics: DevMetrics) {
        listeners.remove(devMetrics)
    }

    /**
     * Notifies all observers that a throwable has been thrown.
     */
    fun reportThrowable(t: Throwable) {
        callOnDevMetrics { recordThrowable(t) }
    }

    /**
     * Notifies all observers of an informational message.
     */
    fun info(msg: String, info: String? = null, extraInfo: String? = null) {
        callOnDevMetrics { info(msg, info, extraInfo) }
    }

    /**
     * Notifies all observers of a watch message.
     */
    fun watch(msg: String, info: String? = null, extraInfo: String? = null) {
        callOnDevMetrics { watch(msg, info, extraInfo) }
    }
}
