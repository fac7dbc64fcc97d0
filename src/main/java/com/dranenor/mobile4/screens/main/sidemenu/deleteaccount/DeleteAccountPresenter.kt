package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import io.reactivex.Observable

/**
 * The delete-account form's state: [DeleteAccountFragment2] renders [observeState] between
 * [onReady] and [onUnready].
 */
interface DeleteAccountPresenter {
    fun observeState(): Observable<DeleteAccountState>

    fun onReady()

    fun onUnready()
}
