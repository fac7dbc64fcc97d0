/*
 * Each call asks Firebase Performance for a new Trace with the given name, which the caller then
 * starts and stops.
 */
package com.dranenor.mobile4.app.data

import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.google.firebase.perf.metrics.Trace

class PerformanceMonitorWrapperImpl : PerformanceMonitorWrapper {
    override fun createCustomTrace(name: String): Trace {
        return Firebase.performance.newTrace(name)
    }
}
