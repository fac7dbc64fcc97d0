/*
 * Binds and releases the Context that a sign-in provider uses.
 */
package com.dranenor.mobile4.app.data.accounts.signin.socialsignin

import android.content.Context

interface SocialSignInProviderLifecycle {
    fun attach(context: Context)
    fun detach()
}
