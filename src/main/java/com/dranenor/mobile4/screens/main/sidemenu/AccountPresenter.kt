package com.dranenor.mobile4.screens.main.sidemenu

/**
 * The side-menu home page's account actions; the page hands in the drawer where a page opens.
 */
interface AccountPresenter {
    fun onSignInActionHandled()

    fun onSignInErrorResult()

    fun onSignInClicked(sideMenu: SideMenuView)

    fun onSignUpClicked(sideMenu: SideMenuView)

    fun signInWithGoogle()

    fun confirmSignOut()

    fun onTermsOfServiceClicked(sideMenu: SideMenuView)

    fun onPrivacyPolicyClicked(sideMenu: SideMenuView)
}
