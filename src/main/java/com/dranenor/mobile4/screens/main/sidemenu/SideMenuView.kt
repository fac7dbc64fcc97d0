/*
 * Declares what the side menu exposes for moving between screens and for showing loading, content
 * or the account email. It also holds the Destination tree those navigation calls take and a
 * Dagger component that injects SideMenuFragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.framework.di.Scoped

interface SideMenuView {

    /**
     * Single-method listener for a cancel event.
     */
    interface Callback {
        fun onCancel()
    }

    /**
     * replaces the current screen
     */
    fun replaceScreen(destination: Destination)

    /**
     * navigate to this destination
     */
    fun navigateTo(destination: Destination)

    /**
     * pop off current navigation stack
     */
    fun pop()

    /**
     * close the sidebar menu
     */
    fun close()

    /**
     * where does the side bar navigate to
     */
    sealed class Destination {
        // Every nested type extends Destination directly, not its enclosing object, so a check
        // such as is History matches only History itself and not HistoryList or ResultDetails; the
        // nesting only groups names.
        object Dismiss : Destination()

        object History : Destination() {
            object HistoryList : Destination()
            /**
             * Being a data class, two ResultDetails with the same resultGuid are equal and count
             * as the same destination.
             */
            data class ResultDetails(val resultGuid: String) : Destination()
            data class ResultMap(val resultGuid: String) : Destination()
        }

        object Reports : Destination() {
            data class ReportDetails(val resultGuid: String) : Destination()
        }

        object Settings : Destination()

        object SignIn : Destination()

        object Results : Destination()

        object Home : Destination()

        object Servers : Destination() {
            object ServerMap : Destination()
            object ServerList : Destination()
            object ServerDetails : Destination()
        }

        object Support : Destination() {
            object SupportChat : Destination()
            object SupportEmail : Destination()
        }

        object Account : Destination() {
            object ConfirmSignOut : Destination()
            object SignOut : Destination()
            object TermsOfUse : Destination()
            object AccountSettings : Destination()
        }

        // Only destination keyed by an account name rather than a result guid.
        data class VerifyAccount(val accountName: String) : Destination()
    }

    /**
     * show selected destination
     */
    fun showContent(destination: Destination)

    /**
     * show a loading spinner
     */
    fun showLoading()

    /**
     * show the Email associated with a user's account
     */
    fun showEmail(email: String)

    @Scoped
    @dagger.Component
    interface SideMenuComponent {

        fun inject(fragment: SideMenuFragment)

    }
}
