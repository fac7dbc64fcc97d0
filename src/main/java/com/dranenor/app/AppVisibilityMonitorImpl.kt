/*
 * Derives app visibility from activity lifecycle events: initialize registers lifecycle callbacks,
 * and every start or stop updates a set of started activities. The app counts as visible while
 * that set is non-empty, and only a change in that aggregate, not each event, reaches listeners.
 * The class also serves the ActivityMonitor interface by wrapping each of its listeners in an
 * AppVisibilityListener adapter kept in a map, so both kinds share one notification path.
 * terminate clears the state and unregisters the callbacks.
 */
package com.dranenor.app

import android.app.Activity
import android.app.Application
import androidx.annotation.VisibleForTesting
import com.dranenor.framework.ListenerCollection
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

internal class AppVisibilityMonitorImpl : AppVisibilityMonitor, ActivityMonitor, ActivityLifecycleCallbacksAdapter {
    private val isAppVisible: AtomicBoolean = AtomicBoolean(false)
    private val startedActivities: MutableSet<Activity> = HashSet()
    private val listeners: Listeners = Listeners()

    /**
     * Receives visibility updates, one update per each activity.
     * Must be called from the main thread.
     * @return true when the aggregated visibility has changed.
     */
    private fun syncState(): Boolean {
        val hasStartedActivities: Boolean = startedActivities.size > 0
        // getAndSet returns the old value, so a change is reported only on a transition: the first
        // started activity turns false into true and returns true, while a second one finds true
        // already and returns false.
        return isAppVisible.getAndSet(hasStartedActivities) != hasStartedActivities
    }

    /**
     * Syncs state and notifies listeners if change has occurred.
     * Must be called on the main thread.
     */
    private fun syncStateAndNotify() {
        if (syncState()) {
            listeners.notifyVisibilityStateChanged(isAppVisible.get())
        }
    }

    override fun isAppVisible() : Boolean {
        return isAppVisible.get()
    }

    @Deprecated("Renamed", ReplaceWith("initialize(application)"))
    override fun applicationOnCreate(application: Application) {
        initialize(application)
    }

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun terminate(application: Application) {
        // State is reset without notifying listeners, so a listener last told true is not told
        // false.
        startedActivities.clear()
        isAppVisible.set(false)
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities.add(activity)
        syncStateAndNotify()
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities.remove(activity)
        syncStateAndNotify()
    }

    @VisibleForTesting
    internal fun peekVisibleActivities() : Set<Activity> {
        // Returns the live set itself, not a copy.
        return startedActivities
    }

    override fun addListener(listener: AppVisibilityMonitor.AppVisibilityListener) {
        addListener(listener, true)
    }

    override fun addListener(listener: AppVisibilityMonitor.AppVisibilityListener, propagateCurrentState: Boolean) {
        listeners.addListener(listener)
        if (propagateCurrentState) {
            // The new listener is told the current state right away, even when nothing has changed
            // since.
            listener.onAppVisibleStateChange(isAppVisible.get())
        }
    }

    override fun removeListener(listener: AppVisibilityMonitor.AppVisibilityListener) {
        listeners.removeListener(listener)
    }

    /** The ActivityMonitor listeners, each kept as the AppVisibilityListener that calls it. */
    private val visibilityListeners =
        HashMap<ActivityMonitor.VisibilityListener, AppVisibilityMonitor.AppVisibilityListener>()

    override fun addListener(listener: ActivityMonitor.VisibilityListener, propagateCurrentState: Boolean) {
        val adapter = object : AppVisibilityMonitor.AppVisibilityListener {
            override fun onAppVisibleStateChange(isVisible: Boolean) = listener.onVisibilityChanged(isVisible)
        }
        // The adapter is a new object on each call, so the map is the only way removeListener can
        // find it from the caller's listener.
        visibilityListeners[listener] = adapter
        addListener(adapter, propagateCurrentState)
    }

    override fun removeListener(listener: ActivityMonitor.VisibilityListener) {
        // A listener that was never added yields null, and nothing is removed.
        visibilityListeners.remove(listener)?.let { removeListener(it) }
    }

    override fun addListenerAndNotify(listener: ActivityMonitor.VisibilityListener) = addListener(listener, true)

    @Deprecated("Renamed", ReplaceWith("initialize(application)"))
    override fun registerLegacy(application: Application) = initialize(application)

    override fun unregister(application: Application) = terminate(application)

    override fun isVisible(): Boolean = isAppVisible()

    private class Listeners constructor() :
        ListenerCollection.ListOfListeners<AppVisibilityMonitor.AppVisibilityListener>(true) {
        fun notifyVisibilityStateChanged(isVisible: Boolean) {
            val listeners: List<AppVisibilityMonitor.AppVisibilityListener> =
                super.beginIteration()
            // The finally block makes endIteration run even if a listener throws.
            try {
                for (listener in listeners) {
                    listener.onAppVisibleStateChange(isVisible)
                }
            } finally {
                super.endIteration(listeners)
            }
        }
    }

}
