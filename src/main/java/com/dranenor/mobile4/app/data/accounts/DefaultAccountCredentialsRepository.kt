/*
 * Keeps account email and password in a data source and republishes them to observers after each
 * change. Every mutator writes a full credentials object back to the data source.
 * publishCredentials then reads that object back and pushes it to the subject, so observers see
 * what the source holds rather than the value just built.
 */
package com.dranenor.mobile4.app.data.accounts

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DefaultAccountCredentialsRepository(
    private val accountCredentialsDataSource: AccountCredentialsDataSource,
) : AccountCredentialsRepository {

    /**
     * Observers receive this default object until the first change is published, because stored
     * credentials are not loaded into it at construction.
     */
    private val credentialsSubject = BehaviorSubject.createDefault(AccountCredentials())

    private fun readCredentials(): AccountCredentials? {
        return accountCredentialsDataSource.credentials
    }

    private fun publishCredentials() {
        accountCredentialsDataSource.credentials?.let {
            credentialsSubject.onNext(it)
        }
    }

    override fun onPasswordChanged(password: String) {
        val credentials =
            accountCredentialsDataSource.credentials?.copy(password = password) ?: AccountCredentials("", password)
        accountCredentialsDataSource.credentials = credentials
        publishCredentials()
    }

    override fun clearAccountCredentials() {
        accountCredentialsDataSource.credentials = AccountCredentials("", "")
        publishCredentials()
    }

    override fun observeAccountCredentials(): Observable<AccountCredentials> = credentialsSubject

    override fun onEmailChanged(email: String) {
        val credentials = accountCredentialsDataSource.credentials?.copy(email = email) ?: AccountCredentials(email, "")
        accountCredentialsDataSource.credentials = credentials
        publishCredentials()
    }

    override fun getAccountCredentials(): Single<AccountCredentials> = Single.fromCallable {
        readCredentials()
    }
}
