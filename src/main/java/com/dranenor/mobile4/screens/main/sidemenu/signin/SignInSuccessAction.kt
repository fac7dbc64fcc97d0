package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView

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
    data class ReturnToPage(val sideMenuPage: SideMenuView.Destination) : SignInSuccessAction()
    /**
     * Opens the home page
     */
    object Home : SignInSuccessAction()
}
