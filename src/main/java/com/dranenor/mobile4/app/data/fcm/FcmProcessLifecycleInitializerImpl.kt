package com.dranenor.mobile4.app.data.fcm

import androidx.lifecycle.LifecycleOwner

/**
 * Adds the FCM observer to the process lifecycle owner (ProcessLifecycleOwner, as AppModule hands
 * it from ProcessLifecycleInitializer). The lifecycle takes observers on the main thread only.
 */
class FcmProcessLifecycleInitializerImpl(
    private val processLifecycleOwner: LifecycleOwner,
    private val observer: FcmProcessLifecycleObserver,
) : FcmProcessLifecycleInitializer {

    override fun initialize() {
        processLifecycleOwner.lifecycle.addObserver(observer)
    }
}
