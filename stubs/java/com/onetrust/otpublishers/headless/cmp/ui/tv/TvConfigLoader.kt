// Stand-in for the OneTrust SDK core's TV configuration loader (the core is not in the tree): the
// SDK list page's UI JSON, as the app stored it under "OT_TV_SDK_LIST_UI" (none: null).
package com.onetrust.otpublishers.headless.cmp.ui.tv

import android.content.Context
import org.json.JSONObject

object TvConfigLoader {

    @JvmStatic
    fun getSdkListUiJson(context: Context): JSONObject? =
        context.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)
            .getString("OT_TV_SDK_LIST_UI", null)?.let { runCatching { JSONObject(it) }.getOrNull() }
}
