/*
 * Sign-in identity kinds, each paired with a fixed string value.
 */
package com.dranenor.mobile4.app.data.accounts.signin

enum class IdentityType(val value: String) {
    EMAIL_PASSWORD("email-password"),
    GOOGLE("oidc-google");
}
