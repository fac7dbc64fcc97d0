/*
 * Logger contract whose methods all default to doing nothing, so implementers override only what
 * they need.
 */
package com.dranenor.tools.logging

interface O2DevMetricsLogger : BaseLogger {
    fun watch(msg: String,
              info: String? = null,
              extraInfo: String? = null
    ) {}

    fun info(msg: String,
             info: String? = null,
             extraInfo: String? = null
    ) {}

    fun logException(t: Throwable) {}

}
