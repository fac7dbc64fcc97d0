/*
 * Tracks app visibility from activity start and stop callbacks, which arrive once initialize
 * registers this object with the Application. Each callback updates the started set, recomputes
 * visibility and notifies listeners only when the value flips. The atomic flag keeps the last
 * state for isVisible and for new listeners. unregister clears the set and flag before detaching.
 */
package com.dranenor.app

import android.app.Activity
import android.app.Application
import com.dranenor.framework.ListenerCollection
import java.util.concurrent.atomic.AtomicBoolean

internal class ForegroundActivityMonitor : ActivityMonitor, ActivityLifecycleCallbacksAdapter {
    private val visibleFlag = AtomicBoolean(false)
    /**
     * Being a set, a repeated start of the same activity adds nothing, and one stop removes it.
     */
    val startedActivities: MutableSet<Activity> = HashSet()
    private val listeners = ListenerDispatcher()

    private fun updateVisibility(): Boolean {
        val visible = startedActivities.size > 0
        // getAndSet returns the old value, so this is true only on a flip. A first start gives
        // true against false, so it returns true. A second start gives true against true, so it
        // returns false.
        return visible != visibleFlag.getAndSet(visible)
    }

    private fun notifyIfChanged () {
        if (updateVisibility()) {
            listeners.notifyListeners(visibleFlag.get())
        }
    }

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun addListener(listener: ActivityMonitor.VisibilityListener, propagateCurrentState: Boolean) {
        listeners.addListener(listener)
        if (propagateCurrentState) {
            // Called on the caller's thread after registration, so the listener may also get any
            // later change.
            listener.onVisibilityChanged(visibleFlag.get())
        }
    }

    override fun removeListener(listener: ActivityMonitor.VisibilityListener) {
        listeners.removeListener(listener)
    }

    @Deprecated(
        "Renamed",
        ReplaceWith("initialize(application)", imports = arrayOf())
    )
    override fun registerLegacy(application: Application) {
        initialize(application)
    }

    override fun addListenerAndNotify(listener: ActivityMonitor.VisibilityListener) {
        addListener(listener, true)
    }

    override fun unregister(application: Application) {
        startedActivities.clear()
        visibleFlag.set(false)
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun isVisible(): Boolean {
        return visibleFlag.get()
    }

    private class ListenerDispatcher :
        ListenerCollection.ListOfListeners<ActivityMonitor.VisibilityListener>(true) {
        fun notifyListeners(isVisible: Boolean) {
            val listeners = beginIteration();
            try {
                listeners.forEach { it.onVisibilityChanged(isVisible) };
            } finally {
                // Sits in finally so endIteration runs even when a listener throws.
                endIteration(listeners);
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities.add(activity)
        notifyIfChanged()
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities.remove(activity)
        notifyIfChanged()
    }
}
