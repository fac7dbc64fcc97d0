/*
 * Declares operations for editing email and password separately, reading the current credentials
 * once or as a stream, and clearing them.
 */
package com.dranenor.mobile4.app.data.accounts

import io.reactivex.Observable
import io.reactivex.Single

interface AccountCredentialsRepository {

    fun onEmailChanged(email: String)

    fun onPasswordChanged(password: String)

    fun observeAccountCredentials() : Observable<AccountCredentials>

    fun getAccountCredentials(): Single<AccountCredentials>

    fun clearAccountCredentials()
}
