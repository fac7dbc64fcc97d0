/*
 * Declares the actions the sign-in screen passes on from the user: credential edits, password
 * help, submitting the form, and moving to other account pages.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import android.content.Context
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu

interface SignInUserIntents {
    fun onEmailChanged(email: CharSequence?)
    fun onPasswordChanged(password: CharSequence?)
    fun onForgotPassword(activityContext: Context)
    fun onSignInRequested()
    fun navigateToCreateAccount(sideMenu: SideMenu)
    fun navigateToVerifyAccount(accountEmail: String)
}
