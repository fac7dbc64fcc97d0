package com.dranenor.mobile4.app.data.accounts.delete

/**
 * Holds the password typed to confirm an account deletion for the life of the process; nothing is
 * written to storage. Null until the first write.
 */
class DeleteAccountDataSource {
    @Volatile
    var credentials: DeleteAccountCredentials? = null
}
