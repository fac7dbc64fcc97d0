/*
 * Keeps deletion credentials in a data source and mirrors each change into a subject that
 * observers watch. Password edits and clearing both write the data source first and then publish
 * the stored value.
 */
package com.dranenor.mobile4.app.data.accounts.delete

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class DeleteAccountCredentialsRepositoryImpl(
    private val deleteAccountDataSource: DeleteAccountDataSource
) : DeleteAccountCredentialsRepository {

    private val deleteAccountCredentialsPublisher =
        BehaviorSubject.createDefault(DeleteAccountCredentials())

    override fun onPasswordChanged(password: String) {
        val credentials = deleteAccountDataSource.credentials?.copy(
            password = password
        )
            ?: DeleteAccountCredentials(
                password = password
            )
        deleteAccountDataSource.credentials = credentials

        publishCredentials()
    }

    /**
     * The callable runs at subscription time, so it reads the latest stored password, and a
     * missing value yields fresh credentials instead of an error.
     */
    override fun getDeleteAccountCredentials(): Single<DeleteAccountCredentials> {
        return Single.fromCallable {
            deleteAccountDataSource.credentials ?: DeleteAccountCredentials(password = "")
        }
    }

    /**
     * Emits nothing while the stored value is null, but both callers set it just before, so each
     * of their calls emits.
     */
    private fun publishCredentials() {
        deleteAccountDataSource.credentials?.let { credentials ->
            deleteAccountCredentialsPublisher.onNext(credentials)
        }
    }

    override fun observeAccountCredentials(): Observable<DeleteAccountCredentials> {
        return deleteAccountCredentialsPublisher
    }

    override fun clearAccountCredentials() {
        deleteAccountDataSource.credentials = DeleteAccountCredentials(password = "")
        publishCredentials()
    }
}
