package com.dranenor.view

import android.view.View

/*
 * Visibility helpers. "Shown" is VISIBLE; "hidden" and "gone" are GONE (no space taken);
 * "invisible" is INVISIBLE (space kept).
 */

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** VISIBLE when [condition], else GONE. */
fun View.showIf(condition: Boolean) = setVisible(condition)

fun show(view: View) = view.visible()

fun hide(view: View) = view.gone()

/** VISIBLE when [visible], else GONE. */
fun updateVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** GONE when [gone], else VISIBLE. */
fun updateGone(view: View, gone: Boolean) = view.setVisible(!gone)

/** Sets the layout width in pixels and asks for a new layout. */
fun View.setLayoutWidth(width: Int) {
    val params = layoutParams ?: return
    if (params.width != width) {
        params.width = width
        layoutParams = params
    }
}
