/*
 * Accepts sign-in, social sign-in and sign-out requests, clears error or unverified states, and
 * streams SignInState updates.
 */
package com.dranenor.mobile4.app.data.accounts.signin

import io.reactivex.Observable

interface AccountSignInManager {
    fun signOutRequested()

    fun signInRequested()

    fun socialSignInRequested(type: IdentityType)

    fun clearErrorState()

    fun clearUnverifiedState()

    fun observeSignInState() : Observable<SignInState>
}
