/*
 * Gets a Google ID token through Credential Manager for a nonce the caller supplies. attach must
 * store a Context before fetchIdToken runs, and detach clears it again. fetchIdToken builds a Sign
 * in with Google request from the web client ID string resource and the nonce, then waits for the
 * credential manager's response. It unpacks that response into a Google ID token credential and
 * returns its token.
 */
package com.dranenor.mobile4.app.data.accounts.signin.socialsignin

import android.content.Context

import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.CredentialManager

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

import org.syrario.android.speedtest.china.R

class GoogleSignInProvider(
    private val credentialManager: CredentialManager,
) : SocialSignInProvider, SocialSignInProviderLifecycle {

    /**
     * Set by attach and cleared by detach; while it is null, fetchIdToken throws
     * IllegalStateException.
     */
    private var context: Context? = null

    private fun handleSignInResult(result: GetCredentialResponse): GoogleIdTokenCredential {
        val credential = result.credential

        if (credential !is CustomCredential) {
            throw GetCredentialUnknownException(
                "Unexpected credential type: ${credential.javaClass.name}",
            )
        }

        // Only the Google ID token credential type is accepted; any other custom type raises
        // GetCredentialUnknownException.
        if (credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            throw GetCredentialUnknownException(
                "Unexpected credential type: ${credential.type}",
            )
        }

        return GoogleIdTokenCredential.createFrom(credential.data)
    }

    override fun attach(context: Context) {
        this.context = context
    }

    override fun detach() {
        this.context = null
    }

    override suspend fun fetchIdToken(nonce: String): String {
        val ctx = context ?: throw IllegalStateException(
            "Context is not attached. Call attach(context) before using this method.",
        )
        val googleIdOption: GetSignInWithGoogleOption = GetSignInWithGoogleOption.Builder(
            ctx.getString(R.string.web_client_id),
        )
            .setNonce(nonce)
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        // Suspends until the credential flow finishes; exceptions from getCredential are not
        // caught and reach the caller.
        val result = credentialManager.getCredential(ctx, request)
        return handleSignInResult(result).idToken
    }
}
