/*
 * Keeps sign-in credentials in a data source and mirrors every change into a replaying subject.
 * Each mutator writes the data source first and then publishes the stored value, so observers see
 * what was saved rather than what was passed in.
 */
package com.dranenor.mobile4.app.data.accounts

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class AccountCredentialsRepositoryImpl(private val accountCredentialsDataSource: AccountCredentialsDataSource) :
    AccountCredentialsRepository {

    override fun clearAccountCredentials() {
        accountCredentialsDataSource.credentials = AccountCredentials("", "")
        publishCredentials()
    }

    override fun observeAccountCredentials(): Observable<AccountCredentials> {
        return signInCredentialsPublisher;
    }

    override fun getAccountCredentials(): Single<AccountCredentials> {
        return Single.fromCallable()  {
            accountCredentialsDataSource.credentials;
        }
    }

    override fun onEmailChanged(email: String) {
        // A null stored value is treated as an empty email and password, so the first edit of
        // either field creates the record.
        val existingValue = accountCredentialsDataSource.credentials ?: AccountCredentials("", "")
        accountCredentialsDataSource.credentials = existingValue.copy(email = email)
        publishCredentials()
    }
    override fun onPasswordChanged(password: String) {
        val existingValue = accountCredentialsDataSource.credentials ?: AccountCredentials("", "")
        accountCredentialsDataSource.credentials = existingValue.copy(password = password)
        publishCredentials()
    }

    private fun publishCredentials() {
        // Nothing is emitted while the data source holds null, so subscribers keep the last
        // published value.
        accountCredentialsDataSource.credentials?.let {
            signInCredentialsPublisher.onNext(it)
        }
    }

    /**
     * Replays the latest value to each new subscriber and starts with a default
     * AccountCredentials().
     */
    private val signInCredentialsPublisher = BehaviorSubject.createDefault(AccountCredentials())
}
