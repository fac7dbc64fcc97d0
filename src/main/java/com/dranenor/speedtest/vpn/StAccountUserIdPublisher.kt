package com.dranenor.speedtest.vpn

import io.reactivex.Observable

/**
 * Publishes the account's user id ("" when there is no account) from the account manager's
 * account once initialize has been called.
 */
interface StAccountUserIdPublisher {
    fun initialize(accountManager: AccountManager)

    fun getUserId(): String

    fun observeUserId(): Observable<String>
}
