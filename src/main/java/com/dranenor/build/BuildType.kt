package com.dranenor.build

/**
 * What kind of build this is. This is a release build: isDebug() is false and the debug detector
 * never reports.
 */
object BuildType {

    /** Told when the app runs as a debug build. */
    fun interface Listener {
        fun onDebugBuild()
    }

    private const val DEBUG = false

    @JvmStatic
    fun isDebug(): Boolean = DEBUG

    @JvmStatic
    fun debugDetector(listener: Listener) {
        if (isDebug()) {
            listener.onDebugBuild()
        }
    }
}
