package com.dranenor.mobile4.app.data

import com.google.firebase.perf.metrics.Trace

/**
 * Makes performance traces, so their users do not reach the performance SDK themselves.
 */
interface PerformanceMonitorWrapper {
    fun createCustomTrace(name: String): Trace
}
