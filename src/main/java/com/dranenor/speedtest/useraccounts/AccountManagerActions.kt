package com.dranenor.speedtest.useraccounts

import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtestapi.model.UserSummary
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The account requests behind [AccountManager] ([AccountManagerActionsImpl]): each one calls the
 * accounts API and keeps the stored access and the published summary in step.
 */
interface AccountManagerActions {
    fun initialize(): Completable

    fun syncAccount(): Completable

    fun fetchUserSummary(): Single<UserSummary>

    fun signIn(type: IdentityType, email: CharSequence, password: CharSequence, rememberMe: Boolean): Completable

    fun signOut(): Completable

    fun deleteAccount(password: CharSequence): Completable

    fun linkPurchases(receipts: List<Receipt>): Completable
}
