/*
 * Sign-in status: either unidentified, with loading and error flags, or identified, with an email
 * and a follow-up success action.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction

sealed class SignInState {

    data class Unidentified(
        val showLoading: Boolean,
        val showError: Boolean
    ): SignInState()

    data class Identified(
        val email: String,
        val signInSuccessAction: SignInSuccessAction
    ): SignInState()

}
