/*
 * Deep link that arrived on the app's public custom URI scheme, carrying a recognized path and
 * optional partner details.
 */
package com.dranenor.mobile4.app.deeplink

import org.syrario.android.speedtest.china.R

internal class CustomUriSchemeDeepLink(
    path: PathDeepLink.DeepLinkPath,
    partner: PartnerDeepLink.Partner?
): PartnerDeepLink(path, partner) {
    companion object CustomUriSchemeCompanion {
        val customUriSchemeStringRes = R.string.deep_link_custom_uri_scheme
    }

    override fun equals(other: Any?) = if (other != null && other is CustomUriSchemeDeepLink) {
            other.path == path && other.partner == partner
        } else {
            false
        }

    /**
     * The hash depends only on the class, so links that are equal by path and partner always hash
     * alike.
     */
    override fun hashCode() = javaClass.hashCode()

    override fun toString(): String {
        return "CustomUriSchemeDeepLink(path: ${path.name}, partner: $partner)"
    }
}
