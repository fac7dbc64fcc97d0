package com.dranenor.mobile4.app.data.accounts.signin

/**
 * How the user signs in: e-mail and password, or a Google ID token.
 */
enum class SignInProvider {
    EMAIL_PASSWORD,
    GOOGLE
}
