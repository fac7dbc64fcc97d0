/*
 * Keeps the user's account state in step with a remote flows API. Most public operations read the
 * stored user access, call an apply-identities, login, delete or logout endpoint on the IO
 * scheduler, and pass the returned UserSummary to onStAccount. onStAccount persists the access
 * derived from the summary and publishes the summary on the shared BehaviorSubject. When stored
 * credentials are missing or rejected, or no VPN account comes back, several operations fall back
 * to an unauthenticated POST that starts a new user. An InvalidCredentialsException clears the
 * stored access before any fallback runs. The access store and the subject are the only shared
 * state, and uploadReceipts also reads the subject.
 */
package com.dranenor.speedtest.vpn

import android.location.Location
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.mobile4.math.MathUtils
import com.dranenor.rx.retryOn
import com.dranenor.speedtest.api.InvalidCredentialsException
import com.dranenor.speedtest.api.UserIdentifierHelper
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtest.purchase.ReceiptConverter
import com.dranenor.speedtest.useraccounts.toApiStAccount
import com.dranenor.speedtest.useraccounts.toUserAccess
import com.dranenor.speedtestapi.model.Identity
import com.dranenor.speedtestapi.model.IdentityUserIdentifiers
import com.dranenor.speedtestapi.model.PurchaseUserIdentifiers
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnAccount
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.LocationSource
import com.dranenor.speedtestengine.reporting.DenyList
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * apiAccountRx holds the latest published summary; stUserAccessStore holds the persisted access
 * that authenticated calls read.
 */
