// Stand-in for the OneTrust SDK core's CMP page parser (the core is not in the tree): reads the
// SDK list page's "title", "backgroundColor" and "showFilterIcon" from its UI JSON.
package com.onetrust.otpublishers.headless.cmp

import android.content.Context
import android.view.View
import com.onetrust.otpublishers.headless.UI.UIProperty.FilterIconProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.SdkListProperty
import org.json.JSONObject

class UIPropertyParser(private val pageType: Int, private val context: Context) {

    fun parseSdkListProperty(json: JSONObject): SdkListProperty = SdkListProperty(
        title = json.optString("title").takeIf { it.isNotEmpty() },
        backgroundColor = json.optString("backgroundColor").takeIf { it.isNotEmpty() },
        filterIconProperty = FilterIconProperty(
            if (json.optBoolean("showFilterIcon", true)) View.VISIBLE else View.GONE,
        ),
    )
}
