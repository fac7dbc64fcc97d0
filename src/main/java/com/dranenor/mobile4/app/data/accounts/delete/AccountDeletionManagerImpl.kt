/*
 * Runs account deletion and publishes its progress as DeleteAccountState values. A request reads
 * the stored credentials, sets Processing on subscribe and sends the password to the account
 * manager. It then maps the outcome to success, invalid password or error, and success also clears
 * the stored credentials and reports analytics. Dismissing an error dialog returns the state to
 * None.
 */
package com.dranenor.mobile4.app.data.accounts.delete

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.HttpException

class AccountDeletionManagerImpl(
    private val accountManager: AccountManager,
    private val deleteAccountCredentialsRepository: DeleteAccountCredentialsRepository,
    private val accountAnalytics: AccountAnalytics
) : AccountDeletionManager {

    /**
     * New subscribers get the latest state at once, starting from None.
     */
    private val deleteAccountStatePublisher = BehaviorSubject.createDefault<DeleteAccountState>(DeleteAccountState.None)
    val FAILED_USER_VERIFICATION_CODE = 403

    override fun deleteAccountRequested() {
        deleteAccountCredentialsRepository.getDeleteAccountCredentials()
            .doOnSubscribe {
                deleteAccountStatePublisher.onNext(DeleteAccountState.DeleteAccountProcessing)
            }
            .map { deleteAccountCredentials ->
                accountManager.deleteAccount(deleteAccountCredentials.password).subscribe(
                    {
                        deleteAccountCredentialsRepository.clearAccountCredentials()
                        deleteAccountStatePublisher.onNext(DeleteAccountState.DeleteAccountSuccess)
                        accountAnalytics.sendAccountDeleted()
                    },
                    { error ->
                        error.takeIf { it is HttpException }?.let {
                            // An HTTP 403 becomes InvalidPassword, a 500 becomes Error, and any
                            // non-HTTP failure falls to the run branch.
                            if ((it as HttpException).code() == FAILED_USER_VERIFICATION_CODE) {
                                deleteAccountStatePublisher.onNext(DeleteAccountState.DeleteAccountInvalidPassword)
                            } else {
                                deleteAccountStatePublisher.onNext(DeleteAccountState.DeleteAccountError)
                            }
                        } ?: run {
                            deleteAccountStatePublisher.onNext(DeleteAccountState.DeleteAccountError)
                        }
                    })
            }
            .doOnError {
                O2DevMetrics.alarm(RuntimeException("Error fetching account credentials"))
                deleteAccountStatePublisher.onNext(DeleteAccountState.DeleteAccountError)
            }
            .subscribe({}, {})
    }

    override fun observeDeletionState(): Observable<DeleteAccountState> {
        return deleteAccountStatePublisher
    }

    override fun onErrorDialogDismissed() {
        deleteAccountStatePublisher.onNext(DeleteAccountState.None)
    }
}
