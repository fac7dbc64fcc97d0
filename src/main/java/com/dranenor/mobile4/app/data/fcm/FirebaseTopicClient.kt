/*
 * Wraps the FirebaseMessaging singleton behind TopicClient and turns each asynchronous Firebase
 * task into a plain callback. Each public method starts one task and hands its completion to a
 * private handler. Topic operations report only whether their task succeeded. A token fetch passes
 * the token, or null if the task failed. A switch subscribes to the new topic first and starts
 * leaving the old one only after that subscription succeeds.
 */
package com.dranenor.mobile4.app.data.fcm

import com.google.firebase.messaging.FirebaseMessaging

class FirebaseTopicClient : TopicClient {

    override fun subscribeToTopic(topic: String, callback: (Boolean) -> Unit) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
            handleBooleanResult(callback, task)
        }
    }

    override fun fetchToken(callback: (String?) -> Unit) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            handleTokenResult(callback, task)
        }
    }

    override fun switchTopic(oldTopic: String, newTopic: String, callback: (Boolean) -> Unit) {
        // Subscribing before unsubscribing means a failed switch leaves the old topic untouched
        // rather than dropping both.
        FirebaseMessaging.getInstance().subscribeToTopic(newTopic).addOnCompleteListener { task ->
            handleTopicSwitchResult(oldTopic, callback, task)
        }
    }

    override fun unsubscribeFromTopic(topic: String, callback: (Boolean) -> Unit) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener { task ->
            handleTopicResult(callback, task)
        }
    }

    private fun handleTokenResult(callback: (String?) -> Unit, task: com.google.android.gms.tasks.Task<String?>) {
        if (task.isSuccessful) {
            // Even on success the value may be null, because the task is typed Task<String?>.
            callback(task.result)
        } else {
            callback(null)
        }
    }

    private fun handleBooleanResult(callback: (Boolean) -> Unit, task: com.google.android.gms.tasks.Task<Void?>) {
        callback(task.isSuccessful)
    }

    /**
     * The callback reflects only the newTopic task; the unsubscribe from oldTopic is not awaited and its
     * outcome is never reported.
     */
    private fun handleTopicSwitchResult(topic: String, callback: (Boolean) -> Unit, task: com.google.android.gms.tasks.Task<Void?>) {
        if (task.isSuccessful) {
            // Started without a listener, so a failure to leave the old topic is invisible to this
            // code.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
        callback(task.isSuccessful)
    }

    private fun handleTopicResult(callback: (Boolean) -> Unit, task: com.google.android.gms.tasks.Task<Void?>) {
        callback(task.isSuccessful)
    }
}
