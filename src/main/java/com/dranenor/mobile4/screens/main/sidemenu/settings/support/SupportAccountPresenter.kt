package com.dranenor.mobile4.screens.main.sidemenu.settings.support

import android.content.Context
import io.reactivex.Observable

/** The support e-mail and name form: validates the typed fields and submits them. */
interface SupportAccountPresenter {
    fun observe(): Observable<UiSupportAccountState>

    fun onCreateAccount(context: Context, name: String, email: String)

    fun onReady()

    fun onUnready()

    fun onUserInfoUpdate(name: String, email: String)
}
