/*
 * Answers every token query with null and ignores new tokens, so no token ever reaches callers.
 */
package com.dranenor.mobile4.app.data.fcm

import io.reactivex.Observable

/**
 * No-op FcmTokenManager
 */
class FcmTokenManagerImpl() : FcmTokenManager {

    override fun getFcmTokenIfSignedInAndHasNotificationPermission(isSignedIn: Boolean): String? {
        return null
    }

    override fun getFcmTokenIfNotificationPermissionGranted(): String? {
        return null
    }

    override fun observeToken(): Observable<String> {
        // Observable.just emits this one fixed value and then completes, so observers never
        // receive a later token.
        return Observable.just("")
    }

    override fun onNewToken(token: String) {
        // no-op
    }

    override fun getFcmToken(): String? {
        return null
    }
}
