package com.dranenor.mobile4.screens.main.sidemenu.settings.support

import android.content.Context
import io.reactivex.Completable

/** Stores the support identity (name, e-mail) and opens the new-ticket screen. */
fun interface SupportAccountInteractor {
    fun onCreateAccount(context: Context, name: String, email: String): Completable
}
