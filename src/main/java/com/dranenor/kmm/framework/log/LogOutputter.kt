package com.dranenor.kmm.framework.log

/**
 * The platform's log output.
 */
interface LogOutputter {
    fun log(file: String, message: String, level: Logger.LogLevel)
}
