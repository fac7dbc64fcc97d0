/*
 * Implements AccountManager by sending e-mail and password logins to the accounts API's
 * flowsUsersLogin. Each UserSummary the login returns is published on summaries, and sign-out
 * publishes an empty summary. Deleting an account or getting a VPN account throws; every other
 * operation completes at once.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtest.vpn.VpnApiProvider
import com.dranenor.speedtestapi.model.Identity
import com.dranenor.speedtestapi.model.IdentityUserIdentifiers
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnAccount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/** The account service: e-mail logins go to the server's accounts API. */
internal class ServerAccounts(private val provider: VpnApiProvider) : AccountManager {
    /**
     * Seeded with an empty UserSummary, so observers get a value straight away; login and sign-out
     * replace it.
     */
    val summaries: BehaviorSubject<UserSummary> = BehaviorSubject.createDefault(UserSummary())
    override fun observeApiAccount(): Observable<UserSummary> = summaries
    /**
     * Whatever identityType is passed, the request carries one EMAIL_PASSWORD identity. Each
     * summary the call emits is pushed to summaries, and ignoreElements then leaves only
     * completion or the call's error. A failed login therefore ends the returned Completable with
     * an error.
     */
    override fun signInAccount(
        identityType: IdentityType, email: CharSequence, password: CharSequence, newsletterSubscription: Boolean
    ): Completable = provider.getFlowsApi(null).flowsUsersLogin(
        IdentityUserIdentifiers().addIdentitiesItem(
            Identity().identityType(Identity.IdentityTypeEnum.EMAIL_PASSWORD)
                .address(email.toString()).secret(password.toString())
        ),
        false,
        newsletterSubscription
    )!!.doOnNext { summaries.onNext(it!!) }.ignoreElements()
    /**
     * fromAction clears the summary only when the Completable is subscribed.
     */
    override fun signOutAccount(): Completable = Completable.fromAction { summaries.onNext(UserSummary()) }
    /**
     * throw is the body's expression, so calling the method throws straight away instead of
     * returning a failing Completable.
     */
    override fun deleteAccount(password: CharSequence): Completable = throw UnsupportedOperationException()
    override fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount> =
        throw UnsupportedOperationException()
    override fun initialize(): Completable = Completable.complete()
    override fun syncStAccountState(): Completable = Completable.complete()
    override fun uploadReceipts(receipts: List<Receipt>): Completable = Completable.complete()
}
