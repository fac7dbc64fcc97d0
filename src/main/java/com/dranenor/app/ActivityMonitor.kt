/*
 * Defines how callers learn whether any of the application's activities is on screen and get told
 * when that changes. initialize must run before any change is reported.
 */
package com.dranenor.app

import android.app.Application

interface ActivityMonitor {

    fun interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    fun initialize(application: Application)

    fun addListener(listener: VisibilityListener, propagateCurrentState: Boolean)

    fun removeListener(listener: VisibilityListener)

    @Deprecated(
        "Renamed",
        ReplaceWith("initialize(application)", imports = arrayOf())
    )
    fun registerLegacy(application: Application)

    fun addListenerAndNotify(listener: VisibilityListener)
    fun unregister(application: Application)
    fun isVisible(): Boolean

    companion object {
        /**
         * Each call builds a new, separate monitor.
         */
        @JvmStatic fun create(): ActivityMonitor {
            return ForegroundActivityMonitor()
        }
    }
}
