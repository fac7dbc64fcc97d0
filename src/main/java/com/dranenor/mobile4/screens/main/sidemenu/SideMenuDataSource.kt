/*
 * Declares the three observable streams the side menu reads: account sign-in state, sign-in
 * success actions and a signed-in flag.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.app.data.accounts.signin.SignInState as AccountSignInState
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import io.reactivex.Observable

interface SideMenuDataSource {
    fun getAccountSignIns(): Observable<AccountSignInState>

    fun getSignInEvents(): Observable<SignInSuccessAction>

    fun observeSignedIn(): Observable<Boolean>
}
