package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.mobile4.app.data.accounts.AccountCredentials
import com.dranenor.mobile4.app.data.accounts.signin.SignInState as AccountSignInState
import io.reactivex.Observable

/**
 * The streams [SignInPresenterImpl] maps into the page's state: the typed credentials and the
 * account sign-in state.
 */
interface SignInInteractor {
    fun credentials(): Observable<AccountCredentials>

    fun signInState(): Observable<AccountSignInState>
}
