/*
 * Hides or restores the floating "create ticket" button on the SDK's request list screen.
 * initialize subscribes to the manager's state for the createTicketEnabled flag and registers this
 * object for lifecycle events of every activity. Each time a RequestListActivity resumes, the
 * button's original layout size is recorded once. The button is then shrunk to zero or given back
 * that size, depending on the latest flag.
 */
package com.dranenor.mobile4.app.support

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View

import com.dranenor.framework.OpenForTesting

import io.reactivex.android.schedulers.AndroidSchedulers

import org.syrario.android.speedtest.china.R

import zendesk.support.requestlist.RequestListActivity

@OpenForTesting
open class ZendeskTicketListPresenter(private val zendeskManager: ZendeskManager) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Stays false until the state emits, so the button is hidden on screens resumed before that.
     */
    private var createAllowed: Boolean = false
    /**
     * Int.MAX_VALUE is the sentinel for "not yet recorded" in both dimension fields.
     */
    private var originalHeight: Int = Int.MAX_VALUE
    private var originalWidth: Int = Int.MAX_VALUE
    private fun hideCreateButton(button: View) {
        button.layoutParams.width = 0
        button.layoutParams.height = 0
    }

    private fun isDimensSaved(): Boolean {
        return originalHeight != Int.MAX_VALUE && originalWidth != Int.MAX_VALUE
    }

    /**
     * Records the size only once, so a later resume after hiding does not overwrite the original
     * with 0.
     */
    private fun saveOriginalDimens(view: View) {
        if (isDimensSaved()) {
            return
        }
        originalHeight = view.layoutParams.height
        originalWidth = view.layoutParams.width
    }

    private fun showCreateButton(button: View) {
        // Without a recorded size there is nothing to restore, so the button keeps its current
        // params.
        if (!isDimensSaved()) {
            return
        }
        button.layoutParams.width = originalWidth
        button.layoutParams.height = originalHeight
    }

    fun initialize(application: Application) {
        zendeskManager
            .getState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                createAllowed = it.createTicketEnabled
            }

        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is RequestListActivity) {
            return
        }

        // Saving must come before hiding. For example, a wrap-content width of -2 is kept, the
        // hide sets it to 0, and a later allowed resume puts -2 back.
        val button = activity.findViewById<View>(R.id.request_list_create_new_ticket_fab) ?: return
        saveOriginalDimens(button)
        if (createAllowed) {
            showCreateButton(button)
        } else {
            hideCreateButton(button)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
