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
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Provider for fetching and caching ephemeral nonce values used in social sign-in flows.
 *
 * This provider:
 * - Fetches nonces from the backend API
 * - Caches them in-memory for reuse
 * - Automatically clears the cached nonce after a fixed delay
 */
class NonceProvider(
    private val vpnApiProvider: UserApiProvider,
    private val deviceReportFactory: DeviceReport.Factory,
    private val fcmTokenManager: FcmTokenManager,
    private val dispatchers: DispatcherProvider
) : NonceHelper {

    // Coroutine scope for managing nonce lifecycle (active only when cache is populated)
    private var coroutineScope: CoroutineScope? = null

    // Thread-safe cache for the current nonce value
    private val cachedNonce = AtomicReference<String?>(null)

    override suspend fun getNonce(): String {
        // A cached nonce is returned without restarting the timer, so the 4m 30s lifetime always
        // counts from the fetch, not from the last use.
        cachedNonce.get()?.let { return it }

        val usersNoncePost200Response = requestNonce()
        val responseNonce = usersNoncePost200Response.nonce.also(cachedNonce::set)

        scheduleExpiry()
        return responseNonce
    }

    private suspend fun requestNonce(): UsersNoncePost200Response {
        val nonceService = vpnApiProvider.getUsersApi(null)
        val userIdentifiers = UserIdentifiers()
        val denyList = DenyList.createDefault()
        val deviceReport = deviceReportFactory.create(denyList)

        // The first emission is used. A stream that completes empty fails the call instead of
        // hanging, and await rethrows any error to the caller.
        return nonceService.usersNoncePost(
            userIdentifiers.device(
                UserIdentifierHelper.getUserIdentifiersDevice(
                    deviceReport,
                    fcmTokenManager.getFcmToken()
                )
            )
        ).firstOrError()
            .subscribeOn(Schedulers.io())
            .await()
    }

    /**
     * Schedules a task to automatically clear the cached nonce after 4 minutes 30 seconds.
     */
    private fun scheduleExpiry() {
        // An active scope means a clear is still pending. After clearNonce cancels the scope, the
        // next fetch starts a new timer.
        if (coroutineScope?.isActive == true) return // Already scheduled

        // Each timer gets a new scope because a cancelled scope cannot launch again.
        coroutineScope = CoroutineScope(dispatchers.default).apply {
            launch {
                // Wait 4m 30s
                delay(4.minutes + 30.seconds)

                // Clear expired nonce
                clearNonce()
            }
        }
    }

    override fun clearNonce() {
        cachedNonce.set(null)
        // This stops any pending clear. When the timer itself calls this, it only cancels its own
        // finishing job.
        coroutineScope?.cancel()
    }
}
