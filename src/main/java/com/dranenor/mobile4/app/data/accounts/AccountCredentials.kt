package com.dranenor.mobile4.app.data.accounts

/**
 * The e-mail and password typed on the sign-in screen; empty strings when nothing is typed.
 */
data class AccountCredentials(
    val email: String = "",
    val password: String = ""
)
