package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.mobile4.screens.main.sidemenu.SideMenu

/**
 * What to do once sign-in succeeds; only ReturnToPage carries data, the page to go back to.
 */
sealed class SignInSuccessAction {
    /**
     * Closes the side menu
     */
    object CloseSideMenu : SignInSuccessAction()
    /**
     * Returns to the given side menu page
     */
    data class ReturnToPage(val sideMenuPage: SideMenu.SideMenuPage) : SignInSuccessAction()
    /**
     * Opens the home page
     */
    object Home : SignInSuccessAction()
}
