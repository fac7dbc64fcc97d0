package com.dranenor.mobile4.screens.main.sidemenu.request

/**
 * A request from another screen (main screen, outage pages, web pages) for the side menu to open a
 * page. Requests travel through [SideMenuRequestDataSource]; the main screen's presenter maps each
 * one to the page it opens and ignores requests it does not know.
 */
sealed class SideMenuRequest

/** Open the details of the result with this guid. */
data class SideMenuTestDetailsRequest(val resultGuid: String) : SideMenuRequest()

/** Open account creation. */
object SideMenuCreateAccountRequest : SideMenuRequest()

/** Open the details of the result with this guid (the target form of [SideMenuTestDetailsRequest]). */
data class SideMenuRequestGuidTarget(val resultGuid: String) : SideMenuRequest()

/** Sign-in succeeded: go back to the page the sign-in was opened from. */
object SideMenuRequestSuccessTarget : SideMenuRequest()

/** The user signed out. */
object SideMenuRequestLogoutTarget : SideMenuRequest()

/** Open the results history. */
object SideMenuRequestLoadTarget : SideMenuRequest()

/** Open the page that refreshes after a settings change. */
object SideMenuRequestRefreshTarget : SideMenuRequest()

/** Open the premium products page (reached through sign-in). */
object SideMenuRequestSignInTarget : SideMenuRequest()
