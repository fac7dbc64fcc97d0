/*
 * Routes the system back press to a delegate while an in-tab dialog is shown. The callback is
 * registered against the dialog's own lifecycle, so the dispatcher runs it only while that
 * lifecycle is started and drops it on destroy. The handler also watches that lifecycle and
 * forgets its dispatcher owner on destroy. After that, further observeDependency calls only raise
 * an alarm.
 */
package com.dranenor.mobile4.views

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.tools.logging.O2DevMetrics

class InTabDialogBackButtonHandler private constructor(
        backPressedDispatcherOwner: OnBackPressedDispatcherOwner
) : LifecycleObserver {

    private var backPressedOwner: OnBackPressedDispatcherOwner? = backPressedDispatcherOwner

    fun observeDependency(dialog: InTabStandardDialog, delegate: () -> Unit) {
        if (backPressedOwner == null) {
            // No longer have a dependency
            O2DevMetrics.alarm(RuntimeException("Can not observe dependencies when they don't exists"))
            return
        }

        dialog.lifecycle.addObserver(this)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                delegate()
            }
        }

        backPressedOwner?.let {
            it.onBackPressedDispatcher.addCallback(dialog, callback)
        }
    }

    /**
     * Runs when any dialog this handler observes is destroyed, so one destroyed dialog disables
     * the handler for all later calls.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) // Perform cleanup when the dialog is destroyed
    fun onDestroy() {
        // Cleanup resources
        backPressedOwner = null
    }

    companion object {
        /**
         * Serves as a convenient factory
         */
        fun newInstance(backPressedDispatcherOwner: OnBackPressedDispatcherOwner): InTabDialogBackButtonHandler {
            return InTabDialogBackButtonHandler(backPressedDispatcherOwner)
        }
    }
}
