package com.dranenor.mobile4.app.data.fcm

/**
 * The Cloud Messaging calls the app makes: the device token and topic subscriptions, each
 * answering through its callback.
 */
interface FirebaseMessagingAbstraction {
    fun getFcmToken(callback: (fcmToken: String?) -> Unit)

    fun subscribeTopic(topic: String, callback: (isSuccessful: Boolean) -> Unit)

    /**
     * Subscribes to newTopic and, once that worked, leaves oldTopic.
     */
    fun switchToTopic(oldTopic: String, newTopic: String, callback: (isSuccessful: Boolean) -> Unit)

    fun unsubscribeFromTopic(topic: String, callback: (isSuccessful: Boolean) -> Unit)
}
