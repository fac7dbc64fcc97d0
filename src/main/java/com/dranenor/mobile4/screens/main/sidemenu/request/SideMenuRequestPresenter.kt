/*
 * Turns side-menu requests into targets published on the request data source and keeps no state of
 * its own. Logout and sign-in success first store CloseSideMenu in the sign-in action repository
 * and only then publish, so the action is already set when the target goes out. Opening premium
 * products sends the analytics report before publishing the sign-in target, and a guid taken from
 * the suite result is published through the same method as an explicit guid.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository

/**
 * Stateless presenter that bridges user input to the side menu data source.
 */
class SideMenuRequestPresenter (
        val userSuiteEngine: UserSuiteEngine,
        val sideMenuRequestDataSource: SideMenuRequestDataSource,
        val signInSuccessActionRepository: SignInSuccessActionRepository,
        val sideMenuRequestAnalytics: PremiumProductsRequests
) : PremiumProductsNavigator {

    override fun requestRefresh() {
        sideMenuRequestDataSource.publish(SideMenuRequestRefreshTarget)
    }

    override fun requestLoad() {
        sideMenuRequestDataSource.publish(SideMenuRequestLoadTarget)
    }

    override fun requestLogout() {
        signInSuccessActionRepository.setSignInSuccessAction(SignInSuccessAction.CloseSideMenu)
        sideMenuRequestDataSource.publish(SideMenuRequestLogoutTarget)
    }

    override fun openPremiumProducts(source : SideMenuRequestSource?) {
        // The source only affects analytics; the same sign-in target is published whatever the
        // source, including null.
        sideMenuRequestAnalytics.sendPremiumProductsRequested(source)
        sideMenuRequestDataSource.publish(SideMenuRequestSignInTarget)
    }

    override fun requestSignInSuccess() {
        signInSuccessActionRepository.setSignInSuccessAction(SignInSuccessAction.CloseSideMenu)
        sideMenuRequestDataSource.publish(SideMenuRequestSuccessTarget)
    }

    override fun requestGuidFromSuite() {
        // With no server result or no result guid, no request is sent.
        userSuiteEngine.peekServerResult()?.resultGuid?.let {
            requestGuid(it)
        }
    }

    override fun requestGuid(guid: String) {
        // A new target object wraps each guid, so repeated calls with the same guid each publish
        // again.
        sideMenuRequestDataSource.publish(SideMenuRequestGuidTarget(guid))
    }
}
