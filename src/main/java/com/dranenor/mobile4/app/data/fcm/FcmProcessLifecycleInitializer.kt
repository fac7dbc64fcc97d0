package com.dranenor.mobile4.app.data.fcm

/**
 * Starts watching the process lifecycle for FCM (the start-up queue calls it once).
 */
interface FcmProcessLifecycleInitializer {
    fun initialize()
}
