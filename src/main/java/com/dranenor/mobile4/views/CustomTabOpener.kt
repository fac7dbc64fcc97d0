/*
 * Contract for opening a URL in a Custom Tab, optionally in a new task.
 */
package com.dranenor.mobile4.views

import android.content.Context

interface CustomTabOpener {
    fun openCustomTab(url: String, context: Context, newTask: Boolean = false)
}
