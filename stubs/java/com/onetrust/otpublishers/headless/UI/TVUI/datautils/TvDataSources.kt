// Stand-in for the OneTrust SDK core's TV data sources (the core is not in the tree): the texts and
// the purpose filter list of the TV SDK list (the purposes the app stored as a JSON array under
// "OT_SDK_LIST_FILTER" in the SDK's preferences; none: empty), and the consent announcement.
package com.onetrust.otpublishers.headless.UI.TVUI.datautils

import android.content.Context
import android.content.Intent
import org.json.JSONArray
import org.json.JSONObject

class TvDataSource private constructor() {
    fun getNoResultsText(): String = "No results found"

    companion object {
        private val instance = TvDataSource()

        @JvmStatic
        fun getInstance(): TvDataSource = instance
    }
}

class TvFilterDataSource private constructor() {

    fun getFilterList(context: Context?): ArrayList<JSONObject> {
        val list = ArrayList<JSONObject>()
        val stored = context?.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)
            ?.getString("OT_SDK_LIST_FILTER", null) ?: return list
        val array = runCatching { JSONArray(stored) }.getOrNull() ?: return list
        for (i in 0 until array.length()) array.optJSONObject(i)?.let { list.add(it) }
        return list
    }

    companion object {
        private val instance = TvFilterDataSource()

        @JvmStatic
        fun getInstance(): TvFilterDataSource = instance
    }
}

class TvUtils private constructor() {

    /** Tells the app the consent changed, with the SDK's "OTConsentUpdated" broadcast. */
    fun announceConsentUpdated(context: Context) {
        context.sendBroadcast(Intent("OTConsentUpdated").setPackage(context.packageName))
    }

    companion object {
        private val instance = TvUtils()

        @JvmStatic
        fun getInstance(): TvUtils = instance
    }
}
