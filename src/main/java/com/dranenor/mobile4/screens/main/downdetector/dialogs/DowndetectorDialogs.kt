package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.view.ViewGroup

/**
 * The outage tab's own dialogs, shown inside the container the tab hands over while its view lives.
 */
interface DowndetectorDialogs {

    fun bind(container: ViewGroup)

    fun unbind()
}
