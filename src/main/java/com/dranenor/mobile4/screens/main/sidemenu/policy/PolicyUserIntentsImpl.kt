package com.dranenor.mobile4.screens.main.sidemenu.policy

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager

/**
 * Each row opens its page in the side menu through the navigation manager, which also logs it.
 */
class PolicyUserIntentsImpl(
    private val sideMenuNavigationManager: SideMenuWebViewNavigationManager
) : PolicyUserIntents {

    override fun onAboutSpeedtestClicked() = sideMenuNavigationManager.onAboutSpeedtest()

    override fun onPrivacyPolicyClicked() = sideMenuNavigationManager.onPrivacyPolicy()

    override fun onTermsOfUseClicked() = sideMenuNavigationManager.onTermsOfUse()

    override fun onSoftwareAttributionClicked() = sideMenuNavigationManager.onSoftwareAttribution()
}
