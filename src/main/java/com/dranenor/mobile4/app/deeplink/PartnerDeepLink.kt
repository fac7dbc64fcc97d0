package com.dranenor.mobile4.app.deeplink

/**
 * Defines a link that included partner information in its query parameters.
 */
internal sealed class PartnerDeepLink(
    path: PathDeepLink.DeepLinkPath,
    val partner: PartnerDeepLink.Partner?
) : PathDeepLink(path) {

    /**
     * Represents Partner information that can be sent on a deep link.
     */
    internal data class Partner(
        val userType: UserType,
        val customerId: String
    ) {
        enum class UserType constructor(val stringValue: String) {
            CONSUMER("consumer"),
            PARTNER("partner");

            internal companion object {
                /**
                 * Matching is exact and case-sensitive, so "Consumer" returns null.
                 */
                fun fromStringValue(stringValue: String) = UserType.values().firstOrNull {
                    it.stringValue == stringValue
                }
            }
        }

        internal companion object PartnerCompanion {
            /**
             * These are the query parameter names read by DeepLink.parse, and changing one stops
             * existing links from carrying that value.
             */
            const val USER_TYPE_KEY = "userType"
            const val CUSTOMER_ID_KEY = "customerId"
            const val GUID_KEY = "guid"
        }
    }
}
