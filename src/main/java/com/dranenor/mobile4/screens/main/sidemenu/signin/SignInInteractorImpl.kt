/*
 * Passes each call straight to one source, adding no mapping, caching or threading: credentials
 * come from the repository and the sign-in state from the sign-in manager.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.mobile4.app.data.accounts.AccountCredentials
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState as AccountSignInState
import io.reactivex.Observable

/**
 * Reads the credentials typed on the page and the sign-in state straight from their sources.
 */
class SignInInteractorImpl(
        private val accountCredentialsRepository: AccountCredentialsRepository,
        private val accountSignInManager: AccountSignInManager
) : SignInInteractor {

    /**
     * Returns the repository's stream itself, so its emissions and threads are the repository's.
     */
    override fun credentials(): Observable<AccountCredentials> =
            accountCredentialsRepository.observeAccountCredentials()

    /**
     * Returns the manager's stream unchanged; the alias keeps this account-level SignInState apart
     * from the page's own SignInState.
     */
    override fun signInState(): Observable<AccountSignInState> =
            accountSignInManager.observeSignInState()
}
