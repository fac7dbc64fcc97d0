/*
 * Supplies Amplify's OIDC auth with the latest account key from DataStoreManager. An app-scoped
 * subscription writes each distinct key into an atomic reference.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.api.aws.sigv4.OidcAuthProvider
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import java.util.concurrent.atomic.AtomicReference

class OidcAuthProviderImpl(
    dataStoreManager: DataStoreManager
) : OidcAuthProvider {

    private var token = AtomicReference<String>("")

    init {
        dataStoreManager.observeAccountKey()
            .distinctUntilChanged()
            .subscribeWith(
                alarmingObserverOf {
                    token.set(it)
                }
            ).nop("app scoped")
    }

    /**
     * Empty until a sign-in emits a token, and empty again after sign-out.
     */
    override fun getLatestAuthToken(): String = token.get()
}