internal class AccountManagerActionsImpl(
    private val stUserAccessStore: StUserAccessStore,
    private val vpnApiProvider: VpnApiProvider,
    private val deviceReportFactory: DeviceReport.Factory,
    private val backgroundLocationRefresher: CurrentLocationManager.BackgroundLocationRefresher,
    private val apiAccountRx: BehaviorSubject<UserSummary>,
    private val fcmTokenManager: FcmTokenManager,
) : AccountManagerActions {

    /**
     * Default arguments are evaluated on every call, so each request builds a fresh device report
     * and asks for a fresh location. The call passes null to getFlowsApi and false to the FCM
     * lookup because there is no stored access to use. Coordinates are rounded to three decimals,
     * so a latitude of 52.51234 is sent as 52.512. All four location fields are null when there is
     * no GPS fix. firstOrError turns the first emission into the Single's result.
     */
    private fun apiApplyIdentitiesPost(
        purchaseUserIdentifiers: PurchaseUserIdentifiers = PurchaseUserIdentifiers(),
        createVpnAccount: Boolean = false,
        deviceReport: DeviceReport = deviceReportFactory.create(DenyList.createDefault()),
        deviceLocation: Location? = getLocationFromDevice(),
    ): Single<UserSummary> {
        return vpnApiProvider.getFlowsApi(null)
            .flowsUsersApplyIdentities(
                purchaseUserIdentifiers.device(
                    UserIdentifierHelper.getUserIdentifiersDevice(
                        deviceReport,
                        fcmTokenManager.getFcmTokenIfSignedInAndHasNotificationPermission(false),
                    ),
                ),
                createVpnAccount,
                deviceLocation?.let { MathUtils.roundToDecimals(it.latitude.toFloat(), 3) },
                deviceLocation?.let { MathUtils.roundToDecimals(it.longitude.toFloat(), 3) },
                getLocationAge(deviceLocation),
                deviceLocation?.accuracy,
            )
            .firstOrError()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Authenticated variant of the POST above: it passes the stored access to getFlowsApi and
     * sends its userId. It passes true to the FCM lookup only when the stored access carries a
     * user identity, and false otherwise.
     */
    private fun apiApplyIdentitiesPut(
        stUserAccess: StUserAccess,
        purchaseUserIdentifiers: PurchaseUserIdentifiers = PurchaseUserIdentifiers(),
        createVpnAccount: Boolean = false,
        deviceReport: DeviceReport = deviceReportFactory.create(DenyList.createDefault()),
        deviceLocation: Location? = getLocationFromDevice(),
    ): Single<UserSummary> {
        return vpnApiProvider.getFlowsApi(stUserAccess)
            .flowsUsersApplyIdentitiesPut(
                stUserAccess.userId,
                purchaseUserIdentifiers.device(
                    UserIdentifierHelper.getUserIdentifiersDevice(
                        deviceReport,
                        fcmTokenManager.getFcmTokenIfSignedInAndHasNotificationPermission(
                            stUserAccess.userIdentity != null,
                        ),
                    ),
                ),
                createVpnAccount,
                deviceLocation?.let { MathUtils.roundToDecimals(it.latitude.toFloat(), 3) },
                deviceLocation?.let { MathUtils.roundToDecimals(it.longitude.toFloat(), 3) },
                getLocationAge(deviceLocation),
                deviceLocation?.accuracy,
            )
            .firstOrError()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unauthenticated login. The credentials are appended to the device identifiers as one
     * identity, and getIdentity chooses its form from the type. The remember flag always keeps its
     * default of false here, because signInAccount does not pass it.
     */
    private fun apiApplyIdentitiesSignIn(
        type: IdentityType,
        email: CharSequence,
        password: CharSequence,
        identityUserIdentifiers: IdentityUserIdentifiers = IdentityUserIdentifiers(),
        deviceReport: DeviceReport = deviceReportFactory.create(DenyList.createDefault()),
        remember: Boolean = false,
        newsletter: Boolean = false,
    ): Single<UserSummary> {
        return vpnApiProvider.getFlowsApi(null)
            .flowsUsersLogin(
                identityUserIdentifiers.device(
                    UserIdentifierHelper.getUserIdentifiersDevice(
                        deviceReport,
                        fcmTokenManager.getFcmTokenIfSignedInAndHasNotificationPermission(false),
                    ),
                ).addIdentitiesItem(getIdentity(type, email.toString(), password.toString())),
                remember,
                newsletter,
            )
            .firstOrError()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends a delete request for the stored userId. An email/password identity is attached only
     * for accounts that are not external. The Completable does not touch local state, so callers
     * must clear it themselves.
     */
    private fun apiDeleteAccount(
        stUserAccess: StUserAccess,
        email: CharSequence,
        password: CharSequence,
        isExternalAccount: Boolean,
        identityUserIdentifiers: IdentityUserIdentifiers = IdentityUserIdentifiers(),
        deviceReport: DeviceReport = deviceReportFactory.create(DenyList.createDefault()),
    ): Completable {
        return vpnApiProvider.getFlowsApi(stUserAccess)
            .flowsUsersDeleteRequest(
                stUserAccess.userId,
                identityUserIdentifiers.device(
                    UserIdentifierHelper.getUserIdentifiersDevice(
                        deviceReport,
                        fcmTokenManager.getFcmTokenIfSignedInAndHasNotificationPermission(
                            stUserAccess.userIdentity != null,
                        ),
                    ),
                ).also { identifiers ->
                    if (!isExternalAccount) { // 3rd party accounts do not need to provide a
                                              // password to perform deletion
                        identifiers.addIdentitiesItem(
                            getIdentity(
                                IdentityType.EMAIL_PASSWORD,
                                email.toString(),
                                password.toString(),
                            ),
                        )
                    }
                },
            )
            .subscribeOn(Schedulers.io())
    }

    private fun apiSignOut(stUserAccess: StUserAccess): Completable {
        // onErrorComplete swallows any logout failure, so a server error never fails sign-out.
        return vpnApiProvider.getFlowsApi(stUserAccess)
            .flowsUsersLogout()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * onStAccount runs before the VPN check. A summary without a VPN account is therefore still
     * stored and published, and the Single then fails with StVpnNotFoundException.
     */
    private fun getVpnAccountForCurrentUserFromCore(
        allowVpnAccountCreation: Boolean = false,
    ): Single<VpnAccount> {
        return stUserAccessStore.readUserAccess()
            .flatMap { stUserAccess ->
                apiApplyIdentitiesPut(
                    stUserAccess,
                    createVpnAccount = allowVpnAccountCreation,
                )
            }
            .doOnSuccess { apiStAccount ->
                onStAccount(apiStAccount)
            }
            .map {
                // isRetryWithCreateAccount treats StVpnNotFoundException as a reason to fall back
                // to creating an account.
                it.vpn ?: throw StVpnNotFoundException("Vpn account not found")
            }
    }

    private fun createAccount(): Single<VpnAccount> {
        // Unauthenticated POST that asks the server to create a VPN account. Its summary replaces
        // the local state through onStAccount before the VPN account is extracted.
        return apiApplyIdentitiesPost(
            createVpnAccount = true,
        )
            .doOnSuccess { apiStAccount ->
                onStAccount(apiStAccount)
            }
            .map {
                it.vpn
            }
    }

    override fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount> {
        // InvalidCredentialsException is handed to retryOn. Any error still left clears local
        // access if it is an InvalidCredentialsException. A new account is created only when the
        // caller allowed it and the error is one of the three types in isRetryWithCreateAccount;
        // any other error reaches the subscriber unchanged.
        return getVpnAccountForCurrentUserFromCore(allowVpnAccountCreation)
            .retryOn { it is InvalidCredentialsException }
            .onErrorClearAccountResumeNext { throwable: Throwable ->
                if (throwable.isRetryWithCreateAccount() && allowVpnAccountCreation) {
                    createAccount()
                } else {
                    Single.error(throwable)
                }
            }
    }

    override fun deleteAccount(password: CharSequence): Completable {
        // Deletion needs a stored identity, because the email comes from it. Local access is
        // cleared and an empty account is published only after the server call completes, so a
        // failed delete leaves local state as it was.
        return stUserAccessStore.readUserAccess()
            .flatMapCompletable { stUserAccess ->
                if (stUserAccess.userIdentity != null) {
                    apiDeleteAccount(
                        stUserAccess,
                        stUserAccess.userIdentity.email,
                        password,
                        stUserAccess.userIdentity.externalAccount,
                    )
                        .doOnComplete {
                            clearAndPublishEmptyAccount()
                        }
                } else {
                    // Having no identity is reported as an alarm and also fails the Completable,
                    // so the caller sees the error.
                    O2DevMetrics.alarm(IllegalStateException("StUserAccess identity should not be null"))
                    Completable.error(RuntimeException("StUserAccess identity should not be null"))
                }
            }
    }

    override fun initialize(): Completable {
        // The saved account is published before any network call, so subscribers get the cached
        // state first. The PUT result then replaces it.
        return stUserAccessStore.readUserAccess()
            .doOnSuccess { stUserAccess ->
                publishInitialSavedAccount(stUserAccess.toApiStAccount())
            }
            .flatMap { stUserAccess ->
                apiApplyIdentitiesPut(stUserAccess)
                    .doOnSuccess { apiStAccount ->
                        onStAccount(apiStAccount)
                    }
            }
            .onErrorClearAccountResumeNext { throwable ->
                if (!throwable.isRetryWithCreateAccount()) {
                    // Errors that are not retryable are thrown from the resume function and end
                    // the chain with an error.
                    throw throwable
                } else {
                    // The fallback registers a new user without VPN creation. It uses the default
                    // empty purchase identifiers and a freshly gathered device report and
                    // location.
                    apiApplyIdentitiesPost()
                        .doOnSuccess { apiStAccount ->
                            onStAccount(apiStAccount)
                        }
                }
            }
            .ignoreElement()
    }

    override fun signInAccount(
        type: IdentityType,
        email: CharSequence,
        password: CharSequence,
        newsletterSubscription: Boolean,
    ): Completable {
        // Sign-in does not read the stored access. A successful login overwrites whatever was
        // stored, through onStAccount.
        return apiApplyIdentitiesSignIn(
            type = type,
            email = email,
            password = password,
            newsletter = newsletterSubscription,
        )
            .retryOn { it is InvalidCredentialsException }
            .doOnSuccess { apiStAccount ->
                onStAccount(apiStAccount)
            }
            .ignoreElement()
    }

    override fun signOutAccount(): Completable {
        // Local state is cleared and an empty account published as soon as the stored access is
        // read, before logout is sent. If reading the access fails, nothing is cleared, and
        // onErrorComplete still lets the Completable complete.
        return stUserAccessStore.readUserAccess()
            .doOnSuccess {
                clearAndPublishEmptyAccount()
            }
            .flatMapCompletable { stUserAccess ->
                apiSignOut(stUserAccess)
            }
            .onErrorComplete()
    }

    override fun syncStAccountState(): Completable {
        // Sync never fails. Invalid credentials still clear local access, and onErrorReturnItem
        // swaps every error for an empty UserSummary. That summary is then dropped by
        // ignoreElement and never published.
        return stUserAccessStore.readUserAccess()
            .flatMap { stUserAccess ->
                apiApplyIdentitiesPut(stUserAccess)
                    .doOnSuccess { apiStAccount ->
                        onStAccount(apiStAccount)
                    }
            }
            .onErrorClearAccountResumeNext { throwable ->
                throw throwable
            }
            .onErrorReturnItem(
                UserSummary(),
            )
            .ignoreElement()
    }

    override fun uploadReceipts(receipts: List<Receipt>): Completable {
        // The receipts are converted once, and the same identifiers serve both the PUT and the
        // POST fallback.
        val purchaseUserIdentifiers = PurchaseUserIdentifiers().apply {
            purchases(ReceiptConverter.toPurchaseReceipts(receipts))
        }

        // Read when uploadReceipts is called, not when the Completable is subscribed. It is true
        // only if the last published summary already holds a VPN account, and false if nothing has
        // been published yet.
        val createMissingAccount = apiAccountRx.value?.vpn != null
        return stUserAccessStore.readUserAccess()
            .flatMap { stUserAccess ->
                apiApplyIdentitiesPut(
                    stUserAccess,
                    purchaseUserIdentifiers,
                    createVpnAccount = createMissingAccount,
                )
                    .doOnSuccess { apiStAccount ->
                        onStAccount(apiStAccount)
                    }
            }
            .onErrorClearAccountResumeNext { throwable ->
                if (!throwable.isRetryWithCreateAccount()) {
                    throw throwable
                } else {
                    apiApplyIdentitiesPost(
                        purchaseUserIdentifiers,
                        createVpnAccount = createMissingAccount,
                    ).doOnSuccess { apiStAccount ->
                        onStAccount(apiStAccount)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    private fun onStAccount(apiStAccount: UserSummary) {
        // A non-empty summary is published even when no access can be derived from it. In that
        // case the previously stored access is left in place and an alarm is raised.
        if (!apiStAccount.isEmpty()) {
            val userAccess = apiStAccount.toUserAccess()
            if (userAccess != null) {
                stUserAccessStore.storeUserAccess(userAccess)
            } else {
                O2DevMetrics.alarm(IllegalStateException("StUserAccess should not be null"))
            }
            apiAccountRx.onNext(apiStAccount)
        } else {
            // An empty summary counts as signed out: stored access is cleared and an empty account
            // is published.
            clearAndPublishEmptyAccount()
        }
    }

    private fun publishInitialSavedAccount(apiStAccount: UserSummary) {
        // Empty saved state is not published, so an empty value is never emitted from the cache at
        // startup.
        if (!apiStAccount.isEmpty()) {
            apiAccountRx.onNext(apiStAccount)
        }
    }

    private fun clearAndPublishEmptyAccount() {
        // Clearing comes before publishing, so subscribers that react to the empty account already
        // see empty storage.
        stUserAccessStore.clearUserAccess()
        apiAccountRx.onNext(createEmptyStAccount())
    }

    private fun Throwable.isRetryWithCreateAccount(): Boolean {
        // The three errors that mean stored credentials cannot be used as they are, or that no VPN
        // account exists. Callers react by creating a new account.
        return this is InvalidCredentialsException ||
            this is StVpnNotFoundException ||
            this is StUserAccessStore.CredentialsNotFoundException
    }

    private fun <T> Single<T>.onErrorClearAccountResumeNext(
        resumeFunction: (Throwable) -> Single<T>,
    ): Single<T> {
        // Only InvalidCredentialsException clears local access here. StVpnNotFoundException and
        // CredentialsNotFoundException reach resumeFunction with the stored state left as it is.
        return onErrorResumeNext { throwable: Throwable ->
            if (throwable is InvalidCredentialsException) {
                clearAndPublishEmptyAccount()
            }
            resumeFunction.invoke(throwable)
        }
    }

    /**
     * An empty account carries an explicitly empty subscription list.
     */
    private fun createEmptyStAccount() = UserSummary().subscriptions(emptyList())

    private fun getEmailPasswordIdentity(email: String, password: String): Identity {
        return Identity()
            .identityType(Identity.IdentityTypeEnum.EMAIL_PASSWORD)
            .address(email)
            .secret(password)
    }

    /**
     * The identity's address and secret fields carry the Google ID token and nonce.
     */
    private fun getGoogleIdentity(idToken: String, nonce: String): Identity {
        return Identity()
            .identityType(Identity.IdentityTypeEnum.OIDC_GOOGLE)
            .address(idToken)
            .secret(nonce)
    }

    private fun getIdentity(type: IdentityType, address: String, secret: String): Identity {
        // The when covers EMAIL_PASSWORD and GOOGLE; signInAccount passes the email as the address
        // and the password as the secret.
        return when (type) {
            IdentityType.EMAIL_PASSWORD -> getEmailPasswordIdentity(address, secret)
            IdentityType.GOOGLE -> getGoogleIdentity(address, secret)
        }
    }

    private fun getLocationAge(deviceLocation: Location?): Float? {
        deviceLocation ?: return null
        // The Long difference in milliseconds is divided by 1000 before conversion, so the age is
        // truncated to whole seconds: 4567 ms becomes 4.0. A fix time later than the current clock
        // gives a negative age.
        return ((System.currentTimeMillis() - deviceLocation.time) / 1000).toFloat()
    }

    // Only a GPS fix is reported; other location sources are dropped.
    private fun getLocationFromDevice(): Location? =
        backgroundLocationRefresher.refreshAndUpdateCurrentLocation().let { deviceLocation ->
            when (deviceLocation.source) {
                LocationSource.Gps -> deviceLocation.location
                else -> null
            }
        }

    /**
     * Thrown only by getVpnAccountForCurrentUserFromCore, when a summary arrives without a VPN
     * account.
     */
    private class StVpnNotFoundException(message: String) : Exception(message)
}
