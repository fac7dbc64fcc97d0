package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.mainview.MainViewTextProvider
import com.dranenor.framework.rx.BlockingExtensions
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager

class RemoteConfigTitleDelegate(
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager
) : MainViewTextProvider {

    /**
     * Turns the reactive remote-config result into a plain String synchronously, because this
     * interface returns a value directly.
     */
    override fun getFormattedValue(): String {
        return BlockingExtensions.blockingValue(firebaseRemoteConfigManager.formattedValue())
    }
}
