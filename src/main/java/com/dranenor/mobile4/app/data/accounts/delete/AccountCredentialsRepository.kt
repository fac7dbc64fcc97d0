package com.dranenor.mobile4.app.data.accounts.delete

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Implementation of CredentialsRepository that stores credentials using a DeleteAccountDataSource.
 */
class AccountCredentialsRepository(
    private val deleteAccountDataSource: DeleteAccountDataSource
) : CredentialsRepository {

    override fun savePassword(password: String) {

        // Keeps every stored field except the password. If nothing is stored yet, a record is
        // built from the password alone.
        val currentCredentials = deleteAccountDataSource.loadCredentials()?.copy(password = password)
            ?: DeleteAccountCredentials(password)
        deleteAccountDataSource.saveCredentials(currentCredentials)

        publishCurrent()
    }

    override fun clearCredentials() {
        // Overwrites the stored record rather than removing it, so later loads still return a
        // record.
        deleteAccountDataSource.saveCredentials(DeleteAccountCredentials(""))

        publishCurrent()
    }

    override fun observeCredentials(): Observable<DeleteAccountCredentials> {

        return credentialsSubject
    }

    override fun getCredentials(): Single<DeleteAccountCredentials> {

        return Single.fromCallable {
            // Never emits null. Each subscription reads the data source again, so it sees the
            // latest save.
            deleteAccountDataSource.loadCredentials() ?: DeleteAccountCredentials("")
        }
    }

    /**
     * Fetches the latest credentials from the data source and publishes them on the credentials
     * Subject. Allows external observers to have a live stream of the state.
     */
    private fun publishCurrent() {
        val credentials = deleteAccountDataSource.loadCredentials()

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
