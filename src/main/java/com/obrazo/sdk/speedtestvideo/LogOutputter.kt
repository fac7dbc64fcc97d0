/*
 * Receives log messages tagged with a file name and a level; the Impl discards every message
 * whatever its level, so nothing is written anywhere.
 */
package com.obrazo.sdk.speedtestvideo

interface LogOutputter {
    fun output(file: String, message: String, level: Logger.LogLevel)

    class Impl: LogOutputter {
        // All levels are ignored.
        override fun output(file: String, message: String, level: Logger.LogLevel) {
            when (level) {
                Logger.LogLevel.DEBUG -> Unit
                Logger.LogLevel.INFO -> Unit
                Logger.LogLevel.WARN -> Unit
                Logger.LogLevel.ERROR -> Unit
            }
        }
    }
}
