package com.dranenor.mobile4.app.data.fcm

/**
 * Turns an outage push message into a notification.
 */
interface DDPushFcmServiceHelper {
    fun processMessage(data: Map<String, String>)
}
