/*
 * Supplies Amplify's OIDC auth provider with the account key most recently published by
 * DataStoreManager. A subscription made at construction and kept for the app's lifetime copies
 * each changed key into an atomic holder, so getLatestAuthToken only reads the latest value.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.api.aws.sigv4.OidcAuthProvider
import com.dranenor.extensions.addToAppScope
import com.dranenor.framework.rx.ObserverFactories
import java.util.concurrent.atomic.AtomicReference

internal class AccountAuthTokenProvider(
    dataStoreManager: DataStoreManager
) : OidcAuthProvider {

    private var latestToken = AtomicReference("")

    init {
        dataStoreManager.observeAccountKey()
            .distinctUntilChanged()
            .subscribeWith(ObserverFactories.nextOf { token -> storeToken(token) })
            .addToAppScope("app scoped")
    }

    private fun storeToken(token: String) {
        latestToken.set(token)
    }

    override fun getLatestAuthToken(): String = latestToken.get()
}
