/*
 * Deep link asking for a site's details, carrying the optional company id and name from the query.
 * Equality compares the path and both fields, while the hash comes from the class alone.
 */
package com.dranenor.mobile4.app.deeplink

internal class SiteDetailsDeepLink(
    val siteId: String?,
    val siteName: String?,
    val path: PathDeepLink.DeepLinkPath
) : DeepLink() {
    override fun equals(other: Any?) =
        if (other != null && other is SiteDetailsDeepLink) {
            other.path == path && other.siteId == siteId && other.siteName == siteName
        } else {
            false
        }

    override fun hashCode() = javaClass.hashCode()

    override fun toString(): String {
        return "SiteDetailsDeepLink(path: ${path.name}, siteId: $siteId, siteName: $siteName)"
    }
}
