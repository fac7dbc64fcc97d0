/*
 * Runs the account actions (sign in, sign out, delete, purchase linking, sync, startup) against a
 * flows API on the io scheduler, and keeps the resulting state in two places: the access stored in
 * StUserAccessStore and the latest summary in apiAccountRx. Most actions read the stored access,
 * send a PUT with device identifiers, the FCM token and an optional GPS fix, then pass the
 * server's summary to applySummary, which stores it and emits it. When credentials are missing or
 * rejected, withRecovery either fails or falls back to the unauthenticated applyIdentities call.
 * On rejected credentials it first clears the session.
 */
package com.dranenor.speedtest.useraccounts

import android.location.Location
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.mobile4.math.MathUtils
import com.dranenor.rx.retryOn
import com.dranenor.speedtest.api.InvalidCredentialsException
import com.dranenor.speedtest.api.UserIdentifiersFactory
import com.dranenor.speedtest.net.isRetryableNetworkError
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtest.purchase.ReceiptConverter
import com.dranenor.speedtestapi.model.Identity
import com.dranenor.speedtestapi.model.IdentityUserIdentifiers
import com.dranenor.speedtestapi.model.PurchaseUserIdentifiers
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.LocationSource
import com.dranenor.speedtestengine.reporting.DenyList
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import com.dranenor.tools.logging.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

/**
 * apiAccountRx is the only channel through which summaries reach observers. Store writes and
 * clears made by this class are each followed by an emission, so observers see the same state as
 * the store.
 */
