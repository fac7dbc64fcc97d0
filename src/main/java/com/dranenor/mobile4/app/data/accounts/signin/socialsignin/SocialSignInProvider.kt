/*
 * Returns a provider-issued ID token bound to the given nonce.
 */
package com.dranenor.mobile4.app.data.accounts.signin.socialsignin

interface SocialSignInProvider {
    suspend fun fetchIdToken(nonce: String): String
}
