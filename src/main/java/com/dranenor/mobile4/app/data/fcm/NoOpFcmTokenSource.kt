/*
 * Meets the FcmTokenManager contract without supplying any tokens. New tokens are ignored, every
 * token getter returns null, and observeToken emits one empty string and then completes.
 */
package com.dranenor.mobile4.app.data.fcm

import io.reactivex.Observable

/**
 * No-op implementation of [FcmTokenManager].
 */
class NoOpFcmTokenSource : FcmTokenManager {
    override fun onNewToken(token: String) {
        // No-op
    }

    val senderId: String?
        get() = null

    val registrationId: String?
        get() = null

    override fun observeToken(): Observable<String> = Observable.just("")

    override fun getFcmTokenIfSignedInAndHasNotificationPermission(refresh: Boolean): String? = null

    override fun getFcmTokenIfNotificationPermissionGranted(): String? = null

    override fun getFcmToken(): String? = null
}
