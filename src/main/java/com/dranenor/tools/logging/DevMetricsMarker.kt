package com.dranenor.tools.logging

/**
 * A throwable that marks where a dev metrics entry came from: its stack trace is the place that
 * reported it, and [cause] (if any) is the failure reported.
 */
open class DevMetricsMarker(message: String?, cause: Throwable?) : RuntimeException(message, cause)
