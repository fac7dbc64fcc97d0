package com.dranenor.speedtest.useraccounts

import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtestapi.model.UserSummary
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user account of this generation (no VPN): the signed-in summary from the accounts API, the
 * sign-in/out and deletion flows and the purchase receipts linked to the account. Implemented by
 * [AccountManagerImpl], which runs each action one at a time.
 */
interface AccountManager {
    fun initialize(): Completable

    fun reset(): Completable

    fun fetchUserSummary(): Single<UserSummary>

    fun observeUserSummary(): Observable<UserSummary>

    fun signOut(): Completable

    fun signIn(
        identityType: IdentityType,
        email: CharSequence,
        password: CharSequence,
        keepSignedIn: Boolean
    ): Completable

    /** Confirms the account password and deletes the account. */
    fun confirmPassword(password: CharSequence): Completable

    fun linkReceipts(receipts: List<Receipt>): Completable
}
