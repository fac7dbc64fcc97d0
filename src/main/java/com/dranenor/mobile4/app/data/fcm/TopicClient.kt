/*
 * A callback-based contract for messaging topic subscriptions and token retrieval; each call
 * reports its outcome through its callback instead of returning it.
 */
package com.dranenor.mobile4.app.data.fcm

interface TopicClient {
    fun subscribeToTopic(topic: String, callback: (Boolean) -> Unit)
    fun fetchToken(callback: (String?) -> Unit)
    fun switchTopic(oldTopic: String, newTopic: String, callback: (Boolean) -> Unit)
    fun unsubscribeFromTopic(topic: String, callback: (Boolean) -> Unit)
}
