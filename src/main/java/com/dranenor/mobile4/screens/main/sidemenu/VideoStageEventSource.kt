package com.dranenor.mobile4.screens.main.sidemenu

import io.reactivex.Observable

/**
 * The side-menu home page's presenter as its fragment sees it: the account state and the submenu
 * state, streamed between onReady and onUnready.
 */
interface VideoStageEventSource {
    fun observeSignInState(): Observable<SignInState>

    fun observeSubmenuViewState(): Observable<SideMenuHomeSubmenuViewState>

    fun onReady()

    fun onUnready()
}
