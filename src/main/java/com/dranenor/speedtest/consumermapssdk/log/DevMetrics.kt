package com.dranenor.speedtest.consumermapssdk.log

/**
 * Info, watch and alarm reporting for the map SDK
 */
interface DevMetrics {
    fun alarm(t: Throwable)
    /**
     * info and extraInfo are optional detail strings, null by default.
     */
    fun info(msg: String, info: String? = null, extraInfo: String? = null)
    fun watch(msg: String, info: String? = null, extraInfo: String? = null)
}
