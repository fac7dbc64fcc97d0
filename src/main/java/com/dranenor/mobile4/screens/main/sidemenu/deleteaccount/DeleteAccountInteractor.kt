/*
 * Declares three RxJava streams for the delete-account screen: the credentials used for deletion,
 * the deletion progress state and the current sign-in state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentials
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountState
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import io.reactivex.Observable

interface DeleteAccountInteractor {
    fun accountCredentialsRx(): Observable<DeleteAccountCredentials>
    fun deleteAccountManagerRx(): Observable<DeleteAccountState>
    fun signInStateRx(): Observable<SignInState>
}
