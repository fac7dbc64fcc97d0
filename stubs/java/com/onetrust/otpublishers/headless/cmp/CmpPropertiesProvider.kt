// Stand-in for the OneTrust SDK core's CMP property provider (the core is not in the tree). The
// headless stand-in downloads no universal-consent data, so the preference centre reads the JSON
// the app stored under "OT_UCP_DATA" in the SDK's preferences, or shows an empty centre.
package com.onetrust.otpublishers.headless.cmp

import android.content.Context
import com.onetrust.otpublishers.headless.UI.DataModels.PurposeOptionModel
import com.onetrust.otpublishers.headless.UI.UIProperty.PreferenceCenterProperties
import org.json.JSONObject

class CmpPropertiesProvider(private val themeMode: Int, private val context: Context) {

    /** The CMP page model of the preference-centre data ("PCenterSDKListTitle", "PCFilterIconUrl"). */
    fun parseCmpData(pcData: JSONObject, forSdkList: Boolean): com.onetrust.otpublishers.headless.UI.UIProperty.CmpProperty =
        com.onetrust.otpublishers.headless.UI.UIProperty.CmpProperty(
            com.onetrust.otpublishers.headless.UI.UIProperty.CmpDataModel(
                com.onetrust.otpublishers.headless.UI.UIProperty.SdkListPageProperty(
                    com.onetrust.otpublishers.headless.UI.UIProperty.HeaderProperty(pcData.optString("PCenterSDKListTitle").takeIf { it.isNotEmpty() }),
                ),
                pcData.optString("PCFilterIconUrl").takeIf { it.isNotEmpty() },
            ),
        )

    companion object {

    @JvmStatic
    fun getPreferenceCenterProperties(context: Context): PreferenceCenterProperties {
        val json = context.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)
            .getString("OT_UCP_DATA", null)?.let { runCatching { JSONObject(it) }.getOrNull() }
            ?: JSONObject()
        val items = ArrayList<PreferenceCenterProperties.Item>()
        val purposes = json.optJSONArray("purposes")
        for (i in 0 until (purposes?.length() ?: 0)) {
            val purpose = purposes!!.getJSONObject(i)
            val purposeId = purpose.optString("id")
            val options = ArrayList<PurposeOptionModel>()
            val optionArray = purpose.optJSONArray("options")
            for (j in 0 until (optionArray?.length() ?: 0)) {
                val option = optionArray!!.getJSONObject(j)
                options.add(
                    PurposeOptionModel(
                        option.optString("id"), option.optString("name"), purposeId,
                        purpose.optString("type", "customPreference"), null,
                    ),
                )
            }
            items.add(
                PreferenceCenterProperties.Item(
                    purposeId, purpose.optString("name"),
                    purpose.optString("selectionType", "CHECKBOXES"), options,
                ),
            )
        }
        fun text(key: String) = json.optJSONObject(key)?.let {
            PreferenceCenterProperties.Text(it.optString("show"), it.optString("text"))
        }
        return PreferenceCenterProperties(
            json.optString("title", "Preference Center"),
            text("mainText"),
            text("mainInfoText"),
            json.optBoolean("showPoweredByLogo", true),
            items,
        )
    }
}
}
