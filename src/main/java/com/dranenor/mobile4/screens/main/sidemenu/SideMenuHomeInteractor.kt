/*
 * Exposes two RxJava streams for the side menu: the account sign-in state and the action to run
 * after a successful sign-in.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import io.reactivex.Observable

interface SideMenuHomeInteractor {

    fun signInStateRx(): Observable<SignInState>

    fun observeSignInSuccessAction(): Observable<SignInSuccessAction>
}
