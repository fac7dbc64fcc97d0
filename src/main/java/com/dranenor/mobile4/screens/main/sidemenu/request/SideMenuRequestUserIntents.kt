/*
 * Declares the user actions the side menu can start, from result details to sign-in.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

interface SideMenuRequestUserIntents {

    fun openCurrentTestResultsDetails()

    fun openTestResultsDetails(guid: String)

    fun openResultList()

    fun openSignIn()

    fun openCreateAccount()
}
