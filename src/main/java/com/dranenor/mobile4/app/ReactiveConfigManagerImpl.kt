/*
 * Wraps ConfigurationProvider calls in lazy Rx types that run on the Android main thread when
 * subscribed.
 */
package com.dranenor.mobile4.app

import com.dranenor.speedtestengine.ConfigurationProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class ReactiveConfigManagerImpl(private val configurationProvider: ConfigurationProvider,
                                private val configRefetchSentinel: ConfigurationProvider.ConfigRefetchSentinel)
    : ReactiveConfigManager {

    /**
     * fromAction defers the fetch until subscription, so every subscribe calls fetchInitialConfig
     * again; completion means only that the call returned, and a thrown exception becomes onError.
     */
    override fun fetchInitialConfig(): Completable {
        return Completable.fromAction { configRefetchSentinel.fetchInitialConfig() }
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun isConfigured(): Single<Boolean> {

        // fromCallable reads isConfigLoaded on each subscription, and subscribeOn runs the read on
        // the main thread.
        return Single.fromCallable { configurationProvider.isConfigLoaded }
                .subscribeOn(AndroidSchedulers.mainThread())

    }
}
