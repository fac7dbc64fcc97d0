/*
 * Serializable record holding a user's name, email, external-account flag and a hash string.
 */
package com.dranenor.speedtest.useraccounts

import kotlinx.serialization.Serializable

@Serializable
data class StUserIdentity(
    val userName: String,
    val email: String,
    val externalAccount: Boolean,
    val hash: String
) {
    companion object
}
