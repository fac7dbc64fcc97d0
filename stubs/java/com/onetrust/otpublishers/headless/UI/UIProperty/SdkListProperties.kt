// Stand-in for the OneTrust SDK core's SDK-list page properties (the core is not in the tree): the
// search bar, the header, the common texts/colours, and the page models the mobile SDK list merges
// (defaults, theme, stored CMP data: later non-empty values win).
package com.onetrust.otpublishers.headless.UI.UIProperty

import android.content.Context
import org.json.JSONObject

class SearchBarProperty(
    var placeholderText: String? = "Search",
    var textColor: String? = null,
    var placeholderTextColor: String? = null,
    var searchIconColor: String? = null,
    var closeIconColor: String? = null,
    var borderWidth: String? = null,
    var borderColor: String? = null,
    var backgroundColor: String? = null,
    var borderRadius: String? = null,
    var textProperty: CloseTextProperty = CloseTextProperty(),
)

class HeaderProperty(var text: String? = null)

class SdkListPageProperty(var headerProperty: HeaderProperty? = HeaderProperty())

/** The colours and labels the SDK list shares with the other pages. */
class CommonProperty(
    var backgroundColor: String? = null,
    var textColor: String? = null,
    var toggleTrackColor: String? = null,
    var toggleThumbColorOn: String? = null,
    var toggleThumbColorOff: String? = null,
    var allowAllText: String? = "Allow All",
    var allowAllEnabled: String? = "true",
)

/** The CMP page data model: the SDK list page header and its filter icon. */
class CmpDataModel(
    var sdkListPageProperty: SdkListPageProperty? = SdkListPageProperty(),
    var filterIconUrl: String? = null,
)

class CmpProperty(var dataModel: CmpDataModel? = CmpDataModel())

object PropertyMerger {

    private fun pick(vararg values: String?): String? = values.lastOrNull { !it.isNullOrEmpty() }

    @JvmStatic
    fun mergeCommon(base: CommonProperty, override: CommonProperty): CommonProperty = CommonProperty(
        pick(base.backgroundColor, override.backgroundColor),
        pick(base.textColor, override.textColor),
        pick(base.toggleTrackColor, override.toggleTrackColor),
        pick(base.toggleThumbColorOn, override.toggleThumbColorOn),
        pick(base.toggleThumbColorOff, override.toggleThumbColorOff),
        pick(base.allowAllText, override.allowAllText),
        pick(base.allowAllEnabled, override.allowAllEnabled),
    )

    @JvmStatic
    fun mergeSdkList(base: SdkListProperty, override: SdkListProperty): SdkListProperty = SdkListProperty(
        pick(base.title, override.title),
        pick(base.backgroundColor, override.backgroundColor),
        override.filterIconProperty,
    ).also {
        it.searchBarProperty = override.searchBarProperty
        it.backButtonProperty = override.backButtonProperty
    }

    @JvmStatic
    fun mergeDataModel(base: CmpDataModel?, parsed: CmpDataModel?, config: JSONObject?): CmpDataModel {
        val header = pick(
            base?.sdkListPageProperty?.headerProperty?.text,
            parsed?.sdkListPageProperty?.headerProperty?.text,
            config?.optString("sdkListTitle"),
        )
        return CmpDataModel(
            SdkListPageProperty(HeaderProperty(header)),
            pick(base?.filterIconUrl, parsed?.filterIconUrl, config?.optString("filterIconUrl")),
        )
    }
}

/** The SDK list's defaults (mobile preference centre). */
class PreferenceProperty(private val context: Context) {
    fun getDataModel(): CmpDataModel = CmpDataModel(SdkListPageProperty(HeaderProperty("SDK List")))
    fun getConfigData(): JSONObject = UIPropertyParser(context).parseUIData()
    fun getSdkListProperty(): SdkListProperty = SdkListProperty(title = "SDK List")
    fun getCommonProperty(): CommonProperty = CommonProperty()
}

/** The theme's common colours for the given light/dark mode. */
class ThemeProperty(private val context: Context) {
    fun getCommonProperty(themeMode: Int): CommonProperty {
        val dark = themeMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
        return CommonProperty(
            backgroundColor = if (dark) "#1F1F1F" else "#FFFFFF",
            textColor = if (dark) "#E8E8E8" else "#333333",
            toggleTrackColor = "#B0B0B0",
            toggleThumbColorOn = "#3860BE",
            toggleThumbColorOff = "#F1F1F1",
        )
    }
}

/** The legacy (non-CMP) SDK list properties. */
class PropertyFactory(private val context: Context) {
    val uiPreferenceProperty = PreferenceProperty(context)
    val uiThemeProperty = ThemeProperty(context)

    fun getOTSDKListProperty(themeMode: Int): SdkListProperty =
        uiPreferenceProperty.getSdkListProperty().also {
            it.backgroundColor = uiThemeProperty.getCommonProperty(themeMode).backgroundColor
        }
}
