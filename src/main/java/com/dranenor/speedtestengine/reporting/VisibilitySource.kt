package com.dranenor.speedtestengine.reporting

import android.app.Application
import io.reactivex.Observable

/** The application's visibility as the reporting watches it: registered once, then its changes. */
interface VisibilitySource {
    fun register(application: Application)
    fun isEnabled(): Boolean
    fun getVisibilityChanges(): Observable<Boolean>
}
