/*
 * Receives Firebase Cloud Messaging callbacks and passes them to components taken from the
 * AppComponent, which is looked up in onCreate. For each message it waits for the app
 * initialization Completable to finish. It then gives the data first to the subscription listener
 * and then to the notification handler. New tokens go straight to the token manager.
 */
package com.dranenor.mobile4.app.data.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dranenor.extensions.autoDispose
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import timber.log.Timber

class FcmService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()

        appComponent = ComponentFinder.getComponent(this, AppComponent::class.java)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived: ${remoteMessage.data}")
        // The message handlers run only after initializeApp completes, so they see a fully started
        // app.
        appComponent.appEnvironment().initializeApp()
            .subscribeWith(ObserverFactories.completableOf {
                appComponent.fcmSubscriptionListener().handleIncomingMessage(remoteMessage.data)
                appComponent.fcmMessageHandler().processMessage(remoteMessage.data)

            })
            .autoDispose("")
    }

    override fun onNewToken(token: String) {
        appComponent.fcmTokenManager().onNewToken(token)
    }

    /**
     * Set in onCreate, which the service lifecycle calls before any message or token callback.
     */
    private lateinit var appComponent: AppComponent
}
