/*
 * Lists the actions the create-account screen can trigger; navigation methods take the SideMenu to
 * act on instead of holding one.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.screens.main.sidemenu.SideMenu

interface CreateAccountUserIntents {
    fun socialSignIn()
    fun navigateToSignIn(sideMenu: SideMenu)
    fun navigateToTermsOfUse(sideMenu: SideMenu)
    fun navigateToPrivacyPolicy(sideMenu: SideMenu)
    fun createEmailAccount()
    fun onErrorDismissed()
    fun onSubscribeNewsletterChange(checked: Boolean)
    fun clearSubscription()
}
