/*
 * Implements the interactor by passing each stream request directly to one collaborator: the
 * credentials repository, the deletion manager or the sign-in manager. No mapping, caching or
 * scheduling is added here. Subscribers therefore get exactly the emissions, threading and
 * completion behaviour of those sources.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManager
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentials
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountState
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import io.reactivex.Observable

/**
 * All three sources come in through the constructor, so whoever builds this object decides which
 * instances back the streams.
 */
class DeleteAccountInteractorImpl(
	private val deleteAccountCredentialsRepository: DeleteAccountCredentialsRepository,
	private val accountDeletionManager: AccountDeletionManager,
	private val accountSignInManager: AccountSignInManager,
) : DeleteAccountInteractor {

	override fun accountCredentialsRx(): Observable<DeleteAccountCredentials> {
		return deleteAccountCredentialsRepository.observeAccountCredentials()
	}

	override fun deleteAccountManagerRx(): Observable<DeleteAccountState> {
		return accountDeletionManager.observeDeletionState()
	}

	override fun signInStateRx(): Observable<SignInState> {
		return accountSignInManager.observeSignInState()
	}
}
