// Stand-in for the OneTrust SDK core's screen configuration helper (the core is not in the tree):
// a page's screen config ("fullscreen" or "bottomsheet") sets how much of the window it fills.
package com.onetrust.otpublishers.headless.cmp.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup

object ScreenViewHelper {

    @JvmStatic
    fun applyScreenConfig(screen: String, screenConfig: String?, view: View) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        when (screenConfig?.lowercase()) {
            "fullscreen" -> params.height = ViewGroup.LayoutParams.MATCH_PARENT
            "bottomsheet" -> params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            else -> return
        }
        view.layoutParams = params
        Log.d("OneTrust", "$screen shown as $screenConfig")
    }
}
