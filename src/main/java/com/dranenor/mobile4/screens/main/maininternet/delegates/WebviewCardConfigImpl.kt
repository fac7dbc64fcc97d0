package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.webview.WebviewCardConfig
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager

import io.reactivex.schedulers.Schedulers

/**
 * Exposes the webview card URL. It starts with a built-in default, which a remote config value
 * replaces once it arrives.
 */
class WebviewCardConfigImpl(
    val firebaseRemoteConfigManager: FirebaseRemoteConfigManager
) : WebviewCardConfig {

    /**
     * Callers read this default until the remote config emits. The var is public, so other code
     * can also overwrite it.
     */
    var url: String =
        "https://www.speedtest.net/about/knowledge/understanding-internet-speeds?utm_source=speedtest&utm_medium=default_webview"
    override val webviewCardUrl: String
        get() = url

    init {
        // The remote URL is received on the IO scheduler and written to url from that thread. Any
        // value it emits replaces the default.
        firebaseRemoteConfigManager.getWebviewCardUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(alarmingObserverOf {
                url = it
            }).nop("Disposes after it completes")
    }
}
