package com.dranenor.speedtest.vpn

import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.speedtest.purchase.ReceiptUploader
import com.dranenor.speedtestapi.model.VpnAccount
import io.reactivex.Completable
import io.reactivex.Single

/**
 * This lists the actions that can be done as part of AccountManager.
 */
interface AccountManagerActions : ReceiptUploader {

    /***
     * Initialize by migrating from any local storage ST accounts account and update cached API
     * account. Initialize must be called before all other operations.
     * This is safe to call more than once.
     */
    fun initialize(): Completable

    /**
     * Creates a STUser if one doesn't exist in the settings db, or uses the existing one
     * if it does.
     */
    fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount>

    /**
     * Each action returns a Completable or Single. AccountManagerImpl passes these to its
     * RxSerializer instead of subscribing to them directly.
     */
    fun syncStAccountState(): Completable

    fun signOutAccount(): Completable

    fun deleteAccount(password: CharSequence): Completable

    fun signInAccount(identityType: IdentityType, email: CharSequence, password: CharSequence, newsletterSubscription: Boolean): Completable
}
