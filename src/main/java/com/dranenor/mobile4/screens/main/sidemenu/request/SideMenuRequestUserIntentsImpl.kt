/*
 * Turns user actions into side menu requests published on the shared data source. Sign-in and
 * account creation first record that a successful sign-in should close the side menu, and only
 * then publish their request.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository

class SideMenuRequestUserIntentsImpl(
        val userSuiteEngine: UserSuiteEngine,
        val sideMenuRequestDataSource: SideMenuRequestDataSource,
        val signInSuccessActionRepository: SignInSuccessActionRepository
) : SideMenuRequestUserIntents {

    override fun openCurrentTestResultsDetails() {
        // Nothing is published when there is no current test result or it has no result GUID.
        userSuiteEngine.currentTestResult?.resultGuid?.let { guid ->
            openTestResultsDetails(guid)
        }
    }

    override fun openTestResultsDetails(guid: String) {
        sideMenuRequestDataSource.publish(SideMenuTestDetailsRequest(guid))
    }

    override fun openResultList() {
        sideMenuRequestDataSource.publish(SideMenuResultListRequest)
    }

    override fun openSignIn() {
        // The action is stored before publishing, so it is already in place when a subscriber
        // receives the request.
        signInSuccessActionRepository.setSignInSuccessAction(SignInSuccessAction.CloseSideMenu)
        sideMenuRequestDataSource.publish(SideMenuSignInRequest)
    }

    override fun openCreateAccount() {
        signInSuccessActionRepository.setSignInSuccessAction(SignInSuccessAction.CloseSideMenu)
        sideMenuRequestDataSource.publish(SideMenuCreateAccountRequest)
    }
}
