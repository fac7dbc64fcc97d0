package com.dranenor.mobile4.app.permission

import android.app.Activity

/**
 * The screen that shows the system prompts attaches itself while started, so rationale checks
 * have an Activity to ask.
 */
interface PermissionRequestManagerLifecycle {
    fun onStart(activity: Activity)

    fun onStop(activity: Activity)
}
