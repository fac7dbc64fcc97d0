package com.dranenor.speedtestengine.reporting

import android.app.Activity
import android.app.Application
import com.dranenor.app.ActivityLifecycleCallbacksAdapter
import com.dranenor.mobile4.screens.main.MainViewActivity
import io.reactivex.Observable

/**
 * Visibility tracker for the entire application via Activity callbacks.
 *
 * Emits true whenever the main activity starts.
 */
internal class VisibilityTracker : ActivityLifecycleCallbacksAdapter, VisibilitySource {

    private val visibilitySubject = io.reactivex.subjects.PublishSubject.create<Boolean>()

    /**
     * Registers for events to determine the application visibility by watching for activities
     * starting.
     */
    override fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Always returns true.
     */
    override fun isEnabled() = true

    override fun getVisibilityChanges(): Observable<Boolean> = visibilitySubject

    /**
     * Only starts of MainViewActivity emit, and only ever true. Nothing emits false, so
     * subscribers get a repeated true on each start, including after returning from the
     * background.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is MainViewActivity) {
            visibilitySubject.onNext(true)
        }
    }
}
