package com.dranenor.speedtest.app

import io.reactivex.D

class AppVersionManagerRxImpl(private val appVersionManager: AppVersionManager) :
    AppVersionManagerRx {
    /**
     * Custom getter, so the version is read again on every access.
     */
    override val appVersionExtended: D<String>
        get() = D.w(appVersionManager.appVersionExtended.version)
}
