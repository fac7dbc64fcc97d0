package com.dranenor.mobile4.app.data.accounts.delete

import io.reactivex.Observable

/**
 * Deletes the signed-in account on request and publishes how the deletion goes.
 */
interface AccountDeletionManager {
    fun deleteAccountRequested()

    fun observeDeletionState(): Observable<DeleteAccountState>

    fun onErrorDialogDismissed()
}
