package com.dranenor.speedtestengine.reporting

import android.app.Activity
import android.app.Application
import com.dranenor.android.adapters.ActivityLifecycleCallbacksAdapter
import com.dranenor.mobile4.screens.main.MainViewActivity
import io.reactivex.subjects.c
import io.reactivex.u

// Implement as adapter to intercept only the events needed.
class SpeedtestAppForegroundMonitor : ActivityLifecycleCallbacksAdapter(), AppForegroundMonitor {
    /**
     * Only true is ever emitted; nothing in this class pushes false.
     */
    private val appForegroundSubject = c.h<Boolean>()

    override fun getAppForegroundObservable(): u<Boolean> {
        return appForegroundSubject
    }

    override fun canMonitor(): Boolean {
        return true
    }

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Only the start of MainViewActivity counts as coming to the foreground; other activities are
     * ignored.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is MainViewActivity) {
            appForegroundSubject.onNext(true)
        }
    }
}
