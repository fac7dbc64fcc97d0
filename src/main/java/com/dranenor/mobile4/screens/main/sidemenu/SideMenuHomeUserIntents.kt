/*
 * Declares the user actions the side menu home can take: pushing pages onto a given SideMenu, and
 * sign-in, sign-out and error handling.
 */
package com.dranenor.mobile4.screens.main.sidemenu

interface SideMenuHomeUserIntents {
    fun navigateToCreateAccount(sideMenu: SideMenu)
    fun navigateToSignIn(sideMenu: SideMenu)
    fun signInWithGoogle()
    fun navigateToTermsOfUse(sideMenu: SideMenu)
    fun navigateToPrivacyPolicy(sideMenu: SideMenu)
    fun onSignOutRequested()
    fun resetSignInSuccessAction()
    fun onErrorDismissed()
}
