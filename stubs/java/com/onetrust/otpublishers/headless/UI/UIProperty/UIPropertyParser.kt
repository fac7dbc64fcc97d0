// Stand-in for the OneTrust SDK core's UI property parsers (the core is not in the tree): the
// vendor-detail properties come from the UI JSON the app stored under "OT_UI_DATA" in the SDK's
// preferences (none: the defaults); UIPropertyUtils merges them, later values winning.
package com.onetrust.otpublishers.headless.UI.UIProperty

import android.content.Context
import org.json.JSONObject

class UIPropertyParser(private val context: Context) {

    fun parseUIData(): JSONObject =
        context.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)
            .getString("OT_UI_DATA", null)?.let { runCatching { JSONObject(it) }.getOrNull() }
            ?: JSONObject()

    fun parseVendorDetailUIProperty(): VendorDetailUIProperty? =
        VendorDetailUIProperty.fromJson(parseUIData().optJSONObject("vendorDetail")) ?: VendorDetailUIProperty()
}

/** The page properties of the given light/dark mode (the host's night-mode bits). */
class ThemedUIProperty(val themeMode: Int, val context: Context)

object UIPropertyUtils {

    /** Each value of [parsed] overrides [defaults]; [uiData]'s "vendorDetail" overrides both. */
    @JvmStatic
    fun mergeUIProperty(
        defaults: VendorDetailUIProperty?,
        parsed: VendorDetailUIProperty?,
        uiData: JSONObject?,
    ): VendorDetailUIProperty? {
        val override = VendorDetailUIProperty.fromJson(uiData?.optJSONObject("vendorDetail"))
        val layers = listOfNotNull(defaults, parsed, override)
        if (layers.isEmpty()) return null
        val merged = VendorDetailUIProperty()
        for (layer in layers) {
            layer.backgroundColor?.let { merged.backgroundColor = it }
            layer.backButtonProperty?.let { merged.backButtonProperty = it }
            layer.detailsSummaryDescriptionTextProperty.textColor?.let {
                merged.detailsSummaryDescriptionTextProperty = TextColorProperty(it)
            }
        }
        return merged
    }
}
