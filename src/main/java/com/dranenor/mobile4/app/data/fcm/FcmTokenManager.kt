package com.dranenor.mobile4.app.data.fcm

import io.reactivex.Observable

/**
 * Hands out the device's Firebase Cloud Messaging token, under the conditions each caller needs.
 */
interface FcmTokenManager {
    fun getFcmTokenIfSignedInAndHasNotificationPermission(isSignedIn: Boolean): String?

    fun getFcmTokenIfNotificationPermissionGranted(): String?

    fun observeToken(): Observable<String>

    fun onNewToken(token: String)

    fun getFcmToken(): String?
}
