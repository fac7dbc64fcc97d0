/*
 * Argument-free singleton request that asks for the result list.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

object SideMenuResultListRequest : SideMenuRequest()
