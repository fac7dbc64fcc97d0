// Stand-in for the OneTrust SDK core's CMP UI parser (the core is not in the tree): reads the
// illustration page properties from the vendor data's "illustrations" (or "vendorDetail") object.
package com.onetrust.otpublishers.headless.cmp

import android.content.Context
import com.onetrust.otpublishers.headless.UI.UIProperty.VendorDetailUIProperty
import com.onetrust.otpublishers.headless.cmp.ui.datamodels.CategoryUiData
import org.json.JSONObject

class CmpUIPropertyParser(private val themeMode: Int, private val context: Context?) {

    fun parseIllustrationsUIProperty(
        vendorData: JSONObject,
        useDefaults: Boolean,
        data: CategoryUiData?,
    ): VendorDetailUIProperty? =
        VendorDetailUIProperty.fromJson(vendorData.optJSONObject("illustrations") ?: vendorData.optJSONObject("vendorDetail"))
            ?: (if (useDefaults) VendorDetailUIProperty(backgroundColor = data?.theme?.backgroundColor) else null)
}
