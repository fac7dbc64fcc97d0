/*
 * Rx contract to fetch the initial configuration and check whether it has loaded.
 */
package com.dranenor.mobile4.app

import io.reactivex.Completable
import io.reactivex.Single

interface ReactiveConfigManager {
    fun fetchInitialConfig(): Completable
    fun isConfigured(): Single<Boolean>
}
