package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.webview.WebViewUrlProvider
import com.dranenor.extensions.DisposableExtensions
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import io.reactivex.schedulers.Schedulers

/**
 * getUrl returns this built-in default until remote config emits; each emission overwrites it and
 * the latest one wins.
 */
class AboutUrlDelegate(val firebaseRemoteConfigManager: FirebaseRemoteConfigManager) : WebViewUrlProvider {
    var aboutUrl: String =
        "https://www.speedcheck.example/about/knowledge/understanding-internet-speeds?utm_source=app&utm_medium=default_webview"

    init {
        val disposable = firebaseRemoteConfigManager.observeAboutUrl()
            .subscribeOn(Schedulers.c())
            .observeOn(Schedulers.c())
            .subscribeWith(
                ObserverFactories.nextOf { aboutUrl = it },
            )
        // The disposable is not kept, so this subscription cannot be cancelled from here.
        DisposableExtensions.ignore(disposable, "Disposes after it completes")
    }

    override fun getUrl(): String {
        return aboutUrl
    }
}
