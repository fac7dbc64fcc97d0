/*
 * Declares a full trace's controls: start, cancel, complete, reset and stop (stoppedEarly defaults
 * false).
 */
package com.dranenor.mobile4.screens.main.downdetector

interface FullTraceController {
    fun startFullTrace()
    fun cancelFullTrace()
    fun markTraceComplete()
    fun resetTrace()
    fun stopFullTrace(stoppedEarly: Boolean = false)
}
