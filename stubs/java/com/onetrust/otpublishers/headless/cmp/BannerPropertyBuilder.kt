// Stand-in for the OneTrust SDK core's banner property builder (the core is not in the tree): the
// banner's texts and colours from the JSON the app stored under "OT_BANNER_DATA" in the SDK's
// preferences, with the stand-in banner's own texts (allow all / reject all / preferences) as
// defaults.
package com.onetrust.otpublishers.headless.cmp

import android.content.Context
import android.view.View
import com.onetrust.otpublishers.headless.UI.UIProperty.BannerProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.CommonProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.SdkListProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.MessageProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.TextProperty
import org.json.JSONObject

class BannerPropertyBuilder(private val pageType: Int, private val context: Context) {

    fun build(forMobile: Boolean): BannerProperty {
        val json = context.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)
            .getString("OT_BANNER_DATA", null)?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
        fun str(key: String, default: String?) = json.optString(key).takeIf { it.isNotEmpty() } ?: default
        val textColor = str("textColor", "#333333")
        val buttonColor = str("buttonColor", "#3860BE")
        fun button(key: String, default: String) = ButtonProperty(
            text = str(key, default), textColor = "#FFFFFF", backgroundColor = buttonColor,
            focusedTextColor = buttonColor, focusedBackgroundColor = "#FFFFFF", visibility = View.VISIBLE,
        )
        val description = str("description", "This app uses data for analytics and personalised ads.")
        return BannerProperty(
            backgroundColor = str("backgroundColor", "#FFFFFF"),
            buttonAlignment = str("buttonAlignment", "right"),
            titleProperty = TextProperty(str("title", "We value your privacy"), textColor),
            descriptionProperty = TextProperty(description, textColor),
            acceptAllButtonProperty = button("acceptAllText", "Allow All"),
            rejectAllButtonProperty = button("rejectAllText", "Reject All"),
            showPreferencesButtonProperty = button("preferencesText", "Manage Preferences"),
            message = MessageProperty(description, textColor),
        )
    }

    /** The SDK list page of the preference-centre data ("PCenterSDKListTitle", "PcBackgroundColor"). */
    fun buildSdkListProperty(pcData: JSONObject): SdkListProperty = SdkListProperty(
        title = pcData.optString("PCenterSDKListTitle").takeIf { it.isNotEmpty() },
        backgroundColor = pcData.optString("PcBackgroundColor").takeIf { it.isNotEmpty() },
        titleColor = pcData.optString("PcTextColor").takeIf { it.isNotEmpty() },
    )

    /** The shared colours/labels of the preference-centre and vendor data. */
    fun buildCommonProperty(pcData: JSONObject, vendorData: JSONObject, forSdkList: Boolean): CommonProperty = CommonProperty(
        backgroundColor = pcData.optString("PcBackgroundColor").takeIf { it.isNotEmpty() },
        textColor = pcData.optString("PcTextColor").takeIf { it.isNotEmpty() },
        toggleTrackColor = pcData.optString("PcToggleTrackColor").takeIf { it.isNotEmpty() },
        toggleThumbColorOn = pcData.optString("PcToggleThumbColorOn").takeIf { it.isNotEmpty() },
        toggleThumbColorOff = pcData.optString("PcToggleThumbColorOff").takeIf { it.isNotEmpty() },
        allowAllText = pcData.optString("PCenterAllowAllConsentText").takeIf { it.isNotEmpty() } ?: "Allow All",
        allowAllEnabled = vendorData.optString("showAllowAll", "true"),
    )
}
