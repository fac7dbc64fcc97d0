package com.dranenor.mobile4.app

import com.dranenor.speedtestengine.ConfigurationProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class ReactiveConfigManagerImpl(private val configurationProvider: ConfigurationProvider,
                                private val configRefetchSentinel: ConfigurationProvider.ConfigRefetchSentinel)
    : ReactiveConfigManager {

    override fun fetchInitialConfig(): Completable {
        // fromAction defers the fetch until subscription, and subscribeOn runs it on the main
        // thread.
        return Completable.fromAction { configRefetchSentinel.fetchInitialConfig() }
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun isConfigured(): Single<Boolean> {

        // Single.just reads isConfigLoaded when isConfigured() is called, not on subscription, so
        // subscribeOn does not move the read to the main thread.
        return Single.just(configurationProvider.isConfigLoaded)
                .subscribeOn(AndroidSchedulers.mainThread())

    }
}
