package com.dranenor.speedtest.app

import io.reactivex.D

/**
 * Reactive access to the extended version string of the app.
 */
interface AppVersionManagerRx {
    val appVersionExtended: D<String>
}
