package com.dranenor.kmm.framework.devmetrics

import com.dranenor.kmm.framework.log.Logger

/**
 * The dev metrics receiver present from the start: it writes each report to the log.
 */
internal val defaultDevMetrics: DevMetrics? = object : DevMetrics {
    private val logger = Logger("DevMetrics")

    override fun watch(msg: String, info: String?, extraInfo: String?) {
        logger.warn(listOfNotNull(msg, info, extraInfo).joinToString(" | "))
    }

    override fun info(msg: String, info: String?, extraInfo: String?) {
        logger.info(listOfNotNull(msg, info, extraInfo).joinToString(" | "))
    }

    override fun recordThrowable(t: Throwable) {
        logger.error(t.stackTraceToString())
    }
}
