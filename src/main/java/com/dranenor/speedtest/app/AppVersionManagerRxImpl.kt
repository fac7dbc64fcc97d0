/*
 * Adapts AppVersionManager to the Rx interface by wrapping the version string of its extended
 * version in a Single, read each time the getter runs.
 */
package com.dranenor.speedtest.app

import io.reactivex.Single

class AppVersionManagerRxImpl(private val appVersionManager: AppVersionManager) :
    AppVersionManagerRx {
    override val appVersionExtended: Single<String>
        get() = Single.just(appVersionManager.appVersionExtended.version)
}
