package com.dranenor.mobile4.app.data.fcm

import io.reactivex.Observable

/**
 * No-op implementation of [FcmTokenManager].
 */
class NoOpFcmTokenSource : FcmTokenManager {
    override fun onTokenReceived(token: String) {
        // No-op
    }

    override val senderId: String?
        get() = null

    override val registrationId: String?
        get() = null

    /**
     * This emits one empty string and completes, so subscribers receive a value instead of waiting
     * indefinitely.
     */
    override fun tokenStream(): Observable<String> = Observable.just("")

    override fun getTokenOrNull(refresh: Boolean): String? = null
}
