package com.dranenor.mobile4.app.data.accounts

/**
 * Holds the credentials typed on the sign-in screens for the life of the process; nothing is
 * written to storage. Null until the first write.
 */
class AccountCredentialsDataSource {
    @Volatile
    var credentials: AccountCredentials? = null
}
