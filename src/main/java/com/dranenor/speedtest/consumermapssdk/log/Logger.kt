/*
 * Logging contract for a message with two optional detail strings, or a throwable.
 */
package com.dranenor.speedtest.consumermapssdk.log

interface Logger {
    fun watch(msg: String, info: String? = null, extraInfo: String? = null)
    fun info(msg: String, info: String? = null, extraInfo: String? = null)
    fun error(throwable: Throwable)
}
