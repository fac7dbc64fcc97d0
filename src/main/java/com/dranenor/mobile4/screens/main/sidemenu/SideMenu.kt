/*
 * Declares the side menu's navigation contract: a closed set of pages, a close-button callback,
 * push, pop, replace and other navigation calls, and the Dagger component that injects
 * SideMenuFragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.framework.di.FragmentScope

interface SideMenu {

    /**
     * Each nested page extends SideMenuPage directly, not its enclosing object, so
     * Settings.HomeScreen is not a Settings. The nesting only groups names, and a when over pages
     * must list every one of them.
     */
    sealed class SideMenuPage {

        object Home : SideMenuPage()

        object CreateAccount : SideMenuPage()
        object CreateAccountEmail : SideMenuPage()
        object SignIn : SideMenuPage()

        object Settings : SideMenuPage() {
            object HomeScreen : SideMenuPage()
            object DeleteAccount : SideMenuPage()
            object DeleteAccountConfirmation : SideMenuPage()
            object VpnLearnMore : SideMenuPage()
        }

        object Results : SideMenuPage() {
            object Help : SideMenuPage()
            /**
             * Data classes compare by resultGuid, so two Details pages for the same result are
             * equal.
             */
            data class Details(val resultGuid: String) : SideMenuPage()
            data class Map(val resultGuid: String) : SideMenuPage()
        }

        object VideoResults : SideMenuPage() {
            data class Details(val resultGuid: String) : SideMenuPage()
        }

        object Policy : SideMenuPage() {
            object PrivacyPolicy : SideMenuPage()
            object VpnPrivacyDisclosure : SideMenuPage()
            object TermsOfUse : SideMenuPage()
            object About : SideMenuPage()
            object SoftwareAttribution : SideMenuPage()
        }

        object Support : SideMenuPage() {
            object GiveUsFeedback : SideMenuPage()
        }

        data class VerifyAccount(val accountName: String) : SideMenuPage()
    }

    interface OnCloseButtonTappedListener {
        fun onCloseButtonTapped()
    }

    fun navigateTo(page: SideMenuPage)

    fun push(page: SideMenuPage)

    fun replace(page: SideMenuPage)

    fun pop()

    fun home()

    fun close()

    fun setTitle(title: String)

    /**
     * The component is scoped with FragmentScope and lists no modules; inject fills
     * SideMenuFragment's injected members.
     */
    @dagger.Component
    @FragmentScope
    interface FragmentComponent {
        fun inject(fragment: SideMenuFragment)
    }
}
