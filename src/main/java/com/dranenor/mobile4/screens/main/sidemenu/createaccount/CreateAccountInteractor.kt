/*
 * Declares the two streams this feature reads: whether the user is subscribed to the newsletter,
 * and their current sign-in state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import kotlinx.coroutines.flow.Flow

interface CreateAccountInteractor {

    fun observeNewsLetterSubscribe(): Flow<Boolean>

    fun observeSignInState(): Flow<SignInState>
}
