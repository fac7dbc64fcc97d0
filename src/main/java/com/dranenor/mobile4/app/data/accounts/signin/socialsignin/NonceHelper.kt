/*
 * Supplies a sign-in nonce and lets callers discard the cached value.
 */
package com.dranenor.mobile4.app.data.accounts.signin.socialsignin

interface NonceHelper {
    suspend fun getNonce(): String
    fun clearNonce()
}
