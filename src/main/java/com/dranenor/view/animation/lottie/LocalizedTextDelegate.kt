/*
 * Swaps text in a Lottie animation for app strings. Each text value is treated as a string
 * resource name and looked up by that name. If no such resource exists, the original text is kept.
 */
package com.dranenor.view.animation.lottie

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.dranenor.tools.logging.Logger

class LocalizedTextDelegate(
    private val context: Context,
    view: LottieAnimationView
) : TextDelegate(view) {

    override fun getText(input: String): String {
        return lookupString(context, input) ?: return input
    }

    @SuppressLint("DiscouragedApi")
    private fun lookupString(context: Context, name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        // getIdentifier returns 0 when no string resource has this name.
        return if (id == 0) {
            null
        } else {
            try {
                context.getString(id)
            } catch (e: Resources.NotFoundException) {
                Logger.d(e)
                null
            }
        }
    }
}
