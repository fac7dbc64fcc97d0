package com.dranenor.mobile4.screens.main.sidemenu.support

/**
 * Clicks of the support page's two rows (fragment_side_menu_support): give feedback, and the help
 * pages.
 */
interface SideMenuSupportHandler {
    fun onGiveFeedbackClicked()

    fun onSpeedtestHelpClicked()
}
