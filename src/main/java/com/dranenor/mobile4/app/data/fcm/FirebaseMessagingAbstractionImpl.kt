/*
 * Wraps the Firebase Messaging singleton in callback-style methods. Each method starts a Firebase
 * task to fetch the token or change topic subscriptions, then reports the task's outcome to the
 * caller's callback when it completes.
 */
package com.dranenor.mobile4.app.data.fcm

import com.google.firebase.messaging.FirebaseMessaging

class FirebaseMessagingAbstractionImpl : FirebaseMessagingAbstraction {
    override fun getFcmToken(callback: (fcmToken: String?) -> Unit) {
        // The token is passed on only when the task succeeds. A failed task yields null, so
        // callers cannot tell a failure from a missing token.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener { authToken ->
                if (authToken.isSuccessful) {
                    callback(authToken.result)
                    return@addOnCompleteListener
                }
                callback(null)
            }
    }

    override fun subscribeTopic(topic: String, callback: (isSuccessful: Boolean) -> Unit) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task -> callback(task.isSuccessful) }
    }

    override fun switchToTopic(
        oldTopic: String,
        newTopic: String,
        callback: (isSuccessful: Boolean) -> Unit
    ) {
        FirebaseMessaging.getInstance().subscribeToTopic(newTopic)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The old topic is dropped only after the new subscription succeeds. This
                    // unsubscribe's own result is not awaited, so the callback reflects only the
                    // subscribe step.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic)
                }
                callback(task.isSuccessful)
            }
    }

    override fun unsubscribeFromTopic(topic: String, callback: (isSuccessful: Boolean) -> Unit) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .addOnCompleteListener { task -> callback(task.isSuccessful) }
    }
}
