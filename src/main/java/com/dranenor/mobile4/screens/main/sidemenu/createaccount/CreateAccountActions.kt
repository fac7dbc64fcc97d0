/*
 * The create-account page's taps. The navigating calls take the drawer hosting the page, so the
 * next page opens in that same drawer.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView

/**
 * What the create-account page's taps do, as [CreateAccountFragment] calls them:
 * [CreateAccountPresenter].
 */
interface CreateAccountActions {
    fun onContinueWithEmailClicked()

    fun onContinueWithGoogleClicked()

    fun onSignInClicked(sideMenu: SideMenuView)

    fun onNewsletterCheckedChanged(checked: Boolean)

    fun onDetached()

    fun onTermsOfServiceClicked(sideMenu: SideMenuView)

    fun onPrivacyPolicyClicked(sideMenu: SideMenuView)

    fun onSignInErrorAction()
}
