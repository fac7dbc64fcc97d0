/*
 * Declares what the sign-in page can do. The e-mail and password callbacks accept a null
 * CharSequence, and only password recovery and returning to a page receive a Context or the
 * SideMenuView.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import android.content.Context
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView

/**
 * What the sign-in page's taps and edits do: [SignInIntentsImpl].
 */
interface SignInIntents {
    fun navigateHome(accountEmail: String)

    fun onPasswordChanged(sequence: CharSequence?)

    fun onEmailChanged(sequence: CharSequence?)

    fun returnToPage(sideMenu: SideMenuView)

    fun submitSignIn()

    fun openForgotPassword(activityContext: Context)
}
