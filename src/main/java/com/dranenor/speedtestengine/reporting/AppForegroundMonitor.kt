package com.dranenor.speedtestengine.reporting

import android.app.Application
import io.reactivex.Observable

/**
 * Tells the background report triggers when the app comes to the foreground.
 */
interface AppForegroundMonitor {
    fun getAppForegroundObservable(): Observable<Boolean>

    fun canMonitor(): Boolean

    fun initialize(application: Application)
}
