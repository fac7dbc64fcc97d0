package com.dranenor.mobile4.screens.main.sidemenu.policy

/**
 * The four rows of the policy page (SideMenuPolicyBinding's click handler).
 */
interface PolicyUserIntents {
    fun onAboutSpeedtestClicked()

    fun onPrivacyPolicyClicked()

    fun onTermsOfUseClicked()

    fun onSoftwareAttributionClicked()
}
