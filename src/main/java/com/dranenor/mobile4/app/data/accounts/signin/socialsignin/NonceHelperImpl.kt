/*
 * Caches a server-issued sign-in nonce for a limited time. getNonce returns the cached value, or
 * posts device identifiers (a device report plus the FCM token) to the users nonce endpoint,
 * stores the reply and starts an expiry timer. The timer, or an explicit clearNonce call, empties
 * the cache and cancels the timer's scope.
 */
package com.dranenor.mobile4.app.data.accounts.signin.socialsignin

import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.speedtest.api.UserIdentifierHelper
import com.dranenor.speedtest.vpn.UserApiProvider
import com.dranenor.speedtestapi.model.UserIdentifiers
import com.dranenor.speedtestapi.model.UsersNoncePost200Response
import com.dranenor.speedtestengine.reporting.DenyList
import com.dranenor.speedtestengine.reporting.models.DeviceReport

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicReference

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * 4 min + 30 s = 270 s, how long a fetched nonce is reused.
 */
private val NONCE_LIFECYCLE_IN_MINUTES = 4.toDuration(DurationUnit.MINUTES) + 30.toDuration(DurationUnit.SECONDS)

class NonceHelperImpl(
    private val vpnApiProvider: UserApiProvider,
    private val deviceReportFactory: DeviceReport.Factory,
    private val fcmTokenManager: FcmTokenManager,
    private val dispatchers: DispatcherProvider,
) : NonceHelper {

    // Scope of the running expiry timer; clearNonce cancels it, so invalidateNonce then creates a
    // fresh one.
    private var coroutineScope: CoroutineScope? = null

    // Null means no nonce has been fetched yet or the last one has expired.
    private val nonceReference = AtomicReference<String?>(null)

    private suspend fun fetchNonce(): UsersNoncePost200Response {
        val usersNonce = vpnApiProvider.getUsersApi(null)
            .usersNoncePost(
                UserIdentifiers().device(
                    UserIdentifierHelper.getUserIdentifiersDevice(
                        deviceReportFactory.create(DenyList.createDefault()),
                        fcmTokenManager.getFcmToken(),
                    ),
                ),
            )
            .firstOrError()
            // subscribeOn
            .subscribeOn(Schedulers.io())
            .await()
        return usersNonce
    }

    private fun invalidateNonce() {
        // An expiry timer is already running
        if (coroutineScope?.isActive == true) {
            return
        }
        coroutineScope = CoroutineScope(dispatchers.default)
        coroutineScope?.launch {
            delay(NONCE_LIFECYCLE_IN_MINUTES)
            // clearNonce also cancels this scope, ending the timer coroutine itself.
            clearNonce()
        }
    }

    override fun clearNonce() {
        nonceReference.set(null)
        coroutineScope?.cancel()
    }

    // A first call fetches a nonce and starts the 270 s timer. Calls within that time return the
    // same value, and a later call fetches a new one.
    override suspend fun getNonce(): String {
        var nonce: String? = nonceReference.get()
        if (nonce == null) {
            nonce = fetchNonce().nonce
            nonceReference.set(nonce)
            invalidateNonce()
        }
        return nonce
    }
}
