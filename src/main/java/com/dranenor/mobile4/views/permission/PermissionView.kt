package com.dranenor.mobile4.views.permission

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry

/**
 * Launches the permission requests and pre-prompts of the permission policies from the screen
 * that is shown, between onReady and onUnReady.
 */
interface PermissionView {
    fun onReady(registry: ActivityResultRegistry, screenName: String, requestCode: Int, activity: Activity)

    fun onUnReady()
}
