/*
 * Runs account deletion as a small state machine published on a BehaviorSubject. A request moves
 * the state from None to processing, then to success, invalid password or error. Dismissing the
 * error dialog returns it to None. The password comes from the credentials repository and is
 * passed to the account manager. On success the stored credentials are cleared and a deletion
 * event goes to analytics.
 */
package com.dranenor.mobile4.app.data.accounts.delete

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.HttpException

/**
 * Implementation of AccountDeletion which sequences the calls to delete the account and reports the
 * progress.
 */
class DeleteAccountController(
    private val accountManager: AccountManager,
    private val deleteAccountCredentialsRepository: DeleteAccountCredentialsRepository,
    private val accountAnalytics: AccountAnalytics
) : AccountDeletionManager {

    private val stateSubject: BehaviorSubject<DeleteAccountState> =
        BehaviorSubject.createDefault(DeleteAccountState.None)

    override fun observeDeletionState(): Observable<DeleteAccountState> = stateSubject

    override fun deleteAccountRequested() {

        // The map step subscribes to the delete call itself, so the outer chain finishes once that
        // call has started, and the final states are set only in the inner callbacks.
        deleteAccountCredentialsRepository.getDeleteAccountCredentials()
            .doOnSubscribe {
                stateSubject.onNext(DeleteAccountState.DeleteAccountProcessing)
            }.map { credentials ->
                accountManager.deleteAccount(credentials.password).subscribe({
                    deleteAccountCredentialsRepository.clearAccountCredentials()
                    stateSubject.onNext(DeleteAccountState.DeleteAccountSuccess)
                    accountAnalytics.sendAccountDeleted()
                }, { e ->
                    if (e is HttpException && e.code() == forbiddenCode) {
                        // An HTTP 403 is read as a wrong password; any other failure, including
                        // non-HTTP errors, becomes the generic error state.
                        stateSubject.onNext(DeleteAccountState.DeleteAccountInvalidPassword)
                    } else {
                        stateSubject.onNext(DeleteAccountState.DeleteAccountError)
                    }
                })
            }.doOnError {
                // Reached when reading credentials or starting the delete throws; the empty error
                // handler on the last subscribe keeps the error from going any further.
                Logger.logException(RuntimeException("Error fetching account credentials"))
                stateSubject.onNext(DeleteAccountState.DeleteAccountError)
            }
            .subscribe({ }, { })
    }

    fun getForbiddenCode() : Int {
        return forbiddenCode
    }

    override fun onErrorDialogDismissed() {
        stateSubject.onNext(DeleteAccountState.None)
    }

    private val forbiddenCode = 403
}
