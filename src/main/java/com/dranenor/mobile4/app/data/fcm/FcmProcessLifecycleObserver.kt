package com.dranenor.mobile4.app.data.fcm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the process lifecycle: each time the app comes to the foreground, the FCM topic
 * registration is checked again, so a subscription that failed earlier is retried.
 */
class FcmProcessLifecycleObserver(
    private val fcmBGReportManager: FcmBGReportManager,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        fcmBGReportManager.ensureTopicRegistration()
    }
}
