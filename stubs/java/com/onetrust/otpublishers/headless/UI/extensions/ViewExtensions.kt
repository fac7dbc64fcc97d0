// Stand-in for the OneTrust SDK core's view extensions (the core is not in the tree): colours,
// texts and fonts from the page properties, LiveData and JSON reads.
package com.onetrust.otpublishers.headless.UI.extensions

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.UI.Helper.DialogHelper
import com.onetrust.otpublishers.headless.UI.UIProperty.FontProperty
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import org.json.JSONObject

/** Sets the colour as the view's background; an empty or malformed colour leaves it. */
fun applyBackgroundColor(color: String?, view: View) {
    if (color.isNullOrEmpty()) return
    view.setBackgroundColor(ColorHelper.getColorOrDefault(android.graphics.Color.TRANSPARENT, color))
}

/** Shows the text (HTML allowed); a toggle's label is hidden when it has none. */
fun TextView.applyText(text: String?, toggleText: Boolean = false) {
    DialogHelper.setHtmlText(context, this, text)
    if (toggleText) visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.applyFont(font: FontProperty?, configuration: OTConfiguration?) {
    DialogHelper.applyFontStyle(this, font, configuration)
    font?.fontSize?.toFloatOrNull()?.let { textSize = it }
}

/** Redraws the view after its style changed. */
fun TextView.refresh() {
    requestLayout()
    invalidate()
}

fun <T> LiveData<T>.requireValue(): T = checkNotNull(value) { "LiveData has no value yet" }

fun JSONObject.safeGetString(key: String, default: String): String =
    if (has(key) && !isNull(key)) optString(key, default) else default
