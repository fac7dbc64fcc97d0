/*
 * Deep link reporting a finished test, with an optional result guid. Links are equal when they
 * share path and guid, and every instance hashes by class only.
 */
package com.dranenor.mobile4.app.deeplink

internal class TestCompleteDeepLink(
        val guid: String?,
        val path: PathDeepLink.DeepLinkPath
) : DeepLink() {
    override fun equals(other: Any?) =
            if (other != null && other is TestCompleteDeepLink) {
                other.path == path && other.guid == guid
            } else {
                false
            }

    override fun hashCode() = javaClass.hashCode()

    override fun toString(): String {
        return "TestCompleteDeepLink(path: ${path.name}, guid: $guid)"
    }
}
