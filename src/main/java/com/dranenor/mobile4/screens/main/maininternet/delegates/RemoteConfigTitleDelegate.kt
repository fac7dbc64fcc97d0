/*
 * Provides the card layout order string, reading it from remote config on each call to config().
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.mainview.CardOrderConfigProvider
import com.dranenor.framework.rx.blockingValue
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager

class RemoteConfigTitleDelegate(
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager
) : CardOrderConfigProvider {

    override fun config(): String {
        // Waits synchronously for the config value, so config() blocks its caller until the
        // manager produces it.
        return firebaseRemoteConfigManager.getCardLayoutOrderConfig().blockingValue()
    }
}
