/*
 * Deep link that arrived on the app's internal custom URI scheme. It holds the same path and
 * partner data as the public-scheme link but is a separate type, so the two never compare equal.
 */
package com.dranenor.mobile4.app.deeplink

import org.syrario.android.speedtest.china.R

internal class InternalCustomUriSchemeDeepLink(
    path: PathDeepLink.DeepLinkPath,
    partner: PartnerDeepLink.Partner?
) : PartnerDeepLink(path, partner) {
    companion object InternalCustomUriSchemeCompanion {
        val internalCustomUriSchemeStringRes = R.string.deep_link_internal_custom_uri_scheme
    }

    override fun equals(other: Any?) = if (other != null && other is InternalCustomUriSchemeDeepLink) {
        other.path == path && other.partner == partner
    } else {
        false
    }

    override fun hashCode() = javaClass.hashCode()

    override fun toString(): String {
        return "InternalCustomUriSchemeDeepLink(path: ${path.name}, partner: $partner)"
    }
}
