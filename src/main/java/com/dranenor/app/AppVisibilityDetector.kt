package com.dranenor.app

import io.reactivex.Completable

/**
 * Tells when the app first becomes visible (an activity of it started).
 */
interface AppVisibilityDetector {

    /** Starts listening; call once, at start-up. */
    fun initialize()

    /** Completes once the app has been visible; at once for a subscriber that comes later. */
    fun onAppVisible(): Completable

    fun observeVisibility(): Completable = onAppVisible()

    fun appBecameVisible(): Completable = onAppVisible()
}
