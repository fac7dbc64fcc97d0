/*
 * Exposes the extended app version as an RxJava Single for reactive callers.
 */
package com.dranenor.speedtest.app

import io.reactivex.Single

interface AppVersionManagerRx {
    val appVersionExtended: Single<String>
}
