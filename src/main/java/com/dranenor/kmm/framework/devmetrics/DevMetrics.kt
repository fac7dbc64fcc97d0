package com.dranenor.kmm.framework.devmetrics

/**
 * This interface defines a (limited) set of debugging information that
 * can be dispatched to debugging metrics tracking tools.
 */
interface DevMetrics {

    /**
     * Records a watch for a specific path in the code.
     *
     * @param msg The message associated with the watch.
     * @param info Optional additional information.
     * @param extraInfo Optional extra information.
     */
    fun watch(msg: String, info: String? = null, extraInfo: String? = null)

    /**
     * Records an informational message.
     *
     * @param msg The message to record.
     * @param info Optional additional information.
     * @param extraInfo Optional extra information.
     */
    fun info(msg: String, info: String? = null, extraInfo: String? = null)

    /**
     * Records a throwable.
     *
     * @param t the error to report.
     */
    fun recordThrowable(t: Throwable)
}
