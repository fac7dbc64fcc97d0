package com.dranenor.mobile4.app.data.accounts.delete

/**
 * The password typed to confirm an account deletion; empty when nothing is typed.
 */
data class DeleteAccountCredentials(
    val password: String = ""
)
