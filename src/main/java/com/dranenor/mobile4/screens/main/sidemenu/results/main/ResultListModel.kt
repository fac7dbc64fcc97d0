package com.dranenor.mobile4.screens.main.sidemenu.results.main

/**
 * Holds the guid of the result selected in the results list.
 */
interface ResultListModel {
    fun getCurrentGuid(): String

    fun saveResultGuid(guid: String)

    fun clearResultGuid()
}
