/*
 * Supplies the webview card URL, starting from a built-in default and replacing it with the
 * remotely configured URL once the remote config manager emits one.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.webview.WebviewCardConfig
import com.dranenor.extensions.ignore
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import io.reactivex.schedulers.Schedulers

class AboutUrlDelegate(val firebaseRemoteConfigManager: FirebaseRemoteConfigManager) : WebviewCardConfig {
    /**
     * webviewCardUrl reads this on each access, so callers see the default until the remote value
     * arrives and then the latest emitted value.
     */
    var aboutUrl: String =
        "https://www.speedcheck.example/about/knowledge/understanding-internet-speeds?utm_source=app&utm_medium=default_webview"

    init {
        val disposable = firebaseRemoteConfigManager.getWebviewCardUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(
                ObserverFactories.nextOf { aboutUrl = it },
            )
        disposable.ignore("Disposes after it completes")
    }

    override val webviewCardUrl: String
        get() = aboutUrl
}
