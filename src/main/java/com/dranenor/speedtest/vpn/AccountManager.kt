package com.dranenor.speedtest.vpn

import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnAccount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/***
 * Manages the current ST user account interactions with both the local storage and the server API.
 * All interactions with the ST user account storage must be done through implementations of this
 * class. Initial migrations from local storage are done here.
 */
interface AccountManager: AccountManagerActions {

    /***
     * Get an observable upon which every unique change to the current st user account will be
     * passed.
     */
    fun observeApiAccount(): Observable<UserSummary>

    /**
     * These overrides restate AccountManagerActions members. syncStAccountState is not restated
     * and is inherited as declared there.
     */
    override fun deleteAccount(password: CharSequence): Completable

    override fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount>

    /**
     * As AccountManagerActions states, initialize must complete before the other operations are
     * used.
     */
    override fun initialize(): Completable

    override fun signInAccount(
        identityType: IdentityType,
        email: CharSequence,
        password: CharSequence,
        newsletterSubscription: Boolean
    ): Completable

    override fun signOutAccount(): Completable

    override fun uploadReceipts(receipts: List<Receipt>): Completable
}
