/*
 * Deep link that came from an http or https URL on either of the two website domains whose
 * resource ids the companion exposes; parse matches the URI host against those same resources.
 */
package com.dranenor.mobile4.app.deeplink

import org.syrario.android.speedtest.china.R

internal class SpeedtestWebsiteDeepLink(
    path: PathDeepLink.DeepLinkPath,
    partner: PartnerDeepLink.Partner?
) : PartnerDeepLink(path, partner) {
    companion object SpeedtestWebsiteCompanion {
        val websiteDomainStringRes = R.string.deep_link_domain_speedtest_website
        val websiteWwwDomainStringRes = R.string.deep_link_domain_speedtest_website_www
    }

    override fun equals(other: Any?) =
        (other != null && other is SpeedtestWebsiteDeepLink && other.path == path)

    override fun hashCode() = javaClass.hashCode()

    override fun toString(): String {
        return "SpeedtestWebsiteDeepLink(path: ${path.name}, partner: $partner)"
    }
}
