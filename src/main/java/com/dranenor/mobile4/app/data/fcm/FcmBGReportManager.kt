package com.dranenor.mobile4.app.data.fcm

import com.dranenor.speedtestengine.settings.O2Settings

/**
 * Background reports started by push messages, and the FCM topic the engine config names (its
 * "topic:" tag): FcmBGReportManagerImpl keeps the device subscribed to that topic.
 */
interface FcmBGReportManager {
    /** Starts a background report when the message data asks for one. */
    fun handleIncomingMessage(data: Map<String, String>)

    /** Subscribes to, switches to or leaves the config's topic, as the stored topics say. */
    fun ensureTopicRegistration()

    /** Takes the topic from a new config and registers for it. */
    fun onConfigChanged(o2Settings: O2Settings)
}
