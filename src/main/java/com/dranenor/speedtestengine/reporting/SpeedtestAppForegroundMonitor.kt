/*
 * Emits true whenever `MainViewActivity` starts, once `initialize` registers this object for the
 * application's activity lifecycle callbacks. A `PublishSubject` does not replay, so subscribers
 * see only starts that happen after they subscribe. Nothing here ever emits false.
 */
package com.dranenor.speedtestengine.reporting

import android.app.Activity
import android.app.Application
import com.dranenor.app.ActivityLifecycleCallbacksAdapter
import com.dranenor.mobile4.screens.main.MainViewActivity
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

// Implement as adapter to intercept only the events needed.
class SpeedtestAppForegroundMonitor : ActivityLifecycleCallbacksAdapter, AppForegroundMonitor {
    private val appForegroundSubject = PublishSubject.create<Boolean>()

    override fun getAppForegroundObservable(): Observable<Boolean> {
        return appForegroundSubject
    }

    override fun canMonitor(): Boolean {
        return true
    }

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Other activities starting are ignored.
        if (activity is MainViewActivity) {
            appForegroundSubject.onNext(true)
        }
    }
}
