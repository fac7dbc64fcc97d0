/*
 * Gets a Google ID token from Credential Manager for social sign-in, bound to a nonce from the
 * caller. A Context must be set with attach before fetchIdToken runs, and detach clears it.
 * fetchIdToken builds a Sign in with Google option from the web client ID string resource and the
 * nonce, then requests a credential. extractGoogleIdToken accepts only a Google ID token custom
 * credential from the response.
 */
package com.dranenor.mobile4.app.data.accounts.signin.socialsignin

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialUnknownException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.syrario.android.speedtest.china.R

class GoogleIdTokenProvider(
    private val credentialManager: CredentialManager
) : SocialSignInProvider, SocialSignInProviderLifecycle {
    /**
     * Set only between attach and detach; while null, fetchIdToken throws IllegalStateException
     * before any request.
     */
    private var attachedContext: Context? = null

    override fun attach(context: Context) {
        attachedContext = context
    }

    override fun detach() {
        attachedContext = null
    }

    override suspend fun fetchIdToken(nonce: String): String {
        val context = attachedContext
            ?: throw IllegalStateException("Context is not attached. Call attach(context) before using this method.")

        val googleIdOption = GetSignInWithGoogleOption.Builder(context.getString(R.string.web_client_id))
            .setNonce(nonce)
            .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // Suspends until the sign-in flow finishes; Credential Manager failures reach the caller
        // unchanged.
        val credentialResponse = credentialManager.getCredential(request = request, context = context)

        // Extract the ID token from the response.
        return extractGoogleIdToken(credentialResponse)
            .idToken
    }

    private fun extractGoogleIdToken(credentialResponse: GetCredentialResponse): GoogleIdTokenCredential {
        val credential = credentialResponse.credential

        // Both an unexpected credential class and an unexpected custom type surface as
        // GetCredentialUnknownException.
        if (credential !is CustomCredential) {
            throw GetCredentialUnknownException("Unexpected credential type: ${credential::class.java.name}")
        }
        if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            throw GetCredentialUnknownException("Unexpected credential type: ${credential.type}")
        }
        return GoogleIdTokenCredential.createFrom(credential.data)
    }
}
