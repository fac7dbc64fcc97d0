package com.dranenor.mobile4.app.data.accounts.signin

/**
 * Enum representing the various processing states within the sign-in flow,
 * providing fine-grained visibility into the underlying steps performed by
 * [AccountSignInManager.signInRequested] and [AccountSignInManager.socialSignInRequested].
 */
enum class SignInProcessingState {
    /**
     * Represents the state where the nonce required for sign-in is being fetched.
     */
    FETCHING_NONCE,

    /**
     * Represents the state where the ID token from an external sign-in provider (e.g., Google) is being retrieved.
     */
    FETCHING_ID_TOKEN,

    /**
     * Represents the state where the account is actively signing in with O2 Account Manager.
     */
    SIGNING_IN
}
