/*
 * Argument-free singleton request that asks for the sign-in screen.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

object SideMenuSignInRequest : SideMenuRequest()
