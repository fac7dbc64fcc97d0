package com.dranenor.speedtest.utils

import android.content.Context
import android.content.res.Resources

/** Reads the platform's own ("android" package) resources by name, where the SDK gives no id. */
object InternalResourceTool {

    /** The platform string named [name] in the context's locale, or null when there is none. */
    @JvmStatic
    fun bestEffortString(context: Context, name: String): String? {
        val id = Resources.getSystem().getIdentifier(name, "string", "android")
        if (id == 0) return null
        return try {
            context.getString(id)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
