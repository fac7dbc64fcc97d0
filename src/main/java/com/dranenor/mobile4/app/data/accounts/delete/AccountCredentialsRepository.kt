package com.dranenor.mobile4.app.data.accounts.delete

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Implementation of CredentialsRepository that stores credentials using a DeleteAccountDataSource.
 */
class AccountCredentialsRepository(
    private val deleteAccountDataSource: DeleteAccountDataSource
) : DeleteAccountCredentialsRepository {

    override fun onPasswordChanged(password: String) {

        // Keeps every stored field except the password. If nothing is stored yet, a record is
        // built from the password alone.
        val currentCredentials = deleteAccountDataSource.credentials?.copy(password = password)
            ?: DeleteAccountCredentials(password)
        deleteAccountDataSource.credentials = currentCredentials

        publishCurrent()
    }

    override fun clearAccountCredentials() {
        // Overwrites the stored record rather than removing it, so later loads still return a
        // record.
        deleteAccountDataSource.credentials = DeleteAccountCredentials("")

        publishCurrent()
    }

    override fun observeAccountCredentials(): Observable<DeleteAccountCredentials> {

        return credentialsSubject
    }

    override fun getDeleteAccountCredentials(): Single<DeleteAccountCredentials> {

        return Single.fromCallable {
            // Never emits null. Each subscription reads the data source again, so it sees the
            // latest save.
            deleteAccountDataSource.credentials ?: DeleteAccountCredentials("")
        }
    }

    /**
     * Fetches the latest credentials from the data source and publishes them on the credentials
     * Subject. Allows external observers to have a live stream of the state.
     */
    private fun publishCurrent() {
        val credentials = deleteAccountDataSource.credentials

        // A null load publishes nothing, and observers keep the last value.
        if (credentials != null) {
            credentialsSubject.onNext(credentials)
        }
    }

    /**
     * Seeded with default credentials so observers get a value before anything is saved.
     */
    private val credentialsSubject: BehaviorSubject<DeleteAccountCredentials> =
        BehaviorSubject.createDefault(DeleteAccountCredentials())
}