internal class AccountManagerActionsImpl(
    private val stUserAccessStore: StUserAccessStore,
    private val userApiProviderImpl: UserApiProvider,
    private val deviceReportFactory: DeviceReport.Factory,
    private val backgroundLocationRefresher: CurrentLocationManager.BackgroundLocationRefresher,
    private val apiAccountRx: io.reactivex.subjects.BehaviorSubject<UserSummary>,
    private val fcmTokenManager: FcmTokenManager,
) : AccountManagerActions {

    private class StVpnNotFoundException(message: String) : Exception(message)

    /**
     * An empty summary from the server counts as a logout, so the session is cleared instead of
     * being stored.
     */
    private fun applySummary(summary: UserSummary) {
        if (summary.isEmpty()) {
            resetSession()
            return
        }

        /**
         * A summary that cannot be converted to access is logged rather than thrown. The summary
         * is still emitted on the next line either way.
         */
        summary.fromUserSummary()
            ?.let { stUserAccessStore.saveUserAccess(it) } ?: Logger.logException(IllegalStateException("StUserAccess should not be null"))
        apiAccountRx.onNext(summary)
    }

    /**
     * Emits without writing to the store. initialize uses this to show cached state before the
     * network refresh, and an empty cached summary is skipped so observers do not briefly see a
     * logged-out state.
     */
    private fun emitSummary(summary: UserSummary) {
        if (!summary.isEmpty()) {
            apiAccountRx.onNext(summary)
        }
    }

    /**
     * The store is cleared before the emission, so any observer reacting to the empty summary
     * already finds no stored access.
     */
    private fun resetSession() {
        stUserAccessStore.clearUserAccess()
        apiAccountRx.onNext(emptySummary())
    }

    /**
     * The subscriptions list is set explicitly to empty, so a reset emits a summary with an empty
     * list rather than the default from the bare constructor.
     */
    private fun emptySummary() = UserSummary().subscriptions(emptyList())

    /**
     * Makes a request to the server to login.  The result of the network request is returned but
     * no side effects are executed.
     */
    private fun requestLogin(
        signInProvider: IdentityType,
        email: CharSequence,
        password: CharSequence,
        identifiers: IdentityUserIdentifiers = IdentityUserIdentifiers(),
        deviceReport: DeviceReport = deviceReportFactory.create(DenyList.createDefault()),
        isNewAccount: Boolean = false,
        rememberLogin: Boolean = false,
    ) = userApiProviderImpl.getFlowsApi(null)
        .flowsUsersLogin(
            identifiers.device(
                UserIdentifiersFactory.buildDeviceIdentifiers(
                    deviceReport,
                    fcmTokenManager.getFcmTokenIfSignedInAndHasNotificationPermission(false)
                )
            )
                .addIdentitiesItem(identityFor(signInProvider, email.toString(), password.toString())),
            isNewAccount,
            rememberLogin
        ).firstOrError()
        .subscribeOn(Schedulers.io())

    /**
     * The FCM token is requested as signed in only when the stored access has an identity.
     */
    private fun requestAccountDeletion(
        userAccess: StUserAccess,
        email: CharSequence,
        password: CharSequence,
        isFederated: Boolean,
        identifiers: IdentityUserIdentifiers = IdentityUserIdentifiers(),
        deviceReport: DeviceReport = deviceReportFactory.create(DenyList.createDefault()),
    ): Completable {
        val identifiersWithDevice = identifiers.device(
            UserIdentifiersFactory.buildDeviceIdentifiers(
                deviceReport,
                fcmTokenManager.getFcmTokenIfSignedInAndHasNotificationPermission(userAccess.userIdentity != null)
            )
        )

        // Federated accounts send no email/password identity, so the password is not transmitted
        // for them; only the device identifiers go with the request.
        if (!isFederated) {
            identifiersWithDevice.addIdentitiesItem(
                identityFor(
                    IdentityType.EMAIL_PASSWORD,
                    email.toString(),
                    password.toString()
                )
            )
        }
        // Uses the authenticated API built from userAccess and addresses the deletion by the
        // stored userId.
        return userApiProviderImpl.getFlowsApi(userAccess)
            .flowsUsersDeleteRequest(userAccess.userId, identifiersWithDevice)
            .subscribeOn(Schedulers.io())
    }

    private fun requestLogout(userAccess: StUserAccess) = userApiProviderImpl.getFlowsApi(userAccess)
        .flowsUsersLogout()
        .subscribeOn(Schedulers.io())

    /**
     * The session is reset only after the server confirms deletion. On any error the stored access
     * stays, so the user remains signed in locally.
     */
    private fun deleteWithPassword(password: CharSequence, userAccess: StUserAccess): Completable {
        val identity = userAccess.userIdentity
        return if (identity != null) {
            requestAccountDeletion(
                userAccess = userAccess,
                email = identity.email,
                password = password,
                isFederated = identity.externalAccount,
            )
                .doOnComplete { resetSession() }
        } else {
            // A missing identity is logged and also returned as an error, so callers of
            // deleteAccount see a failed Completable instead of a silent no-op.
            Logger.logException(IllegalStateException("StUserAccess identity should not be null"))
            Completable.error(RuntimeException("StUserAccess identity should not be null"))
        }
    }

    /**
     * Send identities to server
     */
    private fun applyIdentities(
        identifiers: PurchaseUserIdentifiers = PurchaseUserIdentifiers(),
        deviceReport: DeviceReport = deviceReportFactory.create(DenyList.createDefault()),
        location: Location? = currentLocation(),
    ) = userApiProviderImpl.getFlowsApi(null)
        .flowsUsersApplyIdentities(
            identifiers.device(
                UserIdentifiersFactory.buildDeviceIdentifiers(
                    deviceReport,
                    fcmTokenManager.getFcmTokenIfSignedInAndHasNotificationPermission(false)
                )
            ),
            null, // this generation creates no VPN account
            location?.let { MathUtils.roundToDecimals(it.latitude.toFloat(), 3) },
            location?.let { MathUtils.roundToDecimals(it.longitude.toFloat(), 3) },
            locationAge(location),
            location?.accuracy,
        )
        .firstOrError()
        .subscribeOn(Schedulers.io())

    /**
     * Same payload as applyIdentities but sent as an update to the stored userId with
     * authenticated access. Example: a fix taken 5,999 ms ago gives age (5999 / 1000) = 5, integer
     * division of longs, then 5.0f; latitude and longitude are rounded to three decimals.
     */
    private fun updateUserSummary(
        userAccess: StUserAccess,
        identifiers: PurchaseUserIdentifiers = PurchaseUserIdentifiers(),
        deviceReport: DeviceReport = deviceReportFactory.create(DenyList.createDefault()),
        location: Location? = currentLocation(),
    ) = userApiProviderImpl.getFlowsApi(userAccess)
        .flowsUsersApplyIdentitiesPut(
            userAccess.userId,
            identifiers.device(
                UserIdentifiersFactory.buildDeviceIdentifiers(
                    deviceReport,
                    fcmTokenManager.getFcmTokenIfSignedInAndHasNotificationPermission(userAccess.userIdentity != null)
                )
            ),
            null, // this generation creates no VPN account
            location?.let { MathUtils.roundToDecimals(it.latitude.toFloat(), 3) },
            location?.let { MathUtils.roundToDecimals(it.longitude.toFloat(), 3) },
            locationAge(location),
            location?.accuracy,
        )
        .firstOrError()
        .subscribeOn(Schedulers.io())

    /**
     * Calculate the age of the location in seconds
     */
    private fun locationAge(location: Location?) =
        location?.let { ((System.currentTimeMillis() - it.time) / 1000).toFloat() }

    /**
     * Only a GPS-sourced fix is reported. Any other source yields null, which makes latitude,
     * longitude, age and accuracy all null in the request.
     */
    private fun currentLocation(): Location? {
        val result = backgroundLocationRefresher.refreshAndUpdateCurrentLocation()
        return if (result.source == LocationSource.Gps) {
            result.location
        } else {
            null
        }
    }

    /**
     * Both identity builders produce the same shape and differ only in the identity type enum.
     */
    private fun emailPasswordIdentity(address: String, secret: String) =
        Identity()
            .identityType(Identity.IdentityTypeEnum.EMAIL_PASSWORD)
            .address(address)
            .secret(secret)

    private fun googleIdentity(address: String, secret: String) =
        Identity()
            .identityType(Identity.IdentityTypeEnum.OIDC_GOOGLE)
            .address(address)
            .secret(secret)

    /**
     * Used as an expression, so this `when` must cover every `IdentityType`. A new provider
     * needs its own branch here.
     */
    private fun identityFor(signInProvider: IdentityType, address: String, secret: String) =
        when (signInProvider) {
            // Maps the app's sign-in type to the API enum; GOOGLE becomes OIDC_GOOGLE on the next
            // line.
            IdentityType.EMAIL_PASSWORD -> emailPasswordIdentity(address, secret)
            IdentityType.GOOGLE -> googleIdentity(address, secret)
        }

    /**
     * Both cases mean there is no usable authenticated session: nothing is stored, or the server
     * rejected what is stored. Only these trigger the anonymous fallback in linkPurchases and
     * initialize.
     */
    private fun isRecoverableError(e: Throwable) =
        e is StUserAccessStore.CredentialsNotFoundException || e is InvalidCredentialsException

    /**
     * Every upstream error goes through handleRecoveryError. A recovery lambda that throws makes
     * RxJava signal that throwable as the Single's error.
     */
    private fun <T> withRecovery(
        single: Single<T>,
        recoverOnError: (Throwable) -> Single<T>,
    ): Single<T> {
        return single.onErrorResumeNext {
            handleRecoveryError(recoverOnError, it)
        }
    }

    private fun <T> handleRecoveryError(
        onRecoveryError: (Throwable) -> Single<T>,
        it: Throwable,
    ): SingleSource<T> {
        // Rejected credentials clear the session before the caller's recovery runs, so even
        // syncAccount, which rethrows, ends up logged out locally. CredentialsNotFoundException
        // does not reset, because nothing is stored.
        if (it is InvalidCredentialsException) {
            resetSession()
        }
        return onRecoveryError(it)
    }

    /**
     * The receipts are converted once and reused, so the same purchases go either to the stored
     * user or, on recovery, through applyIdentities without a user.
     */
    override fun linkPurchases(receipts: List<Receipt>): Completable {
        val purchaseUserIdentifiers = PurchaseUserIdentifiers()
            .purchases(ReceiptConverter.toPurchaseReceipts(receipts))
        return withRecovery(
            stUserAccessStore.getUserAccess()
                .flatMap { updateUserSummary(it, purchaseUserIdentifiers).doOnSuccess { applySummary(it) } }
        ) {
            if (isRecoverableError(it)) {
                applyIdentities(purchaseUserIdentifiers)
                    .doOnSuccess { applySummary(it) }
            } else {
                // Any other error propagates as the Completable's error.
                throw it
            }
        }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    /**
     * No recovery here. If no access is stored, the error from getUserAccess reaches the caller.
     */
    override fun deleteAccount(password: CharSequence) =
        stUserAccessStore.getUserAccess()
            .flatMapCompletable { deleteWithPassword(password, it) }

    override fun signIn(
        type: IdentityType,
        email: CharSequence,
        password: CharSequence,
        rememberMe: Boolean,
    ): Completable {
        // Always logs in to an existing account; isNewAccount stays false.
        return requestLogin(
                signInProvider = type,
                email = email,
                password = password,
                isNewAccount = false,
                rememberLogin = rememberMe,
            ).retryOn {
                // Only errors classified as retryable network errors are retried. Invalid
                // credentials fail straight away, and applySummary runs once, on the final
                // success.
                it.isRetryableNetworkError()
            }
            .doOnSuccess { applySummary(it) }
            .ignoreElement()
    }

    /**
     * The local session is reset before the logout request is made, so the user is signed out
     * locally even if the request fails. onErrorComplete hides both that failure and a missing
     * stored access.
     */
    override fun signOut(): Completable {
        return stUserAccessStore.getUserAccess()
            .doOnSuccess { resetSession() }
            .flatMapCompletable { requestLogout(it) }
            .onErrorComplete()
    }

    /**
     * Unlike syncAccount, errors reach the caller, after any summary has been applied.
     */
    override fun fetchUserSummary(): Single<UserSummary> {
        return stUserAccessStore.getUserAccess()
            .flatMap { updateUserSummary(it).doOnSuccess { applySummary(it) } }
    }

    override fun syncAccount(): Completable {
        return withRecovery(
            stUserAccessStore.getUserAccess()
                .flatMap { updateUserSummary(it).doOnSuccess { applySummary(it) } }
        ) {
            // Recovery adds nothing here beyond the session reset on InvalidCredentialsException.
            // The error is rethrown and then replaced by an empty summary, so syncAccount always
            // completes. That summary is not emitted to apiAccountRx.
            throw it
        }
            .onErrorReturnItem(UserSummary())
            .ignoreElement()
    }

    /**
     * The cached summary is emitted first, then refreshed from the server. Without usable
     * credentials, applyIdentities registers the device anonymously, and applySummary stores
     * whatever access the server returns for later calls.
     */
    override fun initialize(): Completable {
        return withRecovery(
            stUserAccessStore.getUserAccess()
                .doOnSuccess { emitSummary(it.toUserSummary()) }
                .flatMap { updateUserSummary(it).doOnSuccess { applySummary(it) } }
        ) {
            // Errors other than missing or rejected credentials, such as network failures, fail
            // initialize.
            if (isRecoverableError(it)) {
                applyIdentities()
                    .doOnSuccess { applySummary(it) }
            } else {
                throw it
            }
        }
            .ignoreElement()
    }
}
