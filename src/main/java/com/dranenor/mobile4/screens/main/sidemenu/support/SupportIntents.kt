/*
 * Handles the two support-page clicks: each one logs an analytics event first and then asks the
 * side menu to navigate to a support destination.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager

class SupportIntents(private val sideMenu: SideMenuView, private val sideMenuAnalyticsManager: SideMenuAnalyticsManager) : SideMenuSupportHandler {
    override fun onGiveFeedbackClicked() {
        sideMenuAnalyticsManager.openFeedback()
        // Feedback leads to the chat destination, while the help handler below leads to the email
        // one.
        sideMenu.navigateTo(SideMenuView.Destination.Support.SupportChat)
    }

    override fun onSpeedtestHelpClicked() {
        sideMenuAnalyticsManager.openSupportHelp()
        sideMenu.navigateTo(SideMenuView.Destination.Support.SupportEmail)
    }
}
