/*
 * A two-state sealed type: Unidentified carries loading and error flags, and Identified carries an
 * email and a SignInSuccessAction. Because it is sealed, a when over it needs no else branch.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction

sealed class SideMenuHomeAccountViewState {
    data class Unidentified(val showLoading: Boolean, val showError: Boolean) : SideMenuHomeAccountViewState()
    data class Identified(val email: String, val signInSuccessAction: SignInSuccessAction) : SideMenuHomeAccountViewState()
}
