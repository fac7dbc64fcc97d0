/*
 * Runs AccountDeletionManagerImpl against the fake account service below, a real deletion
 * credentials repository, and an AccountAnalytics proxy that only records method names. deleteWith
 * subscribes to the deletion state, types a password and requests deletion, then returns the
 * states seen so far. The fakes emit without switching threads, so every state has already arrived
 * by then. The tests tell success, a refused password and other failures apart. They also check
 * that only success clears the typed password and that only success calls the analytics.
 */
package com.dranenor.mobile4.app.data.accounts.delete

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnAccount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy

/** Account deletion with the typed password, as the deletion manager reports it. */
class AccountDeletionTest {

    /** The account service: deleting with "secret" works; "wrong" is refused with 403, "down" with 500. */
    private class Accounts : AccountManager {
        /**
         * Passwords that reached a successful deletion, so the test can check which one was sent.
         */
        val deletedWith = mutableListOf<String>()
        override fun observeApiAccount(): Observable<UserSummary> = Observable.never()
        override fun signInAccount(
            identityType: IdentityType, email: CharSequence, password: CharSequence, newsletterSubscription: Boolean
        ): Completable = Completable.complete()
        override fun signOutAccount(): Completable = Completable.complete()
        /**
         * defer chooses the outcome when subscribed, based on the password passed in; any other
         * text fails with an IOException, a failure that carries no HTTP status.
         */
        override fun deleteAccount(password: CharSequence): Completable = Completable.defer {
            when (password.toString()) {
                "secret" -> Completable.fromAction { deletedWith.add(password.toString()) }
                "wrong" -> Completable.error(httpError(403))
                "down" -> Completable.error(httpError(500))
                else -> Completable.error(java.io.IOException("no connection"))
            }
        }
        override fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount> =
            Single.error(UnsupportedOperationException())
        override fun initialize(): Completable = Completable.complete()
        override fun syncStAccountState(): Completable = Completable.complete()
        override fun uploadReceipts(receipts: List<Receipt>): Completable = Completable.complete()

        /**
         * Builds a retrofit HttpException that carries only the status code, with an empty body.
         */
        private fun httpError(code: Int) =
            HttpException(Response.error<Any>(code, ResponseBody.create(null, "")))
    }

    private val analyticsCalls = mutableListOf<String>()
    /**
     * Each call on the proxy adds the method's name and returns null.
     */
    private val analytics = Proxy.newProxyInstance(
        AccountAnalytics::class.java.classLoader, arrayOf(AccountAnalytics::class.java)
    ) { _, method, _ -> analyticsCalls.add(method.name); null } as AccountAnalytics

    private val accounts = Accounts()
    private val credentials = DeleteAccountCredentialsRepositoryImpl(DeleteAccountDataSource())
    private val manager = AccountDeletionManagerImpl(accounts, credentials, analytics)

    private fun deleteWith(password: String): List<DeleteAccountState> {
        val states = manager.observeDeletionState().test()
        credentials.onPasswordChanged(password)
        manager.deleteAccountRequested()
        // values() is a snapshot of the states emitted so far, starting with the current one that
        // the state stream gives on subscription.
        return states.values()
    }

    @Test
    fun theAccountIsDeletedWithTheTypedPassword() {
        val states = deleteWith("secret")

        assertEquals(
            listOf(DeleteAccountState.None, DeleteAccountState.DeleteAccountProcessing, DeleteAccountState.DeleteAccountSuccess),
            states
        )
        assertEquals(listOf("secret"), accounts.deletedWith)
        // A successful deletion clears the typed password.
        assertEquals("", credentials.getDeleteAccountCredentials().blockingGet().password)
        assertEquals(listOf("sendAccountDeleted"), analyticsCalls)
    }

    @Test
    fun aRefusedPasswordAndOtherFailuresAreToldApartAndTheDialogResetsThem() {
        // A 403 maps to DeleteAccountInvalidPassword; dismissing the error dialog sets the state
        // back to None.
        assertEquals(DeleteAccountState.DeleteAccountInvalidPassword, deleteWith("wrong").last())
        manager.onErrorDialogDismissed()
        assertEquals(DeleteAccountState.None, manager.observeDeletionState().blockingFirst())

        assertEquals(DeleteAccountState.DeleteAccountError, deleteWith("down").last())
        // A 500 and an IOException both map to the general DeleteAccountError.
        assertEquals(DeleteAccountState.DeleteAccountError, deleteWith("offline").last())
        // Failures keep the typed password, so the last one typed is still there.
        assertEquals("offline", credentials.getDeleteAccountCredentials().blockingGet().password)
        // None of the failures makes an analytics call.
        assertEquals(emptyList<String>(), analyticsCalls)
    }
}
