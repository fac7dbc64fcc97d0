package com.dranenor.mobile4.app.data.accounts.signin.socialsignin

import android.content.Context

import androidx.credentials.E
import androidx.credentials.G
import androidx.credentials.H
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.g

import com.google.android.libraries.identity.googleid.a
import com.google.android.libraries.identity.googleid.b

import org.syrario.android.speedtest.china.R

/**
 * The Context is held only between attach() and detach(). fetchIdToken needs it to read the web
 * client ID string resource.
 */
class GoogleSignInProvider(
    private val credentialManager: g,
) : SocialSignInProvider, SocialSignInProviderLifecycle {

    private var context: Context? = null

    private fun handleSignInResult(result: H): b {
        val credential = result.a()

        // Anything other than a Google ID token credential becomes GetCredentialUnknownException,
        // so callers handle one failure type for every unexpected result.
        if (credential !is E) {
            throw GetCredentialUnknownException(
                "Unexpected credential type: ${credential.javaClass.name}",
            )
        }

        if (credential.b() != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            throw GetCredentialUnknownException(
                "Unexpected credential type: ${credential.b()}",
            )
        }

        return b.k.a(credential.a())
    }

    override fun attach(context: Context) {
        this.context = context
    }

    override fun detach() {
        this.context = null
    }

    override suspend fun fetchIdToken(nonce: String): String {
        // This throws rather than waiting when attach() was never called or detach() has already
        // run.
        val ctx = context ?: throw IllegalStateException(
            "Context is not attached. Call attach(context) before using this method.",
        )
        val googleIdOption: a = a.a(
            ctx.getString(R.string.web_client_id),
        )
            .b(nonce)
            .a()
        val request = G.a()
            .a(googleIdOption)
            .b()
        val result = credentialManager.b(ctx, request)
        return handleSignInResult(result).c()
    }
}
