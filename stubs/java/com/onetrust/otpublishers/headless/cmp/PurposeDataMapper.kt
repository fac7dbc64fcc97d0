// Stand-in for the OneTrust SDK core's group JSON mapper (the core is not in the tree): reads a
// consent group ("isIabPurpose", "iabIllustrations", "status", "consentToggleStatus",
// "legIntStatus", "sdkIds", "showSDKListLink", "children") into PurposeData.
package com.onetrust.otpublishers.headless.cmp

import com.onetrust.otpublishers.headless.cmp.ui.datamodels.PurposeData
import org.json.JSONObject

object PurposeDataMapper {

    @JvmStatic
    fun fromJson(group: JSONObject): PurposeData {
        val alwaysActive = group.optString("status").equals("always active", ignoreCase = true)
        val consentToggle = !alwaysActive && group.optInt("consentToggleStatus", 0) != -1
        return PurposeData(
            isIab = group.optBoolean("isIabPurpose"),
            illustrationEnabled = (group.optJSONArray("iabIllustrations")?.length() ?: 0) > 0,
            showConsentToggle = consentToggle,
            consentEditable = consentToggle && group.has("status"),
            showLegIntToggle = !alwaysActive && group.has("legIntStatus") && group.optInt("legIntStatus", -1) != -1,
            hasSdks = (group.optJSONArray("sdkIds")?.length() ?: 0) > 0,
            showSdkList = group.optBoolean("showSDKListLink", true),
            alwaysActive = alwaysActive,
            childCount = group.optJSONArray("children")?.length() ?: 0,
        )
    }
}
