/*
 * Forwards each value of the remote-config Downdetector Pro flag into the feature manager, so the
 * feature's enabled state follows remote config.
 */
package com.dranenor.mobile4.screens.main.downdetector.pro

import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager
import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager

class DowndetectorFeatureFlagInitializer(
    private val downdetectorFeatureManager: DowndetectorFeatureManager,
    private val remoteConfigManager: FirebaseRemoteConfigManager,
) : DowndetectorFeaturePublisher {
    override fun initialize() {
        // The subscription is added to the "App Scoped" scope, and each call to initialize
        // subscribes again.
        remoteConfigManager
            .observeDowndetectorProEnabled()
            .subscribeWith(ObserverFactories.nextOf { downdetectorFeatureManager.setDowndetectorEnabled(it) })
            .addToScope("App Scoped")
    }
}
