package com.dranenor.app

import android.app.Application

interface AppVisibilityMonitor {
    interface AppVisibilityListener {
        fun onAppVisibleStateChange(isVisible: Boolean)
    }

    /**
     * Will stay true while at least one activity in the application has been started.
     */
    fun isAppVisible(): Boolean

    /*
     * Application initialization methods that must be called in a particular
     * order for the life time of the monitor.
     */
    /**
     * Initializes the monitor instance
     * @param application the application context of the application
     */
    fun initialize(application: Application)

    /**
     * Tears down the monitor and resources acquired during initialize()
     * @param application the application context used to call initialize()
     */
    fun terminate(application: Application)

    fun addListener(listener: AppVisibilityListener)
    /**
     * When propagateCurrentState is true, the listener is called at once with the current
     * visibility, whether true or false.
     */
    fun addListener(listener: AppVisibilityListener, propagateCurrentState: Boolean)
    fun removeListener(listener: AppVisibilityListener)

    /**
     * @deprecated Renamed
     */
    @Deprecated("Renamed", ReplaceWith("initialize(application)"))
    fun applicationOnCreate(application: Application)


    /**
     * create() returns a new instance on every call. Callers must keep the single instance
     * themselves.
     */
    companion object {
        /**
         * Use this factory method to create the visibility monitor instance. Care must be taken so
         * that only a single instance is ever created per app instance.
         */
        @JvmStatic
        fun create(): AppVisibilityMonitor {
            return AppVisibilityMonitorImpl()
        }
    }
}
