// Stand-in for the OneTrust SDK core's mobile SDK-list data (the core is not in the tree): the SDKs
// of the preference-centre data ("SDKs": [{"SdkId", "Name", "Description", "GroupId"}]) and the
// page's texts and colours built from the merged properties.
package com.onetrust.otpublishers.headless.UI.DataModels

import com.onetrust.otpublishers.headless.UI.UIProperty.CloseTextProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.CmpDataModel
import com.onetrust.otpublishers.headless.UI.UIProperty.CommonProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.SdkListProperty
import com.onetrust.otpublishers.headless.UI.mobiledatautils.ConsentDataHelper
import com.onetrust.otpublishers.headless.UI.mobiledatautils.ConsentSyncHelper
import com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataSettings
import org.json.JSONObject

/** One SDK of the list: id, name, description, the purpose group it belongs to. */
class SdkItem(val id: String, val name: String, val description: String?, val groupId: String?)

class SdkListData(
    val sdks: List<SdkItem>,
    val sdkListProperty: SdkListProperty,
    val dataModel: CmpDataModel?,
    val backgroundColor: String?,
    val allowAllText: String?,
    val allowAllEnabled: String?,
    val toggleTrackColor: String?,
    val toggleThumbColorOn: String?,
    val toggleThumbColorOff: String?,
    val themeMode: Int,
) {
    val pageTitleProperty: CloseTextProperty = CloseTextProperty(color = sdkListProperty.titleColor)
    val searchBarProperty get() = sdkListProperty.searchBarProperty
    val allowAllToggleDescription: String? get() = allowAllText
    val defaultBorderColor: String = if (themeMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) "#E8E8E8" else "#6B6767"
    val filterSelectedIconUrl: String? get() = dataModel?.filterIconUrl
    val filterUnselectedIconUrl: String? get() = dataModel?.filterIconUrl
}

class ListDataModel(
    private val pcData: JSONObject,
    private val settings: MobileDataSettings,
    private val sdkListProperty: SdkListProperty,
    private val commonProperty: CommonProperty,
    private val consentDataHelper: ConsentDataHelper,
    private val consentSyncHelper: ConsentSyncHelper,
) {
    fun build(): SdkListData {
        val array = pcData.optJSONArray("SDKs")
        val sdks = (0 until (array?.length() ?: 0)).mapNotNull { array!!.optJSONObject(it) }.map {
            SdkItem(it.optString("SdkId"), it.optString("Name"), it.optString("Description"), it.optString("GroupId"))
        }
        return SdkListData(
            sdks, sdkListProperty, consentSyncHelper.dataModel ?: consentDataHelper.dataModel,
            sdkListProperty.backgroundColor ?: commonProperty.backgroundColor,
            commonProperty.allowAllText, commonProperty.allowAllEnabled,
            commonProperty.toggleTrackColor, commonProperty.toggleThumbColorOn, commonProperty.toggleThumbColorOff,
            settings.themeMode,
        )
    }
}
