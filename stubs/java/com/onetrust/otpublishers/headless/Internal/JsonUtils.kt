// Stand-in for the OneTrust SDK core's JSON utilities (the core is not in the tree).
package com.onetrust.otpublishers.headless.Internal

import org.json.JSONArray

object JsonUtils {

    @JvmStatic
    fun isEmpty(array: JSONArray?): Boolean = array == null || array.length() == 0

    @JvmStatic
    fun isNullOrEmpty(array: JSONArray?): Boolean = isEmpty(array)
}
