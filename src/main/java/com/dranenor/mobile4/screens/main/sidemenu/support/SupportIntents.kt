package com.dranenor.mobile4.screens.main.sidemenu.support

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.sidemenu.SideMenuActions

class SupportIntents(private val sideMenu: SideMenuView, private val sideMenuAnalyticsManager: SideMenuActions) : SideMenuSupportHandler {
    /**
     * Each handler tracks the click first, then navigates to the matching Support destination.
     */
    override fun openSupportChat() {
        sideMenuAnalyticsManager.trackSupportChatClicked()
        sideMenu.navigateTo(SideMenuView.Destination.Support.SupportChat)
    }

    override fun openSupportEmail() {
        sideMenuAnalyticsManager.trackSupportEmailClicked()
        sideMenu.navigateTo(SideMenuView.Destination.Support.SupportEmail)
    }
}
