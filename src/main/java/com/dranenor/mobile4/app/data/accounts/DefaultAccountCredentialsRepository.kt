package com.dranenor.mobile4.app.data.accounts

import io.reactivex.B
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DefaultAccountCredentialsRepository(
    private val accountCredentialsDataSource: CredentialsDataSource,
) : AccountCredentialsRepository {

    /**
     * Starts with empty credentials, so a subscriber gets a value before any write.
     */
    private val credentialsSubject = BehaviorSubject.createDefault(AccountCredentials())

    private fun readCredentials(): AccountCredentials? {
        return accountCredentialsDataSource.read()
    }

    private fun publishCredentials() {
        // A null read publishes nothing, so subscribers keep the last credentials they saw.
        accountCredentialsDataSource.read()?.let {
            credentialsSubject.onNext(it)
        }
    }

    override fun updatePassword(password: String) {
        // Keeps the stored email. With nothing stored, the email becomes an empty string.
        val credentials =
            accountCredentialsDataSource.read()?.copy(password = password) ?: AccountCredentials("", password)
        accountCredentialsDataSource.write(credentials)
        publishCredentials()
    }

    override fun clearCredentials() {
        // Writes blank strings instead of removing the entry, so later reads return blank
        // credentials, not null.
        accountCredentialsDataSource.write(AccountCredentials("", ""))
        publishCredentials()
    }

    override fun observeCredentials(): Observable<AccountCredentials> = credentialsSubject

    override fun updateEmail(email: String) {
        val credentials = accountCredentialsDataSource.read()?.copy(email = email) ?: AccountCredentials(email, "")
        accountCredentialsDataSource.write(credentials)
        publishCredentials()
    }

    override fun fetchCredentials(): B<AccountCredentials?> = B.v {
        readCredentials()
    }
}
