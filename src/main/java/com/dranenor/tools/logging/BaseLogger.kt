package com.dranenor.tools.logging

/**
 * What every registered logger has: a name, used to tell loggers apart.
 */
interface BaseLogger {
    fun getName(): String
}
