/*
 * Stores the password typed for account deletion, supplies it for the delete request, streams
 * changes to observers and can clear it.
 */
package com.dranenor.mobile4.app.data.accounts.delete

import io.reactivex.Observable
import io.reactivex.Single

interface DeleteAccountCredentialsRepository {

    fun onPasswordChanged(password: String)

    fun getDeleteAccountCredentials(): Single<DeleteAccountCredentials>

    fun observeAccountCredentials(): Observable<DeleteAccountCredentials>

    fun clearAccountCredentials()
}
