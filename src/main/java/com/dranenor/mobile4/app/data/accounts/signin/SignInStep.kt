package com.dranenor.mobile4.app.data.accounts.signin

/**
 * The step a sign-in in progress is at.
 */
enum class SignInStep {
    FETCHING_NONCE,
    FETCHING_ID_TOKEN,
    SIGNING_IN
}
