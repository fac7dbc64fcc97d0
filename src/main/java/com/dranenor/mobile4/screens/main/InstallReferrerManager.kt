package com.dranenor.mobile4.screens.main

import io.reactivex.Observable

/**
 * Works out once where the install came from (Play Install Referrer) and publishes the result.
 */
interface InstallReferrerManager {
    /**
     * Starts watching for the app becoming visible and resolves the referrer while unresolved.
     */
    fun initialize()

    /**
     * The latest status, replayed to new subscribers.
     */
    fun observeInstallReferrerStatus(): Observable<InstallReferrerStatus>
}
