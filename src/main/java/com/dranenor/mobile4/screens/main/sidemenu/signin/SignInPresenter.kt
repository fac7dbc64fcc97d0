package com.dranenor.mobile4.screens.main.sidemenu.signin

import io.reactivex.Observable

/**
 * The sign-in page's state: [SignInFragment] renders [observeState] between [onReady] and
 * [onUnready].
 */
interface SignInPresenter {
    fun observeState(): Observable<SignInState>

    fun onReady()

    fun onUnready()
}
