// Stand-in for the OneTrust SDK core's vendor-detail page properties (the core is not in the
// tree): background, back button and the description text colour of the detail pages.
package com.onetrust.otpublishers.headless.UI.UIProperty

import org.json.JSONObject

class BackButtonProperty(var color: String? = null, var contentDescription: String? = null, var iconUrl: String? = null)

class TextColorProperty(var textColor: String? = null)

class VendorDetailUIProperty(
    var backgroundColor: String? = null,
    var backButtonProperty: BackButtonProperty? = null,
    var detailsSummaryDescriptionTextProperty: TextColorProperty = TextColorProperty(),
) {
    companion object {
        /** Reads {"backgroundColor", "backButton": {"color", "description"}, "descriptionColor"}. */
        @JvmStatic
        fun fromJson(json: JSONObject?): VendorDetailUIProperty? {
            json ?: return null
            fun str(o: JSONObject?, key: String) = o?.optString(key)?.takeIf { it.isNotEmpty() }
            val back = json.optJSONObject("backButton")
            return VendorDetailUIProperty(
                str(json, "backgroundColor"),
                back?.let { BackButtonProperty(str(it, "color"), str(it, "description")) },
                TextColorProperty(str(json, "descriptionColor")),
            )
        }
    }
}
