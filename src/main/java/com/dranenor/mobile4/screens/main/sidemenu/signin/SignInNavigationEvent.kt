/*
 * Sealed navigation events for sign-in: two objects carrying no data, plus ReturnToPage carrying a
 * side menu destination.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView

sealed class SignInNavigationEvent {
    object NavigateBackEvent : SignInNavigationEvent()

    object NavigateHomeEvent : SignInNavigationEvent()

    data class ReturnToPage(
            val sideMenuPage: SideMenuView.Destination
    ) : SignInNavigationEvent()

}
